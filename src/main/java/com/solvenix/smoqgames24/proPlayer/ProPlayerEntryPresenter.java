/*
 * Backs the pro player creator screen. It supplies the card to edit, reports whether the squad has
 * no captain yet and saves edits through the cloud DAO. On a confirmed save it applies the cloud
 * result before telling the caller, and onPlayerSaved resets navigation to the editor screen for
 * the saved card.
 */
package com.solvenix.smoqgames24.proPlayer;

import app.bonus.CardCodes;
import app.bonus.PriceRange;
import app.bonus.ProPlayerData;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ProPlayerEntryPresenter implements NavigationPresenter, ProPlayerCreatorFragment.ProPlayerCreatorCallbacks {

    private MainActivity activity;
    private ProPlayerCreatorFragment panel;
    private ProPlayerData session;

    public ProPlayerEntryPresenter(MainActivity activity) {
        this.activity = activity;
        session = activity.getAppComponent().getAchievements().getProStore();
    }

    @Override
    public boolean consumesBack() { return panel.handleBackPress(); }
    @Override
    public boolean hidesMainTopBar() { return true; }
    @Override
    public boolean hidesChevronTopBar() { return PresenterDefaults.hidesChevronTopBar(this); }
    @Override
    public boolean isRestorable() { return PresenterDefaults.isRestorable(this); }
    @Override
    public Fragment createFragment() {
        panel = ProPlayerCreatorFragment.newInstance(this);
        return panel;
    }
    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }
    @Override
    public ProPlayerCard getPlayer() {
        // With no captain there is no stored profile to start from, so a default card is returned;
        // isNewPlayer uses the same check.
        if (activity.getAppComponent().getGameEngine().isCaptainless()) {
            return ProPlayerCard.createDefault(true);
        } else {
            return ProPlayerCard.copy(activity.getAppComponent().getGameEngine().getProPlayerProfile());
        }
    }
    @Override
    public boolean isNewPlayer() {
        return activity.getAppComponent().getGameEngine().isCaptainless();
    }

    @Override
    public void onPlayerSaved(ProPlayerCard pro) {
        activity.resetAndNavigateTo(new ProPlayerEditorPresenter(activity, pro));
    }

    @Override
    public void savePlayer(final ViewGroup content, ProPlayerCard pro, final ProPlayerEntryCallback callback) {
        PriceRange range = session.getPriceRange();
        CardCodes proCodes = pro.toCodes();
        ProPlayerCloudFunDao dao = new ProPlayerCloudFunDao(activity);

        // The card goes as codes together with the stored price range.
        dao.requestSaveProPlayer(proCodes, range, new ProPlayerCloudFunDao.SaveProPlayerCallback() {
            @Override
            public void onSaveResult(Boolean saved, ProPlayerCloudFunDao.ProPlayerResult cloudResult) {
                // A null answer counts as a failure just like false. On success the cloud result
                // is applied before onSuccess, and the card that createProPlayerFromResult returns
                // is not kept here.
                if (saved != null && saved) {
                    ProPlayerSetup.createProPlayerFromResult(activity, content, cloudResult);
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });

    }

    public interface ProPlayerEntryCallback {
        void onSuccess();
        void onFailure();
    }
}
