package com.solvenix.smoqgames24.drareNoApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for SendSquadInfo.
 */
@SuppressWarnings("javadoc")
@Keep
public final class SendSquadInfo extends com.google.api.client.json.GenericJson {

    /**
     * Field names are the JSON keys; every value is boxed and may be null.
     */
    @Key
    private String formation;

    @Key
    private Integer managerId;

    @Key
    private String matchId;

    @Key
    private Integer num;

    @Key
    private Integer overall;

    /**
     * Stores the caller's list reference directly, so changes made to it later are sent too.
     */
    @Key
    private List<Integer> squad;

    /**
     * Boxed so an unset time stays null instead of defaulting to 0.
     */
    @Key
    private Integer time;

    /**
     * @return value or {@code null} for none
     */
    public String getFormation() {
        return formation;
    }

    /**
     * @param formation formation or {@code null} for none
     */
    public SendSquadInfo setFormation(String formation) {
        this.formation = formation;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Integer getManagerId() {
        return managerId;
    }

    /**
     * @param managerId managerId or {@code null} for none
     */
    public SendSquadInfo setManagerId(Integer managerId) {
        this.managerId = managerId;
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
    public SendSquadInfo setMatchId(String matchId) {
        this.matchId = matchId;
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
    public SendSquadInfo setNum(Integer num) {
        this.num = num;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Integer getOverall() {
        return overall;
    }

    /**
     * @param overall overall or {@code null} for none
     */
    public SendSquadInfo setOverall(Integer overall) {
        this.overall = overall;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public List<Integer> getSquad() {
        return squad;
    }

    /**
     * @param squad squad or {@code null} for none
     */
    public SendSquadInfo setSquad(List<Integer> squad) {
        this.squad = squad;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Integer getTime() {
        return time;
    }

    /**
     * @param time time or {@code null} for none
     */
    public SendSquadInfo setTime(Integer time) {
        this.time = time;
        return this;
    }

    /**
     * Narrows the return type so generic sets can be chained.
     */
    @Override
    public SendSquadInfo set(String fieldName, Object value) {
        return (SendSquadInfo) super.set(fieldName, value);
    }

    /**
     * Covariant override so callers avoid a cast.
     */
    @Override
    public SendSquadInfo clone() {
        return (SendSquadInfo) super.clone();
    }

}
