/*
 * Immutable pair of an untyped payload and its ConfigInfo, both fixed at construction.
 */
package app.games;

public final class ResultWrapper<T> {

    private final Object payload;
    private final ConfigInfo config;

    public ResultWrapper(Object payload, ConfigInfo config) {
        this.payload = payload;
        this.config = config;
    }
}
