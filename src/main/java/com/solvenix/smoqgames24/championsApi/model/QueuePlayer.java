/*
 * JSON model of a queue player record for the Champions Api, mapped field by field through
 * GenericJson @Key annotations. Every setter returns the object, so a record can be built in one
 * chained expression.
 */
package com.solvenix.smoqgames24.championsApi.model;

import androidx.annotation.Keep;

import com.google.api.client.util.Key;

/**
 * Model definition for QueuePlayer.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Champions Api.
 * </p>
 */
@Keep
public final class QueuePlayer extends com.google.api.client.json.GenericJson {

    @Key
    private Integer badgeId;

    /**
     * mode and responseKey are free-form strings; nothing here checks their content.
     */
    @Key
    private String mode;

    @Key
    private String name;

    @Key
    private String responseKey;

    @Key
    private String uid;

    /**
     * Boxed Integer: when left null, the property is omitted from the serialized JSON instead of
     * being sent as 0.
     */
    @Key
    private Integer version;

    @Key
    private Integer wins;

    @Override
    public QueuePlayer clone() {
        return (QueuePlayer) super.clone();
    }

    public Integer getBadgeId() {
        return badgeId;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public String getResponseKey() {
        return responseKey;
    }

    public String getUid() {
        return uid;
    }

    public Integer getVersion() {
        return version;
    }

    public Integer getWins() {
        return wins;
    }

    /**
     * Generic setter by JSON name, narrowed to QueuePlayer so it chains with the typed setters.
     */
    @Override
    public QueuePlayer set(String fieldName, Object value) {
        return (QueuePlayer) super.set(fieldName, value);
    }

    public QueuePlayer setBadgeId(Integer badgeId) {
        this.badgeId = badgeId;
        return this;
    }

    public QueuePlayer setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public QueuePlayer setName(String name) {
        this.name = name;
        return this;
    }

    public QueuePlayer setResponseKey(String responseKey) {
        this.responseKey = responseKey;
        return this;
    }

    public QueuePlayer setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public QueuePlayer setVersion(Integer version) {
        this.version = version;
        return this;
    }

    /**
     * Accepts any Integer, including null or a negative value, without checks.
     */
    public QueuePlayer setWins(Integer wins) {
        this.wins = wins;
        return this;
    }

}
