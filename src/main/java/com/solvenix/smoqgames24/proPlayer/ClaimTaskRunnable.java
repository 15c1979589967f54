/*
 * Converts a finished claim-task cloud call into one ClaimTaskCallback invocation, on the thread
 * of the Handler that posted it. On success it reads the result map as a ClaimTaskFunResult, and
 * as a ProPlayerResult as well when the result's res equals 10. On failure it logs the task's
 * exception and passes two nulls.
 */
package com.solvenix.smoqgames24.proPlayer;

import android.util.Log;

import app.util.MapConverter;

import com.google.android.gms.tasks.Task;

import java.util.Map;

class ClaimTaskRunnable implements Runnable {
    final ProPlayerCloudFunDao dao;
    final Task task;
    final ProPlayerCloudFunDao.ClaimTaskCallback callback;

    ClaimTaskRunnable(ProPlayerCloudFunDao proPlayerCloudFunDao, Task task, ProPlayerCloudFunDao.ClaimTaskCallback claimTaskCallback) {
        this.dao = proPlayerCloudFunDao;
        this.task = task;
        this.callback = claimTaskCallback;
    }

    @Override
    public void run() {
        Log.i("smok", "Claim task finished");
        if (this.task.isSuccessful()) {
            Map map = (Map) this.task.getResult();
            ClaimTaskFunResult claimTaskFunResult = (ClaimTaskFunResult) MapConverter.fromMap(map, ClaimTaskFunResult.class);
            ProPlayerCloudFunDao.ProPlayerResult proPlayerResult = null;
            // Only res 10 also yields a ProPlayerResult from the same map. Any other code gives a
            // non-null first argument with a null second, so receivers must handle that pair as
            // well as the double null from failure.
            if (claimTaskFunResult.res == 10) {
                proPlayerResult = (ProPlayerCloudFunDao.ProPlayerResult) MapConverter.fromMap(map, ProPlayerCloudFunDao.ProPlayerResult.class);
            }
            this.callback.onClaimTaskResult(claimTaskFunResult, proPlayerResult);
            return;
        }
        Log.i("smok", "claimTask unsuccessful");
        Log.e("smok", "claimTask failed", this.task.getException());
        this.callback.onClaimTaskResult(null, null);
    }
}
