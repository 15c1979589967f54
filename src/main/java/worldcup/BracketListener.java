/*
 * Receives bracket selection changes with a completeness flag, and resets.
 */
package worldcup;

import java.util.List;

public interface BracketListener {
    void onSelectionChanged(List<Integer> positions, List<Integer> playerNations, boolean complete);

    void onReset();
}
