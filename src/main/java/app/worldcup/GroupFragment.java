/*
 * Shows one tournament group: a row of flags for the group's teams and, for the selected team, its
 * name, player count, three best cards and a star rating. The fragment keeps only views and
 * helpers, while all data and the selection state come from a GroupHost. setupViews pulls the
 * squad and group index from the host, draws the selected team, then wires the flag row and the
 * rewards and start buttons. Tapping a flag tells the host about the new team, animates the change
 * of flag and redraws the team panel.
 */
package app.worldcup;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.cards.Card;
import app.game.BaseFragment;
import app.game.CardViews;
import app.pack.SquadManager;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.cards.GenderOption;

import java.util.List;

import worldcup.CupInfo;

public class GroupFragment extends BaseFragment {
    /**
     * Set only by newInstance and read for every piece of data and selection, so it must be set
     * before the fragment builds its views.
     */
    GroupHost host;
    TextView nameText;
    int groupIndex;
    SquadManager cardStyle;
    private ResourceHelper imageLoader;

    /**
     * Flag views by slot position, where slot i uses flagIds[i], so a group row can hold at most
     * four teams.
     */
    int[] flagIds = new int[]{com.smoqgames.belvelin24.R.id.flag1, com.smoqgames.belvelin24.R.id.flag2, com.smoqgames.belvelin24.R.id.flag3, com.smoqgames.belvelin24.R.id.flag4  };
    /**
     * Five star views, which a rating of up to ten half stars fills.
     */
    int[] starIds = new int[]{com.smoqgames.belvelin24.R.id.star1, com.smoqgames.belvelin24.R.id.star2, com.smoqgames.belvelin24.R.id.star3, com.smoqgames.belvelin24.R.id.star4, com.smoqgames.belvelin24.R.id.star5};


    private void refreshView() {


        nameText = (TextView) rootView.findViewById(com.smoqgames.belvelin24.R.id.name);
        // The team id is looked up from the host's current selection on every redraw, so a redraw
        // after a tap shows the newly chosen team.
        int team =  host.getMatchTable()[groupIndex][host.getSelectedTeam()];
        nameText.setText(host.getTeamName(team));

        TextView playersNumberText =(TextView) rootView.findViewById(com.smoqgames.belvelin24.R.id.players_number);
        int i = host.countPlayers(team, host.getGenderOption());
        playersNumberText.setText(i + " " + hostActivity.getString(com.smoqgames.belvelin24.R.string.players));

        List<Card> best = host.getTopPlayers(team);
        // The best card (index 0) goes in the middle view card2, with the second and third on
        // either side, so getTopPlayers must return at least three cards.
        CardViews.bindSbCardFromCoreCard(hostActivity, cardStyle, best.get(1), (ViewGroup) rootView.findViewById(com.smoqgames.belvelin24.R.id.card1));
        CardViews.bindSbCardFromCoreCard(hostActivity, cardStyle, best.get(0), (ViewGroup) rootView.findViewById(com.smoqgames.belvelin24.R.id.card2));
        CardViews.bindSbCardFromCoreCard(hostActivity, cardStyle, best.get(2), (ViewGroup) rootView.findViewById(com.smoqgames.belvelin24.R.id.card3));

        // The rating counts half stars
        int rating = host.getRating(team);
        // Every star is reset first, so switching from a higher-rated team leaves no stale lit
        // stars.
        for (int s = 0; s < starIds.length; s++) {
            ((ImageView) rootView.findViewById(starIds[s])).setImageResource(com.smoqgames.belvelin24.R.drawable.star_off);
        }

        // Example: rating 7 gives three full stars at indices 0 to 2 and, since 7 is odd, a half
        // star at index 3.
        int stars = rating / 2;
        for (int s = 0; s < stars; s++) {
            ((ImageView) rootView.findViewById(starIds[s])).setImageResource(com.smoqgames.belvelin24.R.drawable.star_on);
        }
        if (rating % 2 != 0) {
            ((ImageView) rootView.findViewById(starIds[stars])).setImageResource(com.smoqgames.belvelin24.R.drawable.star_half);
        }
    }

    private void showFlag(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public static Fragment newInstance(GroupPage groupPage) {
        GroupFragment groupFragment = new GroupFragment();
        groupFragment.host = groupPage;
        return groupFragment;
    }

    /**
     * Grows the newly tapped flag from 1 to 1.4 and shrinks the previous one from 1.4 back to 1,
     * each over 200 ms. It then records the new slot in the host, so the next tap knows which flag
     * to shrink.
     */
    private void animateSelection(int oldSelected, int selectedTeam) {
        ImageView flagView = (ImageView) rootView.findViewById(flagIds[selectedTeam]);
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(flagView,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.4f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.4f));
        scaleDown.setDuration(200);

        scaleDown.start();

        if (oldSelected != -1) {
            ImageView oldFlagView = (ImageView) rootView.findViewById(flagIds[oldSelected]);
            ObjectAnimator scaleUp = ObjectAnimator.ofPropertyValuesHolder(oldFlagView,
                    PropertyValuesHolder.ofFloat("scaleX", 1.4f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.4f, 1f));
            scaleUp.setDuration(200);
            scaleUp.start();
        }

        host.setSelectedSlot(selectedTeam);
    }

    private void bindGroupTeams(int groupIndex, ViewGroup groupTeamView) {
        TextView textView = ((TextView) groupTeamView.findViewById(com.smoqgames.belvelin24.R.id.groupName));
        // The group letter comes from the index: 0 gives A and 2 gives C.
        textView.setText(hostActivity.getString(com.smoqgames.belvelin24.R.string.group) + " " + (char) ('A' + groupIndex));
        int[] matchTable = host.getMatchTable()[groupIndex];

        int i = 0;
        for (final int team : matchTable) {
            ImageView imageView = (ImageView) groupTeamView.findViewById(flagIds[i]);
            final int slot = i;
            // The flag that is selected when the view is built is enlarged to 1.2 without
            // animation.
            if (i == host.getSelectedTeam()) {
                imageView.setScaleX(1.2f);
                imageView.setScaleY(1.2f);
            }
            Drawable flagDrawable = imageLoader.getFlagOrHerbDrawable(host.isNationalTeams(), team);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectTeam changes the shown team at once, while the selected slot keeps the
                    // previous value until animateSelection updates it, and that gap lets the next
                    // comparison detect a change.
                    host.selectTeam(slot);
                    int oldSelected = host.getSelectedSlot();
                    if (oldSelected == -1 || oldSelected != slot) {
                        animateSelection(host.getSelectedSlot(), slot);
                    }

                    // Redraws even when the same flag is tapped again.
                    refreshView();
                }
            });
            i++;
            showFlag(imageView, flagDrawable);
        }

    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(com.smoqgames.belvelin24.R.layout.fragment_wc_group_nation, container, false);
    }

    @Override
    protected void setupViews() {
        // Created before bindGroupTeams, which loads every flag through it.
        imageLoader = new ResourceHelper(hostActivity);

        // cardStyle and groupIndex must be set before refreshView, which reads both.
        cardStyle = host.getSquad();
        groupIndex = host.getGroupIndex();

        ((ImageView) rootView.findViewById(com.smoqgames.belvelin24.R.id.background)).setImageResource(host.getGroupData().background);

        refreshView();

        rootView.findViewById(com.smoqgames.belvelin24.R.id.rewards).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the group index and selection from the host at tap time rather than from
                // the cached fields, so it uses the latest tapped team.
                int team = host.getMatchTable()[host.getGroupIndex()][host.getSelectedTeam()];
                host.openRewards(team);
            }
        });


        bindGroupTeams(groupIndex, (ViewGroup) rootView.findViewById(com.smoqgames.belvelin24.R.id.group_container));

        rootView.findViewById(com.smoqgames.belvelin24.R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same lookup as the rewards button, so the match starts for the team currently
                // shown.
                int team = host.getMatchTable()[host.getGroupIndex()][host.getSelectedTeam()];
                host.startMatch(team);
            }
        });


    }

    /**
     * Supplies the group's data and holds the selection state: selectedTeam picks the team shown
     * in the panel, and selectedSlot tracks which flag is enlarged. The ids stored in
     * getMatchTable are what the per-team methods take.
     */
    public interface GroupHost {
        SquadManager getSquad();

        boolean isNationalTeams();

        CupInfo getGroupData();

        int[][] getMatchTable();

        String getTeamName(int team);

        GenderOption getGenderOption();

        int getSelectedTeam();

        int getSelectedSlot();

        void openRewards(int team);

        void selectTeam(int slot);

        int getGroupIndex();

        void setSelectedSlot(int slot);

        int countPlayers(int team, GenderOption option);

        List<Card> getTopPlayers(int team);

        void startMatch(int team);

        int getRating(int team);
    }
}
