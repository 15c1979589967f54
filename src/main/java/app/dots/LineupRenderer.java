/*
 * Places and styles the player dots and the ball on a pitch view. setLineups works out each side's
 * shirt number per slot through computeLineup, colours the visible slots, hides the rest and
 * stores the ball view. updateAll then turns formation coordinates on a 440 by 656 field, centred
 * at (220, 328), into view translations scaled to 90% of the root width, mirrored when asked.
 * updateAll moves the ball view that setLineups saved, so setLineups has to run first.
 */
package app.dots;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LineupRenderer {

    /**
     * Slot i here is lineup slot i and also formation.homePlayers index i, so the formation needs
     * at least 11 home entries.
     */
    int[] homePlayerIds = {
            R.id.player1, R.id.player2, R.id.player3, R.id.player4, R.id.player5, R.id.player6, R.id.player7, R.id.player8, R.id.player9, R.id.player10, R.id.player11
    };

    /**
     * Away slot views, indexed the same way against formation.awayPlayers.
     */
    int[] awayPlayerIds = new int[] {
            R.id.player1b, R.id.player2b, R.id.player3b, R.id.player4b, R.id.player5b, R.id.player6b, R.id.player7b, R.id.player8b, R.id.player9b, R.id.player10b, R.id.player11b
    };

    View ball;



    /**
     * Moves the field centre (220, 328) to the view's layout position and mirrors each axis on
     * request. It then scales the ball by z: a z of 0 keeps scale 1, and a z of 0.01 gives 1 + 100
     * × 0.01 = 2.
     */
    private void applyBallTransform(View ball, PositionKeyframe positionKeyframe, float unitInPixel, boolean flipX, boolean flipY) {
        float px = positionKeyframe.timing.x;
        float py = positionKeyframe.timing.y;
        px = px - 220;
        py = py - 328;

        if (flipX) {
            px *= -1;
        }

        if (flipY) {
            py *= -1;
        }

        ball.setTranslationX(px * unitInPixel);
        ball.setTranslationY(py * unitInPixel);

        float scale = 1 + 100 * positionKeyframe.timing.z;
        ball.setScaleX(scale);
        ball.setScaleY(scale);
    }

    /**
     * Uses the same centring and mirroring as the ball, without scaling. With no flips, a player
     * at (440, 656) moves 220 units right and 328 units down.
     */
    private void applyPlayerTransform(View root, PlayerPosition playerMapping, int[] playerIds, int index, float unitInPixel, boolean flipX, boolean flipY) {
        View player = root.findViewById(playerIds[index]);
        Point2 position = playerMapping.position;

        float px = position.x - 220;
        float py = position.y - 328;

        if (flipX) {
            px *= -1;
        }

        if (flipY) {
            py *= -1;
        }

        player.setTranslationX(px * unitInPixel);
        player.setTranslationY(py * unitInPixel);
    }


    /**
     * Among slots still holding 0, picks the one whose starting number is smallest, and the first
     * slot wins a tie. Starting numbers of 12 or more are never picked, and -1 is returned when no
     * slot qualifies. With startOrder {1, 7, 3} and lineup {1, 0, 0}, slot 2 (value 3) is chosen
     * before slot 1.
     */
    private int findNextPlayerSlot(int[] startOrder, int[] lineup) {
        int bestIndex = -1;
        int bestValue = 12;
        for (int i = 0; i < lineup.length; i++) {
            if (lineup[i] != 0) {
                continue;
            }
            int value = startOrder[i];
            if (value < bestValue) {
                bestValue = value;
                bestIndex = i;
            }
        }
        return bestIndex;
    }

    // Assigns a shirt number to each of the 11 slots; an empty slot holds 0.
    private int[] computeLineup(
            List<Integer> startingIds,
            List<Integer> benchIds,
            List<Integer> activePlayerIds,
            int homeInjuredId,
            int awayInjuredId,
            int homeSubIndex,
            int awaySubIndex
    ) {
        // More than 11 starting ids throw here, and fewer leave the trailing slots at 0.
        int[] startOrder = new int[11];
        int[] lineup = new int[11];

        for (int i = 0; i < startingIds.size(); i++) {
            startOrder[i] = startingIds.get(i);
        }


        List<Integer> benchPlaceholders = new ArrayList<>();
        int goalkeeperIdx = -1;
        int homeInjuredIdx = -1;
        int awayInjuredIdx = -1;

        // Both injured ids and number 1 are searched for in this one side's starting ids. If an id
        // repeats, its last slot is kept.
        for (int i = 0; i < 11; i++) {
            int playerId = startOrder[i];
            if (playerId == homeInjuredId) {
                homeInjuredIdx = i;
            }
            if (playerId == awayInjuredId) {
                awayInjuredIdx = i;
            }
            if (playerId == 1) {
                goalkeeperIdx = i;
            }
        }

        if (goalkeeperIdx == -1) {
            throw new RuntimeException("goalkeeperIdx = "+goalkeeperIdx+", startArray: "+ Arrays.toString(startOrder));
        }

        // Number 1 is pinned to its starting slot unless it is in the active list.
        if (!activePlayerIds.contains(1)) {
            lineup[goalkeeperIdx] = 1;
        }

        // Slots whose starter also appears on the bench become places for the active ids.
        for (int i = 0; i < 11; i++) {
            if (benchIds.contains(startOrder[i])) {
                benchPlaceholders.add(i);
            }
        }

        // An injured starter's slot takes the sub value as its number, and -1 skips this step.
        if (homeInjuredIdx != -1 && homeSubIndex != -1) {
            lineup[homeInjuredIdx] = homeSubIndex;
        }
        if (awayInjuredIdx != -1 && awaySubIndex != -1) {
            lineup[awayInjuredIdx] = awaySubIndex;
        }

        // Active ids fill the bench slots in order, so there must be at least as many such slots
        // as active ids, or get throws.
        for (int i = 0; i < activePlayerIds.size(); i++) {
            lineup[benchPlaceholders.get(i)] = activePlayerIds.get(i);
        }

        // Every starting number not yet placed is then dealt, smallest first, into empty slots in
        // order of their starting number. With startOrder {2, 1, 3, …, 11} and nothing active, 1
        // stays in slot 1, 2 goes to slot 0, 3 to slot 2 and so on, reproducing the starting
        // order.
        List<Integer> placedPlayers = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            if (lineup[i] != 0) {
                placedPlayers.add(lineup[i]);
            }
        }
        List<Integer> remainingPlayers = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            int playerId = startOrder[i];
            if (!placedPlayers.contains(playerId)) {
                remainingPlayers.add(playerId);
            }
        }

        Collections.sort(remainingPlayers);
        for (int playerId : remainingPlayers) {
            int nextSlot = findNextPlayerSlot(startOrder, lineup);
            lineup[nextSlot] = playerId;
        }

        // If the slot that started with number 1 ends up holding anyone else, it is shown as 12.
        if (lineup[goalkeeperIdx] != 1) {
            lineup[goalkeeperIdx] = 12;
        }

        return lineup;
    }



    private void setBallImage(View ball, int imageResource) {
        ball.setBackgroundResource(imageResource);
    }

    /**
     * The circle takes color, the outline takes shirtColor and the number text takes numberColor,
     * and the text shows palyerId.
     */
    private void setPlayerShirt(View root, int palyerId, int[] playerIds, int index, int color, int shirtColor, int numberColor) {
        View player = root.findViewById(playerIds[index]);

        ImageView shirtCircle = player.findViewById(R.id.shirt_circle);
        shirtCircle.setColorFilter(color);


        ImageView outline = player.findViewById(R.id.shirt_circle_outline);
        outline.setColorFilter(shirtColor);

        TextView number = player.findViewById(R.id.number);
        number.setTextColor(numberColor);
        number.setText(String.valueOf(palyerId));
    }

    /**
     * Slots whose final number is in activePlayerIds are hidden with GONE, so they take no space.
     * Every other slot is styled and shown.
     */
    private void updatePlayers(View root, int[] playerIds, List<Integer> startingIds, List<Integer> benchIds, boolean flipX, boolean flipY, List<Integer> activePlayerIds, int color, int numberColor, int shirtColor, int homeInjuredId, int awayInjuredId, int homeSubIndex, int awaySubIndex) {
        int[] lineup = computeLineup(startingIds, benchIds, activePlayerIds, homeInjuredId, awayInjuredId, homeSubIndex, awaySubIndex);

        for(int i = 0; i<lineup.length; i++) {

            if(!activePlayerIds.contains(lineup[i])) {
                setPlayerShirt(root, lineup[i], playerIds, i, color, numberColor, shirtColor);
                root.findViewById(playerIds[i]).setVisibility(View.VISIBLE);
            } else {
                root.findViewById(playerIds[i]).setVisibility(View.GONE);
            }

        }
    }

    /**
     * The first slot set always shows the home starting ids, but it uses the home colours and home
     * active list only when isHomeTeam is true, and the away ones otherwise. The second set gets
     * the other team's. Only the first set receives the sub values; the second gets -1 for both,
     * so no injured slot there is renumbered.
     */
    void setLineups(View root, List<Integer> homeStartingIds, List<Integer> awayStartingIds, int homeColor, int awayColor, int homeNumberColor, int awayNumberColor, int homeShirtColor, int awayShirtColor, boolean isHomeTeam, View ball, boolean flipX, boolean flipY, List<Integer> homeBenchIds, List<Integer> awayBenchIds, List<Integer> homeActivePlayerIds, List<Integer> awayActivePlayerIds, int homeInjuredPlayer,int awayInjuredPlayer, int homeSubIndex, int awaySubIndex) {
        int color1 = isHomeTeam ? homeColor : awayColor;
        int numberColor = isHomeTeam ? homeNumberColor : awayNumberColor;
        int shirtColor = isHomeTeam ? homeShirtColor : awayShirtColor;
        List<Integer> activePlayerIds = isHomeTeam ? homeActivePlayerIds : awayActivePlayerIds;

        int color2 = isHomeTeam ? awayColor : homeColor;
        int numberColor2 = isHomeTeam ? awayNumberColor : homeNumberColor;
        int shirtColor2 = isHomeTeam ? awayShirtColor : homeShirtColor;
        List<Integer> activePlayerIds2 = isHomeTeam ? awayActivePlayerIds : homeActivePlayerIds;

        updatePlayers(root,homePlayerIds, homeStartingIds, homeBenchIds, flipX, flipY, activePlayerIds, color1, numberColor, shirtColor, homeInjuredPlayer, awayInjuredPlayer, homeSubIndex, awaySubIndex);
        updatePlayers(root,awayPlayerIds, awayStartingIds, awayBenchIds, flipX, flipY, activePlayerIds2, color2, numberColor2, shirtColor2, homeInjuredPlayer, awayInjuredPlayer, -1, -1);

        this.ball = ball;
        setBallImage(ball, R.drawable.ball);
    }

    void updateAll(View root, Formation formation, boolean flipX, boolean flipY) {
        int rootWidth = root.getWidth();
        int rootHeight = root.getHeight();

        // A view not yet laid out reports a size of 0, so positioning is skipped until a later
        // call.
        if(rootWidth == 0 || rootHeight == 0) {
            return;
        }

        // The 440 field units span the root width, and the result is then cut to 90%. A 1080 px
        // wide root gives 1080 / 440 × 0.9 ≈ 2.21 px per unit.
        float unitInPixel = rootWidth / (float) 440;
        unitInPixel *= 0.9f;
        for (int i = 0; i < homePlayerIds.length; i++) {
            applyPlayerTransform(root, formation.homePlayers.get(i), homePlayerIds, i, unitInPixel, flipX, flipY);
        }
        for (int i = 0; i < awayPlayerIds.length; i++) {
            applyPlayerTransform(root, formation.awayPlayers.get(i), awayPlayerIds, i, unitInPixel, flipX, flipY);
        }

        applyBallTransform(ball, formation.ball, unitInPixel, flipX, flipY);

    }
}
