/*
 * Builds the secondary menu screen and the dialogs it opens: a reward video offer, sound volumes,
 * code redemption, the daily reward, and an about menu with help, stats, an update check, thanks,
 * records and language choice. createRootView caches the MainActivity into activity. setupViews
 * then wires each menu row to a handler that opens a Dialog2, whose content comes from an
 * anonymous DialogContentFactory. These factories share state through activity, hostActivity,
 * VolumeSettings and PlayerPrefs, and some dialogs open others, such as the about menu opening
 * stats or language. Code redemption is handed to RedeemCodeDialog, which reaches back into
 * activity and createRewardView.
 */
package app.menu;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvenix.smoqgames24.app.CodesUtils;
import com.solvenix.smoqgames24.app.Language;
import com.solvenix.smoqgames24.updatechecker.UpdateCheckerService;
import com.smoqgames.belvelin24.R;

import audio.VolumeSettings;
import app.dailyreward.DailyRewardDialog;
import app.dialog.Dialog2;
import app.game.AppNavigator;
import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.game.GameSession;
import app.game.LanguageAdapter;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.game.StatTip;
import app.game.StatTipAdapter;
import app.navigation.TouchFeedback;
import app.pack.ItemSlot;
import app.pack.RecordsPresenterImpl;
import app.reward.Reward;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OthersMenuFragment extends BaseFragment {

    /**
     * Set in createRootView before setupViews runs, so every handler below assumes it is non-null.
     */
    MainActivity activity;
    /**
     * Non-null only while a DailyRewardDialog is showing. startDailyReward uses it to refuse a
     * second dialog, and that dialog's dismiss listener clears it.
     */
    private DailyRewardDialog dailyRewardCountdown;
    /**
     * Bound in setupViews to the menu's sound image. updateSoundIcon swaps its drawable between
     * the on and off states.
     */
    private ImageView soundIcon;

    /**
     * Offers a rewarded ad. The message formats the literal 50 into reward_video_watch and the ok
     * label is the literal 50000. The menu row text in setupViews formats the same 50, so the two
     * must be changed together.
     */
    private void showRewardVideoDialog() {
        Dialog2.show(this, new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup parent, Dialog2 dialog) {
                View view = layoutInflater.inflate(R.layout.dialog_decision_coins, parent, false);


                TextView textView = (TextView) view.findViewById(R.id.decision_text);
                textView.setText(activity.getString(R.string.reward_video_watch, 50));

                View ok = view.findViewById(R.id.ok_button);
                ok.findViewById(R.id.ok_button_icon).setVisibility(View.VISIBLE);
                TextView textView1 = (TextView) ok.findViewById(R.id.ok_button_text);
                textView1.setText(String.valueOf(50000));

                View popupOk = view.findViewById(R.id.ok_button);
                TouchFeedback.addPressEffect(popupOk).setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // The sheet is hidden before the ad is tried, so the offer
                                // disappears whatever the outcome. When tryShowReward is false,
                                // only a toast is left.
                                dialog.hideMainSheet();
                                if (activity.tryShowReward()) {
                                    // awardSocialReward is handed to showRewardAd as a method
                                    // reference, so nothing is awarded in this handler itself.
                                    activity.showRewardAd(activity::awardSocialReward);
                                } else {
                                    activity.showToast(hostActivity.getString(R.string.ads_not_ready));
                                }
                            }
                        }
                );

                View cancelButton = view.findViewById(R.id.cancel_button);
                TouchFeedback.addPressEffect(cancelButton).setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                dialog.hideMainSheet();
                            }
                        }
                );

                return view;
            }
        });
    }


    /**
     * Shows two sliders from 0 to 100, one for sound and one for effects. Each reads its stored
     * value on open and writes back only in onStopTrackingTouch, so dragging changes nothing until
     * the finger lifts. The thumb and the menu's sound icon are refreshed at that same moment.
     */
    private void showSoundOptionsDialog() {
        Dialog2.show(this, new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup parent, Dialog2 dialog) {
                View view = layoutInflater.inflate(R.layout.dialog_sound_options, parent, false);

                SeekBar soundBar = (SeekBar) view.findViewById(R.id.sound_bar);
                soundBar.setMax(100);
                soundBar.setProgress(VolumeSettings.getSoundVolume(hostActivity));
                // The thumb is set once at open so a stored 0 already shows the off thumb before
                // any touch.
                applySoundThumb(hostActivity, soundBar);

                soundBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    int progress = 0;

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
                        progress = p;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        applySoundThumb(hostActivity, seekBar);

                        // The cast assumes hostActivity is a MainActivity, which
                        // VolumeSettings.setSoundVolume takes.
                        VolumeSettings.setSoundVolume((MainActivity) hostActivity, seekBar.getProgress());

                        // Refreshes the icon on the menu behind the dialog. The icon depends on
                        // both stored volumes, so this must run after the new value is saved.
                        updateSoundIcon();
                    }
                });

                SeekBar effectsBar = (SeekBar) view.findViewById(R.id.effects_bar);
                effectsBar.setMax(100);
                effectsBar.setProgress(VolumeSettings.getEffectsVolume(hostActivity));
                applySoundThumb(hostActivity, effectsBar);

                effectsBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    int progress = 0;

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
                        progress = p;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        applySoundThumb(hostActivity, seekBar);

                        // Same order as the sound bar: save first, then updateSoundIcon reads both
                        // stored volumes.
                        VolumeSettings.setEffectsVolume((MainActivity) hostActivity, seekBar.getProgress());

                        updateSoundIcon();
                    }
                });


                View okButton = view.findViewById(R.id.ok_button);
                TouchFeedback.addPressEffect(okButton).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.hideMainSheet();
                            }
                        }
                );


                return view;
            }
        });
    }

    /**
     * Reuses the help layout, retitling faq_text and filling info_text with the
     * special_thanks_text string parsed as HTML.
     */
    private void showSpecialThanksDialog() {
        Dialog2.show(this, new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup parent, final Dialog2 dialog) {
                View view = layoutInflater.inflate(R.layout.dialog_help_new, parent, false);


                TextView faqText = (TextView) view.findViewById(R.id.faq_text);
                faqText.setText(R.string.special_thanks);

                TextView textView = (TextView) view.findViewById(R.id.info_text);

                // The fromHtml overload with a mode flag exists only from Android N; older devices
                // take the single-argument form.
                textView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.special_thanks_text), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.special_thanks_text)));


                View popupOk = view.findViewById(R.id.ok_button);
                TouchFeedback.addPressEffect(popupOk).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.hideMainSheet();
                            }
                        }
                );

                return view;
            }
        });
    }


    /**
     * Inflates dialog_reward and lets the code's Reward fill reward_container. gameCode.reward
     * must be non-null, which RedeemResultCallback checks before calling. It is package-private so
     * the redeem classes can reach it.
     */
    final View createRewardView(CodesUtils.GameCode gameCode, ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward, parent, false);

        Reward reward = gameCode.reward;
        ViewGroup rewardLayout = (ViewGroup) view.findViewById(R.id.reward_container);
        reward.bindView(activity, rewardLayout, true);

        return view;
    }


    /**
     * Used by the about menu's best pack and top9 rows. It hides that dialog, then navigates to
     * RecordsPresenterImpl, passing true for best pack and false for top9.
     */
    private void claimDailyReward(boolean showBestPack, Dialog2 dialog) {
        dialog.hideMainSheet();

        activity.navigateTo(new RecordsPresenterImpl(activity, showBestPack));
    }


    private void startDailyReward() {

        // A daily reward dialog is already open, so a second tap is ignored until its dismiss
        // listener clears the field.
        if (dailyRewardCountdown != null) {
            return;
        }

        // Signed-out players get a sign-in prompt instead and the field stays null, so the next
        // tap checks sign-in again.
        if (!activity.isSignedIn()) {
            activity.createSignInDialog(R.string.sign_in_daily_reward);
            return;
        }

        dailyRewardCountdown = new DailyRewardDialog(activity);
        dailyRewardCountdown.show();
        // The dismiss listener resets the guard, so the row works again once the dialog is closed.
        dailyRewardCountdown.setOnDismissListener(() -> clearDailyReward());
    }

    private void clearDailyReward() {
        dailyRewardCountdown = null;
    }


    private void onRateClick(View v) {
        AppNavigator.rateApp(activity);
    }


    private void onCodesClick(View v) {
        showRedeemCodeDialog();
    }

    private void onHelpClick(View v) {
        showAboutDialog();
    }

    private void onDailyRewardClick(View v) {
        startDailyReward();
    }

    private void onRewardedVideoClick(View v) {
        showRewardVideoDialog();
    }

    private void onSoundClick(View v) {
        showSoundOptionsDialog();
    }

    /**
     * Adapter used by setupMenuItem's click lambda; the clicked view is not used.
     */
    private static void runAction(Runnable action, View v) {
        action.run();
    }

    /**
     * Fills one row of dialog_about, a group with icon and name children. It binds a plain click
     * that runs the action without closing the about dialog, so the next dialog opens on top of
     * it.
     */
    private void setupMenuItem(View view, int viewId, int iconId, int textId, Runnable action) {
        ViewGroup item = view.findViewById(viewId);
        ((ImageView) item.findViewById(R.id.icon)).setImageResource(iconId);
        ((TextView) item.findViewById(R.id.name)).setText(textId);
        item.setOnClickListener(v -> runAction(action, v));
    }

    /**
     * Like setupMenuItem, but the click is debounced and calls dialog.dismiss() before the action runs.
     */
    private void setupDismissingMenuItem(androidx.fragment.app.DialogFragment dialog, View view, int viewId, int iconId, int textId, Runnable action) {
        ViewGroup item = view.findViewById(viewId);
        ((ImageView) item.findViewById(R.id.icon)).setImageResource(iconId);
        ((TextView) item.findViewById(R.id.name)).setText(textId);
        item.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Dismissing first closes the about dialog before the action starts. Only the
                // update row uses this, and its result arrives later through a callback.
                dialog.dismiss();
                action.run();
            }
        });
    }

    /**
     * The off thumb shows only at progress 0; any other value shows the normal thumb, so 0 gives
     * seek_bar_thumb_off and 1 gives seek_bar_thumb.
     */
    public static void applySoundThumb(Activity activity, SeekBar bar) {
        int resId = bar.getProgress() == 0 ? R.drawable.seek_bar_thumb_off : R.drawable.seek_bar_thumb;
        bar.setThumb(activity.getDrawable(resId));
    }

    /**
     * soundIcon must already be bound, which setupViews does before its first call here.
     */
    private void updateSoundIcon() {
        int soundVolume = VolumeSettings.getSoundVolume(hostActivity);
        int effectsVolume = VolumeSettings.getEffectsVolume(hostActivity);
        // The icon switches off only when both volumes are 0, so sound 0 with effects 30 still
        // shows icon_sound_on.
        int soundIconId = (soundVolume == 0 && effectsVolume == 0) ? R.drawable.icon_sound_off : R.drawable.icon_sound_on;
        soundIcon.setImageResource(soundIconId);
    }

    /**
     * Builds an eight-row menu from rows about1 to about8. Only the update row dismisses this
     * dialog and is debounced, and best pack and top9 hide it through claimDailyReward. The other
     * rows stack their dialog over it.
     */
    private void showAboutDialog() {
        Dialog2.show(this, new Dialog2.DialogContentFactory() {
            private void openInstagram() {
                AppNavigator.openInstagram(activity);
            }

            private void showHelp() {
                showAboutAppDialog();
            }

            private void showStats() {
                showGameStatsDialog();
            }

            private void checkUpdates() {
                checkForUpdate();
            }

            private void showSpecialThanks() {
                showSpecialThanksDialog();
            }

            // The dialog passed to createContent is captured so the two records rows can hide it
            // before navigating.
            private void openBestPack(Dialog2 dialog) {
                claimDailyReward(true, dialog);
            }

            private void openTop9(Dialog2 dialog) {
                claimDailyReward(false, dialog);
            }

            private void chooseLanguage() {
                showLanguageDialog();
            }

            @Override
            public View createContent(ViewGroup parent, final Dialog2 dialog) {
                View view = layoutInflater.inflate(R.layout.dialog_about, parent, false);

                setupMenuItem(view, R.id.about1, R.drawable.icon_insta, R.string.instagram_free_packs, this::openInstagram);
                setupMenuItem(view, R.id.about2, R.drawable.help_icon, R.string.action_help, this::showHelp);
                setupMenuItem(view, R.id.about3, R.drawable.icon_stats, R.string.statsistics, this::showStats);
                setupDismissingMenuItem(dialog, view, R.id.about4, R.drawable.icon_save, R.string.check_for_update, this::checkUpdates);
                setupMenuItem(view, R.id.about5, R.drawable.icon_special_thanks, R.string.special_thanks, this::showSpecialThanks);
                setupMenuItem(view, R.id.about6, R.drawable.favourites_icon, R.string.best_pack, () -> openBestPack(dialog));
                setupMenuItem(view, R.id.about7, R.drawable.menu_icon_2, R.string.top9, () -> openTop9(dialog));
                setupMenuItem(view, R.id.about8, R.drawable.icon_language, R.string.choose_language, this::chooseLanguage);
                return view;
            }

        });
    }

    /**
     * All redeem logic lives in RedeemCodeDialog and its listeners, which reach back through this
     * fragment's activity field.
     */
    private void showRedeemCodeDialog() {
        Dialog2.show(this, new RedeemCodeDialog(this));
    }

    /**
     * Stats are built once, when the dialog's content is created, so the list is a snapshot and
     * does not update while the dialog is open.
     */
    private void showGameStatsDialog() {
        Dialog2.show(this, new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup parent, Dialog2 dialog) {
                View view = layoutInflater.inflate(R.layout.dialog_game_stats, parent, false);

                ListView striker_list = (ListView) view.findViewById(R.id.striker_list);

                striker_list.setAdapter(new StatTipAdapter(buildStatsItems(), (MainActivity) hostActivity, layoutInflater, striker_list));
                return view;
            }
        });
    }


    /**
     * Uses the same layout and HTML handling as the thanks dialog, but faq_text keeps its layout
     * text and info_text shows about_app.
     */
    private void showAboutAppDialog() {

        Dialog2.show(this, new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup parent, final Dialog2 dialog) {
                View view = layoutInflater.inflate(R.layout.dialog_help_new, parent, false);

                TextView textView = (TextView) view.findViewById(R.id.info_text);

                textView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.about_app), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.about_app)));


                View popupOk = view.findViewById(R.id.ok_button);
                TouchFeedback.addPressEffect(popupOk).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.hideMainSheet();
                            }
                        }
                );

                return view;
            }
        });

    }


    /**
     * Tapping a language saves it, applies the locale and recreates the host activity. The dialog
     * itself is not hidden by this code.
     */
    private void showLanguageDialog() {
        Dialog2.show(this, new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup parent, final Dialog2 dialog) {
                View view = layoutInflater.inflate(R.layout.dialog_language, parent, false);

                // prefs is captured by the click listener below, which writes the chosen language
                // code into it.
                PlayerPrefs prefs = activity.getProgress();
                GridView gridView = (GridView) view.findViewById(R.id.grid_view);
                gridView.setAdapter(new LanguageAdapter(hostActivity, layoutInflater, gridView, prefs.getLanguage()));
                ResourceHelper.setGridColumns(hostActivity, gridView);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                        // position indexes Language.values() directly, so the grid must list
                        // languages in enum declaration order. Tapping cell 2 picks the third
                        // constant.
                        Language language = Language.values()[position];
                        String languageCode = language.getLanguageCode();
                        prefs.setLanguage(languageCode);
                        ResourceHelper.setLocale(hostActivity, languageCode);
                        // recreate() rebuilds the activity, and with it this fragment, under the
                        // locale set on the line before, so the strings reload in that language.
                        hostActivity.recreate();
                    }
                });

                return view;
            }
        });

    }


    /**
     * Asks UpdateCheckerService for a result and reacts to two result types: UPGRADE shows the
     * update prompt with this fragment as host, and UP_TO_DATE shows a toast. Any other result
     * type shows nothing.
     */
    public void checkForUpdate() {

        boolean testUpdate = activity.isTestUpdate();
        // activity.isTestUpdate() is forwarded as the third constructor argument, while the second
        // is the constant true.
        UpdateCheckerService updateCheckerService = new UpdateCheckerService(activity, true, testUpdate);
        updateCheckerService.checkForUpdateWithCallback(new UpdateCheckerService.ResultCallback() {
            @Override
            public void onResult(UpdateCheckerService.UpgradeResult upgradeResult) {
                if (upgradeResult.resultType == UpdateCheckerService.UpgradeResultType.UPGRADE) {
                    activity.showUpdatePrompt(OthersMenuFragment.this, false);
                } else if (upgradeResult.resultType == UpdateCheckerService.UpgradeResultType.UP_TO_DATE) {
                    activity.showToast(hostActivity.getString(R.string.up_to_date));
                }
            }
        });

    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        // The cast assumes the host is a MainActivity. getActivity() is read here, at view
        // creation, and not earlier.
        activity = (MainActivity) getActivity();
        return (ViewGroup) inflater.inflate(R.layout.others_menu_layout, container, false);
    }

    @Override
    protected void setupViews() {
        // Only the codes image is hidden when shouldShowDraftPrompt is false; the menu_codes row
        // stays wired below.
        if (!activity.shouldShowDraftPrompt()) {
            rootView.findViewById(R.id.codes_menu_image).setVisibility(View.GONE);
        }

        ((TextView) rootView.findViewById(R.id.reward_menu_text)).setText(activity.getString(R.string.menu_reward_video_watch, 50));

        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_rate_this_app)).setOnClickListener(this::onRateClick);
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_codes)).setOnClickListener(this::onCodesClick);
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_help)).setOnClickListener(this::onHelpClick);
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_daily_reward)).setOnClickListener(this::onDailyRewardClick);
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_rewarded_video)).setOnClickListener(this::onRewardedVideoClick);
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_sound)).setOnClickListener(this::onSoundClick);

        // Must be bound before updateSoundIcon, which draws the initial on or off state from the
        // stored volumes.
        soundIcon = (ImageView) rootView.findViewById(R.id.sound_image);
        updateSoundIcon();
    }

    /**
     * Collects eight stats from PlayerPrefs, the GameSession and the coin count. Each becomes a
     * StatTip with a formatted value and an icon, in the order the adapter receives them.
     */
    public List<StatTip> buildStatsItems() {

        PlayerPrefs progress = activity.getProgress();
        GameSession appComponent = activity.getAppComponent();
        long coins = activity.getCoins();


        int totalAvailableCards = appComponent.getPlayerCollection().getCardCount();
        // fcCount counts owned ids and is shown against totalAvailableCards, while cardsCount is
        // the engine's size() and is shown on its own.
        int fcCount = appComponent.getGameEngine().getOwnedIds().size();
        int openedPacks = progress.getOpenedPackCount();
        int cardsCount = appComponent.getGameEngine().size();
        long scInCollection = appComponent.getGameEngine().getTotalValue();
        int bestScore = appComponent.getGameEngine().getLineupValue();

        List<ItemSlot> trophies = appComponent.getGameEngine().getClubList();
        // Slots are reduced to distinct item ids, so slots with ids 4, 4 and 7 give trophiesCount
        // 3 and uniqTrophiesCount 2.
        Set<Integer> uniqTrophies = new HashSet<Integer>();
        for (ItemSlot itemSlot : trophies) {
            uniqTrophies.add(itemSlot.item.id);
        }

        int trophiesCount = trophies.size();
        int uniqTrophiesCount = uniqTrophies.size();
        int totalTrophiesCount = appComponent.getClubs().getItems().size();

        List<StatTip> statItems = new ArrayList<StatTip>();
        statItems.add(new StatTip(com.smoqgames.belvelin24.R.string.coins, ResourceHelper.formatCountLong(coins), com.smoqgames.belvelin24.R.drawable.icon_coins));
        statItems.add(new StatTip(com.smoqgames.belvelin24.R.string.cards, ResourceHelper.formatIntCount(cardsCount), com.smoqgames.belvelin24.R.drawable.icon_duplicates));
        // The percentage uses double division and then truncates to int: 150 of 600 gives 25, and
        // 1 of 3 gives 33. The text joins the two formatted counts with a '/' char.
        statItems.add(new StatTip(com.smoqgames.belvelin24.R.string.unique_cards, ResourceHelper.formatIntCount(fcCount) + '/' + ResourceHelper.formatIntCount(totalAvailableCards), (int) (100 * (double) fcCount / (double) totalAvailableCards), com.smoqgames.belvelin24.R.drawable.menu_icon_2));
        statItems.add(new StatTip(com.smoqgames.belvelin24.R.string.sc_in_cards, ResourceHelper.formatCountLong(scInCollection), com.smoqgames.belvelin24.R.drawable.icon_coins_cards));

        statItems.add(new StatTip(com.smoqgames.belvelin24.R.string.opened_packs, ResourceHelper.formatIntCount(openedPacks), com.smoqgames.belvelin24.R.drawable.menu_icon_1));
        statItems.add(new StatTip(com.smoqgames.belvelin24.R.string.best_pack, ResourceHelper.formatIntCount(bestScore), com.smoqgames.belvelin24.R.drawable.favourites_icon));
        statItems.add(new StatTip(com.smoqgames.belvelin24.R.string.badges, ResourceHelper.formatIntCount(trophiesCount), com.smoqgames.belvelin24.R.drawable.icon_badges));
        // Uses the same truncated percentage, comparing distinct badge ids with the size of the
        // clubs list, so 12 of 40 gives 30.
        statItems.add(new StatTip(com.smoqgames.belvelin24.R.string.unique_badges, ResourceHelper.formatIntCount(uniqTrophiesCount) + '/' + ResourceHelper.formatIntCount(totalTrophiesCount), (int) (100 * (double) uniqTrophiesCount / (double) totalTrophiesCount), com.smoqgames.belvelin24.R.drawable.icon_club));


        return statItems;
    }
}
