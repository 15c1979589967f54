/*
 * Navigation presenter for the paged logo screen, and also the host of LogoTabsFragment. It hides
 * the main top bar and leaves the other navigation flags to PresenterDefaults. Each page is built
 * by making a LogoCellPresenter for the page index and taking its fragment. The hint count is read
 * from the activity's progress on each request.
 */
package com.solvenix.smoqgames24.logoquiz;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class LogoTabsPresenter implements NavigationPresenter, LogoTabsFragment.LogoTabsHost {
    private MainActivity activity;
                    /**
                     * pageCount is passed on to every page's LogoCellPresenter; startPage picks
                     * the page shown first.
                     */
                    private int pageCount;
                    private int startPage;

                    public LogoTabsPresenter(MainActivity activity,
                                             int pageCount, int startPage) {
                        this.activity=activity;
                        this.pageCount=pageCount;
                        this.startPage=startPage;
                    }

                    @Override
                    public boolean consumesBack() {
                        return PresenterDefaults.consumesBack(this);
                    }

                    @Override
                    public boolean hidesMainTopBar() {
                        return true;
                    }

                    @Override
                    public boolean hidesChevronTopBar() {
                        return PresenterDefaults.hidesChevronTopBar(this);
                    }

                    @Override
                    public boolean isRestorable() {
                        return PresenterDefaults.isRestorable(this);
                    }

                    @Override
                    public Fragment createFragment() {
                        return LogoTabsFragment.newInstance(this);
                    }

                    @Override
                    public boolean isSameKind(NavigationPresenter that) {
                        return PresenterDefaults.isSameKind(this, that);
                    }

                    @Override
                    public int getPageCount() {
                        // The pager's length is a fixed 30, whatever pageCount the constructor was
                        // given.
                        return 30;
                    }

                    @Override
                    public int getStartPage() {
                        return startPage;
                    }

                    @Override
                    public Fragment createPage(int i) {
                        // A new LogoCellPresenter is made for each page and then dropped; only its
                        // fragment is kept by the pager.
                        return new LogoCellPresenter(activity,
                                pageCount, i).createFragment();
                    }

                    @Override
                    public int getHintCount() {
                        // Same source as the level grid's hint count, so both screens show the
                        // same total.
                        return activity.getProgress().getBonus();
                    }
                }
