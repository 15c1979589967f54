/*
 * Navigation presenter for the stadium screen that also serves as its StadiumActions. The
 * constructor loads the MatchPreferences store once. getStyle builds a StadiumStyle from it on
 * every call, and the colour setters write straight into it. Each open method pushes a new picker
 * page whose listener, a method reference to one of the private handlers, writes the picked
 * position back into the store.
 */
package com.solvenix.smoqgames24.match;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class StadiumController implements NavigationPresenter, MyStadiumFragment.StadiumActions {

    private MainActivity host;
    /**
     * Fetched the same way as in MyStadiumFragment.resolveBallId and shared by every handler and
     * setter here.
     */
    MatchPreferences stadiumData;

    public StadiumController(MainActivity host) {
        this.host = host;
        this.stadiumData = host.getAppComponent().getAchievements().getMsStore();
    }

    private void onTifoPicked(Integer tifoId) {
        stadiumData.setTifoId(tifoId);
    }

    private void onBallPicked(Integer ballId) {
        stadiumData.setBallId(ballId);
    }

    private void onGrassPicked(Integer grassId) {
        stadiumData.setGrassPattern(grassId);
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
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
        return MyStadiumFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public StadiumStyle getStyle() {
        // A new style on every call, which is why MyStadiumFragment calls this again after each
        // colour change.
        return stadiumData.buildSettings();
    }

    @Override
    public void openBallPicker() {
        // The ball picker opens only when the host's shouldShowDraftPrompt returns true; otherwise
        // the tap does nothing.
        if (host.shouldShowDraftPrompt()) {
            BallPickPage ballPickPage = new BallPickPage(host);
            ballPickPage.setListener(this::onBallPicked);
            host.navigateTo(ballPickPage);
        }
    }

    @Override
    public void openGrassPicker() {
        GrassPickPage grassPickPage = new GrassPickPage(host);
        grassPickPage.setListener(this::onGrassPicked);
        host.navigateTo(grassPickPage);
    }

    /**
     * Secondary maps to grass colour, primary to line colour, tertiary to field colour;
     * MyStadiumFragment reaches these through button indices 1, 0 and 2.
     */
    @Override
    public void setSecondaryColor(int color) {
        stadiumData.setGrassColor(color);
    }

    @Override
    public void setPrimaryColor(int color) {
        stadiumData.setLineColor(color);
    }

    @Override
    public void setTertiaryColor(int color) {
        stadiumData.setFieldColor(color);
    }

    @Override
    public void openTifoPicker() {
        TifoPickPage tifoPickPage = new TifoPickPage(host);
        tifoPickPage.setListener(this::onTifoPicked);
        host.navigateTo(tifoPickPage);
    }
}
