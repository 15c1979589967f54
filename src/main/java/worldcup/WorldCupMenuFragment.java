/*
 * Menu screen for one cup that hands every navigation step to MenuCallbacks, which newInstance
 * wires to a NationMenuPresenter. setupViews paints buttons and background from the cup's config
 * and shows up to three top-scorer cards. It hooks the panel taps and calls bindMenu, then shows
 * four team logos from the current round's group. bindMenu runs one of two paths: with a selected
 * team it shows two flags and opens the champions screen; with none it becomes a one-time reward
 * claim. The claim reads a per-cup pending-reward flag, works out bracket card packs from the
 * cup's stage and rating, and on tap shows a result screen, sets the flag and stores the packs.
 */
package worldcup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.cards.PlayerInfo;
import app.game.BaseFragment;
import app.game.CardViews;
import app.game.GameSession;
import app.game.MainActivity;
import app.navigation.TouchFeedback;
import app.pack.PackType2;
import app.pack.SquadManager;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.solvenix.smoqgames24.seasonsobjectives.ShowRewardPresenter;
import com.solvenix.smoqgames24.ucl.CupController;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;

import app.reward.PackReward;

public class WorldCupMenuFragment extends BaseFragment {
    /**
     * Set only by newInstance; setupViews, bindMenu and every click handler call through it.
     */
    private MenuCallbacks menuCallbacks;

    private void onTrophiesClick(View view) {
        menuCallbacks.openTrophies();
    }

    public interface MenuCallbacks {
        void openRewards();

        boolean hasFlag();

        CupController getCup();

        void openBestStriker();

        void openChampions();

        List<StrikerRow> getTopPlayers();

        void openGroupStage();

        void openTrophies();

        void openKnockout();
    }

    public static Fragment newInstance(NationMenuPresenter cupController) {
        WorldCupMenuFragment worldCupMenuFragment = new WorldCupMenuFragment();
        worldCupMenuFragment.menuCallbacks = cupController;
        return worldCupMenuFragment;
    }

    private void onKnockoutClick(View view) {
        menuCallbacks.openKnockout();
    }

    private void onGroupStageClick(View view) {
        menuCallbacks.openGroupStage();
    }

    private void onRewardsClick(View view) {
        menuCallbacks.openRewards();
    }

    private void onBestStrikerClick(View view) {
        menuCallbacks.openBestStriker();
    }

    public void bindMenu(ViewGroup result, final MainActivity activity) {
        View menu_fut_champions = result.findViewById(R.id.menu_fut_champions);

        TouchFeedback.addPressEffect(menu_fut_champions);

        TextView missions2TextView = result.findViewById(R.id.menu_missions2_text_view);

        // hasFlag chooses between the flag and badge image views for both the own team and the
        // next opponent.
        ImageView flag = result.findViewById(menuCallbacks.hasFlag() ? R.id.my_flag : R.id.my_badge);
        ImageView nextOpFlag = result.findViewById(menuCallbacks.hasFlag() ? R.id.next_opponent_flag : R.id.next_opponent_badge);


        View.OnClickListener onClickListener;
        final CupController cup = menuCallbacks.getCup();
        // -1 means no team is selected, which switches this panel to the reward claim.
        if (cup.getSelectedTeam() != -1) {
            flag.setImageDrawable(cup.getCurrentFlag());
            nextOpFlag.setImageDrawable(cup.getWinnerFlag());
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuCallbacks.openChampions();
                }
            };
        } else {
            final CupPreferences misc = new CupPreferences(cup.getConfig().code, hostActivity.getApplicationContext());
            // Once the pending-reward flag is set, the label reads finished instead of claim
            // reward.
            missions2TextView.setText(misc.hasRewardPending() ? R.string.finished : R.string.claim_reward);
            flag.setVisibility(View.VISIBLE);
            flag.setBackground(cup.getCurrentFlag());
            nextOpFlag.setVisibility(View.GONE);
            result.findViewById(R.id.colon_word).setVisibility(View.GONE);

            // Stage value is taken from the first true check in order: 5 new round, 4 round over,
            // 3 group done, 2 eliminated, 1 finished, 0 otherwise. Example: a cup with both
            // isRoundOver and isGroupDone true gives 4.
            final List<PackType2> collect = ChallengeFactory.getBracketCards(cup.hasNewRound() ? 5 : cup.isRoundOver() ? 4 : cup.isGroupDone() ? 3 : cup.isEliminated() ? 2 : cup.isFinished() ? 1 : 0,
                    GroupNationModel.groupRating(cup.getConfig().nationalTeams, cup.getCurrentTeamId(), ((MainActivity) hostActivity).getAppComponent().getPlayerCollection()));

            // Packs are wrapped as PackReward items for the result screens.
            final List rewards = new ArrayList<>();
            for (int i=0;i< collect.size();i++) {
                rewards.add(new PackReward(collect.get(i)));
            }
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The claim works once per cup; after the flag is set, later taps only show a
                    // toast.
                    if (misc.hasRewardPending()) {
                        activity.showToast(hostActivity.getString(R.string.reward_already_granted));
                    } else {
                        CupInfo info = cup.getConfig();
                        // New round opens the trophy screen with 1; a round not over opens the
                        // plain reward screen; otherwise the trophy screen opens with 2.
                        if (cup.hasNewRound()) {
                            activity.replaceScreen(new TrophyPresenter(activity,1, rewards, info));
                        } else if (!cup.isRoundOver()) {
                            activity.replaceScreen(new ShowRewardPresenter(activity, rewards, ShowRewardPresenter.RewardSource.TOURNAMENT));
                        } else {
                            activity.replaceScreen(new TrophyPresenter(activity,2, rewards, info));
                        }
                        // Sets the flag before inserting the packs; the store gets the first three
                        // packs, so collect must hold at least three.
                        if (!misc.hasRewardPending()) {
                            misc.markRewardPending();
                            GameSession appComponent = activity.getAppComponent();
                            appComponent.getStore().insertFromModel(collect.get(0));
                            appComponent.getStore().insertFromModel(collect.get(1));
                            appComponent.getStore().insertFromModel(collect.get(2));
                        }
                    }
                }
            };
        }
        // One listener serves the panel, whichever path was taken above.
        menu_fut_champions.setOnClickListener(onClickListener);
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_world_cup_menu_new, container, false);
    }

    @Override
    protected void setupViews() {
        final CupController cup = menuCallbacks.getCup();

        ((ImageView) rootView.findViewById(R.id.button_background1)).setImageResource(cup.getConfig().menuButton);
        ((ImageView) rootView.findViewById(R.id.menu_tournaments_background)).setImageResource(cup.getConfig().menuButton);
        ((ImageView) rootView.findViewById(R.id.menu_drareno_background)).setImageResource(cup.getConfig().menuButton);
        ((ImageView) rootView.findViewById(R.id.champions_background)).setImageResource(cup.getConfig().menuButton);
        ((ImageView) rootView.findViewById(R.id.menu_draft_challenges_background)).setImageResource(cup.getConfig().menuButton);
        ((ImageView) rootView.findViewById(R.id.rewards_background)).setImageResource(cup.getConfig().menuButton);
        ((ImageView) rootView.findViewById(R.id.background)).setImageResource(cup.getConfig().background);

        // The game engine supplies the card data built for each top-scorer slot.
        SquadManager squadManager = ((MainActivity)hostActivity).getAppComponent().getGameEngine();
        List<StrikerRow> topPlayers = menuCallbacks.getTopPlayers();
        ViewGroup season_player1 = (ViewGroup) rootView.findViewById(R.id.season_player1);
        ViewGroup season_player2 = (ViewGroup) rootView.findViewById(R.id.season_player2);
        ViewGroup season_player3 = (ViewGroup) rootView.findViewById(R.id.season_player3);
        // The leader goes in the middle view, season_player2, the second on the left and the third
        // on the right. Empty slots show gold, silver or bronze placeholders.
        if (topPlayers.size() > 0) {
            PlayerInfo card = CardViews.createCardData(squadManager, topPlayers.get(0).card);
            CardViews.bindSbCardData(hostActivity, card, season_player2, false);
        } else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_GOLD, season_player2);
        }
        if (topPlayers.size() > 1) {
            PlayerInfo card = CardViews.createCardData(squadManager, topPlayers.get(1).card);
            CardViews.bindSbCardData(hostActivity, card, season_player1, false);
        } else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_SILVER, season_player1);
        }
        if (topPlayers.size() > 2) {
            PlayerInfo card = CardViews.createCardData(squadManager, topPlayers.get(2).card);
            CardViews.bindSbCardData(hostActivity, card, season_player3, false);
        } else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_BRONZE, season_player3);
        }

        // Each panel gets a press effect, and its tap is forwarded to the matching callback.
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.knockout_stage_panel)).setOnClickListener(v -> WorldCupMenuFragment.this.onKnockoutClick(v));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.group_stage_panel)).setOnClickListener(v -> WorldCupMenuFragment.this.onGroupStageClick(v));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_rewards)).setOnClickListener(v -> WorldCupMenuFragment.this.onRewardsClick(v));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.best_striker_panel)).setOnClickListener(v -> WorldCupMenuFragment.this.onBestStrikerClick(v));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.my_trophies_panel)).setOnClickListener(v -> WorldCupMenuFragment.this.onTrophiesClick(v));

        // Runs after the panel hooks, since it sets the listener on the separate champions panel.
        bindMenu(rootView, ((MainActivity) hostActivity));
        // Reads the group at the round-count index and needs at least four teams in it for the
        // four logos.
        List<Team> groupInfoTeams = cup.getGroupInfo(cup.getRoundCount()).getTeams();
        ((ImageView) rootView.findViewById(R.id.menu_flag1)).setImageDrawable(cup.getLogoDrawable(groupInfoTeams.get(0).id));
        ((ImageView) rootView.findViewById(R.id.menu_flag2)).setImageDrawable(cup.getLogoDrawable(groupInfoTeams.get(1).id));
        ((ImageView) rootView.findViewById(R.id.menu_flag3)).setImageDrawable(cup.getLogoDrawable(groupInfoTeams.get(2).id));
        ((ImageView) rootView.findViewById(R.id.menu_flag4)).setImageDrawable(cup.getLogoDrawable(groupInfoTeams.get(3).id));
    }
}
