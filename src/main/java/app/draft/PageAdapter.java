/*
 * Shows a saved lineup on the pitch without drafting. setLineup stores a formation name and card
 * ids, and the nested fragment rebuilds a Lineup from them when its views are set up. Ids are
 * placed by list position, so the id at index i goes to slot i, and an id with no matching card
 * leaves its slot empty. setLineup must come before the fragment's setup, because setupViews reads
 * formationName and cardIds.
 */
package app.draft;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.app.SquadShieldType;

import java.util.ArrayList;
import java.util.List;

import app.cards.Card;
import app.game.BaseFragment;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.PlayerDataParser;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import formation.SquadView;

/**
 * A squad shown on the pitch from a formation name and card ids (the pinned TOTW squad of the
 * menu); in READ_ONLY_DRAFT mode no slot can be changed.
 */
public class PageAdapter implements NavigationPresenter {

    public enum Mode {
        READ_ONLY_DRAFT
    }

    private final MainActivity activity;
    private final Mode mode;
    private final SquadShieldType shieldType;
    private String formationName;
    private List<Integer> cardIds = new ArrayList<>();

    public PageAdapter(MainActivity activity, Mode mode, SquadShieldType shieldType) {
        this.activity = activity;
        this.mode = mode;
        this.shieldType = shieldType;
    }

    /** The manager id is not shown on this page (the menu passes 0, no manager). */
    public void setLineup(String formationName, List<Integer> cardIds, int managerId) {
        this.formationName = formationName;
        // Kept as a new list, so later changes to the caller's list leave the page unchanged.
        this.cardIds = new ArrayList<>(cardIds);
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return false;
    }

    @Override
    public Fragment createFragment() {
        SquadPageFragment fragment = new SquadPageFragment();
        // The fragment reads the page's fields directly through this package-level reference.
        fragment.page = this;
        return fragment;
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    /** The pitch with the page's cards in their slots, in slot order. */
    public static class SquadPageFragment extends BaseFragment {
        PageAdapter page;

        @Override
        public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
            return (ViewGroup) inflater.inflate(R.layout.fragment_draft, container, false);
        }

        @Override
        protected void setupViews() {
            // The layout is the draft screen's, so its done button is hidden here.
            rootView.findViewById(R.id.done_button).setVisibility(View.GONE);
            GameSession session = page.activity.getAppComponent();
            Lineup lineup = new Lineup(session.getSbs().getByName(page.formationName), false);
            // The lineup is locked only in READ_ONLY_DRAFT mode.
            lineup.setLocked(page.mode == Mode.READ_ONLY_DRAFT);
            for (int slot = 0; slot < page.cardIds.size(); slot++) {
                Card card = session.getPlayerCollection().getCard(page.cardIds.get(slot));
                if (card != null) {
                    lineup.setPlayer(slot, PlayerDataParser.toCard(card, 0, true));
                }
            }
            // The slot listener is empty, so taps on the pitch do nothing.
            SquadView squadView = new SquadView(hostActivity, rootView, page.formationName, page.shieldType, false, lineup,
                    slot -> { }, null, null, null);
            squadView.applyAllPositions();
            // Positions are applied before the refresh, the same order the draft screen uses.
            squadView.refreshAll();
        }
    }
}
