/*
 * Feeds the pack-opening screen from the activity's PackSession and then opens the match. The
 * constructor generates the packs once. getPack and createOpponentSource index packLists by screen
 * half (0 or 1) and then by round, while getPackImageRes indexes packs by round. After the last
 * round, finishGame clears the saved squad and replaces the screen with a PackAndPlayMatch over
 * the session's first-pack cards.
 */
package app.belvelin;

import androidx.fragment.app.Fragment;

import app.lineup.Item;

import app.cards.Card;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.PackActions;
import app.pack.CardCollection;
import app.pack.SquadManager;

import java.util.Arrays;
import java.util.List;

public class PackAndPlayPresenter implements NavigationPresenter, PackAndPlayFragment.PackAndPlayHost {

    public interface DoneCallback {
        void onDone();
    }

    private MainActivity activity;
    private GameSession deckSource;
    private PackSession session;
    private List<CardCollection> packs;
    private List<Item>[] packLists;

    public PackAndPlayPresenter(MainActivity activity) {
        this.activity = activity;
        deckSource = activity.getAppComponent();
        session = activity.shopManager;
        // Packs are generated before getPacks and getPackLists are read, so both lists come from
        // the same draw.
        session.generatePacks();
        packs = session.getPacks();
        packLists = session.getPackLists();
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public Fragment createFragment() {
        return PackAndPlayFragment.newInstance(this);
    }

    @Override
    public SquadManager getDeck() {
        return deckSource.getGameEngine();
    }

    @Override
    public Item getPack(int index, int packNumber) {
        // packNumber must be a valid index into the list for that half; the fragment passes rounds
        // 0 to 9.
        return packLists[index].get(packNumber);
    }

    @Override
    public PackActions createOpponentSource(DoneCallback callback, int index, int packNumber) {
        return new PackActions() {

            @Override
            public boolean canAfford(int cost) {
                // Cost checks always pass, the walkout shows the pack's first card, and onAction
                // is the walkout's signal that it has finished.
                return true;
            }

            @Override
            public Card getCard() {
                return packLists[index].get(packNumber).cards.get(0).card;
            }

            @Override
            public void onAction() {
                callback.onDone();
            }
        };
    }

    @Override
    public void finishGame() {
        PlayerPrefs db = deckSource.getDatabase();
        // Empties all eleven squad slots before the match screen opens.
        db.saveSquad("PACK_AND_PLAY", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        // The squad cleared above is saved under the same key PackAndPlayMatch uses as its mode
        // id, so the match opens with empty slots.
        activity.replaceScreen(new PackAndPlayMatch(activity, session.getFirstPackCards()));
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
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
    public int getPackImageRes(int i) {
        return packs.get(i).imageResId;
    }
}
