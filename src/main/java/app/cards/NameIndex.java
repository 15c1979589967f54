/*
 * Looks up formations by name in a caller-supplied map, which it stores and exposes directly.
 */
package app.cards;

import java.util.Map;

public class NameIndex {
    private Map<String, Formation> byName;

    public NameIndex(Map<String, Formation> byName) {
        this.byName = byName;
    }

    public Formation getByName(String name) {
        return this.byName.get(name);
    }

    public Map<String, Formation> getMap() {
        return this.byName;
    }
}
