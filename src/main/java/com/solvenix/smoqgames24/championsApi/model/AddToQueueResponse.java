package com.solvenix.smoqgames24.championsApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

/**
 * Model definition for AddToQueueResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions Api.
 * </p>
 */
@Keep
public final class AddToQueueResponse extends com.google.api.client.json.GenericJson {

    /**
     * All three flags are boxed. A field missing from the JSON stays null, and unboxing it throws.
     */
    @Key
    private Boolean maintenance;

    @Key
    private Boolean okVersion;

    @Key
    private Boolean shouldFinishPrev;

    @Override
    public AddToQueueResponse clone() {
        // The override only narrows the return type for callers.
        return (AddToQueueResponse) super.clone();
    }

    public Boolean getMaintenance() {
        return maintenance;
    }

    public Boolean getOkVersion() {
        return okVersion;
    }

    public Boolean getShouldFinishPrev() {
        return shouldFinishPrev;
    }

    @Override
    public AddToQueueResponse set(String fieldName, Object value) {
        // This returns AddToQueueResponse so that chaining after a generic set keeps the concrete
        // type.
        return (AddToQueueResponse) super.set(fieldName, value);
    }

    public AddToQueueResponse setMaintenance(Boolean maintenance) {
        this.maintenance = maintenance;
        return this;
    }

    public AddToQueueResponse setOkVersion(Boolean okVersion) {
        this.okVersion = okVersion;
        return this;
    }

    public AddToQueueResponse setShouldFinishPrev(Boolean shouldFinishPrev) {
        this.shouldFinishPrev = shouldFinishPrev;
        return this;
    }

}
