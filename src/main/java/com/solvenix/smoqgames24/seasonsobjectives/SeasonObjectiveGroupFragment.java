/*
 * Shows the list of season objective groups for one GroupHost. Each row has a count like 3/7, a
 * percentage bar and a status icon. Tapping a fully completed group whose reward the host has not
 * yet recorded claims it and refreshes the list; any other tap asks the host to open that group.
 * Scroll position is passed to the host on stop and read back once the adapter is set.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.BaseGridFragment;
import app.store.ui.FormationsFragment;
import app.store.ui.ListSpacingDecoration;
import app.util.ResourceHelper;
import seasons.SeasonItem;

import java.util.List;

public class SeasonObjectiveGroupFragment extends BaseGridFragment {

    private GroupHost host;

    public interface GroupHost {
        void saveState(Parcelable onSaveInstanceState);

        Parcelable restoreState();

        List<SeasonItem> getObjectives();

        boolean isRewardClaimed(SeasonItem item);

        void claimReward(SeasonItem objectiveItem);

        void openObjective(SeasonItem objectiveItem);

        String getTitle();
    }

    /**
     * The bar shows completed * 100 / count with integer division, so 3 of 7 gives 42, and a group
     * with no objectives shows 100 instead of dividing by zero. An incomplete group shows its
     * progress text. A complete one hides that text and shows the finished icon if selected, and
     * the claim icon otherwise.
     */
    private void bindItem(SeasonObjectiveGroupAdapter.GroupViewHolder holder, SeasonItem item) {
        holder.nameText.setText(item.getId());
        holder.progressText.setText(item.getCompletedCount() + "/" + item.getObjectiveCount());
        holder.progressBar.setProgress(item.getObjectiveCount() != 0 ? (item.getCompletedCount() * 100) / item.getObjectiveCount() : 100);

        if (item.getCompletedCount() != item.getObjectiveCount()) {
            holder.finishedIcon.setVisibility(View.GONE);
            holder.claimIcon.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.VISIBLE);
        } else {
            if (item.isSelected()) {
                holder.finishedIcon.setVisibility(View.VISIBLE);
                holder.claimIcon.setVisibility(View.GONE);
            } else {
                holder.finishedIcon.setVisibility(View.GONE);
                holder.claimIcon.setVisibility(View.VISIBLE);
            }
            holder.progressText.setVisibility(View.GONE);
        }
    }


    public static SeasonObjectiveGroupFragment newInstance(GroupHost host) {
        SeasonObjectiveGroupFragment fragment = new SeasonObjectiveGroupFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup container) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_season_objectives, container, false);
    }

    @Override
    public void setupViews() {
        ((TextView) rootView.findViewById(R.id.upper_name)).setText(host.getTitle().toUpperCase());
        super.setupViews();
    }

    @Override
    public void onStop() {
        // Saved through the host before the base class stops, and only when a list exists.
        if (recyclerView != null) {
            host.saveState(layoutManager.onSaveInstanceState());
        }

        super.onStop();
    }

    @Override
    protected void setupSpacing() {

        ResourceHelper rh = new ResourceHelper(hostActivity);


        // Spacing comes from the shared computeSpacing used by the formations screen rather than a
        // fixed dp value.
        ListSpacingDecoration listSpacingDecoration = new ListSpacingDecoration(FormationsFragment.computeSpacing(hostActivity), 0);
        recyclerView.addItemDecoration(listSpacingDecoration);
    }

    @Override
    public void setupAdapter() {

        final List<SeasonItem> objectives = host.getObjectives();
        adapter = new SeasonObjectiveGroupAdapter(objectives, hostActivity, new SeasonObjectiveGroupAdapter.GroupListener() {
            @Override
            public void onItemClick(View v, int position) {
                SeasonItem item = objectives.get(position);

                // A group counts as finished when every objective is completed, which includes a
                // group with zero objectives. A finished group that is already claimed opens like
                // an unfinished one.
                if (item.getObjectiveCount() == item.getCompletedCount() && !host.isRewardClaimed(item)) {
                    host.claimReward(item);
                    adapter.notifyDataSetChanged();
                } else {
                    host.openObjective(item);
                }
            }

            @Override
            public void bindItem(SeasonObjectiveGroupAdapter.GroupViewHolder holder, SeasonItem item) {
                SeasonObjectiveGroupFragment.this.bindItem(holder, item);
            }
        });
        recyclerView.setAdapter(adapter);

        Parcelable savedState = host.restoreState();

        if (savedState != null) {
            layoutManager.onRestoreInstanceState(savedState);
        }

    }


}
