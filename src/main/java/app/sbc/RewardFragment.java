/*
 * Screen that reveals an SBC reward shield. newInstance attaches the RewardContent, setupViews
 * fills the title, shield image and finished text from it, and once the root is laid out the
 * reveal animation starts. 3000 ms after that, a DismissTask reports back through
 * content.onRevealed unless onStop has cleared the pending callback first.
 */
package app.sbc;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.util.AnimationHelper;

public class RewardFragment extends BaseFragment {

    /**
     * Must be set through newInstance before views are built; setupViews reads it.
     */
    RewardContent content;
    private Handler handler;

    /**
     * Starts all effects together: the banner slides out over 1000 ms, the icon bounces in over
     * 1500 ms and the text fades in over 1000 ms, and the dismissal is posted at 3000 ms so it
     * fires after all of them have ended.
     */
    private void animateReveal(ImageView icon, TextView textView) {
        slideOutBanner();
        playEffect(R.raw.dzwiek_sbc);

        AnimationHelper.createBounceInAnimator(1500, icon, 0).start();
        AnimationHelper.fadeInAll(1000, textView).start();

        // Kept in a field so onStop() can cancel the pending dismissal.
        handler = new Handler();

        handler.postDelayed(new DismissTask(this), 3000);
    }

    public static RewardFragment newInstance(RewardContent content) {

        RewardFragment fragment = new RewardFragment();
        fragment.content = content;

        return fragment;
    }

    private void slideOutBanner() {
        View finishedContainer = rootView.findViewById(R.id.finished_container);
        // Slides the container from its resting place down by its own height, from 0 to
        // getHeight(), which holds a real value only once layout has run.
        ObjectAnimator animator = ObjectAnimator.ofFloat(finishedContainer, "translationY", 0, finishedContainer.getHeight());
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.reward_layout_sbc_shield, container, false);
    }

    @Override
    public void setupViews() {
        TextView textView = (TextView) rootView.findViewById(R.id.top_text);
        textView.setText(content.getText());

        ImageView icon = (ImageView) rootView.findViewById(R.id.shield);
        icon.setImageResource(content.getShieldResId());

        TextView finishedText = (TextView) rootView.findViewById(R.id.finished_text);
        finishedText.setText(R.string.sbc_shield_finished_text);

        // Deferred until the root is laid out so slideOutBanner reads a measured height rather
        // than zero.
        onRootLayout(() -> {
            animateReveal(icon, textView);
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the pending dismissal so onRevealed is not called after onStop(); handler is null if
        // the reveal never started.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public interface RewardContent {

        String getText();

        void onRevealed();

        int getShieldResId();
    }

}
