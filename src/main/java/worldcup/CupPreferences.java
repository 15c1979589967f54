/*
 * Persists one cup's bracket progress in a SharedPreferences file named "cup_" plus the cup id, so
 * each cup keeps its own state. As a BracketListener it writes the team and score lists whenever
 * the selection changes and clears the aborted flag on reset. The load methods and has/is checks
 * read the same file back. Lists are stored as a count key followed by one int key per index, and
 * flags count only by whether their key exists.
 */
package worldcup;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class CupPreferences implements BracketListener {
    private String cupId;
    private Context context;

    public CupPreferences(String cupId, Context context) {
        this.context = context;
        this.cupId = cupId;
    }

    @Override
    public void onReset() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove("aborted");
        editor.commit();
    }

    /**
     * Returns null rather than an empty list when the count key was never written, so callers can
     * tell "nothing saved" from a saved empty list. An indexed key that is missing behind an
     * existing count reads as 0.
     */
    private List<Integer> readIntList(String countKey, String keyPrefix) {
        SharedPreferences prefs = getPreferences();

        if (prefs.contains(countKey)) {
            List<Integer> result = new ArrayList<Integer>();
            int numResults = prefs.getInt(countKey, 0);
            for (int i = 0; i < numResults; i++) {
                result.add(prefs.getInt(keyPrefix + i, 0));
            }
            return result;
        } else {
            return null;
        }
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("cup_" + cupId, Context.MODE_PRIVATE);
    }

    /**
     * Writes the count, then keys prefix0 to prefixN-1. If a shorter list is written later, the
     * older higher-index keys stay in the file, but reads stop at the stored count.
     */
    private void writeIntList(List<Integer> list, SharedPreferences.Editor editor, String countKey, String keyPrefix) {
        editor.putInt(countKey, list.size());

        for (int i = 0; i < list.size(); i++) {
            editor.putInt(keyPrefix + i, list.get(i));
        }
    }

    @Override
    public void onSelectionChanged(List<Integer> teams, List<Integer> scores, boolean aborted) {
        // Both lists go through one editor, so a single commit writes them together.
        SharedPreferences.Editor editor = getPreferences().edit();
        writeIntList(teams, editor, "scores_count", "scores_");
        writeIntList(scores, editor, "team_count", "team_");

        if (aborted) {
            editor.remove("aborted");
            editor.remove("rew");
        }
        editor.commit();
    }

    public List<Integer> loadScores() {
        return readIntList("scores_count", "scores_");
    }

    public List<Integer> loadTeams() {
        return readIntList("team_count", "team_");
    }

    public boolean hasScores() {
        SharedPreferences prefs = getPreferences();

        return prefs.contains("scores_count");
    }

    /**
     * Only the key's presence counts: setAborted stores true, but any stored value would report
     * aborted.
     */
    public boolean isAborted() {
        SharedPreferences prefs = getPreferences();

        return prefs.contains("aborted");
    }

    public boolean hasRewardPending() {
        SharedPreferences prefs = getPreferences();

        return prefs.contains("rew");
    }

    public void setAborted() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("aborted", true);
        editor.commit();
    }

    public void markRewardPending() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("rew", true);
        editor.commit();

    }
}
