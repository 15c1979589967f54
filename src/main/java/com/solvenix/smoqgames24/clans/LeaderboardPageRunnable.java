/*
 * Converts a finished leaderboard-page task into callback arguments when the delayed post runs it.
 * A res of 0 turns the whole response map into ClanListData and reports its pageNum alongside it.
 * Any other code gives nulls for page and list. A failed task logs its exception and passes three
 * nulls.
 */
package com.solvenix.smoqgames24.clans;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import app.util.MapConverter;

import java.util.Map;

class LeaderboardPageRunnable implements Runnable {

    final ClanRepository repository;
    final Task task;
    final ClanRepository.LeaderboardPageCallback callback;

    LeaderboardPageRunnable(ClanRepository repository, Task task, ClanRepository.LeaderboardPageCallback callback) {
        this.repository = repository;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (task.isSuccessful()) {
            Map<String, Object> result = (Map<String, Object>) task.getResult();
            // res is read through a second getResult call, which returns the same map as result.
            int res = (int) ((Map<String, Object>) task.getResult()).get("res");
            if (res == 0) {
                ClanListData cl = MapConverter.fromMap(result, ClanListData.class);
                callback.onResult(0, cl.pageNum, cl);
            } else {
                callback.onResult(res, null, null);
            }
        } else {
            Log.i("smok", "getLeaderboardPage unsuccessful");
            Log.e("smok", "task failed", task.getException());
            callback.onResult(null, null, null);
        }
    }
}
