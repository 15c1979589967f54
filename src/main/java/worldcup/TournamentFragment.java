/*
 * Draws a cup's knockout bracket from the controller its provider returns. Once the root view is
 * laid out, populateBracket runs. With results, it fills the 16 round-one slots, then puts each
 * finished tie's winner into the next round's slot and the semi-final winners into the two
 * finalist spots. It draws the connecting lines through BracketDrawer and celebrates when the
 * controller reports a new round. Without results, it writes only the 16 team codes. A slot
 * position picks its match box by pos / 2 and its side by pos % 2.
 */
package worldcup;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.tournaments.LinesDrawerView;
import com.solvenix.smoqgames24.ucl.CupController;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Size;
import nl.dionsegijn.konfetti.models.Shape;

import app.tournament.BracketDrawer;
import app.tournament.BracketRounds;
import app.tournament.MatchScore;

/**
 * Knockout bracket of the cup, from the round of 16 to the final.
 */
public class TournamentFragment extends BaseFragment {

    /**
     * Set only by newInstance, and read in setupViews and populateBracket, so it must be present
     * before the view is built.
     */
    private ChampionProvider provider;
    /**
     * Assigned in setupViews before the layout callback; drawLinks paints onto it.
     */
    private LinesDrawerView linesView;

    /**
     * Acts only for the current player's team. It presses the match box at pos / 2 in the given
     * layout and recolours the name. For pos 5, box 2 is pressed.
     */
    private void markWinner(int pos, boolean isMe, int[] layout, TextView nameField) {
        if (isMe) {
            int tile = pos / 2;
            rootView.findViewById(layout[tile]).setPressed(true);
            nameField.setTextColor(hostActivity.getResources()
                            .getColor(R.color.PrimaryTextColor));
        }
    }

    /**
     * Always writes into the round-one boxes: even p goes to name1, odd p to name2. p 3 lands in
     * name2 of box 1.
     */
    private void setTeamName(int p, String text) {
        ViewGroup parent = (ViewGroup)rootView.findViewById(BracketDrawer.roundOneMatchIds[p / 2]);
        TextView nameView = (TextView)parent.findViewById(p % 2 == 0
                ? R.id.name1
                : R.id.name2);
        nameView.setText(text);
    }

    /**
     * Slot 0 fills the first finalist's badge and name, and any other slot fills the second. The
     * vs image is set on each call, so it shows once either finalist is known.
     */
    private void setChampion(int slot, Drawable badge, boolean me, String code) {
        int flagSlot = slot == 0
                ? R.id.champion1badge
                : R.id.champion2badge;
        RelativeLayout flagHld = (RelativeLayout)rootView.findViewById(flagSlot);
        int nameSlot = slot == 0
                ? R.id.champion1_name
                : R.id.champion2_name;
        TextView nameView = (TextView)rootView.findViewById(nameSlot);
        nameView.setText(code);
        if (me) {
            nameView.setTextColor(
                    ResourceHelper.getColor(hostActivity.getResources(),
                            R.color.WCColorPrimary));
        }
        setBadge(flagHld, badge);
        ImageView vsView = (ImageView)rootView.findViewById(R.id.vs_image);
        vsView.setImageResource(R.drawable.vs_circle_mini);
    }

    /**
     * The same even/odd split as setTeamName, but in the given layout. The name is cut to at most
     * three characters, so "Brazil" shows as "Bra" and shorter names stay whole.
     */
    private void setTeamSlot(int slot, Drawable badge, boolean me, String code, int[] layout) {
        ViewGroup parent = (ViewGroup)rootView.findViewById(layout[slot / 2]);

        RelativeLayout flagHld;
        int nameSlot;
        if (slot % 2 == 0) {
            flagHld = (RelativeLayout)parent.findViewById(R.id.badge1);
            nameSlot = R.id.name1;
        } else {
            flagHld = (RelativeLayout)parent.findViewById(R.id.badge2);
            nameSlot = R.id.name2;
        }
        TextView nameView = (TextView)parent.findViewById(nameSlot);

        setBadge(flagHld, badge);
        nameView.setText(code.substring(0, Math.min(code.length(), 3)));
        markWinner(slot, me, layout, nameView);
    }

    /**
     * Passed to onRootLayout, so the bracket is filled only once the views have a size.
     */
    private void refresh() {
        populateBracket();

    }

    /**
     * The provider goes straight into a field of the new instance.
     */
    public static Fragment newInstance(ChampionProvider prv) {
        TournamentFragment frag = new TournamentFragment();
        frag.provider = prv;
        return frag;
    }

    /** Replaces the container's content with an image of the given drawable */
    private void setBadge(RelativeLayout holder, Drawable flagDrawable) {
        ImageView badge = new ImageView(hostActivity);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        badge.setLayoutParams(p);
        badge.setImageDrawable(flagDrawable);

        // Clearing first makes repeated fills replace the badge instead of stacking images.
        holder.removeAllViews();
        holder.addView(badge);
    }

    private void populateBracket() {
        // Collects each round's scores for drawLinks. In the no-result branch its lists are never
        // set.
        BracketRounds rounds = new BracketRounds();
        CupController cup = provider.getState();

        if (cup.hasResult()) {
            // Round of 16 teams
            for (int pos = 0; pos < 16; ++pos) {
                boolean me = cup.isCurrentTeamPlayer(pos);
                String code = cup.getTeamName(pos);
                setTeamSlot(pos, cup.getTeamLogo(pos), me, code,
                        BracketDrawer.roundOneMatchIds);
            }

            // Round of 16 ties, winners fill the quarter-final slots
            rounds.roundOf16 = new ArrayList<>();
            // Tie idx feeds quarter-final slot idx. Through layout[idx / 2] and parity, ties 0 and
            // 1 fill the two sides of the first quarter-final box.
            for (int idx = 0; idx < 8; ++idx) {
                // Missing ties are skipped, so a score list can hold fewer entries than the round
                // has ties. An unfinished tie adds its score but no winner.
                MatchPair pair = cup.getRoundAt(idx);
                if (pair != null) {
                    rounds.roundOf16.add(new MatchScore(pair));
                    if (pair.isBothReady()) {
                        Team winner = pair.getWinner();
                        boolean me = cup.isCurrentTeam(winner.id);
                        setTeamSlot(idx, cup.getLogoDrawable(winner.id), me,
                                winner.name, BracketDrawer.roundTwoMatchIds);
                    }
                }
            }

            // Quarter-final ties, winners fill the semi-final slots
            rounds.quarterFinals = new ArrayList<>();
            for (int idx = 0; idx < 4; ++idx) {
                // Quarter-final tie idx feeds semi-final slot idx, with ties 2 and 3 filling the
                // second semi-final box.
                MatchPair pair = cup.getRoundFirst(idx);
                if (pair != null) {
                    rounds.quarterFinals.add(new MatchScore(pair));
                    if (pair.isBothReady()) {
                        Team winner = pair.getWinner();
                        boolean me = cup.isCurrentTeam(winner.id);
                        setTeamSlot(idx, cup.getLogoDrawable(winner.id), me,
                                winner.name, BracketDrawer.roundThreeMatchIds);
                    }
                }
            }

            // Semi-final ties, winners become the finalists
            rounds.semiFinals = new ArrayList<>();
            // Semi-final winners go to the two finalist spots instead of a further box layout.
            for (int idx = 0; idx < 2; ++idx) {
                MatchPair pair = cup.getRoundSecond(idx);
                if (pair != null) {
                    rounds.semiFinals.add(new MatchScore(pair));
                    if (pair.isBothReady()) {
                        Team winner = pair.getWinner();
                        boolean me = cup.isCurrentTeam(winner.id);
                        setChampion(idx, cup.getLogoDrawable(winner.id), me, winner.name);
                    }
                }
            }

            // Final
            Match finalMatch = cup.getLastRound();
            // The final's score is added only when the controller returns the match.
            if (finalMatch != null) {
                rounds.finalMatch = new MatchScore(finalMatch);
            }

            // Lines are drawn after every slot is filled, from the collected scores.
            BracketDrawer.drawLinks(linesView, rootView, rounds, 4, true);

            // Applause and confetti play only when the controller reports a new round at fill
            // time.
            if (cup.hasNewRound()) {
                playEffect(R.raw.applause_win_season);
                showConfetti();
            }
        } else {
            BracketDrawer.drawLinks(linesView, rootView, rounds, 0, true);
            // Before any result, only the controller's team codes are written, with no badges or
            // highlights.
            for (int pos = 0; pos < 16; ++pos) {
                setTeamName(pos, cup.getTeamCode(pos));
            }
        }
    }

    /**
     * Streams circles of one colour from a band just above the top edge, 50 px beyond each side.
     * It emits 100 per second for 2.5 s, and each particle lives 2 s and fades out. The band width
     * reads the view's width, which is known because filling waits for layout.
     */
    private void showConfetti() {
        KonfettiView konfettiView = rootView.findViewById(R.id.viewKonfetti);
        konfettiView.build().addColors(Color.parseColor("#eede88"))
                .setDirection(0.0d, 359.0d)
                .setSpeed(1.0f, 5.0f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.CIRCLE)
                .addSizes(new Size(12, 5.0f))
                .setPosition(-50.0f, konfettiView.getWidth() + 50.0f, -50.0f, -50.0f)
                .streamFor(100, 2500L);
    }

    @Override
    public ViewGroup createRootView(LayoutInflater li, ViewGroup par) {
        return (ViewGroup)li.inflate(R.layout.ucl_tournament_layout_new, par, false);
    }

    @Override
    protected void setupViews() {
        linesView = (LinesDrawerView)rootView.findViewById(R.id.links_view);

        ImageView imgView = (ImageView)rootView.findViewById(R.id.background);
        // The background image comes from the cup's config.
        imgView.setImageResource(provider.getState().getConfig().background);

        // Filling is deferred until layout, which the confetti position and the line drawing need.
        onRootLayout(this::refresh);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Supplies the cup controller, read again each time the fragment sets up or fills the bracket.
     */
    public interface ChampionProvider {
        CupController getState();
    }
}
