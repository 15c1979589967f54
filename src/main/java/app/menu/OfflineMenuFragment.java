/*
 * Builds the offline menu, which has four parts: tiles that open the collection, challenge,
 * exchange, latest-card and multi-sell screens; a header with up to three challenge reward cards
 * and one latest card; a ViewPager2 of squad pages; and a progress ring for the collected-card
 * count. setupViews records the engine's last update time, wires the tiles and fills the header,
 * then setupPager builds the pager and starts the progress load. The load counts cards on a
 * background executor and posts the ring animation and an achievement update back to the main
 * thread.
 */
package app.menu;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.cards.Card;
import app.cards.CardCatalog;
import app.collection2.CollectionMenu;
import app.collection2.CollectionStats;
import app.draft.PageAdapter;
import app.game.AchievementManager;
import app.game.BaseFragment;
import app.game.CardViews;
import app.game.MainActivity;
import app.game.MultiSellPageFactory;
import app.navigation.TouchFeedback;
import app.pack.LatestCardsDataSource;
import app.pack.SquadManager;
import app.sbc.SbcBuildResult;
import app.sbc.SbcTypesController;
import app.trade.ExchangesMenuController;
import app.util.AnimationHelper;
import app.util.ListUtils;

import com.solvenix.smoqgames24.app.SquadShieldType;
import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import me.relex.circleindicator.CircleIndicator3;

import app.reward.SbcSetId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class OfflineMenuFragment extends BaseFragment {

    /**
     * Host activity, assigned in createRootView. It is package-private so PageLoadTask can reach
     * it through its fragment reference.
     */
    MainActivity mainActivity;
    private ViewPager2 viewPager;
    private SquadPagerAdapter adapter;
    /**
     * Engine update time last seen, or -1 until setupViews stores the real value. Because of this,
     * the first refreshOnSeasonChange after setup reloads only if the time has moved.
     */
    private long lastSeasonId = -1;

    private void onSbcClick(View view) {
        this.mainActivity.navigateTo(new SbcTypesController(mainActivity));
    }

    private void onConceptSquadClick(View view) {
        this.mainActivity.navigateTo(new ExchangesMenuController(mainActivity));
    }

    private void onLatestCardsClick(View view) {
        this.mainActivity.navigateTo(new LatestCardsDataSource(mainActivity));
    }

    private void onMultisellClick(View view) {
        this.mainActivity.navigateTo(new MultiSellPageFactory(mainActivity));
    }

    /**
     * Opens the given id list as a read-only 4-3-3 squad with the TOTW shield. It uses at most the
     * first 23 ids in their original, unsorted order; for example, 30 ids pass ids 0 to 22, while
     * 11 ids pass all 11.
     */
    private void openTotwSquad(List totwCardList, View view) {
        PageAdapter squadViewPageController = new PageAdapter(this.mainActivity, PageAdapter.Mode.READ_ONLY_DRAFT, SquadShieldType.TOTW);
        squadViewPageController.setLineup("4-3-3", totwCardList.subList(0, Math.min(23, totwCardList.size())), 0);
        this.mainActivity.navigateTo(squadViewPageController);
    }

    private void onCollectionClick(View view) {
        this.mainActivity.navigateTo(new CollectionMenu(mainActivity));
    }

    /**
     * Restarts the progress load only when the engine's update time differs from lastSeasonId. It
     * stores the new value first, so repeated calls with the same time do nothing.
     */
    public void refreshOnSeasonChange() {
        long seasonId = this.mainActivity.getAppComponent().getGameEngine().getLastUpdateTime();
        if (lastSeasonId != seasonId) {
            lastSeasonId = seasonId;
            startProgressLoad();
        }
    }

    /**
     * Fills the header from the market's current challenges and the latest-cards list. It reads
     * views from rootView, so the root view must already exist.
     */
    public void showSeasonPlayers() {
        Map<String, SbcBuildResult> currentSbcs = this.mainActivity.getAppComponent().getMarket().getChallenges();
        ViewGroup seasonPlayer1 = rootView.findViewById(R.id.season_player1);
        ViewGroup seasonPlayer2 = rootView.findViewById(R.id.season_player2);
        ViewGroup seasonPlayer3 = rootView.findViewById(R.id.season_player3);

        SquadManager squadManager = this.mainActivity.getAppComponent().getGameEngine();
        CardCatalog cardCatalog = this.mainActivity.getAppComponent().getPlayerCollection();


        List<Card> seasonCards = new ArrayList<>();
        // Only challenges whose source is an SbcSetId contribute a card, looked up by that set's
        // card id. The order follows the map's value iteration.
        for (SbcBuildResult sbcBuildResult : currentSbcs.values()) {
            if (sbcBuildResult.source instanceof SbcSetId) {
                SbcSetId sbcSetId = (SbcSetId) sbcBuildResult.source;
                int sbcCardId = sbcSetId.getCardId();
                seasonCards.add(cardCatalog.getCard(sbcCardId));
            }
        }

        // Takes the first three collected cards. A missing card, or a null returned by getCard,
        // stays null and gets a placeholder below.
        Iterator<Card> iterator = seasonCards.iterator();
        Card seasonPlayer1Card = iterator.hasNext() ? iterator.next() : null;
        Card seasonPlayer2Card = iterator.hasNext() ? iterator.next() : null;
        Card seasonPlayer3Card = iterator.hasNext() ? iterator.next() : null;

        // The first card goes into the season_player2 view and the second into season_player1.
        // Missing cards get placeholders: RARE_SILVER in season_player2 for the first, RARE_GOLD
        // in season_player1 for the second, RARE_BRONZE in season_player3 for the third.
        if (seasonPlayer1Card != null) {
            CardViews.bindSbCardFromCoreCard(this.mainActivity, squadManager, seasonPlayer1Card, seasonPlayer2);
        } else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_SILVER, seasonPlayer2);
        }

        if (seasonPlayer2Card != null) {
            CardViews.bindSbCardFromCoreCard(this.mainActivity, squadManager, seasonPlayer2Card, seasonPlayer1);
        } else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_GOLD, seasonPlayer1);
        }

        if (seasonPlayer3Card != null) {
            CardViews.bindSbCardFromCoreCard(this.mainActivity, squadManager, seasonPlayer3Card, seasonPlayer3);
        } else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_BRONZE, seasonPlayer3);
        }


        List<Card> latestCards = new LatestCardsDataSource(mainActivity).getCards();
        List<Integer> insertedId = new ArrayList<>();
        List<Card> cardsToDisplay = new ArrayList<>();
        int i = 0;
        // Scans the latest cards in order and stops at the first one that is not already chosen,
        // not among the catalog's pinned ids and not of type MAD_READY. For example, if cards 0
        // and 1 are pinned and card 2 qualifies, only card 2 is shown. If no card qualifies,
        // latest_card1 is left untouched.
        while (cardsToDisplay.size() < 1 && i < latestCards.size()) {
            Card card = latestCards.get(i);
            if (!insertedId.contains(card.id) && !cardCatalog.getPinnedIds().contains(card.id) && card.cardType != CardType.MAD_READY) {
                cardsToDisplay.add(card);
                insertedId.add(card.id);
            }
            i++;
        }

        if (cardsToDisplay.size() > 0){
            Card latestCard = cardsToDisplay.get(0);
            CardViews.bindSbCardFromCoreCard(this.mainActivity, squadManager, latestCard, rootView.findViewById(R.id.latest_card1));
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        mainActivity = (MainActivity) getActivity();
        return (ViewGroup) layoutInflater.inflate(R.layout.offline_menu_layout, parent, false);
    }

    @Override
    protected void setupViews() {
        if (!mainActivity.shouldShowDraftPrompt()) {
            rootView.findViewById(R.id.menu_concept_image).setVisibility(View.GONE);
        }
        // Stored before setupPager starts the first load. A later refreshOnSeasonChange therefore
        // reloads only after the engine's update time changes.
        lastSeasonId = this.mainActivity.getAppComponent().getGameEngine().getLastUpdateTime();

        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_collection)).setOnClickListener(view -> onCollectionClick(view));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_sbc)).setOnClickListener(view -> onSbcClick(view));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_concept_squad)).setOnClickListener(view -> onConceptSquadClick(view));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_latest_cards)).setOnClickListener(view -> onLatestCardsClick(view));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_multisell)).setOnClickListener(view -> onMultisellClick(view));

        showSeasonPlayers();
        setupPager();
    }

    /**
     * Resets the ring to 0 and hands a PageLoadTask to a new single-thread executor on each call.
     * The Handler on the main looper lets the task's result be applied on the UI thread, since
     * views must not be touched from the worker thread.
     */
    public void startProgressLoad() {
        View loading = rootView.findViewById(R.id.circle);
        ProgressBar progressBar = loading.findViewById(R.id.progressRing);
        TextView percentView = loading.findViewById(R.id.optionalName);
        progressBar.setProgress(0);
        Executor executors = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executors.execute(new PageLoadTask(this, handler, progressBar, percentView));
    }

    /**
     * Background job that fills a CollectionStats through CollectionMenu.fillStats and reads the
     * collected count. It posts a ProgressStep only when fragment.canShowDialog() returns true;
     * otherwise nothing is animated or reported.
     */
    class PageLoadTask implements Runnable {

        final OfflineMenuFragment fragment;
        final Handler handler;
        final ProgressBar progressBar;
        final TextView percentView;

        PageLoadTask(OfflineMenuFragment fragment, Handler handler, ProgressBar progressBar, TextView percentView) {
            this.fragment = fragment;
            this.handler = handler;
            this.progressBar = progressBar;
            this.percentView = percentView;
        }

        @Override
        public void run() {
            CollectionStats collectionStats = new CollectionStats();
            CollectionMenu.fillStats(this.fragment.mainActivity, collectionStats);
            int cardsCount = collectionStats.getCollectedCount();

            // A tenth of the count, truncated by integer division and later passed to the
            // achievement check; for example, 57 cards give 5.
            final int cardsCountInteger = cardsCount / 10;
            if (fragment.canShowDialog()) {
                handler.post(new ProgressStep(this, cardsCount, cardsCountInteger));
            }
        }

        /**
         * Main-thread step that holds the full count (val) and its tenth (val2). It animates the
         * ring and percent label with val, then reports val2 to a new AchievementManager.
         */
        class ProgressStep implements Runnable {
            final PageLoadTask task;
            final int val;
            final int val2;
            final int delay;

            ProgressStep(PageLoadTask task, int val, int val2) {
                this.task = task;
                this.val = val;
                this.val2 = val2;
                // Counts under 40 animate with a delay argument of 0, others with 1000; for
                // example, 39 gives 0 and 40 gives 1000.
                this.delay = val < 40 ? 0 : 1000;
            }

            @Override
            public void run() {
                AnimationHelper.createProgressWithPercent(this.task.progressBar, this.val, this.task.percentView, delay).start();
                new AchievementManager(task.fragment.mainActivity).onCardsCollection(val2);

            }

        }
    }

    /**
     * Pager adapter with a single view type. Each page inflates five_squad_layout and is filled by
     * the fragment's bindSquadPage.
     */
    public class SquadPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            CardCatalog cardCatalog = mainActivity.getAppComponent().getPlayerCollection();
            // A second page exists only when the catalog has a non-null event subtitle. That page
            // shows the favourite ids, while page 0 shows the pinned ids.
            return cardCatalog.getEventSubtitle() != null ? 2 : 1;
        }

        @Override
        public int getItemViewType(int i2) {
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHoldere, int position) {
            bindSquadPage((SquadViewHolder) viewHoldere, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.five_squad_layout, parent, false);
            return new SquadViewHolder(view);
        }

        public class SquadViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public ViewGroup player1Container;
            public ViewGroup player2Container;
            public ViewGroup player3Container;

            public SquadViewHolder(View itemView) {
                super(itemView);
                this.title = itemView.findViewById(R.id.menu_totw_text_view);
                this.player1Container = itemView.findViewById(R.id.totw_player1);
                this.player2Container = itemView.findViewById(R.id.totw_player2);
                this.player3Container = itemView.findViewById(R.id.totw_player3);
            }
        }
    }

    /**
     * Binds one pager page: page 0 uses the pinned ids and the event name, and any other position
     * uses the favourite ids and the event subtitle. Tapping the page opens the unsorted list as a
     * squad, while the three slots show a sorted copy. Reading indexes 0 to 2 requires at least
     * three ids.
     */
    public void bindSquadPage(SquadPagerAdapter.SquadViewHolder viewHolder, int position) {
        CardCatalog cardCatalog = this.mainActivity.getAppComponent().getPlayerCollection();

        List<Integer> totwCardList = position == 0 ? cardCatalog.getPinnedIds() : cardCatalog.getFavouriteIds();
        String title = position == 0 ? cardCatalog.getEventName() : cardCatalog.getEventSubtitle();
        viewHolder.title.setText(title);
        viewHolder.itemView.setOnClickListener(view -> openTotwSquad(totwCardList, view));
        List<Integer> sortedIds = new ArrayList<>(totwCardList);
        // Sorts by rating, highest first, then by name in ascending order; an id with no card
        // throws with that id. For example, ratings 91, 88 Diaz and 88 Lopez sort as 91, Diaz,
        // Lopez.
        Collections.sort(sortedIds, new Comparator<Integer>() {
            @Override
            public int compare(Integer firstId, Integer secondId) {
                Card firstCard = cardCatalog.getCard(firstId);
                Card secondCard = cardCatalog.getCard(secondId);
                if (firstCard == null) {
                    throw new RuntimeException("Card not found in totw: " + firstId);
                }
                if (secondCard == null) {
                    throw new RuntimeException("Card not found in totw: " + secondId);
                }
                int result = -ListUtils.compareInts(firstCard.rating, secondCard.rating);
                return result != 0 ? result : firstCard.name.compareTo(secondCard.name);
            }
        });

        SquadManager squadManager = this.mainActivity.getAppComponent().getGameEngine();

        // The top-rated card goes in player2Container, the second in player1Container and the
        // third in player3Container.
        CardViews.bindSbCardFromCoreCard(this.mainActivity, squadManager, cardCatalog.getCard(sortedIds.get(1)), viewHolder.player1Container);
        CardViews.bindSbCardFromCoreCard(this.mainActivity, squadManager, cardCatalog.getCard(sortedIds.get(0)), viewHolder.player2Container);
        CardViews.bindSbCardFromCoreCard(this.mainActivity, squadManager, cardCatalog.getCard(sortedIds.get(2)), viewHolder.player3Container);
    }

    /**
     * Sets up the adapter and ViewPager2, then the page indicator. With a single page the
     * indicator is removed with GONE. Otherwise it is attached to the pager and registered as a
     * data observer so it follows changes in page count.
     */
    public void setupPager() {
        this.adapter = new SquadPagerAdapter();

        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.viewPager.setAdapter(this.adapter);
        CircleIndicator3 indicator = (CircleIndicator3) rootView.findViewById(R.id.indicator);
        if (this.adapter.getItemCount() == 1) {
            indicator.setVisibility(View.GONE);
        }
        else {
            indicator.setViewPager(this.viewPager);
            this.adapter.registerAdapterDataObserver(indicator.getAdapterDataObserver());
        }

        // Starts the initial progress load once the pager exists.
        startProgressLoad();
    }
}
