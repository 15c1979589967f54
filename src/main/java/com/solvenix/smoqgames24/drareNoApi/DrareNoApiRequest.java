package com.solvenix.smoqgames24.drareNoApi;

import androidx.annotation.Keep;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * DrareNoApi request.
 *
 * @param <T> type of response object
 */
@Keep
public abstract class DrareNoApiRequest<T> extends AbstractGoogleJsonClientRequest<T> {

    /**
     * @param client        Google client
     * @param method        HTTP Method
     * @param uriTemplate   URI template for the path relative to the base URL
     * @param jsonContent   JSON object content or {@code null} for none
     * @param responseClass response class to parse into
     */
    public DrareNoApiRequest(DrareNoApi client, String method, String uriTemplate, Object jsonContent, Class<T> responseClass) {
        // Accepting only DrareNoApi here is what makes the cast in getAbstractGoogleClient
        // hold.
        super(client, method, uriTemplate, jsonContent, responseClass);
    }

    /** Data format for response. */
    @Key
    private java.lang.String alt;

    /** Selector specifying which fields to include in a partial response. */
    @Key
    private java.lang.String fields;

    /** API key. */
    @Key
    private java.lang.String key;

    /** OAuth 2.0 token for the current user. */
    @Key("oauth_token")
    private java.lang.String oauthToken;

    /** Returns response with indentations and line breaks. */
    @Key
    private java.lang.Boolean prettyPrint;

    /** Available to use for quota purposes for server-side applications. */
    @Key
    private java.lang.String quotaUser;

    /** IP address of the site where the request originates. */
    @Key
    private java.lang.String userIp;

    /** Data format for response. */
    public java.lang.String getAlt() {
        return alt;
    }

    /** Data format for response. */
    public DrareNoApiRequest<T> setAlt(java.lang.String alt) {
        // The subclass overrides call these setters and cast the result, which works because every
        // setter returns this.
        this.alt = alt;
        return this;
    }

    /** Selector specifying which fields to include in a partial response. */
    public java.lang.String getFields() {
        return fields;
    }

    /** Selector specifying which fields to include in a partial response. */
    public DrareNoApiRequest<T> setFields(java.lang.String fields) {
        this.fields = fields;
        return this;
    }

    /** API key. */
    public java.lang.String getKey() {
        return key;
    }

    /** API key. */
    public DrareNoApiRequest<T> setKey(java.lang.String key) {
        this.key = key;
        return this;
    }

    /** OAuth 2.0 token for the current user. */
    public java.lang.String getOauthToken() {
        return oauthToken;
    }

    /** OAuth 2.0 token for the current user. */
    public DrareNoApiRequest<T> setOauthToken(java.lang.String oauthToken) {
        this.oauthToken = oauthToken;
        return this;
    }

    /** Returns response with indentations and line breaks. */
    public java.lang.Boolean getPrettyPrint() {
        return prettyPrint;
    }

    /** Returns response with indentations and line breaks. */
    public DrareNoApiRequest<T> setPrettyPrint(java.lang.Boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    /** Available to use for quota purposes for server-side applications. */
    public java.lang.String getQuotaUser() {
        return quotaUser;
    }

    /** Available to use for quota purposes for server-side applications. */
    public DrareNoApiRequest<T> setQuotaUser(java.lang.String quotaUser) {
        this.quotaUser = quotaUser;
        return this;
    }

    /** IP address of the site where the request originates. */
    public java.lang.String getUserIp() {
        return userIp;
    }

    /** IP address of the site where the request originates. */
    public DrareNoApiRequest<T> setUserIp(java.lang.String userIp) {
        this.userIp = userIp;
        return this;
    }

    /**
     * Final, and the cast cannot fail because the constructor only accepts a DrareNoApi.
     */
    @Override
    public final DrareNoApi getAbstractGoogleClient() {
        return (DrareNoApi) super.getAbstractGoogleClient();
    }

    @Override
    public DrareNoApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
        // Narrowed only for chaining; the superclass returns this request.
        return (DrareNoApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
    }

    @Override
    public DrareNoApiRequest<T> setRequestHeaders(HttpHeaders headers) {
        return (DrareNoApiRequest<T>) super.setRequestHeaders(headers);
    }

    @Override
    public DrareNoApiRequest<T> set(String parameterName, Object value) {
        // Arbitrary parameters set here travel with the request just as the @Key fields do.
        return (DrareNoApiRequest<T>) super.set(parameterName, value);
    }
}
