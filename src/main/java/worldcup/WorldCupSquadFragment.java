/*
 * Runs the squad screen of a cup tournament and changes its behaviour with the presenter's
 * MatchStep mode. In CHOOSE_TEAM, the action button checks the squad size and opens a dialog whose
 * Start button commits substitutions and then saves the squad. In the other non-substitution
 * modes, it opens a head-to-head dialog that simulates the match with a random seed. It then hands
 * the finished result to a MatchStartPage, whose listener writes it back into the CupController.
 * In SUBSTITUTIONS, slot taps are checked against player statuses and a five-substitution limit
 * before the base class acts. All data is read through the SquadDataSource presenter, so the
 * fragment must be created through newInstance before any view or click method runs.
 */
package worldcup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.cards.CardCatalog;
import app.cards.Card;
import app.cards.PlayerRecord;

import app.selbetra.ResultCallback;

import app.draft.Lineup;
import app.draft.SbcSquadFragment;
import app.draft.SquadBenchFragment;

import app.game.GameSession;

import app.sbc.CountryPlayersRequirement;
import app.sbc.CountryPlayersRequirement2;
import app.sbc.MinChemistryRequirement;
import app.sbc.Requirement;
import app.sbc.ResourceStringProvider;

import app.util.ResourceHelper;
import app.util.StringUtils;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.solvenix.smoqgames24.match.MatchSlot;
import com.solvenix.smoqgames24.match.MatchStartPage;
import com.solvenix.smoqgames24.match.TeamPair;
import com.solvenix.smoqgames24.match.TeamState;
import com.solvenix.smoqgames24.ucl.CupController;
import com.smoqgames.belvelin24.R;

import match.MatchResult;
import match.MatchSimulator;

import match.SimulatedTeam;

import app.dialog.Dialog2;
import app.dialog.Toaster;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Squad editor for the cup. Slots 0 to 10 are the pitch and higher slots are the bench, as the >10
 * checks in onSlotClick treat them.
 */
public class WorldCupSquadFragment extends SquadBenchFragment {

    /**
     * The one bottom action button. setupViews picks its label and click handler from the mode in
     * force when the views are built.
     */
    private TextView actionButton;
    /**
     * Shows substitutions as used/5. It is assigned only when setupViews runs in SUBSTITUTIONS
     * mode, which is also the only mode in which onSlotClick writes to it.
     */
    private TextView subRatingView;

    /**
     * In SUBSTITUTIONS mode, the action button opens the comparison dialog with my=false. That
     * hides the requirement rows and buttons, so the dialog only shows ratings.
     */
    private void onRemoveClick(View v) {
        simulateMatch(false);
    }

    /**
     * CHOOSE_TEAM handler: checks the squad size and, if it is right, shows the start dialog.
     */
    private void onShowSubClick(View view) {
        startWorldCup();
    }

    /**
     * Fills one side of the comparison panel. Entries with status 4 go into the first exclusion
     * list and status 6 into the second. The lineup then gives weighted attributes with those
     * players left out. The same is done for the opposing lineup using the opposite isMe flag, so
     * each value can be coloured against its counterpart. Calling it again with the lineups
     * swapped and isMe negated fills the other side from that team's point of view.
     */
    final void bindTeamRatings(int teamId, ResourceStringProvider resourceStringProvider, Lineup mineLineup, Lineup otherLineup, ImageView flagImage, ViewGroup ratings, TextView name, boolean isMe) {
        Map<Integer, Integer> myStatuses = getSquadState().getPlayerStatuses(isMe);
        List<Integer> redCard = new ArrayList<>();
        List<Integer> injury = new ArrayList<>();
        // Statuses other than 4 and 6, such as 7, do not exclude a player from the weighted
        // figures.
        for (Integer key : myStatuses.keySet()) {
            Integer status = myStatuses.get(key);
            if (status == 4) {
                redCard.add(key);
            } else if (status == 6) {
                injury.add(key);
            }
        }
        float pac = mineLineup.getWeightedPace(redCard, injury);
        float sho = mineLineup.getWeightedShooting(redCard, injury);
        float pas = mineLineup.getWeightedPassing(redCard, injury);
        float dri = mineLineup.getWeightedDribbling(redCard, injury);
        float def = mineLineup.getWeightedDefending(redCard, injury);
        float phy = mineLineup.getWeightedChemistryStat(redCard, injury);
        int overall = mineLineup.getTeamRating();
        int chemistry = mineLineup.getClubChemistryTotal();
        // Reset both lists before collecting the opponent's exclusions. Reusing them would leave
        // this side's excluded ids in the opponent's calculation.
        redCard = new ArrayList<>();
        injury = new ArrayList<>();
        // The opposite flag is read here, so when isMe is false this picks up the user's own
        // statuses for the user's lineup passed as otherLineup.
        myStatuses = getSquadState().getPlayerStatuses(!isMe);
        for (Integer key : myStatuses.keySet()) {
            Integer status = myStatuses.get(key);
            if (status == 4) {
                redCard.add(key);
            } else if (status == 6) {
                injury.add(key);
            }
        }
        float pacOpp = otherLineup.getWeightedPace(redCard, injury);
        float shoOpp = otherLineup.getWeightedShooting(redCard, injury);
        float pasOpp = otherLineup.getWeightedPassing(redCard, injury);
        float driOpp = otherLineup.getWeightedDribbling(redCard, injury);
        float defOpp = otherLineup.getWeightedDefending(redCard, injury);
        float phyOpp = otherLineup.getWeightedChemistryStat(redCard, injury);
        int overallOpp = otherLineup.getTeamRating();
        int chemistryOpp = otherLineup.getClubChemistryTotal();

        ResourceHelper resourceHelper = new ResourceHelper(hostActivity);
        // In national-team mode this shows a flag; otherwise it shows the club's drawable. Both
        // are looked up by teamId, which the caller may pass independently of the lineup.
        flagImage.setImageDrawable(resourceHelper.getFlagOrHerbDrawable(getSquadState().isNationalTeams(), teamId));
        name.setText(getSquadState().getPlayerName(teamId));

        // Attributes always show exactly one decimal, e.g. 83.46 becomes "83.5" and 80 becomes
        // "80.0". Overall and chemistry are integers and use String.valueOf instead.
        DecimalFormat df = new DecimalFormat();

        df.setMaximumFractionDigits(1);
        df.setMinimumFractionDigits(1);

        TextView attributeValueView;

        ViewGroup container;
        // Each value view is found inside its own container and then coloured against the
        // opponent's matching figure computed above.
        container = ratings.findViewById(R.id.pac_container);
        attributeValueView = container.findViewById(R.id.pac_rating);
        attributeValueView.setText(df.format(pac));
        setRatingColor(hostActivity, pac, pacOpp, attributeValueView);
        container = ratings.findViewById(R.id.sho_container);
        attributeValueView = container.findViewById(R.id.sho_rating);
        attributeValueView.setText(df.format(sho));
        setRatingColor(hostActivity, sho, shoOpp, attributeValueView);
        container = ratings.findViewById(R.id.pas_container);
        attributeValueView = container.findViewById(R.id.pas_rating);
        attributeValueView.setText(df.format(pas));
        setRatingColor(hostActivity, pas, pasOpp, attributeValueView);
        container = ratings.findViewById(R.id.dri_container);
        attributeValueView = container.findViewById(R.id.dri_rating);
        attributeValueView.setText(df.format(dri));
        setRatingColor(hostActivity, dri, driOpp, attributeValueView);
        container = ratings.findViewById(R.id.def_container);
        attributeValueView = container.findViewById(R.id.def_rating);
        attributeValueView.setText(df.format(def));
        setRatingColor(hostActivity, def, defOpp, attributeValueView);
        container = ratings.findViewById(R.id.phy_container);
        attributeValueView = container.findViewById(R.id.phy_rating);
        attributeValueView.setText(df.format(phy));
        setRatingColor(hostActivity, phy, phyOpp, attributeValueView);
        container = ratings.findViewById(R.id.overall_container);
        attributeValueView = container.findViewById(R.id.overall_rating);
        attributeValueView.setText(String.valueOf(overall));
        // The integer overall and chemistry values widen to float for setRatingColor, so the same
        // greater, less or equal rule applies.
        setRatingColor(hostActivity, overall, overallOpp, attributeValueView);
        container = ratings.findViewById(R.id.chem_container);
        attributeValueView = container.findViewById(R.id.chem_rating);
        attributeValueView.setText(String.valueOf(chemistry));
        setRatingColor(hostActivity, chemistry, chemistryOpp, attributeValueView);
    }

    private void onPlayClicked(View view) {
        simulateMatch(true);
    }

    /**
     * Attaches the presenter. getSquadState casts it back to SquadDataSource, so this factory is
     * how the fragment gets a presenter of the right type.
     */
    public static WorldCupSquadFragment newInstance(SquadDataSource stateSup) {
        WorldCupSquadFragment fragment = new WorldCupSquadFragment();
        fragment.setPresenter(stateSup);
        return fragment;

    }

    /**
     * Builds the user's TeamState from the current squad, takes the selected opponent from the
     * CupController, then shows the head-to-head dialog. With my=true the dialog has requirement
     * rows and Start/Cancel; with my=false those are hidden.
     */
    private void simulateMatch(boolean my) {
        CupController championsLeagueSeason = getSquadState().getChampionsLeagueSeason();

        int selectedTeam = championsLeagueSeason.getSelectedIndex();

        TeamState my_team = new TeamState();
        int teamId = getSquadState().getTeamIndex();
        my_team.team = squad;
        // The rating field carries the team index with a sign: negative for national teams,
        // positive for clubs. The result listener reverses this with Math.abs; e.g. national team
        // 12 is stored as -12 and its scores are written back under 12.
        my_team.rating = getSquadState().isNationalTeams() ? -getSquadState().getTeamIndex() : getSquadState().getTeamIndex();
        my_team.name = getSquadState().getPlayerName(teamId);
        my_team.cost = 0;
        my_team.value = 0;

        // The opponent is captured once here and reused by the Start listener, so the simulated
        // away side is whichever team was selected when the dialog was built.
        TeamState team = championsLeagueSeason.getTeamState(selectedTeam);
        championsLeagueSeason.hasResult();


        ResourceStringProvider resourceStringProvider = new ResourceStringProvider(getContext());

        showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup root, Dialog2 dialog2) {
                // The same layout as startWorldCup, but here both halves are filled: the user on
                // the left, the opponent on the right.
                View contentView = layoutInflater.inflate(R.layout.dialog_wc_start, root, false);

                GridView gridView = contentView.findViewById(R.id.gridview);
                // Ratings-only view: hide the title, all seven requirement rows and the button
                // bar. Requirements are still bound below, but nothing can start a match.
                if (!my) {
                    contentView.findViewById(R.id.tournament_name).setVisibility(View.GONE);

                    contentView.findViewById(R.id.req1).setVisibility(View.GONE);
                    contentView.findViewById(R.id.req2).setVisibility(View.GONE);
                    contentView.findViewById(R.id.req3).setVisibility(View.GONE);
                    contentView.findViewById(R.id.req4).setVisibility(View.GONE);
                    contentView.findViewById(R.id.req5).setVisibility(View.GONE);
                    contentView.findViewById(R.id.req6).setVisibility(View.GONE);
                    contentView.findViewById(R.id.req7).setVisibility(View.GONE);

                    contentView.findViewById(R.id.buttons).setVisibility(View.GONE);

                }

                final List<Requirement> reqList = new ArrayList<>();

                ResourceHelper resourceHelper = new ResourceHelper(hostActivity);

                // The opponent's rating panel uses the lineup from getTeamStats, while the
                // simulation further down uses team.team from the captured TeamState.
                Lineup otherLineup = championsLeagueSeason.getTeamStats();

                // Left panel compares the user's squad with the opponent. Right panel passes the
                // same pair swapped, with isMe false, so each side's colours show where it leads.
                bindTeamRatings(championsLeagueSeason.getCurrentTeamId(), resourceStringProvider, squad, otherLineup, contentView.findViewById(R.id.tournament_image), contentView.findViewById(R.id.wc_country_attributes), contentView.findViewById(R.id.club_name), true);
                bindTeamRatings(championsLeagueSeason.getSelectedTeam(), resourceStringProvider, otherLineup, squad, contentView.findViewById(R.id.tournament_image2), contentView.findViewById(R.id.wc_country_attributes2), contentView.findViewById(R.id.club_name2), false);

                // Four requirements gate Start: MinChemistryRequirement(21), the suspension and
                // health checks backed by the controller, and a membership rule for the chosen
                // nation or club.
                reqList.add(new MinChemistryRequirement(21));
                reqList.add(new SuspensionRequirement(championsLeagueSeason));
                reqList.add(new HealthyRequirement(championsLeagueSeason));

                // A national team's short name is turned into a string resource id; a club passes
                // its title as plain text. teamId is the user's team index in both cases.
                if (getSquadState().isNationalTeams()) {
                    PlayerRecord clubData = (PlayerRecord) host.getAppComponent().getNations().getByNumber(teamId);
                    String shortName = clubData.shortName;
                    reqList.add(new CountryPlayersRequirement2(teamId, resourceHelper.getStringResourceId(shortName)));
                } else {
                    String clubName = host.getAppComponent().getClubs().getById(teamId).title;
                    reqList.add(new CountryPlayersRequirement(teamId, clubName));
                }
                // bindRequirements fills the requirement rows and returns the flag that alone
                // decides which buttons the dialog offers.
                boolean requirementsSatisfied = SbcSquadFragment.bindRequirements(
                        squad, host, reqList, contentView);
                Button noButton = contentView.findViewById(R.id.cancel_button);
                Button yesButton = contentView.findViewById(R.id.ok_button);

                // If the requirements fail, a single OK button is left, and it only closes the
                // dialog.
                if (!requirementsSatisfied) {
                    yesButton.setText(R.string.ok);

                    noButton.setVisibility(View.GONE);

                    yesButton.setOnClickListener((x) -> dismissDialog(dialog2, x));
                } else {
                    yesButton.setText(R.string.start);

                    class OnStartClickListener implements View.OnClickListener {
                        boolean pressed = false;

                        @Override
                        public void onClick(View view) {
                            dialog2.dismiss();

                            // A new seed is drawn for each start, and the same seed is passed on
                            // to MatchStartPage along with the result simulated from it.
                            long seed = host.random.nextLong();
                            GameSession gameSession = host.getAppComponent();
                            TeamPair pair = new TeamPair(my_team, team);
                            // The user's squad is always the home side and the captured opponent
                            // the away side, matching the order in TeamPair.
                            SimulatedTeam home = new SimulatedTeam(gameSession, my_team.team);
                            SimulatedTeam away = new SimulatedTeam(gameSession, team.team);
                            // The whole match is simulated before navigation, so the page receives
                            // a finished MatchResult rather than running the match itself.
                            MatchResult result = new MatchSimulator(home, away, seed, StringUtils.capitalize(my_team.name), StringUtils.capitalize(team.name), true).simulateMatch(true);
                            // The result is flagged as extra time after simulation, whatever the
                            // score.
                            result.extraTime = true;

                            String stage = championsLeagueSeason.getStageName();
                            MatchStartPage matchStartFragment = new MatchStartPage(host, pair, result, true, stage, seed);
                            matchStartFragment.setCallback(getSquadState().getMatchOptions());
                            MatchStartPage.ResultListener resultListener = new MatchStartPage.ResultListener() {
                                @Override
                                public void onResult(MatchResult result, int myPower, int theirPower) {
                                    // The controller is read again from the presenter when the
                                    // result arrives, instead of using the one captured when the
                                    // dialog opened.
                                    CupController championsLeagueSeason = getSquadState().getChampionsLeagueSeason();

                                    // The user's team index gets result.injuredPlayers and the
                                    // opponent's index gets result.injuryDays. After both, the
                                    // goals, powers and timeline are applied.
                                    championsLeagueSeason.setScores(Math.abs(pair.home.rating), result.injuredPlayers);
                                    championsLeagueSeason.setScores(Math.abs(pair.away.rating), result.injuryDays);
                                    championsLeagueSeason.applyResults(result.homeGoals, result.awayGoals, myPower, theirPower, result.timeline);
                                }
                            };
                            matchStartFragment.setResultListener(resultListener);
                            host.navigateTo(matchStartFragment);
                        }
                    }
                    yesButton.setOnClickListener(new OnStartClickListener());

                    noButton.setVisibility(View.VISIBLE);
                    // Cancel only closes the dialog; no seed is drawn and nothing is simulated.
                    noButton.setOnClickListener(new View.OnClickListener() {
                        boolean pressed = false;

                        @Override
                        public void onClick(View view) {
                            if (pressed) {
                                return;
                            }
                            dialog2.dismiss();
                        }
                    });
                }


                return contentView;
            }

            private void dismissDialog(Dialog2 dialog2, View x) {
                dialog2.dismiss();
            }
        });

    }

    /**
     * Green when this side is higher, red when lower, white on a tie. E.g. 80 against 78 is green,
     * 78 against 80 is red, and 80 against 80 is white.
     */
    public static void setRatingColor(Activity activity, float mine, float his, TextView attributeValueView) {
        attributeValueView.setTextColor(ContextCompat.getColor(activity, mine > his ? R.color.std_green : mine < his ? R.color.red : R.color.white));
    }

    @Override
    protected void showMenuButton() {
        // Menu and remove controls are offered only in CHOOSE_TEAM and PLAY_MATCH. Every other
        // mode hides both, as setupViews also does for SUBSTITUTIONS.
        if (getSquadState().getMode() == MatchStep.CHOOSE_TEAM ||
                getSquadState().getMode() == MatchStep.PLAY_MATCH) {
            super.showMenuButton();
        } else {
            menuButton.setVisibility(View.INVISIBLE);
            removeLayout.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    synchronized public void onSlotClick(int slot) {
        // Outside CHOOSE_TEAM, a tap on an empty slot with nothing selected is ignored. In
        // SUBSTITUTIONS, a second tap that pairs a pitch slot with a bench slot counts as a
        // substitution and is checked first. Every other tap goes to the base handler.
        if (getSquadState().getMode() == MatchStep.CHOOSE_TEAM || squad.hasPlayerAt(slot) || chosenIndex != -1) {

            if (getSquadState().getMode() == MatchStep.SUBSTITUTIONS) {

                // A selection already exists, so the second tap must land on an occupied slot;
                // tapping an empty slot does nothing.
                if (chosenIndex != -1) {
                    if (!squad.hasPlayerAt(slot)) {
                        return;
                    }
                    final Map<Integer, Integer> statuses;

                    int v1 = squad.getPlayerAt(chosenIndex).getId();
                    int v2 = squad.getPlayerAt(slot).getId();
                    // Only the user's statuses matter here. A status-4 player involved in a move
                    // to or from slot 10 is refused before any substitution logic.
                    statuses = getSquadState().getPlayerStatuses(true);
                    // slot 10 holds the goalkeeper, slots above 10 are the bench
                    if ((chosenIndex == 10 || slot == 10) &&
                            ((statuses.containsKey(v1) && statuses.get(v1) == 4) ||
                                    (statuses.containsKey(v2) && statuses.get(v2) == 4))) {
                        this.host.showToast(hostActivity.getString(R.string.goalkeeper_cant_red_card));
                    } else {
                        // Work out who comes on. i is the bench slot, firstId the bench player
                        // coming on, and secondId the pitch player going off. Chosen 3, tap 14
                        // gives i=14 and firstId is the player at 14. Chosen 14, tap 3 gives i=14
                        // and firstId is again the player at 14. Pitch-to-pitch or bench-to-bench
                        // leaves i at -1.
                        int i = -1;
                        int firstId = -1, secondId = -1;
                        if (chosenIndex <= 10 || slot > 10) {
                            if (chosenIndex <= 10 && slot > 10) {
                                i = slot;
                                firstId = v2;
                                secondId = v1;
                            }
                        } else {
                            i = chosenIndex;
                            firstId = v1;
                            secondId = v2;
                        }
                        if (i != -1) {
                            // The substitute id list is both the used-substitutions count and the
                            // limit: five entries stop further substitutions.
                            List<Integer> list = this.createSlotIds();
                            if (list.size() < 5) {
                                // Checks run in this order and the first match wins. They are: the
                                // incoming player is already in the substitute list, the incoming
                                // player has status 6, either player has status 4, or the incoming
                                // player has status 7.
                                if (list.contains(firstId)) {
                                    this.host.showToast(hostActivity.getString(R.string.player_cant_return));
                                } else if (statuses.containsKey(firstId) && statuses.get(firstId) == 6) {
                                    this.host.showToast(hostActivity.getString(R.string.player_injury_cant_go_pitch));
                                } else if ((statuses.containsKey(firstId) && statuses.get(firstId) == 4) || (statuses.containsKey(secondId) && statuses.get(secondId) == 4)) {
                                    this.host.showToast(hostActivity.getString(R.string.player_red_card_sub));
                                } else if (statuses.containsKey(firstId) && statuses.get(firstId) == 7) {
                                    this.host.showToast(hostActivity.getString(R.string.player_two_yellow_cant_go_pitch));
                                } else {
                                    // replace instantly
                                    getSquadState().substitutePlayer(secondId, firstId, this.squad);
                                    // The counter uses the list size read before substitutePlayer
                                    // plus one; e.g. with two used it shows 3/5.
                                    subRatingView.setText((list.size() + 1) + "/5");
                                    // The outgoing player is marked on the view, then the base
                                    // click handling runs for the tapped slot.
                                    this.squadView.addSubstitute(secondId);
                                    super.onSlotClick(slot);
                                }
                            } else {
                                this.host.showToast(hostActivity.getString(R.string.used_all_subs));
                            }
                        } else {
                            // Not a pitch/bench pair, so no substitution is counted and the base
                            // handler deals with the tap.
                            super.onSlotClick(slot);
                        }
                    }
                } else {
                    // No selection yet, so this first tap goes to the base handler.
                    super.onSlotClick(slot);
                }
            } else {
                super.onSlotClick(slot);
            }
        }
    }

    @Override
    protected void onBenchSlotSelected(int offset) {
        getSquadState().setScrollPosition(subScroll.getScrollX());
        PlayerPickerState playerStateSup = new PlayerPickerState(this.host, getSquadState().getTeamIndex(), getSquadState().isNationalTeams(), getSquadState().getGenderOption());

        if (offset < 11) {
            playerStateSup.setSearchText(squad.getSquad().positions.get(offset));
        }
        playerStateSup.setExcludedIds(squad.getPlayerIds());

        playerStateSup.setListener(new ResultCallback<Card>() {
            @Override
            public void accept(Card card) {
                if (card != null) {
                    getSquadState().onSlotsSwapped(offset, card.id);
                }
            }
        });

        this.host.navigateTo(playerStateSup);
    }

    @Override
    protected void clearSelection() {
        // Outside CHOOSE_TEAM the squad is locked, so a toast is shown instead of clearing the
        // selection.
        if (this.getSquadState().getMode() == MatchStep.CHOOSE_TEAM) {
            super.clearSelection();
        } else {
            Toaster.fromResource(this.host, R.string.cant_change_squad_wc, 0).show();
        }
    }

    @Override
    public void onPause() {
        // The screen is allowed to turn off again when leaving, before the base pause runs.
        this.host.allowScreenOff();

        super.onPause();
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The extra-filters button is always hidden on this screen.
        rootView.findViewById(R.id.additional_filters_button).setVisibility(View.GONE);
        actionButton = rootView.findViewById(R.id.action_button);

        ViewGroup attributesButton = rootView.findViewById(R.id.attributes_button);
        ImageView image = rootView.findViewById(R.id.attributes_button_image);
        attributesButton.setVisibility(View.VISIBLE);
        attributesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the alternative slot layout, swaps the button icon to match, and rebinds
                // slots 0 to 22 so every card redraws.
                boolean newValue = !WorldCupSquadFragment.this.squadView.isUseAltLayout();
                WorldCupSquadFragment.this.squadView.setUseAltLayout(newValue);
                image.setImageResource(newValue ? R.drawable.menu_icon_2_filled : R.drawable.menu_icon_2);
                for (int i = 0; i < 23; i++) {
                    WorldCupSquadFragment.this.squadView.bindSlots(i);
                }
            }
        });

        // SUBSTITUTIONS: the action button opens the stats dialog, menu and remove are hidden, and
        // the counter starts from the current substitute count, e.g. one used shows 1/5.
        if (getSquadState().getMode() == MatchStep.SUBSTITUTIONS) {
            actionButton.setVisibility(View.VISIBLE);
            menuButton.setVisibility(View.INVISIBLE);
            removeLayout.setVisibility(View.INVISIBLE);
            actionButton.setText(host.getString(R.string.menu_stats).toUpperCase());
            actionButton.setOnClickListener(this::onRemoveClick);
            final View ratings = rootView.findViewById(R.id.rating_view);
            ViewGroup subContainer = ratings.findViewById(R.id.sub_container);
            subRatingView = subContainer.findViewById(R.id.sub_rating);
            subRatingView.setText(createSlotIds().size() + "/" + 5);
            subContainer.setVisibility(View.VISIBLE);
        } else {
            // Other modes label the button PLAY. Outside CHOOSE_TEAM the button is hidden while
            // the controller reports no selected opponent (-1).
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(host.getString(R.string.play).toUpperCase());
            if (getSquadState().getMode() == MatchStep.CHOOSE_TEAM) {
                actionButton.setOnClickListener(this::onShowSubClick);
            } else {
                if (getSquadState().getChampionsLeagueSeason().getSelectedTeam() == -1) {
                    actionButton.setVisibility(View.GONE);
                } else {
                    actionButton.setOnClickListener(this::onPlayClicked);
                }
            }
        }
    }

    /**
     * Casts the presenter; this works only when it was set to a SquadDataSource, as newInstance
     * does.
     */
    public WorldCupSquadFragment.SquadDataSource getSquadState() {
        return (WorldCupSquadFragment.SquadDataSource) super.getPresenter();
    }

    /**
     * The required squad size is the number of matching cards for this team and gender, capped at
     * 23. E.g. with 30 eligible the squad needs exactly 23 players, and with 18 eligible exactly
     * 18. Any other count only shows a toast naming the required number.
     */
    public void startWorldCup() {
        int teamIndex = getSquadState().getTeamIndex();
        CardCatalog cardCollection = host.getAppComponent().getPlayerCollection();
        int countryAmount = GroupNationModel.countMatching(getSquadState().isNationalTeams(), teamIndex, cardCollection, getSquadState().getGenderOption());
        countryAmount = Math.min(countryAmount, 23);
        if (squad.countPlayers() != countryAmount) {
            Toaster.fromText(hostActivity, hostActivity.getString(R.string.players_to_start_world_cup, countryAmount), 0).show();
        } else {

            Dialog2.DialogContentFactory dialogContentFactory = new Dialog2.DialogContentFactory() {
                @Override
                public View createContent(ViewGroup root, Dialog2 dialog) {
                    // Uses the match dialog's layout with the versus marker, second country and
                    // opponent ratings hidden, so only the user's panel shows.
                    View contentView = layoutInflater.inflate(R.layout.dialog_wc_start, root, false);


                    TeamState my_team = new TeamState();
                    int teamId = getSquadState().getTeamIndex();
                    my_team.team = squad;
                    my_team.rating = getSquadState().isNationalTeams() ? -getSquadState().getTeamIndex() : getSquadState().getTeamIndex();
                    ResourceHelper resourceHelper = new ResourceHelper(host);

                    my_team.name = getSquadState().getPlayerName(teamId);
                    my_team.cost = 0;
                    my_team.value = 0;


                    ((TextView) contentView.findViewById(R.id.tournament_name)).setText(R.string.world_cup);
                    contentView.findViewById(R.id.tournament_name).setVisibility(View.GONE);
                    contentView.findViewById(R.id.vs).setVisibility(View.GONE);
                    contentView.findViewById(R.id.country2).setVisibility(View.GONE);

                    contentView.findViewById(R.id.wc_country_attributes2).setVisibility(View.GONE);

                    ResourceStringProvider resourceStringProvider = new ResourceStringProvider(getContext());
                    // The user's squad is passed as both lineups, so the colours compare it with
                    // itself: one side uses the user's statuses, the other uses the opponent-flag
                    // statuses.
                    bindTeamRatings(teamId, resourceStringProvider, squad, squad, contentView.findViewById(R.id.tournament_image), contentView.findViewById(R.id.wc_country_attributes), contentView.findViewById(R.id.club_name), true);

                    final List<Requirement> reqList = new ArrayList<>();

                    // Only chemistry and the membership rule apply here; the suspension and health
                    // checks are not part of starting.
                    reqList.add(new MinChemistryRequirement(21));


                    if (getSquadState().isNationalTeams()) {
                        PlayerRecord clubData = (PlayerRecord) host.getAppComponent().getNations().getByNumber(teamId);
                        String shortName = clubData.shortName;
                        reqList.add(new CountryPlayersRequirement2(teamId, resourceHelper.getStringResourceId(shortName)));
                    } else {
                        String clubName = host.getAppComponent().getClubs().getById(teamId).title;
                        reqList.add(new CountryPlayersRequirement(teamId, clubName));
                    }
                    boolean requirementsSatisfied = SbcSquadFragment.bindRequirements(
                            squad, host, reqList, contentView);
                    Button noButton = contentView.findViewById(R.id.cancel_button);
                    Button yesButton = contentView.findViewById(R.id.ok_button);

                    if (!requirementsSatisfied) {
                        yesButton.setText(R.string.ok);

                        noButton.setVisibility(View.GONE);

                        yesButton.setOnClickListener((x) -> dismissDialog(dialog, x));
                    } else {

                        yesButton.setText(R.string.start);
                        class OnStartClickListener implements View.OnClickListener {
                            boolean pressed = false;

                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Substitutions are committed first and the squad is saved after,
                                // in that order.
                                getSquadState().commitSubstitutions();
                                getSquadState().saveSquad();
                            }
                        }
                        yesButton.setOnClickListener(new OnStartClickListener());

                        noButton.setVisibility(View.VISIBLE);
                        noButton.setOnClickListener(new View.OnClickListener() {
                            boolean pressed = false;

                            @Override
                            public void onClick(View view) {
                                if (pressed) {
                                    return;
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                    return contentView;
                }

                private void dismissDialog(Dialog2 dialog, View x) {
                    dialog.dismiss();
                }
            };

            this.showDialog(dialogContentFactory);
        }


    }

    @Override
    protected Map<Integer, Integer> createTypeMap(List<Integer> slotIds) {
        return getSquadState().getPlayerStatuses(true);
    }

    @Override
    protected Map<Integer, Integer> createCounterMap(List<Integer> slotIds) {
        // CHOOSE_TEAM gives every slot the value 100. PLAY_MATCH reads the controller's score map
        // for the user's team index. All other modes use the presenter's status map.
        Map<Integer, Integer> counterMap;

        if (getSquadState().getMode() == MatchStep.CHOOSE_TEAM) {

            counterMap = new HashMap<>();
            for (Integer slotId : slotIds) {
                counterMap.put(slotId, 100);
            }
        } else if (getSquadState().getMode() == MatchStep.PLAY_MATCH) {
            counterMap = getSquadState().getChampionsLeagueSeason().getScoreMap(getSquadState().getTeamIndex());
        } else {
            counterMap = getSquadState().getPlayerStatusMap();
        }
        return counterMap;
    }

    @Override
    public List<Integer> createSlotIds() {
        return getSquadState().getSubstituteIds();
    }

    /**
     * Every read and change the fragment makes goes through this presenter. The mode returned by
     * getMode decides button wiring, slot-tap rules and counter contents throughout.
     */
    public interface SquadDataSource extends SquadCallbacks {
        List<Integer> getSubstituteIds();

        boolean isNationalTeams();

        MatchStep getMode();

        CupController getChampionsLeagueSeason();

        GenderOption getGenderOption();

        int getTeamIndex();

        String getPlayerName(int teamId);

        Map<Integer, Integer> getPlayerStatusMap();

        void commitSubstitutions();

        MatchSlot getMatchOptions();

        /**
         * onSlotClick passes the outgoing pitch player's id first and the incoming bench player's
         * id second, with the lineup being edited.
         */
        void substitutePlayer(int i, int id, Lineup lineup);

        /**
         * true selects the user's team and false the opponent. The values are the status codes
         * tested in this fragment: 4, 6 and 7.
         */
        Map<Integer, Integer> getPlayerStatuses(boolean isMyTeam);

        void saveSquad();
    }
}
