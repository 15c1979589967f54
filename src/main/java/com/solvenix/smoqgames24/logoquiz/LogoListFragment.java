/*
 * Shows the logos of one level as a grid, with the level title and the hint count. On setup, if
 * the level's LogoBonus is not yet flagged, it records the level in LevelRepository, flags it and
 * grants its reward. Once the root view is laid out it then plays confetti and applause and opens
 * the reward dialog. Solved marks come from LogoStateRepository and are matched by index against
 * the TeamCatalog page. The grid's scroll state goes to the host on pause and comes back on the
 * next setup, and taps are passed to the host by index.
 */
package com.solvenix.smoqgames24.logoquiz;

import android.graphics.Color;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.zalrevo.LevelRepository;
import app.zalrevo.LogoStateRepository;

import com.smoqgames.belvelin24.R;

import java.util.List;
import java.util.Set;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Size;
import nl.dionsegijn.konfetti.models.Shape;

public class LogoListFragment extends BaseFragment {

    private LogoListHost presenter;
    private GridView gridView;
    private KonfettiView konfettiView;

    private LogoBonus getLogoState() {
        return presenter.getLogoState();
    }

    private int getCurrentLevel() {
        return presenter.getLevelIndex();
    }

    /**
     * The reward has already been granted in setupViews; this only shows it.
     */
    private void onLogosSolved(LogoBonus logoState) {
        launchConfetti();
        playEffect(R.raw.applause_small);
        ((MainActivity)hostActivity).showRewardDialog(logoState.reward, null);
    }

    public static Fragment newInstance(LogoLevelPresenter presenter) {
        LogoListFragment logoListFragment=new LogoListFragment();
        logoListFragment.presenter=presenter;
        return logoListFragment;
    }

    /**
     * Emits 100 small gold rectangles per second for 2500 ms, each fading over 2000 ms. They come
     * from a strip 50 pixels above the view that reaches 50 pixels past each side, which is why
     * the view's width must already be known.
     */
    private void launchConfetti() {
        konfettiView.build()
                .addColors(Color.parseColor("#eede88"))
                .setDirection(0, 359)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT)
                .addSizes(new Size(8, 5f))
                .setPosition(-50f, konfettiView.getWidth()+50f, -50f, -50f)
                .streamFor(100, 2500L);
    }

    @Override
    public void onPause() {
        // gridView is null when setupViews returned early, and then there is no state to hand
        // over.
        if (gridView!=null) {
            presenter.saveGridState(gridView.onSaveInstanceState());
        }
        super.onPause();
    }


    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_logos, viewGroup, false);
    }

    @Override
    protected void setupViews() {
        // Without a host the fragment leaves every view unset. This happens when it was not built
        // through newInstance.
        if (presenter==null) {
            return;
        }

        ((ImageView) rootView.findViewById(R.id.background))
                .setImageResource(R.drawable.background_maziaje2);

        konfettiView = (KonfettiView) rootView.findViewById(R.id.viewKonfetti);

        gridView = (GridView) rootView.findViewById(R.id.logo_list);

        LogoBonus logoState = getLogoState();
        // flagged is a one-time guard, and it is set before the reward is granted. Rebuilding the
        // view with the same LogoBonus object therefore neither records the level again nor grants
        // the reward again.
        if (!logoState.flagged) {
            new LevelRepository(hostActivity).addLevel(getCurrentLevel());
            logoState.flagged = true;
            logoState.reward.grant((MainActivity) hostActivity);

            // Deferred until layout, because launchConfetti reads konfettiView.getWidth() to place
            // the emitter.
            onRootLayout(() -> onLogosSolved(logoState));
        }

        ((TextView) rootView.findViewById(R.id.upper_name))
                .setText(hostActivity.getString(R.string.season_level, (getCurrentLevel()+1)));

        Set<Integer> finishedLogos=new LogoStateRepository(hostActivity)
                .getFinishedLogos(getCurrentLevel());
        List<LogoPuzzle> logos=TeamCatalog.getTeamPage(getCurrentLevel());
        // finishedLogos holds positions in this page's list, so a set of {0, 3} marks the first
        // and fourth logos. solved is overwritten for every item on each setup.
        for(int i=0;i<logos.size();i++) {
            LogoPuzzle item=logos.get(i);
            item.solved=finishedLogos.contains(i);
        }
        gridView.setAdapter(new LogoListAdapter(logos, (MainActivity) hostActivity,
                LayoutInflater.from(hostActivity)));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                presenter.onLogoSelected(i);
            }
        });

        // Applied after the adapter is set, so the saved scroll position refers to a populated
        // grid.
        if (presenter.getGridState()!=null) {
            gridView.onRestoreInstanceState(presenter.getGridState());
        }

        View rootHintView=rootView.findViewById(R.id.hint_top_bar);
        ((ImageView)rootHintView.findViewById(R.id.suchCoinsIco)).setImageResource(R.drawable.hint_icon);
        ((TextView) rootHintView.findViewById(R.id.suchCoinsCount)).setText(String.valueOf(presenter.getHintCount()));
    }

    /**
     * The level index given by this host is zero-based and is used both for repository lookups and
     * for TeamCatalog.
     */
    public interface LogoListHost {
        int getLevelIndex();

        void saveGridState(Parcelable p);

        LogoBonus getLogoState();
        int getHintCount();

        Parcelable getGridState();

        void onLogoSelected(int i);
    }
}
