/*
 * Holds an untyped value and an enabled flag, both fixed at construction.
 */
package app.games;

public class TypedHolder<T> {

    private final Object value;
    private final boolean enabled;

    public TypedHolder(Object value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
