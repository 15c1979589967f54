/*
 * Screen for choosing a team inside one group. setupViews reads the squad manager and group index
 * from the host, sets the background and binds the selected team's details. It then wires the
 * rewards and start buttons and binds the group's badges. Selection state lives in the host:
 * getSelectedPlayer is a position in the group row, and getSelectedSlot tracks the flag that
 * animateSelection last enlarged. A tap updates both and rebinds the details. Both buttons resolve
 * the team id as getGroups()[getTeamIndex()][getSelectedPlayer()] at click time.
 */
package tournament;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.smoqgames.belvelin24.R;

import app.cards.Card;
import app.game.BaseFragment;
import app.game.CardViews;
import app.pack.SquadManager;
import app.util.ResourceHelper;
import worldcup.CupInfo;

import java.util.List;

public class NationFragment extends BaseFragment {

    private NationHost host;

    /**
     * Badge views indexed by a team's position in its group row, so four positions are supported.
     */
    int[] flagIds = new int[]{R.id.flag1,
            R.id.flag2, R.id.flag3, R.id.flag4};
    /**
     * Five stars holding a rating counted in half stars, so ratings 0 to 10 fit. A higher rating
     * would index past this array.
     */
    int[] starIds = new int[]{
            R.id.star1, R.id.star2, R.id.star3,
            R.id.star4, R.id.star5};


    /**
     * Set from the host in setupViews and passed to CardViews whenever the three player cards are
     * bound.
     */
    SquadManager team;
    TextView nameView;
    int groupIndex;
    private ResourceHelper imageLoader;

    private void setFlag(ImageView imageView, Drawable flagId) {
        imageView.setImageDrawable(flagId);
    }

    public static Fragment newInstance(TeamSetup host) {
        NationFragment roundFragment = new NationFragment();
        roundFragment.host = host;
        return roundFragment;
    }

    /**
     * Grows the tapped flag from 1 to 1.4 over 200 ms. If an earlier slot exists (not -1), that
     * flag shrinks from 1.4 back to 1 in the same time. The host's slot is updated only
     * afterwards, so the caller's check still sees the old slot.
     */
    private void animateSelection(int lastSelectedIndex, int index) {
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                (ImageView) rootView.findViewById(flagIds[index]),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.4f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.4f));
        scaleDown.setDuration(200);
        scaleDown.start();

        if (lastSelectedIndex != -1) {
            ObjectAnimator scaleDown2 = ObjectAnimator.ofPropertyValuesHolder(
                    (ImageView) rootView.findViewById(flagIds[lastSelectedIndex]),
                    PropertyValuesHolder.ofFloat("scaleX", 1.4f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.4f, 1f));
            scaleDown2.setDuration(200);
            scaleDown2.start();
        }

        host.setSelectedSlot(index);
    }

    /**
     * Runs once in setupViews and again on every flag tap. It therefore resets every view it
     * touches rather than relying on earlier state.
     */
    private void bindNation() {
        nameView = (TextView) rootView.findViewById(R.id.name);
        // Converts the selected position in the group row to the team id used by every host call
        // below.
        int i = host.getGroups()[groupIndex][host.getSelectedPlayer()];
        nameView.setText(host.getTeamName(i));

        TextView playersNumberView = (TextView) rootView.findViewById(R.id.players_number);
        // Shows the host's eligible count for the current gender option, followed by the localized
        // "players" word.
        playersNumberView.setText(host.getEligibleCount(i, host.getGenderOption()) + " " + hostActivity.getString(R.string.players));

        List<Card> players = host.getReservePlayers(i);
        // At least three reserve players are needed. They are placed out of order: element 1 into
        // card1, element 0 into the middle card2 and element 2 into card3.
        CardViews.bindSbCardFromCoreCard(hostActivity, team, players.get(1), (ViewGroup) rootView.findViewById(R.id.card1));
        CardViews.bindSbCardFromCoreCard(hostActivity, team, players.get(0), (ViewGroup) rootView.findViewById(R.id.card2));
        CardViews.bindSbCardFromCoreCard(hostActivity, team, players.get(2), (ViewGroup) rootView.findViewById(R.id.card3));


        // rating is counted in half stars
        int stars = host.getTeamRating(i);

        // Every star is cleared first; otherwise stars from the previously shown team would remain
        // after a tap.
        for (int j = 0; j < starIds.length; j++) {
            ImageView starView = (ImageView) rootView.findViewById(starIds[j]);
            starView.setImageResource(R.drawable.star_off);
        }

        // For example, a rating of 7 lights stars 0 to 2 here. The odd remainder then makes star 3
        // a half star, and star 4 stays off.
        for (int j = 0; j < stars / 2; j++) {
            ImageView starView = (ImageView) rootView.findViewById(starIds[j]);
            starView.setImageResource(R.drawable.star_on);
        }

        if (stars % 2 != 0) {
            ImageView starView = (ImageView) rootView.findViewById(starIds[stars / 2]);
            starView.setImageResource(R.drawable.star_half);
        }

    }

    private void bindGroup(final int groupIndex, ViewGroup groupView) {


        // groups are lettered from 'A' (65)
        TextView groupNameTextView = (TextView) groupView.findViewById(R.id.groupName);
        groupNameTextView.setText(hostActivity.getString(R.string.group) + " " + ((char) (65 + groupIndex)));

        int group[] = host.getGroups()[groupIndex];

        int counter = 0;
        for (int aGroup : group) {
            ImageView flagImageView = (ImageView) groupView.findViewById(flagIds[counter]);

            // Only the initially selected flag starts enlarged, at 1.2. Later changes come from
            // animateSelection.
            if (counter == host.getSelectedPlayer()) {
                flagImageView.setScaleX(1.2f);
                flagImageView.setScaleY(1.2f);
            }

            // The loop counter changes, so a final copy is captured for this flag's listener.
            final int nationCounter = counter;
            Drawable flag = imageLoader.getFlagOrHerbDrawable(host.isNationMode(), aGroup);
            flagImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    host.setSelectedPlayer(nationCounter);
                    int selectedNation = host.getSelectedSlot();
                    // Tapping the flag already recorded as the slot skips the animation, but the
                    // details are still rebound. The selected player has already been updated just
                    // before this check.
                    if (selectedNation == -1 || selectedNation != nationCounter) {
                        animateSelection(host.getSelectedSlot(), nationCounter);
                    }
                    bindNation();
                }
            });
            counter++;
            setFlag(flagImageView, flag);
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_wc_group_nation, container, false);
    }

    @Override
    protected void setupViews() {
        imageLoader = new ResourceHelper(hostActivity);
        this.team = host.getSquadManager();
        this.groupIndex = host.getTeamIndex();


        ImageView backgroundImageView = (ImageView) rootView.findViewById(R.id.background);
        backgroundImageView.setImageResource(host.getCupInfo().background);

        bindNation();

        rootView.findViewById(R.id.rewards).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = host.getGroups()[host.getTeamIndex()][host.getSelectedPlayer()];
                // The team id is resolved at click time, so it follows the latest flag tap.
                host.startKnockout(i);
            }
        });

        ViewGroup groupView = (ViewGroup) rootView.findViewById(R.id.group_container);

        // Runs after imageLoader is created in setupViews, because bindGroup loads every badge
        // through it.
        bindGroup(this.groupIndex, groupView);

        View startButton = rootView.findViewById(R.id.start_button);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = host.getGroups()[host.getTeamIndex()][host.getSelectedPlayer()];
                host.showSquad(i);
            }
        });
    }

    public interface NationHost {
        GenderOption getGenderOption();
        int getSelectedPlayer();
        int getSelectedSlot();
        List<Card> getReservePlayers(int nationValue);

        void setSelectedPlayer(int nationCounter);

        void showSquad(int nationValue);
        void setSelectedSlot(int nationValue);

        void startKnockout(int nationValue);

        SquadManager getSquadManager();

        int getTeamIndex();

        CupInfo getCupInfo();
        int[][] getGroups();
        int getEligibleCount(int nationValue, GenderOption gender);

        String getTeamName(int nationValue);
        int getTeamRating(int nationValue);
        boolean isNationMode();
    }
}
