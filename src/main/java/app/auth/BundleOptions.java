package app.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

/**
 * Wraps a Bundle as Api options. Equality and hashing are based on the bundle contents.
 */
public final class BundleOptions implements Api.ApiOptions {
    public static final BundleOptions EMPTY = new BundleOptions(new Bundle(), null);

    private final Bundle bundle;

    BundleOptions(Bundle bundle, BundleOptionsMarker marker) {
        this.bundle = bundle;
    }

    /**
     * Returns a new Bundle, so changes made by callers do not reach the wrapped one.
     */
    public final Bundle toBundle() {
        return new Bundle(this.bundle);
    }

    public final boolean equals(Object otherObj) {
        if(otherObj == this) {
            return true;
        } else if(!(otherObj instanceof BundleOptions)) {
            return false;
        } else {
            BundleOptions other = (BundleOptions)otherObj;
            return Objects.checkBundlesEquality(this.bundle,other.bundle);
        }
    }

    public final int hashCode() {
        return Objects.hashCode(this.bundle);
    }
}
