/*
 * GenericJson model whose only field is a string matchId read from the JSON key of that name; the
 * overridden set and clone return this subtype.
 */
package com.solvenix.smoqgames24.championsApi.model;

import androidx.annotation.Keep;

import com.google.api.client.json.GenericJson;

@Keep
public final class StartTestMatchResponse extends GenericJson {

    @com.google.api.client.util.Key
    private String matchId;

    public String getMatchId() {
        return matchId;
    }

    @Override
    public StartTestMatchResponse set(String fieldName, Object value) {
        return (StartTestMatchResponse) super.set(fieldName, value);
    }

    @Override
    public StartTestMatchResponse clone() {
        return (StartTestMatchResponse) super.clone();
    }

    /**
     * Returns this so it can be chained with set calls.
     */
    public StartTestMatchResponse setMatchId(String matchId) {
        this.matchId = matchId;
        return this;
    }
}
