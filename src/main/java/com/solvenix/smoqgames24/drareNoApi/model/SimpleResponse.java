package com.solvenix.smoqgames24.drareNoApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

/**
 * Model definition for SimpleResponse.
 */
@SuppressWarnings("javadoc")
@Keep
public final class SimpleResponse extends com.google.api.client.json.GenericJson {

    /**
     * Boolean keeps a missing flag (null) distinct from false; check null before unboxing.
     */
    @Key
    private Boolean ok;

    /**
     * @return value or {@code null} for none
     */
    public Boolean getOk() {
        return ok;
    }

    /**
     * @param ok ok or {@code null} for none
     */
    public SimpleResponse setOk(Boolean ok) {
        this.ok = ok;
        return this;
    }

    /**
     * Narrows the return type for chaining.
     */
    @Override
    public SimpleResponse set(String fieldName, Object value) {
        return (SimpleResponse) super.set(fieldName, value);
    }

    /**
     * Covariant override so callers avoid a cast.
     */
    @Override
    public SimpleResponse clone() {
        return (SimpleResponse) super.clone();
    }

}
