/*
 * Shows the squad screen of a cup run and gates each action by the phase the host reports:
 * choosing the team, playing a match, or making substitutions. The host supplies per-player status
 * maps, the substitute list, the team identity and the competition controller. This fragment reads
 * them to mark slots, check swaps and build the pre-match dialogs. Starting the cup needs a squad
 * of the right size and passing requirements, then calls the host's startMatch and commitLineup.
 * Playing a match compares both teams' weighted stats, simulates with one random seed and hands
 * the result back to the competition through a listener on the match page.
 */
package app.worldcup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.selbetra.ResultCallback;
import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.PlayerRecord;
import app.draft.Lineup;
import app.draft.SbcSquadFragment;
import app.draft.SquadBenchFragment;
import app.game.GameSession;
import app.sbc.CountryPlayersRequirement;
import app.sbc.MinChemistryRequirement;
import app.sbc.CountryPlayersRequirement2;
import app.sbc.Requirement;
import app.sbc.ResourceStringProvider;
import match.SimulatedTeam;
import app.dialog.Dialog2;
import app.dialog.Toaster;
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

import worldcup.HealthyRequirement;
import worldcup.MatchStep;
import worldcup.SuspensionRequirement;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends the generic squad and bench screen. While the team is being chosen, most overrides defer
 * to the base class; once the cup is under way they restrict or replace its behaviour.
 */
public class WorldCupLineupFragment extends SquadBenchFragment {
    /**
     * Main action button. setupViews picks its label and click target from the phase: the stats
     * dialog, starting the cup, or playing a match.
     */
    private TextView actionButton;
    /**
     * Substitution counter such as 2/5. It is assigned only when setupViews runs in the
     * SUBSTITUTIONS phase, which is also the only phase in which onSlotClick writes to it.
     */
    private TextView subCountView;

    /**
     * Fills one team panel of the dialog with a flag, a name and eight figures for current,
     * colouring each against the same figure of other. z picks the status map used for current and
     * !z the one used for other, so callers must pass the z that matches whose lineup current is.
     */
    final void bindTeamRatings(int teamId, ResourceStringProvider resourceStringProvider, Lineup current, Lineup other, ImageView view, ViewGroup viewGroup, TextView textView, boolean z) {
        // players marked 4 (sent off) and 6 (injured) are passed separately to the rating calculations
        Map<Integer, Integer> ratingMap = getWorldCupHost().getRatingMap(z);
        // Ids with status 4 go to the first list and ids with status 6 to the second. Other
        // statuses, and players missing from the map, end up in neither list.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Integer num : ratingMap.keySet()) {
            int intValue = ratingMap.get(num).intValue();
            if (intValue == 4) {
                arrayList.add(num);
            } else if (intValue == 6) {
                arrayList2.add(num);
            }
        }
        // The sixth figure, shown in the phy field, comes from getWeightedChemistryStat. Overall
        // rating and chemistry are whole numbers and do not use the status lists.
        float paceRating = current.getWeightedPace(arrayList, arrayList2);
        float shootingRating = current.getWeightedShooting(arrayList, arrayList2);
        float passingRating = current.getWeightedPassing(arrayList, arrayList2);
        float dribblingRating = current.getWeightedDribbling(arrayList, arrayList2);
        float defendingRating = current.getWeightedDefending(arrayList, arrayList2);
        float physicalRating = current.getWeightedChemistryStat(arrayList, arrayList2);
        int teamRating = current.getTeamRating();
        int clubChemistryTotal = current.getClubChemistryTotal();
        // The other lineup's figures are computed the same way from the opposite map, but only to
        // decide the colour of each of current's figures.
        Map<Integer, Integer> ratingMap2 = getWorldCupHost().getRatingMap(!z);
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        for (Integer num2 : ratingMap2.keySet()) {
            int intValue2 = ratingMap2.get(num2).intValue();
            if (intValue2 == 4) {
                arrayList3.add(num2);
            } else if (intValue2 == 6) {
                arrayList4.add(num2);
            }
        }
        float paceRating2 = other.getWeightedPace(arrayList3, arrayList4);
        float shootingRating2 = other.getWeightedShooting(arrayList3, arrayList4);
        float passingRating2 = other.getWeightedPassing(arrayList3, arrayList4);
        float dribblingRating2 = other.getWeightedDribbling(arrayList3, arrayList4);
        float defendingRating2 = other.getWeightedDefending(arrayList3, arrayList4);
        float physicalRating2 = other.getWeightedChemistryStat(arrayList3, arrayList4);
        int teamRating2 = other.getTeamRating();
        int clubChemistryTotal2 = other.getClubChemistryTotal();
        // isNationalTeams decides between flag and crest. The name comes from the host, so teamId
        // must be one the host can resolve.
        view.setImageDrawable(new ResourceHelper(this.hostActivity).getFlagOrHerbDrawable(getWorldCupHost().isNationalTeams(), teamId));
        textView.setText(getWorldCupHost().getPlayerName(teamId));
        // Always exactly one fraction digit, so 72 shows as 72.0 and 72.46 as 72.5.
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(1);
        decimalFormat.setMinimumFractionDigits(1);
        // Lookups are scoped to viewGroup, so the same ids resolve inside whichever team panel was
        // passed in.
        TextView textView2 = (TextView) ((ViewGroup) viewGroup.findViewById(R.id.pac_container)).findViewById(R.id.pac_rating);
        textView2.setText(decimalFormat.format(paceRating));
        setRatingColor(this.hostActivity, paceRating, paceRating2, textView2);
        TextView textView3 = (TextView) ((ViewGroup) viewGroup.findViewById(R.id.sho_container)).findViewById(R.id.sho_rating);
        textView3.setText(decimalFormat.format(shootingRating));
        setRatingColor(this.hostActivity, shootingRating, shootingRating2, textView3);
        TextView textView4 = (TextView) ((ViewGroup) viewGroup.findViewById(R.id.pas_container)).findViewById(R.id.pas_rating);
        textView4.setText(decimalFormat.format(passingRating));
        setRatingColor(this.hostActivity, passingRating, passingRating2, textView4);
        TextView textView5 = (TextView) ((ViewGroup) viewGroup.findViewById(R.id.dri_container)).findViewById(R.id.dri_rating);
        textView5.setText(decimalFormat.format(dribblingRating));
        setRatingColor(this.hostActivity, dribblingRating, dribblingRating2, textView5);
        TextView textView6 = (TextView) ((ViewGroup) viewGroup.findViewById(R.id.def_container)).findViewById(R.id.def_rating);
        textView6.setText(decimalFormat.format(defendingRating));
        setRatingColor(this.hostActivity, defendingRating, defendingRating2, textView6);
        TextView textView7 = (TextView) ((ViewGroup) viewGroup.findViewById(R.id.phy_container)).findViewById(R.id.phy_rating);
        textView7.setText(decimalFormat.format(physicalRating));
        setRatingColor(this.hostActivity, physicalRating, physicalRating2, textView7);
        TextView textView8 = (TextView) ((ViewGroup) viewGroup.findViewById(R.id.overall_container)).findViewById(R.id.overall_rating);
        textView8.setText(String.valueOf(teamRating));
        // The int figures widen to float for setRatingColor, so an overall of 84 against 82 turns
        // green and 82 against 84 turns red.
        setRatingColor(this.hostActivity, teamRating, teamRating2, textView8);
        TextView textView9 = (TextView) ((ViewGroup) viewGroup.findViewById(R.id.chem_container)).findViewById(R.id.chem_rating);
        textView9.setText(String.valueOf(clubChemistryTotal));
        setRatingColor(this.hostActivity, clubChemistryTotal, clubChemistryTotal2, textView9);
    }

    /**
     * getWorldCupHost casts the presenter to WorldCupHost, so instances should come from here,
     * where the presenter is set to one.
     */
    public static WorldCupLineupFragment newInstance(WorldCupHost worldCupHost) {
        WorldCupLineupFragment worldCupLineupFragment = new WorldCupLineupFragment();
        worldCupLineupFragment.setPresenter(worldCupHost);
        return worldCupLineupFragment;
    }

    /**
     * Play-match target: opens the full dialog with requirement rows and Start and Cancel buttons.
     */
    private void onPlayMatchClick(View view) {
        showMatchDialog(true);
    }

    /**
     * Stats target in the SUBSTITUTIONS phase. Opens the same dialog with the title, requirement
     * rows and button bar hidden, leaving only the side-by-side stat comparison.
     */
    private void onRemoveClick(View view) {
        showMatchDialog(false);
    }

    /**
     * Start target while the team is being chosen; the squad-size check and the dialog live in
     * startWorldCup.
     */
    private void onShowSubClick(View view) {
        startWorldCup();
    }

    /**
     * Builds the pre-match dialog against the team at the controller's selected index. When
     * starter is false the requirement rows and buttons are hidden, so the dialog acts as a stats
     * view only.
     */
    private void showMatchDialog(final boolean starter) {
        final CupController cupController = getWorldCupHost().getCompetition();
        int selectedIndex = cupController.getSelectedIndex();
        final TeamState ownTeam = new TeamState();
        // The same teamId names the own panel and picks which nation or club rule is added below.
        final int teamId = getWorldCupHost().getTeamId();
        ownTeam.team = this.squad;
        // rating carries the team id, negated for national teams. The result listener recovers it
        // with Math.abs, so national team 12 is stored as -12 and read back as 12.
        ownTeam.rating = getWorldCupHost().isNationalTeams() ? -getWorldCupHost().getTeamId() : getWorldCupHost().getTeamId();
        ownTeam.name = getWorldCupHost().getPlayerName(teamId);
        ownTeam.cost = 0;
        ownTeam.value = 0;
        // The opponent state is fetched once, before the dialog opens, and captured by the Start
        // handler.
        final TeamState opponentTeam = cupController.getTeamState(selectedIndex);
        // hasResult runs when the dialog is built, before the user confirms or cancels.
        cupController.hasResult();
        final ResourceStringProvider resourceStringProvider = new ResourceStringProvider(getContext());
        showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup viewGroup, final Dialog2 dialogFragment) {
                // Both this dialog and the one in startWorldCup inflate dialog_wc_start; each
                // hides different parts of it.
                final View inflate = WorldCupLineupFragment.this.layoutInflater.inflate(R.layout.dialog_wc_start, viewGroup, false);
                GridView gridView = (GridView) inflate.findViewById(R.id.gridview);
                // Hides the title, all seven requirement rows and the button bar for the
                // stats-only view.
                if (!starter) {
                    inflate.findViewById(R.id.tournament_name).setVisibility(8);
                    inflate.findViewById(R.id.req1).setVisibility(8);
                    inflate.findViewById(R.id.req2).setVisibility(8);
                    inflate.findViewById(R.id.req3).setVisibility(8);
                    inflate.findViewById(R.id.req4).setVisibility(8);
                    inflate.findViewById(R.id.req5).setVisibility(8);
                    inflate.findViewById(R.id.req6).setVisibility(8);
                    inflate.findViewById(R.id.req7).setVisibility(8);
                    inflate.findViewById(R.id.buttons).setVisibility(8);
                }
                List<Requirement> arrayList = new ArrayList<>();
                ResourceHelper resourceHelper = new ResourceHelper(WorldCupLineupFragment.this.hostActivity);
                Lineup teamStats = cupController.getTeamStats();
                // Left panel: the own squad is current, uses the home status map (true) and is
                // compared with the opponent lineup from getTeamStats.
                WorldCupLineupFragment.this.bindTeamRatings(cupController.getCurrentTeamId(), resourceStringProvider, WorldCupLineupFragment.this.squad, teamStats, (ImageView) inflate.findViewById(R.id.tournament_image), (ViewGroup) inflate.findViewById(R.id.wc_country_attributes), (TextView) inflate.findViewById(R.id.club_name), true);
                // Right panel: the roles swap, so the opponent is coloured against the own squad
                // and uses the other status map (false).
                WorldCupLineupFragment.this.bindTeamRatings(
                                cupController.getSelectedTeam(),
                                resourceStringProvider,
                                teamStats,
                                WorldCupLineupFragment.this.squad,
                                (ImageView) inflate.findViewById(R.id.tournament_image2),
                                (ViewGroup) inflate.findViewById(R.id.wc_country_attributes2),
                                (TextView) inflate.findViewById(R.id.club_name2),
                                false
                        );
                // Match requirements are chemistry of at least 21, the suspension and health
                // checks built from the controller, and one nation or club rule chosen by
                // isNationalTeams. startWorldCup uses the same list without the two controller
                // checks.
                arrayList.add(new MinChemistryRequirement(21));
                arrayList.add(new SuspensionRequirement(cupController));
                arrayList.add(new HealthyRequirement(cupController));
                if (WorldCupLineupFragment.this.getWorldCupHost().isNationalTeams()) {
                    // National teams look up a short name in the nations table and pass its string
                    // resource id; clubs pass the club title directly.
                    String str = ((PlayerRecord) WorldCupLineupFragment.this.host.getAppComponent().getNations().getByNumber(teamId)).shortName;
                    arrayList.add(new CountryPlayersRequirement2(teamId, resourceHelper.getStringResourceId(str)));
                } else {
                    String clubName = WorldCupLineupFragment.this.host.getAppComponent().getClubs().getById(teamId).title;
                    arrayList.add(new CountryPlayersRequirement(teamId, clubName));
                }
                // bindRequirements fills the requirement rows from the squad. Its boolean chooses
                // the path: false leaves only an OK button that closes the dialog, true offers
                // Start and Cancel.
                boolean bindRequirements = SbcSquadFragment.bindRequirements(WorldCupLineupFragment.this.squad, WorldCupLineupFragment.this.host, arrayList, inflate);
                Button button = (Button) inflate.findViewById(R.id.cancel_button);
                Button button2 = (Button) inflate.findViewById(R.id.ok_button);
                if (!bindRequirements) {
                    button2.setText(R.string.ok);
                    button.setVisibility(8);
                    button2.setOnClickListener(view -> dismissDialog(dialogFragment, view));
                } else {
                    button2.setText(R.string.start);
                    button2.setOnClickListener(new View.OnClickListener() {
                        boolean started = false;

                        @Override
                        public void onClick(View view) {
                            // The dialog closes first, so it is gone before the simulation runs
                            // and the match page opens.
                            dialogFragment.dismiss();
                            // One seed is passed to both the simulator and the match page, so both
                            // receive the same value.
                            long seed = WorldCupLineupFragment.this.host.random.nextLong();
                            GameSession appComponent = WorldCupLineupFragment.this.host.getAppComponent();
                            final TeamPair teamPair = new TeamPair(ownTeam, opponentTeam);
                            SimulatedTeam homeTeam = new SimulatedTeam(appComponent, ownTeam.team);
                            SimulatedTeam awayTeam = new SimulatedTeam(appComponent, opponentTeam.team);
                            // Names are capitalized only for the simulator; TeamPair keeps the
                            // TeamState objects that the result listener reads.
                            MatchResult simulateMatch = new MatchSimulator(homeTeam, awayTeam, seed, StringUtils.capitalize(ownTeam.name), StringUtils.capitalize(opponentTeam.name), true).simulateMatch(true);
                            // extraTime is set on the result after the simulation, before the
                            // result reaches the match page.
                            simulateMatch.extraTime = true;
                            String str2 = cupController.getStageName();
                            MatchStartPage matchStartPage = new MatchStartPage(
                                    WorldCupLineupFragment.this.host,
                                    teamPair,
                                    simulateMatch, true,
                                    str2,
                                    seed);
                            matchStartPage.setCallback(WorldCupLineupFragment.this.getWorldCupHost().getMatchOptions());
                            // When the page reports back, the listener reads the competition from
                            // the host again instead of using the captured controller. It then
                            // records both sides' outcomes and applies the score.
                            matchStartPage.setResultListener(new MatchStartPage.ResultListener() {
                                @Override
                                public void onResult(MatchResult matchResult, int i, int i2) {
                                    CupController competition = WorldCupLineupFragment.this.getWorldCupHost().getCompetition();
                                    // setScores takes each team id recovered with Math.abs: the
                                    // home side gets the result's injuredPlayers and the away side
                                    // its injuryDays.
                                    competition.setScores(Math.abs(teamPair.home.rating), matchResult.injuredPlayers);
                                    competition.setScores(Math.abs(teamPair.away.rating), matchResult.injuryDays);
                                    // applyResults receives the simulated goals, the two ints
                                    // reported by the page and the event timeline.
                                    competition.applyResults(matchResult.homeGoals, matchResult.awayGoals, i, i2, matchResult.timeline);
                                }
                            });
                            // Navigation happens after the callback and listener are attached, so
                            // the page has both when it is shown.
                            WorldCupLineupFragment.this.host.navigateTo(matchStartPage);
                        }
                    });
                    // Cancel is visible only on the Start path and closes the dialog with no other
                    // effect.
                    button.setVisibility(0);
                    button.setOnClickListener(new View.OnClickListener() {
                        boolean dismissed = false;

                        @Override
                        public void onClick(View view) {
                            if (this.dismissed) {
                                return;
                            }
                            dialogFragment.dismiss();
                        }
                    });
                }
                return inflate;
            }

            // Target of the OK-only path when the requirements are not met.
            private static void dismissDialog(Dialog2 dialog, View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Green when f is higher, red when lower, white when equal. A squad compared with itself
     * therefore shows every figure in white.
     */
    public static void setRatingColor(Activity activity, float f, float f2, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(activity, f > f2 ? R.color.std_green : f < f2 ? R.color.red : R.color.white));
    }

    /**
     * The base menu button is kept only while choosing the team or before a match. Other phases
     * hide the menu and remove controls as INVISIBLE, which keeps their layout space.
     */
    @Override
    protected void showMenuButton() {
        if (getWorldCupHost().getPhase() == MatchStep.CHOOSE_TEAM || getWorldCupHost().getPhase() == MatchStep.PLAY_MATCH) {
            super.showMenuButton();
            return;
        }
        this.menuButton.setVisibility(4);
        this.removeLayout.setVisibility(4);
    }

    /**
     * Outside CHOOSE_TEAM, a click on an empty slot with no slot chosen is ignored. In
     * SUBSTITUTIONS, a second click that pairs a pitch slot with a bench slot becomes a counted
     * substitution after status checks. Every other click goes to the base selection logic.
     */
    @Override
    public synchronized void onSlotClick(int i) {
        if (getWorldCupHost().getPhase() == MatchStep.CHOOSE_TEAM || this.squad.hasPlayerAt(i) || this.chosenIndex != -1) {
            // Substitution rules apply only in this phase.
            if (getWorldCupHost().getPhase() == MatchStep.SUBSTITUTIONS) {
                int selectedIndex = this.chosenIndex;
                // First click of a pair: nothing is chosen yet, so the base class handles it.
                if (selectedIndex == -1) {
                    super.onSlotClick(i);
                } else {
                    // During substitutions a chosen player cannot be moved onto an empty slot.
                    if (!this.squad.hasPlayerAt(i)) {
                        return;
                    }
                    // incomingId starts as the player in the first chosen slot and outgoingId as
                    // the player in the clicked slot.
                    int incomingId = this.squad.getPlayerAt(selectedIndex).getId();
                    int outgoingId = this.squad.getPlayerAt(i).getId();
                    // The status map is read once here and used by every check below. If either
                    // slot is 10 and either player has status 4, the pair is refused with the
                    // goalkeeper message; otherwise that check passes.
                    Map<Integer, Integer> ratingMap = getWorldCupHost().getRatingMap(true);
                    // slot 10 holds the goalkeeper, slots above 10 are the bench
                    if (!(this.chosenIndex == 10 || i == 10) || ((!ratingMap.containsKey(Integer.valueOf(incomingId)) || ratingMap.get(Integer.valueOf(incomingId)).intValue() != 4) && (!ratingMap.containsKey(Integer.valueOf(outgoingId)) || ratingMap.get(Integer.valueOf(outgoingId)).intValue() != 4))) {
                        // Only pitch and bench pairs count as substitutions. Bench then pitch (for
                        // example 14 then 3) keeps the ids. Pitch then bench (3 then 14) swaps
                        // them, so incomingId is always the bench player. Two pitch slots or two
                        // bench slots give -1 and a plain base swap.
                        int substitutionSlot = this.chosenIndex;
                        if (substitutionSlot <= 10 || i > 10) {
                            if (substitutionSlot > 10 || i <= 10) {
                                substitutionSlot = -1;
                            } else {
                                int swap = incomingId;
                                incomingId = outgoingId;
                                outgoingId = swap;
                            }
                        }
                        if (substitutionSlot == -1) {
                            super.onSlotClick(i);
                            return;
                        }
                        // The host's substitute list supplies both the count for the
                        // five-substitution cap and the players who may not come back.
                        List<Integer> createSlotIds2 = createSlotIds();
                        int size = createSlotIds2.size();
                        // Checks run in this order, and the first to fail shows its toast and
                        // leaves the lineup unchanged: cap reached, incoming player already in the
                        // substitute list, incoming status 6, status 4 on either side, then
                        // incoming status 7 with the two-yellow message.
                        if (size >= 5) {
                            this.host.showToast(this.hostActivity.getString(R.string.used_all_subs));
                        } else if (createSlotIds2.contains(Integer.valueOf(incomingId))) {
                            this.host.showToast(this.hostActivity.getString(R.string.player_cant_return));
                        } else if (ratingMap.containsKey(Integer.valueOf(incomingId)) && ratingMap.get(Integer.valueOf(incomingId)).intValue() == 6) {
                            this.host.showToast(this.hostActivity.getString(R.string.player_injury_cant_go_pitch));
                        } else if ((ratingMap.containsKey(Integer.valueOf(incomingId)) && ratingMap.get(Integer.valueOf(incomingId)).intValue() == 4) || (ratingMap.containsKey(Integer.valueOf(outgoingId)) && ratingMap.get(Integer.valueOf(outgoingId)).intValue() == 4)) {
                            this.host.showToast(this.hostActivity.getString(R.string.player_red_card_sub));
                        } else if (!ratingMap.containsKey(Integer.valueOf(incomingId)) || ratingMap.get(Integer.valueOf(incomingId)).intValue() != 7) {
                            // Reached only when every check passes. The host records the change,
                            // the counter shows size + 1 (three used gives 4/5), the outgoing
                            // player is marked on the squad view, and the base click then
                            // completes the slot interaction.
                            getWorldCupHost().substitutePlayer(outgoingId, incomingId, this.squad);
                            this.subCountView.setText((size + 1) + "/5");
                            this.squadView.addSubstitute(outgoingId);
                            super.onSlotClick(i);
                        } else {
                            this.host.showToast(this.hostActivity.getString(R.string.player_two_yellow_cant_go_pitch));
                        }
                    } else {
                        // Reached only when slot 10 is part of the pair and one of the two players
                        // has status 4.
                        this.host.showToast(this.hostActivity.getString(R.string.goalkeeper_cant_red_card));
                    }
                }
            } else {
                // Outside SUBSTITUTIONS, the base class handles every click that passed the outer
                // test.
                super.onSlotClick(i);
            }
        }
    }

    /**
     * Saves the bench scroll position, then opens a player picker for the tapped slot. For pitch
     * slots (below 11) the picker is pre-filtered by that slot's position name. Players already in
     * the squad are excluded, so the same player cannot be picked twice.
     */
    @Override
    protected void onBenchSlotSelected(int i) {
        getWorldCupHost().setScrollPosition(this.subScroll.getScrollX());
        final int slotIndex = i;
        final TournamentPlayerPicker tournamentPlayerPicker = new TournamentPlayerPicker(this.host, getWorldCupHost().getTeamId(), getWorldCupHost().isNationalTeams(), getWorldCupHost().getGenderOption());
        if (i < 11) {
            tournamentPlayerPicker.setSearchText(this.squad.getSquad().positions.get(i));
        }
        tournamentPlayerPicker.setExcludedIds(this.squad.getPlayerIds());
        tournamentPlayerPicker.setListener(new ResultCallback<Card>() {
            @Override
            public void accept(Card card) {
                // A null card leaves the squad unchanged; otherwise the host places the card's id
                // at the captured slot index.
                if (card != null) {
                    WorldCupLineupFragment.this.getWorldCupHost().onSlotsSwapped(slotIndex, card.id);
                }
            }
        });
        this.host.navigateTo(tournamentPlayerPicker);
    }

    /**
     * Clearing the squad is allowed only while choosing the team; in later phases it shows a short
     * toast instead.
     */
    @Override
    protected void clearSelection() {
        if (getWorldCupHost().getPhase() == MatchStep.CHOOSE_TEAM) {
            super.clearSelection();
        } else {
            Toaster.fromResource(this.host, R.string.cant_change_squad_wc, 0).show();
        }
    }

    @Override
    public void onPause() {
        this.host.allowScreenOff();
        super.onPause();
    }

    /**
     * Adds the attributes toggle and sets up the action button, plus the substitution counter in
     * SUBSTITUTIONS. Both follow the phase at the moment the views are built.
     */
    @Override
    protected void setupViews() {
        super.setupViews();
        this.rootView.findViewById(R.id.additional_filters_button).setVisibility(8);
        this.actionButton = (TextView) this.rootView.findViewById(R.id.action_button);
        final ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.attributes_button);
        final ImageView imageView = (ImageView) this.rootView.findViewById(R.id.attributes_button_image);
        viewGroup.setVisibility(0);
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the squad view between its two slot layouts; the icon shows the filled
                // variant when switching into the alternative one. All 23 slots, 11 on the pitch
                // and 12 on the bench, are rebound so they redraw.
                boolean attributesMode = WorldCupLineupFragment.this.squadView.isUseAltLayout();
                WorldCupLineupFragment.this.squadView.setUseAltLayout(true ^ attributesMode);
                imageView.setImageResource(attributesMode ? R.drawable.menu_icon_2 : R.drawable.menu_icon_2_filled);
                for (int i = 0; i < 23; i++) {
                    WorldCupLineupFragment.this.squadView.bindSlots(i);
                }
            }
        });
        // In SUBSTITUTIONS the action button opens the stats-only dialog. The counter starts from
        // the current substitute list, for example 2/5 after two changes.
        if (getWorldCupHost().getPhase() == MatchStep.SUBSTITUTIONS) {
            this.actionButton.setVisibility(0);
            this.menuButton.setVisibility(4);
            this.removeLayout.setVisibility(4);
            this.actionButton.setText(host.getString(R.string.menu_stats).toUpperCase());
            final WorldCupLineupFragment worldCupLineupFragment = this;
            this.actionButton.setOnClickListener(view -> worldCupLineupFragment.onRemoveClick(view));
            ViewGroup subContainer = (ViewGroup) this.rootView.findViewById(R.id.rating_view).findViewById(R.id.sub_container);
            this.subCountView = (TextView) subContainer.findViewById(R.id.sub_rating);
            this.subCountView.setText(createSlotIds().size() + "/5");
            subContainer.setVisibility(0);
        } else {
            // In other phases the button reads PLAY. While choosing the team it starts the cup;
            // with no selected opponent (-1) it is removed as GONE; otherwise it opens the match
            // dialog.
            this.actionButton.setVisibility(0);
            this.actionButton.setText(host.getString(R.string.play).toUpperCase());
            if (getWorldCupHost().getPhase() == MatchStep.CHOOSE_TEAM) {
                TextView button = this.actionButton;
                final WorldCupLineupFragment worldCupLineupFragment2 = this;
                button.setOnClickListener(view -> worldCupLineupFragment2.onShowSubClick(view));
            } else if (getWorldCupHost().getCompetition().getSelectedTeam() == -1) {
                this.actionButton.setVisibility(8);
            } else {
                TextView button = this.actionButton;
                final WorldCupLineupFragment worldCupLineupFragment3 = this;
                button.setOnClickListener(view -> worldCupLineupFragment3.onPlayMatchClick(view));
            }
        }
    }

    /**
     * Unchecked cast of the presenter; it holds for instances made by newInstance.
     */
    public WorldCupHost getWorldCupHost() {
        return (WorldCupHost) super.getPresenter();
    }

    /**
     * Checks the squad size, then opens a start dialog with only the own team's figures and the
     * entry requirements. The required size is the number of eligible players, capped at 23: 18
     * eligible needs exactly 18, and 40 eligible needs 23. A squad of any other size only gets a
     * toast naming that number.
     */
    public void startWorldCup() {
        int teamId = getWorldCupHost().getTeamId();
        CardCatalog playerCollection = this.host.getAppComponent().getPlayerCollection();
        int countMatchingPlayers = GroupPage.countMatchingPlayers(getWorldCupHost().isNationalTeams(), teamId, playerCollection, getWorldCupHost().getGenderOption());
        final int requiredPlayers = Math.min(countMatchingPlayers, 23);
        if (this.squad.countPlayers() != requiredPlayers) {
            FragmentActivity activity = this.hostActivity;
            Toaster.fromText(activity, activity.getString(R.string.players_to_start_world_cup, new Object[]{Integer.valueOf(requiredPlayers)}), 0).show();
            return;
        }
        showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup viewGroup, final Dialog2 dialogFragment) {
                // Same layout as the match dialog, with the title, vs label and opponent side
                // hidden.
                View inflate = WorldCupLineupFragment.this.layoutInflater.inflate(R.layout.dialog_wc_start, viewGroup, false);
                TeamState ownTeam = new TeamState();
                int teamId = WorldCupLineupFragment.this.getWorldCupHost().getTeamId();
                ownTeam.team = WorldCupLineupFragment.this.squad;
                ownTeam.rating = WorldCupLineupFragment.this.getWorldCupHost().isNationalTeams() ? -WorldCupLineupFragment.this.getWorldCupHost().getTeamId() : WorldCupLineupFragment.this.getWorldCupHost().getTeamId();
                ResourceHelper resourceHelper = new ResourceHelper(WorldCupLineupFragment.this.host);
                ownTeam.name = WorldCupLineupFragment.this.getWorldCupHost().getPlayerName(teamId);
                ownTeam.cost = 0;
                ownTeam.value = 0;
                ((TextView) inflate.findViewById(R.id.tournament_name)).setText(R.string.world_cup);
                inflate.findViewById(R.id.tournament_name).setVisibility(8);
                inflate.findViewById(R.id.vs).setVisibility(8);
                inflate.findViewById(R.id.country2).setVisibility(8);
                inflate.findViewById(R.id.wc_country_attributes2).setVisibility(8);
                // The squad is passed as both current and other, so every figure is compared with
                // itself and shown in white.
                WorldCupLineupFragment.this.bindTeamRatings(teamId, new ResourceStringProvider(WorldCupLineupFragment.this.getContext()), WorldCupLineupFragment.this.squad, WorldCupLineupFragment.this.squad, (ImageView) inflate.findViewById(R.id.tournament_image), (ViewGroup) inflate.findViewById(R.id.wc_country_attributes), (TextView) inflate.findViewById(R.id.club_name), true);
                List<Requirement> arrayList = new ArrayList<>();
                // Entry requires chemistry of 21 plus the nation or club rule; suspension and
                // health are checked only before each match.
                arrayList.add(new MinChemistryRequirement(21));
                if (WorldCupLineupFragment.this.getWorldCupHost().isNationalTeams()) {
                    String shortName = ((PlayerRecord) WorldCupLineupFragment.this.host.getAppComponent().getNations().getByNumber(teamId)).shortName;
                    arrayList.add(new CountryPlayersRequirement2(teamId, resourceHelper.getStringResourceId(shortName)));
                } else {
                    String clubName = WorldCupLineupFragment.this.host.getAppComponent().getClubs().getById(teamId).title;
                    arrayList.add(new CountryPlayersRequirement(teamId, clubName));
                }
                boolean bindRequirements = SbcSquadFragment.bindRequirements(WorldCupLineupFragment.this.squad, WorldCupLineupFragment.this.host, arrayList, inflate);
                Button button = (Button) inflate.findViewById(R.id.cancel_button);
                Button button2 = (Button) inflate.findViewById(R.id.ok_button);
                // When the requirements fail, only an OK button is shown, and it just closes the
                // dialog.
                if (!bindRequirements) {
                    button2.setText(R.string.ok);
                    button.setVisibility(8);
                    button2.setOnClickListener(view -> dismissDialog(dialogFragment, view));
                } else {
                    button2.setText(R.string.start);
                    button2.setOnClickListener(new View.OnClickListener() {
                        boolean started = false;

                        @Override
                        public void onClick(View view) {
                            // Start closes the dialog, then tells the host to start and then to
                            // commit the lineup, in that order.
                            dialogFragment.dismiss();
                            WorldCupLineupFragment.this.getWorldCupHost().startMatch();
                            WorldCupLineupFragment.this.getWorldCupHost().commitLineup();
                        }
                    });
                    button.setVisibility(0);
                    button.setOnClickListener(new View.OnClickListener() {
                        boolean dismissed = false;

                        @Override
                        public void onClick(View view) {
                            if (this.dismissed) {
                                return;
                            }
                            dialogFragment.dismiss();
                        }
                    });
                }
                return inflate;
            }

            private static void dismissDialog(Dialog2 dialog, View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Each slot's status comes from the home status map; the id list passed in is not used.
     */
    @Override
    protected Map<Integer, Integer> createTypeMap(List<Integer> list) {
        return getWorldCupHost().getRatingMap(true);
    }

    /**
     * Per-player figures depend on the phase. While choosing the team, each listed id maps to a
     * flat 100 (an empty list gives an empty map). Before a match, the competition's score map for
     * this team is used; otherwise the host's ratings.
     */
    @Override
    protected Map<Integer, Integer> createCounterMap(List<Integer> list) {
        Map<Integer, Integer> map;
        if (getWorldCupHost().getPhase() == MatchStep.CHOOSE_TEAM) {
            map = new HashMap<>();
            for (Integer playerId : list) {
                map.put(playerId, 100);
            }
        } else if (getWorldCupHost().getPhase() == MatchStep.PLAY_MATCH) {
            return getWorldCupHost().getCompetition().getScoreMap(getWorldCupHost().getTeamId());
        } else {
            map = getWorldCupHost().getRatings();
        }
        return map;
    }

    /**
     * The host's substitute list, whose size drives the five-substitution cap and the counter.
     */
    @Override
    public List<Integer> createSlotIds() {
        return getWorldCupHost().getSubstitutePlayers();
    }

    /**
     * Contract the host fulfils through the presenter. In the status maps from getRatingMap, codes
     * 4 and 6 feed the stat calculations, and codes 4, 6 and 7 block substitutions.
     */
    public interface WorldCupHost extends SquadCallbacks {
        void commitLineup();

        GenderOption getGenderOption();

        CupController getCompetition();

        List<Integer> getSubstitutePlayers();

        boolean isNationalTeams();

        MatchStep getPhase();

        MatchSlot getMatchOptions();

        Map<Integer, Integer> getRatings();

        /**
         * true selects the side this fragment manages; createTypeMap and the substitution checks
         * read that map.
         */
        Map<Integer, Integer> getRatingMap(boolean isHometeam);

        String getPlayerName(int teamId);

        int getTeamId();

        void startMatch();

        /**
         * Called with the outgoing player's id first, then the incoming player's id, then the
         * squad.
         */
        void substitutePlayer(int i, int i2, Lineup lineup);
    }
}
