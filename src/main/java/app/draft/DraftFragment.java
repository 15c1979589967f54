/*
 * Drives a draft screen whose progress is kept in a FormationState owned by the host. Every pick
 * goes through showChoice, which overlays one button per option and calls back with the chosen
 * index. The order is formation (while formationPhase is set), captain, and manager (if pending
 * and allowed); after that, slots are filled by tapping them on the pitch. Each placed card
 * updates the squad view, notifies the host and saves the lineup. A full lineup, or the done
 * button once starting players are present, finishes the draft only once, locking the state and
 * handing the lineup to the host.
 */
package app.draft;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.app.SquadShieldType;

import java.util.ArrayList;
import java.util.List;

import app.cards.Card;
import app.cards.Formation;
import app.game.BaseFragment;
import app.game.GameSession;
import app.game.PlayerDataParser;
import app.navigation.NavigationPresenter;
import formation.SquadView;

/**
 * The draft: the formation is chosen from five, then the captain from five, then (when the host
 * allows it) the manager from five, and then every slot from the five cards the pool offers for it.
 * A full squad, or the done button once the starting eleven is complete, hands the draft to the
 * host.
 */
public class DraftFragment extends BaseFragment {
    /**
     * The number of managers offered; the manager loop reads pool slots 0 to 4.
     */
    private static final int CHOICES = 5;

    private DraftHost host;
    private FormationState state;
    private Lineup draft;
    private SquadView squadView;

    public static DraftFragment newInstance(DraftHost host) {
        DraftFragment fragment = new DraftFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_draft, container, false);
    }

    @Override
    protected void setupViews() {
        // Read before anything else: the done button, the phase choice and every later pick depend
        // on it.
        state = host.getDraftConfig();
        rootView.findViewById(R.id.done_button).setOnClickListener(v -> {
            // Ignored until the lineup exists and has its starting players, so a tap during the
            // formation or captain choice does nothing.
            if (draft != null && draft.hasStartingPlayers()) {
                finishDraft();
            }
        });
        // With formationPhase cleared, state.formationName and state.pool must already be set,
        // because startDraft and the captain choice read them directly.
        if (state.formationPhase) {
            showFormationChoice();
        } else {
            startDraft();
        }
        // Called once the screen and its first choice overlay are set up, not after any pick.
        host.loadDraft();
    }

    public Lineup getDraft() {
        return draft;
    }

    public ViewGroup getPlayerContainer() {
        return rootView.findViewById(R.id.player_container);
    }

    public void setTimerText(String text) {
        ((TextView) rootView.findViewById(R.id.draft_timer)).setText(text);
    }

    public void setChallengeInfo(String text) {
        ((TextView) rootView.findViewById(R.id.challenge_info)).setText(text);
    }

    private void showFormationChoice() {
        GameSession session = host.getRepository();
        // The candidate formations come from ManagerSelection, built from the session's formations
        // and a fresh random int.
        List<Formation> formations = new ManagerSelection(session.getSbs(), getMainActivity().random.nextInt()).getSquads();
        List<String> labels = new ArrayList<>();
        for (Formation formation : formations) {
            labels.add(formation.name);
        }
        // The order matters: the formation name, the cleared phase flag and the pool go into the
        // state, and the host is told, all before startDraft looks the formation up by
        // state.formationName.
        showChoice(labels, index -> {
            String name = formations.get(index).name;
            state.formationName = name;
            state.formationPhase = false;
            state.pool = host.getFormationPool(name);
            host.onFormationChosen(name);
            startDraft();
        });
    }

    private void startDraft() {
        Formation formation = host.getRepository().getSbs().getByName(state.formationName);
        draft = new Lineup(formation, false);
        draft.setUseBenchRating(true);
        draft.setBenchAware(true);
        // Slot taps on the pitch are routed to onSlotClick; the remaining listeners are null.
        squadView = new SquadView(hostActivity, rootView, state.formationName, host.getShieldType(), false, draft,
                this::onSlotClick, null, null, null);
        squadView.applyAllPositions();
        // The captain choice follows at once, laid over the newly drawn pitch.
        showCaptainChoice();
    }

    private void showCaptainChoice() {
        // The options are every card of the pool. Picking index i places that card in the slot the
        // pool returns from getCount(i).
        List<Card> captains = state.pool.getAllCards();
        showChoice(cardLabels(captains), index -> {
            place(state.pool.getCount(index), captains.get(index));
            // Without a pending manager, or without the host's permission, the draft moves
            // straight on to slot picks.
            if (state.managerPending && host.isManagerAvailable()) {
                showManagerChoice();
            }
        });
    }

    private void showManagerChoice() {
        List<ManagerRegistry.Manager> managers = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // Offers exactly CHOICES managers, taken from pool slots 0 to 4 by getSlot.
        for (int i = 0; i < CHOICES; i++) {
            ManagerRegistry.Manager manager = state.pool.getSlot(i);
            managers.add(manager);
            labels.add(manager.name);
        }
        showChoice(labels, index -> {
            // The manager becomes the lineup's chemistry bonus. Clearing managerPending keeps it
            // from being offered again; the view is refreshed and the lineup saved, but no slot
            // changes.
            draft.setChemistryBonus(managers.get(index));
            state.managerPending = false;
            squadView.refreshAll();
            host.saveDraft(draft);
        });
    }

    private void onSlotClick(int slot) {
        // Locked drafts and filled slots ignore taps, so each slot is drafted at most once.
        if (state.locked || draft.hasPlayerAt(slot)) {
            return;
        }
        List<Card> offered = new ArrayList<>();
        for (Card card : state.pool.getCardsAt(slot)) {
            // Cards whose groupId is already among the lineup's player ids are dropped from the
            // offer.
            if (!draft.getPlayerIds().contains(card.groupId)) {
                offered.add(card);
            }
        }
        // The listener captures this filtered list, so the chosen index maps into it and not into
        // the pool's list for the slot.
        showChoice(cardLabels(offered), index -> place(slot, offered.get(index)));
    }

    private void place(int slot, Card card) {
        // The card is converted to the lineup's player form before it is set, and its id is
        // appended to the state's playerIds.
        draft.setPlayer(slot, PlayerDataParser.toCard(card, 0, true));
        state.playerIds.add(card.id);
        // The view update, host notification and save follow each pick. The full-lineup check runs
        // last, so the final pick is saved before the draft finishes.
        squadView.bindSlots(slot);
        squadView.refreshAll();
        host.onPlayerSelected(slot);
        host.saveDraft(draft);
        if (draft.isFull()) {
            finishDraft();
        }
    }

    private void finishDraft() {
        // Guards against a second finish, for example the done button pressed after the last pick
        // already finished the draft.
        if (state.locked) {
            return;
        }
        // Locking first also blocks onSlotClick. The host then gets the rating, the lineup to
        // submit and to persist, and finally the finished signal, in that order.
        state.locked = true;
        host.setTeamRating(draft.getTeamRating());
        host.submitDraft(draft);
        host.persistDraft(draft);
        host.onDraftFinished();
    }

    private static List<String> cardLabels(List<Card> cards) {
        List<String> labels = new ArrayList<>();
        for (Card card : cards) {
            // Labels join rating, position and name with spaces; rating 88 and position ST give
            // "88 ST " followed by the name.
            labels.add(card.rating + " " + card.position + " " + card.name);
        }
        return labels;
    }

    /**
     * Lays the options over the pitch as buttons; a pick removes them and reports its index.
     */
    private void showChoice(List<String> labels, ChoiceListener listener) {
        // All options share one vertical LinearLayout added to the player container. A click
        // removes that whole layout before calling the listener, so the listener can add the next
        // overlay without the old one staying on screen.
        ViewGroup container = getPlayerContainer();
        LinearLayout options = new LinearLayout(hostActivity);
        options.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < labels.size(); i++) {
            // A final copy of i for the click lambda to capture.
            final int index = i;
            Button option = new Button(hostActivity);
            option.setText(labels.get(i));
            option.setOnClickListener(v -> {
                container.removeView(options);
                listener.onChoice(index);
            });
            options.addView(option);
        }
        container.addView(options);
    }

    private interface ChoiceListener {
        void onChoice(int index);
    }

    /**
     * The progress of a draft, kept by the host so it outlives the fragment.
     */
    public static class FormationState {
        /**
         * locked ends all picking; formationPhase means the formation is still to be chosen;
         * managerPending means the manager choice is still owed.
         */
        public boolean locked;
        public boolean formationPhase;
        public boolean managerPending;
        /**
         * Card ids of placed picks, appended in pick order.
         */
        public List<Integer> playerIds;
        public SquadSource pool;
        public String formationName;
    }

    /**
     * Every callback the draft fragment makes to its host; DraftPresenter implements it.
     */
    public interface DraftHost extends NavigationPresenter {
        void setTeamRating(int rating);

        GameSession getRepository();

        void persistDraft(Lineup draft);

        void saveDraft(Lineup draft);

        void loadDraft();

        void onPlayerSelected(int slot);

        void onFormationChosen(String formation);

        boolean isManagerAvailable();

        SquadSource getFormationPool(String formationName);

        FormationState getDraftConfig();

        void submitDraft(Lineup draft);

        void onDraftFinished();

        SquadShieldType getShieldType();
    }
}
