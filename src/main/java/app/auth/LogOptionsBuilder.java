/*
 * Collects the values for LogOptions. The flag starts false. The copying constructor takes the
 * flag and the session id from an existing LogOptions, so setLogSessionId can then change only the
 * id.
 */
package app.auth;

@Deprecated
public final class LogOptionsBuilder {
    protected Boolean forceSaveDialog;
    protected String logSessionId;

    public LogOptionsBuilder() {
        forceSaveDialog = Boolean.FALSE;
    }

    public LogOptionsBuilder(LogOptions options) {
        forceSaveDialog = Boolean.FALSE;
        LogOptions.getConsumerPackage(options);
        this.forceSaveDialog = LogOptions.isForceSaveDialog(options);
        this.logSessionId = LogOptions.getLogSessionId(options);
    }

    public final LogOptionsBuilder setLogSessionId(String logSessionId) {
        this.logSessionId = logSessionId;
        return this;
    }
}
