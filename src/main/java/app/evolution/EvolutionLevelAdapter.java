/*
 * Shows one row per evolution level, with the card as it would look at that level and up to nine
 * bonus labels. The constructor reads all stored progress once, and each bind combines it with the
 * held card and evolution to build the preview. With no card, the row shows the level's card type
 * background instead. Row size is set from the screen width when a holder is created.
 */
package app.evolution;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.Card;
import app.game.CardViews;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class EvolutionLevelAdapter extends RecyclerView.Adapter<EvolutionLevelAdapter.EvolutionLevelViewHolder> {
    private List<EvolutionStep> levels;
    private Activity activity;
    private OnLevelClickListener clickListener;
    private ResourceHelper resourceHelper;
    /**
     * One-based level number to highlight; it is compared with position + 1 in onBindViewHolder.
     */
    private int selectedLevel;
    private EvolutionItem evolution;
    /**
     * Card to preview; null switches every row to the plain card type background.
     */
    private Card cardHelper;
    private SquadManager collection;
    private EvolutionProgress levelInfo;
    /**
     * Snapshot of every stored progress entry, taken once in the constructor, so later changes to
     * the store are not seen by this adapter.
     */
    private Map<Integer, EvolutionProgress> levelMap;
    private EvolutionDao preferences;
    private int[] bonusIds = {R.id.bonus1,
            R.id.bonus2, R.id.bonus3,
            R.id.bonus4, R.id.bonus5,
            R.id.bonus6, R.id.bonus7,
            R.id.bonus8, R.id.bonus9};

    public EvolutionLevelAdapter(EvolutionItem evolution, Activity activity, int selectedLevel, Card cardHelper, SquadManager collection, EvolutionProgress levelInfo, OnLevelClickListener clickListener) {
        this.levels = evolution.levels;
        this.activity = activity;
        this.clickListener = clickListener;
        this.resourceHelper = new ResourceHelper(activity);
        this.selectedLevel = selectedLevel;
        this.evolution = evolution;
        this.cardHelper = cardHelper;
        this.collection = collection;
        this.levelInfo = levelInfo;
        this.preferences = new EvolutionDao(activity);
        this.levelMap = preferences.getAll();
    }

    @Override
    public void onBindViewHolder(final EvolutionLevelViewHolder holder, final int position) {
        // Levels are 1-based while positions start at 0, so position 2 is level 3. Selection is
        // set for every row, so a recycled holder drops a highlight it was given earlier.
        holder.buttonBackground.setSelected(selectedLevel == position + 1);
        final EvolutionStep step = levels.get(position);
        holder.nameText.setText(activity.getString(R.string.level) + " " + (position + 1));
        List<TextView> bonusTextLabels = Arrays.asList(holder.bonusText1, holder.bonusText2, holder.bonusText3, holder.bonusText4,
                holder.bonusText5, holder.bonusText6, holder.bonusText7, holder.bonusText8, holder.bonusText9);
        if (cardHelper == null) {
            holder.rewardContainer.setBackgroundResource(step.cardType.getSBClubResourceId());
        } else {
            PackOverrides pack = new PackOverrides();
            pack.pack = cardHelper;
            // Passes this row's level number (position + 1) to applyChain together with the group
            // ids gathered from the evolution and the stored progress; the result is drawn into
            // the reward container.
            PackOverrides card = EvolutionUtils.applyChain(pack, EvolutionUtils.collectGroupIds(evolution, levelInfo, levelMap), position + 1);
            CardViews.addSbCardView(activity, collection, card, holder.rewardContainer);
        }
        // Extra bonuses beyond nine are dropped; labels past the step's bonus count are cleared.
        for (int bonusViewIndex = 0; bonusViewIndex < bonusTextLabels.size(); bonusViewIndex++) {
            bonusTextLabels.get(bonusViewIndex).setText(bonusViewIndex < step.bonuses.size() ? step.bonuses.get(bonusViewIndex).describe(activity, false) : "");
        }


        // The listener is attached only when one was given; the fragment passes ignoreItemClick,
        // so taps there do nothing.
        if (clickListener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, which is zero-based and not the
                    // level number.
                    clickListener.onLevelClick(v, position);
                }
            });
    }

    @Override
    public EvolutionLevelAdapter.EvolutionLevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_evolution_level, parent, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Rows are 92% of the screen width and a third as tall; on a 1080 px wide screen that
        // gives 993 by 327, because both int casts truncate.
        int width = (int) (displayMetrics.widthPixels * 0.92f);
        v.getLayoutParams().height = (int) (width * 0.33f);
        v.getLayoutParams().width = width;

        return new EvolutionLevelAdapter.EvolutionLevelViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    /**
     * Looks up the row's child views once per holder, so binding does not repeat findViewById.
     */
    public static class EvolutionLevelViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ViewGroup rewardContainer;
        public TextView bonusText1;
        public TextView bonusText2;
        public TextView bonusText3;
        public TextView bonusText4;
        public TextView bonusText5;
        public TextView bonusText6;
        public TextView bonusText7;
        public TextView bonusText8;
        public TextView bonusText9;
        public ProgressBar progressBar;
        public TextView completedText;
        public ViewGroup buttonBackground;


        public EvolutionLevelViewHolder(ViewGroup v) {
            super(v);
            this.nameText = (TextView) v.findViewById(R.id.name);
            this.rewardContainer = (ViewGroup) v.findViewById(R.id.reward);
            this.bonusText1 = (TextView) v.findViewById(R.id.bonus1);
            this.bonusText2 = (TextView) v.findViewById(R.id.bonus2);
            this.bonusText3 = (TextView) v.findViewById(R.id.bonus3);
            this.bonusText4 = (TextView) v.findViewById(R.id.bonus4);
            this.bonusText5 = (TextView) v.findViewById(R.id.bonus5);
            this.bonusText6 = (TextView) v.findViewById(R.id.bonus6);
            this.bonusText7 = (TextView) v.findViewById(R.id.bonus7);
            this.bonusText8 = (TextView) v.findViewById(R.id.bonus8);
            this.bonusText9 = (TextView) v.findViewById(R.id.bonus9);
            this.progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
            this.completedText = (TextView) v.findViewById(R.id.completedTextSbc);
            this.buttonBackground = (ViewGroup) v.findViewById(R.id.button_background);
        }
    }

    public interface OnLevelClickListener {
        void onLevelClick(View view, int position);
    }
}
