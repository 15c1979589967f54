/*
 * Two-column grid of season levels, fed by the LevelsDataSource that create stores on the
 * fragment. setupAdapter builds a LevelAdapter whose rows are filled by bindLevel. Tapping a
 * locked row shakes it, and tapping an open row forwards it to onLevelSelected. The saved scroll
 * state is then restored, and onStop saves it back. A level counts as locked while its
 * requiredChallenges is above zero, as prepared by LevelsPage.
 */
package app.challenge;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.smoqgames.belvelin24.R;

import app.game.BaseGridFragment;

import java.util.List;

public class LevelsFragment extends BaseGridFragment {

    private LevelsDataSource dataSource;



    @Override
    public void onStop() {
        if(recyclerView != null) {

            // Skipped when the list view was never built.
            dataSource.saveState(layoutManager.onSaveInstanceState());
        }

        super.onStop();
    }


    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup container) {
        return (ViewGroup) layoutInflater
                .inflate(R.layout.dbc_fragment_levels, container, false);
    }

    public interface LevelsDataSource {
        void saveState(Parcelable parcelable);

        Parcelable restoreState();

        List<SeasonLevel> getLevels();

        void onLevelSelected(int i, SeasonLevel level);
    }

    private void bindLevel(LevelAdapter.LevelViewHolder holder, SeasonLevel level) {
        // Progress is out of a fixed ten, e.g. 3 passed challenges show 3/10 and a bar at 3*100/10
        // = 30; locked levels show empty text and an empty bar.
        if(level.requiredChallenges == 0) {
            holder.progressText.setText(level.progress+"/10");
            holder.progressBar.setProgress(level.progress*100/10);
        } else {
            holder.progressText.setText("");
            holder.progressBar.setProgress(0);

        }

        // level.level is already one-based, as numbered by LevelsPage.
        holder.levelText.setText(hostActivity.getString(R.string.season_level, level.level));

        // Locked rows show a lock and how many more challenges unlock them, with the plural form
        // picked by that count. Both branches set every visibility, because holders are recycled.
        if(level.requiredChallenges > 0) {

            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageResource(R.drawable.lock);
            holder.progressText.setVisibility(View.GONE);
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(hostActivity.getResources().getQuantityString(R.plurals.challenges_to_unlock,level.requiredChallenges, level.requiredChallenges));
        } else {
            // Either the finished flag or 10 passed challenges marks the level as done with a
            // tick.
            if(level.finished || level.progress == 10) {
                holder.image.setVisibility(View.VISIBLE);
                holder.image.setImageResource(R.drawable.tick);
                holder.progressText.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.GONE);
                holder.progressText.setVisibility(View.VISIBLE);
            }
            holder.description.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupAdapter() {
        List<SeasonLevel> levels = dataSource.getLevels();
        adapter = new LevelAdapter(levels, hostActivity, new LevelAdapter.LevelAdapterListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Reads the same list the adapter holds, so position maps to the tapped level.
                SeasonLevel level = levels.get(position);

                if(level.requiredChallenges > 0) {
                    v.startAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.shake));
                } else {
                    dataSource.onLevelSelected(position, level);
                }
            }

            @Override
            public void bindItem(LevelAdapter.LevelViewHolder holder, SeasonLevel level) {
                bindLevel(holder, level);
            }
        });
        recyclerView.setAdapter(adapter);

        Parcelable state = dataSource.restoreState();
        if(state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    /**
     * dataSource is set on the field, so the fragment only has its data when built here.
     */
    public static LevelsFragment create(LevelsDataSource levelsDataSource) {
        LevelsFragment levelsFragment = new LevelsFragment();
        levelsFragment.dataSource = levelsDataSource;
        return levelsFragment;
    }
}
