/*
 * Shows the pro player's five equipped part slots, a six-slot part inventory, stats, level
 * progress, team badge and a slide-out navigator, and lets the user move or sell parts. Moving is
 * a two-tap interaction. The first tap stores the selection in chosenPart (equipped) or
 * chosenInventoryPart (inventory), together with chosenIndex, chosenIcon, chosenGroup and the
 * pulse animator. A second tap on a compatible slot, or the put-on button, calls a
 * ProPlayerActions method, and the fragment then rebinds its views from the callbacks. The
 * callbacks must be set through newInstance before setupViews runs, because every binding reads
 * player data and progress from them. Selling opens a SellDialogContent dialog whose confirm
 * button ends in sellItem, which waits for the remote result before it updates anything.
 */
package com.solvenix.smoqgames24.proPlayer;

import app.bonus.BonusEntry;
import app.bonus.PartColors;
import app.bonus.PartDefinition;
import app.bonus.PartInventory;
import app.bonus.ProPlayerData;
import app.bonus.ScoreConverter;
import app.badge.BadgeFactory;
import app.cards.Card;
import app.draft.Lineup;
import app.game.BaseFragment;
import app.game.CardViews;
import app.game.MainActivity;
import app.util.AnimationHelper;
import app.util.ResourceHelper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvenix.smoqgames24.clans.ClanHelper;
import com.solvenix.smoqgames24.clans.ProPlayerClanHolder;
import com.smoqgames.belvelin24.R;

import java.util.List;
import java.util.Map;

import app.dialog.Dialog2;

public class ProPlayerFragment extends BaseFragment {

    /**
     * Inventory slot containers; position i shows PartInventory item i, and refreshInventorySlots
     * reads exactly the first six items.
     */
    private static int[] inventorySlotIds = new int[]{R.id.inventory_item1, R.id.inventory_item2, R.id.inventory_item3, R.id.inventory_item4, R.id.inventory_item5, R.id.inventory_item6};
    /**
     * Equipped slot containers, used only to clear their selected state; the mapping from part
     * type to slot lives in findPartView and partTypeForView.
     */
    private static int[] partSlotIds = new int[]{R.id.item1, R.id.item2, R.id.item3, R.id.item5, R.id.item6};
    /**
     * Package-private so SellDialogContent can reach the player data; only newInstance assigns it,
     * so any instance built another way has it null.
     */
    ProPlayerActions callbacks;
    private ViewGroup navigator;
    private View glassView;
    private Button putOnButton;

    private ViewGroup playerView;
    /**
     * Equipped part currently picked; the handlers only pick something when neither this nor
     * chosenInventoryPart is set, so at most one of the two is non-null.
     */
    private PartDefinition chosenPart;
    /**
     * Inventory slot index of chosenInventoryPart, passed back to the callbacks as the source
     * slot.
     */
    private int chosenIndex;
    private PartDefinition chosenInventoryPart;
    private ImageView chosenIcon;
    /**
     * Pulse animation on the picked icon; clearSelection cancels it.
     */
    private Animator animator;
    private ViewGroup chosenGroup;
    private ViewGroup topBar;
    private ViewGroup actionButtons;
    private ViewGroup attributesView;


    /**
     * Renders the clan badge built from the three badge numbers of the clan result into the given
     * container.
     */
    private static void bindTeamBadge(ProPlayerCloudFunDao.ProPlayerClanResult result, ViewGroup container) {
        BadgeFactory.renderBadge(BadgeFactory.fromLongs(result.clanBadge1, result.clanBadge2, result.clanBadge3), container);
    }

    private void onTasksClicked(View v) {
        callbacks.openTasks();
    }

    private void onShopClicked(View v) {
        callbacks.openShop();
    }

    private void onSkillTreeClicked(View v) {
        callbacks.openSkillTree();
    }

    private void onCustomizeClicked(View v) {
        callbacks.openCustomize();
    }

    /**
     * Sole place where callbacks is assigned; every other method dereferences it.
     */
    public static ProPlayerFragment newInstance(ProPlayerActions callbacks) {

        ProPlayerFragment ticketPackFragment = new ProPlayerFragment();

        ticketPackFragment.callbacks = callbacks;

        return ticketPackFragment;
    }

    /**
     * Handles a tap on inventory slot index (part is null for an empty slot). If an inventory part
     * is already picked, the two inventory slots are exchanged. If an equipped part is picked, it
     * goes into this slot and part, if any, is equipped instead. If nothing is picked, a non-empty
     * slot becomes the selection.
     */
    private void onEquipmentSlotClicked(PartDefinition part, ViewGroup viewGroup, int index) {
        // Clears the highlight on every equipped slot first; the pick branch below re-highlights
        // the one that matches.
        for (int i = 0; i < partSlotIds.length; i++) {
            rootView.findViewById(partSlotIds[i]).setSelected(false);
        }
        // Only an equipped part is type-checked here, because inventory slots accept any type; a
        // picked inventory part is never compared with another inventory part.
        if (part != null && chosenPart != null) {
            if (part.partType != chosenPart.partType) {
                ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.different_equipment_type));
                return;
            }
        }
        if (chosenInventoryPart != null) {
            // Only the inventory changes, so only the inventory slots are rebound; stats and the
            // player figure stay as they are.
            callbacks.exchangeItems(chosenInventoryPart, chosenIndex, part, index);
            refreshInventorySlots();
            clearSelection();
            chosenInventoryPart = null;
            actionButtons.setVisibility(View.INVISIBLE);
            attributesView.setVisibility(View.VISIBLE);

        } else if (chosenPart != null) {
            // Example: with equipped SHOES picked, tapping empty slot 2 passes null and unequips
            // the shoes into slot 2, while tapping a slot holding other SHOES swaps the two.
            callbacks.replaceEquipped(chosenPart, index, part);
            actionButtons.setVisibility(View.INVISIBLE);
            attributesView.setVisibility(View.VISIBLE);
            clearSelection();
            chosenPart = null;
            // The inventory, equipped slots, stats and player figure are all rebuilt from
            // callbacks, because both sides changed.
            refreshInventorySlots();
            refreshPlayerParts();
            bindPlayerStats(hostActivity, rootView, callbacks.getPlayerData(), hostActivity);
            ProPlayerCreatorFragment.refreshPlayerViews(callbacks.getPlayerData(), playerView, hostActivity);
        } else {
            if (part != null) {
                chosenIndex = index;
                // Stored so clearSelection can stop the pulse on a later tap.
                animator = AnimationHelper.createPulseAlphaAnimator(viewGroup.findViewById(R.id.item));
                viewGroup.findViewById(R.id.background).setBackgroundResource(R.drawable.pro_player_item_button_chosen);
                chosenInventoryPart = part;
                putOnButton.setText(R.string.put_on);
                chosenIcon = viewGroup.findViewById(R.id.item);
                chosenGroup = viewGroup;
                actionButtons.setVisibility(View.VISIBLE);
                // Highlights the equipped slot of the same type to show where the part would go;
                // findPartView throws for any type outside the five it maps.
                findPartView(chosenInventoryPart.partType).setSelected(true);
                attributesView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Handles a tap on an equipped slot (part is null for an empty slot). The put-on button passes
     * both arguments null, and that path requires chosenInventoryPart to be set because it is read
     * right away.
     */
    private void onPlayerPartClicked(PartDefinition part, Integer viewId) {
        for (int i = 0; i < partSlotIds.length; i++) {
            rootView.findViewById(partSlotIds[i]).setSelected(false);
        }

        ViewGroup viewGroup;
        if (viewId != null) {
            viewGroup = (ViewGroup) rootView.findViewById(viewId);
        } else {
            // Coming from the put-on button: target the slot matching the chosen inventory part
            if(callbacks.getPlayerData().parts.containsKey(chosenInventoryPart.partType)){
                // An occupied target slot makes its current part the one swapped out; for an empty
                // slot, part stays null.
                part = callbacks.getPlayerData().parts.get(chosenInventoryPart.partType).getDefinition();
            }
            viewGroup = findPartView(chosenInventoryPart.partType);
            // Fills in the id so the type checks below can read the slot's type from it.
            viewId =viewGroup.getId();
        }

        // A picked inventory part may only go into its own type's slot. An occupied slot is
        // checked through its part, and an empty slot through the type its view id stands for. On
        // a mismatch the correct slot stays highlighted.
        if (part != null && chosenInventoryPart != null) {
            if (part.partType != chosenInventoryPart.partType) {
                ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.different_equipment_type));
                findPartView(chosenInventoryPart.partType).setSelected(true);
                return;
            }
        } else if (part == null && chosenInventoryPart != null) {
            if (partTypeForView(viewId, callbacks.getPlayerData().isGoalkeeper()) != chosenInventoryPart.partType) {
                ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.different_equipment_type));
                findPartView(chosenInventoryPart.partType).setSelected(true);
                return;
            }
        }

        // With an equipped part picked, tapping a slot of another type is refused; tapping the
        // same type, including the picked slot itself, reaches the deselect branch below.
        if (chosenPart != null && chosenPart.partType != partTypeForView(viewId, callbacks.getPlayerData().isGoalkeeper())) {
            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.different_equipment_type));
            return;
        }

        // An empty slot tapped with nothing picked has nothing to select.
        if (part == null && chosenInventoryPart == null) {
            return;
        }

        // A second tap while an equipped part is picked only cancels the selection; there is no
        // move between two equipped slots.
        if (chosenPart != null) {
            clearSelection();
            chosenPart = null;
            actionButtons.setVisibility(View.INVISIBLE);
            attributesView.setVisibility(View.VISIBLE);
        } else if (chosenInventoryPart != null) {
            Log.i("smok3", "podmianka");
            // Equips the picked inventory item; part is the displaced equipped item, or null if
            // the slot was empty.
            callbacks.replaceInventory(chosenInventoryPart, chosenIndex, part);
            actionButtons.setVisibility(View.INVISIBLE);
            attributesView.setVisibility(View.VISIBLE);
            clearSelection();
            chosenInventoryPart = null;
            refreshInventorySlots();
            refreshPlayerParts();
            bindPlayerStats(hostActivity, rootView, callbacks.getPlayerData(), hostActivity);
            ProPlayerCreatorFragment.refreshPlayerViews(callbacks.getPlayerData(), playerView, hostActivity);
        } else {
            // Only parts present in the player's parts map can be picked.
            if (!callbacks.getPlayerData().parts.containsKey(part.partType)) {
                return;
            }
            // Same highlight steps as picking an inventory part, so clearSelection undoes either.
            animator = AnimationHelper.createPulseAlphaAnimator(viewGroup.findViewById(R.id.item));
            viewGroup.findViewById(R.id.background).setBackgroundResource(R.drawable.pro_player_item_button_chosen);
            chosenPart = part;
            // The same button acts as take-off for an equipped pick and put-on for an inventory
            // pick.
            putOnButton.setText(R.string.take_off);
            chosenIcon = viewGroup.findViewById(R.id.item);
            chosenGroup = viewGroup;
            actionButtons.setVisibility(View.VISIBLE);
            attributesView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rebinds all six inventory slots. Each click listener captures the definition it had at bind
     * time, so this must run again after every change, or taps would report stale items.
     */
    private void refreshInventorySlots() {
        PartInventory partInventory = callbacks.getProgress().getPartInventory();
        for (int i = 0; i < 6; i++) {
            final PartDefinition definition = partInventory.getItems()[i];
            ViewGroup viewGroup = (ViewGroup) rootView.findViewById(inventorySlotIds[i]);
            bindPartView(definition, viewGroup, hostActivity, callbacks.getPlayerData().isGoalkeeper(), callbacks.getPlayerData().hasBeard);
            // Copied into a final local so the anonymous listener can capture it.
            final int slot = i;
            rootView.findViewById(inventorySlotIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEquipmentSlotClicked(definition, (ViewGroup) rootView.findViewById(inventorySlotIds[slot]), slot);
                }
            });
        }
    }

    /**
     * Rebinds the five equipped slots from the player's parts map. Like the inventory, the
     * listeners capture definitions, so this reruns after every equip change.
     */
    private void refreshPlayerParts() {
        final ProPlayerCard proPlayerCard = callbacks.getPlayerData();

        final Map<ProPlayerPartType, PartColors> parts = proPlayerCard.parts;

        bindPartSlot(parts, ProPlayerPartType.BALL, R.id.item6, proPlayerCard.isGoalkeeper());
        bindPartSlot(parts, ProPlayerPartType.SHOES, R.id.item5, proPlayerCard.isGoalkeeper());
        bindPartSlot(parts, ProPlayerPartType.SOCKS, R.id.item3, proPlayerCard.isGoalkeeper());
        bindPartSlot(parts, ProPlayerPartType.SHORTS, R.id.item2, proPlayerCard.isGoalkeeper());
        bindPartSlot(parts, ProPlayerPartType.JERSEY, R.id.item1, proPlayerCard.isGoalkeeper());
    }


    /**
     * Fills the level label and bar. levelXp[k] is read as the total XP needed to finish level
     * k+1. Example with thresholds 300 at index 1 and 600 at index 2: 450 points is level 3, so
     * progress is 450-300=150, total is 600-300=300 and the bar shows 50.
     */
    private void updateLevel(ViewGroup progressBarContainer) {
        long points = callbacks.getProgress().getExp();
        // Experience is narrowed to int for the level lookup, while the progress arithmetic below
        // keeps it as a long.
        int currentLevel = ScoreConverter.getLevel((int) callbacks.getProgress().getExp());
        // XP gained inside the current level and XP needed to finish it
        long progress = points - (currentLevel == 1 ? 0 : ScoreConverter.levelXp[currentLevel - 2]);
        long total = currentLevel == 1 ? ScoreConverter.levelXp[0] : ScoreConverter.levelXp[currentLevel - 1] - ScoreConverter.levelXp[currentLevel - 2];
        TextView completed = progressBarContainer.findViewById(R.id.completedTextSbc);
        String text;
        // Level 100 shows only the max-level text, but the bar below is still set from progress
        // and total.
        if (currentLevel == 100) {
            text = hostActivity.getString(R.string.max_level, 100);
        } else {
            text = hostActivity.getString(R.string.level) + " " + currentLevel + " (" + progress + "/" + total + "xp)";
        }
        completed.setText(text);

        ProgressBar progressBar = progressBarContainer.findViewById(R.id.progress_bar);
        // Percentage of the current level, truncated toward zero; the float multiply keeps the
        // fraction from being lost before scaling.
        progressBar.setProgress((int) (progress * 100f / total));
    }


    /**
     * Asks the server to sell the item, identified by type id, item id and level. Whatever the
     * outcome, the callback first dismisses the dialog and hides the progress in its ok button. A
     * null value means a network error, and 1 means the item is not owned. Any other value is a
     * success: the item is removed locally, the points are set to the server's count and the top
     * bar is redrawn.
     */
    final void sellItem(final PartDefinition item, final boolean fromEquipped, final int slotIndex, final Dialog2 sellDialog, final ViewGroup dialogContainer) {
        callbacks.sellItemRemote(item.partType.getId(), item.id, item.getLevel()
                , new ProPlayerEditorPresenter.ShopResultCallback() {
                    @Override
                    public void onResult(Integer sellValue, int progressCount, ProPlayerCloudFunDao.ProPlayerResult result) {
                        sellDialog.dismiss();
                        ResourceHelper.hideProgress(dialogContainer);

                        if (sellValue == null) {
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.network_error));
                        } else if (sellValue == 1) {
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.item_dont_have));
                            // After the not-owned result, the host is notified and every view is
                            // rebound so the screen matches whatever state that leaves.
                            callbacks.onPurchaseFailed(rootView, result);

                            refreshPlayerParts();
                            refreshInventorySlots();
                            bindPlayerStats(hostActivity, rootView, callbacks.getPlayerData(), hostActivity);
                            ProPlayerCreatorFragment.refreshPlayerViews(callbacks.getPlayerData(), playerView, hostActivity);
                            ProPlayerShopFragment.setPointsText(topBar, callbacks.getCoins());
                        } else {
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.item_sold_sucessfully));

                            // Equipped items ignore slotIndex; only inventory removals use it.
                            if (fromEquipped) {
                                callbacks.removeEquippedItem(item);
                                refreshPlayerParts();
                                bindPlayerStats(hostActivity, rootView, callbacks.getPlayerData(), hostActivity);
                                ProPlayerCreatorFragment.refreshPlayerViews(callbacks.getPlayerData(), playerView, hostActivity);
                            } else {
                                callbacks.removeInventoryItem(item, slotIndex);
                                refreshInventorySlots();
                            }
                            // The server's count is stored before the top bar is redrawn from
                            // getCoins.
                            callbacks.getProgress().setPoints(progressCount);
                            ProPlayerShopFragment.setPointsText(topBar, callbacks.getCoins());
                            // Puts the screen back into its no-selection layout, because the sell
                            // button already cleared the picked fields.
                            attributesView.setVisibility(View.VISIBLE);
                            actionButtons.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * Undoes the pick highlight: stops the pulse, restores full opacity (a cancelled animator
     * keeps its current value) and resets the background. It relies on animator and chosenGroup
     * having been set by an earlier pick.
     */
    private void clearSelection() {
        animator.cancel();
        if (chosenIcon != null) {
            chosenIcon.setAlpha(1f);
        }
        chosenGroup.findViewById(R.id.background).setBackgroundResource(R.drawable.pro_player_item_button);
    }

    // Returns the first free inventory slot, or -1 when all six are taken
    private static int findEmptySlot(PartDefinition[] irems) {
        for (int i = 0; i < 6; i++) {
            if (irems[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps a part type to its equipped slot container; it must stay in step with partTypeForView
     * and refreshPlayerParts. Any other type throws.
     */
    private ViewGroup findPartView(ProPlayerPartType partType) {
        int viewId;
        switch (partType) {
            case JERSEY:
                viewId = R.id.item1;
                break;
            case SHORTS:
                viewId = R.id.item2;
                break;
            case SOCKS:
                viewId = R.id.item3;
                break;
            case SHOES:
                viewId = R.id.item5;
                break;
            case BALL:
                viewId = R.id.item6;
                break;
            default:
                throw new RuntimeException("cant find view for proPlayerItem");
        }
        return (ViewGroup) rootView.findViewById(viewId);
    }

    /**
     * Inverse of findPartView: turns an equipped slot id back into its part type, and throws for
     * any other id.
     */
    private ProPlayerPartType partTypeForView(int viewId, boolean goalkeeper) {
        if (viewId == R.id.item1) {
            return ProPlayerPartType.JERSEY;
        } else if (viewId == R.id.item2) {
            return ProPlayerPartType.SHORTS;
        } else if (viewId == R.id.item3) {
            return ProPlayerPartType.SOCKS;
        } else if (viewId == R.id.item5) {
            return ProPlayerPartType.SHOES;
        } else if (viewId == R.id.item6) {
            return ProPlayerPartType.BALL;
        } else {
            throw new RuntimeException("cant find proPlayerPartTypeFor view");
        }
    }

    /**
     * Shows the type's placeholder icon and hides the bonus line; used for unoccupied equipped
     * slots.
     */
    public static void showEmptyPart(ProPlayerPartType partType, ViewGroup viewGroup) {
        ImageView iconView = viewGroup.findViewById(R.id.item);
        iconView.setImageResource(partType.getIcon());
        ((TextView) viewGroup.findViewById(R.id.bonus_text)).setText("");
        viewGroup.findViewById(R.id.bonus_text_container).setVisibility(View.GONE);
    }

    /**
     * Binds one equipped slot. An occupied slot reports its definition on tap; an empty slot
     * reports null, so onPlayerPartClicked checks the type through viewId instead.
     */
    private void bindPartSlot(Map<ProPlayerPartType, PartColors> parts, ProPlayerPartType partType, int viewId, boolean goalkeeper) {
        if (parts.containsKey(partType)) {
            final PartColors partColors = parts.get(partType);
            final PartDefinition definition = partColors.getDefinition();
            ViewGroup viewGroup = (ViewGroup) rootView.findViewById(viewId);
            bindPartView(definition, viewGroup, hostActivity, goalkeeper, callbacks.getPlayerData().hasBeard);
            rootView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPlayerPartClicked(definition, viewId);
                }
            });
        } else {
            showEmptyPart(partType, (ViewGroup) rootView.findViewById(viewId));
            rootView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPlayerPartClicked(null, viewId);
                }
            });
        }
    }


    /**
     * Static so other screens can reuse it. It computes the stats once and switches the six labels
     * to goalkeeper names when the position name is "GK". The ratings come from Card.STAT_NAMES
     * indices pac 0, dri 1, sho 2, def 3, pas 4 and phy 5, and overall is averageRating of the
     * same map.
     */
    public static void bindPlayerStats(Context context, ViewGroup rootView, ProPlayerCard proPlayerCard, Activity hostActivity) {
        Map<String, Integer> stats = proPlayerCard.computeStats(context);
        boolean goalkeeper = Lineup.getPositionName(proPlayerCard.position).equals("GK");
        ((TextView) rootView.findViewById(R.id.pac_text)).setText(hostActivity.getString(goalkeeper ? R.string.div : R.string.pac));
        ((TextView) rootView.findViewById(R.id.sho_text)).setText(hostActivity.getString(goalkeeper ? R.string.han : R.string.sho));
        ((TextView) rootView.findViewById(R.id.pas_text)).setText(hostActivity.getString(goalkeeper ? R.string.kic : R.string.pas));
        ((TextView) rootView.findViewById(R.id.dri_text)).setText(hostActivity.getString(goalkeeper ? R.string.ref : R.string.dri));
        ((TextView) rootView.findViewById(R.id.def_text)).setText(hostActivity.getString(goalkeeper ? R.string.spe : R.string.def));
        ((TextView) rootView.findViewById(R.id.phy_text)).setText(hostActivity.getString(goalkeeper ? R.string.pos : R.string.phy));
        ((TextView) rootView.findViewById(R.id.pac_rating)).setText(String.valueOf(stats.get(Card.STAT_NAMES.get(0))));
        ((TextView) rootView.findViewById(R.id.sho_rating)).setText(String.valueOf(stats.get(Card.STAT_NAMES.get(2))));
        ((TextView) rootView.findViewById(R.id.pas_rating)).setText(String.valueOf(stats.get(Card.STAT_NAMES.get(4))));
        ((TextView) rootView.findViewById(R.id.dri_rating)).setText(String.valueOf(stats.get(Card.STAT_NAMES.get(1))));
        ((TextView) rootView.findViewById(R.id.def_rating)).setText(String.valueOf(stats.get(Card.STAT_NAMES.get(3))));
        ((TextView) rootView.findViewById(R.id.phy_rating)).setText(String.valueOf(stats.get(Card.STAT_NAMES.get(5))));
        ((TextView) rootView.findViewById(R.id.overall_rating)).setText(String.valueOf(proPlayerCard.averageRating(stats)));
    }

    /**
     * Draws a part into a slot view. A null definition clears the icon (resource 0) and hides the
     * bonus line, as does a part whose bonus list is null. Otherwise the bonus line lists the
     * first one or two entries. For example, amounts 3 and 2 give "+3 A +2 B", where A and B are
     * the short names, in goalkeeper form when goalkeeper is set.
     */
    public static void bindPartView(PartDefinition definition, ViewGroup viewGroup, Activity hostActivity, boolean goalkeeper, boolean hasBeard) {
        ImageView iconView = viewGroup.findViewById(R.id.item);

        if (definition == null) {
            iconView.setImageResource(0);
        } else {
            iconView.setImageResource(definition.getImageResources(hasBeard).get(0));

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iconView.getLayoutParams();
            // A ball icon takes 60% of the slot width and every other part takes 85%.
            layoutParams.matchConstraintPercentWidth = (definition.partType == ProPlayerPartType.BALL ? 0.6f : 0.85f);

            List<BonusEntry> bonusCategoryList = definition.bonuses;

            if (bonusCategoryList != null) {
                ProPlayerBonusType proPlayerBonusType = bonusCategoryList.get(0).type;
                String bonusText = "+" + bonusCategoryList.get(0).amount + " " + hostActivity.getString(goalkeeper ? proPlayerBonusType.getShortNameIdGk() : proPlayerBonusType.getShortNameId());
                if (bonusCategoryList.size() > 1) {
                    ProPlayerBonusType proPlayerBonusType2 = bonusCategoryList.get(1).type;
                    bonusText += " " + "+" + bonusCategoryList.get(1).amount + " " + hostActivity.getString(goalkeeper ? proPlayerBonusType2.getShortNameIdGk() : proPlayerBonusType2.getShortNameId());
                }
                ((TextView) viewGroup.findViewById(R.id.bonus_text)).setText(bonusText);
                viewGroup.findViewById(R.id.bonus_text_container).setVisibility(View.VISIBLE);
                // Returns early so the hide step below runs only when no bonus text was written.
                return;
            }
        }

        ((TextView) viewGroup.findViewById(R.id.bonus_text)).setText("");
        viewGroup.findViewById(R.id.bonus_text_container).setVisibility(View.GONE);
    }

    /**
     * Opens the confirmation dialog; the item and its origin travel inside SellDialogContent
     * because the sell button clears the picked fields right after this call.
     */
    public void showSellDialog(PartDefinition item, boolean fromEquipped, int slotIndex, boolean isGoalkeeper) {
        Dialog2.show(this, new SellDialogContent(this, item, isGoalkeeper, fromEquipped, slotIndex));
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.proplayer_menu_fragment, viewGroup, false);
    }

    /**
     * Wires the whole screen once. The view fields (putOnButton, actionButtons, attributesView,
     * topBar, playerView) are assigned before the closing refresh calls, because those calls and
     * the click handlers read them.
     */
    @Override
    public void setupViews() {
        ProPlayerCard playerCard = callbacks.getPlayerData();
        glassView = rootView.findViewById(R.id.glass_view);
        navigator = rootView.findViewById(R.id.navigator);
        ProPlayerCloudFunDao.ProPlayerClanResult result = ProPlayerClanHolder.instance.getResult();
        final TextView teamName = rootView.findViewById(R.id.team_name);
        final ViewGroup teamBadge = rootView.findViewById(R.id.team_badge);
        if (result != null) {
            teamName.setVisibility(View.VISIBLE);
            teamBadge.setVisibility(View.VISIBLE);
            teamName.setText(ClanHelper.getClanName(result.clanName1, result.clanName2));
            // Badge drawing waits until the root has been laid out.
            onRootLayout(() -> bindTeamBadge(result, teamBadge));
        } else {
            teamName.setVisibility(View.GONE);
            teamBadge.setVisibility(View.GONE);
        }
        putOnButton = rootView.findViewById(R.id.put_on_button);
        // Put-on/take-off action for the current pick. An equipped pick is sent to the first free
        // inventory slot by simulating a tap on that empty slot, and a full inventory shows a
        // toast instead. An inventory pick is sent to its matching equipped slot through
        // onPlayerPartClicked(null, null).
        putOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("smok3", "loguje");
                if (chosenPart != null) {
                    Log.i("smok3", "chosenProPlayerPart");
                    int emptySlot = findEmptySlot(callbacks.getProgress().getPartInventory().getItems());
                    if (emptySlot == -1) {
                        ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.different_equipment_type));
                    } else {
                        onEquipmentSlotClicked(null, (ViewGroup) rootView.findViewById(inventorySlotIds[emptySlot]), emptySlot);
                    }
                } else if (chosenInventoryPart != null) {
                    Log.i("smok3", "chosenInventoryPart");

                    onPlayerPartClicked(null, null);

                } else {
                    Log.i("smok3", "both null");
                }
            }
        });
        ViewGroup button1 = navigator.findViewById(R.id.button1);
        ViewGroup button2 = navigator.findViewById(R.id.button2);
        ViewGroup button3 = navigator.findViewById(R.id.button3);
        ViewGroup button4 = navigator.findViewById(R.id.button4);
        // Card preview at the top of the navigator, built from the current player data.
        CardViews.bindSbCardFromCoreCard(hostActivity, ((MainActivity) hostActivity).getAppComponent().getGameEngine(),
                callbacks.getPlayerData().createCard(hostActivity, ((MainActivity) hostActivity).getAppComponent().getClubs(), ((MainActivity) hostActivity).getAppComponent().getLeagues()),
                navigator.findViewById(R.id.sb_card));

        button1.setOnClickListener(this::onTasksClicked);
        ((TextView) button1.findViewById(R.id.text)).setText(hostActivity.getString(R.string.tasks).toUpperCase());
        ((ImageView) button1.findViewById(R.id.icon)).setImageResource(R.drawable.pro_player_icon_checkbox);

        button3.setOnClickListener(this::onShopClicked);
        ((TextView) button3.findViewById(R.id.text)).setText(hostActivity.getString(R.string.shop).toUpperCase());
        ((ImageView) button3.findViewById(R.id.icon)).setImageResource(R.drawable.pro_player_icon_shop);

        button4.setOnClickListener(this::onSkillTreeClicked);
        ((TextView) button4.findViewById(R.id.text)).setText(hostActivity.getString(R.string.skill_tree).toUpperCase());
        ((TextView) button4.findViewById(R.id.skill_points)).setText(String.valueOf(ScoreConverter.getSkillPoints((MainActivity) hostActivity)));

        button2.setOnClickListener(this::onCustomizeClicked);
        ((TextView) button2.findViewById(R.id.text)).setText(hostActivity.getString(R.string.customize).toUpperCase());
        ((ImageView) button2.findViewById(R.id.icon)).setImageResource(R.drawable.pro_player_icon_customize);

        actionButtons = rootView.findViewById(R.id.button_container4);
        attributesView = rootView.findViewById(R.id.player_attributes);


        topBar = rootView.findViewById(R.id.hint_top_bar);
        ((ImageView) topBar.findViewById(R.id.suchCoinsIco)).setImageResource(R.drawable.po_points);
        ((TextView) topBar.findViewById(R.id.suchCoinsCount)).setText(String.valueOf(callbacks.getCoins()));

        playerView = rootView.findViewById(R.id.player);

        // Opens the navigator by sliding it left by its own width and showing the glass view
        // behind it. The card is rebound first so it reflects equipment changes made since setup.
        rootView.findViewById(R.id.menu_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardViews.bindSbCardFromCoreCard(hostActivity, ((MainActivity) hostActivity).getAppComponent().getGameEngine(),
                        callbacks.getPlayerData().createCard(hostActivity, ((MainActivity) hostActivity).getAppComponent().getClubs(), ((MainActivity) hostActivity).getAppComponent().getLeagues()),
                        navigator.findViewById(R.id.sb_card));

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(navigator, "translationX", 0, -navigator.getWidth());
                objectAnimator.setDuration(300).start();
                glassView.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the glass slides the navigator back and hides the glass.
        glassView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(navigator, "translationX", -navigator.getWidth(), 0);
                objectAnimator.setDuration(300).start();
                glassView.setVisibility(View.GONE);
            }
        });

        // Clears the highlight, then opens the sell dialog for whichever part is picked. Equipped
        // parts pass slot 0 because sellItem ignores it for them. Both picked fields are reset at
        // once, so the sale depends only on the values captured in the dialog.
        rootView.findViewById(R.id.sell_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
                for (int i = 0; i < partSlotIds.length; i++) {
                    rootView.findViewById(partSlotIds[i]).findViewById(R.id.background).setSelected(false);
                }
                if (chosenPart != null) {
                    showSellDialog(chosenPart, true, 0, playerCard.isGoalkeeper());
                } else if (chosenInventoryPart != null) {
                    showSellDialog(chosenInventoryPart, false, chosenIndex, playerCard.isGoalkeeper());
                }
                attributesView.setVisibility(View.VISIBLE);
                actionButtons.setVisibility(View.INVISIBLE);
                chosenPart = null;
                chosenInventoryPart = null;
            }
        });

        // First binding of slots, stats, figure and level, once every view field above is set.
        refreshInventorySlots();
        refreshPlayerParts();

        bindPlayerStats(hostActivity, rootView, callbacks.getPlayerData(), hostActivity);
        ProPlayerCreatorFragment.refreshPlayerViews(callbacks.getPlayerData(), playerView, hostActivity);

        updateLevel(rootView.findViewById(R.id.progress_bar_container));
    }

    /**
     * Exposes the inflated root view.
     */
    public ViewGroup getContentView() {
        return rootView;
    }

    /**
     * Host side of the screen: it supplies player data, progress and coins, performs every
     * inventory and equipment change, and talks to the server. The fragment only rebinds its views
     * after calling it.
     */
    public interface ProPlayerActions {
        ProPlayerData getProgress();

        long getCoins();

        void openTasks();

        void openShop();

        void openSkillTree();

        void openCustomize();

        ProPlayerCard getPlayerData();

        /**
         * Swaps two inventory slots; equippedItem and equippedIndex are the tapped slot's item
         * (possibly null) and index.
         */
        void exchangeItems(PartDefinition inventoryItem, int inventoryIndex, PartDefinition equippedItem, int equippedIndex);

        /**
         * Moves an equipped part into inventory slot slotIndex and equips inventoryItem, if
         * non-null, in its place.
         */
        void replaceEquipped(PartDefinition equippedItem, int slotIndex, PartDefinition inventoryItem);

        /**
         * Equips the inventory item from inventoryIndex; the third argument is the displaced
         * equipped part or null.
         */
        void replaceInventory(PartDefinition inventoryItem, int inventoryIndex, PartDefinition inventoryNewItem);

        void removeEquippedItem(PartDefinition equippedItem);

        void removeInventoryItem(PartDefinition item, int slotIndex);

        /**
         * Result arrives through ShopResultCallback.onResult; the fragment reads a null value as a
         * network failure and 1 as an item not owned.
         */
        void sellItemRemote(int partType, int itemSeed, int level, ProPlayerEditorPresenter.ShopResultCallback shopResultCallback);

        void onPurchaseFailed(ViewGroup rootView, ProPlayerCloudFunDao.ProPlayerResult result);
    }
}
