/*
 * Shows a champions run as a header with counts and form, a menu of play and finish buttons, and a
 * recycler ladder of reward tiers. Every figure comes from the ChampionsHost given to newInstance;
 * beyond a random id, the fragment holds no run state of its own. The play buttons call the host's
 * playMatch or openChampionsInfo. The finish button leads through a rank or confirm dialog to the
 * host's finishChampions, which may reset and replace the screen. setupAdapter builds the ladder
 * rows, and bindChampionRow draws each row and its progress marker.
 */
package app.champions2;

import app.draft.ProgressHandle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.game.BaseGridFragment;
import app.game.DebouncedClickListener;
import app.game.DebouncedClickListener2;
import app.game.MainActivity;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonRewardsFragment;
import com.smoqgames.belvelin24.R;

import drareno.DrareNoFragment;

import app.reward.PackReward;

import app.dialog.Dialog2;
import app.dialog.Toaster;

import java.util.List;
import java.util.UUID;

public class ChampionsFragment extends BaseGridFragment {

    /**
     * Host supplying wins/losses, the lock and bot-mode flags, the rank rows and the
     * finish/play callbacks.
     */
    public interface ChampionsHost {
        /**
         * Summed with getWinCount for the five-result finish check and the twenty-result play
         * limit.
         */
        int getMatchCount();
        int getWinCount();
        boolean isLocked();
        boolean isBotMode();
        int getRoundCount();

        int getLostCount();

        int getRemaining();

        String getTimeLeft();

        List<RankItem> getRankRows();

        void openChampionsInfo();

        /**
         * The fragment passes null from the confirm dialog and the open rank dialog otherwise.
         */
        void finishChampions(String fragmentId, Dialog2 progressDialog);

        /**
         * The fragment passes true from button1 and false from button0.
         */
        void playMatch(boolean easy);
    }

    /**
     * Random id per instance, passed along with each finish request.
     */
    private String fragmentId = UUID.randomUUID().toString();

    private ChampionsHost host;

    /**
     * The host is kept in a field rather than in fragment arguments; every view method reads it.
     */
    public static ChampionsFragment newInstance(ChampionsHost host) {
        ChampionsFragment fragment = new ChampionsFragment();
        fragment.host = host;
        return fragment;
    }

    /**
     * Five or more combined results show the reward tier about to be earned. Fewer show a warning
     * that still lets the user finish, e.g. 2 and 1 give 3, so the warning appears.
     */
    private void onPlayRequested() {
        int matchCount = host.getMatchCount();
        int winCount = host.getWinCount();
        boolean botMode = host.isBotMode();
        boolean finish = matchCount + winCount >= 5;

        if (finish) {
            showRankDialog(matchCount, winCount, botMode);
        } else {
            // Finish hands no dialog to the host; cancel does nothing.
            showConfirmWithListener(hostActivity.getString(R.string.fut_champions_play_at_least),
                    hostActivity.getString(R.string.finish), hostActivity.getString(R.string.cancel),
                    () -> resolveWithoutReward(), () -> noop(), null);
        }
    }

    private void resolveWithoutReward() {
        resolveFinish(null);
    }

    private static void noop() {
    }

    /**
     * Every finish path goes through here, carrying this fragment's id.
     */
    private void resolveFinish(Dialog2 dialog) {
        host.finishChampions(fragmentId, dialog);
    }

    /**
     * Shows the reward tier for the given counts with its icon and title. Finish shows progress on
     * the button and hands this dialog to the host, which closes it when the finish completes.
     * Cancel just dismisses the dialog.
     */
    public void showRankDialog(final int matchCount, final int winCount, final boolean botMode) {
        showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup root, final Dialog2 dialog) {
                LayoutInflater inflater = LayoutInflater.from(hostActivity);
                View rootView = inflater.inflate(R.layout.dialog_champions_rank,
                        root, false);

                // Preview of the tier for the counts captured when the button was tapped.
                ChallengeFactory.RewardInfo rewardInfo = ChallengeFactory.buildReward(hostActivity, matchCount, winCount, botMode);


                ImageView cover = rootView.findViewById(R.id.cover);
                cover.setImageDrawable(rewardInfo.icon);

                TextView name = rootView.findViewById(R.id.name);
                name.setText(rewardInfo.title);

                ViewGroup okButton = rootView.findViewById(R.id.ok_button);

                TextView okButtonText = rootView.findViewById(R.id.ok_button_text);
                okButtonText.setText(R.string.finish);

                okButton.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        ResourceHelper.showProgress(okButton);
                        resolveFinish(dialog);
                    }
                });
                final View cancelButton = rootView.findViewById(R.id.cancel_button);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                return rootView;
            }
        });
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_new_champions_layout,
                container, false);
    }

    @Override
    protected void setupSpacing() {

    }

    @Override
    public void setupViews() {
        super.setupViews();

        // Counts are read once; the click handlers below use these captured values, so they
        // reflect the run as it was when the views were set up.
        int matchCount = host.getMatchCount();
        int winCount = host.getWinCount();

        final View additionalFiltersButton = rootView.findViewById(R.id.additional_filters_button);
        final ViewGroup additionalFilters = rootView.findViewById(R.id.additional_filters);
        final View glassAdditionalFilters = rootView.findViewById(R.id.glass_additional_filters);
        // Controls the menu button, panel and glass overlay; it is hidden after the first layout
        // and dismissed after a finish tap.
        final ProgressHandle handle = new ProgressHandle(
                additionalFiltersButton, additionalFilters, glassAdditionalFilters);

        // A locked run hides the play and finish buttons, so button2 and button3 listeners only
        // fire when unlocked.
        if (host.isLocked()) {
            additionalFilters.findViewById(R.id.button2).setVisibility(View.GONE);
            additionalFilters.findViewById(R.id.button3).setVisibility(View.GONE);
        }

        // Only four menu entries are used, so the last two are hidden in every state.
        additionalFilters.findViewById(R.id.button4).setVisibility(View.GONE);
        additionalFilters.findViewById(R.id.button5).setVisibility(View.GONE);
        additionalFilters.findViewById(R.id.button5).setVisibility(View.GONE);

        ((TextView) additionalFilters.findViewById(R.id.text0)).setText(R.string.top_100_yesterday);
        ((TextView) additionalFilters.findViewById(R.id.text1)).setText(R.string.top_100_today);
        ((TextView) additionalFilters.findViewById(R.id.text2)).setText(R.string.play);
        ((TextView) additionalFilters.findViewById(R.id.text3)).setText(R.string.finish);

        ((ImageView) additionalFilters.findViewById(R.id.image0))
                .setImageResource(R.drawable.icon_top100);
        ((ImageView) additionalFilters.findViewById(R.id.image1))
                .setImageResource(R.drawable.icon_top100);
        ((ImageView) additionalFilters.findViewById(R.id.image2))
                .setImageResource(R.drawable.menu_icon_2);
        ((ImageView) additionalFilters.findViewById(R.id.image3)).setImageResource(R.drawable.icon_finish);


        final TextView upperName = rootView.findViewById(R.id.upper_name);
        // The bot suffix appears only when the run has at least one result and is in bot mode.
        String text = matchCount + winCount > 0 && host.isBotMode() ?
                hostActivity.getString(R.string.fut_champions) + " (" + hostActivity.getString(R.string.bot) + ") "
                : hostActivity.getString(R.string.fut_champions);
        upperName.setText(text);


        final View button2 = additionalFilters.findViewById(R.id.button2);
        final View button3 = additionalFilters.findViewById(R.id.button3);
        final View button1 = additionalFilters.findViewById(R.id.button1);
        final View button0 = additionalFilters.findViewById(R.id.button0);
        final TextView matchesLeft = rootView.findViewById(R.id.matches_left);
        final TextView total = rootView.findViewById(R.id.total);
        final View lockedText = rootView.findViewById(R.id.champions_locked_text);

        int roundCount = host.getRoundCount();
        final ViewGroup formContainer = rootView.findViewById(R.id.form_container);
        // A locked run swaps the form strip for the locked message.
        if (host.isLocked()) {
            rootView.findViewById(R.id.form_text_view).setVisibility(View.GONE);
            formContainer.setVisibility(View.GONE);
            lockedText.setVisibility(View.VISIBLE);
        } else {
            lockedText.setVisibility(View.GONE);
        }

        ((TextView) rootView.findViewById(R.id.time_left)).setText(host.getTimeLeft());

        // The form strip is filled from the round count even when it is hidden.
        DrareNoFragment.fillMatchResults(roundCount, formContainer);

        // Shows the same combined key that the host uses to pick the selected ladder row.
        matchesLeft.setText(String.valueOf(ChallengeFactory.combineKey(matchCount, winCount)));
        // E.g. counts 3 and 1, lost 7 and remaining 2 read as 3-1 (7:2).
        total.setText(matchCount + "-" + winCount + " (" + host.getLostCount() + ":" + host.getRemaining() + ")");


        // button1 and button0 both start a match; the host checks sign-in only for the one that is
        // not easy.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.playMatch(true);
            }
        });
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.playMatch(false);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play opens only while the combined count is below 20; otherwise a toast is
                // shown.
                if (matchCount + winCount < 20) {
                    host.openChampionsInfo();
                } else {
                    Toaster.fromResource(hostActivity, R.string.you_have_played,
                            0).show();
                }
            }
        });
        // Hides the menu progress once the root has been laid out.
        onRootLayout(() -> hideProgress(handle));
        button3.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View view) {
                // The menu is dismissed after the finish flow starts, whichever dialog that flow
                // opened.
                onPlayRequested();
                handle.dismiss();
            }
        });
    }

    @Override
    public void setupAdapter() {
        // Rows are fetched once; the binder closure reads neighbouring thresholds from this same
        // list.
        final List<RankItem> ranks = host.getRankRows();
        adapter = new RanksAdapter(ranks, hostActivity,
                (holder, rankItem, position) -> {
                    // Edge rows use 0 for the missing neighbour. E.g. thresholds 0, 3 and 6 give
                    // row 1 a previous of 0 and a next of 6, and give row 2 a previous of 3 and a
                    // next of 0.
                    int prevThreshold = position == 0 ? 0 : ranks.get(position - 1).rank.threshold;
                    int nextThreshold = position == ranks.size() - 1 ? 0 : ranks.get(position + 1).rank.threshold;
                    bindChampionRow(holder, rankItem, position, ranks.size(), prevThreshold, nextThreshold);
                });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Draws one ladder row: tier name and threshold, three pack rewards, a level number and a
     * vertical progress marker placed by the run's combined count. Every view toggled here is set
     * on each path because holders are reused across rows.
     */
    private void bindChampionRow(RanksAdapter.RankViewHolder holder, RankItem item, int index,
                                 int size, int prevThreshold, int nextThreshold) {
        int winCount = host.getMatchCount();
        // Combined the same way as in the host's getRankRows, so the selected row and the marker
        // agree.
        int totalCount = ChallengeFactory.combineKey(winCount, host.getWinCount());

        holder.rewardContainer.setSelected(item.selected);


        holder.nameText.setText(item.rank.title);
        int threshold = item.rank.threshold;
        // A zero threshold shows no points text.
        if (threshold > 0) {
            holder.winsNeededText.setText(threshold + " " + hostActivity.getString(R.string.match_points));
        } else {
            holder.winsNeededText.setText("");
        }

        holder.shieldImage.setImageDrawable(item.rank.icon);
        // Each container is emptied first so a reused holder does not keep the previous row's
        // packs.
        holder.rewardContainer1.removeAllViews();
        (new PackReward(item.rank.cardNameA)).bindView((MainActivity) hostActivity,
                holder.rewardContainer1, true);
        holder.rewardContainer2.removeAllViews();
        (new PackReward(item.rank.cardNameB)).bindView((MainActivity) hostActivity,
                holder.rewardContainer2, true);
        holder.rewardContainer3.removeAllViews();
        (new PackReward(item.rank.cardNameC)).bindView((MainActivity) hostActivity,
                holder.rewardContainer3, true);


        // Level numbers are 1-based.
        holder.levelCircleText.setText(String.valueOf(index + 1));

        Float progress = SeasonRewardsFragment.computeProgress(index == 0, totalCount,
                prevThreshold, threshold, nextThreshold);

        // With no results at all, the marker sits halfway on the first row and is hidden on every
        // other row, overriding computeProgress.
        if (totalCount == 0) {
            if (index == 0) {
                progress = 0.5f;
            } else {
                progress = null;
            }
        }

        // Reset before the branches because only the first row with a marker shows it.
        holder.xpBarUpperProgressHalf.setVisibility(View.GONE);
        if (progress != null) {
            holder.xpIcon.setVisibility(View.VISIBLE);
            // The first row has no row above, so it uses the half-length upper bar.
            if (index == 0) {
                holder.xpBarUpperProgressHalf.setVisibility(View.VISIBLE);
                holder.xpBarUpperProgress.setVisibility(View.GONE);
            } else {
                holder.xpBarUpperProgress.setVisibility(View.VISIBLE);
            }

            holder.xpBarUpperPrev.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams xpIconParams =
                    (ConstraintLayout.LayoutParams) holder.xpIcon.getLayoutParams();
            // Progress is written to the vertical bias to position the xp icon along the bar.
            xpIconParams.verticalBias = progress;
            holder.xpIcon.setLayoutParams(xpIconParams);

        } else {
            holder.xpIcon.setVisibility(View.GONE);
            holder.xpBarUpperProgress.setVisibility(View.GONE);

            // The upper bar stays drawn when the previous threshold is below the count, e.g. count
            // 5 with previous threshold 3.
            if (prevThreshold >= totalCount) {
                holder.xpBarUpperPrev.setVisibility(View.GONE);
            } else {
                holder.xpBarUpperPrev.setVisibility(View.VISIBLE);
            }
        }

        // The last row has no lower connector, and the first row has no upper one.
        if (index + 1 == size) {
            holder.xpBarLower.setVisibility(View.GONE);
        } else {
            holder.xpBarLower.setVisibility(View.VISIBLE);
        }

        if (index == 0) {
            holder.xpBarUpper.setVisibility(View.GONE);
        } else {
            holder.xpBarUpper.setVisibility(View.VISIBLE);
        }
    }

    private static void hideProgress(ProgressHandle progressHandle) {
        progressHandle.hide();
    }
}
