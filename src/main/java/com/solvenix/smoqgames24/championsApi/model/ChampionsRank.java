/*
 * JSON model of one player's Champions ranking record, mapped by the Google HTTP client's
 * GenericJson. Each @Key field binds to the JSON property of the same name, and getters return
 * null for any property that was absent. Every setter returns the object, so calls can be chained.
 * Wins, loses, scored, diff and orderNum each appear three times: as a current value, a best value
 * and a previous best value; badgeId, day, form, name and uid appear only once.
 */
package com.solvenix.smoqgames24.championsApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

import com.google.api.client.json.JsonString;

/**
 * Model definition for ChampionsRank.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions Api.
 * </p>
 */
@Keep
public final class ChampionsRank extends com.google.api.client.json.GenericJson {

    /**
     * Boxed types let a missing property stay null instead of becoming zero, so callers must check
     * before unboxing.
     */
    @Key
    private Integer badgeId;

    @Key
    private Integer bestDiff;

    @Key
    private Integer bestLoses;

    @Key
    @JsonString
    private Long bestOrderNum;

    @Key
    private Integer bestScored;

    @Key
    private Integer bestWins;

    @Key
    private Integer day;

    @Key
    private Integer diff;

    @Key
    private Integer form;

    @Key
    private Integer loses;

    @Key
    private String name;

    /**
     * Uses the same string encoding as bestOrderNum; the Integer fields stay plain JSON numbers.
     */
    @Key
    @JsonString
    private Long orderNum;

    @Key
    private Integer prevBestDiff;

    @Key
    private Integer prevBestLoses;

    /**
     * String-encoded like the other two order numbers.
     */
    @Key
    @JsonString
    private Long prevBestOrderNum;

    @Key
    private Integer prevBestScored;

    @Key
    private Integer prevBestWins;

    @Key
    private Integer scored;

    @Key
    private String uid;

    @Key
    private Integer wins;

    /**
     * Overrides only to narrow the return type to ChampionsRank; the copy itself is made by
     * GenericJson.
     */
    @Override
    public ChampionsRank clone() {
        return (ChampionsRank) super.clone();
    }

    public Integer getBadgeId() {
        return badgeId;
    }

    public Integer getBestDiff() {
        return bestDiff;
    }

    public Integer getBestLoses() {
        return bestLoses;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getBestOrderNum() {
        // Null when the property was missing from the parsed JSON, never a default value.
        return bestOrderNum;
    }

    public Integer getBestScored() {
        return bestScored;
    }

    public Integer getBestWins() {
        return bestWins;
    }

    public Integer getDay() {
        return day;
    }

    public Integer getDiff() {
        return diff;
    }

    public Integer getForm() {
        return form;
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

    public Integer getPrevBestDiff() {
        return prevBestDiff;
    }

    public Integer getPrevBestLoses() {
        return prevBestLoses;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getPrevBestOrderNum() {
        return prevBestOrderNum;
    }

    public Integer getPrevBestScored() {
        return prevBestScored;
    }

    public Integer getPrevBestWins() {
        return prevBestWins;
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

    /**
     * Sets a field by its JSON name through GenericJson; narrowing the return type lets it chain
     * with the typed setters.
     */
    @Override
    public ChampionsRank set(String fieldName, Object value) {
        return (ChampionsRank) super.set(fieldName, value);
    }

    public ChampionsRank setBadgeId(Integer badgeId) {
        this.badgeId = badgeId;
        return this;
    }

    public ChampionsRank setBestDiff(Integer bestDiff) {
        this.bestDiff = bestDiff;
        return this;
    }

    public ChampionsRank setBestLoses(Integer bestLoses) {
        this.bestLoses = bestLoses;
        return this;
    }

    /**
     * @param bestOrderNum bestOrderNum or {@code null} for none
     */
    public ChampionsRank setBestOrderNum(Long bestOrderNum) {
        this.bestOrderNum = bestOrderNum;
        return this;
    }

    public ChampionsRank setBestScored(Integer bestScored) {
        this.bestScored = bestScored;
        return this;
    }

    public ChampionsRank setBestWins(Integer bestWins) {
        this.bestWins = bestWins;
        return this;
    }

    public ChampionsRank setDay(Integer day) {
        this.day = day;
        return this;
    }

    public ChampionsRank setDiff(Integer diff) {
        this.diff = diff;
        return this;
    }

    public ChampionsRank setForm(Integer form) {
        this.form = form;
        return this;
    }

    public ChampionsRank setLoses(Integer loses) {
        this.loses = loses;
        return this;
    }

    public ChampionsRank setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * @param orderNum orderNum or {@code null} for none
     */
    public ChampionsRank setOrderNum(Long orderNum) {
        // Passing null leaves the property unset, so it is omitted when the object is serialized.
        this.orderNum = orderNum;
        return this;
    }

    public ChampionsRank setPrevBestDiff(Integer prevBestDiff) {
        this.prevBestDiff = prevBestDiff;
        return this;
    }

    public ChampionsRank setPrevBestLoses(Integer prevBestLoses) {
        this.prevBestLoses = prevBestLoses;
        return this;
    }

    /**
     * @param prevBestOrderNum prevBestOrderNum or {@code null} for none
     */
    public ChampionsRank setPrevBestOrderNum(Long prevBestOrderNum) {
        this.prevBestOrderNum = prevBestOrderNum;
        return this;
    }

    public ChampionsRank setPrevBestScored(Integer prevBestScored) {
        this.prevBestScored = prevBestScored;
        return this;
    }

    public ChampionsRank setPrevBestWins(Integer prevBestWins) {
        this.prevBestWins = prevBestWins;
        return this;
    }

    public ChampionsRank setScored(Integer scored) {
        this.scored = scored;
        return this;
    }

    public ChampionsRank setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public ChampionsRank setWins(Integer wins) {
        this.wins = wins;
        // No setter checks its value, so negative counts or nulls are stored as given.
        return this;
    }

}
