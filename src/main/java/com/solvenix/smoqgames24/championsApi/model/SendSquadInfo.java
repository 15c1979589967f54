/*
 * JSON model of a squad submission for the Champions Api, mapped through GenericJson @Key fields.
 * It holds scalar details (formation, manager id, match id, num and overall) plus three lists:
 * evolutionBuffer and squad of integers, and positions of strings. Setters return the object for
 * chaining.
 */
package com.solvenix.smoqgames24.championsApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for SendSquadInfo.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions Api.
 * </p>
 */
@Keep
public final class SendSquadInfo extends com.google.api.client.json.GenericJson {

    /**
     * Lists serialize as JSON arrays; a null list is omitted, while an empty list is sent as [].
     */
    @Key
    private List<Integer> evolutionBuffer;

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
     * Nothing here ties positions to squad; any pairing by index is up to the code that fills both
     * lists.
     */
    @Key
    private List<String> positions;

    @Key
    private List<Integer> squad;

    /**
     * The copy comes from GenericJson; the override only narrows its type.
     */
    @Override
    public SendSquadInfo clone() {
        return (SendSquadInfo) super.clone();
    }

    public List<Integer> getEvolutionBuffer() {
        return evolutionBuffer;
    }

    public String getFormation() {
        return formation;
    }

    public Integer getManagerId() {
        return managerId;
    }

    public String getMatchId() {
        return matchId;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getOverall() {
        return overall;
    }

    public List<String> getPositions() {
        return positions;
    }

    public List<Integer> getSquad() {
        return squad;
    }

    @Override
    public SendSquadInfo set(String fieldName, Object value) {
        return (SendSquadInfo) super.set(fieldName, value);
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up in this object
     * and in its JSON.
     */
    public SendSquadInfo setEvolutionBuffer(List<Integer> evolutionBuffer) {
        this.evolutionBuffer = evolutionBuffer;
        return this;
    }

    public SendSquadInfo setFormation(String formation) {
        this.formation = formation;
        return this;
    }

    public SendSquadInfo setManagerId(Integer managerId) {
        this.managerId = managerId;
        return this;
    }

    public SendSquadInfo setMatchId(String matchId) {
        this.matchId = matchId;
        return this;
    }

    public SendSquadInfo setNum(Integer num) {
        this.num = num;
        return this;
    }

    public SendSquadInfo setOverall(Integer overall) {
        this.overall = overall;
        return this;
    }

    public SendSquadInfo setPositions(List<String> positions) {
        this.positions = positions;
        return this;
    }

    /**
     * Same by-reference storage as setEvolutionBuffer.
     */
    public SendSquadInfo setSquad(List<Integer> squad) {
        this.squad = squad;
        return this;
    }

}
