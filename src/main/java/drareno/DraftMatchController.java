/*
 * Runs one timed draft match. createFragment builds a fresh formation state and the DraftFragment.
 * loadDraft then lays an intro overlay with both players and the formation over the draft; five
 * seconds later the overlay is removed and a two-minute round timer starts. The squad is recorded
 * either by submitResult or by endMatch. submitResult is reached from submitDraft or when the
 * timer runs out; it records a bench-aware copy and navigates to DraftMatchController2. endMatch
 * is reached by leaving through back or persistDraft; it records the lineup and ends the session.
 * Both paths share the finished flag, so only the first of them records.
 */
package drareno;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.app.SquadShieldType;
import app.cards.PlayerInfo;
import app.draft.DraftFragment;
import app.draft.Lineup;
import app.draft.SquadSource;
import app.game.GameSession;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.util.ResourceHelper;
import app.util.StringUtils;
import formation.SquadView;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;

public class DraftMatchController implements NavigationPresenter, DraftFragment.DraftHost {
    /**
     * Set by createFragment and cleared by endMatch; timer callbacks check it for null before
     * touching the UI.
     */
    private DraftFragment fragment;
    private MainActivity host;
    private DraftMatchInfo matchInfo;
    /**
     * Session component taken from the host, used for the player collection and returned from
     * getRepository.
     */
    private GameSession drawer;

    public DraftMatchController(MainActivity host, DraftMatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        this.host = host;
        this.drawer = host.getAppComponent();
    }

    /**
     * Fills one player panel of the intro overlay with the name, the rating as text, and the
     * avatar drawable looked up by id. It also passes resultData to
     * DrareNoFragment.fillMatchResults to fill the form row.
     */
    private void bindPlayerInfo(ViewGroup group, String playerName, int rating, int avatarId, int resultData) {
        TextView nameText = (TextView) group.findViewById(R.id.name);
        nameText.setText(playerName);

        TextView ratingText = (TextView) group.findViewById(R.id.rating_info);
        ratingText.setText(String.valueOf(rating));

        ImageView avatar = (ImageView) group.findViewById(R.id.avatar);

        ViewGroup formLayout = (ViewGroup) group.findViewById(R.id.form_layout);

        DrareNoFragment.fillMatchResults(resultData, formLayout);

        avatar.setImageDrawable(new ResourceHelper(host).getHerbDrawable(avatarId));
    }

    @Override
    public boolean consumesBack() {
        // While the match is running, back opens a confirm dialog and is consumed; confirming ends
        // the match through finishMatch, and cancelling does nothing. Once the match is finished,
        // back goes to the host.
        if (!this.finished) {
            this.fragment.showConfirmWithListener(
                    this.host.getString(R.string.drareno_exit_match),
                    this.host.getString(R.string.yes),
                    this.host.getString(R.string.cancel),
                    () -> finishMatch(),
                    () -> noop(),
                    null
            );
            return true;
        }
        return false;
    }

    private void finishMatch() {
        // The draft is read before endMatch runs, because endMatch clears the fragment reference.
        // The bench-aware lineup is then recorded and the fragment popped.
        Lineup lineup = new Lineup(this.fragment.getDraft().getSquad(), true);
        lineup.setUseBenchRating(true);
        lineup.setBenchAware(true);
        endMatch(lineup);
        this.host.popFragment();
    }

    @Override
    public boolean isRestorable() {
        return false;
    }

    @Override
    public Fragment createFragment() {
        // Each call starts from a new state: unlocked, not in the formation phase, manager pending
        // and no chosen players. It replaces the state the field was created with.
        DraftFragment.FormationState formationState = new DraftFragment.FormationState();
        this.state = formationState;
        formationState.locked = false;
        this.state.formationPhase = false;
        this.state.managerPending = true;
        this.state.playerIds = new ArrayList<>();

        // The pool reads its cards from matchInfo's DraftData through the session's player
        // collection.
        SquadSource pool = this.getFormationPool(this.matchInfo.formationName);
        this.state.pool = pool;

        this.state.formationName = this.matchInfo.formationName;
        this.state.pool.clear();
        DraftFragment draft = DraftFragment.newInstance(this);
        this.fragment = draft;
        return draft;
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public boolean hidesChevronTopBar() {
        return true;
    }

    @Override
    public void setTeamRating(int rating) {
        // The team rating is sent as a score to the best-draft leaderboard named by a string
        // resource.
        this.host.submitScore2(this.host.getString(R.string.leaderboard_best_draft), rating);
    }

    @Override
    public GameSession getRepository() {
        return this.drawer;
    }

    @Override
    public void persistDraft(Lineup requestNumber) {
        endMatch(requestNumber);
    }

    @Override
    public void saveDraft(Lineup draft) {
    }

    @Override
    public void loadDraft() {
        // Inflated against the player container for layout params and added to it afterwards. It
        // covers the draft until dismiss_after_delay removes it.
        View view = LayoutInflater.from(this.host).inflate(R.layout.dialog_draft_master_new, this.fragment.getPlayerContainer(), false);

        ViewGroup myInfo = (ViewGroup) view.findViewById(R.id.my_info);

        TextView formationName = (TextView) view.findViewById(R.id.formation_name);
        formationName.setText(this.state.formationName);

        bindPlayerInfo(myInfo, matchInfo.playerName, matchInfo.myRating, matchInfo.myAvatar, matchInfo.myFormationIndex);

        ViewGroup opponentInfo = (ViewGroup) view.findViewById(R.id.opponent_info);

        bindPlayerInfo(opponentInfo, matchInfo.opponentName, matchInfo.opponentRating, matchInfo.opponentAvatar, matchInfo.opponentFormationIndex);

        ImageView formation = (ImageView) view.findViewById(R.id.formation);
        // The formation name must be a key of the drawable map; a missing key unboxes null and
        // throws.
        int backgroundId = (Integer) SquadView.getFormationDrawables().get(this.state.formationName);
        formation.setImageResource(backgroundId);

        this.fragment.getPlayerContainer().addView(view);
        // This also arms the round timer, so the two minutes start only once the overlay is
        // dismissed.
        dismiss_after_delay(view);
    }

    @Override
    public void onPlayerSelected(int position) {
    }

    @Override
    public void onFormationChosen(String formation) {
    }

    @Override
    public boolean isManagerAvailable() {
        return false;
    }

    private static void noop() {

    }

    @Override
    public DraftMatchDataSource getFormationPool(String formationName) {
        DraftMatchDataSource source = new DraftMatchDataSource(this.matchInfo.squad, this.drawer.getPlayerCollection());
        source.clear();
        return source;
    }

    @Override
    public DraftFragment.FormationState getDraftConfig() {
        return this.state;
    }

    @Override
    public void submitDraft(Lineup lineup) {
        submitResult(lineup);
    }

    private void submitResult(Lineup lineup) {
        // The finished guard stops a submit and the timer running out from both recording and
        // navigating.
        if (!finished) {
            finished = true;
            Lineup copy = new Lineup(lineup.getSquad(), true);
            copy.setUseBenchRating(true);
            copy.setBenchAware(true);
            copy.setChemistryBonus(lineup.getChemistryBonus());
            // Slots 0 to 22 are copied one by one. Null slots are skipped and keep whatever the
            // copy took from the squad.
            for (int i = 0; i < 23; i++) {
                PlayerInfo player = lineup.getPlayerAt(i);
                if (player != null)
                    copy.setPlayer(i, player);
            }
            // The bench-aware copy built above is the one recorded and passed on.
            host.sessionManager.recordSquad(copy, elapsedSeconds);
            // elapsedSeconds is passed on as the time used in this round.
            this.host.navigateTo(new DraftMatchController2(host, matchInfo, copy, elapsedSeconds));
        }
    }

    @Override
    public void onDraftFinished() { }

    @Override
    public SquadShieldType getShieldType() {
        return SquadShieldType.DRAFT_MINIGAME;
    }


    private DraftFragment.FormationState state = new DraftFragment.FormationState();
    /**
     * Set once by submitResult or endMatch and never reset. It controls back handling, recording
     * and ending the session.
     */
    private boolean finished = false;
    /**
     * Seconds used of the 120-second round. The timer updates it on each tick and sets it to 120
     * when time runs out.
     */
    private int elapsedSeconds = 0;
    private CountDownTimer timer;

    public void endMatch(Lineup draft) {
        // The timer is cancelled even if the match already finished, so it cannot fire after
        // leaving.
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (!this.finished) {
            this.finished = true;
            if (draft != null) {
                this.host.sessionManager.recordSquad(draft, this.elapsedSeconds);
            }
            // The session ends only on the first call made before the match is finished. Recording
            // is skipped for a null lineup, but the session still ends.
            this.host.sessionManager.endSession();
        }
        // With the fragment cleared, any later timer callback skips its UI work.
        this.fragment = null;
    }

    public void startRoundTimer() {
        // Ticks every 200 ms over two minutes.
        this.timer = new CountDownTimer(120000 /* 2 min */, 200) {
            public void onTick (long millisUntilFinished) {
                // Remaining time in whole seconds, rounded. For example, 95,400 ms left gives 95,
                // so elapsedSeconds becomes 25.
                int millis = Math.round(millisUntilFinished / 1000.0f);
                elapsedSeconds = 120 - millis;
                if (fragment != null) {
                    fragment.setTimerText(StringUtils.formatDuration(millis));
                }
            }

            public void onFinish() {
                // time is up: submit the squad as it currently stands
                elapsedSeconds = 120;
                if (fragment != null) {
                    // Only runs while the fragment is still set; once it has been cleared, nothing
                    // is submitted.
                    submitResult(fragment.getDraft());
                    fragment.setTimerText("");
                }
            }

        }.start();
    }

    public void dismiss_after_delay(View foreground) {
        // A five-second delay; only onFinish does any work.
        new CountDownTimer(5000, 200) {
            public void onTick (long millisUntilFinished) {
                int millis = Math.round(millisUntilFinished / 1000.0f);
            }

            public void onFinish() {
                // The round timer starts here in every case; the overlay is removed only if the
                // fragment is still set.
                startRoundTimer();
                if (fragment != null) {
                    ViewGroup playerContainer = fragment.getPlayerContainer();
                    playerContainer.removeView(foreground);
                }
            }
        }.start();
    }
}
