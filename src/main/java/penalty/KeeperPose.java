/*
 * Builds the table of goalkeeper dive poses, each pairing a drawable with an anchor point in image
 * pixels, the place zone from 1 to 5 it covers and a vertical drop ratio, and then adds a
 * horizontally flipped twin of every pose. pickPose filters that table by zone and returns one
 * entry at random through ListUtils.randomItem. getAllPoses rebuilds the whole list on each call,
 * so every pick works on fresh objects and no caller can alter a shared table.
 */
package penalty;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.util.ListUtils;

public class KeeperPose {
    int imageRes;
    /**
     * Place zone this pose reaches, 1 to 5; pickPose matches on it.
     */
    int num;
    /**
     * Anchor of the pose in pixels of the unscaled image; PenaltyView scales it to the drawn size.
     */
    int centerX;
    int centerY;
    /**
     * Fraction of the free height below the image that the pose drops, from 0.10 to 0.97 in this
     * table.
     */
    float verticalRatio;
    /**
     * True for flipped twins, which reuse the same drawable and are shown rotated.
     */
    boolean mirrored;

    public static List<KeeperPose> getAllPoses() {
        List<KeeperPose> keeperPoses = new ArrayList<>();

        KeeperPose goalPose = new KeeperPose();
        goalPose.centerX = 302;
        goalPose.centerY = 80;
        goalPose.num = 4;
        goalPose.verticalRatio = 0.30f;
        goalPose.imageRes = R.drawable.goal1;
        keeperPoses.add(goalPose);

        goalPose = new KeeperPose();
        goalPose.centerX = 284;
        goalPose.centerY = 74;
        goalPose.num = 4;
        goalPose.verticalRatio = 0.50f;
        goalPose.imageRes = R.drawable.goal2;
        keeperPoses.add(goalPose);

        goalPose = new KeeperPose();
        goalPose.centerX = 316;
        goalPose.centerY = 217;
        goalPose.num = 5;
        goalPose.verticalRatio = 0.97f;
        goalPose.imageRes = R.drawable.goal3;
        keeperPoses.add(goalPose);

        goalPose = new KeeperPose();
        goalPose.centerX = 333;
        goalPose.centerY = 176;
        goalPose.num = 5;
        goalPose.verticalRatio = 0.97f;
        goalPose.imageRes = R.drawable.goal4;
        keeperPoses.add(goalPose);

        goalPose = new KeeperPose();
        goalPose.centerX = 186;
        goalPose.centerY = 13;
        goalPose.num = 3;
        goalPose.verticalRatio = .97f;
        goalPose.imageRes = R.drawable.goal5;
        keeperPoses.add(goalPose);

        goalPose = new KeeperPose();
        goalPose.centerX = 334;
        goalPose.centerY = 152;
        goalPose.num = 5;
        goalPose.verticalRatio = .97f;
        goalPose.imageRes = R.drawable.goal6;
        keeperPoses.add(goalPose);

        goalPose = new KeeperPose();
        goalPose.centerX = 305;
        goalPose.centerY = 109;
        goalPose.num = 4;
        goalPose.verticalRatio = .10f;
        goalPose.imageRes = R.drawable.goal7;
        keeperPoses.add(goalPose);

        // Snapshot of the seven base poses, because iterating keeperPoses itself while adding to
        // it would throw ConcurrentModificationException; the returned list ends with fourteen
        // poses.
        List<KeeperPose> mirrored = new ArrayList<>(keeperPoses);

        // every pose also exists flipped horizontally within the 367 px wide image
        for(KeeperPose pose : mirrored) {
            KeeperPose m = new KeeperPose();

            // For example, centerX 302 becomes 65.
            m.centerX = 367 - pose.centerX;
            m.centerY = pose.centerY;
            m.num = mirrorZone(pose.num);
            m.verticalRatio = pose.verticalRatio;
            m.imageRes = pose.imageRes;
            m.mirrored = true;
            keeperPoses.add(m);
        }

        return keeperPoses;
    }

    // zone covered by the horizontally flipped pose
    private static int mirrorZone(int num) {
        // Swaps zones 1 with 4 and 2 with 5 and keeps 3; any other value yields 0, which matches
        // no pose.
        int mnum = 0;
        if(num == 3) {
            mnum = 3;
        } else if(num == 4) {
            mnum = 1;
        } else if(num == 5) {
            mnum = 2;
        } else if(num == 1) {
            mnum = 4;
        } else if(num == 2) {
            mnum = 5;
        }

        return mnum;
    }

    public static KeeperPose pickPose(int num, Random random) {
        // Across both halves of the table, zones 1, 2, 4 and 5 each have three poses and zone 3
        // has two.
        List<KeeperPose> byNum = new ArrayList<>();
        for(KeeperPose pose : getAllPoses()) {
            if(pose.num == num) {
                byNum.add(pose);
            }
        }

        // Any num outside 1 to 5 ends up here.
        if(byNum.size() == 0) {
            throw new RuntimeException("No pose for num: " + num);
        }

        return ListUtils.randomItem(byNum, random);
    }
}
