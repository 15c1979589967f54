/*
 * Runnable posted after a buy request completes, so the buy result reaches its callback later.
 * When run, it converts the finished task's map to a BuyItemResult, or passes null if the task
 * failed.
 */
package app.market;

import com.solvenix.smoqgames24.market.model.BuyItemResult;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import app.util.MapConverter;

class DelayedBuyResultDispatcher implements Runnable {
    final CloudMarketService service;
    /**
     * Already complete when this runs, because it is posted from the task's completion listener,
     * so reading isSuccessful and getResult needs no waiting.
     */
    final Task<Map<String, Object>> requestTask;
    final CloudMarketService.BuyItemCallback callback;

    DelayedBuyResultDispatcher(CloudMarketService service, Task<Map<String, Object>> requestTask, CloudMarketService.BuyItemCallback callback) {
        this.service = service;
        this.requestTask = requestTask;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (requestTask.isSuccessful()) {
            BuyItemResult result = MapConverter.fromMap(requestTask.getResult(), BuyItemResult.class);
            callback.onResult(result);
        } else {
            callback.onResult(null);
        }
    }
}
