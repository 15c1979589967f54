package app.market;

/**
 * Picks an item of type T and reports its integer id.
 */
public interface CardSelector<T> {
    public void select(T card);
    public int getId(T item);
}
