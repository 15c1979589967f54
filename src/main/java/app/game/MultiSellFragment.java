/*
 * Bulk-sell screen with eight cells, each offering to sell one group of cards at once. setupViews
 * finds the cells and builds the sell service; bindAllRows asks that service for each group's
 * count and coin total and binds a cell with its label, numbers, a preview card and a click
 * handler. A tap opens the confirm dialog, whose OK calls startSelling; that runs an AsyncTask
 * that sells the cards one by one and reports progress to the dialog. The busy flag, sellCancelled
 * and the two task fields are shared with the dialog classes, which reset them on cancel and
 * completion.
 */
package app.game;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvenix.smoqgames24.cards.MultiSellService;
import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import java.util.List;
import java.util.Map;

import app.selbetra.CardQuickSeller;
import app.selbetra.SelbeTraListener;
import app.selbetra.ShowcaseQuickSeller;
import app.selbetra.ShowcaseSellListener;
import app.navigation.TouchFeedback;
import app.pack.ItemSlot;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import audio.SoundManager;
import app.effects.ParticleEmitter;
import app.dialog.Dialog2;

public class MultiSellFragment extends BaseFragment {

    /**
     * Set by the page factory right after construction; no member is read from it here.
     */
    MultiSellHost host;
    ViewGroup row1;
    ViewGroup row2;
    ViewGroup row3;
    ViewGroup row4;
    private MultiSellService sellService;
    ViewGroup bronzeCell;
    ViewGroup bronzeDupsCell;
    ViewGroup silverCell;
    ViewGroup silverDupsCell;
    ViewGroup goldCell;
    ViewGroup goldDupsCell;
    ViewGroup badgeDupsCell;
    ViewGroup specialDupsCell;

    private ProgressBar progressBar;
    private TextView progressCounter;
    private SelbeTraListener cardSeller;
    private ShowcaseSellListener allCardSeller;
    TextView sellText;
    Dialog2 progressDialog;

    /**
     * At most one of these two is set during a sale; cancelSelling and onSellDone use them to tell
     * whether a sale is running.
     */
    SellTypeTask typeSellTask;
    SellAllTask allSellTask;
    /**
     * Read by the background loop before each card; setting it stops the sale after the card in
     * progress.
     */
    boolean sellCancelled;

    /**
     * Only cells with at least one card open the confirm dialog; an empty cell shows a toast
     * instead. A null type marks the badge cell and makes startSelling use the sell-all task.
     */
    private void bindSellButton(ViewGroup cell, final MultiSellService.MultisellType type, int cardCount,
                                  long coinReward) {
        if (cardCount > 0) {
            TouchFeedback.addPressEffect(cell).setOnClickListener(
                    new ConfirmClickListener(this, cardCount, coinReward, type));
        } else {
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) hostActivity).showToast(getString(R.string.no_cards_multisell));
                }
            });
        }
    }

    /**
     * Truncates rather than rounds: 1,500,000 gives "1m", 2,999 gives "2k" and 999 stays "999".
     */
    private static String formatCount(long n) {
        if (n >= 1_000_000L) return (n / 1_000_000L) + "m";
        if (n >= 1_000L)    return (n / 1_000L)   + "k";
        return String.valueOf(n);
    }

    /**
     * Same layout as bindTypeRow, but the numbers come from a SellBatch and the preview is a
     * badge, which falls back to a gold card image when the batch is empty.
     */
    private void bindBadgeRow(ViewGroup cell, int nameRes, int miniDrawableRes,
                               MultiSellService.SellBatch data) {
        int cardCount   = data.count;
        long coinReward = data.total;
        bindSellButton(cell, null, cardCount, coinReward);

        ViewGroup cardContainer = cell.findViewById(R.id.card);
        TextView labelText   = cell.findViewById(R.id.name);
        TextView cardsText   = cell.findViewById(R.id.cards_text);
        TextView coinsText   = cell.findViewById(R.id.coins_text);
        ImageView miniIcon   = cell.findViewById(R.id.mini_card);

        labelText.setText(hostActivity.getString(nameRes));
        miniIcon.setImageResource(miniDrawableRes);

        String countStr = String.valueOf(cardCount);
        String coinsStr = formatCount(coinReward);

        cardsText.setText(countStr);
        coinsText.setText(coinsStr);

        cardContainer.removeAllViews();
        if (cardCount > 0 && data.first != null) {
            CardViews.addSbBadgeOpened(hostActivity, cardContainer, data.first.item, false);
        } else {
            CardViews.addCardImageView(hostActivity, CardType.RARE_GOLD, cardContainer);
        }
    }

    /**
     * Expects typeInfos to hold an entry for every type bound here; a missing key gives null data
     * and fails on the count read.
     */
    private void bindTypeRow(ViewGroup cell,
                              Map<MultiSellService.MultisellType, MultiSellService.SellSummary> typeInfos,
                              MultiSellService.MultisellType type,
                              int nameRes, int miniDrawableRes) {
        MultiSellService.SellSummary data = typeInfos.get(type);
        int cardCount   = data.count;
        long coinReward = data.total;
        bindSellButton(cell, type, cardCount, coinReward);

        ViewGroup cardContainer = cell.findViewById(R.id.card);
        TextView labelText      = cell.findViewById(R.id.name);
        TextView cardsText      = cell.findViewById(R.id.cards_text);
        TextView coinsText      = cell.findViewById(R.id.coins_text);
        ImageView miniIcon      = cell.findViewById(R.id.mini_card);

        labelText.setText(hostActivity.getString(nameRes));
        miniIcon.setImageResource(miniDrawableRes);

        String countStr = String.valueOf(cardCount);
        String coinsStr = formatCount(coinReward);

        cardsText.setText(countStr);
        coinsText.setText(coinsStr);

        cardContainer.removeAllViews();
        // A preview of the group's first card is shown when one exists; otherwise the type's
        // default card image stands in.
        if (cardCount > 0 && data.first != null) {
            SquadManager manager = ((MainActivity) hostActivity).getAppComponent().getGameEngine();
            CardViews.addSbCardOpened(hostActivity, manager, data.first.pack, cardContainer, false, false);
        } else {
            CardViews.addCardImageView(hostActivity, type.defaultCardType, cardContainer);
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(
                R.layout.fragment_multisell_new, container, false);
    }

    /**
     * Sellers and the service are built before bindAllRows because the rows and later sales depend
     * on them.
     */
    @Override
    protected void setupViews() {
        cardSeller = new CardQuickSeller((MainActivity) hostActivity);
        allCardSeller = new ShowcaseQuickSeller((MainActivity) hostActivity);

        // Each row layout holds two cells with the same ids, so the cells are looked up inside
        // their row.
        row1 = rootView.findViewById(R.id.cell1);
        row2 = rootView.findViewById(R.id.cell2);
        row3 = rootView.findViewById(R.id.cell3);
        row4 = rootView.findViewById(R.id.cell4);
        bronzeCell = row1.findViewById(R.id.button1);
        bronzeDupsCell = row1.findViewById(R.id.button2);
        silverCell = row2.findViewById(R.id.button1);
        silverDupsCell = row2.findViewById(R.id.button2);
        goldCell = row3.findViewById(R.id.button1);
        goldDupsCell = row3.findViewById(R.id.button2);
        badgeDupsCell = row4.findViewById(R.id.button1);
        specialDupsCell = row4.findViewById(R.id.button2);

        MainActivity mainActivity = (MainActivity) hostActivity;
        sellService = new MultiSellService(mainActivity.getAppComponent().getGameEngine());
        bindAllRows();
    }

    /**
     * Rebuilds all eight cells from a fresh summary; it is called at setup and again after each
     * sale, which also reattaches click handlers with the new counts.
     */
    final void bindAllRows() {
        Map<MultiSellService.MultisellType, MultiSellService.SellSummary> typeInfos = sellService.summarizeAll();
        bindTypeRow(bronzeCell, typeInfos, MultiSellService.MultisellType.BRONZE,
                R.string.bronze_cards, R.drawable.mini_rare_bronze);
        bindTypeRow(bronzeDupsCell, typeInfos, MultiSellService.MultisellType.BRONZE_DUPS,
                R.string.bronze_duplicates, R.drawable.mini_rare_bronze);
        bindTypeRow(silverCell, typeInfos, MultiSellService.MultisellType.SILVER,
                R.string.silver_cards, R.drawable.mini_rare_silver);
        bindTypeRow(silverDupsCell, typeInfos, MultiSellService.MultisellType.SILVER_DUPS,
                R.string.silver_duplicates, R.drawable.mini_rare_silver);
        bindTypeRow(goldCell, typeInfos, MultiSellService.MultisellType.GOLD,
                R.string.gold_cards, R.drawable.mini_rare_gold);
        bindTypeRow(goldDupsCell, typeInfos, MultiSellService.MultisellType.GOLD_DUPS,
                R.string.gold_duplicates, R.drawable.mini_rare_gold);
        // The badge row comes from collectSellBatch rather than the typeInfos map, unlike every other
        // row.
        bindBadgeRow(badgeDupsCell, R.string.badge_duplicates, R.drawable.mini_rare_gold,
                sellService.collectSellBatch());
        bindTypeRow(specialDupsCell, typeInfos, MultiSellService.MultisellType.SPECIAL_DUPS,
                R.string.special_duplicates, R.drawable.mini_otw);
    }

    /**
     * Thresholds are strict: exactly 1,000,000 coins plays the middle sound and 100,000 plays the
     * smallest.
     */
    public static void playCoinSound(Activity activity, long coins) {
        int soundRes;
        if (coins > 1_000_000L)       soundRes = R.raw.money_3;
        else if (coins > 100_000L)    soundRes = R.raw.money2;
        else                          soundRes = R.raw.money1;
        SoundManager.playSound(activity, soundRes);
    }

    /**
     * Emits 40 coin particles from the view with the given id, each living 4000 ms and fading over
     * the last 300 ms; the angle range sets the direction of the spray.
     */
    final ParticleEmitter startCoinEmitter(int emitterPosId, int coinDrawableRes,
                                        int startAngle, int endAngle) {
        ParticleEmitter emitter = new ParticleEmitter(hostActivity, 100, coinDrawableRes, 4000L);
        emitter.setScaleRange(0.4f, 0.9f);
        emitter.setSpeedRange(0.1f, 0.25f);
        emitter.setAcceleration(0.00001f, 0);
        emitter.setRotationSpeedRange(90f, 180f);
        emitter.setSpeedAndAngleRange(0.1f, 0.25f, startAngle, endAngle);
        emitter.setFadeOut(300L, new AccelerateInterpolator());
        emitter.emit(rootView.findViewById(emitterPosId), 40);
        return emitter;
    }

    /**
     * Sets the flag only while a task exists, so dismissing an idle dialog does not leave a stale
     * cancel for the next sale.
     */
    public void cancelSelling() {
        if (typeSellTask != null || allSellTask != null) {
            sellCancelled = true;
        }
    }

    /**
     * Needs sellText and progressDialog already set by the confirm dialog. targetCount scales the
     * progress display; the task walks the whole card list it receives.
     */
    public void startSelling(SellListener listener, int targetCount,
                             ViewGroup container, MultiSellService.MultisellType type) {

        ViewGroup progressContainer = container.findViewById(R.id.selling_progress_container);
        progressContainer.setVisibility(View.VISIBLE);
        sellText.setVisibility(View.INVISIBLE);

        // From here on, Cancel only hides the sheet; the sale stops through the dismiss action
        // below.
        container.findViewById(R.id.cancel_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressDialog.hideMainSheet();
                    }
                });

        // Replaces the dismiss action so that closing the dialog both stops the sale and frees the
        // fragment for a new dialog.
        progressDialog.setDismissAction(new Runnable() {
            @Override
            public void run() {
                cancelSelling();
                busy = false;
            }
        });

        progressBar = container.findViewById(R.id.progress_bar);
        progressCounter = container.findViewById(R.id.progress_card_counter);

        // A null type comes only from the badge cell and sells the service's full sell-card list;
        // otherwise only the cards of that type are sold.
        if (type == null) {
            allSellTask = new SellAllTask(listener, sellService.getSellCards());
            allSellTask.execute(targetCount);
        } else {
            typeSellTask = new SellTypeTask(listener, sellService.getCardsOfType(type));
            typeSellTask.execute(targetCount);
        }
    }

    @Override
    public void onViewCreated(View fragView, Bundle savedInstanceState) {
        super.onViewCreated(fragView, savedInstanceState);
    }

    /**
     * Set when a confirm dialog opens and cleared by dismiss, Cancel or the dismiss action, so
     * taps on other cells are ignored meanwhile.
     */
    boolean busy = false;

    /**
     * Sells a list of cards of one type off the UI thread and reports (percent, sold count,
     * target) after each card.
     */
    class SellTypeTask extends AsyncTask<Integer, Integer, Void> {

        private List<PackOverrides> cards;
        private int lastProgress = 0;
        private SellListener listener;

        public SellTypeTask(SellListener listener, List<PackOverrides> cards) {
            this.listener = listener;
            this.cards = cards;
        }

        @Override
        protected Void doInBackground(Integer... params) {
            int target = params[0];
            int soldSoFar = 0;
            for (PackOverrides card : cards) {
                if (sellCancelled) break;
                cardSeller.sell(card);
                // Percent is computed from the target, not the list size: with a target of 40, the
                // 10th card gives 10/40·100 = 25.
                int pct = (int) ((float)(soldSoFar + 1) / target * 100.0f);
                publishProgress(pct, soldSoFar + 1, target);
                soldSoFar++;
            }
            return null;
        }

        /**
         * Runs on the UI thread after the loop ends, whether it was cancelled or not; a final
         * refresh, then the listener closes the dialog.
         */
        @Override
        protected void onPostExecute(Void result) {
            cardSeller.refresh();
            listener.onSellFinished();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int pct = values[0];
            int current = values[1];
            int total = values[2];
            // Refreshes only when the whole-number percent changes, so a 400-card sale refreshes
            // about every 4 cards instead of after each one.
            if (pct != lastProgress) {
                lastProgress = pct;
                cardSeller.refresh();
            }
            // Guards against progress arriving before startSelling has found the progress views.
            if (progressBar != null) {
                progressBar.setProgress(pct);
                progressCounter.setText(current + "/" + total);
            }
        }
    }

    /**
     * Same flow as SellTypeTask, but over item slots sold through the showcase seller; it is used
     * for the badge cell.
     */
    class SellAllTask extends AsyncTask<Integer, Integer, Void> {

        private List<ItemSlot> cards;
        private int lastProgress = 0;
        private SellListener listener;

        public SellAllTask(SellListener listener, List<ItemSlot> cards) {
            this.listener = listener;
            this.cards = cards;
        }

        @Override
        protected Void doInBackground(Integer... params) {
            int target = params[0];
            int soldSoFar = 0;
            for (ItemSlot card : cards) {
                if (sellCancelled) break;
                allCardSeller.sell(card);
                int pct = (int) ((float)(soldSoFar + 1) / target * 100.0f);
                publishProgress(pct, soldSoFar + 1, target);
                soldSoFar++;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            allCardSeller.refresh();
            listener.onSellFinished();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int pct = values[0];
            int current = values[1];
            int total = values[2];
            if (pct != lastProgress) {
                lastProgress = pct;
                allCardSeller.refresh();
            }
            if (progressBar != null) {
                progressBar.setProgress(pct);
                progressCounter.setText(current + "/" + total);
            }
        }
    }

    /**
     * Called once on the UI thread when a sale task ends.
     */
    public interface SellListener {
        void onSellFinished();
    }

    interface MultiSellHost {
    }
}
