/*
 * Shows one group of a cup: a row of team flags, and for the selected team its name, player count,
 * three cards and a star rating. The controller supplies every value and also holds the selection
 * (selectedTeam for the shown team, selectedPosition for the last enlarged flag), so the fragment
 * keeps no selection of its own. setupViews fills the selected team's details through refreshView,
 * then bindGroup wires the flags. Tapping a flag stores the new team, animates the flags and calls
 * refreshView again. The rewards and start buttons hand the selected team's id back to the
 * controller.
 */
package worldcup;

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
import com.smoqgames.belvelin24.R;

import java.util.List;

public class GroupNationFragment extends BaseFragment {

    /**
     * Set only by newInstance; every view method reads data and selection from it, so it must be
     * assigned before setupViews runs.
     */
    private GroupNationController controller;
    private ResourceHelper imageLoader;
    TextView nameText;
    int groupIndex;
    SquadManager cup;

    /**
     * Position i in a group row is drawn into flagIds[i], so this layout holds at most four teams
     * per group.
     */
    int[] flagIds = new int[]{
            R.id.flag1,
            R.id.flag2,
            R.id.flag3,
            R.id.flag4,
    };

    /**
     * Five stars cover ratings up to 10 in half-star steps; getGroupRating returns 4 to 10, so
     * star indexes stay within 0..4.
     */
    int[] starIds = new int[]{
            R.id.star1,
            R.id.star2,
            R.id.star3,
            R.id.star4,
            R.id.star5,
    };

    /**
     * Looks up the team id at groups[groupIndex][selectedTeam] and redraws that team's details.
     * Card index 0 from getTeamCards goes to the middle slot card2, and indexes 1 and 2 go to the
     * outer slots.
     */
    private void refreshView(){
        nameText = (TextView) rootView.findViewById(R.id.name);
        int teamId = controller.getGroups()[groupIndex][controller.getSelectedTeam()];
        nameText.setText(controller.getNationName(teamId));
        TextView tv = (TextView) rootView.findViewById(R.id.players_number);
        tv.setText(controller.countPlayers(teamId, controller.getGender())+" "+hostActivity.getString(R.string.players));
        List<Card> cards = controller.getTeamCards(teamId);
        CardViews.bindSbCardFromCoreCard(hostActivity, cup, cards.get(1), (ViewGroup)rootView.findViewById(R.id.card1));
        CardViews.bindSbCardFromCoreCard(hostActivity, cup, cards.get(0), (ViewGroup)rootView.findViewById(R.id.card2));
        CardViews.bindSbCardFromCoreCard(hostActivity, cup, cards.get(2), (ViewGroup)rootView.findViewById(R.id.card3));

        int val = controller.getGroupRating(teamId);

        // All stars are reset first, because the previously shown team may have had a higher
        // rating.
        for (int i = 0; i < starIds.length; i++) {
            ImageView imageView = (ImageView)rootView.findViewById(starIds[i]);
            imageView.setImageResource(R.drawable.star_off);
        }

        // one full star per two rating points, a half star for an odd remainder
        for (int i = 0; i < val/2; i++) {
            ImageView imageView = (ImageView)rootView.findViewById(starIds[i]);
            imageView.setImageResource(R.drawable.star_on);
        }
        // Example: a rating of 7 lights stars 0 to 2 and sets star 3 to a half star; a rating of
        // 10 lights all five and skips this branch.
        if (val % 2 != 0) {
            ImageView imageView = (ImageView)rootView.findViewById(starIds[val/2]);
            imageView.setImageResource(R.drawable.star_half);
        }


    }

    private void setFlagImage(ImageView imageView, Drawable flagDrawable) {
        imageView.setImageDrawable(flagDrawable);
    }

    /**
     * selectedTeam is the index of the chosen team within the group row, not a team id; ids come
     * from getGroups()[groupIndex][selectedTeam].
     */
    public interface GroupNationController {

        SquadManager getSquadManager();

        int getGroupRating( int nationId);

        List<Card> getTeamCards(int nationId);

        void chooseTeam(int nationId);

        GenderOption getGender();

        CupInfo getCup();

        int countPlayers(int id, GenderOption genders);

        boolean usesFlags();

        int[][] getGroups();

        int getSelectedPosition();

        int getSelectedTeam();

        int getGroupIndex();

        void openGroup(int nationId);

        String getNationName(int countryCode);

        void setSelectedTeam(int position);

        void setSelectedPosition(int position);
    }

    /**
     * The controller is written straight into the field instead of into arguments, so the fragment
     * has it only when it is built through this method.
     */
    public static Fragment newInstance(GroupNationController controller) {
        GroupNationFragment myFragment = new GroupNationFragment();
        myFragment.controller = controller;
        return myFragment;
    }

    /**
     * Grows the new flag from 1 to 1.4 and shrinks the previous one from 1.4 back to 1, each over
     * 200 ms. A previous position of -1 means there is no flag to shrink. The new position is then
     * stored so the next tap knows which flag to shrink.
     */
    private void animateSelection(int prevSelected, int newSelected) {
        ImageView iv = ((ImageView) rootView.findViewById(flagIds[newSelected]));

        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(iv,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.4f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.4f));
        scaleDown.setDuration(200);
        scaleDown.start();

        if (prevSelected != -1) {
            ImageView ivPrev = ((ImageView) rootView.findViewById(flagIds[prevSelected]));

            ObjectAnimator scaleDown2 = ObjectAnimator.ofPropertyValuesHolder(ivPrev,
                    PropertyValuesHolder.ofFloat("scaleX", 1.4f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.4f, 1f));
            scaleDown2.setDuration(200);

            scaleDown2.start();
        }

        controller.setSelectedPosition(newSelected);
    }



    private void bindGroup(int groupId, ViewGroup root) {

        TextView title = (TextView) root.findViewById(R.id.groupName);
        // group index 0 is shown as letter A
        title.setText(hostActivity.getString(R.string.group)+ " " + (char)(65+groupId));

        // groupId 2, for example, gives the title suffix 'C', since 65 is 'A'.
        int[] teams = controller.getGroups()[groupId];
        int flagPosition = 0;
        for (int countryCode : teams) {
            ImageView flagImageView = (ImageView) root.findViewById(flagIds[flagPosition]);

            // The team selected at bind time gets a fixed 1.2 scale, not the 1.4 that
            // animateSelection uses.
            if (flagPosition == controller.getSelectedTeam()) {
                flagImageView.setScaleX(1.2f);
                flagImageView.setScaleY(1.2f);
            }

            Drawable flagDrawable = imageLoader.getFlagOrHerbDrawable(controller.usesFlags(), countryCode);

            // A final copy is needed because the anonymous listener captures the value, and
            // flagPosition keeps changing in the loop.
            final int flagPositionFinal = flagPosition;
            flagImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The team is stored before the comparison, but only selectedPosition (the
                    // last animated flag) decides the animation. Tapping the flag already at that
                    // position only refreshes the details.
                    controller.setSelectedTeam(flagPositionFinal);
                    int prevSelected = controller.getSelectedPosition();

                    if (prevSelected == -1 || prevSelected != flagPositionFinal) {
                        animateSelection(controller.getSelectedPosition(), flagPositionFinal);
                    }

                    // Redraws with the selectedTeam just stored, so name, cards and stars follow
                    // the tapped flag.
                    refreshView();


                }
            });

            setFlagImage(flagImageView, flagDrawable);
            flagPosition++;
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater
                .inflate(R.layout.fragment_wc_group_nation, container, false);
    }

    /**
     * imageLoader and cup are assigned first because refreshView uses cup to bind cards and
     * bindGroup uses imageLoader for the flags.
     */
    @Override
    protected void setupViews() {
        this.imageLoader = new ResourceHelper(hostActivity);
        cup = controller.getSquadManager();
        groupIndex = controller.getGroupIndex();

        ImageView bgLayout = (ImageView) rootView.findViewById(R.id.background);
        bgLayout.setImageResource(controller.getCup().background);

        refreshView();

        rootView.findViewById(R.id.rewards).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The team id is read again from the controller at click time, so it reflects the
                // last tapped flag.
                int teamId = controller.getGroups()[controller.getGroupIndex()][controller.getSelectedTeam()];
                controller.openGroup(teamId);
            }
        });

        ViewGroup b1 = (ViewGroup) rootView.findViewById(R.id.group_container);
        bindGroup(groupIndex, b1);

        View GrandBtn = rootView.findViewById(R.id.start_button);
        GrandBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int teamId = controller.getGroups()[controller.getGroupIndex()][controller.getSelectedTeam()];
                controller.chooseTeam(teamId);
            }
        });
    }
}
