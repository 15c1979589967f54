/*
 * Shows the player's World Cup squad and controls what can be done with it in each tournament
 * phase: picking a lineup, opening a pre-match dialog and making substitutions during a match. All
 * tournament state comes through the WorldCupState presenter set in newInstance, and the value of
 * getPhase decides which buttons appear, which slot clicks are acted on and which counter values
 * the slots show. Before the tournament, showStartWorldCupDialog checks squad size and
 * requirements, then asks the presenter to prepare the match and save the team. Later, startMatch
 * opens a WorldCupStartDialog comparing both teams; its start button simulates the whole match
 * from a random seed, plays it on a MatchStartPage and passes the result to the CupController.
 */
package tournament;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.selbetra.ResultCallback;
import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.PlayerRecord;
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

import match.SimulatedTeam;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import match.MatchResult;
import match.MatchSimulator;

import worldcup.HealthyRequirement;
import worldcup.MatchStep;
import worldcup.SuspensionRequirement;

import app.dialog.Dialog2;
import app.dialog.Toaster;

public class WorldCupTeamFragment extends SquadBenchFragment {
    /**
     * Assigned in setupViews and used as either a stats button or a play button, depending on the
     * phase at setup time.
     */
    private TextView actionButton;
    /**
     * Shows substitutions used as "n/5". It is assigned only when setupViews runs in the
     * SUBSTITUTIONS phase, which is also the only phase where onSlotClick reaches the code that
     * updates it.
     */
    private TextView subRatingText;

    /**
     * Bound to the action button in the SUBSTITUTIONS phase. Passing false opens the team
     * comparison without its requirement rows and buttons.
     */
    private void onRemoveClick(View view) {
        startMatch(false);
    }

    /**
     * Bound to the play button in CHOOSE_TEAM, before any match has been played.
     */
    private void onShowSubClick(View view) {
        showStartWorldCupDialog();
    }

    /**
     * Fills one side of a comparison dialog with six one-decimal stats, the team rating and
     * chemistry, each colored against the same value for opponentSquad. Own-side players are
     * looked up in getRatings(selectedClub) and the opposing lineup in getRatings(!selectedClub).
     * Callers that bind the opponent's side pass false, so the player's squad still uses the true
     * map. strings is passed in but not read here.
     */
    final void bindTeamStats(int teamIndex, ResourceStringProvider strings, Lineup browseSquad, Lineup opponentSquad,
                             ImageView teamImageView, ViewGroup ratingsView, TextView teamNameView, boolean selectedClub) {

        // Player ids with status code 4 and those with code 6 go into two separate lists. The
        // Lineup weighted getters take both lists, and every other code is ignored here.
        Map<Integer, Integer> ratings = getMatchHost().getRatings(selectedClub);
        List<Integer> injuryPlayers4 = new ArrayList<>();
        List<Integer> injuryPlayers6 = new ArrayList<>();

        for(Integer id: ratings.keySet()){
            int r = ratings.get(id);

            if(r == 4){
                injuryPlayers4.add(id);
            } else if(r == 6){
                injuryPlayers6.add(id);
            }
        }

        float sRN = browseSquad.getWeightedPace(injuryPlayers4, injuryPlayers6);
        float sZN = browseSquad.getWeightedShooting(injuryPlayers4, injuryPlayers6);
        float sTN = browseSquad.getWeightedPassing(injuryPlayers4, injuryPlayers6);
        float sPN = browseSquad.getWeightedDribbling(injuryPlayers4, injuryPlayers6);
        float sN = browseSquad.getWeightedDefending(injuryPlayers4, injuryPlayers6);
        float sVN = browseSquad.getWeightedChemistryStat(injuryPlayers4, injuryPlayers6);

        int sTeamRating = browseSquad.getTeamRating();
        int sChem = browseSquad.getClubChemistryTotal();

        // Same split for the other side, using the opposite status map so each lineup is paired
        // with its own players' codes.
        ratings = getMatchHost().getRatings(!selectedClub);
        injuryPlayers4 = new ArrayList<>();
        injuryPlayers6 = new ArrayList<>();

        for(Integer id: ratings.keySet()){
            int r = ratings.get(id);
            if(r == 4){
                injuryPlayers4.add(id);
            } else if(r == 6){
                injuryPlayers6.add(id);
            }
        }

        float sRN2 = opponentSquad.getWeightedPace(injuryPlayers4, injuryPlayers6);
        float sZN2 = opponentSquad.getWeightedShooting(injuryPlayers4, injuryPlayers6);
        float sTN2 = opponentSquad.getWeightedPassing(injuryPlayers4, injuryPlayers6);
        float sPN2 = opponentSquad.getWeightedDribbling(injuryPlayers4, injuryPlayers6);
        float sN2 = opponentSquad.getWeightedDefending(injuryPlayers4, injuryPlayers6);
        float sVN2 = opponentSquad.getWeightedChemistryStat(injuryPlayers4, injuryPlayers6);
        int sTeamRating2 = opponentSquad.getTeamRating();
        int sChem2 = opponentSquad.getClubChemistryTotal();

        // teamIndex chooses the flag or crest, and isNationalTeams decides which of the two is
        // used.
        Drawable drawable = new ResourceHelper(hostActivity).getFlagOrHerbDrawable(getMatchHost().isNationalTeams(), teamIndex);
        teamImageView.setImageDrawable(drawable);
        String clubName = getMatchHost().getPlayerName(teamIndex);
        teamNameView.setText(clubName);

        // Forces exactly one decimal place, so 78 shows as "78.0" and 78.46 as "78.5".
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(1);
        decimalFormat.setMinimumFractionDigits(1);


        TextView sR_view = ratingsView.findViewById(R.id.pac_container).findViewById(R.id.pac_rating);
        sR_view.setText(decimalFormat.format(sRN));
        setRatingColor(hostActivity, sRN, sRN2, sR_view);

        TextView sZ_view = ratingsView.findViewById(R.id.sho_container).findViewById(R.id.sho_rating);
        sZ_view.setText(decimalFormat.format(sZN));
        setRatingColor(hostActivity, sZN, sZN2, sZ_view);

        TextView sT_view = ratingsView.findViewById(R.id.pas_container).findViewById(R.id.pas_rating);
        sT_view.setText(decimalFormat.format(sTN));
        setRatingColor(hostActivity, sTN, sTN2, sT_view);

        TextView sP_view = ratingsView.findViewById(R.id.dri_container).findViewById(R.id.dri_rating);
        sP_view.setText(decimalFormat.format(sPN));
        setRatingColor(hostActivity, sPN, sPN2, sP_view);

        TextView sD_view = ratingsView.findViewById(R.id.def_container).findViewById(R.id.def_rating);
        sD_view.setText(decimalFormat.format(sN));
        setRatingColor(hostActivity, sN, sN2, sD_view);

        TextView sV_view = ratingsView.findViewById(R.id.phy_container).findViewById(R.id.phy_rating);
        sV_view.setText(decimalFormat.format(sVN));
        setRatingColor(hostActivity, sVN, sVN2, sV_view);

        // Team rating and chemistry are integers, so they are shown without the one-decimal format
        // but colored the same way.
        TextView team_rating_view = ratingsView.findViewById(R.id.overall_container).findViewById(R.id.overall_rating);
        team_rating_view.setText(sTeamRating+"");
        setRatingColor(hostActivity, sTeamRating, sTeamRating2, team_rating_view);

        TextView chem_rating_view = ratingsView.findViewById(R.id.chem_container).findViewById(R.id.chem_rating);
        chem_rating_view.setText(sChem+"");
        setRatingColor(hostActivity, sChem, sChem2, chem_rating_view);
    }

    /**
     * Builds the home TeamState from the current squad and pairs it with the opponent at the
     * tournament's selected index. show becomes the dialog's compact flag: true keeps the
     * requirement rows and start button, false leaves a stats-only view.
     */
    private void startMatch(boolean show) {
        CupController tournament = getMatchHost().getTournament();
        int opId = tournament.getSelectedIndex();


        TeamState homeInfo = new TeamState();
        int teamIndex = getMatchHost().getSelectedTeam();
        homeInfo.team = squad;
        // The team index is stored as a signed rating, negative for national teams and positive
        // for clubs. MatchResultListener later takes Math.abs to recover the index, so national
        // team 12 is stored as -12 and read back as 12.
        homeInfo.rating = getMatchHost().isNationalTeams() ? -getMatchHost().getSelectedTeam() : getMatchHost().getSelectedTeam();
        homeInfo.name = getMatchHost().getPlayerName(teamIndex);
        homeInfo.cost = 0;
        homeInfo.value = 0;

        TeamState awayInfo = tournament.getTeamState(opId);

        // Its return value is not used.
        tournament.hasResult();

        ResourceStringProvider stringProvider = new ResourceStringProvider(getContext());

        showDialog(new WorldCupStartDialog(this, show, tournament, stringProvider, teamIndex, homeInfo, awayInfo));
    }

    /**
     * Green when the first value is higher, red when it is lower, white when they are equal. For
     * example, 78.5 against 80.0 is shown in red. Because the comparison is exact on floats,
     * values that only match after rounding to one decimal can still be colored.
     */
    public static void setRatingColor(Activity context,float sRN, float sRN2, TextView sR_view) {
        int fromColor = ContextCompat.getColor(context, (sRN > sRN2 ? R.color.std_green : (sRN < sRN2 ? R.color.red : R.color.white )));
        sR_view.setTextColor(fromColor);
    }

    private void onPlayMatchClick(View view) {
        startMatch(true);
    }

    /**
     * The base menu is shown only in CHOOSE_TEAM and PLAY_MATCH. In every other phase, including
     * SUBSTITUTIONS, both the menu and the remove controls stay hidden.
     */
    @Override
    protected void showMenuButton() {
        if( getMatchHost().getPhase() == MatchStep.CHOOSE_TEAM || getMatchHost().getPhase() == MatchStep.PLAY_MATCH ){
            super.showMenuButton();
        } else {
            menuButton.setVisibility(View.INVISIBLE);
            removeLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A click is acted on only in CHOOSE_TEAM, on an occupied slot, or while a slot is already
     * chosen. Outside SUBSTITUTIONS everything goes to the base handling. Within SUBSTITUTIONS the
     * first click selects, and a second click on an occupied slot is treated as a possible
     * substitution. A second click on an empty slot does nothing.
     */
    @Override
    public synchronized void onSlotClick(int slot) {
        if (getMatchHost().getPhase() == MatchStep.CHOOSE_TEAM || squad.hasPlayerAt(slot) || chosenIndex != -1) {
            if (getMatchHost().getPhase() != MatchStep.SUBSTITUTIONS) {
                super.onSlotClick(slot);
            } else if( chosenIndex == -1 ){
                super.onSlotClick(slot);
            } else if (squad.hasPlayerAt(slot)) {

                // Both slots hold a player here: the chosen one passed the check above on the
                // first click.
                int outputId = squad.getPlayerAt(chosenIndex).getId();
                int inputId = squad.getPlayerAt(slot).getId();


                // Status codes for the player's own side, keyed by player id. A missing key means
                // no code applies.
                Map<Integer, Integer> ratings = getMatchHost().getRatings(true);

                // If either slot is 10, the swap is refused with the goalkeeper red-card message
                // when either player has code 4. Otherwise the swap continues to the general
                // checks.
                boolean isLastIndex = (chosenIndex == 10 || slot == 10);

                if ( !isLastIndex || ((!ratings.containsKey(outputId) || ratings.get(outputId) != 4)
                        && (!ratings.containsKey(inputId) || ratings.get(inputId) != 4)) ) {

                    // a substitution needs one pitch slot (0-10) and one bench slot (above 10)
                    int index = chosenIndex;
                    // Slots 0-10 are the pitch and slots above 10 the bench. Chosen pitch slot and
                    // clicked bench slot: the ids are swapped and index becomes the bench slot.
                    // Chosen bench slot and clicked pitch slot: the condition fails and index
                    // stays the chosen bench slot. Either way outputId ends up as the bench player
                    // coming on and inputId as the pitch player going off. Two pitch slots or two
                    // bench slots give -1.
                    if( index <= 10 || slot > 10 ){
                        if( index <= 10 && slot > 10 ){
                            // Example: chosen slot 3, clicked slot 14. The player from 14 becomes
                            // outputId (coming on) and the player from 3 becomes inputId (going
                            // off).
                            int temp = outputId;
                            outputId = inputId;
                            inputId = temp;

                            index = slot;
                        } else {
                            index = -1;
                        }
                    }

                    // -1 means both slots are on the same side. That is a plain rearrangement
                    // handled by the base class and does not count as a substitution.
                    if(index != -1){
                        List<Integer> slotIds = createSlotIds();

                        // count is read before this substitution, so only counts 0-4 may continue.
                        // The label then shows count + 1, for example "3/5" when two were already
                        // used.
                        int count = slotIds.size();
                        if(count < 5) {
                            // The checks run in this order: the incoming player already appears in
                            // the substituted list, the incoming player has code 6, either player
                            // has code 4, and the incoming player has code 7. Only the first
                            // matching toast is shown.
                            if( slotIds.contains(outputId)){
                                host.showToast(hostActivity.getString(R.string.player_cant_return));
                            } else if( ratings.containsKey(outputId) && ratings.get(outputId) == 6){
                                host.showToast(hostActivity.getString(R.string.player_injury_cant_go_pitch));
                            } else if( (ratings.containsKey(outputId) && ratings.get(outputId) == 4) || (ratings.containsKey(inputId) && ratings.get(inputId) == 4) ) {
                                host.showToast(hostActivity.getString(R.string.player_red_card_sub));
                            } else if( ratings.containsKey(outputId) && ratings.get(outputId) == 7 ){
                                host.showToast(hostActivity.getString(R.string.player_two_yellow_cant_go_pitch));
                            } else {
                                // The presenter records the swap on the squad first. The bench
                                // view marks the outgoing player and the base click then completes
                                // the selection.
                                getMatchHost().substitutePlayer(inputId, outputId, squad);

                                subRatingText.setText((count + 1) + "/5");

                                squadView.addSubstitute(inputId);
                                super.onSlotClick(slot);
                            }
                        } else {
                            host.showToast(hostActivity.getString(R.string.used_all_subs));
                        }
                    } else {
                        super.onSlotClick(slot);
                    }
                } else {
                    host.showToast(hostActivity.getString(R.string.goalkeeper_cant_red_card));
                }
            }
        }
    }

    /**
     * The presenter must be a WorldCupState, because getMatchHost casts it on every call. Creating
     * the fragment any other way leaves that cast unsupported.
     */
    public static WorldCupTeamFragment newInstance(WorldCupState worldCupState) {
        WorldCupTeamFragment fragment = new WorldCupTeamFragment();
        fragment.setPresenter(worldCupState);
        return fragment;
    }

    @Override
    protected void onBenchSlotSelected(int slot) {
        getMatchHost().setScrollPosition(subScroll.getScrollX());

        CopaPlayerSelection fragment = new CopaPlayerSelection(host,
                getMatchHost().getSelectedTeam(), getMatchHost().isNationalTeams(), getMatchHost().getGenderOption());

        if ( slot < 11) {
            fragment.setNameFilter(squad.getSquad().positions.get(slot));
        }

        fragment.setExcludedIds(squad.getPlayerIds());
        fragment.setListener(new ResultCallback<Card>() {
            @Override
            public void accept(Card generatedCard) {
                if (generatedCard != null) {
                    getMatchHost().onSlotsSwapped(slot, generatedCard.id);
                }
            }
        });

        host.navigateTo(fragment);
    }

    @Override
    protected void clearSelection() {
        // The squad can be cleared only while choosing the team. In later phases the user gets a
        // toast instead.
        if (getMatchHost().getPhase() == MatchStep.CHOOSE_TEAM) {
            super.clearSelection();
        } else {
            Toaster.fromResource(host, R.string.cant_change_squad_wc, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        // The host's coins label is refreshed before the base view resumes.
        host.updateCoinsLabel();
        super.onResume();
    }


    /**
     * Runs the base setup first because the views referenced here come from it. The phase at setup
     * time decides the action button's role, so a phase change needs these views set up again to
     * change it.
     */
    @Override
    protected void setupViews() {
        super.setupViews();


        View additionalFilters = rootView.findViewById(R.id.additional_filters_button);
        additionalFilters.setVisibility(View.GONE);

        actionButton = rootView.findViewById(R.id.action_button);

        ViewGroup attributesButton = rootView.findViewById(R.id.attributes_button);
        ImageView imageView = rootView.findViewById(R.id.attributes_button_image);
        attributesButton.setVisibility(View.VISIBLE);

        // Toggles the alternate slot layout and its icon, then rebinds all 23 slots, indices 0-22,
        // so every card redraws in the new layout.
        attributesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean filterVisible = squadView.isUseAltLayout();

                squadView.setUseAltLayout(!filterVisible);
                imageView.setImageResource(!filterVisible ? R.drawable.menu_icon_2_filled : R.drawable.menu_icon_2);

                for(int i = 0; i < 23; ++i){
                    squadView.bindSlots(i);
                }
            }
        });

        // In SUBSTITUTIONS the action button opens the stats-only comparison, and the substitution
        // counter is shown from the current substituted list.
        if( getMatchHost().getPhase() == MatchStep.SUBSTITUTIONS ){
            actionButton.setVisibility(View.VISIBLE);
            menuButton.setVisibility(View.INVISIBLE);
            removeLayout.setVisibility(View.INVISIBLE);
            actionButton.setText(host.getString(R.string.menu_stats).toUpperCase());
            actionButton.setOnClickListener(this::onRemoveClick);

            View ratingView = rootView.findViewById(R.id.rating_view);

            ViewGroup subContainer = (ViewGroup)ratingView.findViewById(R.id.sub_container);
            subRatingText = subContainer.findViewById(R.id.sub_rating);
            List<Integer> subs = createSlotIds();
            subRatingText.setText(""+subs.size()+"/5");
            subContainer.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(host.getString(R.string.play).toUpperCase());
            // In CHOOSE_TEAM the play button runs the pre-tournament checks. In later phases it
            // opens the match dialog, or it is hidden when the tournament's selected team is -1.
            if (getMatchHost().getPhase() == MatchStep.CHOOSE_TEAM) {
                actionButton.setOnClickListener(this::onShowSubClick);
            } else {
                CupController tournament = getMatchHost().getTournament();
                if( tournament.getSelectedTeam() == -1 ){
                    actionButton.setVisibility(View.GONE);
                } else {
                    actionButton.setOnClickListener(this::onPlayMatchClick);
                }
            }
        }
    }

    /**
     * The presenter contract: tournament access, team identity, phase, per-player status maps and
     * the substitution bookkeeping this fragment relies on.
     */
    public interface WorldCupState extends SquadCallbacks {
        CupController getTournament();

        int getSelectedTeam();

        GenderOption getGenderOption();

        String getPlayerName(int teamIndex);

        boolean isNationalTeams();

        void saveTeam();

        void prepareMatch();

        MatchSlot getMatchSettings();

        MatchStep getPhase();

        Map<Integer, Integer> getRatingsMap();

        /**
         * clubTeam true gives the player's own side, as in createTypeMap and onSlotClick. false
         * gives the opposing side.
         */
        Map<Integer, Integer> getRatings(boolean clubTeam);

        List<Integer> getSubstitutedPlayers();

        void substitutePlayer(int inputId, int outputId, Lineup squad);
    }

    /**
     * A cast of the base presenter on every call. It holds only for fragments created through
     * newInstance.
     */
    public WorldCupState getMatchHost() {
        return (WorldCupState) super.getPresenter();
    }

    @Override
    protected Map<Integer, Integer> createTypeMap(List<Integer> ownedIds) {
        return getMatchHost().getRatings(true);
    }

    /**
     * The per-player number depends on the phase. In CHOOSE_TEAM every owned id gets 100, so [5,
     * 9] gives {5: 100, 9: 100}. In PLAY_MATCH it is the tournament's score map for the selected
     * team, and in any other phase it is the presenter's ratings map.
     */
    @Override
    protected Map<Integer, Integer> createCounterMap(List<Integer> ownedIds) {
        Map<Integer, Integer> map;
        if (getMatchHost().getPhase() == MatchStep.CHOOSE_TEAM) {
            map = new HashMap<>();
            for (Integer id : ownedIds) {
                map.put(id, 100);
            }
        } else if (getMatchHost().getPhase() == MatchStep.PLAY_MATCH) {
            Map<Integer, Integer> score = getMatchHost().getTournament().getScoreMap(getMatchHost().getSelectedTeam());

            map  = score;
        } else {
            map = getMatchHost().getRatingsMap();
        }
        return map;
    }

    @Override
    public List<Integer> createSlotIds() {
        return getMatchHost().getSubstitutedPlayers();
    }

    /**
     * The squad must hold exactly the number of eligible players, capped at 23, before the dialog
     * opens. With 30 eligible players 23 are needed, and with 18 eligible exactly 18 are needed.
     * Any other count only shows a toast.
     */
    public void showStartWorldCupDialog() {


        int selectedTeam = getMatchHost().getSelectedTeam();
        CardCatalog collection = host.getAppComponent().getPlayerCollection();
        int playersRequired = TeamSetup.countEligible(getMatchHost().isNationalTeams(), selectedTeam, collection, getMatchHost().getGenderOption());

        int playersRequired2 = Math.min(playersRequired, 23);

        if (squad.countPlayers() != playersRequired2) {
            Toaster.fromText(hostActivity, hostActivity.getString(R.string.players_to_start_world_cup, playersRequired2), Toast.LENGTH_SHORT).show();
        } else {

            showDialog(new Dialog2.DialogContentFactory() {
                private static void dismiss(Dialog2 dialog, View v) {
                    dialog.dismiss();
                }

                @Override
                public View createContent(ViewGroup parent, Dialog2 dialog) {
                    View view = layoutInflater.inflate(R.layout.dialog_wc_start, parent, false);

                    // Built only to mirror the home state from startMatch. It is not passed on
                    // from here.
                    TeamState info = new TeamState();
                    int teamIndex = getMatchHost().getSelectedTeam();
                    info.team = squad;
                    info.rating = getMatchHost().isNationalTeams() ? -getMatchHost().getSelectedTeam() : getMatchHost().getSelectedTeam();

                    ResourceHelper resourceHelper = new ResourceHelper(host);

                    info.name = getMatchHost().getPlayerName(teamIndex);
                    info.cost = 0;
                    info.value = 0;

                    TextView tournament_name = view.findViewById(R.id.tournament_name);
                    tournament_name.setText(R.string.world_cup);
                    view.findViewById(R.id.tournament_name).setVisibility(View.GONE);

                    view.findViewById(R.id.vs).setVisibility(View.GONE);
                    view.findViewById(R.id.country2).setVisibility(View.GONE);
                    view.findViewById(R.id.wc_country_attributes2).setVisibility(View.GONE);

                    ResourceStringProvider stringProvider = new ResourceStringProvider(getContext());
                    // The squad is compared with itself, so each stat equals its counterpart and
                    // every value is colored white. The second team's views are hidden above.
                    bindTeamStats(teamIndex, stringProvider, squad, squad, view.findViewById(R.id.tournament_image),
                            view.findViewById(R.id.wc_country_attributes), view.findViewById(R.id.club_name),
                            true);

                    // Before the tournament only the chemistry minimum of 21 and the nation or
                    // club player rule are checked. Suspension and fitness are added only in the
                    // match dialog.
                    List<Requirement> req = new ArrayList<>();
                    req.add(new MinChemistryRequirement(21));
                    if( getMatchHost().isNationalTeams() ){
                        String shortName = ((PlayerRecord) host.getAppComponent().getNations().getByNumber(teamIndex)).shortName;
                        req.add(new CountryPlayersRequirement2( teamIndex , resourceHelper.getStringResourceId(shortName)));
                    } else {
                        String nationName = host.getAppComponent().getClubs().getById(teamIndex).title;
                        req.add(new CountryPlayersRequirement( teamIndex , nationName));
                    }
                    boolean requirementsFullfilled = SbcSquadFragment.bindRequirements(squad, host, req, view);

                    Button cancelButton = view.findViewById(R.id.cancel_button);
                    Button okButton = view.findViewById(R.id.ok_button);

                    // If a requirement fails, the single OK button just closes the dialog, so the
                    // tournament cannot start from here.
                    if ( !requirementsFullfilled ) {
                        okButton.setText(R.string.ok);
                        cancelButton.setVisibility(View.GONE);
                        okButton.setOnClickListener( v -> dismiss(dialog, v));
                    } else {
                        okButton.setText(R.string.start);

                        okButton.setOnClickListener(new View.OnClickListener() {
                            boolean running = false;
                            @Override
                            public void onClick(View v) {
                                // The dialog is closed first, then the presenter prepares the
                                // match and saves the team, in that order.
                                dialog.dismiss();
                                getMatchHost().prepareMatch();
                                getMatchHost().saveTeam();
                            }
                        });

                        cancelButton.setVisibility(View.VISIBLE);

                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            boolean dismissed = false;

                            @Override
                            public void onClick(View v) {
                                if (dismissed) {
                                    return;
                                }
                                dialog.dismiss();
                            }
                        });
                    }

                    return view;
                }
            });
        }
    }

    /**
     * Pre-match comparison of the player's squad with the current opponent. When compact is true,
     * its start button simulates and plays the match. All state comes from startMatch and is held
     * in final fields.
     */
    static class WorldCupStartDialog implements Dialog2.DialogContentFactory {
        final WorldCupTeamFragment fragment;
        final boolean compact;
        final CupController cupController;
        final ResourceStringProvider strings;
        final int teamIndex;
        final TeamState homeState;
        final TeamState awayState;

        WorldCupStartDialog(WorldCupTeamFragment fragment, boolean compact, CupController cupController, ResourceStringProvider strings, int teamIndex, TeamState homeState, TeamState awayState) {
            this.fragment = fragment;
            this.compact = compact;
            this.cupController = cupController;
            this.strings = strings;
            this.teamIndex = teamIndex;
            this.homeState = homeState;
            this.awayState = awayState;
        }

        private static void dismiss(Dialog2 dialog, View v) {
            dialog.dismiss();
        }

        @Override
        public View createContent(ViewGroup parent, Dialog2 dialog) {
            View view = fragment.layoutInflater.inflate(R.layout.dialog_wc_start, parent, false);

            GridView gridView = view.findViewById(R.id.gridview);

            // A non-compact dialog hides the tournament name, all seven requirement rows and the
            // buttons, leaving only the two stat panels. The requirements are still evaluated
            // below.
            if(!compact){
                view.findViewById(R.id.tournament_name).setVisibility(View.GONE);
                view.findViewById(R.id.req1).setVisibility(View.GONE);
                view.findViewById(R.id.req2).setVisibility(View.GONE);
                view.findViewById(R.id.req3).setVisibility(View.GONE);
                view.findViewById(R.id.req4).setVisibility(View.GONE);
                view.findViewById(R.id.req5).setVisibility(View.GONE);
                view.findViewById(R.id.req6).setVisibility(View.GONE);
                view.findViewById(R.id.req7).setVisibility(View.GONE);
                view.findViewById(R.id.buttons).setVisibility(View.GONE);
            }


            List<Requirement> requirements = new ArrayList<>();

            ResourceHelper resourceHelper = new ResourceHelper(fragment.hostActivity);
            Lineup opponentLineup = cupController.getTeamStats();

            // Each side is bound once, with the lineups swapped and the flag flipped. In both
            // calls the player's squad is checked against the own-side status map, and each stat
            // is colored against the other team's value.
            fragment.bindTeamStats(cupController.getCurrentTeamId(), strings, fragment.squad, opponentLineup, view.findViewById(R.id.tournament_image),
                    view.findViewById(R.id.wc_country_attributes), view.findViewById(R.id.club_name),
                    true);

            fragment.bindTeamStats(cupController.getSelectedTeam(), strings, opponentLineup, fragment.squad, view.findViewById(R.id.tournament_image2),
                    view.findViewById(R.id.wc_country_attributes2), view.findViewById(R.id.club_name2),
                    false);

            // A match also needs chemistry 21, no suspended players and no unfit players, as
            // checked against the CupController, plus the nation or club player rule for
            // teamIndex.
            requirements.add(new MinChemistryRequirement(21));
            requirements.add(new SuspensionRequirement(cupController));
            requirements.add(new HealthyRequirement(cupController));
            if( fragment.getMatchHost().isNationalTeams() ){
                String shortName = ((PlayerRecord) fragment.host.getAppComponent().getNations().getByNumber(teamIndex)).shortName;
                requirements.add(new CountryPlayersRequirement2( teamIndex , resourceHelper.getStringResourceId(shortName)));
            } else {
                String nationName = fragment.host.getAppComponent().getClubs().getById(teamIndex).title;
                requirements.add(new CountryPlayersRequirement( teamIndex , nationName));
            }
            boolean requirementsFullfilled = SbcSquadFragment.bindRequirements(fragment.squad, fragment.host, requirements, view);

            Button cancelButton = view.findViewById(R.id.cancel_button);
            Button okButton = view.findViewById(R.id.ok_button);

            if (!requirementsFullfilled) {
                okButton.setText(R.string.ok);
                cancelButton.setVisibility(View.GONE);
                okButton.setOnClickListener((v) -> WorldCupStartDialog.dismiss(dialog, v));
            } else {
                okButton.setText(R.string.start);
                okButton.setOnClickListener(new StartMatchClickListener(this, dialog));

                cancelButton.setVisibility(View.VISIBLE);

                cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
            }

            return view;
        }

        /**
         * Closes the dialog without starting the match.
         */
        static class CancelClickListener implements View.OnClickListener {
            final WorldCupStartDialog startDialog;
            final Dialog2 dialog;
            boolean dismissed = false;

            CancelClickListener(WorldCupStartDialog startDialog, Dialog2 dialog) {
                this.startDialog = startDialog;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                if (dismissed) {
                    return;
                }
                dialog.dismiss();
            }
        }

        static class StartMatchClickListener implements View.OnClickListener {
            final WorldCupStartDialog startDialog;
            final Dialog2 dialog;
            boolean running = false;

            StartMatchClickListener(WorldCupStartDialog startDialog, Dialog2 dialog) {
                this.startDialog = startDialog;
                this.dialog = dialog;
            }

            /**
             * The dialog closes before anything else. A fresh seed from the host's random source
             * drives the simulation and is also passed to MatchStartPage along with the finished
             * result. The full match is simulated here, before the page is shown.
             */
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                long matchSeed = startDialog.fragment.host.random.nextLong();

                GameSession appComponent = startDialog.fragment.host.getAppComponent();

                TeamPair teams = new TeamPair(startDialog.homeState, startDialog.awayState);
                SimulatedTeam homeTeam = new SimulatedTeam(appComponent, startDialog.homeState.team);
                SimulatedTeam awayTeam = new SimulatedTeam(appComponent, startDialog.awayState.team);
                MatchResult matchResult = new MatchSimulator(homeTeam, awayTeam, matchSeed, StringUtils.capitalize(startDialog.homeState.name), StringUtils.capitalize(startDialog.awayState.name), true).simulateMatch(true);
                // The result is always flagged for extra time, whatever the simulation set.
                matchResult.extraTime = true;
                String presentableName = startDialog.cupController.getStageName();

                MatchStartPage fragment2 = new MatchStartPage(startDialog.fragment.host, teams, matchResult, true, presentableName, matchSeed);
                // The match page reports back both to the presenter's MatchSlot callback and to
                // MatchResultListener.
                MatchSlot matchSettings = startDialog.fragment.getMatchHost().getMatchSettings();
                fragment2.setCallback(matchSettings);
                fragment2.setResultListener(new MatchResultListener(this, teams));
                startDialog.fragment.host.navigateTo(fragment2);
            }

            /**
             * Writes a finished match back to the tournament: per-team player data first, then
             * goals, both player ids and the timeline.
             */
            static class MatchResultListener implements MatchStartPage.ResultListener {
                final StartMatchClickListener startListener;
                final TeamPair teams;

                MatchResultListener(StartMatchClickListener startListener, TeamPair teams) {
                    this.startListener = startListener;
                    this.teams = teams;
                }

                @Override
                public void onResult(MatchResult matchInfo, int player1Id, int player2Id) {
                    CupController tournament = startListener.startDialog.fragment.getMatchHost().getTournament();

                    // Math.abs turns the signed rating set in startMatch back into the team index.
                    // The home side records injuredPlayers and the away side, indexed the same
                    // way, records injuryDays.
                    tournament.setScores(Math.abs(teams.home.rating), matchInfo.injuredPlayers);
                    tournament.setScores(Math.abs(teams.away.rating), matchInfo.injuryDays);
                    tournament.applyResults(matchInfo.homeGoals, matchInfo.awayGoals, player1Id, player2Id, matchInfo.timeline);
                }
            }
        }
    }
}
