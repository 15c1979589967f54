/*
 * Presents a free-form squad, keyed "conceptSquad", with no build requirements, a bench and a
 * filter panel. The lineup is built from the formation looked up by its current name and the
 * stored slot ids, and swaps are written to the squad store under the same key.
 */
package collection;

import androidx.fragment.app.Fragment;

import app.draft.BaseSquadPresenter;
import app.draft.Lineup;
import app.draft.LineupBuilder;
import app.game.MainActivity;
import app.sbc.SbcBuildResult;

import java.util.ArrayList;

public class ConceptSquad extends BaseSquadPresenter implements ConceptSquadFragment.ConceptSquadHost{

    public ConceptSquad(MainActivity activity)
    {
        super(activity, createSquadData());
        this.activity = activity;
    }

    /**
     * Static because it runs inside the super(...) call, before the instance exists.
     */
    private static SbcBuildResult createSquadData()
    {
        SbcBuildResult squad_data = new SbcBuildResult();
        squad_data.id = "conceptSquad";
        squad_data.requirements = new ArrayList<>();

        return squad_data;
    }

    @Override
    public Fragment createFragment() 
    {
        return ConceptSquadFragment.newInstance(this);
    }

    @Override
    public String getTeamKey()
    {
        return "conceptSquad";
    }

    @Override
    public boolean isBenchMode() 
    {
        return true;
    }

    @Override
    public Lineup buildSquad() 
    {
        return LineupBuilder.fromPlayerIds(this.config.getSbs().getByName(this.formationName), this.getSlotIds(), this.config.getGameEngine(), true);
    }

    @Override
    public boolean hasFilterPanel() 
    {
        return true;
    }

    /**
     * The indexes pass straight through to the squad store.
     */
    @Override
    public void onSlotsSwapped(int index1, int index2) 
    {
        this.squadStore.swapSlots(this.getTeamKey(), index1, index2);
    }
}
