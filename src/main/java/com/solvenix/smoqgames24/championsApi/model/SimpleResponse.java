/*
 * JSON reply holding only an ok flag, mapped through GenericJson; set and clone return this type
 * so calls chain without casts.
 */
package com.solvenix.smoqgames24.championsApi.model;

import androidx.annotation.Keep;

import com.google.api.client.json.GenericJson;

@Keep
public final class SimpleResponse extends GenericJson {

    /**
     * Boxed, so it stays null when the reply omits the ok key.
     */
    @com.google.api.client.util.Key
    private Boolean ok;

    public Boolean getOk() {
        return ok;
    }

    @Override
    public SimpleResponse set(String fieldName, Object value) {
        return (SimpleResponse) super.set(fieldName, value);
    }

    @Override
    public SimpleResponse clone() {
        return (SimpleResponse) super.clone();
    }

    public SimpleResponse setOk(Boolean ok) {
        this.ok = ok;
        return this;
    }
}
