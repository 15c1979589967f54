/*
 * Indexes items by their string code and keeps the given list for iteration; a later item with the
 * same code replaces an earlier one.
 */
package app.cards;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CodedItemIndex<T extends CodedItem> {
    private Map<String, T> byCode = new HashMap<>();
    private List<T> items;

    public CodedItemIndex(List<T> items) {
        this.items = items;
        for (T item : items) {
            this.byCode.put(item.code, item);
        }
    }

    /**
     * The int becomes its plain decimal text, so 42 looks up "42" and will not find a code stored
     * as "042".
     */
    public T getByNumber(int code) {
        return this.getByCode(String.valueOf(code));
    }

    public T getByCode(String code) {
        return this.byCode.get(code);
    }

    public List<T> getItems() {
        return this.items;
    }
}
