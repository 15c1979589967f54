/*
 * Shows the top-100 champions screen. A progress animation runs while the ranks are fetched
 * through Callbacks. When the response arrives, the list is filled with a RankAdapter, or an empty
 * or error message is shown instead. If the player holds a rank, is allowed to claim, and the
 * response day differs from the stored day, an achievement is recorded and a dialog offers the
 * reward. The dialog's button then calls claimReward.
 */
package app.champions2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.championsApi.model.TopRankResponse;
import com.smoqgames.belvelin24.R;

import app.dialog.Dialog2;
import app.game.AchievementManager;
import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.util.ResourceHelper;

public class TopRankFragment extends BaseFragment {

    /**
     * Package-private and assigned only in newInstance. Every handler on this screen goes through
     * it.
     */
    Callbacks callbacks;

    public static Fragment newInstance(Callbacks callbacks) {
        final TopRankFragment fragment = new TopRankFragment();
        fragment.callbacks = callbacks;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_champions_top_100, container, false);
    }

    @Override
    protected void setupViews() {
        final TextView noScoresYet = rootView.findViewById(R.id.no_scores_yet);
        final ListView strikerList = (ListView) rootView.findViewById(R.id.striker_list);
        final ImageView progress = (ImageView) rootView.findViewById(R.id.progress);
        // The animation keeps running until a response hides the progress view.
        ResourceHelper.startProgressAnimation(progress);

        // The list stays hidden until ranks arrive, so an empty list never shows.
        strikerList.setVisibility(View.GONE);

        rootView.findViewById(R.id.rewards).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the reward tiers does not depend on the ranks having loaded.
                callbacks.openRewards();
            }
        });

        callbacks.fetchRanks(new RankProvider.RankListener() {
            @Override
            public void onRanks(TopRankResponse resp) {
                // The response may arrive asynchronously. When canShowDialog is false, it returns
                // before touching any view.
                if (!canShowDialog()) {
                    return;
                }
                progress.setVisibility(View.GONE);

                if (resp == null) {
                    // A null response means no player was found or the rank request returned
                    // nothing.
                    noScoresYet.setText(R.string.network_error);
                } else if (resp.getRanks() == null || resp.getRanks().isEmpty()) {
                    // A missing rank list and an empty one are treated the same, as "no scores
                    // yet".
                    noScoresYet.setVisibility(View.VISIBLE);
                    strikerList.setVisibility(View.GONE);
                } else {
                    noScoresYet.setVisibility(View.GONE);
                    strikerList.setVisibility(View.VISIBLE);

                    // Passes the response's own list to the adapter, which reads it for every row.
                    RankAdapter adapter = new RankAdapter(resp.getRanks(), (MainActivity) hostActivity, layoutInflater);
                    strikerList.setAdapter(adapter);

                    // A rank of 0 or less means the player is not placed. For example, stored day
                    // 5, response day 6 and rank 42 show the dialog for place 42. After the claim
                    // the stored day becomes 6, so the cached response no longer triggers it.
                    if (resp.getRank() > 0 && callbacks.canClaimRewards() && callbacks.getStoredDay() != resp.getDay()) {
                        // The achievement is recorded every time the dialog is offered, before any
                        // claim.
                        AchievementManager achievementManager = new AchievementManager(((MainActivity) hostActivity));
                        achievementManager.onFutChampionsTop100();

                        showRewardDialog(resp.getDay(), resp.getRank());
                    }

                }
            }
        });
    }

    /**
     * The dialog shows the rank as the place. Its button dismisses the dialog first and then
     * claims, passing the same day and rank on to claimReward.
     */
    public void showRewardDialog(final int day, final int rank) {
        showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup parent, Dialog2 dialog) {
                View view = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_top100_reward, parent, false);
                Button okButton = (Button) view.findViewById(R.id.ok_button);
                ((TextView) view.findViewById(R.id.place)).setText(String.valueOf(rank));
                okButton.setText(R.string.rewards);
                okButton.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        dialog.dismiss();
                        callbacks.claimReward(day, rank);
                    }
                });
                return view;
            }
        });
    }

    /**
     * Implemented by RankProvider, which supplies the stored day, the claim rule, navigation and
     * the rank fetch.
     */
    public interface Callbacks {
        int getStoredDay();

        boolean canClaimRewards();

        void openRewards();

        void claimReward(int day, int rank);

        void fetchRanks(RankProvider.RankListener strikersListener);
    }
}
