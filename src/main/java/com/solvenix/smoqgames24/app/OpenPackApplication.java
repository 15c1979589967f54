/*
 * Application that holds one lazily created GameSession and a first-launch flag, and calls
 * GamesInitializer.initialize from onCreate.
 */
package com.solvenix.smoqgames24.app;

import android.app.Application;
import android.content.Context;

import app.game.GameSession;

import app.games.GamesInitializer;

public class OpenPackApplication extends Application {

    /**
     * volatile lets the unlocked null check in getDataComponent see a write made under the lock.
     */
    private volatile GameSession dataComponent;
    /**
     * Starts true in each new process; only setFirstLaunch changes it.
     */
    private boolean firstLaunch = true;

    /**
     * The null check is repeated inside the lock, so concurrent first callers create only one
     * session.
     */
    public GameSession getDataComponent() {
        if(dataComponent == null) {
            synchronized (this) {
                if(dataComponent == null) {
                    dataComponent = new GameSession();
                    dataComponent.initialize(getBaseContext());
                }
            }
        }
        return dataComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public boolean getFirstLaunch() {
        return firstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    @Override
    public void onCreate() {
        try {
            // Loads the AsyncTask class early, before anything else runs.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
        }
        super.onCreate();
        GamesInitializer.initialize(this);
    }
}
