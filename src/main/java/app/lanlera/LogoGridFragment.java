/*
 * Shows the challenges of one level as a grid, marks the solved ones, and celebrates the first
 * visit to a newly opened level. setupViews reads the level from its GridHost. If the entry is not
 * yet flagged, it records the unlock, flags the shared object, grants the reward and schedules
 * confetti, a sound and a reward dialog. It then marks each round of the level's page as done from
 * ChallengeStore, binds a TransfersAdapter and forwards taps to host.openChallenge. Last, it
 * restores the grid's scroll state, which onPause saves back to the host.
 */
package app.lanlera;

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

import com.solvenix.smoqgames24.logoquiz.LogoBonus;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.progress.ChallengeStore;
import app.progress.ProgressStore;

import java.util.List;
import java.util.Set;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Size;
import nl.dionsegijn.konfetti.models.Shape;

public class LogoGridFragment extends BaseFragment {

    public interface GridHost {
        LogoBonus getLevel();

        int getLevelIndex();

        void saveState(Parcelable fraViewState);

        void openChallenge(int challengeIndex);

        Parcelable getSavedState();
    }

    private LogoBonus currentLogo() {
        return host.getLevel();
    }

    private int currentSeason() {
        return host.getLevelIndex();
    }

    private GridHost host;
    private GridView logoGrid;
    private KonfettiView confetti;

    /**
     * Shows the confetti, plays the applause sound and opens the reward dialog for the level's
     * reward, passing null as the second argument.
     */
    private void onLogoUnlocked(LogoBonus level) {
        showConfetti();
        playEffect(R.raw.applause_small);
        ((MainActivity) hostActivity).showRewardDialog(level.reward, null);
    }

    /**
     * Accepts only a LevelGridPage, which becomes the host.
     */
    public static Fragment newInstance(LevelGridPage page) {
        LogoGridFragment fragment = new LogoGridFragment();
        fragment.host = page;
        return fragment;
    }

    private void showConfetti() {
        // Streams light-yellow rectangles in every direction from a band just above the view that
        // reaches 50 past each side. It emits 100 per second for 2.5 s, and each particle fades
        // within 2 s.
        confetti.build()
                .addColors(Color.parseColor("#eede88"))
                .setDirection(0d, 359d)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT)
                .addSizes(new Size(8, 5f))
                .setPosition(-50f, confetti.getWidth() + 50f, -50f, -50f)
                .streamFor(100, 2500L);
    }

    @Override
    public void onPause() {
        if (logoGrid != null) {
            host.saveState(logoGrid.onSaveInstanceState());
        }
        super.onPause();
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_logos, viewGroup, false);
    }

    @Override
    protected void setupViews() {
        // With no host there is nothing to show; logoGrid stays null, so onPause also skips
        // saving.
        if (host == null) {
            return;
        }

        ImageView bg = rootView.findViewById(R.id.background);
        bg.setImageResource(R.drawable.background_logoquiz);

        confetti = rootView.findViewById(R.id.viewKonfetti);
        logoGrid = (GridView) rootView.findViewById(R.id.logo_list);

        LogoBonus level = currentLogo();

        // First visit after the level got unlocked: store it and hand out the reward
        if (!level.flagged) {

            // The unlock is stored and flagged is set on the host's shared object, so a rebuilt
            // view under the same host does not grant the reward again.
            new ProgressStore(hostActivity).markUnlocked(currentSeason());
            level.flagged = true;
            level.reward.grant((MainActivity) hostActivity);

            // The celebration is passed to onRootLayout rather than run here; showConfetti sizes
            // its emitter from the view's width, which Android reports as 0 before layout.
            onRootLayout(() -> onLogoUnlocked(level));

        }

        TextView upperName = (TextView) rootView.findViewById(R.id.upper_name);
        upperName.setText(hostActivity.getString(R.string.season_level, currentSeason() + 1));

        Set<Integer> solved = new ChallengeStore(hostActivity).getSolved(currentSeason());
        // The page's round objects are updated in place, with done set true only for indices in
        // the solved set.
        List<TransferRound> page = SeriesIndex.getPage(currentSeason());

        for (int i = 0; i < page.size(); i++) {
            page.get(i).done = solved.contains(i);
        }

        logoGrid.setAdapter(new TransfersAdapter(page, (MainActivity) hostActivity, LayoutInflater.from(hostActivity)));

        logoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The grid position becomes the challenge index, which SeasonTabPage uses as its
                // first tab.
                host.openChallenge(position);
            }
        });

        // Restored after the adapter is set, so the saved scroll position refers to existing
        // items.
        if (host.getSavedState() != null) {
            logoGrid.onRestoreInstanceState(host.getSavedState());
        }
    }

}
