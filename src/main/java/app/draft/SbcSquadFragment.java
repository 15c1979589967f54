/*
 * Shows an editable squad built from a ChemistryCallbacks presenter, which must be set through
 * setPresenter before setupViews runs; without one, setupViews returns early and leaves every view
 * field null. setupViews reads the formation name and slot ids, builds the Lineup through
 * LineupBuilder and binds it to a SquadView whose slot taps drive onSlotClick. The selection held
 * in chosenIndex turns taps into select, deselect, swap or remove, and each change is written back
 * through saveSquadState. onStop hands the whole squad to persistSquad. The static helpers
 * showChemistryDialog and bindRequirements are also called from other screens, including
 * SquadBenchFragment.
 */
package app.draft;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.cards.Formation;
import app.cards.PlayerInfo;
import app.game.BaseFragment;
import app.game.GameSession;
import app.game.MainActivity;
import app.navigation.AnimationEndListener;
import app.sbc.Requirement;
import app.sbc.SbcBuildResult;
import app.dialog.Dialog2;
import app.util.AnimationHelper;

import com.solvenix.smoqgames24.app.SquadShieldType;
import com.smoqgames.belvelin24.R;

import formation.SquadView;

import java.util.List;

public abstract class SbcSquadFragment extends BaseFragment {
    protected Lineup squad;
    protected Button menuButton;
    protected Button actionButton;
    private String formationName;
    private View removeButton;
    /**
     * Index of the selected slot, or -1 when none is selected; onSlotClick and clearChosen both
     * reset it to -1 after acting.
     */
    private int chosenIndex = -1;
    private TextView playTimer;
    private ObjectAnimator actionAnimator;
    private ChemistryCallbacks presenter;
    private SquadToolbar toolbar;
    private SquadView squadView;

    private void showMenuHideRemove() {
        menuButton.setVisibility(View.VISIBLE);
        removeButton.setVisibility(View.INVISIBLE);
    }

    public abstract void onActionPressed();

    /**
     * Runs through onRootLayout from setupViews once the root has a layout, not on a button press.
     * It plays the intro only while the presenter still reports the squad as saved, then clears
     * that flag so the intro is not repeated.
     */
    private void onActionClick() {
        if (presenter.hasFilterPanel()) {
            toolbar.hidePanelImmediately();
        }
        presenter.onPlayersChanged();
        if (presenter.isSquadSaved()) {
            squadView.playIntroAnimation();
            presenter.setSquadSaved(false);
        }
    }

    private void onEmptyHook(){}

    /**
     * Static so SquadBenchFragment can reuse it; when there are no chemistry bonus rows, a toast
     * is shown and no dialog opens.
     */
    public static void showChemistryDialog(BaseFragment fragment, Lineup squad, LayoutInflater lInflater) {
        MainActivity activity = fragment.getMainActivity();
        List rows = squad.buildChemistryBonuses();
        if (rows.isEmpty()) {
            activity.showToast(activity.getString(R.string.no_players_chemistry));
        } else {
            fragment.showDialog(new Dialog2.DialogContentFactory() {
                @Override
                public View createContent(ViewGroup list, Dialog2 dialog) {
                    View dialogContentView = lInflater.inflate(R.layout.dialog_chemistry, list, false);

                    GridView gridview = (GridView) dialogContentView.findViewById(R.id.gridview);
                    gridview.setAdapter(new ChemistryRowAdapter(
                            activity, rows, activity.getLayoutInflater()));
                    return dialogContentView;
                }
            });
        }
    }

    /**
     * The menu button goes GONE and leaves the layout, whereas showMenuHideRemove sets the remove
     * button INVISIBLE, so its space stays reserved.
     */
    private void showRemoveHideMenu() {
        menuButton.setVisibility(View.GONE);
        removeButton.setVisibility(View.VISIBLE);
    }

    private void clearChosen() {
        // chosenIndex is cleared before the work, so a second press finds nothing selected.
        // Example: with slot 3 chosen, the player at 3 is removed, the squad is saved and slot 3
        // is rebound; if the card view is missing, only the selection and buttons are reset.
        if (chosenIndex != -1) {
            int idx = chosenIndex;
            chosenIndex = -1;
            View view = squadView.getCardView(idx);
            showMenuHideRemove();
            if (view != null) {
                view.clearAnimation();
                squad.removePlayer(idx);
                saveSquadState();
                squadView.bindSlots(idx);
                onEmptyHook();
            }
        }
    }

    /**
     * Fills up to seven requirement rows and returns true only when every listed requirement is
     * met by a non-null squad. A null squad or any unmet requirement gives false, and an empty
     * list gives true. Example: three requirements with two met hides rows four to seven and
     * returns false. Requirements past the seventh are neither shown nor checked.
     */
    public static boolean bindRequirements(Lineup squad, MainActivity activity, List<Requirement> requirements, View view) {
        boolean full = true;

        int[] rowIds = new int[]{R.id.req1, R.id.req2, R.id.req3, R.id.req4, R.id.req5, R.id.req6, R.id.req7};
        for (int i = 0; i < 7; i++) {
            ViewGroup row = view.findViewById(rowIds[i]);

            if (requirements.size() <= i) {
                row.setVisibility(View.GONE);
            } else {
                Requirement req = requirements.get(i);
                TextView text = (TextView) row.findViewById(R.id.item_txt);
                text.setText(req.describe(squad, activity));

                // Only met rows get the done image; unmet rows keep the checkbox image from the
                // layout.
                if (squad != null && req.isSatisfied(squad, activity)) {
                    ((ImageView) row.findViewById(R.id.item_checkbox)).setImageResource(R.drawable.done_oval);
                } else {
                    full = false;
                }
            }
        }
        return full;
    }

    /**
     * Forwards each toolbar action to the presenter unchanged; it is only built when
     * hasFilterPanel is true.
     */
    private SquadToolbar createFilterHandler() {
        return new SquadToolbar(this,
                rootView,
                new SquadToolbar.SquadToolbarListener() {
                    @Override
                    public void onSave(String name) {
                        presenter.saveSquad(name, squad);
                    }

                    @Override
                    public List<SavedDraft> getSavedDrafts() {
                        return presenter.getPlayers();
                    }

                    @Override
                    public void onScreenshot() {
                        presenter.reloadSquad();
                    }

                    @Override
                    public void onLoad(SavedDraft item) {
                        presenter.applyPlayer(item);
                    }

                    @Override
                    public void onRestart() {
                        presenter.clearSquad();
                    }

                    @Override
                    public void onDelete(int position) {
                        presenter.removePlayer(position);
                    }
                });
    }

    /**
     * actionAnimator is created in setupViews, hence the null check; the button is hidden either
     * way.
     */
    protected void stopActionAnimation() {
        if (actionAnimator != null) {
            actionAnimator.cancel();
        }
        actionButton.setVisibility(View.GONE);
    }

    /**
     * Branches three ways on chosenIndex. Tapping the chosen slot again deselects it. With nothing
     * chosen, an occupied slot becomes selected and blinks, while an empty one asks the presenter
     * to pick a player for that position key. Otherwise the two slots swap. Example: with slot 2
     * chosen, tapping 5 swaps players 5 and 2, saves, rebinds both and clears the choice.
     * setupSlots runs after every branch.
     */
    protected synchronized void onSlotClick(final int idx) {
        View view = squadView.getCardView(idx);

        if (chosenIndex == idx) {
            if (view != null)
                view.clearAnimation();
            squadView.setSelectedPosition(null);
            showMenuHideRemove();
            chosenIndex = -1;
        } else if (chosenIndex == -1) {
            if (squad.hasPlayerAt(idx)) {
                chosenIndex = idx;
                Animation anim = AnimationHelper.createBlinkAnimation();
                squadView.setSelectedPosition(idx);
                view.startAnimation(anim);
                showRemoveHideMenu();
            } else {
                String key = squad.getSquad().positions.get(idx);
                presenter.onPlayerPicked(squad, idx, key);
            }
        } else {
            showMenuHideRemove();
            Log.i("sb", "swap, idx:" + idx + " , chosenIndex:" + chosenIndex);
            View oldView = squadView.getCardView(chosenIndex);
            if (oldView != null)
                oldView.clearAnimation();
            squadView.setSelectedPosition(null);
            squad.swapPlayers(idx, chosenIndex);
            saveSquadState();
            squadView.bindSlots(idx, chosenIndex);
            chosenIndex = -1;
        }
        squadView.setupSlots();
    }

    protected void saveSquadState() {
        presenter.saveSquadState(squad);
    }

    protected void setPresenter(ChemistryCallbacks presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * playTimer is looked up in setupViews, so calls made before it ran, or when it returned early
     * without a presenter, do nothing.
     */
    public void showPlayTimer(String remaining) {
        if (playTimer != null) {
            playTimer.setVisibility(View.VISIBLE);
            playTimer.setText(remaining);
        }
    }

    /**
     * Needs setupViews to have run, because actionAnimator is built there; the pulse repeats until
     * it is cancelled.
     */
    protected void startActionAnimation() {
        actionButton.setVisibility(View.VISIBLE);
        actionAnimator.start();
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.squad_with_bench_layout, container, false);
    }

    @Override
    protected void setupViews() {
        if (presenter == null) {
            return;
        }
        // The bench layout is shared with SquadBenchFragment, so button5 and sub_and_res are
        // hidden for this screen.
        rootView.findViewById(R.id.button5).setVisibility(View.GONE);

        formationName = presenter.getFormationName();

        playTimer = (TextView) rootView.findViewById(R.id.play_timer);
        rootView.findViewById(R.id.sub_and_res).setVisibility(View.GONE);

        actionButton = (Button) rootView.findViewById(R.id.action_button);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionAnimator != null)
                    actionAnimator.cancel();

                onActionPressed();
            }
        });
        // 310 is passed as the pulse timing; with INFINITE repeats in REVERSE mode, the button
        // grows and shrinks until stopActionAnimation or a press cancels it.
        actionAnimator = AnimationHelper.createPulseScale(actionButton, 310);
        actionAnimator.setRepeatCount(ValueAnimator.INFINITE);
        actionAnimator.setRepeatMode(ValueAnimator.REVERSE);

        removeButton = rootView.findViewById(R.id.remove_button);
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearChosen();
            }
        });

        menuButton = (Button) rootView.findViewById(R.id.menu_button);
        menuButton.setText(formationName);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.changeFormation();
            }
        });

        List<Integer> slotIds = presenter.getSlotIds();
        Formation f = presenter.getSquadConfig().getSbs().getByName(formationName);
        // usesDynamicChemistry picks the LineupBuilder path; both paths get the formation looked
        // up by name and the stored slot ids.
        squad = presenter.usesDynamicChemistry() ?
                LineupBuilder.fromPlayerIdsWithCustom(f, slotIds, presenter.getSquadConfig().getGameEngine(),
                        false, false, null, 0) :
                LineupBuilder.fromSquadItems(f, slotIds, presenter.getSquadConfig().getGameEngine(),
                        false, false);

        squadView = new SquadView(hostActivity, rootView, formationName,
                (presenter.isSbcShield()) ? SquadShieldType.SBC : SquadShieldType.MY_SQUAD, false, squad, this::onSlotClick,
                null, null, null
        );

        // A squad not marked saved gets all positions applied right away; a saved one is left to
        // playIntroAnimation in onActionClick.
        if (!presenter.isSquadSaved()) {
            squadView.applyAllPositions();
        }

        // Without a filter panel, toolbar stays null and the filter views are hidden, so
        // onActionClick checks hasFilterPanel before touching the toolbar.
        if (presenter.hasFilterPanel()) {
            toolbar = createFilterHandler();
        } else {
            rootView.findViewById(R.id.additional_filters).setVisibility(View.GONE);
            rootView.findViewById(R.id.additional_filters_button).setVisibility(View.GONE);
        }

        onRootLayout(this::onActionClick);

        rootView.findViewById(R.id.chemistry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChemistryDialog(SbcSquadFragment.this, squad, hostActivity.getLayoutInflater());
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // presenter can be null when setupViews was skipped, so persisting is guarded.
        if (presenter != null) {
            presenter.persistSquad(squad);
        }
    }

    /**
     * Scales the slot out and back in over 250. The listener passed to createScaleOutIn puts the
     * player into the Lineup and rebinds that slot, and a second end listener refreshes the whole
     * squad view.
     */
    public void animateSwap(final PlayerInfo player, final int index) {
        Animator animator = AnimationHelper.createScaleOutIn(squadView.getSlotView(index), 250, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                squad.setPlayer(index, player);
                squadView.bindSlots(index);
            }
        });

        animator.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                squadView.refreshAll();
            }
        });

        animator.start();
    }

    protected ChemistryCallbacks getPresenter() {
        return presenter;
    }

    public Lineup getSquad() {
        return squad;
    }

    /**
     * Presenter contract for this fragment. Unlike SquadBenchFragment.SquadCallbacks, it has no
     * buildSquad or sub panel state, and it adds player picking, persistSquad, the chemistry mode,
     * the shield choice and access to the GameSession.
     */
    public interface ChemistryCallbacks {
        List<Integer> getSlotIds();

        boolean hasFilterPanel();

        void onPlayersChanged();

        List<SavedDraft> getPlayers();

        void reloadSquad();

        void applyPlayer(SavedDraft item);

        void clearSquad();

        void removePlayer(int position);

        boolean isSquadSaved();

        String getFormationName();

        SbcBuildResult getFormation();

        void changeFormation();

        void saveSquad(String name, Lineup squad);

        void setSquadSaved(boolean b);

        void saveSquadState(Lineup squad);

        void onPlayerPicked(Lineup squad, int idx, String key);

        boolean usesDynamicChemistry();

        void persistSquad(Lineup squad);

        GameSession getSquadConfig();

        boolean isSbcShield();
    }
}
