package com.solvenix.smoqgames24.championsApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

/**
 * Model definition for FormResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions Api.
 * </p>
 */
@Keep
public final class FormResponse extends com.google.api.client.json.GenericJson {

    /**
     * This is null when the response carries no form value.
     */
    @Key
    private Integer form;

    @Override
    public FormResponse clone() {
        // The override only narrows the return type.
        return (FormResponse) super.clone();
    }

    public Integer getForm() {
        return form;
    }

    @Override
    public FormResponse set(String fieldName, Object value) {
        return (FormResponse) super.set(fieldName, value);
    }

    public FormResponse setForm(Integer form) {
        this.form = form;
        return this;
    }

}
