/*
 * Holds a force-save-dialog flag and a log session id, both copied from a LogOptionsBuilder when
 * it is built. DEFAULT uses a fresh builder, so its flag is false and its id is null. The static
 * getters let LogOptionsBuilder copy an existing instance. toBundle writes the values under fixed
 * keys, and equals and hashCode depend on the flag and the session id.
 */
package app.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

@Deprecated
public final class LogOptions implements Api.ApiOptions {
    public static final LogOptions DEFAULT = new LogOptions(new LogOptionsBuilder());
    private final String consumerPackage = null;
    private final boolean forceSaveDialog;
    private final String logSessionId;

    public LogOptions(LogOptionsBuilder builder) {
        // Unboxes the builder's flag, so it must be non-null; both builder constructors set it to
        // FALSE before anything else.
        this.forceSaveDialog = builder.forceSaveDialog.booleanValue();
        this.logSessionId = builder.logSessionId;
    }

    static String getConsumerPackage(LogOptions options) {
        String packageName = options.consumerPackage;
        return null;
    }

    static String getLogSessionId(LogOptions options) {
        return options.logSessionId;
    }

    static boolean isForceSaveDialog(LogOptions options) {
        return options.forceSaveDialog;
    }

    /**
     * The consumer_package key is always written with a null value, next to the flag and the
     * session id.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("consumer_package", null);
        bundle.putBoolean("force_save_dialog", this.forceSaveDialog);
        bundle.putString("log_session_id", this.logSessionId);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof LogOptions)) {
            return false;
        } else {
            LogOptions other = (LogOptions)obj;
            String otherPackage = other.consumerPackage;
            return Objects.equal(null,null) && this.forceSaveDialog == other.forceSaveDialog && Objects.equal(this.logSessionId, other.logSessionId);
        }
    }

    public final int hashCode() {
        return Objects.hashCode(null, this.forceSaveDialog, this.logSessionId);
    }
}
