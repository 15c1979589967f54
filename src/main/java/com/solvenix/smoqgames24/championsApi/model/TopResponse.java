/*
 * GenericJson model holding only a list of OneRank entries bound to the ranks key; set and clone
 * return this type for chaining.
 */
package com.solvenix.smoqgames24.championsApi.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.api.client.json.GenericJson;

@Keep
public final class TopResponse extends GenericJson {

    @com.google.api.client.util.Key
    private List<OneRank> ranks;

    public List<OneRank> getRanks() {
        return ranks;
    }

    @Override
    public TopResponse set(String fieldName, Object value) {
        return (TopResponse) super.set(fieldName, value);
    }

    @Override
    public TopResponse clone() {
        return (TopResponse) super.clone();
    }

    /**
     * Stores the given list itself, so later changes to that list show through getRanks.
     */
    public TopResponse setRanks(List<OneRank> ranks) {
        this.ranks = ranks;
        return this;
    }
}
