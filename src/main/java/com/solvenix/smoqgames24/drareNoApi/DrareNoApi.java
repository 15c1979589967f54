/*
 * Builds and configures a JSON client, on google-api-client, for a remote service with five calls:
 * four POST a JSON body and one GETs a player's form by uid. Each public factory method creates a
 * request object, runs it through initialize so client-wide settings apply, and returns it unsent
 * for the caller to execute. The request classes are inner classes, so each request is bound to
 * the client that made it, and that client's root URL and service path, fixed by Builder, decide
 * where every request goes. Builder supplies the default URL parts, and both public ways of making
 * a client go through it.
 */
package com.solvenix.smoqgames24.drareNoApi;

import androidx.annotation.Keep;

import com.solvenix.smoqgames24.drareNoApi.model.AddToQueueResponse;
import com.solvenix.smoqgames24.drareNoApi.model.FormResponse;
import com.solvenix.smoqgames24.drareNoApi.model.MatchPlayer;
import com.solvenix.smoqgames24.drareNoApi.model.QueuePlayer;
import com.solvenix.smoqgames24.drareNoApi.model.SendSquadInfo;
import com.solvenix.smoqgames24.drareNoApi.model.SimpleResponse;
import com.solvenix.smoqgames24.drareNoApi.model.StartMatchResponse;
import com.google.api.client.util.Key;

import java.io.IOException;

/**
 * Kept intact under code shrinking: the library reads request fields such as uid by reflection
 * through their Key annotations, and a bare Key uses the field name as the parameter name, so
 * renaming or removing them would change what is sent.
 */
@Keep
public class DrareNoApi extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

    // Requires google-api-client 1.15 or newer.
    static {
        // Runs once when the class loads; if the library's major version is not 1 or its minor
        // version is below 15, checkState throws IllegalStateException and no client can be made.
        // For example 1.14 fails, 1.25 passes, and any 2.x also fails on the major check.
        com.google.api.client.util.Preconditions.checkState(
                com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION.intValue() == 1 &&
                        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION.intValue() >= 15,
                "You are currently running with version %s of google-api-client. " +
                        "You need at least version 1.15 of google-api-client to run version " +
                        "1.25.0 of the drareNoApi library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
    }

    /**
     * The default encoded root URL of the service.
     */
    public static final String DEFAULT_ROOT_URL = "https://myApplicationId.appspot.com/_ah/api/";

    /**
     * The default encoded service path of the service.
     */
    public static final String DEFAULT_SERVICE_PATH = "draftMasterApi/v1/";

    /**
     * The default encoded batch path of the service.
     */
    public static final String DEFAULT_BATCH_PATH = "batch";

    /**
     * The default encoded base URL of the service.
     */
    public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

    /**
     * Constructor.
     *
     * <p>
     * Use {@link Builder} if you need to specify any of the optional parameters.
     * </p>
     *
     * @param transport              HTTP transport
     * @param jsonFactory            JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public DrareNoApi(final com.google.api.client.http.HttpTransport transport, final com.google.api.client.json.JsonFactory jsonFactory, final com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
        // Same as new Builder(transport, jsonFactory, httpRequestInitializer).build(), so the
        // client gets the default root URL, service path and batch path.
        this(new Builder(transport, jsonFactory, httpRequestInitializer));
    }

    /**
     * @param builder builder
     */
    DrareNoApi(Builder builder) {
        // Reached only from Builder.build and the public constructor; the superclass takes the
        // root URL, service path, batch path and initializers from the builder.
        super(builder);
    }

    /**
     * Only delegates; the superclass applies the builder's GoogleClientRequestInitializer, if one
     * was set, to the request. Every factory method below calls this before returning.
     */
    @Override
    protected void initialize(
            com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
        super.initialize(httpClientRequest);
    }

    /**
     * Creates an initialized {@code addToQueue} request.
     *
     * @param content the {@link QueuePlayer}
     * @return the request
     */
    public AddToQueue addToQueue(QueuePlayer content) throws IOException {
        AddToQueue result = new AddToQueue(content);
        // Initialization happens when the request is created, not when it is sent, so values a
        // registered initializer sets, such as key or userIp, are already on the request and the
        // caller's own setters can still overwrite them.
        initialize(result);
        return result;
    }

    /**
     * Sends the QueuePlayer as the JSON body and parses the reply into AddToQueueResponse. Being
     * an inner class, it picks up its client through DrareNoApi.this in the constructor.
     */
    @Keep
    public class AddToQueue extends DrareNoApiRequest<AddToQueueResponse> {

        /**
         * Resolved against the base URL. With the defaults this gives
         * ".../_ah/api/drareNoApi/v1/addToQueue".
         */
        private static final String REST_PATH = "addToQueue";

        /**
         * Creates a POST request to {@code addToQueue}.
         *
         * @param content the {@link QueuePlayer}
         */
        protected AddToQueue(QueuePlayer content) {
            super(DrareNoApi.this, "POST", REST_PATH, content, AddToQueueResponse.class);
        }

        /**
         * Each override here only casts the superclass result back to AddToQueue; the cast holds
         * because the superclass setter returns this, and it keeps the subclass type through a
         * chain of calls.
         */
        @Override
        public AddToQueue setAlt(java.lang.String alt) {
            return (AddToQueue) super.setAlt(alt);
        }

        @Override
        public AddToQueue setFields(java.lang.String fields) {
            return (AddToQueue) super.setFields(fields);
        }

        @Override
        public AddToQueue setKey(java.lang.String key) {
            return (AddToQueue) super.setKey(key);
        }

        @Override
        public AddToQueue setOauthToken(java.lang.String oauthToken) {
            return (AddToQueue) super.setOauthToken(oauthToken);
        }

        @Override
        public AddToQueue setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (AddToQueue) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public AddToQueue setQuotaUser(java.lang.String quotaUser) {
            return (AddToQueue) super.setQuotaUser(quotaUser);
        }

        @Override
        public AddToQueue setUserIp(java.lang.String userIp) {
            return (AddToQueue) super.setUserIp(userIp);
        }

        /**
         * Sets any named parameter, including ones with no dedicated setter; the value is sent
         * with the request just as the Key fields are.
         */
        @Override
        public AddToQueue set(String parameterName, Object value) {
            return (AddToQueue) super.set(parameterName, value);
        }
    }

    /**
     * Creates an initialized {@code cancelAddToQueue} request.
     *
     * @param content the {@link QueuePlayer}
     * @return the request
     */
    public CancelAddToQueue cancelAddToQueue(QueuePlayer content) throws IOException {
        CancelAddToQueue result = new CancelAddToQueue(content);
        // Same order as addToQueue: initialize before handing the request out.
        initialize(result);
        return result;
    }

    /**
     * Takes the same QueuePlayer body as AddToQueue, but its reply is parsed into SimpleResponse.
     */
    @Keep
    public class CancelAddToQueue extends DrareNoApiRequest<SimpleResponse> {

        /**
         * Has no placeholders, so the request URL is the base URL followed by this path unchanged.
         */
        private static final String REST_PATH = "cancelAddToQueue";

        /**
         * Creates a POST request to {@code cancelAddToQueue}.
         *
         * @param content the {@link QueuePlayer}
         */
        protected CancelAddToQueue(QueuePlayer content) {
            super(DrareNoApi.this, "POST", REST_PATH, content, SimpleResponse.class);
        }

        @Override
        public CancelAddToQueue setAlt(java.lang.String alt) {
            return (CancelAddToQueue) super.setAlt(alt);
        }

        @Override
        public CancelAddToQueue setFields(java.lang.String fields) {
            return (CancelAddToQueue) super.setFields(fields);
        }

        @Override
        public CancelAddToQueue setKey(java.lang.String key) {
            return (CancelAddToQueue) super.setKey(key);
        }

        @Override
        public CancelAddToQueue setOauthToken(java.lang.String oauthToken) {
            return (CancelAddToQueue) super.setOauthToken(oauthToken);
        }

        @Override
        public CancelAddToQueue setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (CancelAddToQueue) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public CancelAddToQueue setQuotaUser(java.lang.String quotaUser) {
            return (CancelAddToQueue) super.setQuotaUser(quotaUser);
        }

        @Override
        public CancelAddToQueue setUserIp(java.lang.String userIp) {
            return (CancelAddToQueue) super.setUserIp(userIp);
        }

        @Override
        public CancelAddToQueue set(String parameterName, Object value) {
            return (CancelAddToQueue) super.set(parameterName, value);
        }
    }

    /**
     * Creates an initialized request for the form of the player with the given uid.
     *
     * @param uid the {@link java.lang.String}
     * @return the request
     */
    public GetPlayerForm getPlayerForm(String uid) throws IOException {
        GetPlayerForm result = new GetPlayerForm(uid);
        // The uid was already checked for null by the constructor, so a null uid fails before
        // initialize runs.
        initialize(result);
        return result;
    }

    /**
     * The only GET and the only request without a body; the player is chosen through the uid
     * field, which fills the placeholder in the path.
     */
    @Keep
    public class GetPlayerForm extends DrareNoApiRequest<FormResponse> {

        /**
         * The {uid} placeholder is expanded from the Key field uid when the URL is built; for uid
         * "abc" the path becomes formresponse/abc under the base URL.
         */
        private static final String REST_PATH = "formresponse/{uid}";

        /**
         * Creates a GET request to {@code formresponse/{uid}}.
         *
         * @param uid the {@link java.lang.String}
         */
        protected GetPlayerForm(String uid) {
            // Null content means no request body is sent.
            super(DrareNoApi.this, "GET", REST_PATH, null, FormResponse.class);
            // A null uid throws NullPointerException with this message, so a GetPlayerForm never
            // starts out without one.
            this.uid = com.google.api.client.util.Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
        }

        /**
         * Made public only for this GET; sends a HEAD request to the same URL and returns the raw
         * HttpResponse, without parsing it into FormResponse.
         */
        @Override
        public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
            return super.executeUsingHead();
        }

        /**
         * Builds that same HEAD request without sending it, so headers or the URL can be inspected
         * or changed first.
         */
        @Override
        public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
            return super.buildHttpRequestUsingHead();
        }

        @Override
        public GetPlayerForm setAlt(java.lang.String alt) {
            return (GetPlayerForm) super.setAlt(alt);
        }

        @Override
        public GetPlayerForm setFields(java.lang.String fields) {
            return (GetPlayerForm) super.setFields(fields);
        }

        @Override
        public GetPlayerForm setKey(java.lang.String key) {
            return (GetPlayerForm) super.setKey(key);
        }

        @Override
        public GetPlayerForm setOauthToken(java.lang.String oauthToken) {
            return (GetPlayerForm) super.setOauthToken(oauthToken);
        }

        @Override
        public GetPlayerForm setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (GetPlayerForm) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public GetPlayerForm setQuotaUser(java.lang.String quotaUser) {
            return (GetPlayerForm) super.setQuotaUser(quotaUser);
        }

        @Override
        public GetPlayerForm setUserIp(java.lang.String userIp) {
            return (GetPlayerForm) super.setUserIp(userIp);
        }

        /**
         * Not in the JSON body, since GET has none; the library reads it by reflection to fill
         * {uid} in the path.
         */
        @Key
        private java.lang.String uid;

        public java.lang.String getUid() {
            return uid;
        }

        /**
         * Unlike the constructor, this does not reject null; it returns this so it can be chained
         * with the other setters.
         */
        public GetPlayerForm setUid(java.lang.String uid) {
            this.uid = uid;
            return this;
        }

        @Override
        public GetPlayerForm set(String parameterName, Object value) {
            return (GetPlayerForm) super.set(parameterName, value);
        }
    }

    /**
     * Creates an initialized {@code sendSquad} request.
     *
     * @param content the {@link SendSquadInfo}
     * @return the request
     */
    public SendSquad sendSquad(SendSquadInfo content) throws IOException {
        SendSquad result = new SendSquad(content);
        // Initialized before being returned, like every other factory method here.
        initialize(result);
        return result;
    }

    /**
     * Posts a SendSquadInfo as the JSON body; like CancelAddToQueue, its reply is parsed into
     * SimpleResponse.
     */
    @Keep
    public class SendSquad extends DrareNoApiRequest<SimpleResponse> {

        private static final String REST_PATH = "sendSquad";

        /**
         * Creates a POST request to {@code sendSquad}.
         *
         * @param content the {@link SendSquadInfo}
         */
        protected SendSquad(SendSquadInfo content) {
            super(DrareNoApi.this, "POST", REST_PATH, content, SimpleResponse.class);
        }

        @Override
        public SendSquad setAlt(java.lang.String alt) {
            return (SendSquad) super.setAlt(alt);
        }

        @Override
        public SendSquad setFields(java.lang.String fields) {
            return (SendSquad) super.setFields(fields);
        }

        @Override
        public SendSquad setKey(java.lang.String key) {
            return (SendSquad) super.setKey(key);
        }

        @Override
        public SendSquad setOauthToken(java.lang.String oauthToken) {
            return (SendSquad) super.setOauthToken(oauthToken);
        }

        @Override
        public SendSquad setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (SendSquad) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public SendSquad setQuotaUser(java.lang.String quotaUser) {
            return (SendSquad) super.setQuotaUser(quotaUser);
        }

        @Override
        public SendSquad setUserIp(java.lang.String userIp) {
            return (SendSquad) super.setUserIp(userIp);
        }

        @Override
        public SendSquad set(String parameterName, Object value) {
            return (SendSquad) super.set(parameterName, value);
        }
    }

    /**
     * Creates an initialized {@code startMatch} request.
     *
     * @param content the {@link MatchPlayer}
     * @return the request
     */
    public StartMatch startMatch(MatchPlayer content) throws IOException {
        StartMatch result = new StartMatch(content);
        // Same pattern: construct, initialize, return unsent.
        initialize(result);
        return result;
    }

    /**
     * Posts a MatchPlayer as the JSON body and parses the reply into StartMatchResponse.
     */
    @Keep
    public class StartMatch extends DrareNoApiRequest<StartMatchResponse> {

        /**
         * Plain path with no placeholders, resolved against the client's base URL.
         */
        private static final String REST_PATH = "startMatch";

        /**
         * Creates a POST request to {@code startMatch}.
         *
         * @param content the {@link MatchPlayer}
         */
        protected StartMatch(MatchPlayer content) {
            super(DrareNoApi.this, "POST", REST_PATH, content, StartMatchResponse.class);
        }

        @Override
        public StartMatch setAlt(java.lang.String alt) {
            return (StartMatch) super.setAlt(alt);
        }

        @Override
        public StartMatch setFields(java.lang.String fields) {
            return (StartMatch) super.setFields(fields);
        }

        @Override
        public StartMatch setKey(java.lang.String key) {
            return (StartMatch) super.setKey(key);
        }

        @Override
        public StartMatch setOauthToken(java.lang.String oauthToken) {
            return (StartMatch) super.setOauthToken(oauthToken);
        }

        @Override
        public StartMatch setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (StartMatch) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public StartMatch setQuotaUser(java.lang.String quotaUser) {
            return (StartMatch) super.setQuotaUser(quotaUser);
        }

        @Override
        public StartMatch setUserIp(java.lang.String userIp) {
            return (StartMatch) super.setUserIp(userIp);
        }

        @Override
        public StartMatch set(String parameterName, Object value) {
            return (StartMatch) super.set(parameterName, value);
        }
    }

    /**
     * Builder for {@link DrareNoApi}.
     */
    @Keep
    public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

        /**
         * Returns an instance of a new builder.
         *
         * @param transport              HTTP transport
         * @param jsonFactory            JSON factory
         * @param httpRequestInitializer HTTP request initializer or {@code null} for none
         */
        public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory, com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
            // The final false turns off the legacy data wrapper, so replies are parsed straight
            // into the response classes instead of being read from an enclosing data field.
            super(
                    transport,
                    jsonFactory,
                    DEFAULT_ROOT_URL,
                    DEFAULT_SERVICE_PATH,
                    httpRequestInitializer,
                    false);
            // The superclass constructor used above takes no batch path, so it is set afterwards;
            // callers may still replace it, and the root URL and service path, before calling
            // build.
            setBatchPath(DEFAULT_BATCH_PATH);
        }

        /** Builds a new instance of {@link DrareNoApi}. */
        @Override
        public DrareNoApi build() {
            // Each call creates a separate client from the builder's current settings.
            return new DrareNoApi(this);
        }

        /**
         * These overrides only narrow the return type to Builder for chaining, for example new
         * Builder(transport, jsonFactory, null).setRootUrl(url).setApplicationName(name).build().
         */
        @Override
        public Builder setRootUrl(String rootUrl) {
            return (Builder) super.setRootUrl(rootUrl);
        }

        @Override
        public Builder setServicePath(String servicePath) {
            return (Builder) super.setServicePath(servicePath);
        }

        @Override
        public Builder setBatchPath(String batchPath) {
            return (Builder) super.setBatchPath(batchPath);
        }

        @Override
        public Builder setHttpRequestInitializer(com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
            return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
        }

        @Override
        public Builder setApplicationName(String applicationName) {
            return (Builder) super.setApplicationName(applicationName);
        }

        @Override
        public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
            return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
        }

        @Override
        public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
            return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
        }

        /**
         * Sets both the pattern and the required-parameter suppression flags at once in the
         * superclass.
         */
        @Override
        public Builder setSuppressAllChecks(boolean suppressAllChecks) {
            return (Builder) super.setSuppressAllChecks(suppressAllChecks);
        }

        /**
         * Sets the {@link DrareNoApiRequestInitializer}.
         */
        public Builder setDrareNoApiRequestInitializer(
                DrareNoApiRequestInitializer drareNoApiRequestInitializer) {
            // Stored in the same slot as setGoogleClientRequestInitializer, so the two overwrite
            // each other and whichever is called last is used.
            return (Builder) super.setGoogleClientRequestInitializer(drareNoApiRequestInitializer);
        }

        @Override
        public Builder setGoogleClientRequestInitializer(
                com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
            // Accepts any GoogleClientRequestInitializer, so one that is not a
            // DrareNoApiRequestInitializer skips the DrareNoApi-specific hook.
            return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }
    }
}
