/*
 * Swaps fragments into a main frame and an overlay frame and switches which frame is visible. The
 * first fragment placed into an empty main frame appears without animation; once its transaction
 * commits, the overlay is hidden and the main frame is shown. Later fragments cross-fade.
 * resetScreen goes the other way: it removes the main fragment, hides the main frame and shows the
 * overlay, running the after-fade callback first. NavigationStack reads currentFragment to tell
 * whether a screen is open.
 */
package app.navigation;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

//Koordynuje przejrzyste przejścia między okienkami
public class FragmentContainer {

    /**
     * Null means the main frame is empty. showFragment uses this to choose between the cross-fade
     * and the first-show frame swap.
     */
    public Fragment currentFragment;

    /**
     * Runs each time the overlay frame is shown, just before that frame becomes visible.
     */
    private Runnable afterFadeCallback;

    private AppCompatActivity activity;

    private View primaryView;
    private View secondaryView;
    private int containerId;
    private int secondaryContainerId;

    public FragmentContainer(AppCompatActivity activity, int idMainFrame, int idOverlay) {
        this.activity = activity;
        primaryView = activity.findViewById(idMainFrame);
        containerId = idMainFrame;
        secondaryContainerId = idOverlay;
        secondaryView = activity.findViewById(idOverlay);
    }

    private void hideSecondaryView() {
        secondaryView.setVisibility(View.GONE);
    }

    private void showPrimaryView() {
        primaryView.setVisibility(View.VISIBLE);
    }

    private void showSecondaryView() {
        if (afterFadeCallback != null) {
            afterFadeCallback.run();
        }
        secondaryView.setVisibility(View.VISIBLE);
    }


    /**
     * Removes every fragment the manager holds, in both frames, each in its own committed
     * transaction.
     */
    public void clearFragments() {
        List<Fragment> allFragments = activity.getSupportFragmentManager().getFragments();
        if (allFragments != null) {
            for (Fragment f : allFragments) {
                if (f != null) {
                    activity.getSupportFragmentManager().beginTransaction().remove(f).commit();
                }
            }
        }
        currentFragment = null;
    }

    public void removeCurrentFragment() {
        Fragment toRemove = activity.getSupportFragmentManager().findFragmentById(containerId);
        if (toRemove != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(toRemove).commit();
        }
        currentFragment = null;
    }

    /**
     * Clearing currentFragment first means the next showFragment takes the first-show path, which
     * swaps the frames back.
     */
    public void resetScreen() {
        removeCurrentFragment();
        hidePrimaryView();
        showSecondaryView();
    }

    public void hidePrimaryView() {
        primaryView.setVisibility(View.GONE);
    }

    public void showFragment(Fragment fragment, boolean animated) {
        // No transaction is started while the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Fades only when replacing an existing fragment; the first fragment appears without
        // animation.
        if (currentFragment != null) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        transaction.replace(containerId, fragment);
        transaction.commit();

        if (currentFragment == null) {
            // On the first show the frames switch only after the transaction has committed, so the
            // main frame becomes visible with its fragment already in place.
            transaction.runOnCommit(new Runnable() {
                @Override
                public void run() {
                    hideSecondaryView();
                    showPrimaryView();
                }
            });
        }
        currentFragment = fragment;
    }

    public void showOverlayFragment(Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(secondaryContainerId, fragment);
        // commitAllowingStateLoss lets the overlay be shown even after the activity has saved its
        // state; the cost is that this change is lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    public void setAfterFadeCallback(Runnable afterFadeCallback) {
        this.afterFadeCallback = afterFadeCallback;
    }
}
