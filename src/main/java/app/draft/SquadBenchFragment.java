/*
 * Shows an editable squad with a bench and a collapsible substitutes panel, backed by a
 * SquadCallbacks presenter such as BaseSquadPresenter; the presenter must be set before
 * setupViews, or that method returns early. setupViews gets the Lineup from presenter.buildSquad
 * and feeds SquadView three extra inputs from the createTypeMap, createCounterMap and
 * createSlotIds hooks, which return empty collections unless a subclass overrides them. Slot taps
 * run the same select, deselect, swap and remove cycle as SbcSquadFragment, saving through
 * presenter.saveSquadState, and empty slots go to the subclass through onBenchSlotSelected. The
 * panel's open state and scroll offset live in the presenter, so updateSubPanel can restore them
 * after the view is rebuilt.
 */
package app.draft;

import android.animation.Animator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import app.career.EntryRecord;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.sbc.SbcBuildResult;
import app.util.AnimationHelper;

import com.solvenix.smoqgames24.app.SquadShieldType;
import com.smoqgames.belvelin24.R;

import formation.SquadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SquadBenchFragment extends BaseFragment {
    protected View showSubAndRes;
    protected View showSubButton;
    protected View subAndResScroll;
    protected ImageView collapseExpandImage;
    protected Lineup squad;
    /**
     * -1 means no slot is selected; onSlotClick and clearSelection reset it after acting.
     */
    protected int chosenIndex = -1;
    protected MainActivity host;
    /**
     * Blocks a second toggle while the panel animation runs; it is cleared only in the end
     * callback.
     */
    protected boolean animating = false;
    /**
     * True while the panel sits below its open position, so the next toggle moves it up; it flips
     * when each toggle ends.
     */
    protected boolean expanded = true;
    protected Button menuButton;
    protected HorizontalScrollView subScroll;
    protected ViewGroup removeLayout;
    private SquadCallbacks presenter;
    protected String squadName;
    protected SquadView squadView;
    private SquadToolbar toolbar;

    private void onRemoveClick(View view) {
        clearSelection();
    }

    private void onShowSubClick(View view) {
        toggleSubPanel(500);
    }

    /**
     * Runs through onRootLayout once the root has a layout; updateSubPanel uses the panel's
     * measured height, and getHeight is zero before the first layout.
     */
    private void applyPendingChanges() {
        if (presenter.hasFilterPanel()) {
            toolbar.hidePanelImmediately();
        }
        if (presenter.isSquadSaved()) {
            squadView.playIntroAnimation();
            presenter.setSquadSaved(false);
        }
        updateSubPanel();
    }

    private void showSubsView() {
        removeLayout.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.GONE);
    }

    /**
     * The presenter is told, before the animation starts, the open state the panel will have after
     * this toggle. Example: with a height of 300 and expanded true, val is -300, both views move
     * up 300, and on end expanded becomes false and the icon switches to ic_collapse.
     */
    private void toggleSubPanel(int animTime) {
        if (!isAdded()) {
            return;
        }
        if (animating) {
            return;
        }
        animating = true;

        presenter.setSubPanelOpen(expanded);

        // The panel and its handle move together by the full panel height; only the handle's
        // animation carries the listener that clears animating.
        int val = subAndResScroll.getHeight() * ((expanded) ? -1 : 1);
        subAndResScroll.animate().translationYBy(val).setDuration(animTime).start();
        showSubAndRes.animate().translationYBy(val).setDuration(animTime).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                subAndResScroll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                expanded = !expanded;
                if (collapseExpandImage != null)
                    collapseExpandImage.setImageResource((expanded) ? R.drawable.ic_expand : R.drawable.ic_collapse);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();

    }

    /**
     * Maps each inventory id in the first 23 entries of idsWithBench to a status code, so the list
     * must hold at least 23 ids. The result is keyed by id, not by slot, so all empty slots share
     * key 0 with code 0. Example: for id 42, a record with injury 1 and yellows 2 yields 6,
     * because injury is checked before cards.
     */
    public static Map<Integer, Integer> buildSlotTypeMap(List<Integer> idsWithBench, List<EntryRecord> itemRecords) {
        Set<Integer> injuries = new HashSet<>();
        Set<Integer> reds = new HashSet<>();
        Set<Integer> y1 = new HashSet<>();
        Set<Integer> y2 = new HashSet<>();

        // Records are not merged, so when several share an inventoryId, any one of them can add
        // that id to a set.
        for (EntryRecord r : itemRecords) {
            if (r.injury > 0)
                injuries.add(r.inventoryId);
            if (r.red > 0)
                reds.add(r.inventoryId);
            if (r.yellows == 1)
                y1.add(r.inventoryId);
            if (r.yellows > 1)
                y2.add(r.inventoryId);
        }
        Map<Integer, Integer> sloTypeMap = new HashMap<>();
        for (int i = 0; i < 11 * 2 + 1; i++) {
            int sid = idsWithBench.get(i);

            // slot type codes: 6 injured, 4 red card, 7 two yellows, 5 one yellow, 0 none
            int type;
            if (sid != 0) {
                if (injuries.contains(sid)) {
                    type = 6;
                } else if (reds.contains(sid)) {
                    type = 4;
                } else if (y2.contains(sid)) {
                    type = 7;
                } else if (y1.contains(sid)) {
                    type = 5;
                } else {
                    type = 0;
                }
            } else {
                type = 0;
            }

            sloTypeMap.put(sid, type);
        }
        return sloTypeMap;
    }

    private SquadToolbar createFilterPanel() {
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

    protected void showMenuButton() {
        menuButton.setVisibility(View.VISIBLE);
        removeLayout.setVisibility(View.INVISIBLE);
    }

    protected abstract void onBenchSlotSelected(int i);

    /**
     * Same cycle as SbcSquadFragment.onSlotClick, except that a selected player whose rating is -1
     * does not bring up the remove control, and empty slots go to onBenchSlotSelected. Example:
     * with slot 12 chosen, tapping 0 swaps players 0 and 12, saves and rebinds both.
     */
    public synchronized void onSlotClick(final int idx) {
        View view = squadView.getCardView(idx);

        if (chosenIndex == idx) {
            if (view != null)
                view.clearAnimation();
            squadView.setSelectedPosition(null);
            showMenuButton();
            chosenIndex = -1;
        } else if (chosenIndex == -1) {
            if (squad.hasPlayerAt(idx)) {
                chosenIndex = idx;
                Animation anim = AnimationHelper.createBlinkAnimation();
                squadView.setSelectedPosition(idx);
                view.startAnimation(anim);
                if (squad.getPlayerAt(idx).getRating() != -1)
                    showSubsView();
            } else
                onBenchSlotSelected(idx);
        } else {
            showMenuButton();
            View oldView = squadView.getCardView(chosenIndex);
            if (oldView != null)
                oldView.clearAnimation();
            squadView.setSelectedPosition(null);
            squad.swapPlayers(idx, chosenIndex);
            presenter.saveSquadState(squad);

            squadView.bindSlots(idx, chosenIndex);
            chosenIndex = -1;
        }
        squadView.setupSlots();
    }

    /**
     * The selection is dropped before removal, so the same slot is not removed twice; the player
     * leaves the Lineup only if its card view exists.
     */
    protected void clearSelection() {
        if (chosenIndex != -1) {
            int idx = chosenIndex;
            chosenIndex = -1;
            View view = squadView.getCardView(idx);
            showMenuButton();
            if (view != null) {
                view.clearAnimation();

                squad.removePlayer(idx);
                presenter.saveSquadState(squad);
                squadView.bindSlots(idx);
            }
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.squad_with_bench_layout, container, false);
        // host is assigned only when a presenter is already set, matching setupViews, which also
        // returns early without one.
        if (presenter == null) {
            return view;
        }
        host = (MainActivity) getActivity();
        return view;
    }

    @Override
    protected void setupViews() {
        if (presenter == null)
            return;

        squadName = presenter.getFormationName();

        removeLayout = (ViewGroup) rootView.findViewById(R.id.remove_button);
        subScroll = (HorizontalScrollView) rootView.findViewById(R.id.sub_scroll);
        removeLayout.setOnClickListener(this::onRemoveClick);

        showSubButton = rootView.findViewById(R.id.show_sub_and_res_button);
        subAndResScroll = rootView.findViewById(R.id.sub_and_res_scrollview);
        showSubAndRes = rootView.findViewById(R.id.show_sub_and_res);
        collapseExpandImage = (ImageView) rootView.findViewById(R.id.collapse_expand_image);
        showSubButton.setOnClickListener(this::onShowSubClick);

        menuButton = (Button) rootView.findViewById(R.id.menu_button);
        menuButton.setText(squadName);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.changeFormation();
            }
        });

        // The hooks get the raw stored id list, while buildSquad builds the Lineup from the same
        // stored list.
        List<Integer> idsWithBench = presenter.getSlotIds();
        squad = presenter.buildSquad();

        Map<Integer, Integer> sloTypeMap = createTypeMap(idsWithBench);
        Map<Integer, Integer> counterMap = createCounterMap(idsWithBench);
        List<Integer> slotIds = createSlotIds();

        squadView = new SquadView(hostActivity, rootView, squadName, SquadShieldType.MY_SQUAD, false, squad, this::onSlotClick
                , sloTypeMap, counterMap, slotIds
        );

        if (!presenter.isSquadSaved()) {
            squadView.applyAllPositions();
        }

        if (presenter.hasFilterPanel()) {
            toolbar = createFilterPanel();
        } else {
            rootView.findViewById(R.id.additional_filters).setVisibility(View.GONE);
            rootView.findViewById(R.id.additional_filters_button).setVisibility(View.GONE);
        }

        onRootLayout(this::applyPendingChanges);

        rootView.findViewById(R.id.chemistry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SbcSquadFragment.showChemistryDialog(SquadBenchFragment.this, squad, hostActivity.getLayoutInflater());
            }
        });
    }

    protected SquadCallbacks getPresenter() {
        return presenter;
    }

    protected void setPresenter(SquadCallbacks presenter) {
        this.presenter = presenter;
    }

    /**
     * These default hooks return empty collections; a subclass can override them, for example
     * using buildSlotTypeMap.
     */
    protected Map<Integer, Integer> createTypeMap(List<Integer> idsWithBench) {
        return new HashMap<>();
    }

    protected Map<Integer, Integer> createCounterMap(List<Integer> idsWithBench) {
        return new HashMap<>();
    }

    protected List<Integer> createSlotIds() {
        return new ArrayList<>();
    }

    /**
     * Pushes the panel down by its own height, away from its open position. When the presenter
     * says the panel was open, it then replays an opening toggle with zero duration and restores
     * the horizontal scroll offset.
     */
    protected void updateSubPanel() {
        subAndResScroll.setTranslationY(subAndResScroll.getTranslationY() + subAndResScroll.getHeight());
        if (presenter.isSubPanelOpen()) {
            toggleSubPanel(0);
            subScroll.scrollTo(presenter.getScrollPosition(), 0);
        }
    }

    /**
     * Implemented by BaseSquadPresenter; the sub panel and scroll methods carry panel state across
     * view rebuilds.
     */
    public interface SquadCallbacks {
        List<Integer> getSlotIds();

        boolean hasFilterPanel();

        Lineup buildSquad();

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

        void onSlotsSwapped(int position, int x);

        void setScrollPosition(int x);

        int getScrollPosition();

        void setSubPanelOpen(boolean state);

        boolean isSubPanelOpen();
    }
}
