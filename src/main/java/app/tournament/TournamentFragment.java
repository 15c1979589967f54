/*
 * Shows a sixteen-slot knockout bracket and drives the user through it, reading all state from a
 * host that supplies the bracket, the user's team and the play and claim actions. setupViews sets
 * a waiting or ready state, then refreshView runs once the root is laid out. If the bracket is
 * full, refreshView draws links, fills the ladder and offers either the next match or a reward
 * claim. If it is still filling, it subscribes to host updates that fill cells as players join and
 * redraw when pairings arrive. onPause disposes that subscription.
 */
package app.tournament;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.Dialog2;
import app.game.BaseFragment;
import app.game.MainActivity;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.match.CoinRewardDialog;
import com.solvenix.smoqgames24.tournaments.LinesDrawerView;
import com.smoqgames.belvelin24.R;

import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;

public class TournamentFragment extends BaseFragment {
    private Button actionButton;
    private TextView upperName;
    private ImageView progressView;
    private ImageView myBadge, opponentBadge;
    private TextView team1Name, team2Name;
    /**
     * Set only by newInstance, and setupViews already calls it, so the fragment must be created
     * through that factory.
     */
    private TournamentHost host;
    private LinesDrawerView linesView;
    private ViewGroup nextMatchInfo;
    private ViewGroup ladderView;
    /**
     * Assigned only when the bracket was not yet full at refresh; otherwise it stays null, which
     * onPause checks.
     */
    private TournamentService.HookHandle matchSubscription;

    /**
     * Colours match cell i / 2 and the name text only when the slot belongs to the user; other or
     * empty slots are left unchanged here.
     */
    private void highlightMyCell(int i, BracketSlot slot, int[] roundMatchIds, TextView name)
    {
        if (slot != null && slot.user)
        {
            int idx = i / 2;
            View cell = rootView.findViewById(roundMatchIds[idx]);
            cell.setBackgroundResource(R.drawable.tournament_cell_background_my_team);
            name.setTextColor(hostActivity.getResources().getColor(R.color.PrimaryTextColor));
        }
    }

    /**
     * Example: i = 5 goes to cell roundMatchIds[2] and, being odd, writes badge2 and name2, while
     * i = 4 uses badge1 and name1 of that same cell. The name "Rovers" is cut to "Rov", and
     * Math.min lets a two-letter name such as "AB" pass whole instead of throwing.
     */
    private void fillCell(int i, BracketSlot slot, int[] roundMatchIds) {
        // Two slots share one match cell: even index is the first team, odd the second.
        ViewGroup cell = rootView.findViewById(roundMatchIds[i / 2]);
        RelativeLayout badge;
        TextView name;

        if (i % 2 == 0) {
            badge = cell.findViewById(R.id.badge1);
            name = cell.findViewById(R.id.name1);
        } else {
            badge = cell.findViewById(R.id.badge2);
            name = cell.findViewById(R.id.name2);
        }

        setBadge(badge, slot);
        // An empty slot shows no name; setBadge and highlightMyCell both handle a null slot.
        String nameText = slot == null ? "" : slot.teamName;
        // Cells only show up to three letters of the team name.
        name.setText(nameText.substring(0, Math.min(nameText.length(), 3)));
        highlightMyCell(i, slot, roundMatchIds, name);
    }

    /**
     * Turns the action area into a claim button. A champion claims through the trophy dialog,
     * whose OK button calls host.onClaim; anyone else calls host.onClaim directly.
     */
    private void showClaimReward() {
        actionButton.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        nextMatchInfo.setVisibility(View.GONE);
        actionButton.setText(R.string.claim_reward);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TournamentBracket t = host.getTournament();
                if (t.isUserChampion()) {
                    showTrophyDialog(t.getStage().name);
                } else {
                    host.onClaim();
                }
                // INVISIBLE rather than GONE hides the button after one press but keeps its space,
                // so the surrounding views do not shift.
                actionButton.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void showNextMatch(BracketSlot mine, BracketSlot opponent) {
        actionButton.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        nextMatchInfo.setVisibility(View.VISIBLE);

        myBadge.setImageDrawable(mine.image);
        team1Name.setText(mine.teamName);
        opponentBadge.setImageDrawable(opponent.image);
        team2Name.setText(opponent.teamName);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes first and returns early, so no dialog opens and no coin
                // is spent while offline.
                ResourceHelper resourceHelper = new ResourceHelper(hostActivity);
                if (!resourceHelper.isNetworkConnected()) {
                    Toast.makeText(hostActivity, R.string.network_error, Toast.LENGTH_SHORT).show();
                    return;
                }

                CoinRewardDialog coinRewardDialog = new CoinRewardDialog(TournamentFragment.this, (MainActivity) hostActivity);

                // With no coins, the match starts only through the dialog's callback; otherwise it
                // starts at once. spendCoin runs after either branch, once per press.
                if (coinRewardDialog.hasNoCoins()) {
                    coinRewardDialog.showIfNoCoins(() -> playMatch());
                } else {
                    host.play();
                }

                coinRewardDialog.spendCoin();
            }

            private void playMatch() {
                host.play();
            }
        });
    }

    /**
     * Passed to onRootLayout by setupViews, so the first refresh runs after layout, when view
     * sizes such as the confetti width are known.
     */
    private void refreshLater() {
        refreshView();
    }

    public static TournamentFragment newInstance(TournamentHost host) {
        TournamentFragment fragment = new TournamentFragment();
        fragment.host = host;
        return fragment;
    }

    /**
     * For a known slot, the badge's children are replaced by a full-size team image. For an empty
     * slot, an indeterminate horizontal progress bar is added as a placeholder, without clearing
     * existing children.
     */
    private void setBadge(RelativeLayout badge, BracketSlot slot) {
        if (slot != null) {
            ImageView badgeView = new ImageView(hostActivity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            badgeView.setLayoutParams(params);

            badgeView.setImageDrawable(slot.image);

            badge.removeAllViews();
            badge.addView(badgeView);
        } else {
            ProgressBar progressBarLoader = new ProgressBar(hostActivity, null, android.R.attr.progressBarStyleHorizontal);
            progressBarLoader.setIndeterminate(true);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            progressBarLoader.setLayoutParams(params);
            badge.addView(progressBarLoader);
        }
    }

    private void refreshView() {
        TournamentBracket tournament = host.getTournament();

        // Nothing is drawn until the host has a bracket.
        if (tournament == null) return;

        // A full bracket shows the next match when an opponent exists. Otherwise it shows the end
        // state: applause and confetti for a champion, then the claim button.
        if (tournament.isFull()) {
            upperName.setText(host.getTitle());

            BracketSlot opponent = tournament.getOpponent();
            if (opponent != null) {
                BracketSlot mine = host.getMyTeam();
                showNextMatch(mine, opponent);
            } else {
                if (tournament.isUserChampion()) {
                    playEffect(R.raw.applause_win_season);
                    showConfetti();
                }
                showClaimReward();
            }
            int stage = tournament.getStageLevel();

            BracketRounds bracketRounds = tournament.getRounds();
            BracketDrawer.drawLinks(this.linesView, rootView, bracketRounds, stage, false);

            fillLadder(tournament);
        } else {
            // While players are still joining, only stage 0 links are drawn, and the screen waits
            // on host callbacks instead of showing a button.
            int stage = tournament.getStageLevel();
            actionButton.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);

            BracketRounds bracketRounds = tournament.getRounds();
            BracketDrawer.drawLinks(this.linesView, rootView, bracketRounds, 0, false);

            // The subscription is kept so T0 can dispose it. Callbacks check isAdded() before touching
            // views.
            matchSubscription = this.host.subscribe(new TournamentService.HookCallback() {
                @Override
                public void onPlayerAdded(int id, BracketSlot slot) {
                    // id serves as the slot index, so a new player lands in round-one cell id / 2,
                    // as fillCell maps it.
                    if (isAdded()) fillCell(id, slot, BracketDrawer.roundOneMatchIds);
                }

                @Override
                public void onPairsUpdated(List<MatchScore> pairs) {
                    if (!isAdded()) return;

                    // Standings are stored on the host before the title and ladder are read back,
                    // so both reflect the new pairs.
                    host.setStandings(pairs);
                    upperName.setText(host.getTitle());

                    fillLadder(tournament);
                    BracketRounds pairsRounds = tournament.getRounds();
                    BracketDrawer.drawLinks(TournamentFragment.this.linesView, TournamentFragment.this.rootView, pairsRounds, stage, false);
                    fillLadder(tournament);

                    // Here the opponent comes from host.getNextOpponent; if it is null, the action
                    // area is left as it was.
                    BracketSlot opponent = host.getNextOpponent();
                    if (opponent != null) {
                        showNextMatch(host.getMyTeam(), opponent);
                    }
                }
            });
        }

    }

    /**
     * Streams particles in every direction from a band just above the top edge, reaching 50 px
     * past each side. Because of getWidth, this must run after layout.
     */
    private void showConfetti() {

        KonfettiView viewKonfetti = rootView.findViewById(R.id.viewKonfetti);

        viewKonfetti.build()
                .addColors(Color.parseColor("#eede88"))
                .setDirection(0.0d, 359.0d)
                .setSpeed(1.0f, 5.0f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.CIRCLE)
                .addSizes(new Size(12, 5.0f))
                .setPosition((float) (-50), (float) (viewKonfetti.getWidth() + 50), (float) (-50), (float) (-50))
                .streamFor(100, 2500L);

    }

    /**
     * Fills cells round by round. The 16 slots always go into 8 round-one cells. From stage 1, 8
     * slots go into 4 cells; from stage 2, 4 slots go into 2 cells. From stage 3, the two
     * finalists get their own badges and the versus image. At stage 2, for example, three rounds
     * are filled and the final area keeps its layout defaults.
     */
    private void fillLadder(TournamentBracket tournament) {
        int stage = tournament.getStageLevel();

        for (int i = 0; i < 16; i++) {
            BracketSlot slot = tournament.getSlot(i);
            fillCell(i, slot, BracketDrawer.roundOneMatchIds);
        }

        if (stage > 0) {
            for (int i = 0; i < 8; i++) {
                BracketSlot slot = tournament.getStage1Slot(i);
                fillCell(i, slot, BracketDrawer.roundTwoMatchIds);
            }
        }

        if (stage > 1) {
            for (int i = 0; i < 4; i++) {
                BracketSlot slot = tournament.getStage2Slot(i);
                fillCell(i, slot, BracketDrawer.roundThreeMatchIds);
            }
        }

        // Both final slots are used without a null check, so from stage 3 the bracket must return
        // both.
        if (stage > 2) {
            BracketSlot champion = tournament.getStage3Slot(0);
            RelativeLayout badge = rootView.findViewById(R.id.champion1badge);
            TextView text = rootView.findViewById(R.id.champion1_name);

            text.setText(champion.teamName);
            if (champion.user) {
                text.setTextColor(ResourceHelper.getColor(hostActivity.getResources(), R.color.PrimaryTextColor));
            }

            setBadge(badge, champion);

            BracketSlot champion2 = tournament.getStage3Slot(1);

            RelativeLayout badge2 = rootView.findViewById(R.id.champion2badge);
            TextView text2 = rootView.findViewById(R.id.champion2_name);

            text2.setText(champion2.teamName);

            if (champion2.user) {
                text2.setTextColor(ResourceHelper.getColor(hostActivity.getResources(), R.color.PrimaryTextColor));
            }

            setBadge(badge2, champion2);

            ImageView versusImage = rootView.findViewById(R.id.vs_image);
            versusImage.setImageResource(R.drawable.vs_circle_mini);
        }
    }

    /**
     * Loads the trophy image from the "tournaments" asset folder by name; the claim button passes
     * the stage name. The reward is claimed only when OK is pressed, which also dismisses the
     * dialog.
     */
    public void showTrophyDialog(String trophyName) {
        showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup dialogTemplateLayout, Dialog2 dialog) {
                View trophyDialog = layoutInflater.inflate(R.layout.dialog_new_trophy, dialogTemplateLayout, false);
                var resourceHelper = new ResourceHelper(hostActivity);

                ImageView imageView = trophyDialog.findViewById(R.id.trophy);
                imageView.setImageDrawable(resourceHelper.loadAssetDrawable("tournaments", trophyName));

                Button okButton = trophyDialog.findViewById(R.id.ok_button);
                okButton.setText(R.string.rewards);
                okButton.setOnClickListener((okView) -> onOkClicked(dialog, okView));
                return trophyDialog;
            }

            private void onOkClicked(Dialog2 dialog, View okView) {
                host.onClaim();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        // Disposing the subscription stops further player and pairing callbacks; any that arrive
        // after the fragment is detached are ignored through the isAdded checks.
        if (matchSubscription != null) {
            matchSubscription.dispose();
        }
        super.onPause();
    }

    /**
     * Every read and action of the fragment goes through this host: the bracket, title, user's
     * team and next opponent for display, subscribe for live updates, and play, onClaim and
     * setStandings for the actions it triggers.
     */
    public interface TournamentHost {
        TournamentBracket getTournament();

        String getTitle();

        BracketSlot getMyTeam();

        TournamentService.HookHandle subscribe(TournamentService.HookCallback hookCallback);

        BracketSlot getNextOpponent();

        void play();

        void onClaim();

        void setStandings(List<MatchScore> pairs);
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the returned view is not yet added to container.
        return (ViewGroup) inflater.inflate(R.layout.tournament_layout_new, container, false);
    }

    @Override
    protected void setupViews() {
        this.linesView = rootView.findViewById(R.id.links_view);
        actionButton = rootView.findViewById(R.id.ok_button);
        actionButton.setText(R.string.play);
        progressView = rootView.findViewById(R.id.progress);
        myBadge = rootView.findViewById(R.id.my_badge);
        team1Name = rootView.findViewById(R.id.team1_name);
        team2Name = rootView.findViewById(R.id.team2_name);
        opponentBadge = rootView.findViewById(R.id.next_opponent);
        nextMatchInfo = rootView.findViewById(R.id.nextMatchInfo);
        ladderView = rootView.findViewById(R.id.ladder);

        // Starts in the waiting state with the progress animation and waiting title. The check
        // below only adjusts visibility; the real content comes from refreshLater after layout.
        actionButton.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);

        ResourceHelper.startProgressAnimation(progressView);

        upperName = rootView.findViewById(R.id.upper_name);
        upperName.setText(R.string.waiting_for_players);

        TournamentBracket tournament = host.getTournament();

        if (tournament != null) {

            // A full bracket shows the button at once, and the match panel only when an opponent
            // exists, matching what refreshView will show.
            if (tournament.isFull()) {
                BracketSlot opponent = tournament.getOpponent();
                actionButton.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);

                if (opponent != null) {
                    nextMatchInfo.setVisibility(View.VISIBLE);
                } else {
                    nextMatchInfo.setVisibility(View.GONE);
                }

            } else {
                actionButton.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
            }
        }
        onRootLayout(this::refreshLater);
    }
}
