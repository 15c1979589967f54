/*
 * Shows a spinning progress image while the listener runs work, then asks the listener to move on.
 * setupViews starts the animation and hands runAfterDelay a callback. The hand-off to onWaitDone
 * happens at once if a dialog can be shown. Otherwise it is deferred to the next onResume through
 * the waitDonePending flag.
 */
package app.belvelin;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.util.ResourceHelper;

public class WaitFragment extends BaseFragment {

    public interface WaitListener {
        void onWaitDone();
        void runAfterDelay(Runnable r);
    }

    public static WaitFragment newInstance(WaitListener listener) {
        WaitFragment result = new WaitFragment();
        result.listener = listener;
        return result;
    }

    private WaitListener listener;

    private boolean waitDonePending;

    private void onWaitFinished() {
        // The work can finish while the fragment is not resumed; in that case the hand-off is
        // kept and made when the fragment resumes.
        if (canShowDialogNow()) {
            listener.onWaitDone();
        } else {
            waitDonePending = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before calling out, so the deferred hand-off happens only once.
        if (waitDonePending) {
            waitDonePending = false;
            listener.onWaitDone();
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_pack_and_play_wait, parent, false);
    }

    @Override
    protected void setupViews() {
        ImageView progressImageView = rootView.findViewById(R.id.progress);

        ResourceHelper.startProgressAnimation(progressImageView);

        listener.runAfterDelay(() -> {
            onWaitFinished();
        });
    }
}
