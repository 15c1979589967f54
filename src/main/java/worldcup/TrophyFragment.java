/*
 * Trophy screen shown after a cup: it sets the host's image, plays applause, and fades in the
 * image and a claim button over two seconds. Pressing the button clears the fragment stack and
 * replaces the screen with a ShowRewardPresenter for the host's rewards, marked as tournament
 * rewards. The host must be set through newInstance before setupViews runs.
 */
package worldcup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.util.AnimationHelper;

import com.solvenix.smoqgames24.seasonsobjectives.ShowRewardPresenter;
import com.smoqgames.belvelin24.R;

import app.reward.Reward;

import java.util.ArrayList;
import java.util.List;

import app.game.BaseFragment;

public class TrophyFragment extends BaseFragment {
    private TrophyHost host;

    public static TrophyFragment newInstance(TrophyHost host) {
        TrophyFragment fragment = new TrophyFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.wc_trophy_layout, parent, false);
    }

    @Override
    public void setupViews() {
        ImageView trophy = (ImageView) rootView.findViewById(R.id.rewards_container);
        trophy.setImageResource(host.getBackgroundResId());
        playEffect(R.raw.applause_win_season);

        // Both views start fully transparent and fade in together below.
        List<View> views = new ArrayList<View>();
        views.add(rootView.findViewById(R.id.rewards_container));
        Button ok = (Button) rootView.findViewById(R.id.ok_button);
        views.add(ok);

        ok.setAlpha(0f);
        ok.setText(hostActivity.getText(R.string.claim_reward));
        ok.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {

                MainActivity mainActivity = (MainActivity) hostActivity;
                // Runs before replaceScreen, so the reward presenter is shown on an emptied
                // fragment stack.
                mainActivity.clearFragmentStack();
                NavigationPresenter presenter = new ShowRewardPresenter(mainActivity, host.getRewards(),
                        ShowRewardPresenter.RewardSource.TOURNAMENT);
                mainActivity.replaceScreen(presenter);
            }
        });

        for (View view : views) {
            view.setAlpha(0f);
            // Each view gets its own 2000 ms fade-in animation, started at once.
            AnimationHelper.fadeInAll(2000, view).start();
        }
    }



    public interface TrophyHost {
        List<Reward> getRewards();

        int getBackgroundResId();
    }
}
