/*
 * Receives one result of type T through accept.
 */
package app.selbetra;

public interface ResultCallback<T> {
    void accept(T result);
}
