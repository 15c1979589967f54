/*
 * Passes a Status to the j_2 superclass. The constructor is private, so instances come only from
 * of.
 */
package app.games;

import com.google.android.gms.common.api.Status;

public final class StatusResultImpl extends com.google.android.gms.common.api.j_2 {

    private StatusResultImpl(Status status) {
        super(status);
    }

    public static StatusResultImpl of(Status status) {
        return new StatusResultImpl(status);
    }
}
