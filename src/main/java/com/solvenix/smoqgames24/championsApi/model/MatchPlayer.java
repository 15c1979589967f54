package com.solvenix.smoqgames24.championsApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

import com.google.api.client.json.JsonString;

/**
 * Model definition for MatchPlayer.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions Api.
 * </p>
 */
@Keep
public final class MatchPlayer extends com.google.api.client.json.GenericJson {

    @Key
    private Integer badgeId;

    @Key
    @JsonString
    private Long kitCdId;

    @Key
    @JsonString
    private Long kitId;

    @Key
    private String matchId;

    @Key
    private String name;

    /**
     * This is boxed like the other numbers here, so it is null when the JSON omits it.
     */
    @Key
    private Integer num;

    @Key
    private String uid;

    @Override
    public MatchPlayer clone() {
        // The override only narrows the return type.
        return (MatchPlayer) super.clone();
    }

    public Integer getBadgeId() {
        return badgeId;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getKitCdId() {
        return kitCdId;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getKitId() {
        return kitId;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getName() {
        return name;
    }

    public Integer getNum() {
        return num;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public MatchPlayer set(String fieldName, Object value) {
        // This returns MatchPlayer so that chaining after a generic set keeps the concrete type.
        return (MatchPlayer) super.set(fieldName, value);
    }

    public MatchPlayer setBadgeId(Integer badgeId) {
        this.badgeId = badgeId;
        return this;
    }

    /**
     * @param kitCdId kitCdId or {@code null} for none
     */
    public MatchPlayer setKitCdId(Long kitCdId) {
        this.kitCdId = kitCdId;
        return this;
    }

    /**
     * @param kitId kitId or {@code null} for none
     */
    public MatchPlayer setKitId(Long kitId) {
        this.kitId = kitId;
        return this;
    }

    public MatchPlayer setMatchId(String matchId) {
        this.matchId = matchId;
        return this;
    }

    public MatchPlayer setName(String name) {
        this.name = name;
        return this;
    }

    public MatchPlayer setNum(Integer num) {
        this.num = num;
        return this;
    }

    public MatchPlayer setUid(String uid) {
        this.uid = uid;
        return this;
    }

}
