package com.solvenix.smoqgames24.championsApi;

import androidx.annotation.Keep;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;

import com.solvenix.smoqgames24.championsApi.model.AddToQueueResponse;
import com.solvenix.smoqgames24.championsApi.model.ChampionsRank;
import com.solvenix.smoqgames24.championsApi.model.FormResponse;
import com.solvenix.smoqgames24.championsApi.model.FutChampResponse;
import com.solvenix.smoqgames24.championsApi.model.MatchPlayer;
import com.solvenix.smoqgames24.championsApi.model.QueuePlayer;
import com.solvenix.smoqgames24.championsApi.model.SendSquadInfo;
import com.solvenix.smoqgames24.championsApi.model.SimpleResponse;
import com.solvenix.smoqgames24.championsApi.model.StartMatchResponse;
import com.solvenix.smoqgames24.championsApi.model.StartTestMatchResponse;
import com.solvenix.smoqgames24.championsApi.model.TopRankResponse;
import com.solvenix.smoqgames24.championsApi.model.TopResponse;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.googleapis.GoogleUtils;

import java.io.IOException;

/**
 * Client for the champions endpoints. Each public factory method builds one request object, passes
 * it through initialize so client-wide settings apply, and hands it back unsent; nothing goes over
 * the network until execute is called on that object.
 */
@Keep
public class ChampionsApi extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

    static {
        // Ensure that the Google Core Libraries for Java version is at least 1.15
        Preconditions.checkState(GoogleUtils.MAJOR_VERSION.intValue() == 1 && GoogleUtils.MINOR_VERSION.intValue() >= 15,
                "You are currently running with version %s of google-api-client. " +
                        "You need at least version 1.15 of google-api-client to run version " +
                        "1.25.0 of the championsApi library.", GoogleUtils.VERSION);
    }

    /**
     * The default encoded root URL of the service.
     */
    public static final String DEFAULT_ROOT_URL = "https://myApplicationId.appspot.com/_ah/api/";

    /**
     * The default encoded service path of the service.
     */
    public static final String DEFAULT_SERVICE_PATH = "championsApi/v1/";

    /**
     * The default encoded base URL of the service.
     */
    public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

    /**
     * The default encoded batch path of the service.
     */
    public static final String DEFAULT_BATCH_PATH = "batch";

    /**
     * Constructor.
     *
     * <p>
     * Use {@link Builder} if you need to specify any of the optional parameters.
     * </p>
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public ChampionsApi(HttpTransport transport, JsonFactory jsonFactory,
                        HttpRequestInitializer httpRequestInitializer) {
        // Goes through Builder so both construction paths share the same defaults for root URL,
        // service path and batch path.
        this(new Builder(transport, jsonFactory, httpRequestInitializer));
    }

    /**
     * @param builder builder
     */
    ChampionsApi(Builder builder) {
        // All transport, JSON and URL settings come from the builder; this class stores nothing of
        // its own.
        super(builder);
    }

    /**
     * Runs for every request made by the factory methods. Any per-request default added here
     * applies to all of them.
     */
    @Override
    protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
        // Calling super keeps the installed request initializer in effect.
        super.initialize(httpClientRequest);
    }

    /**
     * Create a request for the method "addToQueue".
     *
     * This request holds the parameters needed by the champions server. After setting any optional
     * parameters, call the {@link AddToQueue#execute()} method to invoke the remote operation.
     *
     * @param content the {@link QueuePlayer}
     * @return the request
     */
    public AddToQueue addToQueue(QueuePlayer content) throws java.io.IOException {
        // Created as an inner instance bound to this client, so it uses this client's transport
        // and URLs.
        AddToQueue result = new AddToQueue(content);
        // Must run before the request is returned. Skipping it would drop whatever the installed
        // request initializer adds to every call, so requests made here would differ from those
        // made by the other factory methods.
        initialize(result);
        return result;
    }

    @Keep
    public class AddToQueue extends ChampionsApiRequest<AddToQueueResponse> {

        /**
         * Relative to the service base URL, with no path parameters.
         */
        private static final String REST_PATH = "addToQueue";

        /**
         * Create a request for the method "addToQueue".
         *
         * @param content the {@link QueuePlayer}
         */
        protected AddToQueue(QueuePlayer content) {
            // The QueuePlayer is sent as the JSON body of a POST to the path relative to the
            // service base URL. Its fields become the body, not URL parameters, so the server sees
            // only what the model serializes.
            super(ChampionsApi.this, "POST", REST_PATH, content, AddToQueueResponse.class);
        }

        @Override
        public AddToQueue set(String parameterName, Object value) {
            // Returns the concrete request type so calls can be chained before execute. The same
            // pattern repeats in every request class.
            return (AddToQueue) super.set(parameterName, value);
        }

        @Override
        public AddToQueue setAlt(String alt) {
            return (AddToQueue) super.setAlt(alt);
        }

        @Override
        public AddToQueue setFields(String fields) {
            return (AddToQueue) super.setFields(fields);
        }

        @Override
        public AddToQueue setKey(String key) {
            return (AddToQueue) super.setKey(key);
        }

        @Override
        public AddToQueue setOauthToken(String oauthToken) {
            // Sets the standard OAuth token query parameter for this request only.
            return (AddToQueue) super.setOauthToken(oauthToken);
        }

        @Override
        public AddToQueue setPrettyPrint(Boolean prettyPrint) {
            return (AddToQueue) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public AddToQueue setQuotaUser(String quotaUser) {
            // Query parameter values set this way apply only to this request object.
            return (AddToQueue) super.setQuotaUser(quotaUser);
        }

        @Override
        public AddToQueue setUserIp(String userIp) {
            return (AddToQueue) super.setUserIp(userIp);
        }

    }

    /**
     * Builder for {@link ChampionsApi}.
     */
    @Keep
    public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

        /**
         * Returns an instance of a new builder.
         *
         * @param transport HTTP transport
         * @param jsonFactory JSON factory
         * @param httpRequestInitializer HTTP request initializer or {@code null} for none
         */
        public Builder(HttpTransport transport, JsonFactory jsonFactory,
                       HttpRequestInitializer httpRequestInitializer) {
            // The final false is passed to the base builder along with the default root and
            // service path. The base URL is their concatenation, so overriding either setter later
            // changes where every request goes.
            super(
                    transport,
                    jsonFactory,
                    DEFAULT_ROOT_URL,
                    DEFAULT_SERVICE_PATH,
                    httpRequestInitializer,
                    false);
            // Set after super so the batch path is relative to the root URL chosen above.
            setBatchPath(DEFAULT_BATCH_PATH);
        }

        /** Builds a new instance of {@link ChampionsApi}. */
        @Override
        public ChampionsApi build() {
            // The builder is passed whole. Settings changed after build() do not affect a client
            // built earlier.
            return new ChampionsApi(this);
        }

        @Override
        public Builder setRootUrl(String rootUrl) {
            // The cast is valid because the base setter returns this builder. The same holds for
            // every setter override below.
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
        public Builder setHttpRequestInitializer(HttpRequestInitializer httpRequestInitializer) {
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

        @Override
        public Builder setSuppressAllChecks(boolean suppressAllChecks) {
            return (Builder) super.setSuppressAllChecks(suppressAllChecks);
        }

        /**
         * Set the {@link ChampionsApiRequestInitializer}.
         */
        public Builder setChampionsApiRequestInitializer(
                ChampionsApiRequestInitializer championsapiRequestInitializer) {
            // Stored through the generic request-initializer setter, so calling this and then
            // setGoogleClientRequestInitializer leaves only the last value in effect.
            return (Builder) super.setGoogleClientRequestInitializer(championsapiRequestInitializer);
        }

        @Override
        public Builder setGoogleClientRequestInitializer(
                GoogleClientRequestInitializer googleClientRequestInitializer) {
            // Narrows the return type so chained calls keep Builder methods available.
            return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }
    }

    /**
     * Create a request for the method "cancelAddToQueue".
     *
     * This request holds the parameters needed by the champions server. After setting any optional
     * parameters, call the {@link CancelAddToQueue#execute()} method to invoke the remote operation.
     *
     * @param content the {@link QueuePlayer}
     * @return the request
     */
    public CancelAddToQueue cancelAddToQueue(QueuePlayer content) throws java.io.IOException {
        // Initialized before return, like every other factory method here.
        CancelAddToQueue result = new CancelAddToQueue(content);
        initialize(result);
        return result;
    }

    @Keep
    public class CancelAddToQueue extends ChampionsApiRequest<SimpleResponse> {

        /**
         * Fixed path, so the player identity comes only from the QueuePlayer body.
         */
        private static final String REST_PATH = "cancelAddToQueue";

        /**
         * Create a request for the method "cancelAddToQueue".
         *
         * @param content the {@link QueuePlayer}
         */
        protected CancelAddToQueue(QueuePlayer content) {
            // Uses the same QueuePlayer body type as addToQueue but a different path. The reply is
            // only a SimpleResponse, not an AddToQueueResponse.
            super(ChampionsApi.this, "POST", REST_PATH, content, SimpleResponse.class);
        }

        @Override
        public CancelAddToQueue set(String parameterName, Object value) {
            return (CancelAddToQueue) super.set(parameterName, value);
        }

        @Override
        public CancelAddToQueue setAlt(String alt) {
            return (CancelAddToQueue) super.setAlt(alt);
        }

        @Override
        public CancelAddToQueue setFields(String fields) {
            return (CancelAddToQueue) super.setFields(fields);
        }

        @Override
        public CancelAddToQueue setKey(String key) {
            return (CancelAddToQueue) super.setKey(key);
        }

        @Override
        public CancelAddToQueue setOauthToken(String oauthToken) {
            return (CancelAddToQueue) super.setOauthToken(oauthToken);
        }

        @Override
        public CancelAddToQueue setPrettyPrint(Boolean prettyPrint) {
            return (CancelAddToQueue) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public CancelAddToQueue setQuotaUser(String quotaUser) {
            return (CancelAddToQueue) super.setQuotaUser(quotaUser);
        }

        @Override
        public CancelAddToQueue setUserIp(String userIp) {
            return (CancelAddToQueue) super.setUserIp(userIp);
        }

    }

    /**
     * Create a request for the method "finishChampions".
     *
     * This request holds the parameters needed by the champions server. After setting any optional
     * parameters, call the {@link FinishChampions#execute()} method to invoke the remote operation.
     *
     * @param uid player id
     * @return the request
     */
    public FinishChampions finishChampions(String uid) throws java.io.IOException {
        // The uid is validated inside the constructor, so a null uid throws here before initialize
        // runs.
        FinishChampions result = new FinishChampions(uid);
        initialize(result);
        return result;
    }

    @Keep
    public class FinishChampions extends ChampionsApiRequest<SimpleResponse> {

        private static final String REST_PATH = "finishChampions/{uid}";

        /**
         * Create a request for the method "finishChampions".
         *
         * @param uid player id
         */
        protected FinishChampions(String uid) {
            // The body is null because the only input, uid, travels in the path. The uid field
            // below is filled after super returns, so the template "finishChampions/{uid}" is
            // expanded from that field when the URL is built, not here.
            super(ChampionsApi.this, "POST", REST_PATH, null, SimpleResponse.class);
            // Fails fast with NullPointerException at construction, before any HTTP work, when uid
            // is null. An empty string passes this check and would leave an empty path segment.
            this.uid = Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
        }

        @Override
        public FinishChampions set(String parameterName, Object value) {
            return (FinishChampions) super.set(parameterName, value);
        }

        @Override
        public FinishChampions setAlt(String alt) {
            return (FinishChampions) super.setAlt(alt);
        }

        @Override
        public FinishChampions setFields(String fields) {
            return (FinishChampions) super.setFields(fields);
        }

        @Override
        public FinishChampions setKey(String key) {
            return (FinishChampions) super.setKey(key);
        }

        @Override
        public FinishChampions setOauthToken(String oauthToken) {
            return (FinishChampions) super.setOauthToken(oauthToken);
        }

        @Override
        public FinishChampions setPrettyPrint(Boolean prettyPrint) {
            return (FinishChampions) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public FinishChampions setQuotaUser(String quotaUser) {
            return (FinishChampions) super.setQuotaUser(quotaUser);
        }

        @Override
        public FinishChampions setUserIp(String userIp) {
            return (FinishChampions) super.setUserIp(userIp);
        }

        @Key
        private String uid;

        public String getUid() {
            return uid;
        }

        /**
         * Setting null here gets past the constructor check, so the null check only protects the
         * value given at construction.
         */
        public FinishChampions setUid(String uid) {
            this.uid = uid;
            return this;
        }

    }

    /**
     * Create a request for the method "finishChampions2".
     *
     * This request holds the parameters needed by the champions server. After setting any optional
     * parameters, call the {@link FinishChampions2#execute()} method to invoke the remote operation.
     *
     * @param uid player id
     * @return the request
     */
    public FinishChampions2 finishChampions2(String uid) throws java.io.IOException {
        // Same validation as finishChampions; a null uid throws before initialize.
        FinishChampions2 result = new FinishChampions2(uid);
        initialize(result);
        return result;
    }

    @Keep
    public class FinishChampions2 extends ChampionsApiRequest<FutChampResponse> {

        /**
         * Separate endpoint from finishChampions; the path differs only by the trailing 2.
         */
        private static final String REST_PATH = "finishChampions2/{uid}";

        /**
         * Create a request for the method "finishChampions2".
         *
         * @param uid player id
         */
        protected FinishChampions2(String uid) {
            // Same shape as FinishChampions, but the reply is parsed as FutChampResponse instead
            // of SimpleResponse. A caller switching between the two must also switch the expected
            // result type.
            super(ChampionsApi.this, "POST", REST_PATH, null, FutChampResponse.class);
            this.uid = Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
        }

        @Override
        public FinishChampions2 set(String parameterName, Object value) {
            return (FinishChampions2) super.set(parameterName, value);
        }

        @Override
        public FinishChampions2 setAlt(String alt) {
            return (FinishChampions2) super.setAlt(alt);
        }

        @Override
        public FinishChampions2 setFields(String fields) {
            return (FinishChampions2) super.setFields(fields);
        }

        @Override
        public FinishChampions2 setKey(String key) {
            return (FinishChampions2) super.setKey(key);
        }

        @Override
        public FinishChampions2 setOauthToken(String oauthToken) {
            return (FinishChampions2) super.setOauthToken(oauthToken);
        }

        @Override
        public FinishChampions2 setPrettyPrint(Boolean prettyPrint) {
            return (FinishChampions2) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public FinishChampions2 setQuotaUser(String quotaUser) {
            return (FinishChampions2) super.setQuotaUser(quotaUser);
        }

        @Override
        public FinishChampions2 setUserIp(String userIp) {
            return (FinishChampions2) super.setUserIp(userIp);
        }

        /**
         * Must keep the name "uid" to fill the {uid} placeholder.
         */
        @Key
        private String uid;

        public String getUid() {
            return uid;
        }

        public FinishChampions2 setUid(String uid) {
            this.uid = uid;
            return this;
        }

    }

    /**
     * Create a request for the method "getChampionsRank".
     *
     * This request holds the parameters needed by the champions server. After setting any optional
     * parameters, call the {@link GetChampionsRank#execute()} method to invoke the remote operation.
     *
     * @param uid player id
     * @return the request
     */
    public GetChampionsRank getChampionsRank(String uid) throws java.io.IOException {
        // A null uid throws before initialize runs.
        GetChampionsRank result = new GetChampionsRank(uid);
        initialize(result);
        return result;
    }

    @Keep
    public class GetChampionsRank extends ChampionsApiRequest<ChampionsRank> {

        /**
         * The lower-case path text must match the server route exactly; the method name is not
         * used to form the URL.
         */
        private static final String REST_PATH = "championsrank/{uid}";

        /**
         * Create a request for the method "getChampionsRank".
         *
         * @param uid player id
         */
        protected GetChampionsRank(String uid) {
            // A GET with no body. The uid in the path selects whose rank is read, and the reply is
            // parsed into ChampionsRank.
            super(ChampionsApi.this, "GET", REST_PATH, null, ChampionsRank.class);
            this.uid = Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
        }

        /**
         * Overridden with public access so callers can send a HEAD to the same URL. Only the GET
         * requests expose this; the POST requests keep the inherited access.
         */
        @Override
        public HttpResponse executeUsingHead() throws IOException {
            return super.executeUsingHead();
        }

        /**
         * Builds the HEAD request without sending it, for callers that want to inspect or change
         * it first.
         */
        @Override
        public HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
            return super.buildHttpRequestUsingHead();
        }

        @Override
        public GetChampionsRank set(String parameterName, Object value) {
            return (GetChampionsRank) super.set(parameterName, value);
        }

        @Override
        public GetChampionsRank setAlt(String alt) {
            return (GetChampionsRank) super.setAlt(alt);
        }

        @Override
        public GetChampionsRank setFields(String fields) {
            return (GetChampionsRank) super.setFields(fields);
        }

        @Override
        public GetChampionsRank setKey(String key) {
            return (GetChampionsRank) super.setKey(key);
        }

        @Override
        public GetChampionsRank setOauthToken(String oauthToken) {
            return (GetChampionsRank) super.setOauthToken(oauthToken);
        }

        @Override
        public GetChampionsRank setPrettyPrint(Boolean prettyPrint) {
            return (GetChampionsRank) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public GetChampionsRank setQuotaUser(String quotaUser) {
            return (GetChampionsRank) super.setQuotaUser(quotaUser);
        }

        @Override
        public GetChampionsRank setUserIp(String userIp) {
            return (GetChampionsRank) super.setUserIp(userIp);
        }

        @Key
        private String uid;

        public String getUid() {
            return uid;
        }

        public GetChampionsRank setUid(String uid) {
            this.uid = uid;
            return this;
        }

    }

    /**
     * Create a request for the method "getPlayerForm".
     *
     * This request holds the parameters needed by the champions server. After setting any optional
     * parameters, call the {@link GetPlayerForm#execute()} method to invoke the remote operation.
     *
     * @param uid player id
     * @return the request
     */
    public GetPlayerForm getPlayerForm(String uid) throws java.io.IOException {
        // A null uid throws before initialize runs.
        GetPlayerForm result = new GetPlayerForm(uid);
        initialize(result);
        return result;
    }

    @Keep
    public class GetPlayerForm extends ChampionsApiRequest<FormResponse> {

        /**
         * The route text differs from the method name, so renaming the method does not change the
         * URL.
         */
        private static final String REST_PATH = "formresponse/{uid}";

        /**
         * Create a request for the method "getPlayerForm".
         *
         * @param uid player id
         */
        protected GetPlayerForm(String uid) {
            super(ChampionsApi.this, "GET", REST_PATH, null, FormResponse.class);
            // Rejects null at construction; setUid can still change the value before execute.
            this.uid = Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
        }

        @Override
        public HttpResponse executeUsingHead() throws IOException {
            return super.executeUsingHead();
        }

        @Override
        public HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
            return super.buildHttpRequestUsingHead();
        }

        @Override
        public GetPlayerForm set(String parameterName, Object value) {
            return (GetPlayerForm) super.set(parameterName, value);
        }

        @Override
        public GetPlayerForm setAlt(String alt) {
            return (GetPlayerForm) super.setAlt(alt);
        }

        @Override
        public GetPlayerForm setFields(String fields) {
            return (GetPlayerForm) super.setFields(fields);
        }

        @Override
        public GetPlayerForm setKey(String key) {
            return (GetPlayerForm) super.setKey(key);
        }

        @Override
        public GetPlayerForm setOauthToken(String oauthToken) {
            return (GetPlayerForm) super.setOauthToken(oauthToken);
        }

        @Override
        public GetPlayerForm setPrettyPrint(Boolean prettyPrint) {
            return (GetPlayerForm) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public GetPlayerForm setQuotaUser(String quotaUser) {
            return (GetPlayerForm) super.setQuotaUser(quotaUser);
        }

        @Override
        public GetPlayerForm setUserIp(String userIp) {
            return (GetPlayerForm) super.setUserIp(userIp);
        }

        @Key
        private String uid;

        public String getUid() {
            return uid;
        }

        public GetPlayerForm setUid(String uid) {
            this.uid = uid;
            return this;
        }

    }

    /**
     * Create a request for the method "getTop".
     *
     * This request holds the parameters needed by the champions server. After setting any optional
     * parameters, call the {@link GetTop#execute()} method to invoke the remote operation.
     *
     * @param today whether to fetch today's ranking
     * @return the request
     */
    public GetTop getTop(Boolean today) throws java.io.IOException {
        // A null today throws before initialize runs.
        GetTop result = new GetTop(today);
        initialize(result);
        return result;
    }

    @Keep
    public class GetTop extends ChampionsApiRequest<TopResponse> {

        /**
         * The single segment is the Boolean rendered as text.
         */
        private static final String REST_PATH = "topresponse/{today}";

        /**
         * Create a request for the method "getTop".
         *
         * @param today whether to fetch today's ranking
         */
        protected GetTop(Boolean today) {
            super(ChampionsApi.this, "GET", REST_PATH, null, TopResponse.class);
            // A Boolean object is required, so null is rejected here. When the URL is built, true
            // or false becomes the text of the {today} segment, e.g. "topresponse/true".
            this.today = Preconditions.checkNotNull(today, "Required parameter today must be specified.");
        }

        @Override
        public HttpResponse executeUsingHead() throws IOException {
            return super.executeUsingHead();
        }

        @Override
        public HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
            return super.buildHttpRequestUsingHead();
        }

        @Override
        public GetTop set(String parameterName, Object value) {
            return (GetTop) super.set(parameterName, value);
        }

        @Override
        public GetTop setAlt(String alt) {
            return (GetTop) super.setAlt(alt);
        }

        @Override
        public GetTop setFields(String fields) {
            return (GetTop) super.setFields(fields);
        }

        @Override
        public GetTop setKey(String key) {
            return (GetTop) super.setKey(key);
        }

        @Override
        public GetTop setOauthToken(String oauthToken) {
            return (GetTop) super.setOauthToken(oauthToken);
        }

        @Override
        public GetTop setPrettyPrint(Boolean prettyPrint) {
            return (GetTop) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public GetTop setQuotaUser(String quotaUser) {
            return (GetTop) super.setQuotaUser(quotaUser);
        }

        @Override
        public GetTop setUserIp(String userIp) {
            return (GetTop) super.setUserIp(userIp);
        }

        /**
         * Boxed Boolean so an unset value is null rather than false. The path expansion reads this
         * field.
         */
        @Key
        private Boolean today;

        public Boolean getToday() {
            return today;
        }

        public GetTop setToday(Boolean today) {
            this.today = today;
            return this;
        }

    }

    /**
     * Create a request for the method "getTopAndRank".
     *
     * This request holds the parameters needed by the champions server. After setting any optional
     * parameters, call the {@link GetTopAndRank#execute()} method to invoke the remote operation.
     *
     * @param today whether to fetch today's ranking
     * @param uid player id
     * @return the request
     */
    public GetTopAndRank getTopAndRank(Boolean today, String uid) throws java.io.IOException {
        // A null today or uid throws before initialize runs.
        GetTopAndRank result = new GetTopAndRank(today, uid);
        initialize(result);
        return result;
    }

    @Keep
    public class GetTopAndRank extends ChampionsApiRequest<TopRankResponse> {

        /**
         * Two path segments in fixed order. For example, today=false and uid "a" give
         * "toprankresponse/false/a".
         */
        private static final String REST_PATH = "toprankresponse/{today}/{uid}";

        /**
         * Create a request for the method "getTopAndRank".
         *
         * @param today whether to fetch today's ranking
         * @param uid player id
         */
        protected GetTopAndRank(Boolean today, String uid) {
            super(ChampionsApi.this, "GET", REST_PATH, null, TopRankResponse.class);
            // Both path parameters are checked in order, today first. A null today throws before
            // uid is checked, so only the first missing value is reported.
            this.today = Preconditions.checkNotNull(today, "Required parameter today must be specified.");
            this.uid = Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
        }

        @Override
        public HttpResponse executeUsingHead() throws IOException {
            return super.executeUsingHead();
        }

        @Override
        public HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
            return super.buildHttpRequestUsingHead();
        }

        @Override
        public GetTopAndRank set(String parameterName, Object value) {
            return (GetTopAndRank) super.set(parameterName, value);
        }

        @Override
        public GetTopAndRank setAlt(String alt) {
            return (GetTopAndRank) super.setAlt(alt);
        }

        @Override
        public GetTopAndRank setFields(String fields) {
            return (GetTopAndRank) super.setFields(fields);
        }

        @Override
        public GetTopAndRank setKey(String key) {
            return (GetTopAndRank) super.setKey(key);
        }

        @Override
        public GetTopAndRank setOauthToken(String oauthToken) {
            return (GetTopAndRank) super.setOauthToken(oauthToken);
        }

        @Override
        public GetTopAndRank setPrettyPrint(Boolean prettyPrint) {
            return (GetTopAndRank) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public GetTopAndRank setQuotaUser(String quotaUser) {
            return (GetTopAndRank) super.setQuotaUser(quotaUser);
        }

        @Override
        public GetTopAndRank setUserIp(String userIp) {
            return (GetTopAndRank) super.setUserIp(userIp);
        }

        /**
         * Feeds the {today} placeholder; the name must match it.
         */
        @Key
        private Boolean today;

        public Boolean getToday() {
            return today;
        }

        public GetTopAndRank setToday(Boolean today) {
            this.today = today;
            return this;
        }

        /**
         * Feeds the {uid} placeholder; the name must match it.
         */
        @Key
        private String uid;

        public String getUid() {
            return uid;
        }

        public GetTopAndRank setUid(String uid) {
            this.uid = uid;
            return this;
        }

    }

    /**
     * Create a request for the method "sendSquad".
     *
     * This request holds the parameters needed by the champions server. After setting any optional
     * parameters, call the {@link SendSquad#execute()} method to invoke the remote operation.
     *
     * @param content the {@link SendSquadInfo}
     * @return the request
     */
    public SendSquad sendSquad(SendSquadInfo content) throws java.io.IOException {
        SendSquad result = new SendSquad(content);
        initialize(result);
        return result;
    }

    @Keep
    public class SendSquad extends ChampionsApiRequest<SimpleResponse> {

        /**
         * Fixed path; all squad input is in the body.
         */
        private static final String REST_PATH = "sendSquad";

        /**
         * Create a request for the method "sendSquad".
         *
         * @param content the {@link SendSquadInfo}
         */
        protected SendSquad(SendSquadInfo content) {
            // The squad info is sent as the POST body. There is no null check on content here,
            // unlike the uid checks in the path-based requests.
            super(ChampionsApi.this, "POST", REST_PATH, content, SimpleResponse.class);
        }

        @Override
        public SendSquad set(String parameterName, Object value) {
            return (SendSquad) super.set(parameterName, value);
        }

        @Override
        public SendSquad setAlt(String alt) {
            return (SendSquad) super.setAlt(alt);
        }

        @Override
        public SendSquad setFields(String fields) {
            return (SendSquad) super.setFields(fields);
        }

        @Override
        public SendSquad setKey(String key) {
            return (SendSquad) super.setKey(key);
        }

        @Override
        public SendSquad setOauthToken(String oauthToken) {
            return (SendSquad) super.setOauthToken(oauthToken);
        }

        @Override
        public SendSquad setPrettyPrint(Boolean prettyPrint) {
            return (SendSquad) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public SendSquad setQuotaUser(String quotaUser) {
            return (SendSquad) super.setQuotaUser(quotaUser);
        }

        @Override
        public SendSquad setUserIp(String userIp) {
            return (SendSquad) super.setUserIp(userIp);
        }

    }

    /**
     * Create a request for the method "startMatch".
     *
     * This request holds the parameters needed by the champions server. After setting any optional
     * parameters, call the {@link StartMatch#execute()} method to invoke the remote operation.
     *
     * @param content the {@link MatchPlayer}
     * @return the request
     */
    public StartMatch startMatch(MatchPlayer content) throws java.io.IOException {
        StartMatch result = new StartMatch(content);
        initialize(result);
        return result;
    }

    @Keep
    public class StartMatch extends ChampionsApiRequest<StartMatchResponse> {

        /**
         * Fixed path; all match input is in the MatchPlayer body.
         */
        private static final String REST_PATH = "startMatch";

        /**
         * Create a request for the method "startMatch".
         *
         * @param content the {@link MatchPlayer}
         */
        protected StartMatch(MatchPlayer content) {
            // The MatchPlayer is the POST body, and the reply is parsed as StartMatchResponse.
            super(ChampionsApi.this, "POST", REST_PATH, content, StartMatchResponse.class);
        }

        @Override
        public StartMatch set(String parameterName, Object value) {
            return (StartMatch) super.set(parameterName, value);
        }

        @Override
        public StartMatch setAlt(String alt) {
            return (StartMatch) super.setAlt(alt);
        }

        @Override
        public StartMatch setFields(String fields) {
            return (StartMatch) super.setFields(fields);
        }

        @Override
        public StartMatch setKey(String key) {
            return (StartMatch) super.setKey(key);
        }

        @Override
        public StartMatch setOauthToken(String oauthToken) {
            return (StartMatch) super.setOauthToken(oauthToken);
        }

        @Override
        public StartMatch setPrettyPrint(Boolean prettyPrint) {
            return (StartMatch) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public StartMatch setQuotaUser(String quotaUser) {
            return (StartMatch) super.setQuotaUser(quotaUser);
        }

        @Override
        public StartMatch setUserIp(String userIp) {
            return (StartMatch) super.setUserIp(userIp);
        }

    }

    /**
     * Create a request for the method "startTestMatch".
     *
     * This request holds the parameters needed by the champions server. After setting any optional
     * parameters, call the {@link StartTestMatch#execute()} method to invoke the remote operation.
     *
     * @param uid first player id
     * @param uid2 second player id
     * @return the request
     */
    public StartTestMatch startTestMatch(String uid, String uid2) throws java.io.IOException {
        // A null uid or uid2 throws before initialize runs.
        StartTestMatch result = new StartTestMatch(uid, uid2);
        initialize(result);
        return result;
    }

    @Keep
    public class StartTestMatch extends ChampionsApiRequest<StartTestMatchResponse> {

        /**
         * Both ids go in the path. A null for either one fails in the constructor, and swapping
         * the arguments swaps which player fills which segment.
         */
        private static final String REST_PATH = "startTestMatch/{uid}/{uid2}";

        /**
         * Create a request for the method "startTestMatch".
         *
         * @param uid first player id
         * @param uid2 second player id
         */
        protected StartTestMatch(String uid, String uid2) {
            // A POST with a null body: all input is in the path, so no JSON content is sent.
            super(ChampionsApi.this, "POST", REST_PATH, null, StartTestMatchResponse.class);
            this.uid = Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
            // uid2 is checked after uid, so a null uid is reported first.
            this.uid2 = Preconditions.checkNotNull(uid2, "Required parameter uid2 must be specified.");
        }

        @Override
        public StartTestMatch set(String parameterName, Object value) {
            return (StartTestMatch) super.set(parameterName, value);
        }

        @Override
        public StartTestMatch setAlt(String alt) {
            return (StartTestMatch) super.setAlt(alt);
        }

        @Override
        public StartTestMatch setFields(String fields) {
            return (StartTestMatch) super.setFields(fields);
        }

        @Override
        public StartTestMatch setKey(String key) {
            return (StartTestMatch) super.setKey(key);
        }

        @Override
        public StartTestMatch setOauthToken(String oauthToken) {
            return (StartTestMatch) super.setOauthToken(oauthToken);
        }

        @Override
        public StartTestMatch setPrettyPrint(Boolean prettyPrint) {
            return (StartTestMatch) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public StartTestMatch setQuotaUser(String quotaUser) {
            return (StartTestMatch) super.setQuotaUser(quotaUser);
        }

        @Override
        public StartTestMatch setUserIp(String userIp) {
            return (StartTestMatch) super.setUserIp(userIp);
        }

        /**
         * Fills the first segment of the path.
         */
        @Key
        private String uid;

        public String getUid() {
            return uid;
        }

        public StartTestMatch setUid(String uid) {
            this.uid = uid;
            return this;
        }

        /**
         * Fills the second segment; the name must match {uid2}.
         */
        @Key
        private String uid2;

        public String getUid2() {
            return uid2;
        }

        public StartTestMatch setUid2(String uid2) {
            this.uid2 = uid2;
            return this;
        }

    }

    /**
     * Create a request for the method "testMatch".
     *
     * This request holds the parameters needed by the champions server. After setting any optional
     * parameters, call the {@link TestMatch#execute()} method to invoke the remote operation.
     *
     * @param uid player id
     * @return the request
     */
    public TestMatch testMatch(String uid) throws java.io.IOException {
        // A null uid throws before initialize runs.
        TestMatch result = new TestMatch(uid);
        initialize(result);
        return result;
    }

    @Keep
    public class TestMatch extends ChampionsApiRequest<SimpleResponse> {

        /**
         * One path parameter, filled from the uid field below.
         */
        private static final String REST_PATH = "testMatch/{uid}";

        /**
         * Create a request for the method "testMatch".
         *
         * @param uid player id
         */
        protected TestMatch(String uid) {
            // A POST without a body, keyed by uid alone; the reply is parsed as SimpleResponse.
            super(ChampionsApi.this, "POST", REST_PATH, null, SimpleResponse.class);
            // Null is rejected here. Later setUid calls are not checked.
            this.uid = Preconditions.checkNotNull(uid, "Required parameter uid must be specified.");
        }

        @Override
        public TestMatch set(String parameterName, Object value) {
            return (TestMatch) super.set(parameterName, value);
        }

        @Override
        public TestMatch setAlt(String alt) {
            return (TestMatch) super.setAlt(alt);
        }

        @Override
        public TestMatch setFields(String fields) {
            return (TestMatch) super.setFields(fields);
        }

        @Override
        public TestMatch setKey(String key) {
            return (TestMatch) super.setKey(key);
        }

        @Override
        public TestMatch setOauthToken(String oauthToken) {
            return (TestMatch) super.setOauthToken(oauthToken);
        }

        @Override
        public TestMatch setPrettyPrint(Boolean prettyPrint) {
            return (TestMatch) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public TestMatch setQuotaUser(String quotaUser) {
            return (TestMatch) super.setQuotaUser(quotaUser);
        }

        @Override
        public TestMatch setUserIp(String userIp) {
            return (TestMatch) super.setUserIp(userIp);
        }

        @Key
        private String uid;

        public String getUid() {
            return uid;
        }

        public TestMatch setUid(String uid) {
            this.uid = uid;
            return this;
        }

    }

}
