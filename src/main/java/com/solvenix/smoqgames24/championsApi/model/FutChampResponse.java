package com.solvenix.smoqgames24.championsApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

/**
 * Model definition for FutChampResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions Api.
 * </p>
 */
@Keep
public final class FutChampResponse extends com.google.api.client.json.GenericJson {

    /**
     * Both counts are boxed and stay null when they are absent, so check them before doing
     * arithmetic.
     */
    @Key
    private Integer loses;

    @Key
    private Integer wins;

    @Override
    public FutChampResponse clone() {
        return (FutChampResponse) super.clone();
    }

    public Integer getLoses() {
        return loses;
    }

    public Integer getWins() {
        return wins;
    }

    @Override
    public FutChampResponse set(String fieldName, Object value) {
        // This returns FutChampResponse so that chaining after a generic set keeps the concrete
        // type.
        return (FutChampResponse) super.set(fieldName, value);
    }

    public FutChampResponse setLoses(Integer loses) {
        this.loses = loses;
        return this;
    }

    public FutChampResponse setWins(Integer wins) {
        this.wins = wins;
        return this;
    }

}
