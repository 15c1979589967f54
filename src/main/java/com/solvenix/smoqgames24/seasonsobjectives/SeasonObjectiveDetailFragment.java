/*
 * Shows one season's objective list under a header of title, description, XP value and reward
 * card, with all data and actions supplied by the DetailHost. setupAdapter wires the adapter to
 * bindCell for row icons and to showRewardDialog for taps. It then restores the scroll position
 * that onStop handed to the host. The dialog's main button does one of three things: it claims a
 * reached reward, it goes to the screen that works toward the objective while the season is
 * active, or it sends the user to activate the season.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.BaseGridFragment;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.reward.Reward;
import app.store.ui.ListSpacingDecoration;
import app.util.ResourceHelper;
import seasons.ObjectiveProgress;
import app.dialog.Dialog2;

import java.util.List;

public class SeasonObjectiveDetailFragment extends BaseGridFragment {

    /**
     * Set only by newInstance, as a plain field rather than a fragment argument, so it exists only
     * on the instance that factory built.
     */
    private DetailHost host;

    public interface DetailHost {
        void saveState(Parcelable onSaveInstanceState);

        Parcelable restoreState();

        boolean isSeasonActive();

        void goToActivateSeason();

        int getXp();

        String getDescription();

        String getTitle();

        List<ObjectiveProgress> getObjectives();

        void claimReward(ObjectiveProgress objective);

        void showRewardCard(ViewGroup container);
    }

    /**
     * Each cell is in one of three states. When progress differs from index, only the in-progress
     * icon shows. When they are equal, the finished icon shows once the objective is completed,
     * and the claim icon shows otherwise. For example, progress 3 against index 5 is in progress,
     * while 5 against 5 not yet completed shows the claim icon.
     */
    private void bindCell(SeasonObjectiveDetailAdapter.DetailViewHolder holder, ObjectiveProgress item) {
        holder.nameText.setText(item.getName());

        if (item.getProgress() != item.getIndex()) {
            holder.finishedIcon.setVisibility(View.GONE);
            holder.claimIcon.setVisibility(View.GONE);
            holder.inProgressIcon.setVisibility(View.VISIBLE);
        } else {
            if (item.isCompleted()) {
                holder.finishedIcon.setVisibility(View.VISIBLE);
                holder.claimIcon.setVisibility(View.GONE);
            } else {
                holder.finishedIcon.setVisibility(View.GONE);
                holder.claimIcon.setVisibility(View.VISIBLE);
            }
            holder.inProgressIcon.setVisibility(View.GONE);
        }
    }


    public static SeasonObjectiveDetailFragment newInstance(DetailHost host) {
        SeasonObjectiveDetailFragment fragment = new SeasonObjectiveDetailFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup container) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_season_objectives_details, container, false);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        ((TextView) rootView.findViewById(R.id.upper_name)).setText(host.getTitle());
        ((TextView) rootView.findViewById(R.id.description_season_detail)).setText(host.getDescription());

        ViewGroup rewardSeason = (ViewGroup) rootView.findViewById(R.id.rewardSeason);


        ViewGroup rewardXp = (ViewGroup) rootView.findViewById(R.id.reward_xp);

        // An XP value of 0 hides the XP row; otherwise it reads like (250XP).
        if (host.getXp() == 0) {
            rewardXp.setVisibility(View.GONE);
        } else {
            rewardXp.setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.xp_value)).setText("(" + host.getXp() + "XP)");
        }

        // The host draws the season reward into this container; the fragment only supplies the
        // view.
        host.showRewardCard(rewardSeason);
    }

    @Override
    public void onStop() {


        // Scroll state goes to the host before the base class stops, so the next setupAdapter can
        // put the list back where it was. The check skips saving when no list was created.
        if (recyclerView != null) {
            host.saveState(layoutManager.onSaveInstanceState());
        }

        super.onStop();
    }

    @Override
    protected void setupSpacing() {

        ResourceHelper rh = new ResourceHelper(hostActivity);


        // A 5 dp spacing decoration, converted to pixels for this device, with 0 as its second
        // value.
        ListSpacingDecoration listSpacingDecoration = new ListSpacingDecoration(rh.dpToPx(5), 0);
        recyclerView.addItemDecoration(listSpacingDecoration);
    }

    @Override
    public void setupAdapter() {


        // The same list object feeds the adapter and the click handler, so a tapped position
        // indexes exactly the row that was shown.
        final List<ObjectiveProgress> objectives = host.getObjectives();
        adapter = new SeasonObjectiveDetailAdapter(objectives, hostActivity, new SeasonObjectiveDetailAdapter.DetailListener() {


            @Override
            public void onItemClick(View v, int position) {
                ObjectiveProgress item = objectives.get(position);

                showRewardDialog(item);

            }

            @Override
            public void bindCell(SeasonObjectiveDetailAdapter.DetailViewHolder holder, ObjectiveProgress item) {
                SeasonObjectiveDetailFragment.this.bindCell(holder, item);
            }
        });
        recyclerView.setAdapter(adapter);

        // Restoring after setAdapter means the saved position applies to the attached list; null
        // means nothing was saved for this screen yet.
        Parcelable savedState = host.restoreState();

        if (savedState != null) {
            layoutManager.onRestoreInstanceState(savedState);
        }

    }

    /**
     * Builds the dialog for one objective. It shows the objective's XP points, reward icon and
     * name, plus a description ending in progress like (3/5). The main button's label and action
     * depend on whether the reward can be claimed and whether the season is active.
     */
    public void showRewardDialog(final ObjectiveProgress objective) {
        showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup dialogContainer, final Dialog2 dialog) {
                View dialogView = layoutInflater.inflate(R.layout.dialog_objective_rewards, dialogContainer, false);

                ViewGroup rewardXp = (ViewGroup) dialogView.findViewById(R.id.reward_xp);

                if (objective.getPoints() == 0) {
                    rewardXp.setVisibility(View.GONE);
                } else {
                    rewardXp.setVisibility(View.VISIBLE);
                    ((TextView) dialogView.findViewById(R.id.xp_value)).setText("(" + objective.getPoints() + "XP)");
                }


                ViewGroup rewardCard = (ViewGroup) dialogView.findViewById(R.id.reward_card);

                Reward icon = objective.getIcon();
                icon.bindView((MainActivity) hostActivity, rewardCard, false);

                TextView name = (TextView) dialogView.findViewById(R.id.upper_name);
                name.setText(objective.getName());


                final Button ok = (Button) dialogView.findViewById(R.id.ok_button);

                TextView descriptionText = (TextView) dialogView.findViewById(R.id.description_text);
                descriptionText.setText(objective.getDescription() + " (" + objective.getProgress() + "/" + objective.getIndex() + ")");

                // Claimable when not yet completed and progress has reached the index: 5 of 5 or 6
                // of 5 qualify, 4 of 5 does not.
                boolean canClaim = !objective.isCompleted() && (objective.getIndex() <= objective.getProgress());

                if (canClaim) {
                    ok.setText(R.string.get_your_reward);

                    // Debounced so a fast double tap does not claim twice. The completion check
                    // inside also ignores a click that still arrives after the claim.
                    ok.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            if (!objective.isCompleted()) {

                                dialog.dismiss();
                                host.claimReward(objective);
                                // Rebinds every row so each cell reflects the state after the
                                // claim.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });

                } else if (host.isSeasonActive()) {
                    // While the season is active, the button is labelled with the objective's goal
                    // and opens the screen that createReward builds.
                    ok.setText(objective.getGoal());
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openRewardScreen(objective, dialog, v);
                        }
                    });
                } else {
                    ok.setText(R.string.goto_activate_season);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activateSeason(dialog, v);
                        }
                    });

                }

                dialogView.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeDialog(dialog, v);
                    }
                });

                return dialogView;
            }

            // createReward may return null, and then no navigation happens, but the dialog is
            // dismissed either way.
            private void openRewardScreen(ObjectiveProgress objective, Dialog2 dialog, View v) {
                MainActivity hostActivity1 = (MainActivity) hostActivity;

                NavigationPresenter screen = objective.createReward(hostActivity1);
                if (screen != null) {
                    hostActivity1.resetAndNavigateTo(screen);
                }
                dialog.dismiss();
            }

            private void activateSeason(Dialog2 dialog, View v) {

                host.goToActivateSeason();
                dialog.dismiss();
            }

            private void closeDialog(Dialog2 dialog, View v) {
                dialog.dismiss();
            }
        });
    }


}
