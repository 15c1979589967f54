package app.bonus;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A part the pro player wears: the part's key in PlayerPartRegistry and its colours.
 */
@Keep
public class PartColors {
    public String name;
    public List<Integer> colors;

    public PartColors(String name, List<Integer> colors) {
        this.name = name;
        this.colors = colors;
    }

    /**
     * Looks the part up by key on every call.
     */
    public PartDefinition getDefinition() {
        return PlayerPartRegistry.findByKey(name);
    }
}
