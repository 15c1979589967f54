/*
 * Runs the guess-the-team screen: it shows a squad as badges, lets the user search for the team
 * and shows the full squad once the guess is right. setupViews builds the search suggestions. It
 * then shows the solved state if the host reports the team revealed, and otherwise lays out the
 * badges through ShieldLayout. Picking a suggestion compares its teamId with the selection's. A
 * match is saved through host.setClubFound and swaps in the squad view, while a miss shakes and
 * fades the result before the search box returns. The search icon follows the adapter's text
 * callback.
 */
package app.guesser;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.app.SearchAutoComplete;
import com.solvenix.smoqgames24.app.SquadShieldType;
import com.smoqgames.belvelin24.R;

import app.cards.Card;
import app.cards.ClubTier;
import app.cards.PlayerRecord;
import app.draft.Lineup;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.navigation.AnimationEndListener;
import app.util.AnimationHelper;
import app.util.ResourceHelper;
import app.util.StringUtils;
import formation.SquadView;

import java.util.ArrayList;
import java.util.List;

public class TeamGuesserFragment extends BaseFragment {
    /**
     * Set only by newInstance; every data lookup in this fragment goes through it.
     */
    private GuesserHost host;
    private AutoCompleteTextView autoComplete;
    private View autocompleteLayout;
    private ResourceHelper imageHelper;
    private ImageView closeButton;

    /**
     * Restores the idle search state: search icon, no click handler on it, empty text and idle
     * background. The flag can only turn the cursor on, never off.
     */
    private void resetSearch(boolean setCursorVisible) {
        closeButton.setImageResource(R.drawable.ic_search_black_48dp);
        closeButton.setColorFilter(ResourcesCompat.getColor(hostActivity.getResources(), R.color.std_dark_gray, null));
        closeButton.setOnClickListener(null);
        autoComplete.setText("");
        if (setCursorVisible) {
            autoComplete.setCursorVisible(true);
        }
        autocompleteLayout.setBackgroundResource(R.drawable.button_search);
    }

    // Slot clicks on the squad shown at start are ignored.
    private static void onRevealedSlotClicked(int slot) {}

    // Slot clicks on the squad shown after a correct guess are ignored.
    private static void onSolvedSlotClicked(int slot) {}

    public static Fragment newInstance(GuesserDataSource dataSource) {
        TeamGuesserFragment guesser = new TeamGuesserFragment();
        guesser.host = dataSource;
        return guesser;
    }

    /**
     * For a club selection the suggestions come from the nation list, each marked isClub, and
     * otherwise from the club list. Nations with numeric id 0 and clubs whose amount is 99 are
     * left out.
     */
    private void setupSuggestions() {
        TeamSelection selection = host.currentSelection();

        List<SearchListener> desiredPlayers =  new ArrayList<>();
        if (selection.isClub) {
            for (PlayerRecord pr : ((MainActivity)hostActivity).getAppComponent().getNations().getItems()) {
                String localizedName = imageHelper.getLocalizedString(pr.shortName);
                if (pr.getNumericId() != 0) {
                    desiredPlayers.add(new SearchListener(pr.getNumericId(), true, localizedName, StringUtils.removeAccents(localizedName)));
                }
            }
        } else {
            List<ClubTier> countries = ((MainActivity)hostActivity).getAppComponent().getClubs().getItems();
            for (ClubTier c : countries) {
                if (c.amount == 99) {
                    continue;
                }
                desiredPlayers.add(new SearchListener(c.id, false, c.title, StringUtils.removeAccents(c.title)));
            }
        }

        ArrayAdapter<SearchListener> adapter  = new PlayerSearchAdapter((MainActivity) hostActivity, desiredPlayers, this::onSearchTextChanged);
        autoComplete = configureAutoComplete(adapter, R.id.player_autocomplete);

        autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SearchAutoComplete autoComplete = (SearchAutoComplete)rootView.findViewById(R.id.player_autocomplete);
                autoComplete.setText("");

                // getItem reads the adapter's filtered list, so position matches the row the user
                // tapped.
                SearchListener item = adapter.getItem(position);

                if (item != null) {
                    showTeamBadge((ImageView)rootView.findViewById(R.id.team_badge), selection, item.teamId);
                    showTeamName((TextView)rootView.findViewById(R.id.team_name), selection, item.teamId);
                    rootView.findViewById(R.id.club_container).setVisibility(View.VISIBLE);

                    // Only a correct guess is recorded; a wrong one just shows the picked team
                    // before fading.
                    if (item.teamId == selection.teamId) {
                        host.setClubFound(true);
                        showClubResult(true, (ViewGroup)rootView.findViewById(R.id.club_container));
                    } else {
                        showClubResult(false, (ViewGroup)rootView.findViewById(R.id.club_container));
                    }
                }

            }
        });
    }

    private AutoCompleteTextView configureAutoComplete(ArrayAdapter<SearchListener> adapter, int viewId) {
        AutoCompleteTextView view = (AutoCompleteTextView) rootView.findViewById(viewId);
        view.setAdapter(adapter);
        // Suggestions appear after one typed character, and keyboard suggestions are turned off.
        view.setThreshold(1);
        view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        return view;
    }

    /**
     * On success the search box is removed for good and the squad view replaces the badge layout,
     * with an applause effect. On failure the container shakes, then fades over 1000 ms. Only when
     * that sequence ends is the container hidden and the search box shown again, so the box stays
     * invisible while the animation plays.
     */
    private void showClubResult(boolean success, ViewGroup container) {
        if (success) {
            container.setVisibility(View.VISIBLE);
            container.setAlpha(1f);
            autocompleteLayout.setVisibility(View.GONE);
            AnimationHelper.createPulseAnimator(container);

            playEffect(R.raw.applause_small);
            // Each getSquadData call here reruns the host's lineup search.
            SquadView squadView = new SquadView(hostActivity, rootView, host.getSquadData().getSquadName(), SquadShieldType.MY_SQUAD, false, host.getSquadData(),
                    TeamGuesserFragment::onSolvedSlotClicked, null, null, null);
            squadView.applyAllPositions();
            rootView.findViewById(R.id.placeholder).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.logos_placeholder).setVisibility(View.GONE);

        } else {
            autocompleteLayout.setVisibility(View.INVISIBLE);
            container.setVisibility(View.VISIBLE);
            container.setAlpha(1f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(AnimationHelper.createShakeAnimatorNoStart(container),
                    AnimationHelper.createFadeOutAnimator(container, 1000));
            animatorSet.start();
            animatorSet.addListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    container.setVisibility(View.INVISIBLE);
                    autocompleteLayout.setVisibility(View.VISIBLE);
                }
            });

        }
    }


    /**
     * Called from the adapter's filter off the UI thread, so view changes are posted to it.
     * Non-empty text shows the clear icon, the active background and a handler that resets the
     * search. Empty text restores the search icon and removes the handler.
     */
    public void onSearchTextChanged(String text) {
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeButton.setImageResource(text.isEmpty() ? R.drawable.ic_search_black_48dp : R.drawable.ic_clear_black_24dp);
                autocompleteLayout.setBackgroundResource(text.isEmpty() ? R.drawable.button_search : R.drawable.button_search_on);
                if (text.isEmpty()) {
                    closeButton.setOnClickListener(null);
                } else {

                    closeButton.setOnClickListener(v -> onClearClicked(v));

                }
            }
        });
    }

    private void onClearClicked(View view) {
        resetSearch(true);
    }

    /**
     * Club selections show a flag drawable and others a herb drawable, both keyed by the given
     * teamId.
     */
    public void showTeamBadge(ImageView badge, TeamSelection selection, int teamId) {
       badge.setImageDrawable(selection.isClub ? imageHelper.getFlagDrawable(teamId) : imageHelper.getHerbDrawable(teamId));
    }

    /**
     * Titles come from the same list the suggestions were built from: localized nation short names
     * for a club selection, club titles otherwise.
     */
    public void showTeamName(TextView name, TeamSelection selection, int teamId) {
        String title;
        if (selection.isClub) {
            PlayerRecord card = ((MainActivity)hostActivity).getAppComponent().getNations().getByNumber(teamId);
            title = imageHelper.getLocalizedString(card.shortName);
        } else {
            ClubTier latest = ((MainActivity)hostActivity).getAppComponent().getClubs().getById(teamId);
            title = latest.title;
        }
        name.setText(title);
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_one_team_guesser, container, false);
    }

    @Override
    protected void setupViews() {
        autocompleteLayout = rootView.findViewById(R.id.autocomplete_layout);
        autoComplete = rootView.findViewById(R.id.player_autocomplete);
        closeButton = rootView.findViewById(R.id.autocomplete_close);
        closeButton.setImageResource(R.drawable.ic_search_black_48dp);
        imageHelper = new ResourceHelper(hostActivity);

        TeamSelection currentSelection = host.currentSelection();
        setupSuggestions();

        // When revealed, the answer's badge, name and full squad are shown at once and the search
        // stays hidden. Otherwise the squad appears only as badges placed by ShieldLayout. The
        // result container is then INVISIBLE rather than GONE, so it keeps its space.
        if (host.isRevealed()) {
            autocompleteLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.club_container).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.club_container).setAlpha(1f);
            showTeamBadge((ImageView)rootView.findViewById(R.id.team_badge), currentSelection, currentSelection.teamId);
            showTeamName((TextView)rootView.findViewById(R.id.team_name), currentSelection, currentSelection.teamId);
            SquadView squadView = new SquadView(hostActivity, rootView, host.getSquadData().getSquadName(), SquadShieldType.MY_SQUAD, false, host.getSquadData(),
                    TeamGuesserFragment::onRevealedSlotClicked, null, null, null);
            squadView.applyAllPositions();
            rootView.findViewById(R.id.placeholder).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.logos_placeholder).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.placeholder).setVisibility(View.GONE);
            rootView.findViewById(R.id.logos_placeholder).setVisibility(View.VISIBLE);
            autocompleteLayout.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.club_container).setVisibility(View.INVISIBLE);
            ShieldLayout shieldLayout = new ShieldLayout(hostActivity, rootView, host.getSquadData().getSquadName(), currentSelection, host.getSquadPlayers());
            shieldLayout.placeLogos();
        }

    }

    /**
     * Data the fragment needs; newInstance accepts GuesserDataSource as the implementation.
     */
    public interface GuesserHost {
        TeamSelection currentSelection();

        void setClubFound(boolean b);

        boolean isRevealed();

        List<Card> getSquadPlayers();

        Lineup getSquadData();
    }
}
