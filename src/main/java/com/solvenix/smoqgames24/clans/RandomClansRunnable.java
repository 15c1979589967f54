/*
 * Converts a finished random-open-clans task into callback arguments when the delayed post runs
 * it. A res of 0 turns the whole response map into ClanListData. Any other code passes that code
 * with a null list. A failed task logs its exception and passes two nulls.
 */
package com.solvenix.smoqgames24.clans;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import app.util.MapConverter;

import java.util.Map;

class RandomClansRunnable implements Runnable {

    final ClanRepository repository;
    final Task task;
    final ClanRepository.RandomClansCallback callback;

    RandomClansRunnable(ClanRepository repository, Task task, ClanRepository.RandomClansCallback callback) {
        this.repository = repository;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (task.isSuccessful()) {
            Map<String, Object> result = (Map<String, Object>) task.getResult();
            // The unboxing cast needs res to be present as an Integer.
            int res = (int) result.get("res");
            if (res == 0) {
                ClanListData cl = MapConverter.fromMap(result, ClanListData.class);
                callback.onResult(0, cl);
            } else {
                callback.onResult(res, null);
            }
        } else {
            Log.i("smok", "getRandomOpenClans unsuccessful");
            Log.e("smok", "task failed", task.getException());
            callback.onResult(null, null);
        }
    }
}
