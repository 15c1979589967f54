package com.solvenix.smoqgames24.proPlayer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.anim.ScaleHelper;
import app.bonus.PartInventory;
import app.bonus.ProPlayerData;
import app.dialog.Dialog2;
import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.navigation.AnimationEndListener;
import app.navigation.TouchFeedback;
import app.pick.PickFragment;
import app.util.AnimationHelper;
import app.util.ResourceHelper;
import com.solvenix.smoqgames24.clans.ClanUpgradesFragment;
import com.solvenix.smoqgames24.clans.ProPlayerClanHolder;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProPlayerTasksFragment  extends BaseFragment {

    private TasksHost host;
    private ViewGroup topBar;
    private ProPlayerData profile;
    private ProPlayerCard inventory;


    private boolean claiming = false;
    private TaskEntryDao tasksModel;

    private TextView upperNameText;
    private ViewGroup tasksContainer;
    private ViewGroup tasksFinishedContainer;
    private ViewGroup mainTaskContainer;

    private ViewGroup adButton;
    private TextView tasksFinishedText;
    private View progressLayout;
    Button skipButton;
    private int clanBonus3;
    private int clanBonus2;

    public interface TasksHost {
        ProPlayerData getProfile();
        ProPlayerCard getInventory();
        void persist();
        void handleInventoryConflict(ViewGroup rootView, ProPlayerCloudFunDao.ProPlayerResult result);
        long getPoints();
        void loadTasks(ProPlayerTasksPresenter.RefreshCallback callback);
        List<TaskEntry> getTasks();

        void claimReward(boolean useIds, String guid, int points, int xp, Integer pTypeIndex, Integer partIndex, ProPlayerTasksPresenter.ClaimCallback callback);
    }

    int [] taskIds = new int[]{R.id.task1, R.id.task2, R.id.task3, R.id.task4};

    @Override
    protected void setupViews() {
        progressLayout = rootView.findViewById(R.id.progress_layout);
        ResourceHelper.startProgressAnimation((ImageView) progressLayout.findViewById(R.id.progress));

        ProPlayerCloudFunDao.ProPlayerClanResult clanResult = ProPlayerClanHolder.instance.getResult();
        TextView clanBonusText = rootView.findViewById(R.id.clan_bonus_text);
        String text;
        if (clanResult != null) {
            List<ClanUpgradesFragment.UpgradeInfo> infos = ClanUpgradesFragment.buildUpgrades();
            // Each bonus is looked up by the clan's upgrade level, so the level must be a valid
            // index into the values array. Upgrade 3 is list index 2 and upgrade 2 is index 1.
            clanBonus3 = infos.get(2).bonus1.values[clanResult.clanUpg3Lvl];
            clanBonus2 = infos.get(1).bonus1.values[clanResult.clanUpg2Lvl];
            text = hostActivity.getString(R.string.task_clan_bonusses, clanBonus2, clanBonus3);
        } else {
            text = hostActivity.getString(R.string.task_clan_bonusses, 0, 0);
        }
        clanBonusText.setText(text);

        this.profile = host.getProfile();
        this.inventory = host.getInventory();

        tasksModel = new TaskEntryDao(hostActivity);

        upperNameText = (TextView) rootView.findViewById(R.id.upper_name);
        tasksContainer = rootView.findViewById(R.id.tasksContainer);
        tasksFinishedContainer = rootView.findViewById(R.id.tasks_finished_container);
        mainTaskContainer = rootView.findViewById(R.id.main_task);
        tasksFinishedText = (TextView) rootView.findViewById(R.id.tasks_finished_text);
        skipButton = rootView.findViewById(R.id.skip);
        adButton = rootView.findViewById(R.id.ad_button);
        tasksContainer.setVisibility(View.GONE);
        adButton.setVisibility(View.GONE);
        tasksFinishedContainer.setVisibility(View.GONE);

        topBar = rootView.findViewById(R.id.hint_top_bar);
        ImageView iconView = (ImageView) topBar.findViewById(R.id.suchCoinsIco);
        iconView.setImageResource(R.drawable.po_points);


        TextView suchCoinsCount = (TextView) topBar.findViewById(R.id.suchCoinsCount);
        suchCoinsCount.setText(String.valueOf(host.getPoints()));

        // Tasks are loaded only after the first layout pass. The slide animations use
        // rootView.getWidth(), which is 0 before layout.
        addLayoutListener(rootView, new BaseFragment.LayoutCallback() {
            @Override
            public void onGlobalLayout() {
                host.loadTasks(new ProPlayerTasksPresenter.RefreshCallback() {
                    @Override
                    public void onStatus(ProPlayerTasksPresenter.TasksStatus tasksStatus, int finishedTasksCount) {
                        showTasksStatus(tasksStatus, finishedTasksCount);
                    }
                });
            }
        });
    }

    private void showTasksStatus(ProPlayerTasksPresenter.TasksStatus tasksStatus, int finishedTasksCount) {
        if (tasksStatus == ProPlayerTasksPresenter.TasksStatus.NO_NETWORK) {
            rootView.findViewById(R.id.progress).setVisibility(View.GONE);
            TextView progressText = (TextView) rootView.findViewById(R.id.progress_text);
            progressText.setText(hostActivity.getString(R.string.network_error));
        } else {
            updateTitle(finishedTasksCount);
            progressLayout.setVisibility(View.GONE);
            tasksContainer.setVisibility(View.VISIBLE);

            int tasksInDatabase = tasksModel.loadEntries().size();

            List<TaskEntry> tasks;
            // Only 0, 1 or 4 saved entries are states this screen can show: none, the one chosen
            // task, or the full set of four. Any other count is discarded so it is rebuilt from
            // the host.
            if (tasksInDatabase != 0 && tasksInDatabase != 1 && tasksInDatabase != 4) {
                tasksModel.clearEntries();
                tasksInDatabase = 0;
            }
            // Once three tasks are finished, a fresh list is not pulled from the host here; the
            // fourth set is only revealed through the reward ad below. If it were, the ad gate
            // would be skipped.
            if (tasksInDatabase == 0 && finishedTasksCount < 3) {
                tasks = host.getTasks();
                tasksInDatabase = tasks.size();
            } else {
                tasks = tasksModel.loadEntries();
            }

            List<ProPlayerTask> sbcConfigs = new ArrayList<>();
            for (int i = 0; i < tasks.size(); i++) {
                TaskEntry taskEntry = tasks.get(i);
                ProPlayerTask config = ProPlayerTasks.instance.getTask(taskEntry.objCode);
                sbcConfigs.add(config);
            }


            if (finishedTasksCount == 4) {
                tasksFinishedContainer.setVisibility(View.VISIBLE);
                tasksContainer.setVisibility(View.GONE);
                slideInFromRight(tasksFinishedContainer);
                tasksFinishedText.setText(hostActivity.getString(R.string.tasks_finished_4));
                adButton.setVisibility(View.GONE);
            } else if (tasksInDatabase == 1) {
                hideTaskViews();
                mainTaskContainer.setVisibility(View.VISIBLE);
                bindTaskView(sbcConfigs.get(0), mainTaskContainer, tasks.get(0), 0, false);
                if (tasks.get(0).total <= tasks.get(0).count) {
                    skipButton.setVisibility(View.GONE);
                } else {
                    skipButton.setVisibility(View.VISIBLE);
                }
                bindSkipButton(tasks.get(0), mainTaskContainer);
                tasksFinishedContainer.setVisibility(View.GONE);
                mainTaskContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        claimTask(tasks.get(0), 0, false, mainTaskContainer);
                    }
                });
            } else if (tasksInDatabase == 4) {
                bindTasks(tasks, sbcConfigs);
                slideInFromRight(tasksContainer);
                mainTaskContainer.setVisibility(View.INVISIBLE);
                tasksContainer.setVisibility(View.VISIBLE);
                tasksFinishedContainer.setVisibility(View.GONE);
            } else if (tasksInDatabase == 0) {
                if (finishedTasksCount == 3) {
                    tasksFinishedContainer.setVisibility(View.VISIBLE);
                    tasksContainer.setVisibility(View.GONE);
                    slideInFromRight(tasksFinishedContainer);
                    mainTaskContainer.setVisibility(View.INVISIBLE);

                    tasksFinishedText.setText(hostActivity.getString(R.string.tasks_finished_3));

                    adButton.setVisibility(View.VISIBLE);

                    adButton.setOnClickListener(new View.OnClickListener() {

                        private void reveal() {
                            List<TaskEntry> taskList = host.getTasks();
                            List<ProPlayerTask> sbcConfigs = new ArrayList<>();
                            for (int i = 0; i < taskList.size(); i++) {
                                TaskEntry taskEntry = taskList.get(i);
                                ProPlayerTask config = ProPlayerTasks.instance.getTask(taskEntry.objCode);
                                sbcConfigs.add(config);
                            }

                            bindTasks(taskList, sbcConfigs);
                            slideOutLeft(tasksFinishedContainer, null);
                            slideInFromRight(tasksContainer);
                            // Passing 3 here with the revealed tasks not yet saved still yields
                            // "3/3". The title switches to "/4" only after one of them is picked
                            // and saved.
                            updateTitle(3);
                        }

                        @Override
                        public void onClick(View view) {
                            ((MainActivity) hostActivity).showRewardAd(() -> reveal());
                        }
                    });
                } else {
                    // Reaching here means nothing is saved and fewer than three tasks are
                    // finished, yet the host's list was neither 1 nor 4 entries long. The
                    // exception makes that mismatch fail loudly instead of leaving a blank screen.
                    throw new RuntimeException("tasksInDatabase == 0 && finishedTasksCount != 3 ==>" + finishedTasksCount);
                }

            }
        }

    }

    private void bindSkipButton(TaskEntry task, ViewGroup taskContainer) {
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog2.show(ProPlayerTasksFragment.this, new Dialog2.DialogContentFactory() {
                    @Override
                    public View createContent(ViewGroup container, Dialog2 dialog2) {
                        View contentView = layoutInflater.inflate(R.layout.dialog_decision_new, container, false);

                        ((ImageView) contentView.findViewById(R.id.ok_button_icon)).setVisibility(View.GONE);
                        ((TextView) contentView.findViewById(R.id.decision_text)).setText(hostActivity.getString(R.string.skip_task));

                        TouchFeedback.addPressEffect((ViewGroup) contentView.findViewById(R.id.ok_button)).setOnClickListener(new DebouncedClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                claimTask(task, 0, true, taskContainer);
                                skipButton.setVisibility(View.GONE);
                                dialog2.dismiss();
                            }
                        });


                        TouchFeedback.addPressEffect(contentView.findViewById(R.id.cancel_button)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog2.dismiss();
                            }
                        });
                        return contentView;
                    }
                });
            }
        });

    }

    private void updateTitle(int finishedTasksCount) {
        // The goal reads "/3" until the bonus fourth task has been taken, that is, three finished
        // and a task saved. It reads "/4" from then on or once four are finished. For example, 3
        // finished with one saved entry shows "3/4".
        if ((finishedTasksCount != 3 || tasksModel.loadEntries().size() <= 0) && finishedTasksCount < 4) {
            this.upperNameText.setText(hostActivity.getString(R.string.daily_tasks) + " " + finishedTasksCount + "/" + 3);
        } else {
            this.upperNameText.setText(hostActivity.getString(R.string.daily_tasks) + " " + finishedTasksCount + "/" + 4);
        }
    }

    // Moves the chosen task into the main slot and fades out the others.
    private void onTaskClicked(final int i, ProPlayerTask config, final TaskEntry task) {
        // All task click handlers are removed first so a second tap cannot start another move
        // while the animation runs. The chosen card gets a claim handler again only when the
        // fade-out set ends.
        for (int y = 0; y < taskIds.length; y++) {
            rootView.findViewById(taskIds[y]).setOnClickListener(null);
        }

        final ViewGroup taskContainer = (ViewGroup) rootView.findViewById(taskIds[i]);
        AnimationHelper.createMoveToAnimator(1000,
                taskContainer, 1000, rootView.findViewById(R.id.main_task)).start();

        List<Animator> objects = new ArrayList<>();
        for (int y = 0; y < taskIds.length; y++) {
            if (y != i) {
                Animator animator = PickFragment.createFadeOutAnimator(rootView.findViewById(taskIds[y]));
                objects.add(animator);
            }

        }
        Animator animator = AnimationHelper.createFadeOutAnimator(rootView.findViewById(R.id.choose_task_text_container), 1000);
        animator.setStartDelay(1000);
        animator.start();

        skipButton.setAlpha(0);
        skipButton.setVisibility(View.VISIBLE);
        Animator fadeIn = AnimationHelper.createFadeInAnimator(skipButton, 1000);
        fadeIn.setStartDelay(1000);
        fadeIn.start();

        bindSkipButton(task, taskContainer);

        // The other cards fade over the same one-second delay and duration as the move to the main
        // slot. Re-binding the claim click in this set's end listener means it never happens
        // before the move finishes.
        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(1000);
        set.setDuration(1000);
        set.playTogether(objects);
        set.start();

        set.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.findViewById(taskIds[i]).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        claimTask(task, i, false, taskContainer);
                    }
                });
            }
        });
    }

    public static Fragment newInstance(TasksHost host) {
        ProPlayerTasksFragment proPlayerFragment = new ProPlayerTasksFragment();
        proPlayerFragment.host = host;
        return proPlayerFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.proplayer_tasks_fragment, container, false);
    }

    /**
     * This claims a completed task's reward, or skips it when skipped is true. A normal claim
     * needs count to have reached total and the task not already marked active. A skip needs
     * neither.
     */
    final void claimTask(TaskEntry task, int i, boolean skipped, ViewGroup taskContainer) {


        boolean canClaim;
        int totalProgress = task.total;
        // The active flag is set after a successful claim, so a task that was already claimed
        // cannot be claimed again from this view.
        canClaim = totalProgress <= task.count && !task.active;
        if (skipped || canClaim) {
            skipButton.setVisibility(View.GONE);
            // a part reward needs a free slot in the parts inventory
            if (skipped || task.createReward() == null || profile.getPartInventory().size() < 6) {
                // The claiming flag lets only one request run at a time. It is cleared in the
                // callback, including when the result is null.
                if (this.claiming) {
                    return;
                }
                this.claiming = true;
                final ViewGroup progressPanel = taskContainer.findViewById(R.id.progress_indicator_panel);
                progressPanel.setVisibility(View.VISIBLE);
                ResourceHelper.startProgressAnimation((ImageView) progressPanel.findViewById(R.id.progress_indicator));
                this.host.claimReward(skipped, task.guid, task.points, task.xp, task.pTypeIndex, task.partIndex, new ProPlayerTasksPresenter.ClaimCallback() {
                    @Override
                    public void onClaimed(final ClaimTaskFunResult result, ProPlayerCloudFunDao.ProPlayerResult playerResult) {
                        progressPanel.setVisibility(View.GONE);
                        claiming = false;
                        // A null result is treated as a network failure. The flag and progress
                        // panel are already reset, so the user can tap again.
                        if (result == null) {
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.network_error));
                            return;
                        }
                        // Any non-zero result code restores the skip button, because it was hidden
                        // before the request was sent.
                        if (result.res != 0) {
                            skipButton.setVisibility(View.VISIBLE);
                        }
                        if (result.res == 1) {
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.too_many_tasks));
                        } else if (result.res == 5) {
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.inventory_full));
                        } else if (result.res == 6) {
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.task_already_claimed));
                        } else if (result.res == 10) {
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.different_inventory));
                            // Result code 10 means the stored inventory differs from the server's.
                            // The host resolves it, and the server's points, when sent, replace
                            // the local value before persisting.
                            host.handleInventoryConflict(rootView, playerResult);
                            if (result.points != null) {
                                host.getProfile().setPoints(result.points);
                            }
                            ProPlayerShopFragment.setPointsText(topBar, host.getPoints());
                            ProPlayerTasksFragment.this.host.persist();
                        } else if (result.res == 0) {
                            if (!skipped) {
                                task.active = true;

                                String text;
                                if ((result.pointsBonus == null || result.pointsBonus == 0) && (result.expBonus == null || result.expBonus == 0)) {
                                    text = hostActivity.getString(R.string.reward_added);
                                } else {
                                    text = hostActivity.getString(R.string.reward_added_clan_bonus,
                                            result.expBonus != null ? result.expBonus : 0,
                                            result.pointsBonus != null ? result.pointsBonus : 0);
                                }

                                ((MainActivity) hostActivity).showToast(text);
                            }

                            if (result.points != null) {
                                profile.setPoints(result.points);
                            }
                            if (result.exp != null) {
                                profile.setExp(result.exp);
                            }
                            // Saved entries are cleared after a successful claim or skip. The next
                            // status pass then picks the layout from the server's finished count,
                            // not from the old choice.
                            tasksModel.clearEntries();
                            // The server's finished count drives both the title and the re-render.
                            // It is captured as final for use in the slide-out listener.
                            final int finishedTasksCount = result.count;

                            updateTitle(finishedTasksCount);
                            ProPlayerShopFragment.setPointsText(topBar, host.getPoints());

                            // The part is added only for a real claim; a skip never grants it.
                            // createReward() is called again here, so it must return an equal part
                            // on repeated calls.
                            if (!skipped && task.createReward() != null) {
                                PartInventory inventory = profile.getPartInventory();
                                inventory.add(task.createReward());
                                profile.setPartInventory(inventory);
                            }
                            // The re-render waits until the list has slid out, so the new state
                            // never appears mid-animation.
                            slideOutLeft(tasksContainer, new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    ResourceHelper.startProgressAnimation((ImageView) progressLayout.findViewById(R.id.progress));
                                    showTasksStatus(ProPlayerTasksPresenter.TasksStatus.CAN_REFRESH, finishedTasksCount);
                                }
                            });
                        } else {
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.invalid_request));
                        }
                    }
                });
            } else {
                ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.inventory_full));
            }
        }
    }

    private void slideOutLeft(final ViewGroup v, final AnimationEndListener listener) {
        // The view is first placed one width to the right, then animated from 0 to minus one
        // width. The animator's start value overrides that preset position.
        v.setTranslationX(rootView.getWidth());
        Animator animator = ScaleHelper.applyDuration(1000f, ObjectAnimator.ofFloat(v, "translationX", new float[]{0, 0 - rootView.getWidth()}));
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    private void slideInFromRight(final ViewGroup v) {
        // Every slide-in hides the skip button. Callers that need it show it again after this
        // call.
        skipButton.setVisibility(View.GONE);
        v.setVisibility(View.VISIBLE);
        // The view is set off-screen right before the delayed start, so for the 500 ms delay it
        // stays hidden instead of flashing at its final spot.
        v.setTranslationX(rootView.getWidth());
        Animator animator = ScaleHelper.applyDuration(1000f, ObjectAnimator.ofFloat(v, "translationX", new float[]{rootView.getWidth(), 0}));
        animator.setStartDelay(500);
        animator.start();
    }


    private void hideTaskViews() {
        for (int y = 0; y < taskIds.length; y++) {
            View taskContainer = rootView.findViewById(taskIds[y]);
            taskContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void bindTasks(List<TaskEntry> tasks, List<ProPlayerTask> sbcConfigs) {
        rootView.findViewById(R.id.choose_task_text_container).setAlpha(1);
        for (int i = 0; i < taskIds.length; i++) {
            ViewGroup taskContainer = (ViewGroup) rootView.findViewById(taskIds[i]);
            // Indexes 0..3 of both lists are read, so this needs at least four tasks and four
            // configs. Fewer would throw an out-of-bounds exception.
            bindTaskView(sbcConfigs.get(i), taskContainer, tasks.get(i), i, true);
        }
    }

    /**
     * Each bound card has its alpha, translation and scale reset to 1 and 0, because an earlier
     * move or fade animation may have left it changed while the same views are reused.
     */
    private void bindTaskView(final ProPlayerTask config, ViewGroup taskContainer, final TaskEntry task, final int i, boolean addHandlers) {
        taskContainer.setVisibility(View.VISIBLE);
        taskContainer.setAlpha(1);
        taskContainer.setTranslationX(0);
        taskContainer.setTranslationY(0);
        taskContainer.setScaleX(1);
        taskContainer.setScaleY(1);
        if (addHandlers) {
            taskContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTaskClicked(i, config, task);
                    // Saving only the picked task leaves exactly one entry in storage. On the next
                    // load this selects the single-task layout with the main slot, not the
                    // four-choice grid.
                    tasksModel.saveEntries(Arrays.asList(new TaskEntry[]{task}));
                }
            });
        }

        TextView descText = (TextView) taskContainer.findViewById(R.id.task_desc);
        descText.setText(hostActivity.getString(config.textId, task.total));

        ViewGroup rewardContainer2 = (ViewGroup) taskContainer.findViewById(R.id.reward2_container);
        ViewGroup rewardContainer1 = (ViewGroup) taskContainer.findViewById(R.id.reward1_container);

        if (task.xp > 0) {
            TextView pointsCount = (TextView) rewardContainer2.findViewById(R.id.xpCount);
            pointsCount.setText(String.valueOf(task.xp));
        } else {
            rewardContainer2.setVisibility(View.GONE);
        }


        if (task.points > 0) {
            TextView pointsCount = (TextView) rewardContainer1.findViewById(R.id.pointsCount);
            pointsCount.setText(String.valueOf(task.points));
            rewardContainer1.setVisibility(View.VISIBLE);
            View partContainer = rewardContainer1.findViewById(R.id.pro_player_part);
            partContainer.setVisibility(View.GONE);
            rewardContainer1.findViewById(R.id.pointsCount).setVisibility(View.VISIBLE);
            rewardContainer1.findViewById(R.id.pointsIco).setVisibility(View.VISIBLE);
        } else {
            if (task.createReward() != null) {
                rewardContainer1.setVisibility(View.VISIBLE);
                rewardContainer1.findViewById(R.id.pointsCount).setVisibility(View.GONE);
                rewardContainer1.findViewById(R.id.pointsIco).setVisibility(View.GONE);
                rewardContainer1.findViewById(R.id.pro_player_part).setVisibility(View.VISIBLE);
                ProPlayerFragment.bindPartView(task.createReward(),
                        (ViewGroup) rewardContainer1.findViewById(R.id.pro_player_part),
                        hostActivity,
                        host.getInventory().isGoalkeeper(),
                        host.getInventory().hasBeard);
                View partContainer = rewardContainer1.findViewById(R.id.pro_player_part);
                partContainer.findViewById(R.id.background).setBackground(null);
            } else {
                rewardContainer1.setVisibility(View.GONE);
            }

        }


        TextView bottomGreyText = (TextView) taskContainer.findViewById(R.id.completedTextSbc);
        ViewGroup bottomGreyContainer = (ViewGroup) taskContainer.findViewById(R.id.bottomGreyContainer);
        ProgressBar progressBar = (ProgressBar) taskContainer.findViewById(R.id.progress_bar);

        int colorBlack = ContextCompat.getColor(hostActivity, R.color.black);
        int textColor = ContextCompat.getColor(hostActivity, R.color.StdTextColorLight);

        if (task.total <= task.count) {
            bottomGreyText.setText(R.string.sbc_claim_reward);
            bottomGreyText.setTextColor(colorBlack);
            bottomGreyContainer.setBackgroundResource(R.drawable.bottom_bar_claim_reward);
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            // A task with a total of 1 or less shows a plain "not completed" label, not a progress
            // bar, since 0 of 1 says nothing useful.
            if (task.total <= 1) {
                bottomGreyText.setText(R.string.sbc_not_completed);
                bottomGreyText.setTextColor(textColor);
                bottomGreyContainer.setBackgroundResource(R.drawable.bottom_bar_not_completed);
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                bottomGreyText.setTextColor(textColor);
                bottomGreyText.setText(hostActivity.getString(R.string.sbc_number_completed, task.count, task.total));
                bottomGreyContainer.setBackgroundResource(0);
                progressBar.setVisibility(View.VISIBLE);
                // Progress is shown as a percentage rounded down. For example, 2 of 3 gives 66.
                // Total is above 1 on this branch, so there is no division by zero.
                progressBar.setProgress((int) ((task.count * 100f) / task.total));
            }
        }
    }
}
