/*
 * Shows the draft-master screen. A connecting layout stays up while the host logs in; after that
 * the screen shows the rating, the recent match form and a list of tier rows with their point
 * targets and prizes. setupViews wires the popover buttons and uses the host's counts to decide
 * whether the main button plays a match, claims a reward or restarts. The login callback then
 * fills the result views through showResult. setupAdapter builds the rows from getDivisionItems
 * and restores the list position the host kept through saveState.
 */
package drareno;

import app.draft.ProgressHandle;

import android.graphics.Color;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.game.AchievementManager;
import app.game.BaseGridFragment;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.game.RewardType;

import app.util.ResourceHelper;

import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonRewardsFragment;
import com.smoqgames.belvelin24.R;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;

import app.reward.CoinReward;
import app.reward.PackReward;

public class DrareNoFragment extends BaseGridFragment {

    private static int[] divisionIcons = new int[] {
            R.drawable.d1,
            R.drawable.d2,
            R.drawable.d3,
            R.drawable.d4,
            R.drawable.d5,
            R.drawable.d6,
            R.drawable.d7,
            R.drawable.d8,
            R.drawable.d9,
            R.drawable.d10,
    };

    /**
     * Takes a 1-based index, so only 1 to 10 are valid; 0 or anything above 10 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getDivisionIcon(int i) {
        return divisionIcons[i-1];
    }

    private TextView ratingText;
    private View connectingLayout;
    private View draftLayout;
    private ViewGroup formContainer;
    private KonfettiView confettiView;
    private TextView drareNoText;
    private View formTextView;

    private DrareNoHost controller;

    private void onLeaderboardClick(View v) {
        controller.showBestRating();
    }

    /**
     * Every piece of data and every action this fragment uses comes through this interface.
     */
    public interface DrareNoHost {
        void saveState(Parcelable state);

        Parcelable getSavedState();

        int getDivisionCount();

        int getDivisionScore();

        ChallengeFactory.PrizeLevel getDivisionData();

        void playMatch();

        int getRatingChange();

        void goBack();

        void showBestRating();

        int getRating();

        void login(DraftManager.ResultCallback resultCallback);

        int getDivisionsWon();

        int getTotalDivisions();

        List<RankEntry> getDivisionItems();

        void claimReward(int position);

        void restart();
    }

    public static DrareNoFragment newInstance(DrareNoHost controller) {
        DrareNoFragment fragment = new DrareNoFragment();
        // The host is stored in a plain field, not in the fragment's arguments.
        fragment.controller = controller;
        return fragment;
    }

    private void showResult(boolean restart) {
        int rating = controller.getRating();
        int ratingChange = controller.getRatingChange();
        // Builds the suffix from the sign of the change: rating 1500 with +12 shows "1500 (+12)",
        // with -8 shows "1500 (-8)", and with 0 shows "1500 " with no bracket.
        String ratingChangeStr = "";
        if (ratingChange > 0) {ratingChangeStr = "(+" + ratingChange + ")";}
        else if (ratingChange < 0) {ratingChangeStr = "(" + ratingChange + ")";}

        int division = controller.getDivisionScore();

        ratingText.setText(rating + " " + ratingChangeStr);

        fillMatchResults(division, formContainer);

        // The restart state, reached when no attempts are left, shows the draft-master banner and
        // celebration in place of the form row.
        if (restart) {
            // Posted to the view's queue so the effect starts on a later UI pass, when
            // launchConfetti can read the view's width.
            confettiView.post(new Runnable() {
                @Override
                public void run() {
                    playEffect(R.raw.applause_win_season);
                    launchConfetti();
                }
            });

            drareNoText.setVisibility(View.VISIBLE);
            formContainer.setVisibility(View.GONE);
            formTextView.setVisibility(View.GONE);

            new AchievementManager((MainActivity)hostActivity).onDrareNo();
        }

        // Swaps the connecting layout for the content; this runs on both paths, with or without
        // the celebration.
        showContent();
    }

    private void showContent() {
        connectingLayout.setVisibility(View.GONE);
        draftLayout.setVisibility(View.VISIBLE);
    }

    // Each digit of the form value encodes one match result: 1 = loss, 2 = draw, 3 = win.
    public static void fillMatchResults(int division, ViewGroup container) {
        int[] matchIds = new int[] {
                R.id.match0, R.id.match1, R.id.match2,
                R.id.match3, R.id.match4
        };

        // Digits are consumed in the order toDigitList returns them, and only the first five reach
        // the five match views; further digits are skipped.
        List<Integer> results = DraftManager.toDigitList(division);

        int i = 0;
        for (int result : results) {
            if (i < 5) {
                TextView tv = (TextView) container.findViewById(matchIds[i]);

                if (result == 1) {
                    tv.setText("L");
                } else if (result == 2) {
                    tv.setText("D");
                    tv.setEnabled(false);
                } else if (result == 3) {
                    tv.setText("W");
                    tv.setSelected(true);
                } else {
                    tv.setText("?");
                    tv.setEnabled(false);
                }
            }
            i++;
        }
    }

    private void launchConfetti() {
        confettiView.build().addColors(Color.parseColor("#eede88"))
                .setDirection(0.0d, 359.0d)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT)
                .addSizes(new Size(8, 5f))
                .setPosition(-50f, confettiView.getWidth() + 50f, -50f, -50f)
                .streamFor(100, 2500L);
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_draft_master_menu, container, false);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        confettiView = (KonfettiView)rootView.findViewById(R.id.viewKonfetti);
        drareNoText = (TextView) rootView.findViewById(R.id.you_are_draft_master);
        formTextView = rootView.findViewById(R.id.form_text_view);
        draftLayout = rootView.findViewById(R.id.draft_master_layout);
        connectingLayout = rootView.findViewById(R.id.connecting_server_layout);
        formContainer = rootView.findViewById(R.id.form_container);
        ratingText = rootView.findViewById(R.id.rating);

        ResourceHelper.startProgressAnimation((ImageView) rootView.findViewById(R.id.progress));

        View additionalFiltersButton = rootView.findViewById(R.id.additional_filters_button);
        ViewGroup additionalFilters = rootView.findViewById(R.id.additional_filters);
        View glassLayout = rootView.findViewById(R.id.glass_additional_filters);
        // The popover holds the menu buttons; it is dismissed once the root has been laid out, at
        // the end of setupViews.
        ProgressHandle filtersPopover = new ProgressHandle(additionalFiltersButton, additionalFilters, glassLayout);

        View backButton = additionalFilters.findViewById(R.id.button0);
        // button0 opens the leaderboard, and button1 is the main action that is configured below.
        backButton.setOnClickListener(v -> onLeaderboardClick(v));
        ((TextView) additionalFilters.findViewById(R.id.text0)).setText(R.string.leaderboard);
        ((ImageView) additionalFilters.findViewById(R.id.image0)).setImageResource(R.drawable.icon_crown);

        View playButton = additionalFilters.findViewById(R.id.button1);
        TextView playButtonText = additionalFilters.findViewById(R.id.text1);
        playButtonText.setText(R.string.play);
        ((ImageView) additionalFilters.findViewById(R.id.image1)).setImageResource(R.drawable.icon_ball);

        // Only the first two popover buttons are used.
        additionalFilters.findViewById(R.id.button2).setVisibility(View.GONE);
        additionalFilters.findViewById(R.id.button3).setVisibility(View.GONE);
        additionalFilters.findViewById(R.id.button4).setVisibility(View.GONE);
        additionalFilters.findViewById(R.id.button5).setVisibility(View.GONE);

        int maxDivision = controller.getTotalDivisions();
        int division = controller.getDivisionCount();

        // Clamps the displayed points to the tier-1 target.
        if (division >= maxDivision) {
            division = maxDivision;
        }

        ((TextView)rootView.findViewById(R.id.points)).setText(String.valueOf(division));

        final int divisionsWon = controller.getDivisionsWon();

        boolean restart = false;

        if (divisionsWon > 0){
            View.OnClickListener listener = null;

            // Below the current tier's target the button plays a match; once the target is reached
            // it claims the tier's rewards instead.
            if (division < controller.getDivisionData().getPoints()) {
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.playMatch();
                    }
                };
            } else {
                playButtonText.setText(R.string.get_your_reward);
                listener = new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The icon resource for divisionsWon is passed as the position, which
                        // needs divisionsWon between 1 and 10.
                        controller.claimReward(getDivisionIcon(divisionsWon));
                    }
                };
            }

            playButton.setOnClickListener(listener);
        } else {
            // Zero attempts left switches the button to restart, and showResult later plays the
            // celebration.
            restart = true;
            playButtonText.setText(R.string.drareno_restart);
            playButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    controller.restart();
                }
            });
        }

        connectingLayout.setVisibility(View.VISIBLE);
        draftLayout.setVisibility(View.GONE);

        // Copied to a final local so the anonymous callback can capture it.
        final boolean restartFinal = restart;
        controller.login(new DraftManager.ResultCallback() {
            @Override
            public void onResult(boolean success) {
                // Returns without touching any view when canShowDialog is false.
                if (!canShowDialog()) return;

                if (!success) {
                    // On a failed login, dismissing the message leaves the screen through goBack.
                    showMessageWithCallback(hostActivity.getString(R.string.drareno_cant_login), controller::goBack);
                } else {
                    showResult(restartFinal);
                }
            }
        });

        onRootLayout(() -> dismissFilters(filtersPopover));
    }

    private static void dismissFilters(ProgressHandle filtersPopover) {
        filtersPopover.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Saves the scroll state before super tears the views down, and only when both the list
        // and its layout manager exist.
        if (recyclerView != null && layoutManager != null)
            controller.saveState(layoutManager.onSaveInstanceState());

        super.onDestroyView();
    }

    @Override
    protected void setupSpacing() {

    }

    @Override
    public void setupAdapter() {
        final List<RankEntry> divisions = controller.getDivisionItems();
        ChampionRanksAdapter rankAdapter = new ChampionRanksAdapter(divisions, hostActivity,
                new ChampionRanksAdapter.RankBinder() {
            @Override
            public void bind(ChampionRanksAdapter.RankViewHolder holder, RankEntry rankEntry, int position) {
                // Neighbouring point targets feed the progress bar: the first row uses 0 as its
                // previous value and the last row uses 0 as its next.
                int prevXPVal = position == 0 ? 0 : divisions.get(position - 1).reward.getPoints();
                int nextXPVal = position == divisions.size() - 1 ? 0 : divisions.get(position + 1).reward.getPoints();
                bindDivisionRow(holder, rankEntry, position, divisions.size(), prevXPVal, nextXPVal);
            }
        });
        adapter = rankAdapter;
        recyclerView.setAdapter(rankAdapter);
        // Restored after the adapter is set, so the saved position applies to the filled list.
        Parcelable savedState = controller.getSavedState();
        if (savedState != null) {
            layoutManager.onRestoreInstanceState(savedState);
        }
    }

    private void bindDivisionRow(final ChampionRanksAdapter.RankViewHolder holder, RankEntry rankEntry, int position, int levelsCount, int prevXPVal, int nextXPVal) {
        // The current progress is the capped division count, compared against each tier's point
        // target.
        int maxXP = controller.getDivisionCount();
        // The tier id selects both the row title and the shield icon, so ids must fall in 1 to 10.
        int level = rankEntry.reward.getId();
        holder.rewardContainer.setSelected(rankEntry.selected);

        if(rankEntry.selected) {
            holder.rewardContainer.setSelected(true);
        }

        holder.nameText.setText(hostActivity.getString(R.string.drareno_division_num, level));

        // Shows the tier's full target, not the remaining points stored in the entry; a target of
        // 0 leaves the label blank.
        int wins = rankEntry.reward.getPoints();

        if (wins > 0) {
            holder.winsNeededText.setText(wins + " POINTS");
        } else {
            holder.winsNeededText.setText("");
        }

        holder.shieldImage.setImageResource(getDivisionIcon(level));

        // Rows are recycled, so each reward container is cleared before new reward views are bound
        // into it.
        holder.rewardContainer1.removeAllViews();
        new CoinReward(rankEntry.reward.getCoins(), RewardType.DRAFT_MASTER).bindView((MainActivity)hostActivity, holder.rewardContainer1, true);

        holder.rewardContainer2.removeAllViews();
        new PackReward(rankEntry.reward.getCardA()).bindView((MainActivity)hostActivity, holder.rewardContainer2, true);

        holder.rewardContainer3.removeAllViews();
        new PackReward(rankEntry.reward.getCardB()).bindView((MainActivity)hostActivity, holder.rewardContainer3, true);

        holder.levelCircleText.setText(String.valueOf(position + 1));

        // A non-null result places the marker icon at that vertical bias inside this row. A null
        // result hides the marker, and the upper bar is then shown only while the previous target
        // is still above the current count.
        Float xpProgress = SeasonRewardsFragment.computeProgress(position == 0, maxXP, prevXPVal, rankEntry.reward.getPoints(), nextXPVal);
        if (xpProgress != null) {
            holder.xpIcon.setVisibility(View.VISIBLE);
            holder.xpBarUpperProgress.setVisibility(View.VISIBLE);
            holder.xpBarUpperPrev.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.xpIcon.getLayoutParams();
            layoutParams.verticalBias = xpProgress;
            holder.xpIcon.setLayoutParams(layoutParams);
        } else {
            holder.xpIcon.setVisibility(View.GONE);
            holder.xpBarUpperProgress.setVisibility(View.GONE);
            if (prevXPVal >= maxXP) {
                holder.xpBarUpperPrev.setVisibility(View.GONE);
            } else {
                holder.xpBarUpperPrev.setVisibility(View.VISIBLE);
            }
        }

        View lowerBar = holder.xpBarLower;
        // The last row has no connecting bar below it.
        if (position + 1 == levelsCount) {
            lowerBar.setVisibility(View.GONE);
        } else {
            lowerBar.setVisibility(View.VISIBLE);
        }
    }
}
