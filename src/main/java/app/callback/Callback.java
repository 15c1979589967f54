/*
 * Declares a generic execute that takes a Provider of some type T and returns a T.
 */
package app.callback;

public interface Callback {
    interface Provider<T> {
        T get();
    }

    <T> T execute(Provider<T> p);
}
