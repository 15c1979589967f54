/*
 * Shows a cup's 16-team knockout bracket once the root view has been laid out. It fills team names
 * and badges round by round from the CupController given by a TournamentProvider, gathers played
 * match scores into a BracketRounds, and passes them to BracketDrawer, which writes the scores and
 * draws the lines. Winners move into the next round's slots, while semifinal winners and losers go
 * to the final and third-place badges. Before results exist, only team codes and the empty lines
 * are drawn. A new round adds applause and confetti.
 */
package tournament;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.tournament.BracketRounds;
import app.tournament.MatchScore;
import app.game.BaseFragment;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.tournaments.LinesDrawerView;
import com.solvenix.smoqgames24.ucl.CupController;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Size;
import nl.dionsegijn.konfetti.models.Shape;

import worldcup.Match;
import worldcup.MatchPair;
import worldcup.Team;

public class CopaTournamentFragment extends BaseFragment {

    /**
     * Set only by newInstance and read without a null check in setupViews and populateBracket.
     */
    private TournamentProvider provider;

    private LinesDrawerView linesView;

    public CopaTournamentFragment() {
    }


    /**
     * Gives the fragment the CupController whose data the bracket shows.
     */
    public static interface TournamentProvider {
        CupController getTournament();
    }

    public static Fragment newInstance(TournamentProvider tournamentProvider) {
        CopaTournamentFragment fragment = new CopaTournamentFragment();

        fragment.provider = tournamentProvider;

        return fragment;
    }


    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.copa_tournament_layout_new, container, false);
    }

    @Override
    protected void setupViews() {
        linesView = (LinesDrawerView) rootView.findViewById(R.id.links_view);


        ImageView background = (ImageView)  rootView.findViewById(R.id.background);
        background.setImageResource(provider.getTournament().getConfig().background);

        // Filling is deferred until after layout because BracketDrawer computes line coordinates
        // from view positions and sizes, which are still zero before layout.
        onRootLayout(() -> {
            refreshBracket();
        });
    }

    private void refreshBracket() {
        populateBracket();
    }

    /**
     * index counts team slots: matchIds[index / 2] picks the match view, and even indices use
     * badge1/name1 while odd ones use badge2/name2. Example: index 5 gives matchIds[2] and the
     * second slot. Names are cut to at most three characters, so "Argentina" becomes "Arg".
     */
    private void setMatchPlayer(int index, Drawable image, boolean theWinner, String teamName, int[] matchIds) {
        ViewGroup matchView = (ViewGroup) rootView.findViewById(matchIds[index / 2]);

        TextView nameView;
        RelativeLayout badgeView;
        if (index % 2 == 0) {
            badgeView = (RelativeLayout) matchView.findViewById(R.id.badge1);
            nameView = (TextView) matchView.findViewById(R.id.name1);
        } else {
            badgeView = (RelativeLayout) matchView.findViewById(R.id.badge2);
            nameView = (TextView) matchView.findViewById(R.id.name2);
        }

        setBadgeImage(badgeView, image);
        nameView.setText(teamName.substring(0, Math.min(teamName.length(), 3)));

        matchView.setBackgroundResource(R.drawable.copa_cell_background);

        markWinner(index, theWinner, matchIds, nameView);
    }

    /**
     * Only a true flag changes anything: the match view is set pressed and the name gets
     * PrimaryTextColor. A false flag leaves the previous state as it was.
     */
    private void markWinner(int index, boolean wwwinnner, int[] matchIds, TextView nameView) {
        if (wwwinnner) {
            View matchView = rootView.findViewById(matchIds[index / 2]);
            matchView.setPressed(true);
            nameView.setTextColor(hostActivity.getResources().getColor(R.color.PrimaryTextColor));
        }
    }

    /**
     * Fills the third-place badges: index 0 goes to champion3 and any other index to champion4. It
     * also switches vs_image2 to the mini vs circle.
     */
    private void setSemifinalBadge(int index, Drawable image, boolean theWinner, String teamName) {
        RelativeLayout badgeView;
        TextView nameView;

        if(index==0) {
            badgeView = (RelativeLayout) rootView.findViewById(R.id.champion3badge);
            nameView = (TextView) rootView.findViewById(R.id.champion3_name);
        } else {
            badgeView = (RelativeLayout) rootView.findViewById(R.id.champion4badge);
            nameView = (TextView) rootView.findViewById(R.id.champion4_name);
        }

        nameView.setText(teamName);
        if(theWinner) {
            nameView.setTextColor(ResourceHelper.getColor(hostActivity.getResources(), R.color.CopaColorPrimary));
        }

        setBadgeImage(badgeView, image);

        ImageView vs_image = (ImageView) rootView.findViewById(R.id.vs_image2);
        vs_image.setImageResource(R.drawable.vs_circle_mini);

    }

    /**
     * Fills the final's badges: index 0 goes to champion1 and any other index to champion2.
     * vs_image is switched to the mini vs circle.
     */
    private void setFinalistBadge(int index, Drawable image, boolean theWinner, String teamName) {

        RelativeLayout badgeView;
        TextView nameView;

        if(index==0) {
            badgeView = (RelativeLayout) rootView.findViewById(R.id.champion1badge);
            nameView = (TextView) rootView.findViewById(R.id.champion1_name);
        } else {
            badgeView = (RelativeLayout) rootView.findViewById(R.id.champion2badge);
            nameView = (TextView) rootView.findViewById(R.id.champion2_name);
        }

        nameView.setText(teamName);
        if(theWinner) {
            nameView.setTextColor(ResourceHelper.getColor(hostActivity.getResources(), R.color.CopaColorPrimary));
        }

        setBadgeImage(badgeView, image);

        ImageView vs_image = (ImageView) rootView.findViewById(R.id.vs_image);
        vs_image.setImageResource(R.drawable.vs_circle_mini);
    }

    private void showConfetti() {
        KonfettiView viewKonfetti = (KonfettiView) rootView.findViewById(R.id.viewKonfetti);
        viewKonfetti.build().addColors(Color.parseColor("#eede88")).setDirection(0.0D, 359.0D).setSpeed(1.0F, 5.0F).setFadeOutEnabled(true).setTimeToLive(2000L).addShapes(Shape.CIRCLE).addSizes(new Size(12, 5.0F)).setPosition(-50.0F, viewKonfetti.getWidth() + 50.0F, -50.0F, -50.0F).streamFor(100, 2500L);
    }

    private void populateBracket() {
        // The lists start null, and only the hasResult branch fills them.
        BracketRounds rounds = new BracketRounds();

        CupController cupController = provider.getTournament();

        // With results, everything known is filled and progress 4 is passed, so each round's
        // scores are written where its list has entries.
        if(cupController.hasResult()) {


            // Fills all sixteen first-round slots; the highlight flag here comes from
            // isCurrentTeamPlayer.
            for(int i=0;i< 16;i++) {
                boolean theWinner = cupController.isCurrentTeamPlayer(i);
                String teamName = cupController.getTeamName(i);

                Drawable image = cupController.getTeamLogo(i);
                setMatchPlayer(i, image, theWinner, teamName, BracketDrawer.round1MatchIds);
            }

            //16
            rounds.roundOf16 = new ArrayList<>();
            // A pair counts only when it is non-null and its second match is played. Its score
            // goes into roundOf16 and its winner into second-round slot i. Example: pair 3's
            // winner lands in the second slot of round2MatchIds[1].
            for(int i=0;i< 8;i++) {
                MatchPair matchPair = cupController.getRoundAt(i);
                if(matchPair!=null && matchPair.second.isPlayed()) {
                    rounds.roundOf16.add(new MatchScore(matchPair.second));

                    Team winnerTeam = matchPair.second.getWinner();
                    boolean theWinner = cupController.isCurrentTeam(winnerTeam.id);

                    Drawable image = cupController.getFlagDrawable(winnerTeam.id);
                    setMatchPlayer(i, image, theWinner, winnerTeam.name, BracketDrawer.round2MatchIds);
                }
            }

            //8
            rounds.quarterFinals = new ArrayList<>();
            // Quarter-final pairs come from getRoundFirst, and their winners move into the
            // third-round slots under the same played check.
            for(int i=0;i< 4;i++) {
                MatchPair matchPair = cupController.getRoundFirst(i);
                if(matchPair!=null && matchPair.second.isPlayed()) {
                    rounds.quarterFinals.add(new MatchScore(matchPair.second));

                    Team winnerTeam = matchPair.second.getWinner();
                    boolean theWinner = cupController.isCurrentTeam(winnerTeam.id);

                    Drawable image = cupController.getFlagDrawable(winnerTeam.id);
                    setMatchPlayer(i, image, theWinner, winnerTeam.name, BracketDrawer.round3MatchIds);
                }
            }

            //4
            rounds.semiFinals = new ArrayList<>();
            // Semifinal i sends its winner to final badge i and its loser to third-place badge i,
            // each flagged through isCurrentTeam.
            for(int i=0;i< 2;i++) {
                MatchPair matchPair = cupController.getRoundSecond(i);
                if(matchPair!=null && matchPair.second.isPlayed()) {
                    rounds.semiFinals.add(new MatchScore(matchPair.second));
                    Team winnerTeam = matchPair.second.getWinner();
                    boolean theWinner = cupController.isCurrentTeam(winnerTeam.id);

                    Drawable image = cupController.getFlagDrawable(winnerTeam.id);
                    setFinalistBadge(i, image, theWinner, winnerTeam.name);

                    Team loserTeam = matchPair.second.getLoser();
                    theWinner = cupController.isCurrentTeam(loserTeam.id);
                    image = cupController.getFlagDrawable(loserTeam.id);
                    setSemifinalBadge(i, image, theWinner, loserTeam.name);
                }
            }

            // The final and third-place scores are taken only when present; a null leaves the
            // field null, and drawBracket then skips it.
            Match finalMatch = cupController.getLastRound();
            if(finalMatch!=null) {
                rounds.finalMatch = new MatchScore(finalMatch);
            }

            Match thirdPlaceMatch = cupController.getCurrentMatch();
            if(thirdPlaceMatch!=null) {
                rounds.thirdPlaceMatch = new MatchScore(thirdPlaceMatch);
            }


            // revertDraw true selects the 0.7 and 0.3 connector offsets.
            BracketDrawer.drawBracket(linesView, rootView, rounds, 4, true);

            // The celebration plays only when the controller reports a new round.
            if(cupController.hasNewRound()) {
                playEffect(R.raw.applause_win_season);
                showConfetti();
            }


        } else {
            // Progress 0 writes no scores and draws only the lines; the first-round names are then
            // filled with team codes.
            BracketDrawer.drawBracket(linesView, rootView, rounds, 0, true);

            for(int i=0;i< 16;i++) {
                setPlayerName(i, cupController.getTeamCode(i));
            }
        }
    }


    /**
     * Writes the team code in full and leaves the badges untouched.
     */
    private void setPlayerName(int index, String teamName) {
        ViewGroup matchView = (ViewGroup) rootView.findViewById(BracketDrawer.round1MatchIds[index / 2]);

        TextView nameView;
        if (index % 2 == 0) {
            nameView = (TextView) matchView.findViewById(R.id.name1);
        } else {
            nameView = (TextView) matchView.findViewById(R.id.name2);
        }

        nameView.setText(teamName);
    }

    /**
     * The old children are removed first so repeated refreshes do not stack images. The new
     * ImageView fills the whole badge.
     */
    private void setBadgeImage(RelativeLayout badgeView, Drawable image) {
        ImageView imageView = new ImageView(hostActivity);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        imageView.setImageDrawable(image);

        badgeView.removeAllViews();
        badgeView.addView(imageView);
    }
}
