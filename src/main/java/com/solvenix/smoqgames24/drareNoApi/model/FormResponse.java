package com.solvenix.smoqgames24.drareNoApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

/**
 * Model definition for FormResponse.
 */
@SuppressWarnings("javadoc")
@Keep
public final class FormResponse extends com.google.api.client.json.GenericJson {

    /**
     * Integer, not int, so a missing value stays null instead of 0.
     */
    @Key
    private Integer eloRating;

    @Key
    private Integer form;

    /**
     * @return value or {@code null} for none
     */
    public Integer getEloRating() {
        return eloRating;
    }

    /**
     * @param eloRating eloRating or {@code null} for none
     */
    public FormResponse setEloRating(Integer eloRating) {
        this.eloRating = eloRating;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Integer getForm() {
        return form;
    }

    /**
     * @param form form or {@code null} for none
     */
    public FormResponse setForm(Integer form) {
        this.form = form;
        return this;
    }

    /**
     * Narrows the return type for chaining; the field name must match a key name.
     */
    @Override
    public FormResponse set(String fieldName, Object value) {
        return (FormResponse) super.set(fieldName, value);
    }

    /**
     * Covariant override so callers avoid a cast.
     */
    @Override
    public FormResponse clone() {
        return (FormResponse) super.clone();
    }

}
