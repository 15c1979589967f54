/*
 * Callback that receives the set of items chosen in a selection.
 */
package app.selbetra;

import java.util.Set;

public interface SelectionListener<T> {
    void onSelected(Set<T> set);
}
