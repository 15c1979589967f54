/*
 * Shows the pre-match comparison screen for a TeamPair, with the home team on the left and the
 * away team on the right, then hands control back to its host to start the match. newInstance
 * stores the MatchStartHost. setupViews pulls the pair, kits and match name from it, fills the
 * rating, chemistry, star and six attribute rows, colours each pair by which side is higher, and
 * draws both teams on a radar chart. Unless the host reports a new card, the intro is queued
 * through onRootLayout. playIntroAnimation fades the away squad in and out and ends in
 * host.startMatch, either directly or after a kit and score reveal, depending on isLineupReady.
 */
package com.solvenix.smoqgames24.match;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.solvenix.smoqgames24.app.SquadShieldType;
import com.solvenix.smoqgames24.kitcreator.CustomKit;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.smoqgames.belvelin24.R;

import com.github.mikephil.charting.animation.Easing;
import app.selbetra.MyClubFragment;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import formation.SquadView;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.navigation.AnimationEndListener;
import match.EventRecord;
import app.dialog.Toaster;
import app.util.AnimationHelper;
import app.util.ResourceHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MatchStartFragment extends BaseFragment {

    private View matchScoreView;
    private ImageView avatarView;
    private ImageView secondAvatar;
    private ImageView myAvatar;
    private TextView myNameText;
    private TextView nameText;
    private TextView secondNameText;
    private TextView matchNameText;
    private ProgressBar progressBar;
    private ProgressBar progressBarLeft;
    private TextView overallRatingText;
    private TextView chemRatingText;
    private TextView overallRatingLeftText;
    private TextView chemRatingLeftText;
    private ViewGroup starsContainer;
    private ViewGroup starsContainerLeft;
    private ViewGroup mainContainer;
    private ViewGroup opponentSquad;
    private ViewGroup opponentNameContainer;
    private ViewGroup kit1;
    private ViewGroup kit2;
    private ViewGroup topPlayerTeam1;
    private ViewGroup topPlayerTeam2;

    /**
     * Shirt, outline and number colours for the two top-player markers; the shirt colours are also
     * the radar line colours, so home is blue and away is red in both places.
     */
    int team1ShirtColor = Color.BLUE;
    int team2ShirtColor = Color.RED;

    int team1OutlineColor = Color.WHITE;
    int team2OutlineColor = Color.YELLOW;

    int team1NumberColor = Color.WHITE;
    int team2NumberColor = Color.BLACK;

    private RadarChart radarChart;
    protected Typeface labelTypeface;
    protected Typeface valueTypeface;

    private ViewGroup statsContainer;
    private List<EventRecord> players = new ArrayList<>();

    /**
     * Supplies all match data and receives the startMatch call; it is assigned in newInstance.
     */
    private MatchStartHost host;
    /**
     * Cached from the host in setupViews and read by playIntroAnimation, so setupViews has to run
     * before the intro.
     */
    private TeamPair match;

    /**
     * Builds the fragment with its host wired in; the host is kept in a plain field, not in
     * fragment arguments.
     */
    public static MatchStartFragment newInstance(MatchStartHost host) {
        MatchStartFragment matchStartFragment = new MatchStartFragment();
        matchStartFragment.host = host;
        return matchStartFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup rootLayout) {
        // Inflates with attachToRoot false, so the returned view is not yet added to rootLayout.
        return (ViewGroup)inflater.inflate(R.layout.match_simulation_start_layout, rootLayout, false);
    }


    /**
     * Contract the owning presenter fulfils: match data and kits for display, the hasNewCard and
     * isLineupReady switches that steer the flow, and startMatch as the way out of this screen.
     */
    public interface MatchStartHost {
        String getMatchName();
        TeamPair getMatch();

        CustomKit getOwnKit();
        CustomKit getOpponentKit();

        void startMatch();

        boolean hasNewCard();
        boolean isLineupReady();
    }

    @Override
    public void setupViews() {
        // Adds the match name to the Crashlytics log so a crash report from this screen shows
        // which match was open.
        FirebaseCrashlytics.getInstance().log(host.getMatchName());

        match = host.getMatch();

        nameText = (TextView) rootView.findViewById(R.id.name);
        avatarView = (ImageView) rootView.findViewById(R.id.avatar);
        opponentNameContainer = rootView.findViewById(R.id.opponent_name_container);

        // Each top-player marker is tinted per team: the colour filter recolours the shirt and
        // outline images, and the number text takes the matching number colour.
        topPlayerTeam1 = rootView.findViewById(R.id.top_plater_team1);
        ((ImageView)topPlayerTeam1.findViewById(R.id.shirt_circle)).setColorFilter(team1ShirtColor);
        ((ImageView)topPlayerTeam1.findViewById(R.id.shirt_circle_outline)).setColorFilter(team1OutlineColor);
        ((TextView)topPlayerTeam1.findViewById(R.id.number)).setTextColor(team1NumberColor);

        topPlayerTeam2 = rootView.findViewById(R.id.top_plater_team2);
        ((ImageView)topPlayerTeam2.findViewById(R.id.shirt_circle)).setColorFilter(team2ShirtColor);
        ((ImageView)topPlayerTeam2.findViewById(R.id.shirt_circle_outline)).setColorFilter(team2OutlineColor);
        ((TextView)topPlayerTeam2.findViewById(R.id.number)).setTextColor(team2NumberColor);

        myAvatar = rootView.findViewById(R.id.my_avatar);
        secondAvatar = rootView.findViewById(R.id.second_avatar);

        overallRatingLeftText = rootView.findViewById(R.id.overall_rating_left);
        overallRatingText = rootView.findViewById(R.id.overall_rating);
        chemRatingLeftText = rootView.findViewById(R.id.chem_rating_left);
        chemRatingText = rootView.findViewById(R.id.chem_rating);
        progressBarLeft = rootView.findViewById(R.id.progress_bar_left);
        progressBar = rootView.findViewById(R.id.progress_bar);
        starsContainerLeft = rootView.findViewById(R.id.stars_container_left);
        starsContainer = rootView.findViewById(R.id.stars_container);
        matchNameText = rootView.findViewById(R.id.match_name);
        matchScoreView = rootView.findViewById(R.id.match_score_view);
        secondNameText = rootView.findViewById(R.id.second_name);
        myNameText = rootView.findViewById(R.id.my_name);
        mainContainer = rootView.findViewById(R.id.main);
        opponentSquad = rootView.findViewById(R.id.opponent_squad);
        kit1 = rootView.findViewById(R.id.kit_1);
        kit2 = rootView.findViewById(R.id.kit_2);

        // Kits start invisible; in the code here they fade in only during the reveal that runs at
        // the end of the intro when the lineup is not ready.
        kit1.setAlpha(0f);
        kit2.setAlpha(0f);

        statsContainer = rootView.findViewById(R.id.stats_container);

        // The home team fills the left column; overall2 and chem2 hold its values.
        TeamState left = host.getMatch().home;

        int overall2 = left.team.getTeamRating();
        int chem2 = left.team.getClubChemistryTotal();

        overallRatingLeftText.setText(String.valueOf(overall2));
        chemRatingLeftText.setText(String.valueOf(chem2));
        // The chemistry total goes into the progress bar unscaled, so a total of 75 sets progress
        // 75.
        progressBarLeft.setProgress(chem2);
        // Five star views are resolved by id, and each gets its one-based position along with the
        // overall rating, leaving SquadView.setStarImage to choose its image.
        setStars(starsContainerLeft, overall2, new int[] {
                R.id.star1_left,
                R.id.star2_left,
                R.id.star3_left,
                R.id.star4_left,
                R.id.star5_left});

        // The away team fills the right column with overall1 and chem1.
        TeamState right = host.getMatch().away;
        int overall1 = right.team.getTeamRating();
        int chem1 = right.team.getClubChemistryTotal();

        overallRatingText.setText(String.valueOf(overall1));
        chemRatingText.setText(String.valueOf(chem1));
        progressBar.setProgress(chem1);
        setStars(starsContainer, overall1, new int[] {
                R.id.star1,
                R.id.star2,
                R.id.star3,
                R.id.star4,
                R.id.star5});


        // Int ratings widen to float here; for example, home overall 82 against away 79 turns the
        // left number green and the right one red, and equal values make both white.
        colorComparison(overall2, overall1, overallRatingLeftText, overallRatingText);
        colorComparison(chem2, chem1, chemRatingLeftText, chemRatingText);

        matchNameText.setText(host.getMatchName());
        // The large avatar and name at the top show the away team; the two smaller avatars are
        // bound later in playIntroAnimation.
        bindAvatar(hostActivity, match.away, avatarView);
        nameText.setText(match.away.name);

        secondNameText.setText(match.away.name);
        myNameText.setText(match.home.name);

        // The own kit goes through showKitDefault, while the opponent kit goes through showKit
        // with the away team's rating as its extra argument.
        MyClubFragment.showKitDefault(host.getOwnKit(), kit1, (MainActivity) hostActivity);
        MyClubFragment.showKit(host.getOpponentKit(), kit2, (MainActivity) hostActivity, right.rating);


        // Six weighted attributes per team feed both the text rows and the radar chart; the sixth
        // value, labelled phy, comes from getWeightedChemistryStat.
        float p1P = match.home.team.getWeightedPace();
        float p1S = match.home.team.getWeightedShooting();
        float p1PAS = match.home.team.getWeightedPassing();
        float p1D = match.home.team.getWeightedDribbling();
        float p1DEF = match.home.team.getWeightedDefending();
        float p1PHY = match.home.team.getWeightedChemistryStat();

        float p2P = match.away.team.getWeightedPace();
        float p2S = match.away.team.getWeightedShooting();
        float p2PAS = match.away.team.getWeightedPassing();
        float p2D = match.away.team.getWeightedDribbling();
        float p2DEF = match.away.team.getWeightedDefending();
        float p2PHY = match.away.team.getWeightedChemistryStat();

        // Forces exactly one fraction digit, so 74 prints as 74.0 and 81.36 as 81.4; grouping and
        // the decimal separator follow the default locale.
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(1);
        decimalFormat.setMinimumFractionDigits(1);

        {
            // Each block fills one attribute row from the same row layout: the label in the
            // middle, the home value on the left, the away value on the right, then the comparison
            // colouring.
            ViewGroup attribute = rootView.findViewById(R.id.attribute1);
            ((TextView) attribute.findViewById(R.id.middle_text)).setText(hostActivity.getString(R.string.pac));
            TextView leftText = ((TextView) attribute.findViewById(R.id.left_text));
            leftText.setText(decimalFormat.format(p1P));
            TextView rightText = ((TextView) attribute.findViewById(R.id.right_text));
            rightText.setText(decimalFormat.format(p2P));

            colorComparison(p1P, p2P, leftText, rightText);
        }
        {
            ViewGroup attribute = rootView.findViewById(R.id.attribute2);
            ((TextView) attribute.findViewById(R.id.middle_text)).setText(hostActivity.getString(R.string.sho));
            TextView leftText = ((TextView) attribute.findViewById(R.id.left_text));
            leftText.setText(decimalFormat.format(p1S));
            TextView rightText = ((TextView) attribute.findViewById(R.id.right_text));
            rightText.setText(decimalFormat.format(p2S));

            colorComparison(p1S, p2S, leftText, rightText);
        }
        {
            ViewGroup attribute = rootView.findViewById(R.id.attribute3);
            ((TextView) attribute.findViewById(R.id.middle_text)).setText(hostActivity.getString(R.string.pas));
            TextView leftText = ((TextView) attribute.findViewById(R.id.left_text));
            leftText.setText(decimalFormat.format(p1PAS));
            TextView rightText = ((TextView) attribute.findViewById(R.id.right_text));
            rightText.setText(decimalFormat.format(p2PAS));

            colorComparison(p1PAS, p2PAS, leftText, rightText);
        }
        {
            ViewGroup attribute = rootView.findViewById(R.id.attribute4);
            ((TextView) attribute.findViewById(R.id.middle_text)).setText(hostActivity.getString(R.string.dri));
            TextView leftText = ((TextView) attribute.findViewById(R.id.left_text));
            leftText.setText(decimalFormat.format(p1D));
            TextView rightText = ((TextView) attribute.findViewById(R.id.right_text));
            rightText.setText(decimalFormat.format(p2D));

            colorComparison(p1D, p2D, leftText, rightText);
        }
        {
            ViewGroup attribute = rootView.findViewById(R.id.attribute5);
            ((TextView) attribute.findViewById(R.id.middle_text)).setText(hostActivity.getString(R.string.def));
            TextView leftText = ((TextView) attribute.findViewById(R.id.left_text));
            leftText.setText(decimalFormat.format(p1DEF));
            TextView rightText = ((TextView) attribute.findViewById(R.id.right_text));
            rightText.setText(decimalFormat.format(p2DEF));

            colorComparison(p1DEF, p2DEF, leftText, rightText);
        }
        {
            ViewGroup attribute = rootView.findViewById(R.id.attribute6);
            ((TextView) attribute.findViewById(R.id.middle_text)).setText(hostActivity.getString(R.string.phy));
            TextView leftText = ((TextView) attribute.findViewById(R.id.left_text));
            leftText.setText(decimalFormat.format(p1PHY));
            TextView rightText = ((TextView) attribute.findViewById(R.id.right_text));
            rightText.setText(decimalFormat.format(p2PHY));

            colorComparison(p1PHY, p2PHY, leftText, rightText);
        }

        // The same twelve values are passed on unchanged to build the radar chart.
        setupRadarChart(p1P, p1S, p1PAS, p1D, p1DEF, p1PHY,
                p2P, p2S, p2PAS, p2D, p2DEF, p2PHY);

        // When hasNewCard is true, only a toast appears and no intro is scheduled, so setupViews
        // sets up nothing that leads to host.startMatch.
        if(host.hasNewCard()) {
            Toaster.fromResource(hostActivity, R.string.new_card_please_update_the_app, 1).show();
        } else {
            // The intro is handed to onRootLayout instead of being started inline; its callback
            // onReadyForIntro then runs playIntroAnimation.
            onRootLayout(this::onReadyForIntro);
        }
    }

    private void setupRadarChart(
                                 float p1P,
                                 float p1S,
                                 float p1PAS,
                                 float p1D,
                                 float p1DEF,
                                 float p1PHY,
                                 float p2P,
                                 float p2S,
                                 float p2PAS,
                                 float p2D,
                                 float p2DEF,
                                 float p2PHY) {
        // Typefaces must be loaded before populateRadarData, because it reads valueTypeface for
        // the data values; moving this below that call would pass a null field there.
        labelTypeface = ResourcesCompat.getFont(hostActivity, R.font.din_bold);
        valueTypeface = ResourcesCompat.getFont(hostActivity, R.font.din_bold);

        radarChart = rootView.findViewById(R.id.chart1);
        radarChart.getLegend().setEnabled(false);
        radarChart.getDescription().setEnabled(false);

        // Web Settings (main polygon lines)
        radarChart.setWebLineWidth(1f);
        radarChart.setWebColor(Color.LTGRAY);

        // Inner web lines
        radarChart.setWebLineWidthInner(1f);
        radarChart.setWebColorInner(Color.LTGRAY);
        // Web alpha is on a 0 to 255 scale, so 100 draws the grid lines at roughly 40% opacity.
        radarChart.setWebAlpha(100);

        // Disable interaction
        radarChart.setTouchEnabled(false);

        // Rotate the chart
        radarChart.setRotationAngle(60);

        populateRadarData(p1P,
                p1S,
                p1PAS,
                p1D,
                p1DEF,
                p1PHY,
                p2P,
                p2S,
                p2PAS,
                p2D,
                p2DEF,
                p2PHY);

        // Both axes animate over 1400 ms with quadratic ease-in-out, so the two polygons animate
        // in as the screen opens.
        radarChart.animateXY(1400, 1400, Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);

        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTypeface(valueTypeface);
        xAxis.setTextSize(30f);
        xAxis.setYOffset(5f);
        xAxis.setXOffset(5f);

        // Custom x-axis labels: upper-case attribute abbreviations
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            // Label order must match the entry order in populateRadarData (Phy, Pas, Sho, Pac,
            // Dri, Def), because the chart asks for the label of entry index i.
            private final String[] labels = {
                    hostActivity.getString(R.string.phy).toUpperCase(),
                    hostActivity.getString(R.string.pas).toUpperCase(),
                    hostActivity.getString(R.string.sho).toUpperCase(),
                    hostActivity.getString(R.string.pac).toUpperCase(),
                    hostActivity.getString(R.string.dri).toUpperCase(),
                    hostActivity.getString(R.string.def).toUpperCase()
            };

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo keeps any index inside the array; index 3 gives PAC, and a wrapped
                // index 7 gives PAS.
                return labels[((int) value) % labels.length];
            }
        });

        // Customize text color of axis labels
        xAxis.setTextColor(Color.WHITE);

        YAxis yAxis = radarChart.getYAxis();
        yAxis.setTypeface(valueTypeface);
        yAxis.setLabelCount(6, false);
        yAxis.setTextSize(9f);
        // A fixed 30 to 90 scale gives both polygons one shared range instead of fitting it to the
        // data; a value of 60 sits halfway out along its spoke.
        yAxis.setAxisMinimum(30f);
        yAxis.setAxisMaximum(90f);
        yAxis.setDrawLabels(false);

        Legend l = radarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTypeface(valueTypeface);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setTextColor(Color.WHITE);
    }

    /**
     * Callback for onRootLayout; all it does is start the intro.
     */
    private void onReadyForIntro() {
        playIntroAnimation();
    }

    /**
     * Passed to the opponent SquadView as its click handler; the empty body means that callback
     * has no effect on this screen.
     */
    private static void ignoreStarClick(int overall) {
    }

    private void populateRadarData(float p1P,
                                   float p1S,
                                   float p1PAS,
                                   float p1D,
                                   float p1DEF,
                                   float p1PHY,
                                   float p2P,
                                   float p2S,
                                   float p2PAS,
                                   float p2D,
                                   float p2DEF,
                                   float p2PHY) {
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        ArrayList<RadarEntry> entries2 = new ArrayList<>();

        // Team A (blue): Order on chart: Phy, Pas, Sho, Pac, Dri, Def
        entries1.add(new RadarEntry(p1PHY)); // Phy
        entries1.add(new RadarEntry(p1PAS)); // Pas
        entries1.add(new RadarEntry(p1S)); // Sho
        entries1.add(new RadarEntry(p1P)); // Pac
        entries1.add(new RadarEntry(p1D)); // Dri
        entries1.add(new RadarEntry(p1DEF)); // Def

        // Team B (red): Same order
        entries2.add(new RadarEntry(p2PHY)); // Phy
        entries2.add(new RadarEntry(p2PAS)); // Pas
        entries2.add(new RadarEntry(p2S)); // Sho
        entries2.add(new RadarEntry(p2P)); // Pac
        entries2.add(new RadarEntry(p2D)); // Dri
        entries2.add(new RadarEntry(p2DEF)); // Def

        // The home set uses the team-1 shirt colour and the away set the team-2 colour; fill is
        // off and fill alpha is 0, so only the outlines are drawn.
        RadarDataSet set1 = new RadarDataSet(entries1, "My team");
        set1.setColor(team1ShirtColor);
        set1.setFillColor(Color.rgb(51, 153, 255));
        set1.setDrawFilled(false);
        set1.setFillAlpha(0);
        set1.setLineWidth(3f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);

        RadarDataSet set2 = new RadarDataSet(entries2, "Opponent");
        set2.setColor(team2ShirtColor);
        set2.setFillColor(Color.rgb(121, 162, 175));
        set2.setDrawFilled(false);
        set2.setFillAlpha(0);
        set2.setLineWidth(3f);
        set2.setDrawHighlightCircleEnabled(true);
        set2.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);
        sets.add(set2);

        RadarData data = new RadarData(sets);

        data.setValueTypeface(valueTypeface);
        data.setValueTextSize(8f);
        // Values are not drawn on the chart itself; the same numbers already appear in the
        // attribute rows.
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);

        radarChart.setData(data);
        radarChart.invalidate();
    }

    /**
     * Marks the larger value green and the smaller one red, and a tie, including both zero, leaves
     * both white; for example, 71.5 against 68.0 makes the left green and the right red.
     */
    private void colorComparison(float leftValue, float rightValue, TextView leftView, TextView rightView) {
        if (leftValue > rightValue) {
            leftView.setTextColor(ContextCompat.getColor(hostActivity, R.color.std_green));
            rightView.setTextColor(ContextCompat.getColor(hostActivity, R.color.red));
        } else if (leftValue < rightValue) {
            leftView.setTextColor(ContextCompat.getColor(hostActivity, R.color.red));
            rightView.setTextColor(ContextCompat.getColor(hostActivity, R.color.std_green));
        } else {
            leftView.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
            rightView.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
        }    }

    /**
     * Loops over every supplied id, so the array length sets how many stars are updated.
     */
    private void setStars(ViewGroup starsContainer, int overall, int[] startsResources) {
        for(int i = 0, len = startsResources.length; i < len; i++) {
            ImageView starView = starsContainer.findViewById(startsResources[i]);
            SquadView.setStarImage(starView, i + 1, overall);
        }
    }

    /**
     * The sign of the team's rating picks the image source: a negative rating is a flag index, so
     * -12 loads flag 12 shrunk to 80% on both axes, while zero or above loads the herb drawable
     * for that number.
     */
    public static void bindAvatar(Activity activity, TeamState team, ImageView avatarView) {
        ResourceHelper resourceHelper = new ResourceHelper(activity);
        int rating = team.rating;
        if(rating < 0) {
            avatarView.setImageDrawable(resourceHelper.getFlagDrawable(-rating));
            avatarView.setScaleX(0.8f);
            avatarView.setScaleY(0.8f);
        } else {
            avatarView.setImageDrawable(resourceHelper.getHerbDrawable(rating));
        }
    }

    /**
     * Both small avatars are bound here rather than in setupViews, so they are filled when the
     * intro starts.
     */
    public void playIntroAnimation() {
        bindAvatar(hostActivity, match.home, myAvatar);
        bindAvatar(hostActivity, match.away, secondAvatar);

        TeamState teamState = match.away;
        // Builds a SquadView for the away team inside mainContainer and starts its own intro; the
        // opponent container is made transparent first so the fade below starts from fully hidden.
        SquadView squadView = new SquadView(hostActivity, mainContainer, teamState.team.getSquadName(), SquadShieldType.MY_SQUAD, false, teamState.team,
                MatchStartFragment::ignoreStarClick, null, null, null);

        opponentSquad.setAlpha(0f);
        squadView.playIntroAnimation();

        // First phase fades the opponent name and squad together from 0 to 1 over 1500 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(opponentNameContainer, "alpha", 0f, 1f);

        Animator squadAnimator = ObjectAnimator.ofFloat(opponentSquad, "alpha", 0f, 1f);
        animatorSet.setDuration(1500);
        animatorSet.playTogether(objectAnimator, squadAnimator);

        // Second phase waits 1500 ms after the first ends, then fades both back to 0; animatorSet3
        // chains the two phases, so the squad stays fully visible for about 1.5 s before it fades.
        AnimatorSet animatorSet2 = new AnimatorSet();

        objectAnimator = ObjectAnimator.ofFloat(opponentNameContainer, "alpha", 1f, 0f);
        Animator squadAnimator2 = ObjectAnimator.ofFloat(opponentSquad, "alpha", 1f, 0f);
        animatorSet2.setStartDelay(1500);
        squadAnimator.setDuration(1500);
        animatorSet2.playTogether(objectAnimator, squadAnimator2);

        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.playSequentially(animatorSet, animatorSet2);
        animatorSet3.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // With a ready lineup, the match starts straight after the opponent fade and the
                // kit reveal is skipped; canShowDialog gates startMatch in both branches.
                if(host.isLineupReady()) {
                    if(canShowDialog()) {
                        host.startMatch();
                    }
                } else {
                    // Reveal timeline: the score view fades in over 0 to 1000 ms, while the kits
                    // start at 500 ms and finish at 1500 ms; matchOut then waits 1000 ms and fades
                    // all three out together over 1000 ms.
                    Animator animatorGoIn = AnimationHelper.createFadeInAnimator(matchScoreView, 1000);

                    AnimatorSet matchIn = new AnimatorSet();
                    Animator animatorGo1In1 = AnimationHelper.createFadeInAnimator(kit1, 1000);
                    Animator animatorGo3In = AnimationHelper.createFadeInAnimator(kit2, 1000);
                    AnimatorSet matchWaitIn = new AnimatorSet();
                    matchWaitIn.setStartDelay(500);
                    matchWaitIn.playTogether(animatorGo1In1, animatorGo3In);

                    matchIn.playTogether(animatorGoIn, matchWaitIn);

                    Animator animatorGo1Out = AnimationHelper.createFadeOutAnimator(kit1, 1000);
                    Animator animatorGo3Out = AnimationHelper.createFadeOutAnimator(kit2, 1000);

                    Animator animatorGoOut = AnimationHelper.createFadeOutAnimator(matchScoreView, 1000);

                    AnimatorSet matchOut = new AnimatorSet();
                    matchOut.setStartDelay(1000);
                    matchOut.playTogether(animatorGo1Out, animatorGo3Out, animatorGoOut);

                    AnimatorSet matchAnimatorSet = new AnimatorSet();
                    // startMatch runs only once the whole in-and-out sequence has ended and
                    // canShowDialog allows it.
                    matchAnimatorSet.addListener(new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if(canShowDialog()) {
                                host.startMatch();
                            }
                        }
                    });
                    matchAnimatorSet.playSequentially(matchIn, matchOut);
                    matchAnimatorSet.start();
                }
            }
        });
        animatorSet3.start();
    }


}
