/*
 * Excludes any pack that can play one of the listed positions, counting its main position and
 * every alternative, and describes those positions as a slash-joined list of labels.
 */
package app.evolution;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;

import java.util.List;

import app.pack.PackOverrides;

import app.draft.Lineup;

import app.util.ResourceHelper;

public class NotPositionRequirement implements EvolutionRequirement{

    private final List<String> positions;

    /**
     * Each name must be in Lineup.POSITION_NAMES, otherwise construction throws.
     */
    public NotPositionRequirement(List<String> positions) {
        for(String str : positions) {
            if(!Lineup.POSITION_NAMES.contains(str)) {
                throw new RuntimeException("EvolutionNotPositionRequirement wrong position!");
            }
        }
        this.positions = positions;
    }

    @Override
    public boolean isSatisfiedBy(PackOverrides packOverrides) {
        // Fails on the first listed position the pack holds. An empty list excludes nothing, so
        // every pack passes.
        for(String str : positions) {
            if(packOverrides.pack.position.equals(str)
                || packOverrides.pack.altPositions.contains(str)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String describe(MainActivity mainActivity) {
        ResourceHelper resourceHelper = new ResourceHelper(mainActivity);
        String label= "";
        // Labels are joined with a slash, so two positions A and B give label(A)/label(B).
        for(int i=0; i<positions.size(); i++) {
            if(i!=0) label+="/";
            label+= resourceHelper.getPositionLabel(positions.get(i));
        }
        return mainActivity.getString(R.string.evo_pos_not, label);
    }
}
