/*
 * Shows the season levels in a two-column grid and sends taps and reward-button presses to its
 * LevelsCallbacks. setupAdapter fetches the levels and builds a LevelAdapter whose listener draws
 * each cell through bindCell and answers taps on locked levels with a shake. It then restores the
 * saved scroll state. onStop hands the layout manager state back to the callbacks so the next
 * instance can restore it. A level counts as locked while its position, after LevelLoader's
 * adjustment, is above zero.
 */
package app.guesser;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.BaseGridFragment;

import com.solvenix.smoqgames24.logoquiz.LogoBonus;
import com.smoqgames.belvelin24.R;

import java.util.List;

public class LevelsFragment extends BaseGridFragment {

    /**
     * Set only through newInstance; an instance created any other way has null callbacks.
     */
    private LevelsCallbacks callbacks;

    public interface LevelsCallbacks {
        void onLevelSelected(int i);

        List<LogoBonus> getLevels();

        void setSavedState(Parcelable state);

        Parcelable getSavedState();

        void onRewardsClick();
    }

    public static LevelsFragment newInstance(LevelsCallbacks callbacks) {
        LevelsFragment levelsFragment = new LevelsFragment();
        levelsFragment.callbacks = callbacks;
        return levelsFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup rootView;
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_logo_levels, container, false);
        return rootView;
    }

    @Override
    public void setupViews() {
        super.setupViews();

        ImageView background = (ImageView) rootView.findViewById(R.id.background);
        background.setImageResource(R.drawable.background_seasons);

        TextView upperName = (TextView) rootView.findViewById(R.id.upper_name);
        upperName.setText(String.valueOf(hostActivity.getString(R.string.which_team_is_it)));

        View rewardsButton = rootView.findViewById(R.id.rewards_button);
        rewardsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbacks.onRewardsClick();
            }
        });
    }

    private void bindCell(LevelAdapter.LevelViewHolder holder, LogoBonus logoBonus, int i) {

        // Unlocked levels show progress out of ten; for example, count 7 gives "7/10" and a bar at
        // 70.
        if (logoBonus.position == 0) {
            holder.progressText.setText(logoBonus.count + "/" + 10);
            holder.progressBar.setProgress(logoBonus.count * 100 / 10);
        } else {
            holder.progressText.setText("");
            holder.progressBar.setProgress(0);
        }


        // i is already one-based, because bindLevel passes the adapter position plus one.
        holder.levelText.setText(hostActivity.getString(R.string.season_level, i));

        if (logoBonus.position > 0) {

            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageResource(R.drawable.lock);
            holder.progressText.setVisibility(View.GONE);

            holder.description.setVisibility(View.VISIBLE);
            // position here is the number of solved logos still needed; it picks the plural form
            // and is also the number shown.
            holder.description.setText(hostActivity.getResources().getQuantityString(R.plurals.challenges_to_unlock, logoBonus.position, logoBonus.position));
        } else {

            // The tick shows only when count is exactly 10 or 30; any other count shows the
            // progress text instead.
            if (logoBonus.count == 30 || logoBonus.count == 10) {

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
    public void onStop() {
        if (recyclerView != null) {
            // Skipped when recyclerView is null, since then there is no layout state to save.
            callbacks.setSavedState(layoutManager.onSaveInstanceState());
        }

        super.onStop();
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public void setupAdapter() {
        List<LogoBonus> levels = callbacks.getLevels();

        adapter = new LevelAdapter(levels, hostActivity, new LevelAdapter.LevelListener() {

            @Override
            public void onLevelClick(View view, int position) {
                LogoBonus logoBonus = levels.get(position);
                if (logoBonus.position > 0 ) {
                    view.startAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.shake));
                } else {
                    // position is zero-based and passed unchanged to the callbacks.
                    callbacks.onLevelSelected(position);
                }
            }

            @Override
            public void bindLevel(LevelAdapter.LevelViewHolder holder, LogoBonus levelModel, int i) {
                bindCell(holder, levelModel, i + 1);
            }
        });

        recyclerView.setAdapter(adapter);

        // Restored after the adapter is attached, so the layout manager has items to scroll to.
        Parcelable state = callbacks.getSavedState();
        if (state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }


}
