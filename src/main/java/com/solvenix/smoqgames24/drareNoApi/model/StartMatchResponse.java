package com.solvenix.smoqgames24.drareNoApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

/**
 * Model definition for StartMatchResponse.
 */
@SuppressWarnings("javadoc")
@Keep
public final class StartMatchResponse extends com.google.api.client.json.GenericJson {

    /**
     * Integer so a missing rating stays null; unboxing a null into int throws.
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
    public StartMatchResponse setEloRating(Integer eloRating) {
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
    public StartMatchResponse setForm(Integer form) {
        this.form = form;
        return this;
    }

    /**
     * Narrows the return type for chaining.
     */
    @Override
    public StartMatchResponse set(String fieldName, Object value) {
        return (StartMatchResponse) super.set(fieldName, value);
    }

    /**
     * Covariant override so callers avoid a cast.
     */
    @Override
    public StartMatchResponse clone() {
        return (StartMatchResponse) super.clone();
    }

}
