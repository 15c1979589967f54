/*
 * Shows one prediction group as a list of matches the user can score, then sends all predictions
 * at once. setupViews reads everything from the PredictorHost. When predictions are open it shows
 * the send button and the group name; otherwise it hides the buttons and shows the awarded score.
 * Tapping a row opens a dialog with two number pickers; confirming writes the score into the
 * shared WhoWinMatch and redraws the list. The send handler later reads those edited values
 * straight from whoWinMatches. newInstance must be used so the host is set before setupViews runs.
 */
package com.solvenix.smoqgames24.matchPredictor;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shawnlin.numberpicker.NumberPicker;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.store.ui.FormationsFragment;
import app.store.ui.ListSpacingDecoration;
import app.util.ResourceHelper;

import app.dialog.Dialog2;
import app.dialog.Toaster;

import java.util.ArrayList;
import java.util.List;

public class MatchPredictorFragment extends BaseFragment {
    private View rewardsButton;
    private ViewGroup buttonsContainer;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private List<WhoWinMatch> whoWinMatches;
    private ImageView progressBar;
    private View sendVoteButton;
    /**
     * Set only through newInstance; every view callback reaches the controller through it.
     */
    private PredictorHost listener;

    public interface PredictorHost {
        void claimRewards();

        boolean canPredict();

        WhoWinGroup getGroup();

        void submitPredictions(List<Integer> list, WhoWinRequests.SendVoteCallback sendVoteCallback);
    }

    public static Fragment newInstance(PredictorHost listener) {
        MatchPredictorFragment fragment = new MatchPredictorFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_match_predictor, container, false);
    }

    @Override
    public void setupViews() {
        recyclerView = (RecyclerView) this.rootView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this.hostActivity);
        recyclerView.setLayoutManager(layoutManager);
        this.rewardsButton = this.rootView.findViewById(R.id.rewards_button);
        // The rewards button is shown whether or not predicting is open.
        this.rewardsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.claimRewards();
            }
        });
        this.rewardsButton.setVisibility(View.VISIBLE);
        buttonsContainer = (ViewGroup) this.rootView.findViewById(R.id.buttons_container);
        final TextView upperNameView = (TextView) this.rootView.findViewById(R.id.upper_name);
        sendVoteButton = this.rootView.findViewById(R.id.send_vote);
        // Decided once at setup: open groups get the send button and the group name, closed ones
        // the score line instead.
        if (listener.canPredict()) {
            buttonsContainer.setVisibility(View.VISIBLE);
            progressBar = (ImageView) this.rootView.findViewById(R.id.progress_bar);
            sendVoteButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Progress is shown and the buttons hidden before validation; only a null
                    // server result or an incomplete set of predictions brings the buttons back.
                    progressBar.setVisibility(View.VISIBLE);
                    ResourceHelper.startProgressAnimation(progressBar);
                    buttonsContainer.setVisibility(View.GONE);
                    boolean allPredicted = true;
                    // Predictions are flattened two per match in list order, e.g. matches
                    // predicted 2-1 and 0-0 give [2, 1, 0, 0]. A missing goal adds null and marks
                    // the set incomplete, but the loop still runs to the end.
                    List<Integer> predictions = new ArrayList<>();
                    for (WhoWinMatch whoWinMatch : whoWinMatches) {
                        predictions.add(whoWinMatch.predictedGoals1);
                        predictions.add(whoWinMatch.predictedGoals2);
                        if (whoWinMatch.predictedGoals1 == null || whoWinMatch.predictedGoals2 == null) {
                            allPredicted = false;
                        }
                    }
                    // Only a complete set goes to the host; the return skips the incomplete-input
                    // handling below.
                    if (allPredicted) {
                        listener.submitPredictions(predictions, new WhoWinRequests.SendVoteCallback() {
                            @Override
                            public void onResult(Integer result) {
                                progressBar.setVisibility(View.GONE);
                                // Null means no signed-in player or a failed request: the error
                                // toast appears and the send button returns for another try.
                                if (result == null) {
                                    Toaster.fromResource(hostActivity, R.string.request_error, 0).show();
                                    buttonsContainer.setVisibility(View.VISIBLE);
                                    reset();
                                    return;
                                }
                                String tempString;
                                // Server codes: 1 means predictions are closed, 2 means a vote is
                                // already stored, and anything else (0 on success) counts as a
                                // sent vote.
                                if (result == 1) {
                                    tempString = hostActivity.getString(R.string.prediction_closed);
                                } else if (result == 2) {
                                    tempString = hostActivity.getString(R.string.vote_already_added);
                                } else {
                                    tempString = hostActivity.getString(R.string.vote_was_sent);
                                }
                                Toaster.fromText(hostActivity, tempString, 0).show();
                            }
                        });
                        return;
                    }
                    reset();
                    buttonsContainer.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    Toaster.fromResource(hostActivity, R.string.predict_all_matches, 0).show();
                }
            });
            upperNameView.setText(listener.getGroup().name);
        } else {
            // Closed groups show the earned score only if the group has one; otherwise the
            // layout's own text remains.
            Integer receivedPoints = listener.getGroup().score;
            if (receivedPoints != null) {
                upperNameView.setText(hostActivity.getString(R.string.your_score) + " " + receivedPoints);
            }
            buttonsContainer.setVisibility(View.GONE);
        }
        recyclerView.addItemDecoration(new ListSpacingDecoration(FormationsFragment.computeSpacing(this.hostActivity)));
        // The adapter gets the group's own list, so dialog edits land on the same objects the send
        // handler reads.
        whoWinMatches = listener.getGroup().whoWinMatches;
        final boolean nationalMatches = listener.getGroup().nationalMatches;
        // Editability is fixed when the adapter is built, but the click listener checks canPredict
        // again, so taps do nothing once predicting has closed.
        this.recyclerView.setAdapter(new MatchPredictorAdapter(nationalMatches, listener.canPredict(), this.whoWinMatches, (MainActivity) this.hostActivity, new MatchPredictorAdapter.MatchListener() {
            @Override
            public void onMatchClicked(MatchPredictorAdapter adapter, WhoWinMatch match, boolean secondTeam) {
                if (listener.canPredict()) {
                    showPredictionDialog(nationalMatches, match, adapter);
                }
            }
        }));
    }

    /**
     * The adapter is passed in so the list can be redrawn after the score is saved.
     */
    public void showPredictionDialog(final boolean nationalMatches, final WhoWinMatch whoWinMatch, final MatchPredictorAdapter adapter) {
        showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup viewGroup, final Dialog2 dialog) {
                View v = LayoutInflater.from((MainActivity) hostActivity).inflate(R.layout.dialog_match_predictor_new, viewGroup, false);
                ResourceHelper resourceHelper = new ResourceHelper(hostActivity);
                ((TextView) v.findViewById(R.id.team1_name)).setText(nationalMatches ? resourceHelper.getLocalizedString(whoWinMatch.team1Name) : whoWinMatch.team1Name);
                ((TextView) v.findViewById(R.id.team2_name)).setText(nationalMatches ? resourceHelper.getLocalizedString(whoWinMatch.team2Name) : whoWinMatch.team2Name);
                Drawable flag = resourceHelper.getFlagOrHerbDrawable(nationalMatches, whoWinMatch.team1Id);
                Drawable flag2 = resourceHelper.getFlagOrHerbDrawable(nationalMatches, whoWinMatch.team2Id);
                ((ImageView) v.findViewById(R.id.flag)).setImageDrawable(flag);
                ((ImageView) v.findViewById(R.id.flag2)).setImageDrawable(flag2);
                Button okButton = (Button) v.findViewById(R.id.ok_button);
                Button cancelButton = (Button) v.findViewById(R.id.cancel_button);
                final NumberPicker numberPicker1 = (NumberPicker) v.findViewById(R.id.numberPicker1);
                final NumberPicker numberPicker2 = (NumberPicker) v.findViewById(R.id.numberPicker2);
                // The pickers start from the existing prediction only when both goals are set;
                // otherwise they keep the layout's default values.
                if (!(whoWinMatch.predictedGoals1 == null || whoWinMatch.predictedGoals2 == null)) {
                    numberPicker1.setValue(whoWinMatch.predictedGoals1.intValue());
                    numberPicker2.setValue(whoWinMatch.predictedGoals2.intValue());
                }
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the picked pair into the shared match, then notifyDataSetChanged
                        // redraws every row so the new score appears once the dialog closes.
                        whoWinMatch.setPredictedScore(numberPicker1.getValue(), numberPicker2.getValue());
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel leaves the match untouched.
                        dialog.dismiss();
                    }
                });
                return v;
            }
        });
    }
}
