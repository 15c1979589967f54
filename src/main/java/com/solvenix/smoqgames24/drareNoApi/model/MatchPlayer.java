package com.solvenix.smoqgames24.drareNoApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

/**
 * Model definition for MatchPlayer.
 */
@SuppressWarnings("javadoc")
@Keep
public final class MatchPlayer extends com.google.api.client.json.GenericJson {

    @Key
    private Integer badgeId;

    @Key
    private String matchId;

    @Key
    private String name;

    /**
     * Integer keeps an absent value null rather than 0.
     */
    @Key
    private Integer num;

    @Key
    private String uid;

    /**
     * @return value or {@code null} for none
     */
    public Integer getBadgeId() {
        return badgeId;
    }

    /**
     * @param badgeId badgeId or {@code null} for none
     */
    public MatchPlayer setBadgeId(Integer badgeId) {
        this.badgeId = badgeId;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getMatchId() {
        return matchId;
    }

    /**
     * @param matchId matchId or {@code null} for none
     */
    public MatchPlayer setMatchId(String matchId) {
        this.matchId = matchId;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getName() {
        return name;
    }

    /**
     * @param name name or {@code null} for none
     */
    public MatchPlayer setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Integer getNum() {
        return num;
    }

    /**
     * @param num num or {@code null} for none
     */
    public MatchPlayer setNum(Integer num) {
        this.num = num;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getUid() {
        return uid;
    }

    /**
     * @param uid uid or {@code null} for none
     */
    public MatchPlayer setUid(String uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Narrows the return type so generic sets can be chained.
     */
    @Override
    public MatchPlayer set(String fieldName, Object value) {
        return (MatchPlayer) super.set(fieldName, value);
    }

    /**
     * Covariant override so callers avoid a cast.
     */
    @Override
    public MatchPlayer clone() {
        return (MatchPlayer) super.clone();
    }

}
