/*
 * Builds the main menu screen. createRootView inflates the layout and caches the host activity.
 * setupViews then wires each tile to a navigateTo call on that activity and fills three header
 * card slots from fixed catalog ids. The squad-builder tile only becomes clickable when
 * shouldShowDraftPrompt() is true.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import achievement.store.AchievementsPresenter;

import app.cards.CardCatalog;
import app.challenge.LevelsPage;
import app.draft.MinigamesNavigator;
import app.game.BaseFragment;
import app.game.CardViews;
import app.game.MainActivity;
import app.navigation.TouchFeedback;
import app.pack.SquadManager;

import calendar.BirthdayDataProvider;

import com.smoqgames.belvelin24.R;

import seasons.SeasonsTabPresenter;

import worldcup.CupMenuItem;

public class MainMenuFragment extends BaseFragment {

    /**
     * Host activity, cast from getActivity() in createRootView. Every click handler and setupViews
     * read it, so it must be assigned before they run.
     */
    private MainActivity mainActivity;

    private void openSeasonObjectives(View view) {
        this.mainActivity.navigateTo(new SeasonsTabPresenter(mainActivity));
    }

    /**
     * Wired to the menu_worldcup tile, but it opens a MinigamesNavigator.
     */
    private void openWorldCup(View view) {
        this.mainActivity.navigateTo(new MinigamesNavigator(mainActivity));
    }

    private void openAchievements(View view) {
        this.mainActivity.navigateTo(new AchievementsPresenter(mainActivity));
    }

    private void openBirthdays(View view) {
        this.mainActivity.navigateTo(new BirthdayDataProvider(mainActivity));
    }

    /**
     * Opens a CupMenuItem. It is attached to menu_squad_builder only when the draft prompt is
     * enabled.
     */
    private void openSquadBuilder(View view) {
        this.mainActivity.navigateTo(new CupMenuItem(mainActivity));
    }

    /**
     * Wired to menu_minigames; it opens a LevelsPage.
     */
    private void openMinigames(View view) {
        this.mainActivity.navigateTo(new LevelsPage(mainActivity));
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        mainActivity = (MainActivity) getActivity();
        return (ViewGroup) layoutInflater.inflate(R.layout.menu_4_layout, parent, false);
    }

    @Override
    protected void setupViews() {
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_worldcup)).setOnClickListener(view -> openWorldCup(view));

        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_achivements)).setOnClickListener(view -> openAchievements(view));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_birthdays)).setOnClickListener(view -> openBirthdays(view));

        // When the draft prompt is off, the squad-builder tile gets no listener and its label is
        // made INVISIBLE. That hides the label but keeps its space in the layout, unlike GONE.
        if (this.mainActivity.shouldShowDraftPrompt()) {
            TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_squad_builder)).setOnClickListener(view -> openSquadBuilder(view));
        }
        else {
            rootView.findViewById(R.id.menu_my_squad_text_view).setVisibility(View.INVISIBLE);
        }

        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_minigames)).setOnClickListener(view -> openMinigames(view));

        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_seasons_objectives2)).setOnClickListener(view -> openSeasonObjectives(view));

        // The three header slots show fixed catalog ids through the shared card binder. The game
        // engine's SquadManager is passed alongside each card.
        SquadManager squadManager = this.mainActivity.getAppComponent().getGameEngine();
        CardCatalog cardCatalog = this.mainActivity.getAppComponent().getPlayerCollection();
        CardViews.bindSbCardFromCoreCard(this.mainActivity, squadManager, cardCatalog.getCard(621472), rootView.findViewById(R.id.season_player1));
        CardViews.bindSbCardFromCoreCard(this.mainActivity, squadManager, cardCatalog.getCard(621475), rootView.findViewById(R.id.season_player2));
        CardViews.bindSbCardFromCoreCard(this.mainActivity, squadManager, cardCatalog.getCard(621471), rootView.findViewById(R.id.season_player3));


    }
}
