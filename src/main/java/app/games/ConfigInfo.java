/*
 * Immutable holder that groups two save records, a label and save contents; each field is final
 * and is set once in the constructor.
 */
package app.games;

import app.saves.SaveContents;
import app.saves.SaveRecord;

public final class ConfigInfo {

    private final SaveRecord primary;
    private final String label;
    private final SaveRecord secondary;
    private final SaveContents extra;

    public ConfigInfo(SaveRecord primary, String label,
                      SaveRecord secondary, SaveContents extra) {
        this.primary = primary;
        this.label = label;
        this.secondary = secondary;
        this.extra = extra;
    }
}
