/*
 * Builds the online menu. Its tiles open clan, match-prediction, champions, tournament and DrareNo
 * screens or the pro-player view, and one header slot shows the engine's selected card or an
 * empty-card image. Four of these routes first check sign-in and show the sign-in dialog instead
 * when the user is signed out; the clan route has no such check. refresh() redraws the header slot
 * after setup.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.champions2.ChampionsController;
import app.game.BaseFragment;
import app.game.CardViews;
import app.game.MainActivity;
import app.navigation.TouchFeedback;
import app.pack.SquadManager;
import app.tournament.TournamentPresenter;

import com.solvenix.smoqgames24.clans.ClanStartController;
import com.solvenix.smoqgames24.matchPredictor.WhoWinPresenter;
import com.smoqgames.belvelin24.R;

import drareno.DrareNoController;

public class OnlineMenuFragment extends BaseFragment {

    private MainActivity mainActivity;

    private void onDraftChallengesClick(View view) {
        openDraftChallenges();
    }

    private void onTradeClick(View view) {
        openTrade();
    }

    private void onClansClick(View view) {
        openClans();
    }

    /**
     * Does not navigate; it calls showProPlayer on the activity.
     */
    private void onSeasonObjectivesClick(View view) {
        this.mainActivity.showProPlayer();
    }

    private void onDrareNoClick(View view) {
        openDrareNo();
    }

    private void onTournamentsClick(View view) {
        openTournaments();
    }

    /**
     * With a captain, the selected card is bound into season_player2 and the empty-card image is
     * hidden. When captainless, the container is hidden and the empty image is shown. Without the
     * draft prompt, the empty image is then hidden in either case, so a captainless squad shows
     * neither view.
     */
    private void refreshSquadSlots() {
        SquadManager squadManager = this.mainActivity.getAppComponent().getGameEngine();

        ViewGroup player2Container = rootView.findViewById(R.id.season_player2);
        ImageView emptyCard = rootView.findViewById(R.id.pro_player_empty_card);

        if (!squadManager.isCaptainless()) {
            CardViews.bindSbCardFromCoreCard(this.mainActivity, squadManager, squadManager.getSelectedCard(), rootView.findViewById(R.id.season_player2));
            player2Container.setVisibility(View.VISIBLE);
            emptyCard.setVisibility(View.GONE);
        }
        else {
            player2Container.setVisibility(View.GONE);
            emptyCard.setVisibility(View.VISIBLE);
        }

        if (!this.mainActivity.shouldShowDraftPrompt()) {
            rootView.findViewById(R.id.pro_player_empty_card).setVisibility(View.GONE);
        }
    }

    private void openClans() {
        this.mainActivity.navigateTo(new ClanStartController(this.mainActivity));
    }

    /**
     * Returns right after showing the sign-in dialog when the user is signed out, so the screen
     * only opens for a signed-in user. openDraftChallenges, openTournaments and openTrade follow
     * the same pattern.
     */
    private void openDrareNo() {
        if (!this.mainActivity.isSignedIn()) {
            this.mainActivity.showSignInDialog();
            return;
        }

        this.mainActivity.navigateTo(new DrareNoController(this.mainActivity));
    }

    private void openDraftChallenges() {
        if (!this.mainActivity.isSignedIn()) {
            this.mainActivity.showSignInDialog();
            return;
        }

        this.mainActivity.navigateTo(new ChampionsController(this.mainActivity));
    }

    private void openTournaments() {
        if (!this.mainActivity.isSignedIn()) {
            this.mainActivity.showSignInDialog();
            return;
        }

        this.mainActivity.navigateTo(new TournamentPresenter(this.mainActivity));
    }

    /**
     * Wired to menu_trade, but it opens a WhoWinPresenter.
     */
    private void openTrade() {
        if (!mainActivity.isSignedIn()) {
            mainActivity.showSignInDialog();
            return;
        }

        mainActivity.navigateTo(new WhoWinPresenter(mainActivity));
    }

    /**
     * Public entry that reruns refreshSquadSlots. It reads rootView, so setupViews must have run
     * first.
     */
    public void refresh() {
        refreshSquadSlots();
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        mainActivity = (MainActivity) getActivity();
        return (ViewGroup) layoutInflater.inflate(R.layout.online_menu_layout, parent, false);
    }

    @Override
    protected void setupViews() {
        // Without the draft prompt, the draft image is removed, and the champions tile below gets
        // no click listener either.
        if (!mainActivity.shouldShowDraftPrompt()) {
            rootView.findViewById(R.id.draft_master_menu_image).setVisibility(View.GONE);
        }


        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_draft_challenges)).setOnClickListener(view -> onDraftChallengesClick(view));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_trade)).setOnClickListener(view -> onTradeClick(view));
        if (this.mainActivity.shouldShowDraftPrompt()) {
            TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_fut_champions)).setOnClickListener(view -> onClansClick(view));
        }
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_seasons_objectives2)).setOnClickListener(view -> onSeasonObjectivesClick(view));

        TouchFeedback.addPressEffect(this.rootView.findViewById(R.id.menu_drareno)).setOnClickListener(
                view -> onDrareNoClick(view));

        TouchFeedback.addPressEffect(this.rootView.findViewById(R.id.menu_tournaments)).setOnClickListener(
                view -> onTournamentsClick(view));

        // Initial fill of the header slot.
        refreshSquadSlots();
    }


}
