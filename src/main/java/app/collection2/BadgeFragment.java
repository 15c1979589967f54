/*
 * Shows the badge collection as a grid with an ownership progress line and a show-all toggle.
 * setupViews looks up the toggle; refreshGrid then builds entries through loadBadges, sorts them
 * with BadgeComparator and installs a fresh BadgeAdapter. Each toggle press flips showAll and
 * rebuilds the grid. Tapping a cell opens the item menu dialog, and its completion bumps that
 * entry's count in place and recomputes the progress text.
 */
package app.collection2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.selbetra.ItemMenuActions;
import app.cards.ChallengeIndex;
import app.cards.ClubTier;
import app.game.BaseFragment;
import app.game.FullScreenDialogFragment;
import app.game.MainActivity;
import app.market.MarketActions;
import app.pack.ItemSlot;
import app.util.Multiset;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("ValidFragment")
public class BadgeFragment extends BaseFragment {
    private boolean showAll = true;
    private View allCardsButton;
    private BadgeProvider provider;

    public static BadgeFragment newInstance(BadgeProvider cardProvider) {
        BadgeFragment fragment = new BadgeFragment();
        fragment.provider = cardProvider;

        return fragment;
    }

    /**
     * Counts owned copies per badge id from the player's badge slots, then walks the whole
     * catalogue: every badge counts toward the total, and those with a non-zero count also count
     * toward owned. Example: 4 badges and slots holding ids A, A, B give A count 2 and B count 1,
     * so 2 of 4 are owned.
     */
    private List<BadgeEntry> loadBadges() {
        List<BadgeEntry> filteredCards = new ArrayList<>();

        Multiset<Integer> usedCards = new Multiset<>();
        for (ItemSlot ownedCard : provider.getBadges()) {
            usedCards.add(ownedCard.item.id);
        }

        int ownedCount = 0;
        int totalCount = 0;
        for (ClubTier badge : provider.getCards()) {
            int count = usedCards.getCount(badge.id);

            ++totalCount;
            if (count != 0) {
                ++ownedCount;
            }
            if (count == 0 || showAll) {
                BadgeEntry entry = new BadgeEntry();
                entry.card = badge;
                entry.count = count;
                filteredCards.add(entry);
            }
        }

        // Hidden when no badge or every badge is owned; nothing here makes it visible again, so
        // once hidden it stays hidden for this view.
        if (ownedCount == 0 || totalCount == ownedCount) {
            allCardsButton.setVisibility(View.GONE);
        }
        TextView textView = ((TextView) rootView.findViewById(R.id.info));
        // Reuses the card screen's formatter, which shows the share to a tenth of a percent.
        CardCollectionFragment.setProgressText(textView, ownedCount, totalCount, hostActivity.getString(R.string.badges));
        return filteredCards;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.collection_book_layout, container, false);
    }

    @Override
    public void setupViews() {
        TextView textView = ((TextView) rootView.findViewById(R.id.info));
        textView.setText(R.string.badges);
        // Must be assigned before refreshGrid, because loadBadges may hide it.
        allCardsButton = rootView.findViewById(R.id.all_cards);

        final ImageView icon = rootView.findViewById(R.id.icon);
        refreshGrid();

        allCardsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAll = !showAll;
                icon.setImageResource(showAll ? R.drawable.menu_icon_2 : R.drawable.menu_icon_2_filled);
                refreshGrid();
            }
        });
    }

    public void refreshGrid() {
        final GridView gridview = (GridView) rootView.findViewById(R.id.gridview);
        final List<BadgeEntry> entries = loadBadges();
        // The click handler indexes this same sorted list by position, so the adapter and the
        // handler see one order.
        Collections.sort(entries, new BadgeComparator());
        if(gridview != null) {

            ResourceHelper.setGridColumns(hostActivity, gridview);

            gridview.setAdapter(new BadgeAdapter(entries, hostActivity,
                    layoutInflater, provider.getCardSource(), gridview));

            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,
                                        final View itemView, int position, long id) {
                    final BadgeEntry entry = entries.get(position);
                    showUseDialog(entry.card, new MarketActions.BuyCallback() {
                        @Override
                        public void onBuyResult(boolean success) {
                            if(success) {
                                itemView.setAlpha(1);
                                entry.count++;
                                ((BaseAdapter) gridview.getAdapter()).notifyDataSetChanged();
                                // The return value is dropped: the call only refreshes the
                                // progress text and toggle visibility from the provider's current
                                // badge list, while the grid keeps its existing entries.
                                loadBadges();
                            }
                        }
                    });
                }
            });
        }
    }

    public void showUseDialog(ClubTier badge, final MarketActions.BuyCallback callback) {
        // The menu's completion action always reports success, so each completed action counts as
        // one more owned copy in the grid callback.
        ItemMenuActions itemMenuActions = new ItemMenuActions((MainActivity) hostActivity, badge, () -> invokeCallback(callback));
        itemMenuActions.setOwned(true);
        itemMenuActions.setQuickSell(true);
        FullScreenDialogFragment.show(itemMenuActions, this);
    }

    private static void invokeCallback(MarketActions.BuyCallback callback) {
        callback.onBuyResult(true);
    }

    /**
     * Supplies the owned badge slots, the full badge catalogue and the source handed to the
     * adapter.
     */
    public interface BadgeProvider {
        ChallengeIndex getCardSource();

        List<ItemSlot> getBadges();

        List<ClubTier> getCards();

    }
}
