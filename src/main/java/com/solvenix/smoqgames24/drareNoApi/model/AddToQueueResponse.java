package com.solvenix.smoqgames24.drareNoApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

/**
 * Model definition for AddToQueueResponse.
 */
@SuppressWarnings("javadoc")
@Keep
public final class AddToQueueResponse extends com.google.api.client.json.GenericJson {

    /**
     * Name of this field is the JSON key; Boolean keeps "absent" (null) distinct from false.
     */
    @Key
    private Boolean maintenance;

    @Key
    private Boolean okVersion;

    /**
     * @return value or {@code null} for none
     */
    public Boolean getMaintenance() {
        return maintenance;
    }

    /**
     * @param maintenance maintenance or {@code null} for none
     */
    public AddToQueueResponse setMaintenance(Boolean maintenance) {
        this.maintenance = maintenance;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Boolean getOkVersion() {
        return okVersion;
    }

    /**
     * @param okVersion okVersion or {@code null} for none
     */
    public AddToQueueResponse setOkVersion(Boolean okVersion) {
        this.okVersion = okVersion;
        return this;
    }

    /**
     * Narrows the return type so chained calls keep this type.
     */
    @Override
    public AddToQueueResponse set(String fieldName, Object value) {
        return (AddToQueueResponse) super.set(fieldName, value);
    }

    /**
     * Covariant override so callers get an AddToQueueResponse without casting.
     */
    @Override
    public AddToQueueResponse clone() {
        return (AddToQueueResponse) super.clone();
    }

}
