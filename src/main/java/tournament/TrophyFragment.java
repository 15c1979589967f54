/*
 * Shows a trophy celebration. It sets the host's trophy image and plays the applause effect. It
 * then fades the trophy and the claim button in from transparent over 2000 ms, each with its own
 * AnimatorSet. Claiming clears the fragment stack and then replaces the screen with a reward
 * presenter that carries the host's rewards, marked as coming from a tournament.
 */
package tournament;

import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.solvenix.smoqgames24.seasonsobjectives.ShowRewardPresenter;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.util.AnimationHelper;
import app.reward.Reward;

import java.util.ArrayList;
import java.util.List;

public class TrophyFragment extends BaseFragment {

    private TrophyHost host;

    public static TrophyFragment newInstance(TrophyHost host) {
        TrophyFragment fragment = new TrophyFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.wc_trophy_layout, container, false);
    }

    @Override
    public void setupViews() {
        ImageView indicatorIcon = (ImageView) rootView.findViewById(R.id.rewards_container);
        // The same view is fetched again below by the same id for the fade-in list.
        indicatorIcon.setImageResource(host.getTrophyImage());

        playEffect(R.raw.applause_win_season);

        List<View> viewsToFadeIn = new ArrayList<>();

        ImageView imageView = (ImageView) rootView.findViewById(R.id.rewards_container);
        viewsToFadeIn.add(imageView);

        Button okButton = (Button) rootView.findViewById(R.id.ok_button);
        viewsToFadeIn.add(okButton);
        // The button starts transparent; the loop below sets alpha 0 on every view again before
        // animating.
        okButton.setAlpha(0);
        okButton.setText(hostActivity.getText(R.string.claim_reward));

        okButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                MainActivity mainActivity = (MainActivity) hostActivity;
                // The stack is cleared first, then the reward presenter becomes the current
                // screen.
                mainActivity.clearFragmentStack();
                mainActivity.replaceScreen(new ShowRewardPresenter(mainActivity, host.getRewards(), ShowRewardPresenter.RewardSource.TOURNAMENT));
            }
        });

        // Each view gets its own 2000 ms fade, and both fades are started back to back.
        for (View fadeInView : viewsToFadeIn) {
            fadeInView.setAlpha(0);

            AnimatorSet animatorSet = AnimationHelper.fadeInAll(2000, fadeInView);
            animatorSet.start();
        }
    }

    public interface TrophyHost {
        List<Reward> getRewards();

        int getTrophyImage();
    }


}
