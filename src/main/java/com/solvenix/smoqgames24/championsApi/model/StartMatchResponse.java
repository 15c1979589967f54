/*
 * GenericJson model with two integer fields, eloRating and form, each filled from the JSON key of
 * the same name; the setters return this for chaining.
 */
package com.solvenix.smoqgames24.championsApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

import com.google.api.client.json.GenericJson;

@Keep
public final class StartMatchResponse extends GenericJson {

    /**
     * Integer wrappers rather than int, so a key missing from the JSON leaves null instead of
     * zero, and callers must check before unboxing.
     */
    @Key
    private Integer eloRating;
    @Key
    private Integer form;

    public Integer getEloRating() {
        return eloRating;
    }

    public Integer getForm() {
        return form;
    }

    @Override
    public StartMatchResponse set(String fieldName, Object value) {
        return (StartMatchResponse) super.set(fieldName, value);
    }

    @Override
    public StartMatchResponse clone() {
        return (StartMatchResponse) super.clone();
    }

    public StartMatchResponse setEloRating(Integer eloRating) {
        this.eloRating = eloRating;
        return this;
    }

    public StartMatchResponse setForm(Integer form) {
        this.form = form;
        return this;
    }
}
