/*
 * Builds the cup's main menu from a CupMenuActions presenter. setupViews paints the menu buttons
 * and background with the cup's configured images and fills three card slots from the ranked
 * striker list. It wires each panel to a presenter navigation callback and shows four team logos
 * from the group at the cup's round count. bindChampionPanel then decides what the central panel
 * does. While a team is selected it shows two flags and starts play. Otherwise it offers a reward
 * claim: packs are picked by the cup's outcome, shown on a trophy or reward screen, and stored
 * under a CupPreferences flag kept per cup code.
 */
package app.worldcup;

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
import worldcup.CupInfo;
import worldcup.CupPreferences;
import worldcup.StrikerRow;
import worldcup.Team;

public class CupMenuFragment extends BaseFragment {
    /**
     * Set only by newInstance; setupViews and every click handler reach the cup and navigation
     * through it, so it must be assigned before the views are built.
     */
    private CupMenuActions presenter;

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_euro_cup_menu_new, container, false);
    }

    /**
     * Contract the fragment needs from its host: read access to the cup, the ranked strikers and
     * the team mode, plus one navigation action per menu panel.
     */
    public interface CupMenuActions {
        void onRewards();
        CupController getCup();
        List<StrikerRow> getPlayers();
        void onGroupStage();
        void onTrophies();
        void onKnockoutStage();
        void onPlay();
        void onBestStriker();

        boolean isNationalTeams();
    }

    @Override
    protected void setupViews() {
        // The cup config supplies the menuButton and background drawables, so the same layout is
        // themed per cup.
        CupController cup = presenter.getCup();
        ImageView imageView2 = (ImageView) rootView.findViewById(R.id.button_background1);
        imageView2.setImageResource(cup.getConfig().menuButton);

        imageView2 = (ImageView) rootView.findViewById(R.id.menu_tournaments_background);
        imageView2.setImageResource(cup.getConfig().menuButton);

        imageView2 = (ImageView) rootView.findViewById(R.id.menu_drareno_background);
        imageView2.setImageResource(cup.getConfig().menuButton);

        imageView2 = (ImageView) rootView.findViewById(R.id.champions_background);
        imageView2.setImageResource(cup.getConfig().menuButton);

        imageView2 = (ImageView) rootView.findViewById(R.id.menu_draft_challenges_background);
        imageView2.setImageResource(cup.getConfig().menuButton);

        imageView2 = (ImageView) rootView.findViewById(R.id.rewards_background);
        imageView2.setImageResource(cup.getConfig().menuButton);

        ImageView imageView = (ImageView) rootView.findViewById(R.id.background);
        imageView.setImageResource(cup.getConfig().background);

        // createCardData needs this SquadManager to turn a ranked row's card into displayable
        // PlayerInfo.
        SquadManager gameEngine = ((MainActivity) hostActivity).getAppComponent().getGameEngine();
        List<StrikerRow> bestPlayerStats = presenter.getPlayers();
        ViewGroup seasonPlayerViews1 = (ViewGroup) rootView.findViewById(R.id.season_player1);
        ViewGroup seasonPlayerViews2 = (ViewGroup) rootView.findViewById(R.id.season_player2);
        ViewGroup seasonPlayerViews3 = (ViewGroup) rootView.findViewById(R.id.season_player3);

        // The best player goes in the middle slot, the second and third to its sides.
        if(bestPlayerStats.size() > 0) {
            PlayerInfo seasonPlayer1 = CardViews.createCardData(gameEngine, bestPlayerStats.get(0).card);
            CardViews.bindSbCardData(hostActivity, seasonPlayer1, seasonPlayerViews2, false);
        } else {
            // A missing rank gets an empty frame instead: gold for first, silver for second,
            // bronze for third. For example, with only two ranked strikers, just the right slot
            // (season_player3) is cleared as bronze.
            CardViews.clearCardViews(hostActivity, CardType.RARE_GOLD, seasonPlayerViews2);
        }
        if(bestPlayerStats.size() > 1) {
            PlayerInfo seasonPlayer2 = CardViews.createCardData(gameEngine, bestPlayerStats.get(1).card);
            CardViews.bindSbCardData(hostActivity, seasonPlayer2, seasonPlayerViews1, false);
        } else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_SILVER, seasonPlayerViews1);
        }
        if(bestPlayerStats.size() > 2) {
            PlayerInfo seasonPlayer3 = CardViews.createCardData(gameEngine, bestPlayerStats.get(2).card);
            CardViews.bindSbCardData(hostActivity, seasonPlayer3, seasonPlayerViews3, false);
        } else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_BRONZE, seasonPlayerViews3);
        }

        // The view returned by addPressEffect is the one that receives the listener, so press
        // feedback and click are chained on the same panel.
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.knockout_stage_panel))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKnockoutClick(v);
                    }
                });

        TouchFeedback.addPressEffect(rootView.findViewById(R.id.group_stage_panel))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGroupStageClick(v);
                    }
                });

        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_rewards))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRewardsClick(v);
                    }
                });

        TouchFeedback.addPressEffect(rootView.findViewById(R.id.best_striker_panel))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBestStrikerClick(v);
                    }
                });
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.my_trophies_panel))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMyTrophiesClick(v);
                    }
                });
        // The champion panel sets its own listener, which differs depending on whether a team is
        // selected.
        bindChampionPanel(rootView, (MainActivity) hostActivity);

        // Teams come from the group indexed by getRoundCount(). The four flag views read indexes 0
        // to 3, so this group must hold at least four teams, or get throws
        // IndexOutOfBoundsException.
        List<Team> teams = cup.getGroupInfo(cup.getRoundCount()).getTeams();
        ImageView imageView3 = (ImageView) rootView.findViewById(R.id.menu_flag1);
        imageView3.setImageDrawable(cup.getLogoDrawable(teams.get(0).id));

        ImageView imageView4 = (ImageView) rootView.findViewById(R.id.menu_flag2);
        imageView4.setImageDrawable(cup.getLogoDrawable(teams.get(1).id));

        ImageView imageView5 = (ImageView) rootView.findViewById(R.id.menu_flag3);
        imageView5.setImageDrawable(cup.getLogoDrawable(teams.get(2).id));

        ImageView imageView6 = (ImageView) rootView.findViewById(R.id.menu_flag4);
        imageView6.setImageDrawable(cup.getLogoDrawable(teams.get(3).id));
    }

    /**
     * The presenter is handed over directly on the new instance; use this factory rather than the
     * constructor so the field is filled.
     */
    public static Fragment newInstance(CupMenuPresenter cupMenuPresenter) {
        CupMenuFragment tmp = new CupMenuFragment();
        tmp.presenter = cupMenuPresenter;
        return tmp;
    }

    /**
     * These handlers ignore the clicked view and only forward to the matching presenter action.
     */
    private void onBestStrikerClick(View v) {
        presenter.onBestStriker();
    }

    private void onGroupStageClick(View v) {

        presenter.onGroupStage();
    }

    private void onKnockoutClick(View v) {
        presenter.onKnockoutStage();
    }

    private void onRewardsClick(View v) {
        presenter.onRewards();
    }

    private void onMyTrophiesClick(View v) {
        presenter.onTrophies();
    }

    /**
     * Binds the menu_fut_champions panel in one of two modes and installs exactly one click
     * listener on it at the end. Both branches assign a listener.
     */
    public void bindChampionPanel(ViewGroup root, MainActivity activity) {
        View panel = root.findViewById(R.id.menu_fut_champions);
        TouchFeedback.addPressEffect(panel);
        TextView title = (TextView) root.findViewById(R.id.menu_missions2_text_view);
        // National-team cups use the flag views and club cups the badge views; the unused pair is
        // left as the layout defines it.
        ImageView myView = root.findViewById(presenter.isNationalTeams() ? R.id.my_flag : R.id.my_badge);
        ImageView oppnentView = root.findViewById(presenter.isNationalTeams() ? R.id.next_opponent_flag : R.id.next_opponent_badge);

        CupController cup = presenter.getCup();
        View.OnClickListener clickListener = null;
        // Any selected team other than -1 turns the panel into a play button showing the current
        // flag against the winner flag.
        if (cup.getSelectedTeam() != -1) {

            myView.setImageDrawable(cup.getCurrentFlag());
            oppnentView.setImageDrawable(cup.getWinnerFlag());

            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onPlay();
                }
            };
        } else {
            CupInfo info = cup.getConfig();
            final CupPreferences prefs = new CupPreferences(info.code, hostActivity.getApplicationContext());
            int titleResource;
            // The title reads claim_reward until the per-cup flag is set and finished afterwards,
            // so the text reflects the state at bind time.
            if (!prefs.hasRewardPending()) {
                titleResource = R.string.claim_reward;
            } else {
                titleResource = R.string.finished;
            }
            title.setText(titleResource);

            // In reward mode only the player's own flag is shown, as a background, with the
            // opponent flag and the separator hidden.
            myView.setVisibility(View.VISIBLE);
            myView.setBackground(cup.getCurrentFlag());
            oppnentView.setVisibility(View.GONE);
            View colon = root.findViewById(R.id.colon_word);
            colon.setVisibility(View.GONE);

            // The tier is taken from the first condition that holds, in this order. For example, a
            // cup where both hasNewRound and isEliminated are true gets tier 5, not 2.
            int type;
            if (cup.hasNewRound()) {
                type = 5;
            } else if (cup.isRoundOver()) {
                type = 4;
            } else if (cup.isGroupDone()) {
                type = 3;
            } else if (cup.isEliminated()) {
                type = 2;
            } else if (cup.isFinished()) {
                type = 1;
            } else {
                type = 0;
            }
            // Packs are computed once, when the panel is bound, from the tier and the current
            // team's rating over the player's collection. The click handler reuses this list
            // rather than recomputing it.
            final List<PackType2> cards = ChallengeFactory.getAltTierCards(
                    type,
                    GroupPage.teamRating(cup.getConfig().nationalTeams, cup.getCurrentTeamId(),
                            ((MainActivity) hostActivity).getAppComponent().getPlayerCollection()));
            // Each PackType2 is wrapped as a PackReward, which is the form the trophy and reward
            // screens take.
            final List rewards = new ArrayList<>();
            for (int i = 0; i < cards.size(); i++) {
                rewards.add(new PackReward(cards.get(i)));
            }

            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is checked again on click, so tapping after the reward was stored
                    // shows a toast instead of granting again.
                    if (prefs.hasRewardPending()) {
                        activity.showToast(hostActivity.getString(R.string.reward_already_granted));
                    } else {
                        CupInfo cupInfo = cup.getConfig();
                        // The screen is chosen from the cup state at click time. hasNewRound opens
                        // TrophyPage with mode 1, isRoundOver opens it with mode 2, and any other
                        // state opens the generic reward screen tagged TOURNAMENT.
                        if (cup.hasNewRound()) {
                            activity.replaceScreen(new TrophyPage(activity, 1, rewards, cupInfo));
                        } else if (cup.isRoundOver()) {
                            activity.replaceScreen(new TrophyPage(activity, 2, rewards, cupInfo));
                        } else {
                            activity.replaceScreen(new ShowRewardPresenter(activity, rewards, ShowRewardPresenter.RewardSource.TOURNAMENT));
                        }
                        // The flag is set before the packs are inserted. The store receives the
                        // first three packs, so getAltTierCards must return at least three for the
                        // chosen tier, or get throws.
                        if (!prefs.hasRewardPending()) {
                            prefs.markRewardPending();
                            GameSession appComponent = activity.getAppComponent();
                            appComponent.getStore().insertFromModel(cards.get(0));
                            appComponent.getStore().insertFromModel(cards.get(1));
                            appComponent.getStore().insertFromModel(cards.get(2));
                        }
                    }
                }
            };
        }
        panel.setOnClickListener(clickListener);
    }
}
