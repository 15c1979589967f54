/*
 * Grid screen listing the draft challenges of one season level, fed entirely by the
 * ChallengesDataSource that create stores on the fragment. setupAdapter fetches the challenge list
 * and builds a ChallengeAdapter whose listener fills rows with bindChallenge and forwards taps on
 * challenges not yet completed. It then restores the saved scroll state. onStop hands the layout
 * manager state back to the data source, so a new fragment instance reopens at the same scroll
 * position.
 */
package app.challenge;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.BaseGridFragment;
import app.game.MainActivity;

import java.util.List;

public class ChallengesFragment extends BaseGridFragment {

    private ChallengesDataSource dataSource;

    /**
     * Provides the challenges and keeps scroll state; saveState and restoreState let that state
     * outlive a single fragment instance.
     */
    public interface ChallengesDataSource {
        void saveState(Parcelable parcelable);

        Parcelable restoreState();

        List<DraftChallenge> getChallenges();

        void onChallengeSelected(int i, DraftChallenge challenge);

        int getLevel();
    }

    @Override
    public void setupViews() {
        super.setupViews();

        TextView upperName = (TextView) rootView.findViewById(R.id.upper_name);
        // getLevel is the zero-based level index, so index 0 is shown as level 1.
        upperName.setText(hostActivity.getString(R.string.season_level, dataSource.getLevel()+1));
    }

    @Override
    public void onStop() {
        if(recyclerView != null) {

            // The recyclerView check skips saving when the list was never built.
            dataSource.saveState(layoutManager.onSaveInstanceState());
        }

        super.onStop();
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup container) {
        return (ViewGroup) layoutInflater
                .inflate(R.layout.dbc_fragment_challenges, container, false);
    }


    /**
     * Sets the image, bar, reward visibility and reward text on every bind, because holders are
     * recycled between completed and open rows. A completed challenge gets a tick, a full bar and
     * no reward; an open one gets an empty bar plus the reward view and its description.
     */
    private void bindChallenge(ChallengeAdapter.ChallengeViewHolder holder, DraftChallenge level) {

        holder.levelText.setText(level.titleRes);

        // Removes views that an earlier reward bindView added to this recycled holder, before the
        // reward below can add its own.
        holder.rewardLayout.removeAllViews();
        if(level.completed) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageResource(R.drawable.tick);
            holder.progressBar.setProgress(100);
            holder.rewardLayout.setVisibility(View.GONE);
            holder.rewardDescription.setText("");
        } else {
            holder.image.setVisibility(View.GONE);
            holder.progressBar.setProgress(0);
            holder.rewardLayout.setVisibility(View.VISIBLE);
            level.reward.bindView((MainActivity) hostActivity, holder.rewardLayout, false);
            holder.rewardDescription.setText(level.reward.getDescription((MainActivity) hostActivity));
        }

        holder.progressText.setVisibility(View.GONE);
        holder.description.setText(hostActivity.getString(R.string.draft_challenge_make_draft, level.target));

    }

    @Override
    public void setupAdapter() {

        List<DraftChallenge> challenges = dataSource.getChallenges();

        adapter = new ChallengeAdapter(challenges, hostActivity, new ChallengeAdapter.ChallengeAdapterListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Reads from the same list instance the adapter holds, so position maps to the
                // tapped challenge; taps on completed challenges do nothing.
                DraftChallenge level = challenges.get(position);

                if(!level.completed) {
                    dataSource.onChallengeSelected(position, level);
                }
            }

            @Override
            public void bindItem(ChallengeAdapter.ChallengeViewHolder holder, DraftChallenge level) {
                bindChallenge(holder, level);
            }
        });
        recyclerView.setAdapter(adapter);

        // Restored after setAdapter so the layout manager has items to scroll to; null means
        // nothing has been saved yet.
        Parcelable state = dataSource.restoreState();
        if(state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    /**
     * dataSource is set on the field rather than through arguments, so it is only wired when the
     * fragment is built here.
     */
    public static ChallengesFragment create(ChallengesDataSource levelsDataSource) {
        ChallengesFragment levelsFragment = new ChallengesFragment();
        levelsFragment.dataSource = levelsDataSource;
        return levelsFragment;
    }
}
