package com.solvenix.smoqgames24.championsApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

import com.google.api.client.json.JsonString;

/**
 * Model definition for OneRank.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions Api.
 * </p>
 */
@Keep
public final class OneRank extends com.google.api.client.json.GenericJson {

    /**
     * Uses the same field names and types as the current stats in ChampionsRank, without the best,
     * prevBest, day and form fields.
     */
    @Key
    private Integer badgeId;

    @Key
    private Integer diff;

    @Key
    private Integer loses;

    @Key
    private String name;

    @Key
    @JsonString
    private Long orderNum;

    @Key
    private Integer scored;

    @Key
    private String uid;

    @Key
    private Integer wins;

    @Override
    public OneRank clone() {
        // The override only narrows the return type.
        return (OneRank) super.clone();
    }

    public Integer getBadgeId() {
        return badgeId;
    }

    public Integer getDiff() {
        return diff;
    }

    public Integer getLoses() {
        return loses;
    }

    public String getName() {
        return name;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getOrderNum() {
        return orderNum;
    }

    public Integer getScored() {
        return scored;
    }

    public String getUid() {
        return uid;
    }

    public Integer getWins() {
        return wins;
    }

    @Override
    public OneRank set(String fieldName, Object value) {
        // This returns OneRank so that chaining after a generic set keeps the concrete type.
        return (OneRank) super.set(fieldName, value);
    }

    public OneRank setBadgeId(Integer badgeId) {
        this.badgeId = badgeId;
        return this;
    }

    public OneRank setDiff(Integer diff) {
        this.diff = diff;
        return this;
    }

    public OneRank setLoses(Integer loses) {
        this.loses = loses;
        return this;
    }

    public OneRank setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * @param orderNum orderNum or {@code null} for none
     */
    public OneRank setOrderNum(Long orderNum) {
        this.orderNum = orderNum;
        return this;
    }

    public OneRank setScored(Integer scored) {
        this.scored = scored;
        return this;
    }

    public OneRank setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public OneRank setWins(Integer wins) {
        this.wins = wins;
        return this;
    }

}
