/*
 * Navigation presenter for the stage rewards list, shown through RewardListFragment with this
 * object as RewardsHost. getRewards builds one entry per stage, in stageNameIds order, with three
 * pack labels, a title and an icon. Unlike the other presenters shown, it always hides the main
 * top bar. It keeps whatever list state saveListState receives and returns it from getListState,
 * so a new fragment can restore the list position.
 */
package tournament;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.PackCatalog;
import app.pack.PackType2;
import drawable.DrawableLoader;
import worldcup.CupInfo;

import java.util.ArrayList;
import java.util.List;

public class KnockoutTab implements NavigationPresenter, RewardListFragment.RewardsHost {

    /**
     * Null until the fragment first calls saveListState.
     */
    private Parcelable savedState = null;

    private MainActivity activity;
    private boolean nationalTeams;
    private int round;
    /**
     * Order matters: index i here is both the tier passed to ChallengeFactory.getTierCards and the
     * index into the icon array in getRewards, so all three must stay aligned at six entries.
     */
    private int[] stageNameIds = {R.string.group_stage, R.string.quarterfinal,
            R.string.semi_final, R.string.third_place, R.string.second_place,
            R.string.winner};

    private CupInfo tournament;
    private boolean ready = true;

    public KnockoutTab(MainActivity activity, int round, boolean nationalTeams, CupInfo tournament) {
        this.activity = activity;
        this.round = round;
        this.nationalTeams = nationalTeams;
        this.tournament = tournament;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        return RewardListFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public boolean isNationalTeams() {
        return nationalTeams;
    }

    @Override
    public String getRoundTitle(int groupIndex) {
        // The index is passed straight to TeamSetup.teamName together with the national-teams
        // flag.
        return TeamSetup.teamName(activity, nationalTeams, groupIndex);
    }

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public CupInfo getTeam() {
        return tournament;
    }

    @Override
    public List<ChallengeFactory.RewardInfo> getRewards() {
        List<ChallengeFactory.RewardInfo> list = new ArrayList<>();

        // The first three stages share one icon. The last three take the tournament's third,
        // second and first medals, matching the third-place, second-place and winner entries of
        // stageNameIds.
        int[] iconIds = new int[]{R.drawable.pustak, R.drawable.pustak,
                R.drawable.pustak, tournament.thirdMedal, tournament.secondMedal, tournament.firstMedal};

        for (int i = 0; i < stageNameIds.length; i++) {
            ChallengeFactory.RewardInfo r = new ChallengeFactory.RewardInfo();
            // Tier i is used with a rating computed from nationalTeams, round and the player
            // collection. The arguments do not change between iterations. At least three packs
            // must come back, or the get calls below throw.
            List<PackType2> rewards = ChallengeFactory.getTierCards(i, TeamSetup.teamRating(nationalTeams, round, activity.getAppComponent().getPlayerCollection()));
            r.cardNameA = rewards.get(0).getLabel();
            r.cardNameB = rewards.get(1).getLabel();
            r.cardNameC = rewards.get(2).getLabel();

            // Every entry gets a threshold of 0.
            r.threshold = 0;
            r.title = activity.getString(stageNameIds[i]);
            r.icon = DrawableLoader.getDrawable(activity, iconIds[i], null);

            list.add(r);
        }

        return list;
    }

    @Override
    public PackCatalog getCardProvider() {
        return activity.getAppComponent().getRewards();
    }

    @Override
    public Parcelable getListState() {
        return savedState;
    }

    @Override
    public void saveListState(Parcelable listState) {
        this.savedState = listState;
    }
}
