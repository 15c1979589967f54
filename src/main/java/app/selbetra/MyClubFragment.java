/*
 * Builds the club screen: the badge, the kit and the top three players of the current lineup, all
 * taken from a ClubDataSource. Taps on the kit, badge, squad and stadium tiles navigate to new
 * screens through the activity, and the best squad button is handed to the data source. Create the
 * fragment with newInstance so dataSource is set before setupViews reads it. createRootView stores
 * the activity that setupViews and the tap handlers use. The static showKit helpers let other
 * screens draw a kit, with the default kit used for null.
 */
package app.selbetra;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.kitcreator.CustomKit;
import com.solvenix.smoqgames24.match.StadiumController;
import com.smoqgames.belvelin24.R;

import app.cards.ClubTier;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.draft.SquadScreen;
import app.game.BaseFragment;
import app.game.CardViews;
import app.game.MainActivity;
import app.kit.CustomKitFragment;
import app.kit.KitFactory;
import app.kit.MyKitsController;
import app.navigation.TouchFeedback;
import app.pack.BadgesFragment;
import app.pack.BadgesPresenterImpl;
import app.util.ResourceHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyClubFragment extends BaseFragment {

    private ImageView badgeImage;
    private ClubDataSource dataSource;
    private MainActivity activity;
    private ViewGroup kitContainer;
    private View bestSquadButton;
    private ResourceHelper kitRenderer;

    /**
     * A null kit is replaced by the default; the color is passed to the badge binding.
     */
    public static void showKit(CustomKit kit, ViewGroup viewGroup, MainActivity mainActivity, int color) {
        if (kit == null) {
            kit = KitFactory.defaultKit();
        }
        CustomKitFragment.bindKitWithBadgeImage(kit, viewGroup, mainActivity, color);
    }

    /**
     * Same null fallback, but the kit is bound with the default badge.
     */
    public static void showKitDefault(CustomKit kit, ViewGroup viewGroup, MainActivity mainActivity) {
        if (kit == null) {
            kit = KitFactory.defaultKit();
        }
        CustomKitFragment.bindKitWithDefaultBadge(kit, viewGroup, mainActivity);
    }

    private void openKit(final View v) {
        activity.navigateTo(new MyKitsController(activity));
    }

    private void openBadge(View v) {
        activity.navigateTo(new BadgesPresenterImpl(activity, BadgesFragment.SortOrder.CLUBS));
    }

    private void openStadium(View v) {
        activity.navigateTo(new StadiumController(activity));
    }

    private void openSquad(View v) {
        activity.navigateTo(new SquadScreen(activity));
    }

    /**
     * dataSource is set straight on the field, so it must be present before the views are set up.
     */
    public static MyClubFragment newInstance(ClubDataSource dataSource) {
        MyClubFragment fragment = new MyClubFragment();
        fragment.dataSource = dataSource;
        return fragment;
    }

    /**
     * Supplies what the screen shows and handles the best squad tap; ClubDataProvider implements
     * it.
     */
    public interface ClubDataSource {
        ClubTier getBadge();

        CustomKit getKit();

        void onBestSquadClick();

        Lineup getSquadSummary();
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        // The activity is cached because setupViews and the navigation handlers rely on it; the
        // layout is inflated without attaching to the container.
        activity = (MainActivity) requireActivity();
        return (ViewGroup) inflater.inflate(R.layout.fragment_my_club_new, container, false);
    }

    @Override
    protected void setupViews() {
        // Badge and kit are drawn once here. populateBestSquad is public and can be run again to
        // redraw the three player slots.
        kitRenderer = new ResourceHelper(hostActivity);
        badgeImage = (ImageView) rootView.findViewById(R.id.badge_img);
        kitContainer = (ViewGroup) rootView.findViewById(R.id.kit_img);
        bestSquadButton = rootView.findViewById(R.id.leaderboard_best_squad);
        bestSquadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataSource.onBestSquadClick();
            }
        });
        showBadge(dataSource.getBadge());
        showKitDefault(dataSource.getKit(), kitContainer, activity);
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.kit)).setOnClickListener(v -> openKit(v));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.badge)).setOnClickListener(v -> openBadge(v));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.squad)).setOnClickListener(v -> openSquad(v));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.stadium)).setOnClickListener(v -> openStadium(v));
        populateBestSquad();
    }

    private void showBadge(ClubTier badge) {
        // The drawable is looked up by the badge's id, so badge must be non-null.
        Drawable drawable = kitRenderer.getHerbDrawable(badge.id);
        badgeImage.setImageDrawable(drawable);
    }

    public void populateBestSquad() {
        final Lineup difficultySetup = dataSource.getSquadSummary();

        List<PlayerInfo> cardItems = difficultySetup.getPlayers();
        // Highest group id first
        Collections.sort(cardItems, new Comparator<PlayerInfo>() {
            @Override
            public int compare(PlayerInfo a, PlayerInfo b) {
                if (a.getGroupId() < b.getGroupId()) {
                    return 1;
                }
                if (a.getGroupId() == b.getGroupId()) {
                    return 0;
                }
                return -1;
            }
        });

        ViewGroup player1 = (ViewGroup) rootView.findViewById(R.id.player1);
        ViewGroup player2 = (ViewGroup) rootView.findViewById(R.id.player2);
        ViewGroup player3 = (ViewGroup) rootView.findViewById(R.id.player3);
        // The best player goes in the middle slot player2, the second in player1 and the third in
        // player3. Any missing player leaves its slot cleared as a RARE_GOLD, RARE_SILVER or
        // RARE_BRONZE card. For example, with two players, player2 and player1 are bound and
        // player3 is cleared as bronze.
        if (cardItems.size() > 0) {
            CardViews.bindSbCardData(activity, cardItems.get(0), player2, false);
        } else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_GOLD, player2);
        }
        if (cardItems.size() > 1) {
            CardViews.bindSbCardData(activity, cardItems.get(1), player1, false);
        } else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_SILVER, player1);
        }
        if (cardItems.size() > 2) {
            CardViews.bindSbCardData(activity, cardItems.get(2), player3, false);
        } else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_BRONZE, player3);
        }
    }
}
