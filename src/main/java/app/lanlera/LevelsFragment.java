/*
 * Two-column grid screen listing every level, each cell showing a lock, a progress bar or a tick.
 * setupAdapter fetches the progress-adjusted levels from its LevelsHost and wires a LevelAdapter
 * whose callbacks draw cells through bindCell and route taps. It then restores the saved scroll
 * position, which onStop hands back to the host. A locked cell shakes when tapped, an open one
 * asks the host to open that level, and the rewards button also defers to the host.
 */
package app.lanlera;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.logoquiz.LogoBonus;
import com.smoqgames.belvelin24.R;

import app.game.BaseGridFragment;

import java.util.List;

public class LevelsFragment extends BaseGridFragment {

    public interface LevelsHost {
        void saveState(Parcelable fraViewState);

        Parcelable getSavedState();

        List<LogoBonus> getLevels();

        void onRewardsClicked();

        void onLevelSelected(int seriesIndex);
    }

    private LevelsHost host;

    /**
     * level0 is the 1-based number shown to the player. A position above 0 means locked and holds
     * the challenges still missing, while 0 means open, with count solved out of 20.
     */
    private void bindCell(LevelAdapter.LevelViewHolder holder, LogoBonus level, int level0) {
        if (level.position == 0) {
            holder.progressText.setText(level.count + "/20");
            // Percent of the 20 challenges, rounded down by integer division, e.g. count 7 gives
            // 7*100/20 = 35.
            holder.progressBar.setProgress(level.count * 100 / 20);
        } else {
            holder.progressText.setText("");
            holder.progressBar.setProgress(0);
        }

        holder.levelText.setText(hostActivity.getString(R.string.season_level, level0));

        if (level.position > 0) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.lock);
            holder.progressText.setVisibility(View.GONE);
            holder.description.setVisibility(View.VISIBLE);
            // The plural form is chosen from position, which also fills in the number.
            holder.description.setText(hostActivity.getResources().
                    getQuantityString(R.plurals.challenges_to_unlock, level.position, level.position));
        } else {
            // Exactly 20 solved swaps the progress text for a tick; any lower count keeps the text
            // and hides the icon.
            if (level.count == 20) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.tick);
                holder.progressText.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.GONE);
                holder.progressText.setVisibility(View.VISIBLE);
            }

            holder.description.setVisibility(View.GONE);
        }
    }

    /**
     * host is set directly rather than through arguments, so an instance built any other way has a
     * null host.
     */
    public static LevelsFragment newInstance(LevelsHost host) {
        LevelsFragment vc = new LevelsFragment();
        vc.host = host;
        return vc;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_logo_levels, viewGroup, false);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        ImageView bg = rootView.findViewById(R.id.background);
        bg.setImageResource(R.drawable.background_maziaje2);

        TextView textView = rootView.findViewById(R.id.upper_name);
        textView.setText(String.valueOf(hostActivity.getString(R.string.guess_player)));

        rootView.findViewById(R.id.rewards_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.onRewardsClicked();
            }
        });
    }

    @Override
    public void onStop() {
        // recyclerView is null until the views exist, so state is saved only for a built screen,
        // and the host keeps it for the next instance's setupAdapter.
        if (recyclerView != null) {
            host.saveState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public void setupAdapter() {
        // The same list feeds the adapter and the click check, so a tap is judged against the
        // values that were drawn.
        List<LogoBonus> levels = host.getLevels();
        adapter = new LevelAdapter(levels, hostActivity, new LevelAdapter.CellListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (levels.get(pos).position > 0) {
                    view.startAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.shake));
                } else {
                    host.onLevelSelected(pos);
                }
            }

            @Override
            public void onBindLevel(LevelAdapter.LevelViewHolder holder, LogoBonus level, int position) {
                // Adapter positions start at 0, while the level label starts at 1.
                bindCell(holder, level, position + 1);
            }
        });
        recyclerView.setAdapter(adapter);

        Parcelable positionState = host.getSavedState();
        // Restored after setAdapter, so the layout manager can scroll to items that exist.
        if (positionState != null) {
            layoutManager.onRestoreInstanceState(positionState);
        }
    }

}
