/*
 * Wraps a Bundle as Api options, used as the options type of the proxy Api. Equality and hashing
 * go by content: equals uses Objects.checkBundlesEquality, and hashCode uses contentHash, which
 * also walks into nested bundles.
 */
package app.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class BundleOptions implements Api.ApiOptions {
    public static final BundleOptions EMPTY = new BundleOptions(new Bundle(), null);

    private final Bundle bundle;

    BundleOptions(Bundle bundle, BundleOptionsMarker marker) {
        this.bundle = bundle;
    }

    public final Bundle toBundle() {
        // Returns a new Bundle built from the held one, so adding or removing keys on the result
        // leaves these options unchanged.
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
        return contentHash(this.bundle);
    }

    /**
     * Sums key hash XOR value hash over all keys, so the keySet order does not change the result.
     * Example: key "a" (hash 97) mapped to Integer 1 (hash 1) gives 97 ^ 1 = 96. A null bundle
     * hashes to 0.
     */
    private static int contentHash(Bundle b) {
        if(b == null) {
            return 0;
        }
        int h = 0;
        for(String key : b.keySet()) {
            Object v = b.get(key);
            int vh = v instanceof Bundle ? contentHash((Bundle)v) : (v == null ? 0 : v.hashCode());
            h += (key == null ? 0 : key.hashCode()) ^ vh;
        }
        return h;
    }
}
