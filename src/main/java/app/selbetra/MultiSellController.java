/*
 * Sells a batch of cards from a confirm dialog that has a progress bar. showDialog builds the
 * dialog with the card count and totalPrice(). OK starts a SellTask that hands each card to the
 * listener's sell method off the UI thread and publishes progress; on the UI thread this moves the
 * bar, updates the sold/count counter and triggers listener refreshes. The progress views are
 * captured when the dialog content is created, so startSelling can only run after that.
 */
package app.selbetra;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.DebouncedClickListener;

import app.pack.PackOverrides;

import app.util.ResourceHelper;

import app.dialog.Dialog2;

import java.util.Collection;

public class MultiSellController {

    private Collection<PackOverrides> cards;
    private Activity activity;
    private boolean open = true;
    private boolean cancelled = false;
    private SelbeTraListener listener;
    private ProgressBar progressBar;
    private TextView progressCounter;
    private View progressContainer;
    private SellTask sellTask;

    public MultiSellController(SelbeTraListener listener, Activity activity, Collection<PackOverrides> cards) {
        this.activity = activity;
        this.cards = cards;
        this.listener = listener;
    }

    /**
     * Summed in a long so that many int prices cannot overflow it; for example, prices 100, 250
     * and 50 give 400, and an empty collection gives 0.
     */
    public long totalPrice() {
        long price = 0;
        for (PackOverrides card : cards) {
            price += card.getDefaultLimit();
        }
        return price;
    }

    public void showDialog(BaseFragment host, SellDoneCallback callback) {
        host.showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup parent, Dialog2 dialog) {
                // count is fixed when the dialog is built and later serves as the progress
                // divisor.
                final int count = cards.size();

                ViewGroup confirmDeleteView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.dialog_multisell, parent, false);

                final TextView sellText = (TextView) confirmDeleteView.findViewById(R.id.sell_text);
                sellText.setText(activity.getString(R.string.multisell_text, count, ResourceHelper.formatCountLong(totalPrice())));
                final View okButton = confirmDeleteView.findViewById(R.id.ok_button);
                okButton.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The button is disabled once the task has started, so it cannot begin a
                        // second sale.
                        sellText.setVisibility(View.GONE);
                        startSelling(count, new SellDoneCallback() {
                            @Override
                            public void onDone(boolean isError) {
                                callback.onDone(isError);
                                dialog.dismiss();
                            }
                        });
                        okButton.setEnabled(false);
                    }
                });
                confirmDeleteView.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel reports an error outcome to the caller itself and closes the
                        // dialog, whether or not a sale has started.
                        cancel();
                        callback.onDone(true);
                        dialog.dismiss();
                    }
                });
                progressBar = confirmDeleteView.findViewById(R.id.progress_bar);
                // The bar runs from 0 to 1000 to match the scale used in doInBackground.
                progressBar.setMax(1000);
                progressCounter = confirmDeleteView.findViewById(R.id.progress_card_counter);
                progressContainer = confirmDeleteView.findViewById(R.id.selling_progress_container);

                return confirmDeleteView;
            }
        });
    }

    private void startSelling(int count, SellDoneCallback callback) {
        progressContainer.setVisibility(View.VISIBLE);
        sellTask = new SellTask(callback);
        sellTask.execute(count);
    }

    /**
     * False before any sale starts; true from startSelling until the task reaches FINISHED.
     */
    public boolean isSelling() {
        return sellTask != null && sellTask.getStatus() != AsyncTask.Status.FINISHED;
    }

    /**
     * cancel(false) does not interrupt the running loop; the flag stops it at the next card. A
     * cancelled AsyncTask runs onCancelled instead of onPostExecute, so the callback given to
     * SellTask is not called.
     */
    public void cancel() {
        if (sellTask != null) {
            cancelled = true;
            sellTask.cancel(false);
        }
    }

    public interface SellDoneCallback {
        void onDone(boolean isError);
    }

    private class SellTask extends AsyncTask<Integer, Integer, Void> {

        private SellDoneCallback callback;
        private int lastProgress = 0;

        public SellTask(SellDoneCallback callback) {
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            int count = integers[0];
            int soldCounter = 0;
            for (PackOverrides card : cards) {
                // once cancelled, the remaining cards are skipped
                if (!cancelled) {
                    // sell runs on the background thread, once for each card in the collection's
                    // iteration order.
                    listener.sell(card);
                    soldCounter++;
                    // progress is scaled to the bar's maximum of 1000
                    int progress = (int) (((float) soldCounter / count) * 1000);
                    // For 3 cards, after the second sale progress is 666 and the counter reads
                    // 2/3.
                    publishProgress(progress, soldCounter, count);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread once the loop ends: a final refresh, then a success result for
            // the dialog callback, which dismisses the dialog.
            listener.refresh();
            callback.onDone(false);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int progress = values[0];
            int soldCounter = values[1];
            int count = values[2];
            // Refreshes only when the scaled value changes. With 2000 cards the first sale scales
            // to 0, equal to the initial lastProgress, so no refresh runs for it.
            if (progress != lastProgress) {
                listener.refresh();
                lastProgress = progress;
            }
            // The bar is null until the dialog content has been created.
            if (progressBar != null) {
                progressBar.setProgress(progress);
                progressCounter.setText(soldCounter + "/" + count);
            }
        }
    }
}
