/*
 * ApiException that carries SaveMetadata along with its Status, so whoever catches it gets both.
 */
package app.games;

import com.google.android.gms.common.api.Status;

import app.saves.SaveMetadata;

public final class ResultWithData extends com.google.android.gms.common.api.ApiException {

    protected final SaveMetadata data;

    public ResultWithData(Status status, SaveMetadata data) {
        super(status);
        this.data = data;
    }
}
