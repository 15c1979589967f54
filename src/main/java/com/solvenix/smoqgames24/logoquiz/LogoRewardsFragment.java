/*
 * Fragment that lists the rewards for unlocking levels. It inflates the rewards layout, sets the
 * background image from the provider, and fills the list with a RewardsAdapter built over the
 * provider's levels.
 */
package com.solvenix.smoqgames24.logoquiz;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;

import java.util.List;

public class LogoRewardsFragment extends BaseFragment {
    private RewardsProvider level;
    ListView levelList;

    public interface RewardsProvider {
        List<LogoBonus> getLevels();

        int getBackgroundResId();
    }

    /**
     * The provider is kept in a plain field, so setupViews depends on the fragment having been
     * created through this factory.
     */
    public static Fragment newInstance(RewardsProvider level) {
        LogoRewardsFragment fragment = new LogoRewardsFragment();
        fragment.level = level;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_2048_rewards, container, false);
    }

    @Override
    protected void setupViews() {
        levelList = (ListView) rootView.findViewById(R.id.striker_list);

        ((ImageView) rootView.findViewById(R.id.background)).setImageResource(level.getBackgroundResId());
        ((TextView) rootView.findViewById(R.id.info))
                .setText(R.string.level_unlock_rewards);

        // The adapter needs the host as a MainActivity for its strings, colours and reward
        // bitmaps, and any other host fails this cast.
        RewardsAdapter strikerRewardsAdapter = new RewardsAdapter(level.getLevels(),
                (MainActivity) hostActivity, layoutInflater);

        levelList.setAdapter(strikerRewardsAdapter);

        List<LogoBonus> levels = level.getLevels();
    }
}
