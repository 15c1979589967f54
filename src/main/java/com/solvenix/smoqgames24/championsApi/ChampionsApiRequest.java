package com.solvenix.smoqgames24.championsApi;

import androidx.annotation.Keep;

import com.google.api.client.http.HttpHeaders;

import com.google.api.client.util.Key;

/**
 * Abstract Champions Api base request
 */
@Keep
public abstract class ChampionsApiRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

    @Key
    private String alt;

    @Key
    private String fields;

    @Key
    private String key;

    /** OAuth 2.0 token for the current user. */
    @Key("oauth_token")
    private String oauthToken;

    /** Returns response with indentations and line breaks. */
    @Key
    private Boolean prettyPrint;

    /** User identifier for quota purposes. */
    @Key
    private String quotaUser;

    /** IP address of the site where the request originates. */
    @Key
    private String userIp;

    /**
     * Only a ChampionsApi client is accepted, which is what makes the cast in
     * getAbstractGoogleClient hold.
     */
    public ChampionsApiRequest(ChampionsApi client, String method, String uriTemplate, Object content,
                               Class<T> responseClass) {
        super(client, method, uriTemplate, content, responseClass);
    }

    @Override
    public final ChampionsApi getAbstractGoogleClient() {
        // This cannot fail, because the constructor only takes a ChampionsApi.
        return (ChampionsApi) super.getAbstractGoogleClient();
    }

    /** Data format for the response. */
    public String getAlt() {
        return alt;
    }

    /**
     * Selector specifying which fields to include in a partial response.
     */
    public String getFields() {
        return fields;
    }

    /**
     * API key.
     */
    public String getKey() {
        return key;
    }

    /** OAuth 2.0 token for the current user. */
    public String getOauthToken() {
        return oauthToken;
    }

    /** Returns response with indentations and line breaks. */
    public Boolean getPrettyPrint() {
        return prettyPrint;
    }

    /**
     * User identifier for quota purposes.
     */
    public String getQuotaUser() {
        return quotaUser;
    }

    /** IP address of the site where the request originates. */
    public String getUserIp() {
        return userIp;
    }

    @Override
    public ChampionsApiRequest<T> set(String parameterName, Object value) {
        // The overrides below only narrow the return type, so chained setter calls keep the
        // ChampionsApiRequest type.
        return (ChampionsApiRequest<T>) super.set(parameterName, value);
    }

    /** Data format for the response. */
    public ChampionsApiRequest<T> setAlt(String alt) {
        // Every setter returns this so calls can be chained before the request is executed.
        this.alt = alt;
        return this;
    }

    @Override
    public ChampionsApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
        return (ChampionsApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
    }

    /**
     * Selector specifying which fields to include in a partial response.
     */
    public ChampionsApiRequest<T> setFields(String fields) {
        this.fields = fields;
        return this;
    }

    /**
     * API key.
     */
    public ChampionsApiRequest<T> setKey(String key) {
        this.key = key;
        return this;
    }

    /** OAuth 2.0 token for the current user. */
    public ChampionsApiRequest<T> setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
        return this;
    }

    /** Returns response with indentations and line breaks. */
    public ChampionsApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    /**
     * User identifier for quota purposes.
     */
    public ChampionsApiRequest<T> setQuotaUser(String quotaUser) {
        this.quotaUser = quotaUser;
        return this;
    }

    @Override
    public ChampionsApiRequest<T> setRequestHeaders(HttpHeaders headers) {
        // Takes a HttpHeaders as the header type and passes it straight to the base class.
        return (ChampionsApiRequest<T>) super.setRequestHeaders(headers);
    }

    /** IP address of the site where the request originates. */
    public ChampionsApiRequest<T> setUserIp(String userIp) {
        this.userIp = userIp;
        return this;
    }

}
