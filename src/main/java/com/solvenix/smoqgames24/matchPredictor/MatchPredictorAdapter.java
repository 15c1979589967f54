/*
 * Binds each WhoWinMatch of a group to a predictor row. A row shows the team names (localized for
 * national matches), flags or crests, the user's predicted score, the real score once known, and
 * the points earned. The holder looks up all row views once; onBindViewHolder fills them and, for
 * editable lists, forwards row taps to the MatchListener, which the fragment uses to open the
 * score dialog. Points come from getPoints and appear only when both the prediction and the real
 * result are complete. The match list is assigned, not copied, so edits to its matches show once
 * the owner calls notifyDataSetChanged.
 */
package com.solvenix.smoqgames24.matchPredictor;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class MatchPredictorAdapter extends RecyclerView.Adapter<MatchPredictorAdapter.MatchViewHolder> {
    private Activity activity;
    private final boolean editable;
    private final MatchListener listener;
    /**
     * Same list object the fragment edits and reads when sending predictions.
     */
    private List<WhoWinMatch> matches;
    private final boolean nationalMatches;

    public interface MatchListener {
        void onMatchClicked(MatchPredictorAdapter matchPredictorAdapter, WhoWinMatch whoWinMatch, boolean secondTeam);
    }

    public static class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView team1NameView;
        public TextView team2NameView;
        public ImageView flag1View;
        public ImageView flag2View;
        public ViewGroup button1Container;
        public ViewGroup button2Container;
        public TextView predictedScore1View;
        public TextView predictedScore2View;

        public ViewGroup realScoreContainer;
        public TextView realScore1View;
        public TextView realScore2View;

        public ViewGroup pointsContainer;
        public TextView pointsView;
        public ImageView pointsCircle;

        /**
         * Looks up every row view once so binding needs no further findViewById calls; the ids
         * belong to the cell_match_predictor layout.
         */
        public MatchViewHolder(ViewGroup v) {
            super(v);
            this.team1NameView = (TextView) v.findViewById(R.id.name);
            this.team2NameView = (TextView) v.findViewById(R.id.name2);
            this.flag1View = (ImageView) v.findViewById(R.id.flag);
            this.flag2View = (ImageView) v.findViewById(R.id.flag2);
            this.button1Container = (ViewGroup) v.findViewById(R.id.button);
            this.button2Container = (ViewGroup) v.findViewById(R.id.button2);
            this.predictedScore1View = (TextView) v.findViewById(R.id.score1);
            this.predictedScore2View = (TextView) v.findViewById(R.id.score2);

            this.realScoreContainer = (ViewGroup) v.findViewById(R.id.score_container2);
            this.realScore1View = (TextView) v.findViewById(R.id.real_score1);
            this.realScore2View = (TextView) v.findViewById(R.id.real_score2);

            this.pointsView = (TextView) v.findViewById(R.id.points);
            this.pointsCircle = (ImageView) v.findViewById(R.id.points_circle);
            this.pointsContainer = (ViewGroup) v.findViewById(R.id.points_container);
        }
    }

    public MatchPredictorAdapter(boolean nationalMatches, boolean editable, List<WhoWinMatch> matches, Activity activity, MatchListener matchListener) {
        this.editable = editable;
        this.matches = matches;
        this.activity = activity;
        this.nationalMatches = nationalMatches;
        this.listener = matchListener;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_match_predictor, parent, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Each row is one seventh of the screen width tall, e.g. 154 px on a 1080 px wide display;
        // the inflated view already has layout params because parent was passed to inflate.
        v.getLayoutParams().height = displayMetrics.widthPixels / 7;
        return new MatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        final WhoWinMatch match = this.matches.get(position);
        // Taps are wired only for editable lists that have a listener; the third argument is
        // always true here, so the whole row stands for the match rather than for one team.
        if (editable) {
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMatchClicked(MatchPredictorAdapter.this, match, true);
                    }
                });
            }
        }
        // A helper is built on each bind; national team names go through getLocalizedString, while
        // club names are shown unchanged.
        ResourceHelper resourceHelper = new ResourceHelper(this.activity);
        holder.team1NameView.setText(nationalMatches ? resourceHelper.getLocalizedString(match.team1Name) : match.team1Name);
        holder.team2NameView.setText(nationalMatches ? resourceHelper.getLocalizedString(match.team2Name) : match.team2Name);
        Drawable flag = resourceHelper.getFlagOrHerbDrawable(nationalMatches, match.team1Id);
        Drawable flag2 = resourceHelper.getFlagOrHerbDrawable(nationalMatches, match.team2Id);
        holder.flag1View.setImageDrawable(flag);
        holder.flag2View.setImageDrawable(flag2);
        // A prediction shows only when both halves are set; otherwise both views are cleared so a
        // recycled row never keeps another match's numbers.
        if (match.predictedGoals1 != null && match.predictedGoals2 != null) {
            holder.predictedScore1View.setText(String.valueOf(match.predictedGoals1));
            holder.predictedScore2View.setText(String.valueOf(match.predictedGoals2));
        } else {
            holder.predictedScore1View.setText("");
            holder.predictedScore2View.setText("");
        }

        // The real score container stays hidden until both real goals are known.
        if (match.realGoals1 != null && match.realGoals2 != null) {
            holder.realScoreContainer.setVisibility(View.VISIBLE);
            holder.realScore1View.setText(String.valueOf(match.realGoals1));
            holder.realScore2View.setText(String.valueOf(match.realGoals2));
        } else {
            holder.realScoreContainer.setVisibility(View.GONE);
        }

        // Points need all four values; this guard also keeps getPoints from unboxing a null
        // Integer.
        if (match.realGoals1 == null || match.realGoals2 == null || match.predictedGoals1 == null || match.predictedGoals2 == null) {
            holder.pointsContainer.setVisibility(View.GONE);
        } else {
            holder.pointsContainer.setVisibility(View.VISIBLE);
            int points = getPoints(match);
            holder.pointsView.setText(String.valueOf(points));

            // Colour by result: 3 is green, 1 orange, and anything else red, which getPoints only
            // returns as 0.
            if (points == 3) {
                holder.pointsCircle.setColorFilter(androidx.core.content.res.ResourcesCompat.getColor(activity.getResources(), R.color.std_green, null));
            } else {
                if (points == 1) {
                    holder.pointsCircle.setColorFilter(androidx.core.content.res.ResourcesCompat.getColor(activity.getResources(), R.color.orange, null));
                } else {
                    holder.pointsCircle.setColorFilter(androidx.core.content.res.ResourcesCompat.getColor(activity.getResources(), R.color.red_ea, null));
                }
            }
        }
    }

    // 3 points for the exact score, 1 for the right outcome, otherwise 0
    public int getPoints(WhoWinMatch match) {
        int points;

        if (match.predictedGoals1 == match.realGoals1 && match.predictedGoals2 == match.realGoals2) {
            points = 3;
        } else {
            // Expects all four goal fields to be non-null, as onBindViewHolder guarantees. Worked
            // example: predicted 2-1 against real 3-0 is not the same score, but both are home
            // wins, so this test gives 1; predicted 2-1 against real 0-1 gives 0.
            if ((match.predictedGoals1 > match.predictedGoals2 && match.realGoals1 > match.realGoals2)
                    || (match.predictedGoals1 < match.predictedGoals2) && (match.realGoals1 < match.realGoals2)
                    || (match.predictedGoals1 == match.predictedGoals2) && (match.realGoals1 == match.realGoals2)
            ) {
                points = 1;
            } else {
                points = 0;
            }
        }

        return points;
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return this.matches.size();
    }
}
