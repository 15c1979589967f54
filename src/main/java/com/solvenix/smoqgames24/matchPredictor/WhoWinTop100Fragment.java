/*
 * Shows a prediction group's top-100 leaderboard and offers a rank reward, sending every data and
 * navigation call to a Top100Host. setupViews hides the list behind a spinner and asks the host
 * for the leaderboard. The callback then reveals either the list or the empty or error text. If
 * the user's rank reaches the host's threshold and the data is not marked expanded,
 * showRewardDialog opens a one-button dialog that claims the reward through the host and reports
 * the result in a toast.
 */
package com.solvenix.smoqgames24.matchPredictor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.pack.CardCollection;
import app.predictor.IdCallback;
import app.predictor.LeaderboardAdapter;
import app.predictor.LeaderboardCallback;
import app.predictor.LeaderboardData;
import app.dialog.Dialog2;
import app.dialog.Toaster;
import app.util.ResourceHelper;

public class WhoWinTop100Fragment extends BaseFragment {

    /**
     * Set only by newInstance, and every method below reads it.
     */
    private Top100Host host;

    public static Fragment newInstance(Top100Host host) {
        WhoWinTop100Fragment fragment = new WhoWinTop100Fragment();
        fragment.host = host;
        return fragment;
    }

    /**
     * The title shows the rank and the image comes from host.getRewardItem(rank). The cancel
     * button is hidden, so the OK button is the only action this content offers.
     */
    public void showRewardDialog(int rank) {
        showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup parent, Dialog2 dialog) {
                final View view = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_predictor_top100_reward, parent, false);
                final ViewGroup okButton = view.findViewById(R.id.ok_button);

                TextView titleText = view.findViewById(R.id.title_text);
                titleText.setText(hostActivity.getString(R.string.your_rank_score, rank));

                ImageView image = view.findViewById(R.id.image);
                View cancelButton = view.findViewById(R.id.cancel_button);
                cancelButton.setVisibility(View.GONE);

                new ResourceHelper(hostActivity);
                image.setImageResource(host.getRewardItem(rank).imageResId);

                TextView okButtonText = okButton.findViewById(R.id.ok_button_text);
                okButtonText.setText(R.string.get_your_reward);

                okButton.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The button shows progress while the claim runs, and the dialog is
                        // dismissed from the claim callback instead.
                        ResourceHelper.showProgress(okButton);
                        host.claimReward(rank, new IdCallback() {
                            @Override
                            public void accept(Integer integer) {
                                // Null means the request failed, and 1 means the reward was
                                // already granted. Any other value means it was just added; the
                                // presenter passes 0 after storing it. The dialog closes in all
                                // three cases.
                                Toaster toast;
                                if (integer == null) {
                                    toast = Toaster.fromResource(hostActivity, R.string.request_error, Toast.LENGTH_SHORT);
                                } else if (integer == 1) {
                                    toast = Toaster.fromText(hostActivity, hostActivity.getString(R.string.reward_already_granted), Toast.LENGTH_SHORT);
                                } else {
                                    toast = Toaster.fromText(hostActivity, hostActivity.getString(R.string.reward_added), Toast.LENGTH_SHORT);
                                }
                                toast.show();
                                dialog.dismiss();
                            }
                        });
                    }
                });

                return view;
            }
        });
    }


    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_who_win_top_100, viewGroup, false);
    }

    @Override
    protected void setupViews() {
        // Everything but the squad button starts hidden while the spinner runs, until the
        // leaderboard callback decides what to reveal.
        TextView leaderboardText = rootView.findViewById(R.id.leaderboard_text);
        TextView noScoresYet = rootView.findViewById(R.id.no_scores_yet);
        ListView strikerList = rootView.findViewById(R.id.striker_list);

        ImageView progress = rootView.findViewById(R.id.progress);
        ResourceHelper.startProgressAnimation(progress);

        strikerList.setVisibility(View.GONE);

        Button predictionSquad = rootView.findViewById(R.id.prediction_squad);
        predictionSquad.setText(host.getSquadLabel());
        // Without a prediction squad, the button is removed from the layout rather than left with
        // no click handler.
        if (host.hasPredictionSquad()) {
            predictionSquad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    host.openPredictionSquad();
                }
            });
        } else {
            predictionSquad.setVisibility(View.GONE);
        }

        View rewards = rootView.findViewById(R.id.rewards);
        rewards.setVisibility(View.GONE);

        leaderboardText.setVisibility(View.GONE);

        // The host may call back twice, since the presenter delivers its cached copy first and
        // then the network result.
        host.loadLeaderboard(new LeaderboardCallback() {
            @Override
            public void accept(LeaderboardData leaderboardData) {
                progress.setVisibility(View.GONE);
                // A null answer puts the network error into the empty-state text, then falls
                // through to the shared empty-state lines at the end.
                if (leaderboardData == null) {
                    noScoresYet.setText(R.string.network_error);
                } else if (leaderboardData.items == null || leaderboardData.items.isEmpty()) {
                    // no entries yet: show the empty state below
                } else {
                    leaderboardText.setVisibility(View.VISIBLE);
                    noScoresYet.setVisibility(View.GONE);
                    strikerList.setVisibility(View.VISIBLE);
                    LeaderboardAdapter adapter = new LeaderboardAdapter(leaderboardData.items, (MainActivity) hostActivity, layoutInflater);
                    strikerList.setAdapter(adapter);
                    // The presenter sets expanded after a claim answer on this same object, so a
                    // later delivery of the cached data skips the dialog. Example: with threshold
                    // 5, rank 7 opens the dialog and rank 4 does not.
                    if (!leaderboardData.expanded
                            && leaderboardData.rank != null
                            && leaderboardData.rank >= host.getRankThreshold()) {
                        showRewardDialog(leaderboardData.rank);
                    }
                    // Returning here skips the empty-state lines below, which would hide the list
                    // again.
                    return;
                }
                noScoresYet.setVisibility(View.VISIBLE);
                strikerList.setVisibility(View.GONE);
            }
        });
    }


    public interface Top100Host {

        String getSquadLabel();

        void claimReward(int rank, IdCallback callback);

        void openPredictionSquad();

        boolean hasPredictionSquad();

        void loadLeaderboard(LeaderboardCallback callback);

        int getRankThreshold();

        CardCollection getRewardItem(int rank);
    }
}
