/*
 * Shows one of two lineups on the pitch, picked by two tab buttons, with the player's own squad
 * shown first. The host that supplies the formation name and both lineups comes only from
 * newInstance; nothing else in the fragment sets it.
 */
package drareno;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.app.SquadShieldType;

import app.draft.Lineup;
import app.game.BaseFragment;
import formation.SquadView;

/**
 * Two tabs, the player's squad and the opponent's, over one pitch.
 */
public class TeamTabsFragment extends BaseFragment {
    private TeamsHost host;

    public static TeamTabsFragment newInstance(TeamsHost host) {
        TeamTabsFragment fragment = new TeamTabsFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_team_tabs, container, false);
    }

    @Override
    protected void setupViews() {
        rootView.findViewById(R.id.my_team).setOnClickListener(v -> showTeam(true));
        rootView.findViewById(R.id.opponent_team).setOnClickListener(v -> showTeam(false));
        // Opens on the player's own squad.
        showTeam(true);
    }

    private void showTeam(boolean mine) {
        // The two selected states are always set opposite, so exactly one tab looks active.
        rootView.findViewById(R.id.my_team).setSelected(mine);
        rootView.findViewById(R.id.opponent_team).setSelected(!mine);
        // Each tab switch builds a new SquadView over the same root and reapplies all positions;
        // the slot click handler does nothing, so the pitch is view-only.
        new SquadView(hostActivity, rootView, host.getFormationName(), SquadShieldType.DRAFT_MINIGAME, false,
                host.getTeam(mine), slot -> { }, null, null, null).applyAllPositions();
    }

    public interface TeamsHost {
        String getFormationName();

        Lineup getTeam(boolean mine);
    }
}
