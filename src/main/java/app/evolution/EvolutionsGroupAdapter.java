/*
 * Binds each evolution to a fixed-size cell whose layout depends on its progress. With no
 * progress, up to three eligible owned cards are previewed and the bar reads not completed. While
 * in progress, the current card and the card with the level chain applied sit side by side with an
 * arrow and a percentage bar. Once completed, only the evolved card is shown. The progress map and
 * sorted owned cards are read once in the constructor, and the fragment builds a new adapter for
 * each list, so they stay current.
 */
package app.evolution;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.Card;
import app.game.CardViews;
import app.game.MainActivity;
import app.game.PlayerSortComparator;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class EvolutionsGroupAdapter extends RecyclerView.Adapter<EvolutionsGroupAdapter.GroupViewHolder> {

    private List<EvolutionItem> items;
    private Activity activity;
    private ResourceHelper imageLoader;
    private MainActivity host;

    /**
     * All stored progress by evolution id, passed to collectGroupIds when computing the evolved
     * stats.
     */
    private Map<Integer, EvolutionProgress> evolutionsById;
    private EvolutionDao storage;
    /**
     * A sorted copy of the owned cards, so filterEligible sees them in PlayerSortComparator order
     * and the first eligible ones are previewed.
     */
    private List<Card> sortedCards;

    private OnGroupClickListener clickListener;

    public EvolutionsGroupAdapter(MainActivity host, List<EvolutionItem> items, Activity activity, OnGroupClickListener clickListener) {
        this.items = items;
        this.activity = activity;
        this.clickListener = clickListener;

        imageLoader = new ResourceHelper(activity);
        this.host = host;

        this.storage = new EvolutionDao(activity);
        this.evolutionsById = this.storage.getAll();
        this.sortedCards = new ArrayList<>(host.getAppComponent().getGameEngine().getOwnedCards());
        Collections.sort(this.sortedCards, new PlayerSortComparator());
    }

    @Override
    public void onBindViewHolder(EvolutionsGroupAdapter.GroupViewHolder holder, final int position) {
        final EvolutionItem evolution = items.get(position);
        holder.evoNameText.setText(activity.getString(evolution.titleResId));
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, which the fragment uses to index
                    // the list it gave this adapter.
                    clickListener.onItemClick(v, position);
                }
            });

        }

        int dark_gray = ContextCompat.getColor(activity, R.color.std_dark_gray);
        int black = ContextCompat.getColor(activity, R.color.black);
        int white = ContextCompat.getColor(activity, R.color.StdTextColorLight);

        EvolutionProgress progress = evolution.progress;

        // Holders are recycled, so every container is emptied first; without this, cards from a
        // previously bound item would pile up.
        holder.playerContainer1.removeAllViews();
        holder.playerContainer2.removeAllViews();
        holder.seasonPlayer2Container.removeAllViews();
        holder.seasonPlayer3Container.removeAllViews();
        holder.seasonPlayer1Container.removeAllViews();

        if (progress == null) {
            List<Card> players = evolution.filterEligible(sortedCards);
            // Eligible cards fill season_player2, then season_player3, then season_player1, in
            // that order.
            List<ViewGroup> containers = Arrays.asList(holder.seasonPlayer2Container, holder.seasonPlayer3Container, holder.seasonPlayer1Container);
            // At most three previews; with fewer eligible cards the remaining containers stay
            // empty.
            for (int i = 0; i < Math.min(players.size(), 3); i++) {
                EvolutionUtils.bindView(host, evolution, players.get(i), containers.get(i));
            }

            holder.completedText.setText(R.string.sbc_not_completed);
            holder.completedText.setTextColor(white);

            holder.bottomContainer.setBackgroundResource(R.drawable.bottom_bar_not_completed);

            // INVISIBLE rather than GONE keeps the bar's space in the layout.
            holder.progressBar.setVisibility(View.INVISIBLE);

            holder.cards2Container.setVisibility(View.GONE);
            holder.cards3Container.setVisibility(View.VISIBLE);

            // playerContainer2 and the arrow are hidden by the shared lines at the end of the
            // method.
            holder.playerContainer1.setVisibility(View.GONE);
        } else {
            int evotiarLevel = progress.level;
            int maxLevel = evolution.levels.size();
            SquadManager squadManager = host.getAppComponent().getGameEngine();

            // Same test as the sort rank: a level below the number of levels means in progress.
            if (evotiarLevel < maxLevel) {
                PackOverrides oldStatsCard = squadManager.findEntryById(progress.cardId);

                List<Integer> groupIds = EvolutionUtils.collectGroupIds(evolution, progress, evolutionsById);
                // The card as stored goes on the left and the card with every collected level
                // applied goes on the right.
                PackOverrides newStatsCard = EvolutionUtils.applyChainTo(oldStatsCard, groupIds);
                CardViews.addSbCardView(activity, host.getAppComponent().getGameEngine(), oldStatsCard, holder.playerContainer1);
                CardViews.addSbCardView(activity, host.getAppComponent().getGameEngine(), newStatsCard, holder.playerContainer2);

                holder.cards2Container.setVisibility(View.VISIBLE);
                holder.cards3Container.setVisibility(View.GONE);

                holder.playerContainer1.setVisibility(View.VISIBLE);
                holder.playerContainer2.setVisibility(View.VISIBLE);
                holder.arrowImage.setVisibility(View.VISIBLE);

                holder.completedText.setTextColor(white);
                holder.completedText.setText(activity.getString(R.string.sbc_number_completed, evotiarLevel, maxLevel));
                // Zero removes any background drawable left from a previous binding.
                holder.bottomContainer.setBackgroundResource(0);
                holder.progressBar.setVisibility(View.VISIBLE);
                // Float division then truncation, e.g. level 1 of 3 gives 33.33 and shows 33.
                holder.progressBar.setProgress((int) (evotiarLevel * 100f / maxLevel));
                // Returning here skips the closing lines that would hide playerContainer2 and the
                // arrow, which this branch needs visible.
                return;
            } else {
                holder.completedText.setText(R.string.sbc_completed);
                holder.completedText.setTextColor(white);
                holder.bottomContainer.setBackgroundResource(R.drawable.bottom_bar_completed);
                holder.progressBar.setVisibility(View.INVISIBLE);

                PackOverrides oldStatsCard = squadManager.findEntryById(progress.cardId);
                List<Integer> groupIds = EvolutionUtils.collectGroupIds(evolution, progress, evolutionsById);
                PackOverrides newStatsCard = EvolutionUtils.applyChainTo(oldStatsCard, groupIds);

                // A completed evolution shows only the evolved card, in the first container.
                CardViews.addSbCardView(activity, host.getAppComponent().getGameEngine(), newStatsCard, holder.playerContainer1);
                holder.cards2Container.setVisibility(View.VISIBLE);
                holder.cards3Container.setVisibility(View.GONE);
                holder.playerContainer1.setVisibility(View.VISIBLE);
            }
        }
        // Reached by the not-started and completed branches, which both use at most one card slot
        // on the left.
        holder.playerContainer2.setVisibility(View.GONE);
        holder.arrowImage.setVisibility(View.GONE);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_evolutions_group, parent, false);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Each cell is 92% of the screen width and half that high, e.g. 1080 px gives 993 by 496.
        int width = (int) (displaymetrics.widthPixels * 0.92f);
        v.getLayoutParams().height = (int) (width / 2f);
        v.getLayoutParams().width = width;

        return new GroupViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnGroupClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Looks up the cell's child views once so that binding only sets values on them.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView evoNameText;
        public ViewGroup playerContainer1;
        public ViewGroup playerContainer2;
        public View bottomContainer;
        public TextView completedText;
        public ProgressBar progressBar;
        public ImageView arrowImage;
        public ViewGroup cards2Container;
        public ViewGroup cards3Container;
        public ViewGroup seasonPlayer2Container;
        public ViewGroup seasonPlayer3Container;
        public ViewGroup seasonPlayer1Container;

        public GroupViewHolder(ViewGroup v) {
            super(v);
            playerContainer1 = (ViewGroup) v.findViewById(R.id.player1);
            playerContainer2 = (ViewGroup) v.findViewById(R.id.player2);
            evoNameText = (TextView) v.findViewById(R.id.evo_name);
            completedText = (TextView) v.findViewById(R.id.completedTextSbc);
            bottomContainer = v.findViewById(R.id.bottomGreyContainer);
            progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
            arrowImage = (ImageView) v.findViewById(R.id.arrow);
            cards2Container = (ViewGroup) v.findViewById(R.id.cards2_container);
            cards3Container = (ViewGroup) v.findViewById(R.id.cards3_container);
            seasonPlayer2Container = (ViewGroup) v.findViewById(R.id.season_player2);
            seasonPlayer3Container = (ViewGroup) v.findViewById(R.id.season_player3);
            seasonPlayer1Container = (ViewGroup) v.findViewById(R.id.season_player1);
        }
    }

}
