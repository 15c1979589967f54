/*
 * Holds a task-refresh reply; requestRefreshTasks caches remainingSeconds and count and treats res
 * 0 as refresh allowed.
 */
package com.solvenix.smoqgames24.proPlayer;

import androidx.annotation.Keep;

@Keep
public class RefreshTaskFunResult {
    public int remainingSeconds;
    public int count;
    public int res;

    public RefreshTaskFunResult(int remainingSeconds, int count, int res) {
        this.remainingSeconds = remainingSeconds;
        this.count = count;
        this.res = res;
    }
}
