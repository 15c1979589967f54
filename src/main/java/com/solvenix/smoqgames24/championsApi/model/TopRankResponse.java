/*
 * GenericJson model combining a list of OneRank entries with two integers, rank and day, each
 * bound to the JSON key named like its field; the narrowed set and clone keep the fluent type.
 */
package com.solvenix.smoqgames24.championsApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

import com.google.api.client.json.GenericJson;

@Keep
public final class TopRankResponse extends GenericJson {

    /**
     * Stays null, not an empty list, when the JSON has no ranks key.
     */
    @Key
    private List<OneRank> ranks;
    @Key
    private Integer rank;
    @Key
    private Integer day;

    static {
        // reference the list element type
        Data.nullOf(OneRank.class);
    }

    public List<OneRank> getRanks() {
        return ranks;
    }

    /**
     * Null when the reply lacks a rank key, so unboxing it straight to int throws
     * NullPointerException.
     */
    public Integer getRank() {
        return rank;
    }

    public Integer getDay() {
        return day;
    }

    @Override
    public TopRankResponse set(String fieldName, Object value) {
        return (TopRankResponse) super.set(fieldName, value);
    }

    @Override
    public TopRankResponse clone() {
        return (TopRankResponse) super.clone();
    }

    public TopRankResponse setRanks(List<OneRank> ranks) {
        this.ranks = ranks;
        return this;
    }

    public TopRankResponse setRank(Integer rank) {
        this.rank = rank;
        return this;
    }

    public TopRankResponse setDay(Integer day) {
        this.day = day;
        return this;
    }
}
