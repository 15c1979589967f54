/*
 * Shows the logos of one level in a five-column grid, marks which are solved, and celebrates the
 * first visit to a level. setupViews reads the level and its index from LogosCallbacks and, if the
 * level is not yet flagged, claims it and grants its reward. It then marks solved logos from
 * ProgressReader and attaches a ShieldAdapter. Taps go to onLogoSelected. The grid's scroll state
 * is stored through setGridState in onPause and restored at the end of setupViews.
 */
package app.guesser;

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

import com.solvenix.smoqgames24.logoquiz.LogoBonus;
import com.smoqgames.belvelin24.R;

import app.progress.ProgressReader;
import app.progress.ProgressWriter;

import java.util.List;
import java.util.Set;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class LogosFragment extends BaseFragment {
    private LogosCallbacks callbacks;

    private GridView logoGrid;
    private KonfettiView confetti;


    public interface LogosCallbacks {


        LogoBonus getLevel();

        int getSeasonIndex();

        Parcelable getGridState();

        void setGridState(Parcelable savedState);

        void onLogoSelected(int position);
    }

    public static Fragment newInstance(LevelPlayAction levelPlayAction) {
        LogosFragment logosFragment = new LogosFragment();

        logosFragment.callbacks = levelPlayAction;

        return logosFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup rootView;

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_logos, container, false);
        return rootView;
    }


    @Override
    protected void setupViews() {

        // callbacks is set only in newInstance; without it the method returns and the views stay
        // unfilled.
        if (callbacks == null) {
            return;
        }

        ImageView background = (ImageView) rootView.findViewById(R.id.background);
        background.setImageResource(R.drawable.background_maziaje);

        confetti = (KonfettiView) rootView.findViewById(R.id.viewKonfetti);
        logoGrid = (GridView) rootView.findViewById(R.id.logo_list);


        LogoBonus logoBonus = getSelectedLevel();
        if (!logoBonus.flagged) {
            // The claim is saved to ProgressWriter, so the next LevelLoader pass reads this level
            // back as flagged.
            new ProgressWriter(hostActivity).markClaimed(getSelectedIndex());
            logoBonus.flagged = true;
            logoBonus.reward.grant(((MainActivity) hostActivity));



            final LogosFragment that = this;
            // The celebration waits for the root layout because the confetti spread is computed
            // from the confetti view's width, which is zero before layout.
            onRootLayout(new LayoutCallback() {

                @Override
                public void onGlobalLayout() {
                    that.onLevelUnlocked(logoBonus);
                }
            });
        }

        TextView upperName = (TextView) rootView.findViewById(R.id.upper_name);
        // The heading shows the one-based level number.
        upperName.setText(hostActivity.getString(R.string.season_level, getSelectedIndex() + 1));

        Set<Integer> integers = new ProgressReader(hostActivity).getSolvedLogos(getSelectedIndex());

        List<TeamSelection> levels = NumberFormatter.getTeams(getSelectedIndex());

        for (int i = 0; i < levels.size(); i++) {
            // isReady is matched by position in the team list, so solved-logo indices must line up
            // with positions in NumberFormatter's list for this level.
            levels.get(i).isReady = integers.contains(i);
        }

        logoGrid.setAdapter(new ShieldAdapter(levels, ((MainActivity) hostActivity), LayoutInflater.from(hostActivity)));
        logoGrid.setNumColumns(5);


        logoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                callbacks.onLogoSelected(position);
            }
        });


        if (callbacks.getGridState() != null) {
            logoGrid.onRestoreInstanceState(callbacks.getGridState());
        }
    }

    private int getSelectedIndex() {
        return callbacks.getSeasonIndex();
    }

    private void onLevelUnlocked(LogoBonus bonus) {
        launchConfetti();
        playEffect(R.raw.applause_small);

        MainActivity mainActivity = (MainActivity)hostActivity;
        mainActivity.showRewardDialog(bonus.reward, null);
    }

    private void launchConfetti() {
        // Particles start in a strip 50 pixels beyond each side of the view and 50 pixels above
        // it. They fly in any direction and fade out over a 2-second life. They are emitted at 100
        // per second for 2.5 seconds.
        confetti.build().addColors(Color.parseColor("#eede88")).setDirection(0, 359).setSpeed(1f, 5f)

                .setFadeOutEnabled(true).setTimeToLive(2000L)
                .addShapes(Shape.RECT).addSizes(new Size(8, 5f)).setPosition(-50f, confetti.getWidth() + 50f, -50f, -50f)
                .streamFor(100, 2500L);
    }

    private LogoBonus getSelectedLevel() {
        return callbacks.getLevel();
    }

    @Override
    public void onPause() {
        if(logoGrid != null){
            // Saved on pause, so returning from a logo screen restores the grid's scroll position.
            callbacks.setGridState(logoGrid.onSaveInstanceState());
        }
        super.onPause();
    }
}
