/*
 * Keeps a stack of NavigationPresenters and maps it onto the FragmentContainer and the two top
 * bars. Opening a presenter pushes it, shows its fragment and fades each top bar in or out as the
 * presenter asks; a presenter of the same kind as the one on top is ignored. Back pops the top
 * entry and reopens the nearest restorable presenter below it, or returns to the overlay screen
 * when none is left. With no fragment open, back shows a tap-again toast, and returns false only
 * if pressed again within two seconds.
 */
package app.navigation;

import android.animation.Animator;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.util.AnimationHelper;
import com.smoqgames.belvelin24.R;
import app.dialog.Toaster;

import java.util.Stack;

//Cooperates with navigators to provide screen navigation
public class NavigationStack {

    private long lastExitPromptTime;
    private AppCompatActivity activity;
    private Stack<NavigationPresenter> presenterStack = new Stack<>();
    private FragmentContainer fragmentContainer;

    public NavigationStack(AppCompatActivity activity, int idMainFrame, int idOverlay) {
        fragmentContainer = new FragmentContainer(activity, idMainFrame, idOverlay);
        this.activity = activity;
    }

    /**
     * Fades only a fully opaque bar, so repeated calls do not restart the animation. A missing
     * view is ignored.
     */
    private void hideChevronTopBar() {
        ViewGroup viewById = (ViewGroup) activity.findViewById(R.id.activity_chevron_top_bar);
        if (viewById != null && viewById.getAlpha() == 1.0f) {
            Animator hideAnimator = AnimationHelper.createFadeOutAnimator(viewById, 200);
            hideAnimator.start();
        }
    }

    private void hideMainTopBar() {
        ViewGroup viewById = (ViewGroup) activity.findViewById(R.id.activity_main_top_bar);
        if (viewById != null && viewById.getAlpha() == 1.0f) {
            Animator hideAnimator = AnimationHelper.createFadeOutAnimator(viewById, 200);
            hideAnimator.start();
        }
    }

    /**
     * A presenter that consumes back stops navigation completely. Otherwise the top entry is
     * dropped, and lower entries are popped until a restorable one is found. openPresenter then
     * pushes that entry again, and any non-restorable entries popped on the way are discarded.
     */
    private void navigateBack() {
        if (!presenterStack.isEmpty()) {
            if (presenterStack.peek().consumesBack()) {
                return;
            }
            presenterStack.pop();

            while (!presenterStack.isEmpty()) {
                NavigationPresenter newPresenter = presenterStack.pop();
                if (newPresenter.isRestorable()) {
                    openPresenter(newPresenter, false);
                    return;
                }
            }
            // No restorable screen is left, so the main top bar is shown and the chevron bar is
            // hidden.
            showMainTopBar();
            hideChevronTopBar();
        }
        // Also reached when the stack was already empty; the screen goes back to the overlay
        // frame.
        fragmentContainer.resetScreen();
    }


    private void showFragment(Fragment fragment, boolean animated) {
        fragmentContainer.showFragment(fragment, animated);
    }

    /**
     * Fades in only a bar that is not fully opaque, the mirror of the hide methods.
     */
    private void showChevronTopBar() {
        ViewGroup viewById = (ViewGroup) activity.findViewById(R.id.activity_chevron_top_bar);
        if (viewById != null && viewById.getAlpha() != 1.0f) {
            Animator fadeInAnimator = AnimationHelper.createFadeInAnimator(viewById, 200);
            fadeInAnimator.start();
        }
    }


    private void showMainTopBar() {
        ViewGroup viewById = (ViewGroup) activity.findViewById(R.id.activity_main_top_bar);
        if (viewById != null && viewById.getAlpha() != 1.0f) {
            Animator fadeInAnimator = AnimationHelper.createFadeInAnimator(viewById, 200);
            fadeInAnimator.start();
        }
    }

    /**
     * Clears only the presenters; the fragments and frames are left as they are.
     */
    public void clearStack() {
        presenterStack.clear();
    }

    public Fragment getCurrentFragment() {
        return fragmentContainer.currentFragment;
    }

    public NavigationPresenter getCurrentPresenter() {
        if (presenterStack.empty()) {
            return null;
        }
        return presenterStack.peek();
    }

    public void pushPresenter(NavigationPresenter presenter) {
        openPresenter(presenter, true);
    }

    public void openPresenter(NavigationPresenter presenter, boolean animated) {
        // The same-kind check looks only at the top entry, so a presenter of the same kind deeper
        // in the stack is still pushed.
        boolean isDuplicate = !presenterStack.empty() && presenterStack.peek().isSameKind(presenter);
        if (!isDuplicate) {
            presenterStack.add(presenter);
            showFragment(presenter.createFragment(), animated);

            if (presenter.hidesMainTopBar()) {
                hideMainTopBar();
            } else {
                showMainTopBar();
            }
            if (presenter.hidesChevronTopBar()) {
                hideChevronTopBar();
            } else {
                showChevronTopBar();
            }
        } else {
            Log.i("smok", "Presenter called twice: " + presenter.getClass());
        }
    }

    public void replaceWithOverlay(Fragment overlay) {
        fragmentContainer.clearFragments();
        fragmentContainer.showOverlayFragment(overlay);
    }


    public boolean onBackPressed() {
        if (fragmentContainer.currentFragment != null) {
            navigateBack();
        } else {
            // A second back within 2000 ms of the prompt returns false, which lets the caller
            // exit. For example, with the prompt at t, a back at t+1500 returns false, while a
            // back at t+2500 prompts again. Because the field starts at 0, the first press always
            // prompts.
            if (lastExitPromptTime + 2000 > System.currentTimeMillis()) {
                return false;
            }
            // Assumes the activity is a MainActivity in order to log the analytics event.
            MainActivity activityMain = (MainActivity) activity;
            Bundle bundle = new Bundle();
            activityMain.analytics2.logEvent("aaa_exit_clicked", bundle);

            Toaster.fromResource(activity, R.string.tap_back_to_exit, Toast.LENGTH_SHORT).show();
            lastExitPromptTime = System.currentTimeMillis();
        }
        return true;
    }


    /**
     * Pops the top presenter without touching its fragment and then pushes the new one. The
     * same-kind check therefore runs against the entry that was below.
     */
    public void replaceTopPresenter(NavigationPresenter presenter) {
        if (!presenterStack.empty()) {
            presenterStack.pop();
        }
        pushPresenter(presenter);
    }

    public void setAfterFadeCallback(Runnable afterFadeCallback) {
        fragmentContainer.setAfterFadeCallback(afterFadeCallback);
    }
}
