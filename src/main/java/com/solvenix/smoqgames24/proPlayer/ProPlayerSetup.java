/*
 * Sets up the stored pro player either from a server result or as an empty default, then renders
 * its portrait and makes it the game's selected card. For a server result,
 * createProPlayerFromResult decodes the card and inventory codes, writes card, inventory, points
 * and exp to the pro store, and rebuilds the skill-node table from six bit masks.
 * initEmptyProPlayer does the same with default values, but only when no pro player exists yet.
 * Both paths end in showProPlayer, which draws the portrait offscreen through
 * ProPlayerCreatorFragment.applyBodyParts and stores the bitmap on the card.
 */
package com.solvenix.smoqgames24.proPlayer;

import app.bonus.ProPlayerData;
import app.bonus.PartInventory;
import app.bonus.CardCodes;
import app.bonus.PriceRange;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.ixrilio.NodeProgressDao;

public class ProPlayerSetup {
    public static ProPlayerCard createProPlayerFromResult(MainActivity mainActivity, ViewGroup viewGroup, ProPlayerCloudFunDao.ProPlayerResult resultProplayer) {
        ProPlayerCard proPlayerCard = ProPlayerCard.decode(new CardCodes(resultProplayer.colors, resultProplayer.parts1, resultProplayer.parts2, resultProplayer.infos));
        ProPlayerData proPlayerData = mainActivity.getAppComponent().getAchievements().getProStore();
        proPlayerData.setCard(proPlayerCard);
        proPlayerData.setPartInventory(PartInventory.decode(new PriceRange(resultProplayer.inventoryParts1, resultProplayer.inventoryParts2)));
        proPlayerData.setPoints(resultProplayer.points);
        proPlayerData.setExp(resultProplayer.exp);
        NodeProgressDao nodeProgressDao = new NodeProgressDao(mainActivity);
        // The table is cleared before inserting, so it ends up holding only the nodes from this
        // result.
        nodeProgressDao.clearEntries();
        ArrayList arrayList = new ArrayList();
        // The six trees are numbered 1 to 6; each mask is turned into node records for its tree.
        arrayList.addAll(getSkillNodes(1, resultProplayer.skillTree1));
        arrayList.addAll(getSkillNodes(2, resultProplayer.skillTree2));
        arrayList.addAll(getSkillNodes(3, resultProplayer.skillTree3));
        arrayList.addAll(getSkillNodes(4, resultProplayer.skillTree4));
        arrayList.addAll(getSkillNodes(5, resultProplayer.skillTree5));
        arrayList.addAll(getSkillNodes(6, resultProplayer.skillTree6));
        nodeProgressDao.insertEntries(arrayList);
        showProPlayer(mainActivity, viewGroup, proPlayerCard);
        return proPlayerCard;
    }

    public static void initEmptyProPlayer(MainActivity mainActivity, ViewGroup viewGroup) {
        ProPlayerData proPlayerData = mainActivity.getAppComponent().getAchievements().getProStore();
        if (!proPlayerData.hasProPlayer()) {
            // The default card is created with the flag set to true, so a new pro player starts
            // with the beard option.
            ProPlayerCard proPlayerCard = ProPlayerCard.createDefault(true);
            proPlayerData.setCard(proPlayerCard);
            proPlayerData.setPartInventory(new PartInventory());
            proPlayerData.setPoints(0L);
            proPlayerData.setExp(0L);
            // Clearing skill nodes keeps the empty player from inheriting progress left in the
            // table.
            new NodeProgressDao(mainActivity).clearEntries();
            showProPlayer(mainActivity, viewGroup, proPlayerCard);
        }
    }

    // Lays the view out at an exact size and draws it into a new bitmap
    private static Bitmap renderToBitmap(View view, int i, int i2) {
        view.measure(View.MeasureSpec.makeMeasureSpec(i, 1073741824), View.MeasureSpec.makeMeasureSpec(i2, 1073741824));
        view.layout(0, 0, i, i2);
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    // Each set bit of the mask (lowest bit first) marks an unlocked node of the given tree
    private static List<NodeProgressDao.NodeProgressRecord> getSkillNodes(int i, long j) {
        ArrayList arrayList = new ArrayList();
        // Reversing the binary string puts the lowest bit at index 0, e.g. mask 6 is "110",
        // reversed "011", giving nodes 1 and 2; a negative mask gives 64 characters, so bit 63
        // counts too.
        String reverse = new StringBuilder(Long.toBinaryString(j)).reverse().toString();
        for (int i2 = 0; i2 < reverse.length(); i2++) {
            if (reverse.charAt(i2) == '1') {
                arrayList.add(new NodeProgressDao.NodeProgressRecord(i, i2));
            }
        }
        return arrayList;
    }

    private static void showProPlayer(MainActivity mainActivity, ViewGroup viewGroup, ProPlayerCard proPlayerCard) {
        // The portrait bitmap is stored on the card before the card is turned into the selected
        // game card.
        renderPortrait(mainActivity, viewGroup, proPlayerCard);
        mainActivity.getAppComponent().getGameEngine().setSelectedCard(proPlayerCard.createCard(mainActivity, mainActivity.getAppComponent().getClubs(), mainActivity.getAppComponent().getLeagues()));
    }

    public static void renderPortrait(Activity activity, ViewGroup viewGroup, ProPlayerCard proPlayerCard) {
        // The layout is inflated against viewGroup only for its layout params; it is never
        // attached, and it is drawn through renderToBitmap.
        ViewGroup viewGroup2 = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.proplayer_character_layout_portrait, viewGroup, false);
        ProPlayerCreatorFragment.applyBodyParts(proPlayerCard, viewGroup2);
        // The bitmap is half the container's width and two thirds of that tall, e.g. 900 gives 450
        // by 300; the container must already be laid out, since a width under 4 gives a zero size
        // that Bitmap.createBitmap rejects.
        int width = viewGroup.getWidth() / 2;
        proPlayerCard.portrait = renderToBitmap(viewGroup2, width, (width * 2) / 3);
    }
}
