/*
 * Shows four clan upgrades, each with its level out of 20, a bonus description and the cost of the
 * next level, and lets a leader or co-leader buy that next level. setupViews takes the clan from
 * the host, and bindUpgrades redraws every row from that clan's fields. Tapping a row opens an
 * UpgradeDialog, guarded by the upgrading flag. Confirming calls host.requestUpgrade, whose
 * callback dismisses the dialog. On success it pushes the returned clan to the host and rebinds;
 * otherwise it shows a toast chosen by the error code. host must be set through newInstance before
 * setupViews runs.
 */
package com.solvenix.smoqgames24.clans;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.navigation.TouchFeedback;
import app.util.ResourceHelper;

import app.dialog.Dialog2;

import java.util.ArrayList;
import java.util.List;

public class ClanUpgradesFragment extends BaseFragment {
    private TextView pointsText;
    ClanUpgradesHost host;
    Clan clan;
    /**
     * True while an upgrade dialog is open, so repeated taps do not stack dialogs; it is reset
     * only by the dialog's close callback passed in startUpgrade.
     */
    private boolean upgrading;

    /**
     * Returns an empty string for a null bonus, the plain description when the bonus has no
     * values, and otherwise formats values[lvl] into it. For the coach upgrade at level 3 that is
     * 6. The value arrays have 21 entries, so lvl may run from 0 to 20.
     */
    final String describeBonuses(int lvl, ClanUpgradesFragment.UpgradeBonus upgradeBonus) {
        if (upgradeBonus != null) {
            final int[] values = upgradeBonus.values;
            if (values != null) {
                return this.hostActivity.getString(upgradeBonus.bonusType.descResID, values[lvl]);
            }
            return this.hostActivity.getString(upgradeBonus.bonusType.descResID);
        }
        return "";
    }

    /**
     * Builds a new list on every call. List index i belongs to upgrade i + 1 and to the clan field
     * upgrade(i+1)Level. Each costs array has 20 entries, so levels 0 to 19 have a next price and
     * level 20 is the maximum, matching the "/20" shown in bindUpgrade. None of these upgrades
     * sets bonus2, so its text comes out empty.
     */
    public static List<ClanUpgradesFragment.UpgradeInfo> buildUpgrades() {
        List<ClanUpgradesFragment.UpgradeInfo> upgrade = new ArrayList<>();

        ClanUpgradesFragment.UpgradeInfo upgradeInfo = new ClanUpgradesFragment.UpgradeInfo();
        upgradeInfo.nameResId = R.string.clan_upgrade_stadium;
        upgradeInfo.iconResId = R.drawable.stadion;
        // costs[lvl] is the price of going from level lvl to lvl + 1; at level 4 the next level
        // costs 1800.
        upgradeInfo.costs = new int[]{60, 140, 300, 550,
                1800, 2800, 4000, 5600,
                11_000, 14_000, 18_000, 22_000,
                36_000, 44_000, 50_000, 62_000, 90_000,
                105_000, 120_000, 140_000};
        ClanUpgradesFragment.UpgradeBonus upgradeBonus = new ClanUpgradesFragment.UpgradeBonus();
        upgradeBonus.bonusType = ClanUpgradesFragment.ClanBonusType.PLAYER_SLOTS;
        // values[lvl] is the bonus held at level lvl, so level 0 gives no extra slots and level 20
        // gives 20.
        upgradeBonus.values = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
        upgradeInfo.bonus1 = upgradeBonus;
        upgrade.add(upgradeInfo);

        upgradeInfo = new ClanUpgradesFragment.UpgradeInfo();
        upgradeInfo.nameResId = R.string.clan_upgrade_coach;
        upgradeInfo.iconResId = R.drawable.clan_trainer;
        upgradeInfo.costs = new int[]{60, 140, 300, 550,
                1800, 2800, 4000, 5600,
                11_000, 14_000, 18_000, 22_000,
                36_000, 44_000, 50_000, 62_000, 90_000,
                105_000, 120_000, 140_000};
        upgradeBonus = new ClanUpgradesFragment.UpgradeBonus();
        upgradeBonus.bonusType = ClanUpgradesFragment.ClanBonusType.PRO_EXP;
        upgradeBonus.values = new int[]{0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 34, 36, 38, 40};
        upgradeInfo.bonus1 = upgradeBonus;
        upgrade.add(upgradeInfo);

        upgradeInfo = new ClanUpgradesFragment.UpgradeInfo();
        upgradeInfo.nameResId = R.string.clan_upgrade_fans;
        upgradeInfo.iconResId = R.drawable.clan_fans;
        upgradeInfo.costs = new int[]{60, 140, 300, 550,
                1800, 2800, 4000, 5600,
                11_000, 14_000, 18_000, 22_000,
                36_000, 44_000, 50_000, 62_000, 90_000,
                105_000, 120_000, 140_000};
        upgradeBonus = new ClanUpgradesFragment.UpgradeBonus();
        upgradeBonus.bonusType = ClanUpgradesFragment.ClanBonusType.PRO_POINTS;
        upgradeBonus.values = new int[]{0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 34, 36, 38, 40};
        upgradeInfo.bonus1 = upgradeBonus;
        upgrade.add(upgradeInfo);

        upgradeInfo = new ClanUpgradesFragment.UpgradeInfo();
        upgradeInfo.nameResId = R.string.clan_upgrade_packs;
        upgradeInfo.iconResId = R.drawable.cards_transfers;
        upgradeInfo.costs = new int[]{60, 140, 300, 550,
                1800, 2800, 4000, 5600,
                11_000, 14_000, 18_000, 22_000,
                36_000, 44_000, 50_000, 62_000, 90_000,
                105_000, 120_000, 140_000};
        upgradeBonus = new ClanUpgradesFragment.UpgradeBonus();
        // This bonus has no values array, so its description is shown without a number at every
        // level.
        upgradeBonus.bonusType = ClanUpgradesFragment.ClanBonusType.BETTER_PACKS;
        upgradeInfo.bonus1 = upgradeBonus;
        upgrade.add(upgradeInfo);

        return upgrade;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.clan_upgrades_fragment, container, false);
    }

    @Override
    public void setupViews() {
        // The clan is read from the host once here, and bindUpgrades later reads this field, not
        // the host.
        clan = host.getClan();
        ViewGroup pointsBar = rootView.findViewById(R.id.points_top_bar);
        pointsText = pointsBar.findViewById(R.id.suchCoinsCount);
        ImageView pointsIco = pointsBar.findViewById(R.id.suchCoinsIco);
        pointsIco.setImageResource(R.drawable.po_points);

        bindUpgrades();
    }

    final void bindUpgrades() {
        showPoints(clan.clanPoints);

        int upg1lvl = clan.upgrade1Level;
        int upg2lvl = clan.upgrade2Level;
        int upg3lvl = clan.upgrade3Level;
        int upg4lvl = clan.upgrade4Level;

        // Level field n is drawn into view upgrade n using list index n - 1, keeping views, levels
        // and upgrade definitions aligned.
        bindUpgrade(upg1lvl, 0, rootView.findViewById(R.id.upgrade1));
        bindUpgrade(upg2lvl, 1, rootView.findViewById(R.id.upgrade2));
        bindUpgrade(upg3lvl, 2, rootView.findViewById(R.id.upgrade3));
        bindUpgrade(upg4lvl, 3, rootView.findViewById(R.id.upgrade4));

    }

    /**
     * The click listener captures lvl and canUpgrade as they are at bind time, so the row must be
     * rebound after the level changes or a tap would offer the old price.
     */
    private void bindUpgrade(int lvl, int index, ViewGroup upgradeContainer) {
        ClanUpgradesFragment.UpgradeInfo upgradeInfo = buildUpgrades().get(index);
        TextView name = upgradeContainer.findViewById(R.id.name);
        ImageView image = upgradeContainer.findViewById(R.id.image);
        name.setText(this.hostActivity.getString(upgradeInfo.nameResId) + " (" + lvl + "/" + 20 + ")");
        image.setImageResource(upgradeInfo.iconResId);


        TextView bonus1 = upgradeContainer.findViewById(R.id.bonus1);
        bonus1.setText(describeBonuses(lvl, upgradeInfo.bonus1));

        TextView bonus2 = upgradeContainer.findViewById(R.id.bonus2);
        bonus2.setText(describeBonuses(lvl, upgradeInfo.bonus2));

        TextView price = upgradeContainer.findViewById(R.id.value);
        ImageView valIco = upgradeContainer.findViewById(R.id.icon);

        int[] costs = upgradeInfo.costs;
        // With 20 costs, a level of 20 or more shows the max-level text with the price icon
        // hidden, and a tap only shows a toast.
        boolean canUpgrade = lvl < costs.length;

        if (canUpgrade) {
            price.setText(String.valueOf(costs[lvl]));
            valIco.setVisibility(View.VISIBLE);
        } else {
            price.setText(this.hostActivity.getString(R.string.max_level, lvl));
            valIco.setVisibility(View.GONE);
        }

        upgradeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canUpgrade) {
                    startUpgrade(upgradeInfo, lvl, index);
                } else {
                    ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.clan_upgrade_max));
                }
            }
        });
    }

    private void clearUpgrading() {
        this.upgrading = false;
    }

    /**
     * Returns early while a dialog is already open; otherwise it sets the flag before showing the
     * dialog so a second tap in between is ignored.
     */
    private void startUpgrade(ClanUpgradesFragment.UpgradeInfo upgradeInfo, int lvl, int index) {
        if (this.upgrading) {
            return;
        }
        this.upgrading = true;
        showDialogWithCallback(new UpgradeDialog(this, upgradeInfo, lvl, index), () -> clearUpgrading());
    }

    private void showPoints(int i) {
        pointsText.setText(String.valueOf(i));
    }


    /**
     * The host is set only here; a fragment created another way has a null host and fails in
     * setupViews.
     */
    public static ClanUpgradesFragment newInstance(ClanUpgradesHost host) {
        ClanUpgradesFragment suchTransferFragment = new ClanUpgradesFragment();
        suchTransferFragment.host = host;
        return suchTransferFragment;
    }


    /**
     * Static description of one upgrade: display name and icon resources, the cost per next level,
     * and up to two bonuses.
     */
    public static class UpgradeInfo {
        int nameResId;
        int iconResId;
        int[] costs;

        public ClanUpgradesFragment.UpgradeBonus bonus1;
        ClanUpgradesFragment.UpgradeBonus bonus2;
    }

    /**
     * values is indexed by level. A null array marks a bonus whose description takes no number.
     */
    public static class UpgradeBonus {
        public int[] values;
        ClanUpgradesFragment.ClanBonusType bonusType;
    }

    @Keep
    public enum ClanBonusType {
        BETTER_PACKS(R.string.clan_bonus_better_packs),
        PRO_EXP(R.string.clan_bonus_pro_exp),
        PRO_POINTS(R.string.clan_bonus_pro_points),
        MATCH_UPGRADE(R.string.clan_bonus_match_upgrade),
        PLAYER_SLOTS(R.string.clan_bonus_player_slots),
        MATCH_INCOME(R.string.clan_bonus_match_income);

        ClanBonusType(int res) {
            this.descResID = res;
        }

        int descResID;
    }

    /**
     * requestUpgrade takes the upgrade number, 1 to 4, and the clan's current level, and reports
     * through ClanCallback; updateClan receives the clan returned on success.
     */
    public interface ClanUpgradesHost {
        void updateClan(Clan c);

        Clan getClan();

        void requestUpgrade(String clanId, int upgradeNumber, int level, ClanMenuPresenter.ClanCallback callback);
    }

    class UpgradeDialog implements Dialog2.DialogContentFactory {
        private final ClanUpgradesFragment fragment;
        private final ClanUpgradesFragment.UpgradeInfo upgradeInfo;
        private final int level;
        private final int index;

        UpgradeDialog(ClanUpgradesFragment fragment, ClanUpgradesFragment.UpgradeInfo upgradeInfo, int lvl, int index) {
            this.fragment = fragment;
            this.upgradeInfo = upgradeInfo;
            this.level = lvl;
            this.index = index;
        }

        @Override
        public View createContent(ViewGroup container, Dialog2 dialog) {

            View dialogView = fragment.layoutInflater.inflate(R.layout.dialog_decision_buy_clan_upgrade, container, false);

            TextView title = dialogView.findViewById(R.id.title_text);
            title.setText(fragment.hostActivity.getString(upgradeInfo.nameResId).toUpperCase());

            TextView bonus1 = dialogView.findViewById(R.id.bonus1);
            TextView bonus2 = dialogView.findViewById(R.id.bonus2);

            // The dialog describes the bonus at the level about to be bought, one above the
            // current level.
            bonus1.setText(fragment.describeBonuses(level + 1, upgradeInfo.bonus1));
            bonus2.setText(fragment.describeBonuses(level + 1, upgradeInfo.bonus2));

            ViewGroup buttonsContainer = (ViewGroup) dialogView.findViewById(R.id.buttons_container);
            View okButton = dialogView.findViewById(R.id.ok_button);
            View okButtonIcon = okButton.findViewById(R.id.ok_button_icon);
            okButtonIcon.setVisibility(View.VISIBLE);
            okButton = dialogView.findViewById(R.id.ok_button);
            TextView okButtonText = okButton.findViewById(R.id.ok_button_text);
            TextView cancelButton = (Button) dialogView.findViewById(R.id.cancel_button);

            TextView sureText = dialogView.findViewById(R.id.sure_text);
            boolean canBuy = false;
            // Buying is allowed only when the member flagged isMe is a LEADER or CO_LEADER. Anyone
            // else sees an explanation and a single OK button that closes the dialog.
            ClanRole clanRole = fragment.clan.getLeaderRole();
            if (clanRole == ClanRole.LEADER || clanRole == ClanRole.CO_LEADER) {
                canBuy = true;
            }


            sureText.setText(fragment.hostActivity.getString(canBuy ? R.string.clan_upgrade_are_you_sure : R.string.clan_upgrade_no_right_to_upgrade_desc));

            if (canBuy) {


                // The confirm button shows the price of the next level, which is costs[level] for
                // the current level.
                okButtonText.setText(String.valueOf(upgradeInfo.costs[level]));
                ImageView ico = (ImageView) okButton.findViewById(R.id.ok_button_icon);
                ico.setImageResource(R.drawable.po_points);
                TouchFeedback.addPressEffect(dialogView.findViewById(R.id.ok_button)).setOnClickListener(new ConfirmUpgradeClick(this, buttonsContainer, dialog));
                cancelButton.setText(fragment.hostActivity.getString(R.string.cancel));
            } else {
                okButton.setVisibility(View.GONE);
                cancelButton.setText(fragment.hostActivity.getString(R.string.ok));
            }

            TouchFeedback.addPressEffect(cancelButton).setOnClickListener(new DismissClick(this, dialog));

            return dialogView;
        }


        class ConfirmUpgradeClick extends DebouncedClickListener {
            final ViewGroup buttonsContainer;


            private final ClanUpgradesFragment.UpgradeDialog upgradeDialog;
            private final Dialog2 dialog;

            ConfirmUpgradeClick(ClanUpgradesFragment.UpgradeDialog upgradeDialog, ViewGroup buttonsContainer,
                                Dialog2 dialog) {
                this.upgradeDialog = upgradeDialog;
                this.buttonsContainer = buttonsContainer;
                this.dialog = dialog;
            }

            @Override
            public void onSingleClick(View v) {
                // Shows a progress indicator in place of the buttons while the request is pending.
                ResourceHelper.showProgressOutside(buttonsContainer);
                // index + 1 turns the zero-based list index into upgrade number 1 to 4, and the
                // level sent is the current level, not the target.
                this.upgradeDialog.fragment.host.requestUpgrade(this.upgradeDialog.fragment.clan.id, this.upgradeDialog.index + 1, upgradeDialog.level, new UpgradeResultCallback(this));
            }

            class UpgradeResultCallback implements ClanMenuPresenter.ClanCallback {

                private final ConfirmUpgradeClick confirmClick;

                UpgradeResultCallback(ConfirmUpgradeClick confirmClick) {
                    this.confirmClick = confirmClick;
                }

                @Override
                public void onResult(Integer errorCode, Clan clan) {

                    // If the fragment can no longer show dialogs, the result is dropped without
                    // dismissing the dialog or updating anything.
                    if (!this.confirmClick.upgradeDialog.fragment.canShowDialog()) {
                        return;
                    }

                    // The dialog is dismissed for every result before the outcome is handled.
                    this.confirmClick.dialog.dismiss();
                    // A null code is treated as a network error. Code 0 updates the host, rebinds
                    // and confirms. Code 7 shows clan_not_enough, and codes 1, 2 and 5 show the
                    // permission message. Any other code is shown inside the unknown error text.
                    if (errorCode != null) {
                        if (errorCode == 0) {
                            this.confirmClick.upgradeDialog.fragment.host.updateClan(clan);
                            this.confirmClick.upgradeDialog.fragment.bindUpgrades();
                            this.confirmClick.upgradeDialog.fragment.getMainActivity().showToast(this.confirmClick.upgradeDialog.fragment.hostActivity.getString(R.string.clan_upgraded));
                        } else if (errorCode == 7) {
                            this.confirmClick.upgradeDialog.fragment.getMainActivity().showToast(this.confirmClick.upgradeDialog.fragment.hostActivity.getString(R.string.clan_not_enough));
                        } else if (errorCode == 1 || errorCode == 2 || errorCode == 5) {
                            this.confirmClick.upgradeDialog.fragment.getMainActivity().showToast(this.confirmClick.upgradeDialog.fragment.hostActivity.getString(R.string.clan_do_not_have_permission));
                        } else {
                            this.confirmClick.upgradeDialog.fragment.getMainActivity().showToast(this.confirmClick.upgradeDialog.fragment.hostActivity.getString(R.string.clan_unknown_error, errorCode));
                        }
                    } else {
                        this.confirmClick.upgradeDialog.fragment.getMainActivity().showToast(this.confirmClick.upgradeDialog.fragment.hostActivity.getString(R.string.network_error));
                    }
                }
            }
        }


        class DismissClick implements View.OnClickListener {
            private final ClanUpgradesFragment.UpgradeDialog upgradeDialog;
            private final Dialog2 dialog;

            DismissClick(ClanUpgradesFragment.UpgradeDialog upgradeDialog, Dialog2 dialog) {
                this.upgradeDialog = upgradeDialog;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                // Closing here is the only action; the cancel and OK buttons both use it.
                this.dialog.dismiss();
            }
        }
    }
}
