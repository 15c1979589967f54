/*
 * Renders a cup's menu and reads all its data and actions through a CupMenuActions object given to
 * newInstance. setupViews themes the button and page backgrounds from the cup config, fills three
 * podium card views from the ranked striker list, and wires five panels to action methods. It then
 * calls bindCupMenu for the main cup button and finally shows the logos of four group teams.
 * bindCupMenu switches the main button between starting the next match and a one-time reward
 * claim, where a CupPreferences flag keyed by the cup code guards against granting the packs
 * twice.
 */
package tournament;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.game.BaseFragment;
import app.game.CardViews;
import app.game.GameSession;
import app.game.MainActivity;
import app.navigation.TouchFeedback;
import app.cards.PlayerInfo;
import app.pack.PackType2;
import app.pack.SquadManager;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.solvenix.smoqgames24.seasonsobjectives.ShowRewardPresenter;
import com.solvenix.smoqgames24.ucl.CupController;
import com.smoqgames.belvelin24.R;

import app.reward.PackReward;

import java.util.ArrayList;
import java.util.List;

import worldcup.CupInfo;
import worldcup.CupPreferences;
import worldcup.StrikerRow;
import worldcup.Team;
import worldcup.TrophyPresenter;

public class CupMenuFragment extends BaseFragment {
    /**
     * Assigned only in newInstance; every click handler and setupViews dereference it.
     */
    private CupMenuActions actions;

    public interface CupMenuActions {
        void openSquad();

        boolean isNationalTeams();

        CupController getCup();

        void openTournaments();

        void playMatch();

        List<StrikerRow> getSeasonPlayers();

        void openStatistics();

        void openRewards();

        void openTrophies();
    }

    /**
     * Panel handlers forward to action methods whose names differ from the panels: my trophies
     * opens rewards, knockout opens trophies, group stage opens statistics, rewards opens squad
     * and best striker opens tournaments.
     */
    private void onMyTrophiesClick(View view) {
        actions.openRewards();
    }

    public static Fragment newInstance(CupMenuActions actions) {
        CupMenuFragment cupMenuFragment = new CupMenuFragment();
        cupMenuFragment.actions = actions;
        return cupMenuFragment;
    }

    private void onKnockoutClick(View view) {
        actions.openTrophies();
    }

    private void onGroupStageClick(View view) {
        actions.openStatistics();
    }

    private void onRewardsClick(View view) {
        actions.openSquad();
    }

    private void onBestStrikerClick(View view) {
        actions.openTournaments();
    }

    public void bindCupMenu(ViewGroup viewGroup2, MainActivity mainActivity) {
        View championsMenuButton = viewGroup2.findViewById(R.id.menu_fut_champions);
        TouchFeedback.addPressEffect(championsMenuButton);
        View.OnClickListener cupClickListener;
        TextView menuTextView = (TextView) viewGroup2.findViewById(R.id.menu_missions2_text_view);
        // National-team cups use the flag views and club cups the badge views; the same choice
        // applies to the opponent image.
        ImageView imageViewMy = (ImageView) viewGroup2.findViewById(actions.isNationalTeams() ? R.id.my_flag : R.id.my_badge);
        ImageView imageViewOpponent = (ImageView) viewGroup2.findViewById(actions.isNationalTeams() ? R.id.next_opponent_flag : R.id.next_opponent_badge);
        CupController cup = actions.getCup();
        // A selected team other than -1 keeps the button in match mode: it shows the current and
        // opponent images and starts a match on tap.
        if (cup.getSelectedTeam() != -1) {
            imageViewMy.setImageDrawable(cup.getCurrentFlag());
            imageViewOpponent.setImageDrawable(cup.getWinnerFlag());
            cupClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actions.playMatch();
                }
            };
        } else {
            final CupPreferences cupPreferences = new CupPreferences(cup.getConfig().code, hostActivity.getApplicationContext());
            // The label reads claim_reward while no reward is recorded and finished once it is.
            menuTextView.setText(!cupPreferences.hasRewardPending() ? R.string.claim_reward : R.string.finished);
            // 0 and 8 are View.VISIBLE and View.GONE: only the player's own image stays, and the
            // opponent image and separator are hidden.
            imageViewMy.setVisibility(0);
            imageViewMy.setBackground(cup.getCurrentFlag());
            imageViewOpponent.setVisibility(8);
            viewGroup2.findViewById(R.id.colon_word).setVisibility(8);
            // The first true check picks the tier, in this order: new round 5, round over 4,
            // tournament over 3, group done 2, finished 1, else 0; for example, with hasNewRound
            // false and isRoundOver true the tier is 4 whatever the later checks return.
            int round = cup.hasNewRound() ? 5 : cup.isRoundOver() ? 4 : cup.isTournamentOver() ? 3 : cup.isGroupDone() ? 2 : cup.isFinished() ? 1 : 0;
            // The tier and the team's rating from the player collection choose the pack list once,
            // at bind time, so the listener below grants these same packs even if the cup state
            // changes before the tap.
            final List<PackType2> cards = ChallengeFactory.getTierCards(round, TeamSetup.teamRating(cup.getConfig().nationalTeams, cup.getCurrentTeamId(), ((MainActivity) hostActivity).getAppComponent().getPlayerCollection()));
            List rewards = new ArrayList<>();
            for (PackType2 packType : cards) {
                rewards.add(new PackReward(packType));
            }
            final MainActivity mainActivity2 = mainActivity;
            final List list = rewards;
            // On tap, an already recorded reward only shows a toast; otherwise a reward screen
            // replaces the current one and the packs are granted.
            View.OnClickListener rewardClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cupPreferences.hasRewardPending()) {
                        mainActivity2.showToast(hostActivity.getString(R.string.reward_already_granted));
                    } else {
                        CupInfo config = cup.getConfig();
                        // The screen follows the cup state: a new round gives RewardTab kind 1, a
                        // round over gives RewardTab kind 2, a tournament not yet over gives the
                        // tournament reward presenter, and a finished tournament gives
                        // TrophyPresenter kind 3.
                        if (cup.hasNewRound()) {
                            mainActivity2.replaceScreen(new RewardTab(mainActivity2, 1, list, config));
                        } else if (cup.isRoundOver()) {
                            mainActivity2.replaceScreen(new RewardTab(mainActivity2, 2, list, config));
                        } else if (!cup.isTournamentOver()) {
                            mainActivity2.replaceScreen(new ShowRewardPresenter(mainActivity2, list, ShowRewardPresenter.RewardSource.TOURNAMENT));
                        } else {
                            mainActivity2.replaceScreen(new TrophyPresenter(mainActivity2, 3, list, config));
                        }
                        // The flag is marked before the packs are stored so a later tap takes the
                        // toast branch; the store takes exactly the first three packs, so the tier
                        // list needs at least three entries.
                        if (!cupPreferences.hasRewardPending()) {
                            cupPreferences.markRewardPending();
                            GameSession appComponent = mainActivity2.getAppComponent();
                            appComponent.getStore().insertFromModel(cards.get(0));
                            appComponent.getStore().insertFromModel(cards.get(1));
                            appComponent.getStore().insertFromModel(cards.get(2));
                        }
                    }
                }
            };
            cupClickListener = rewardClickListener;
        }
        // Exactly one of the two listeners is attached, chosen by the branch above.
        championsMenuButton.setOnClickListener(cupClickListener);
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The root is returned unattached; the parent is passed only for layout parameters.
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_copa_cup_menu_new, viewGroup, false);
    }

    @Override
    protected void setupViews() {
        CupController cup = actions.getCup();

        ImageView background1 = (ImageView) rootView.findViewById(R.id.button_background1);
        // All six button backgrounds use the same config image, menuButton, while the page
        // background uses config.background.
        background1.setImageResource(cup.getConfig().menuButton);

        ImageView menuTournamentsBackground = (ImageView) rootView.findViewById(R.id.menu_tournaments_background);
        menuTournamentsBackground.setImageResource(cup.getConfig().menuButton);

        ImageView menuDrarenoBg = (ImageView) rootView.findViewById(R.id.menu_drareno_background);
        menuDrarenoBg.setImageResource(cup.getConfig().menuButton);

        ImageView championsBg = (ImageView) rootView.findViewById(R.id.champions_background);
        championsBg.setImageResource(cup.getConfig().menuButton);

        ImageView menuDraftChallengesBackground = (ImageView) rootView.findViewById(R.id.menu_draft_challenges_background);
        menuDraftChallengesBackground.setImageResource(cup.getConfig().menuButton);

        ImageView rewardBackground = (ImageView) rootView.findViewById(R.id.rewards_background);
        rewardBackground.setImageResource(cup.getConfig().menuButton);


        ImageView mainBackground = (ImageView) rootView.findViewById(R.id.background);
        mainBackground.setImageResource(cup.getConfig().background);

        // The game engine is needed to turn each striker card into displayable card data.
        SquadManager squadManager = ((MainActivity) hostActivity).getAppComponent().getGameEngine();
        List<StrikerRow> seasonStrikerRows = actions.getSeasonPlayers();

        ViewGroup gold = (ViewGroup) rootView.findViewById(R.id.season_player1);
        ViewGroup silver = (ViewGroup) rootView.findViewById(R.id.season_player2);
        ViewGroup bronze = (ViewGroup) rootView.findViewById(R.id.season_player3);


        // Rank 1 fills the season_player2 view, rank 2 season_player1 and rank 3 season_player3; a
        // missing rank clears its view with RARE_GOLD, RARE_SILVER or RARE_BRONZE styling
        // respectively, so an empty list clears all three.
        if (seasonStrikerRows.size() > 0) {
            PlayerInfo playerInfo = CardViews.createCardData(squadManager, seasonStrikerRows.get(0).card);
            CardViews.bindSbCardData(hostActivity, playerInfo, silver, false);
        } else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_GOLD, silver);
        }

        if (seasonStrikerRows.size() > 1) {

            PlayerInfo goldPlayer = CardViews.createCardData(squadManager, seasonStrikerRows.get(1).card);
            CardViews.bindSbCardData(hostActivity, goldPlayer, gold, false);
        } else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_SILVER, gold);
        }


        if (seasonStrikerRows.size() > 2) {
            PlayerInfo silverPlayer = CardViews.createCardData(squadManager, seasonStrikerRows.get(2).card);
            CardViews.bindSbCardData(hostActivity, silverPlayer, bronze, false);
        }
        else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_BRONZE, bronze);
        }

        // Each panel gets the touch press effect, and the click handler is set on the view that
        // addPressEffect returns.
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.knockout_stage_panel)).setOnClickListener((view) -> {
            this.onKnockoutClick(view);
        });
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.group_stage_panel)).setOnClickListener((view) -> {
            this.onGroupStageClick(view);
        });
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_rewards)).setOnClickListener((view) -> {
            this.onRewardsClick(view);
        });
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.best_striker_panel)).setOnClickListener((view) -> {
            this.onBestStrikerClick(view);
        });
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.my_trophies_panel)).setOnClickListener((view) -> {
            this.onMyTrophiesClick(view);
        });

        // Binds the main cup button in either match mode or reward mode.
        bindCupMenu(rootView, (MainActivity) hostActivity);


        // Teams come from the group for the current round count, which must hold at least four
        // teams for the four flag views.
        List<Team> teams = cup.getGroupInfo(cup.getRoundCount()).getTeams();

        ((ImageView) rootView.findViewById(R.id.menu_flag1)).setImageDrawable(cup.getLogoDrawable(teams.get(0).id));
        ((ImageView) rootView.findViewById(R.id.menu_flag2)).setImageDrawable(cup.getLogoDrawable(teams.get(1).id));
        ((ImageView) rootView.findViewById(R.id.menu_flag3)).setImageDrawable(cup.getLogoDrawable(teams.get(2).id));
        ((ImageView) rootView.findViewById(R.id.menu_flag4)).setImageDrawable(cup.getLogoDrawable(teams.get(3).id));


    }
}
