/*
 * Shows one evolution's screen in two modes, chosen by whether the host has a card. Without a card
 * it lists the entry requirements and shows a placeholder that asks the host to pick one. With a
 * card it draws the card and then shows a completed state, an upgrade button once every task of
 * the current level is met, or up to three task rows that open a detail dialog. In both modes it
 * builds the level list and fills the requirement labels, and it reaches data and actions only
 * through the host interface.
 */
package app.evolution;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.Card;
import app.dialog.Dialog2;
import app.game.BaseFragment;
import app.game.CardViews;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import app.store.ui.FormationsFragment;
import app.store.ui.ListSpacingDecoration;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class EvolutionLevelsFragment extends BaseFragment {

    public static EvolutionLevelsFragment newInstance(EvolutionLevelsHost host) {
        EvolutionLevelsFragment tmp = new EvolutionLevelsFragment();
        tmp.host = host;
        return tmp;
    }


    /**
     * Set by newInstance rather than from arguments, so a fragment created with the plain
     * constructor has no host.
     */
    protected EvolutionLevelsHost host;
    protected RecyclerView recyclerView;

    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * The layout has eight requirement labels and three task rows; entries beyond these counts are
     * not shown.
     */
    int[] requirementViewIds = {R.id.req1, R.id.req2, R.id.req3, R.id.req4, R.id.req5, R.id.req6, R.id.req7, R.id.req8};
    int[] taskViewIds = {R.id.task1, R.id.task2, R.id.task3};


    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_evolution_levels, container, false);
    }

    @Override
    public void setupViews() {
        recyclerView = rootView.findViewById(R.id.list);

        TextView upperName = rootView.findViewById(R.id.upper_name);
        upperName.setText(host.getTitle());

        ViewGroup cardView = rootView.findViewById(R.id.card_view);
        ImageView emptyCardView = rootView.findViewById(R.id.empty_card_view);

        EvolutionItem evolutionItem = host.getEvolution();
        PackOverrides card = host.getCard();
        int progress = 0;
        Card currentCard = null;
        EvolutionProgress evolutionProgress = null;
        SquadManager collection = null;

        ViewGroup requirementsContainer = rootView.findViewById(R.id.requirements_container);
        ViewGroup tasksContainer = rootView.findViewById(R.id.tasks_container);
        ViewGroup buttonContainer = rootView.findViewById(R.id.button_container);
        Button upgradeButton = rootView.findViewById(R.id.upgrade_button);
        if (card != null) {
            // Reads the stored progress for this evolution; when a card is present the code
            // expects an entry to exist, since its level is read straight away.
            evolutionProgress = new EvolutionDao(hostActivity).getAll().get(evolutionItem.evolutionId);

            requirementsContainer.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            emptyCardView.setVisibility(View.GONE);
            emptyCardView.setOnClickListener(null);

            collection = host.getCollection();
            // A level count at or below the stored level means every level is done; for example,
            // three levels with stored level 3.
            if (evolutionItem.levels.size() <= evolutionProgress.level) {
                tasksContainer.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.GONE);
                // The completed case draws the card with the whole chain applied, using
                // applyChainTo rather than the level-limited applyChain.
                PackOverrides packOverrides = EvolutionUtils.applyChainTo(card, EvolutionUtils.getGroupIds(hostActivity, evolutionItem, evolutionProgress));
                CardViews.addSbCardView(hostActivity, collection, packOverrides, cardView);
                rootView.findViewById(R.id.completed_container).setVisibility(View.VISIBLE);
            } else {
                // The step is picked by host.getLevel, while the card below is drawn with
                // evolutionProgress.level; both come from the evolution store.
                EvolutionStep step = evolutionItem.levels.get(host.getLevel());
                List<EvolutionTask> requirements = step.requirements;
                PackOverrides card1 = EvolutionUtils.applyChain(card, EvolutionUtils.getGroupIds(hostActivity, evolutionItem, evolutionProgress), evolutionProgress.level);
                CardViews.addSbCardView(hostActivity, collection, card1, cardView);
                // Upgrade is offered only when every task of the step has reached its count; a tap
                // is handed to host.onUpgrade.
                if (allRequirementsMet(requirements, evolutionProgress)) {
                    tasksContainer.setVisibility(View.GONE);
                    buttonContainer.setVisibility(View.VISIBLE);
                    upgradeButton.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            host.onUpgrade();
                        }
                    });
                } else {
                    tasksContainer.setVisibility(View.VISIBLE);
                    buttonContainer.setVisibility(View.GONE);
                    // Rows are filled by index, and any index with no task is hidden, so a shorter
                    // list leaves no stale rows.
                    for (int taskViewIndex = 0; taskViewIndex < taskViewIds.length; taskViewIndex++) {
                        if (requirements.size() > taskViewIndex) {
                            ViewGroup taskViewContainer = rootView.findViewById(taskViewIds[taskViewIndex]);
                            taskViewContainer.setVisibility(View.VISIBLE);
                            EvolutionTask task = requirements.get(taskViewIndex);
                            TextView name = taskViewContainer.findViewById(R.id.name);
                            name.setText(hostActivity.getString(task.getId(), task.getCount()));
                            EvolutionTaskView taskViewModel = new EvolutionTaskView(task);
                            // The progress slot is chosen by index: 0 uses task1Progress, 1 uses
                            // task2Progress and 2 uses task3Progress.
                            taskViewModel.setValue(taskViewIndex == 0 ? evolutionProgress.task1Progress : taskViewIndex == 1 ? evolutionProgress.task2Progress : evolutionProgress.task3Progress);
                            ImageView finished = taskViewContainer.findViewById(R.id.finished);
                            ImageView inProgressIcon = taskViewContainer.findViewById(R.id.in_progress);
                            // A task counts as done once progress reaches its count: count 5 with
                            // progress 3 shows the in-progress icon, and progress 5 or 7 shows the
                            // finished one.
                            if (taskViewModel.getValue() >= task.getCount()) {
                                inProgressIcon.setVisibility(View.GONE);
                                finished.setVisibility(View.VISIBLE);
                            } else {
                                inProgressIcon.setVisibility(View.VISIBLE);
                                finished.setVisibility(View.GONE);
                            }

                            taskViewContainer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // taskViewModel is effectively final, so each row's listener
                                    // keeps its own task.
                                    showTaskDialog(taskViewModel);
                                }
                            });

                        } else {
                            rootView.findViewById(taskViewIds[taskViewIndex]).setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Passed to the adapter as the level to highlight; evolutionItem.progress was set by
            // the host's getEvolution.
            progress = evolutionItem.progress.level;
            currentCard = card.pack;
            collection = host.getCollection();
        } else {
            tasksContainer.setVisibility(View.GONE);
            requirementsContainer.setVisibility(View.VISIBLE);
            buttonContainer.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
            emptyCardView.setVisibility(View.VISIBLE);
            emptyCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    host.onEmptyCardClick();
                }
            });
        }
        // Runs in both modes; without a card the adapter gets a null card, level 0, and null
        // progress and collection, so it shows plain backgrounds and highlights no row.
        setupLevelList(evolutionItem, progress, currentCard, evolutionProgress, collection);

        // Filled in both modes, even when the requirements container is hidden.
        for (int requirementIndex = 0; requirementIndex < Math.min(evolutionItem.requirements.size(), requirementViewIds.length); requirementIndex++) {
            TextView requirementText = rootView.findViewById(requirementViewIds[requirementIndex]);
            EvolutionRequirement requirement = evolutionItem.requirements.get(requirementIndex);
            // describe takes a MainActivity, so the host activity must be one for this cast to
            // succeed.
            requirementText.setText(requirement.describe(((MainActivity) hostActivity)));
        }
    }

    public void setupLevelList(EvolutionItem evolutionItem, int progress, Card card, EvolutionProgress levelInfo, SquadManager collection) {
        // A one-column grid lays the rows out as a vertical list.
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(hostActivity, 1);
        recyclerView.setLayoutManager(layoutManager);
        host.getLevels();
        // ignoreItemClick keeps taps on rows inert.
        adapter = new EvolutionLevelAdapter(evolutionItem, hostActivity, progress, card, collection, levelInfo, EvolutionLevelsFragment::ignoreItemClick);
        recyclerView.setAdapter(adapter);

        // Spacing is twice the formations screen spacing; each call adds one more decoration on
        // top of any that are already present.
        int spacing = FormationsFragment.computeSpacing(hostActivity) * 2;
        ListSpacingDecoration decoration = new ListSpacingDecoration(spacing);
        recyclerView.addItemDecoration(decoration);
    }

    private static void ignoreItemClick(View view, int position) {
    }

    /**
     * Checks tasks in order against the three stored progress slots; an empty list returns true,
     * and any index from 2 on reads task3Progress. For example, counts 5 and 2 with progress 5 and
     * 1 fail on the second task.
     */
    private static boolean allRequirementsMet(List<EvolutionTask> requirements, EvolutionProgress evoProgress) {
        for (int reqIndex = 0; reqIndex < requirements.size(); reqIndex++) {
            int progress = reqIndex == 0 ? evoProgress.task1Progress : reqIndex == 1 ? evoProgress.task2Progress : evoProgress.task3Progress;
            if (requirements.get(reqIndex).getCount() > progress) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows a task's objective, its capped progress, and an optional button that opens the task's
     * screen.
     */
    public void showTaskDialog(EvolutionTaskView task) {
        showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup parent, Dialog2 dialog) {
                View retv = layoutInflater.inflate(R.layout.dialog_objective_rewards, parent, false);

                TextView upperName = retv.findViewById(R.id.upper_name);
                upperName.setText(hostActivity.getString(task.getId(), task.getCount()));

                retv.findViewById(R.id.middle_container).setVisibility(View.GONE);
                Button okButton = retv.findViewById(R.id.ok_button);
                TextView descText = retv.findViewById(R.id.description_text);
                // Progress is capped at the count for display, so a value of 7 against a count of
                // 5 reads (5/5).
                descText.setText(hostActivity.getString(task.getOrder()) + " (" + Math.min(task.getValue(), task.getCount()) + "/" + task.getCount() + ")");

                // the button is hidden only for a completed task that is not selected
                if (!task.isSelected() && task.getCount() <= task.getValue()) {
                    okButton.setVisibility(View.GONE);
                } else {
                    okButton.setVisibility(View.VISIBLE);
                    okButton.setText(task.getLabelId());
                    // Navigates only when the task yields a screen, and dismisses the dialog
                    // either way.
                    okButton.setOnClickListener(v -> {
                        MainActivity mainActivity = (MainActivity) hostActivity;
                        NavigationPresenter screen = task.getView(mainActivity);
                        if (screen != null)
                            mainActivity.resetAndNavigateTo(screen);
                        dialog.dismiss();
                    });
                }
                Button cancelButton = retv.findViewById(R.id.cancel_button);
                cancelButton.setOnClickListener(v -> {
                    dialog.dismiss();
                });

                return retv;
            }
        });
    }

    /**
     * Covers everything the fragment reads or triggers; getCard returning null selects the no-card
     * mode.
     */
    public interface EvolutionLevelsHost {
        List<EvolutionStep> getLevels();

        EvolutionItem getEvolution();

        String getTitle();

        PackOverrides getCard();

        SquadManager getCollection();

        int getLevel();

        void onEmptyCardClick();

        void onUpgrade();
    }
}
