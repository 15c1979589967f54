/*
 * Shows a card collection narrowed by a CardFilter as a grid with a progress line, a show-all
 * toggle and, for card-type filters with a reward, a claim button. setupViews takes the filter
 * from the provider and picks a title from it. refreshGrid then runs queryCards through loadCards,
 * sorts with CardComparator and installs a CardAdapter. Tapping a card opens the options dialog,
 * whose completion bumps the entry count, recomputes progress and refreshes the rewards button.
 * Claimed reward types are recorded by name in CardTypeRepository.
 */
package app.collection2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.selbetra.CardOptions;
import app.cards.Card;
import app.cards.PlayerRecord;
import app.dialog.Dialog2;
import app.game.BaseFragment;
import app.game.FullScreenDialogFragment;
import app.game.MainActivity;
import app.market.MarketActions;
import app.pack.SquadManager;
import app.career.StringPair;
import app.storage.CardTypeRepository;
import app.util.Multiset;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.reward.Reward;

@SuppressLint("ValidFragment")
public class CardCollectionFragment extends BaseFragment {

    /**
     * When false, unowned cards are left out of the grid, while the progress numbers still cover
     * every matching card.
     */
    private boolean showAll = true;
    private View allCardsButton;
    private View rewardsButton;
    private CardProvider provider;
    /**
     * Set in setupViews from the filter and reused for each progress line.
     */
    String title;
    private CardFilter filter;

    /**
     * Builds the entries and counts from the provider's full card list and owned counts, testing
     * the filter against every card. The result is rebuilt on each call, so loadCards and
     * updateRewardsButton each run their own query.
     */
    private CardQueryResult queryCards() {
        List<CardEntry> filteredCards = new ArrayList<>();

        Multiset<Integer> usedCards = provider.getOwnedCounts();

        int ownedCount = 0;
        int totalCount = 0;
        for (Card card : provider.getCards()) {

            // The multiset count is zero for cards the player does not own. In the checks below,
            // the collection match also needs groupId to equal the card's isMale flag, except for
            // one fixed collection id.
            int count = usedCards.getCount(card.id);

            // A card is listed when it matches any set filter, or when no filter is set
            if ((filter.setId != null && filter.setId == card.imageId) ||
                    (filter.collectionId != null && filter.collectionId == card.version && (filter.groupId == card.isMale || filter.collectionId == 112658)) ||
                    (filter.packName != null && filter.packName.equals(card.position)) ||
                    (filter.rarity != null && filter.rarity == card.rating) ||
                    (filter.cardType != null && filter.cardType == card.cardType) ||
                    (filter.setId == null && filter.collectionId == null && filter.cardType == null && filter.rarity == null && filter.packName == null)) {
                // Totals are counted before the showAll check, so hiding unowned cards changes the
                // grid but not the percentage. Example: 10 matching cards with 3 owned and showAll
                // false give 3 entries and 30%.
                ++totalCount;
                if (count != 0) {
                    ++ownedCount;
                }
                if (count != 0 || showAll) {
                    CardEntry entry = new CardEntry();
                    entry.card = card;
                    entry.count = count;
                    filteredCards.add(entry);
                }
            }
        }

        CardQueryResult cardQueryResult = new CardQueryResult();
        cardQueryResult.totalCount = totalCount;
        cardQueryResult.ownedCount = ownedCount;
        cardQueryResult.entries = filteredCards;
        return cardQueryResult;
    }

    @SuppressLint("ValidFragment")
    public static CardCollectionFragment newInstance(CardProvider cardProvider) {
        CardCollectionFragment fragment = new CardCollectionFragment();
        fragment.provider = cardProvider;

        return fragment;
    }

    private List<CardEntry> loadCards() {
        CardQueryResult queryResult = queryCards();
        int ownedCount = queryResult.ownedCount;
        // Hidden when nothing or everything in the filtered set is owned; no call here shows it
        // again.
        if (ownedCount == 0 || queryResult.totalCount == ownedCount) {
            allCardsButton.setVisibility(View.GONE);
        }

        TextView textView = ((TextView) rootView.findViewById(R.id.info));
        setProgressText(textView, queryResult.ownedCount, queryResult.totalCount, title);
        return queryResult.entries;
    }

    /**
     * Shown only for a card-type filter with at least one matching card. The click listener keeps
     * the query from this call, so this method is run again whenever counts change: after each
     * collected card and after a claim.
     */
    private void updateRewardsButton() {
        CardQueryResult queryResult = queryCards();
        CardTypeRepository repository = new CardTypeRepository(hostActivity);
        if (filter.cardType != null && queryResult.totalCount >= 1) {
            rewardsButton.setVisibility(View.VISIBLE);

            // A recorded type name means the reward was already claimed, so the button is drawn as
            // on and only shows a toast.
            if (repository.getCardTypes().contains(filter.cardType.name())) {
                rewardsButton.setBackgroundResource(R.drawable.filter_on);
                ((ImageView) rootView.findViewById(R.id.icon_rewards)).setColorFilter(Color.BLACK);
                rewardsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.reward_already_granted));
                    }
                });
            } else {
                rewardsButton.setBackgroundResource(R.drawable.filter_off);
                ((ImageView) rootView.findViewById(R.id.icon_rewards)).setColorFilter(Color.WHITE);
                rewardsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Reward> rewards = filter.cardType.getRewards();

                        // Claiming is enabled only when every matching card is owned; with 9 of
                        // 10, for example, the dialog shows an OK button that grants nothing.
                        showRewardDialog(rewards, queryResult.ownedCount >= queryResult.totalCount, filter.cardType);
                    }
                });
            }
        } else {
            rewardsButton.setVisibility(View.GONE);
        }

    }

    /**
     * Works in tenths of a percent using integer division, which truncates. Examples: 1 of 3 gives
     * 333, shown as "33.3%"; 1 of 2 gives 500, shown as "50%"; a total of 0 is treated as 1000,
     * shown as "100%".
     */
    public static void setProgressText(TextView textView, int ownedCount, int totalCount, String info) {
        int progress = totalCount == 0 ? 1000 : ownedCount * 1000 / totalCount;
        int smallValue = progress % 10;
        if (smallValue == 0) {
            textView.setText(info + " (" + (progress / 10) + "%)");
        } else {
            textView.setText(info + " (" + (progress / 10) + "." + ((progress % 10) + "%)"));
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.collection_book_layout, container, false);
    }

    @Override
    public void setupViews() {
        // The filter must be read first, because the title and queryCards both depend on it.
        filter = provider.getFilter();
        ResourceHelper resourceHelper = new ResourceHelper(hostActivity);
        // The title source goes by priority: collection, set, card type, pack name, rarity, then
        // the generic all-cards text when no filter field is set.
        if (filter.collectionId != null) {
            title = provider.getSetName(filter.collectionId);
        } else if (filter.setId != null) {
            title = resourceHelper.getLocalizedString(provider.getCardInfo(filter.setId).shortName);
        } else if (filter.cardType != null) {
            title = filter.cardType.getName();
        } else if (filter.packName != null) {
            // Pack names are matched against the position description pairs, and an unknown name
            // falls back to the raw value.
            List<StringPair> packNames = SquadManager.getPositionDescriptions(hostActivity);
            StringPair pair = null;
            for (StringPair sp : packNames) {
                if (sp.first.equals(filter.packName)) {
                    pair = sp;
                    break;
                }
            }
            title = pair != null ? pair.second : filter.packName;
        } else if (filter.rarity != null) {
            title = String.valueOf(filter.rarity);
        } else {
            title = hostActivity.getString(R.string.all_cards);
        }

        TextView textView = ((TextView) rootView.findViewById(R.id.info));
        textView.setText(title);
        // Assigned before refreshGrid because loadCards may hide it.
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
        // Looked up after refreshGrid, which reaches updateRewardsButton only inside a later click
        // callback, so this order holds.
        rewardsButton = rootView.findViewById(R.id.rewards_button);
        if (filter.cardType != null && filter.cardType.hasReward()) {
            updateRewardsButton();
        } else {
            rewardsButton.setVisibility(View.GONE);
        }
    }

    public void refreshGrid() {
        final GridView gridview = (GridView) rootView.findViewById(R.id.gridview);
        final List<CardEntry> entries = loadCards();
        // Click positions index this sorted list, matching the order the adapter draws.
        Collections.sort(entries, new CardComparator());
        if (gridview != null) {

            ResourceHelper.setGridColumns(hostActivity, gridview);


            gridview.setAdapter(new CardAdapter(entries, hostActivity,
                    provider.getRepository(), gridview));

            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,
                                        final View itemView, int position, long id) {
                    final CardEntry entry = entries.get(position);
                    showCardDialog(entry.card, new MarketActions.BuyCallback() {
                        @Override
                        public void onBuyResult(boolean success) {
                            if (success) {
                                itemView.setAlpha(1);
                                // The entry is changed in place and the adapter notified, so the
                                // cell's bubble updates without rebuilding the grid. loadCards
                                // then only refreshes the progress text and toggle, and its list
                                // is discarded.
                                entry.count++;
                                ((BaseAdapter) gridview.getAdapter()).notifyDataSetChanged();
                                loadCards();
                                if (filter.cardType != null && filter.cardType.hasReward()) {
                                    updateRewardsButton();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Source of the cards, owned counts, filter and name lookups; CardProviderImpl backs it with
     * the app component.
     */
    public interface CardProvider {
        SquadManager getRepository();

        String getSetName(Integer collectionId);

        List<Card> getCards();

        Multiset<Integer> getOwnedCounts();

        CardFilter getFilter();

        PlayerRecord getCardInfo(Integer setId);
    }

    /**
     * Null fields are unset, and a card matches when any set field matches it. groupId takes part
     * only together with collectionId.
     */
    public static class CardFilter {
        Integer setId;
        Integer collectionId;
        boolean groupId;
        CardType cardType;
        String packName;
        Integer rarity;
    }

    public void showCardDialog(Card card, MarketActions.BuyCallback callback) {
        // The options' completion action always reports success to the callback, which counts it
        // as one more owned copy.
        CardOptions options = new CardOptions((MainActivity) hostActivity, card, () -> invokeCallback(callback));
        options.setLocked(true);
        options.setPending(true);
        options.setTransfer(true);
        FullScreenDialogFragment.show(options, this);
    }

    public void showRewardDialog(final List<Reward> rewards, final boolean enabled, final CardType cardType) {

        // Three fixed slots take rewards in list order, and unused slots are hidden; for example,
        // two rewards hide the third slot.
        final int[] rewardSlotIds = new int[]{R.id.reward1, R.id.reward2, R.id.reward3};

        showDialog(new Dialog2.DialogContentFactory() {

            @Override
            public View createContent(ViewGroup container, final Dialog2 dialog) {
                View layout = LayoutInflater.from((MainActivity) hostActivity).inflate(
                        R.layout.dialog_reward_collection_book, container, false);

                Button okButton = (Button) layout.findViewById(R.id.buttons_container).findViewById(R.id.ok_button);
                okButton.setText(enabled ? R.string.claim : R.string.ok);
                for (int i = 0; i < rewardSlotIds.length; i++) {
                    ViewGroup rewardSlotContainer = (ViewGroup) layout.findViewById(rewardSlotIds[i]);
                    if (i < rewards.size()) {
                        Reward reward = rewards.get(i);
                        reward.bindView((MainActivity) hostActivity, rewardSlotContainer, true);
                        rewardSlotContainer.setVisibility(View.VISIBLE);
                    } else {
                        rewardSlotContainer.setVisibility(View.GONE);
                    }
                }

                final CardTypeRepository repository = new CardTypeRepository(hostActivity);

                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Granting needs the claim to be enabled and the type not yet recorded, so
                        // a second press after claiming does nothing. The type is recorded before
                        // the rewards are granted, and then the button is redrawn as claimed.
                        if (enabled && !repository.getCardTypes().contains(filter.cardType.name())) {
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.reward_added));
                            new CardTypeRepository(hostActivity).insertCardType(cardType.name());
                            for (int i = 0; i < rewards.size(); i++) {
                                Reward reward = rewards.get(i);
                                reward.grant((MainActivity) hostActivity);
                            }

                            updateRewardsButton();
                        }

                        dialog.dismiss();
                    }
                });

                return layout;
            }
        });
    }

    /**
     * Holds one queryCards result: the entries that pass showAll, plus counts over all matching
     * cards.
     */
    private static class CardQueryResult {
        List<CardEntry> entries;
        int ownedCount;
        int totalCount;
    }

    private static void invokeCallback(MarketActions.BuyCallback callback) {
        callback.onBuyResult(true);
    }
}
