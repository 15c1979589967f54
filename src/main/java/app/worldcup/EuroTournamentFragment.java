/*
 * Shows the bracket screen for the CupController supplied by a TournamentHost. After layout,
 * populateBracket reads the controller: with results it fills each round's rows with badges, short
 * names and highlights of the current team, collects the scores into a BracketRounds and passes it
 * to BracketRenderer; without results it draws an empty bracket and writes team codes into the
 * first round. The host is only assigned in newInstance, so the fragment has to be created through
 * it.
 */
package app.worldcup;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.game.BaseFragment;
import app.tournament.BracketRounds;
import app.tournament.MatchScore;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.tournaments.LinesDrawerView;
import com.solvenix.smoqgames24.ucl.CupController;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import worldcup.Match;
import worldcup.MatchPair;
import worldcup.Team;

public class EuroTournamentFragment extends BaseFragment {

    private LinesDrawerView linesView;
    private TournamentHost host;

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.euro_tournament_layout_new,
                container, false);
        return rootView;
    }

    @Override
    protected void setupViews() {
        // The renderer measures view positions, so the refresh is handed to onRootLayout instead
        // of running here.
        linesView = rootView.findViewById(R.id.links_view);
        ((ImageView)rootView.findViewById(R.id.background)).setImageResource(host.getTournament().getConfig().background);
        onRootLayout(this::refreshBracket);
    }

    /**
     * Slot index maps to row index / 2 and side index % 2: index 5 gives the third first-round
     * row, second name.
     */
    private void setPlayerName(int index, String name) {
        int matchIndex = index / 2;
        int t = index % 2;

        ViewGroup v = (ViewGroup) rootView.findViewById(BracketRenderer.round1MatchIds[matchIndex]);

        TextView tv = (TextView) v.findViewById(t == 0 ? R.id.name1 : R.id.name2);
        tv.setText(name);
    }

    /**
     * Fills one side of a row in the given round: badge, name cut to three characters ("Germany"
     * becomes "Ger", shorter names stay whole), cell background and highlight.
     */
    private void setMatchSlot(int index, Drawable drawable, boolean currentTeamWon,
                              String teamName, int[] matchIds) {
        int matchIndex = index / 2;
        int t = index % 2;

        ViewGroup v = (ViewGroup) rootView.findViewById(matchIds[matchIndex]);

        RelativeLayout img;
        int nameId;

        if (t == 0) {
            img = (RelativeLayout) v.findViewById(R.id.badge1);
            nameId = R.id.name1;
        } else {
            img = (RelativeLayout) v.findViewById(R.id.badge2);
            nameId = R.id.name2;
        }

        TextView tv = (TextView) v.findViewById(nameId);

        setBadgeImage(img, drawable);
        tv.setText(teamName.substring(0, Math.min(teamName.length(), 3)));
        v.setBackgroundResource(R.drawable.euro_cell_background);
        highlightWinner(index, currentTeamWon, matchIds, tv);
    }

    /**
     * Winners of the third-round rows fill champion boxes 0 and 1 beside the vs image, which is
     * switched to its mini drawable.
     */
    private void setChampionSlot(int index, Drawable drawable, boolean currentTeamWon, String name) {
        RelativeLayout img = (RelativeLayout) rootView.findViewById(
                index == 0 ? R.id.champion1badge : R.id.champion2badge);
        TextView tv = (TextView) rootView.findViewById(
                index == 0 ? R.id.champion1_name : R.id.champion2_name);
        tv.setText(name);
        // The colour changes only for the current team; other names keep whatever colour the view
        // has.
        if (currentTeamWon) {
            tv.setTextColor(ResourceHelper.getColor(hostActivity.getResources(), R.color.EuroColorPrimary));
        }

        setBadgeImage(img, drawable);

        ((ImageView) rootView.findViewById(R.id.vs_image)).setImageResource(R.drawable.vs_circle_mini);
    }

    /**
     * For the current team the row is set pressed and the name recoloured; otherwise nothing
     * changes.
     */
    private void highlightWinner(int index, boolean currentTeamWon, int[] matchIds, TextView tv) {
        if (currentTeamWon) {
            int matchIndex = index / 2;
            rootView.findViewById(matchIds[matchIndex]).setPressed(true);

            tv.setTextColor(hostActivity.getResources().getColor(R.color.PrimaryTextColor));
        }
    }

    private void refreshBracket() {
        populateBracket();
    }

    public static Fragment newInstance(TournamentHost host) {
        EuroTournamentFragment f = new EuroTournamentFragment();
        f.host = host;
        return f;
    }

    /**
     * Existing children are removed first so each refresh replaces the badge instead of stacking
     * images.
     */
    private void setBadgeImage(RelativeLayout img, Drawable drawable) {
        ImageView imageView = new ImageView(hostActivity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);

        imageView.setImageDrawable(drawable);
        img.removeAllViews();
        img.addView(imageView);
    }

    private void populateBracket() {
            // The lists stay null when there are no results; drawBracket with round 0 never reads
            // them.
            BracketRounds bracketRounds = new BracketRounds();

        CupController tournament = host.getTournament();

        if (tournament.hasResult()) {
            //set round 1
            for (int i = 0; i < 16; i++) {
                boolean currentTeamWon = tournament.isCurrentTeamPlayer(i);
                setMatchSlot(i, tournament.getTeamLogo(i), currentTeamWon, tournament.getTeamName(i),
                        BracketRenderer.round1MatchIds);
            }

            //set round 2 - 8 team
            bracketRounds.roundOf16 = new ArrayList<>();
            // Winner of result i goes to side i % 2 of second-round row i / 2, so results 0 and 1
            // meet in the first second-round row; missing or unplayed pairs add nothing.
            for (int i = 0; i < 8; i++) {
                MatchPair pairResult = tournament.getRoundAt(i);
                if (pairResult != null && pairResult.second.isPlayed()) {
                    bracketRounds.roundOf16.add(new MatchScore(pairResult.second));
                    Team winner = pairResult.second.getWinner();
                    boolean currentTeamWon = tournament.isCurrentTeam(winner.id);

                    setMatchSlot(i, tournament.getFlagDrawable(winner.id), currentTeamWon, winner.name, BracketRenderer.round2MatchIds);
                }
            }


            //set round 3 - quarter finals
            bracketRounds.quarterFinals = new ArrayList<>();

            // Winners here land in the two third-round rows, side i % 2 of row i / 2.
            for (int i = 0; i < 4; i++) {
                MatchPair pairResult = tournament.getRoundFirst(i);
                if (pairResult != null && pairResult.second.isPlayed()) {
                    bracketRounds.quarterFinals.add(new MatchScore(pairResult.second));
                    Team winner = pairResult.second.getWinner();
                    boolean currentTeamWon = tournament.isCurrentTeam(winner.id);

                    setMatchSlot(i, tournament.getFlagDrawable(winner.id), currentTeamWon, winner.name,
                            BracketRenderer.round3MatchIds);
                }
            }

            //set round 4 - semi finals
            bracketRounds.semiFinals = new ArrayList<>();

            for (int i = 0; i < 2; i++) {
                MatchPair pairResult = tournament.getRoundSecond(i);
                if (pairResult != null && pairResult.second.isPlayed()) {
                    bracketRounds.semiFinals.add(new MatchScore(pairResult.second));
                    Team winner = pairResult.second.getWinner();
                    boolean currentTeamWon = tournament.isCurrentTeam(winner.id);

                    setChampionSlot(i, tournament.getFlagDrawable(winner.id), currentTeamWon, winner.name);
                }
            }

            //set round 5 - final
            Match finalGame = tournament.getLastRound();
            // thirdPlaceMatch is not filled here, so drawBracket skips its third-place block
            // through the null check.
            if (finalGame != null) {
                bracketRounds.finalMatch = new MatchScore(finalGame);
            }


            // Round 4 makes drawBracket write every round, including the final when present.
            BracketRenderer.drawBracket(linesView, rootView, bracketRounds, 4, true);

            // Applause and confetti only play when the controller reports a new round.
            if (tournament.hasNewRound()) {
                //play applause and confetti
                playEffect(R.raw.applause_win_season);
                showConfetti();
            }
        } else {
            // Round 0 draws only the connecting lines; team codes then fill the first-round names.
            BracketRenderer.drawBracket(linesView, rootView, bracketRounds, 0, true);

            for (int i = 0; i < 16; i++) {
                setPlayerName(i, tournament.getTeamCode(i));
            }
        }
    }

    private void showConfetti() {
        KonfettiView konfettiView = rootView.findViewById(R.id.viewKonfetti);
        // Particles of one colour stream in all directions from a band just above the top edge, 50
        // px past each side, emitting for 2.5 s and each fading within 2 s.
        konfettiView.build()
                .addColors(Color.parseColor("#eede88"))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                .streamFor(100, 2500L);
    }

    /**
     * Supplies the CupController the fragment reads; EuroTournamentScreen implements it.
     */
    public interface TournamentHost {
        CupController getTournament();
    }
}
