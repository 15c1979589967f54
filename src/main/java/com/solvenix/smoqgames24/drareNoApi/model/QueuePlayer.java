package com.solvenix.smoqgames24.drareNoApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

/**
 * Model definition for QueuePlayer.
 */
@SuppressWarnings("javadoc")
@Keep
public final class QueuePlayer extends com.google.api.client.json.GenericJson {

    /**
     * Field names are the JSON keys, so renaming a field changes the request.
     */
    @Key
    private String responseKey;

    @Key
    private String uid;

    /**
     * Boxed so an unset version is sent as absent, not as 0.
     */
    @Key
    private Integer version;

    /**
     * @return value or {@code null} for none
     */
    public String getResponseKey() {
        return responseKey;
    }

    /**
     * @param responseKey responseKey or {@code null} for none
     */
    public QueuePlayer setResponseKey(String responseKey) {
        this.responseKey = responseKey;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getUid() {
        return uid;
    }

    /**
     * @param uid uid or {@code null} for none
     */
    public QueuePlayer setUid(String uid) {
        this.uid = uid;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Integer getVersion() {
        return version;
    }

    /**
     * @param version version or {@code null} for none
     */
    public QueuePlayer setVersion(Integer version) {
        this.version = version;
        return this;
    }

    /**
     * Narrows the return type for chaining.
     */
    @Override
    public QueuePlayer set(String fieldName, Object value) {
        return (QueuePlayer) super.set(fieldName, value);
    }

    /**
     * Covariant override so callers avoid a cast.
     */
    @Override
    public QueuePlayer clone() {
        return (QueuePlayer) super.clone();
    }

}
