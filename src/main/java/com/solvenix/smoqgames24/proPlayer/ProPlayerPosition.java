/*
 * Groups position codes into four roles numbered 0 to 3, each with its list of codes, and maps a
 * stored number back to its role.
 */
package com.solvenix.smoqgames24.proPlayer;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.List;

@Keep
public enum ProPlayerPosition {
    GOALKEEPER(Arrays.asList(new String[]{"GK"}), 0),
    DEFENDER(Arrays.asList(new String[]{"CB", "LB", "RB"}), 1),
    MIDFIELD(Arrays.asList(new String[]{"CM", "CAM", "CDM", "LM", "RM", "LWB", "RWB"}), 2),
    STRIKER(Arrays.asList(new String[]{"ST", "CF", "RW", "LW"}), 3);

    private List<String> positions;
    public int id;

    private ProPlayerPosition(List<String> positions, int id) {
        this.id = id;
        this.positions = positions;
    }

    /**
     * Scans values() for a matching id. Any unmatched number, e.g. 7 or -1, falls back to
     * GOALKEEPER rather than returning null.
     */
    public static ProPlayerPosition getPositionFromNum(int num) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].id == num) {
                return values()[i];
            }
        }
        return GOALKEEPER;
    }

    /**
     * The list comes from Arrays.asList, so it is fixed-size: add or remove throws
     * UnsupportedOperationException.
     */
    public List<String> getPositions() {
        return this.positions;
    }
}
