/*
 * Builds a fixed catalog of six skill graphs when the class loads and hands them out by name. The
 * static block builds each branch the same way. It creates SkillNode objects with three integer
 * arguments, sets their rank and cost to drawable resource ids, marks a few as hidden and gives
 * each a single BonusEntry. It then records integer pairs naming nodes by their first argument and
 * passes a name, the node list and the pair list to a SkillTree. register stores each tree in a
 * shared static map under an upper-case key and refuses duplicates, and getBranch only reads from
 * that map.
 */
package app.ixrilio;

import android.util.Pair;

import app.bonus.BonusEntry;
import com.solvenix.smoqgames24.proPlayer.ProPlayerBonusType;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no instance state: every member is static, and the class serves as a lookup table from a
 * branch key to a SkillTree built once.
 */
public class SkillBranchRegistry {
    /**
     * Must stay above the static block. Java runs static initializers in text order, so if this
     * line came after the block, register would call containsKey on a null map and class loading
     * would fail. The field is private and only register writes to it, so every key here has
     * passed the duplicate check.
     */
    private static Map<String, SkillTree> branches = new HashMap<>();

    static {
        //skill branch Shooting
        List<SkillNode> shootingNodes = new ArrayList<>();

        // Shooting passes literal first arguments instead of a counter. The values run 0 to 2, 4
        // to 15 and 17 to 24, skipping 3 and 16, and the pairs further down use these same values.
        SkillNode skillNode = new SkillNode(0, 0, 0);
        // rank and cost receive drawable resource ids from R, not numbers computed here. The same
        // drawable is reused across nodes, fields and branches. In Passing, for instance,
        // skill_icon_shoe_ball is the cost of nodes 0 to 2 and the rank of nodes 8 to 11.
        skillNode.rank = R.drawable.skill_icon_ball_people_arrow_left;
        skillNode.cost = R.drawable.skill_icon_ball_hand_left;
        // Arrays.asList returns a fixed-size list, so a later bonuses.add would throw
        // UnsupportedOperationException; a node with several bonuses needs all its BonusEntry
        // objects listed in this one call. Every Shooting entry uses SHO_HAN, with first arguments
        // of 1, 2 or 4.
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.SHO_HAN));
        // The one skillNode variable is reused for every node. Only the new SkillNode on the next
        // assignment keeps the nodes apart, so changing fields without constructing again would
        // modify the node just added here.
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(1, 0, 1);
        skillNode.rank = R.drawable.skill_icon_ball_people_arrow_left;
        skillNode.cost = R.drawable.skill_icon_ball_hand_left;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(2, 0, 2);
        skillNode.rank = R.drawable.skill_icon_ball_people_arrow_left;
        skillNode.cost = R.drawable.skill_icon_ball_hand_left;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        // Node 4 is the first whose second argument is 1. From here on, its position in
        // shootingNodes is one below its first argument (index 3 for value 4), because value 3 is
        // never used.
        skillNode = new SkillNode(4, 1, 0);
        skillNode.rank = R.drawable.skill_icon_ball_fire;
        skillNode.cost = R.drawable.skill_icon_hands_tilted;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(5, 1, 1);
        skillNode.rank = R.drawable.skill_icon_ball_fire;
        skillNode.cost = R.drawable.skill_icon_hands_tilted;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(6, 1, 2);
        skillNode.rank = R.drawable.skill_icon_lion_fire;
        skillNode.cost = R.drawable.skill_icon_ball_hand_left;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(7, 1, 3);
        skillNode.rank = R.drawable.skill_icon_ball_fire;
        skillNode.cost = R.drawable.skill_icon_ball_hand_left;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        // Shooting's hidden nodes, 8 and 21, carry the branch's largest bonus, 4. In the pairs
        // they only ever appear as the second element: 8 is reached from 7 alone, and 21 from 15
        // and 20.
        skillNode = new SkillNode(8, 1, 4);
        skillNode.hidden = true;
        skillNode.rank = R.drawable.skill_icon_goal;
        skillNode.cost = R.drawable.skill_icon_octopus;
        skillNode.bonuses = Arrays.asList(new BonusEntry(4, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(9, 2, 0);
        skillNode.rank = R.drawable.skill_icon_goal2;
        skillNode.cost = R.drawable.skill_icon_hands_tilted;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(10, 2, 1);
        skillNode.rank = R.drawable.skill_icon_goal2;
        skillNode.cost = R.drawable.skill_icon_hands_tilted;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(11, 2, 2);
        skillNode.rank = R.drawable.skill_icon_goal2;
        skillNode.cost = R.drawable.skill_icon_hands_tilted;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(12, 3, 0);
        skillNode.rank = R.drawable.skill_icon_goal_arrow_right_x;
        skillNode.cost = R.drawable.skill_icon_ball_hand_right;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(13, 3, 1);
        skillNode.rank = R.drawable.skill_icon_goal_arrow_right_x;
        skillNode.cost = R.drawable.skill_icon_ball_hand_right;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(14, 3, 2);
        skillNode.rank = R.drawable.skill_icon_goal_arrow_right_x;
        skillNode.cost = R.drawable.skill_icon_ball_hand_right;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(15, 3, 3);
        skillNode.rank = R.drawable.skill_icon_goal_arrow_right_x;
        skillNode.cost = R.drawable.skill_icon_ball_hand_right;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        // Value 16 is skipped as well. Node 17 therefore sits at index 15, and node 24, the last,
        // at index 22 of a 23-element list.
        skillNode = new SkillNode(17, 4, 0);
        skillNode.rank = R.drawable.skill_icon_leg_ball;
        skillNode.cost = R.drawable.skill_icon_ball_hand_right;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(18, 4, 1);
        skillNode.rank = R.drawable.skill_icon_leg_ball;
        skillNode.cost = R.drawable.skill_icon_ball_hand_right;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(19, 4, 2);
        skillNode.rank = R.drawable.skill_icon_head_ball;
        skillNode.cost = R.drawable.skill_icon_hands;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(20, 4, 3);
        skillNode.rank = R.drawable.skill_icon_lion_fire;
        skillNode.cost = R.drawable.skill_icon_hands;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(21, 4, 4);
        skillNode.rank = R.drawable.skill_icon_owl_ball;
        skillNode.cost = R.drawable.skill_icon_slalom_hand;
        skillNode.hidden = true;
        skillNode.bonuses = Arrays.asList(new BonusEntry(4, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(22, 5, 0);
        skillNode.rank = R.drawable.skill_icon_shoe_ball;
        skillNode.cost = R.drawable.skill_icon_hands;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(23, 5, 1);
        skillNode.rank = R.drawable.skill_icon_shoe_ball;
        skillNode.cost = R.drawable.skill_icon_hands;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        skillNode = new SkillNode(24, 5, 2);
        skillNode.rank = R.drawable.skill_icon_shoe_ball;
        skillNode.cost = R.drawable.skill_icon_hands;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.SHO_HAN));
        shootingNodes.add(skillNode);

        // Each Pair names two nodes by their first SkillNode argument, not by list position: (23,
        // 24) and (24, 20) use 24, which is past the last index, 22. Nodes 0, 4, 9, 12, 17 and 22
        // never appear as a second element.
        List<Pair<Integer, Integer>> links = new ArrayList<>();

        links.add(new Pair<>(0, 1));
        links.add(new Pair<>(1, 2));

        // Nodes 1, 5 and 10 each link to the same three nodes, 2, 6 and 11, so each of those three
        // has three incoming pairs. Adding another node to that band and keeping the pattern takes
        // three more pairs.
        links.add(new Pair<>(1, 6));

        // Node 1 also links onward to 11.
        links.add(new Pair<>(1, 11));
        // Both (2, 7) and (6, 7) lead to 7, which is the only node paired with hidden node 8.
        links.add(new Pair<>(2, 7));

        links.add(new Pair<>(4, 5));
        links.add(new Pair<>(5, 2));

        links.add(new Pair<>(5, 6));
        links.add(new Pair<>(5, 11));

        links.add(new Pair<>(6, 7));
        links.add(new Pair<>(7, 8));

        links.add(new Pair<>(9, 10));
        links.add(new Pair<>(10, 2));

        links.add(new Pair<>(10, 6));
        links.add(new Pair<>(10, 11));

        // Nodes 12 to 15 form a straight chain with bonuses 1, 1, 2 and 2. It ends at hidden node
        // 21, which the chain from 17 to 20 also reaches.
        links.add(new Pair<>(12, 13));
        links.add(new Pair<>(13, 14));
        links.add(new Pair<>(14, 15));
        links.add(new Pair<>(15, 21));

        links.add(new Pair<>(17, 18));
        links.add(new Pair<>(18, 19));
        links.add(new Pair<>(19, 20));
        links.add(new Pair<>(20, 21));

        // Nodes 22 to 24 join the 17 to 20 chain at 20 instead of ending on their own.
        links.add(new Pair<>(22, 23));
        links.add(new Pair<>(23, 24));
        links.add(new Pair<>(24, 20));

        // getBranch looks branches up by the key SHOOTING. The first SkillTree argument,
        // shooting_branch, is a different string, and the map lookup never uses it.
        register("SHOOTING", new SkillTree("shooting_branch",
                shootingNodes, links));

        //skill branch Passing
        List<SkillNode> passingNodes = new ArrayList<>();

        // From here on, each branch numbers its nodes with this counter instead of literals. id++
        // passes the current value and then increments it, so the first node gets 0 and each later
        // node the next integer in creation order. Inserting or removing a node shifts every later
        // value, and each pair naming one of those values then has to change too.
        int id = 0;
        skillNode = new SkillNode(id++, 0, 1);
        skillNode.rank = R.drawable.skill_icon_corner_ball_arrow_x;
        skillNode.cost = R.drawable.skill_icon_shoe_ball;
        // Every Passing node uses PAS_KIC. Bonuses climb along rows, so nodes 0, 1 and 2 give 1, 2
        // and 3.
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 0, 2);
        skillNode.rank = R.drawable.skill_icon_corner_ball_arrow_x;
        skillNode.cost = R.drawable.skill_icon_shoe_ball;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 0, 3);
        skillNode.rank = R.drawable.skill_icon_corner_ball_arrow_x;
        skillNode.cost = R.drawable.skill_icon_shoe_ball;
        skillNode.bonuses = Arrays.asList(new BonusEntry(3, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 0);
        skillNode.rank = R.drawable.skill_icon_ball_arrow_right_x;
        skillNode.cost = R.drawable.skill_icon_leg_ball;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 1);
        skillNode.rank = R.drawable.skill_icon_eye;
        skillNode.cost = R.drawable.skill_icon_leg_ball;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 2);
        skillNode.rank = R.drawable.skill_icon_ball_arrow_right_x;
        skillNode.cost = R.drawable.skill_icon_leg_ball;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 3);
        // Passing's hidden nodes are 6 and 15, both with bonus 4, the branch's highest. Node 6 is
        // reached from 1 and 5, node 15 only from 14, and neither is ever the first element of a
        // pair.
        skillNode.hidden = true;
        skillNode.rank = R.drawable.skill_icon_camera;
        skillNode.cost = R.drawable.skill_icon_cannon;
        skillNode.bonuses = Arrays.asList(new BonusEntry(4, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 2, 1);
        skillNode.rank = R.drawable.skill_icon_ball_arrow_right_x;
        skillNode.cost = R.drawable.skill_icon_leg_ball;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 3, 0);
        skillNode.rank = R.drawable.skill_icon_shoe_ball;
        skillNode.cost = R.drawable.skill_icon_ball_arrow;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 3, 1);
        skillNode.rank = R.drawable.skill_icon_shoe_ball;
        skillNode.cost = R.drawable.skill_icon_ball_arrow;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 3, 2);
        skillNode.rank = R.drawable.skill_icon_shoe_ball;
        skillNode.cost = R.drawable.skill_icon_ball_arrow;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 3, 3);
        skillNode.rank = R.drawable.skill_icon_shoe_ball;
        skillNode.cost = R.drawable.skill_icon_ball_arrow;
        skillNode.bonuses = Arrays.asList(new BonusEntry(3, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 4, 1);
        skillNode.rank = R.drawable.skill_icon_eye;
        skillNode.cost = R.drawable.skill_icon_ball_arrow_x;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 4, 2);
        skillNode.rank = R.drawable.skill_icon_eye;
        skillNode.cost = R.drawable.skill_icon_ball_arrow_x;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 4, 3);
        skillNode.rank = R.drawable.skill_icon_eye;
        skillNode.cost = R.drawable.skill_icon_ball_arrow_x;
        skillNode.bonuses = Arrays.asList(new BonusEntry(3, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 4, 4);
        skillNode.rank = R.drawable.skill_icon_ball_hat;
        skillNode.cost = R.drawable.skill_icon_crosshair;
        skillNode.hidden = true;
        skillNode.bonuses = Arrays.asList(new BonusEntry(4, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        // The last four Passing nodes, 16 to 19, share second argument 5 and have bonuses 1, 1, 2
        // and 3.
        skillNode = new SkillNode(id++, 5, 0);
        skillNode.rank = R.drawable.skill_icon_ball_arrow_x;
        skillNode.cost = R.drawable.skill_icon_ball_arrow_right_x;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 5, 1);
        skillNode.rank = R.drawable.skill_icon_ball_arrow_x;
        skillNode.cost = R.drawable.skill_icon_ball_arrow_right_x;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 5, 2);
        skillNode.rank = R.drawable.skill_icon_ball_arrow_x;
        skillNode.cost = R.drawable.skill_icon_ball_arrow_right_x;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 5, 3);
        skillNode.rank = R.drawable.skill_icon_ball_arrow_x;
        skillNode.cost = R.drawable.skill_icon_ball_arrow_right_x;
        skillNode.bonuses = Arrays.asList(new BonusEntry(3, ProPlayerBonusType.PAS_KIC));
        passingNodes.add(skillNode);

        // Each branch gets a new list here instead of reusing the one just passed to the previous
        // SkillTree constructor.
        links = new ArrayList<>();

        // Nodes 3, 8 and 16 never appear as a second element. Node 3 fans out to 0, 4 and 7, and
        // node 7 has no outgoing pair.
        links.add(new Pair<>(3, 0));
        links.add(new Pair<>(3, 4));
        links.add(new Pair<>(3, 7));

        links.add(new Pair<>(0, 1));

        links.add(new Pair<>(4, 5));

        // Nodes 1 and 5 both link to 2 and to hidden node 6, so each of those two has two incoming
        // pairs.
        links.add(new Pair<>(1, 2));
        links.add(new Pair<>(1, 6));

        links.add(new Pair<>(5, 2));
        links.add(new Pair<>(5, 6));

        // Nodes 8 and 16 both link to 9, 12 and 17 (six pairs), and further down 10 and 18 both
        // link to 11, 14 and 19 (six more). Each node in those two sets therefore has two incoming
        // pairs.
        links.add(new Pair<>(8, 9));
        links.add(new Pair<>(8, 12));
        links.add(new Pair<>(8, 17));

        links.add(new Pair<>(16, 9));
        links.add(new Pair<>(16, 12));
        links.add(new Pair<>(16, 17));

        // These pairs join the two sets: 9 leads to 10 and 17 to 18, which feed the second set,
        // while 12 leads to 13, which has no outgoing pair.
        links.add(new Pair<>(9, 10));
        links.add(new Pair<>(12, 13));
        links.add(new Pair<>(17, 18));

        links.add(new Pair<>(10, 11));
        links.add(new Pair<>(10, 14));
        links.add(new Pair<>(10, 19));

        links.add(new Pair<>(18, 11));
        links.add(new Pair<>(18, 14));
        links.add(new Pair<>(18, 19));

        // In the second set only 14 continues, to hidden node 15. Nodes 11 and 19 have no outgoing
        // pair.
        links.add(new Pair<>(14, 15));

        register("PASSING", new SkillTree("passing_branch",
                passingNodes, links));

        //skill branch PHYSICAL
        List<SkillNode> physicalNodes = new ArrayList<>();

        // The reset is required. Without it, the Physical nodes would start at 20, the value left
        // after the 20 Passing nodes, while the pairs below name 0 to 13.
        id = 0;
        // Every Physical node uses PHY_POS with bonus 1, 2 or 3. The hidden nodes, 5 and 11, hold
        // 3, the highest value here.
        skillNode = new SkillNode(id++, 0, 2);
        skillNode.rank = R.drawable.skill_icon_hand;
        skillNode.cost = R.drawable.skill_icon_hand_in_object;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PHY_POS));
        physicalNodes.add(skillNode);

        skillNode = new SkillNode(id++, 0, 3);
        skillNode.rank = R.drawable.skill_icon_bird;
        skillNode.cost = R.drawable.skill_icon_hand_in_object;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PHY_POS));
        physicalNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 0);
        skillNode.rank = R.drawable.skill_icon_hand;
        skillNode.cost = R.drawable.skill_icon_hand_in_object;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PHY_POS));
        physicalNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 1);
        skillNode.rank = R.drawable.skill_icon_bird;
        skillNode.cost = R.drawable.skill_icon_hand_in_object;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PHY_POS));
        physicalNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 2);
        skillNode.rank = R.drawable.skill_icon_helmet;
        skillNode.cost = R.drawable.skill_icon_hand_in_object;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PHY_POS));
        physicalNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 3);
        skillNode.hidden = true;
        skillNode.rank = R.drawable.skill_icon_bull;
        skillNode.cost = R.drawable.skill_icon_wall;
        skillNode.bonuses = Arrays.asList(new BonusEntry(3, ProPlayerBonusType.PHY_POS));
        physicalNodes.add(skillNode);

        skillNode = new SkillNode(id++, 2, 2);
        skillNode.rank = R.drawable.skill_icon_helmet;
        skillNode.cost = R.drawable.skill_icon_hand_in_object;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PHY_POS));
        physicalNodes.add(skillNode);

        skillNode = new SkillNode(id++, 3, 2);
        skillNode.rank = R.drawable.skill_icon_kangaroo;
        skillNode.cost = R.drawable.skill_icon_goal_x;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PHY_POS));
        physicalNodes.add(skillNode);

        skillNode = new SkillNode(id++, 4, 0);
        skillNode.rank = R.drawable.skill_icon_lungs;
        skillNode.cost = R.drawable.skill_icon_goal_x;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PHY_POS));
        physicalNodes.add(skillNode);

        skillNode = new SkillNode(id++, 4, 1);
        skillNode.rank = R.drawable.skill_icon_bird;
        skillNode.cost = R.drawable.skill_icon_goal_x;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PHY_POS));
        physicalNodes.add(skillNode);

        skillNode = new SkillNode(id++, 4, 2);
        skillNode.rank = R.drawable.skill_icon_kangaroo;
        skillNode.cost = R.drawable.skill_icon_shield3;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PHY_POS));
        physicalNodes.add(skillNode);

        skillNode = new SkillNode(id++, 4, 3);
        skillNode.hidden = true;
        skillNode.rank = R.drawable.skill_icon_bicycle;
        skillNode.cost = R.drawable.skill_icon_shield;
        skillNode.bonuses = Arrays.asList(new BonusEntry(3, ProPlayerBonusType.PHY_POS));
        physicalNodes.add(skillNode);

        skillNode = new SkillNode(id++, 5, 2);
        skillNode.rank = R.drawable.skill_icon_lungs;
        skillNode.cost = R.drawable.skill_icon_shield3;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PHY_POS));
        physicalNodes.add(skillNode);

        skillNode = new SkillNode(id++, 5, 3);
        skillNode.rank = R.drawable.skill_icon_bird;
        skillNode.cost = R.drawable.skill_icon_shield3;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PHY_POS));
        physicalNodes.add(skillNode);

        // The Physical pairs form two groups with no pair between them. Nodes 0 to 6 start from 2,
        // and nodes 7 to 13 start from 8; those two are the only nodes never named as a second
        // element.
        links = new ArrayList<>();

        links.add(new Pair<>(2, 3));

        links.add(new Pair<>(3, 4));
        // Node 3 fans out to 4, 0 and 6, and node 0 then leads to 1 and to hidden node 5. Nodes 4,
        // 6, 1 and 5 have no outgoing pair.
        links.add(new Pair<>(3, 0));
        links.add(new Pair<>(3, 6));

        links.add(new Pair<>(0, 1));
        links.add(new Pair<>(0, 5));

        links.add(new Pair<>(8, 9));

        // Node 9 is the centre of the second group, leading to 7, 10 and 12. Node 12 then leads to
        // hidden node 11 and to 13.
        links.add(new Pair<>(9, 7));
        links.add(new Pair<>(9, 10));
        links.add(new Pair<>(9, 12));

        links.add(new Pair<>(12, 11));
        links.add(new Pair<>(12, 13));

        register("PHYSICAL", new SkillTree("physical_branch",
                physicalNodes, links));

        //skill branch DEFENDING
        List<SkillNode> defendingNodes = new ArrayList<>();

        // Defending has no node with second argument 0; its values run from 1 to 3.
        id = 0;
        // Every Defending node uses DEF_SPE. Nodes 0 to 3 share second argument 1 and have bonuses
        // 1, 1, 2 and 2.
        skillNode = new SkillNode(id++, 1, 0);
        skillNode.rank = R.drawable.skill_icon_head;
        skillNode.cost = R.drawable.skill_icon_shoe;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DEF_SPE));
        defendingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 1);
        skillNode.rank = R.drawable.skill_icon_sp;
        skillNode.cost = R.drawable.skill_icon_lighting;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DEF_SPE));
        defendingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 2);
        skillNode.rank = R.drawable.skill_icon_sp;
        skillNode.cost = R.drawable.skill_icon_shoe;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.DEF_SPE));
        defendingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 3);
        skillNode.rank = R.drawable.skill_icon_sp;
        skillNode.cost = R.drawable.skill_icon_lighting;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.DEF_SPE));
        defendingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 2, 0);
        skillNode.rank = R.drawable.skill_icon_shoe_ball;
        skillNode.cost = R.drawable.skill_icon_shoe;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DEF_SPE));
        defendingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 2, 1);
        skillNode.rank = R.drawable.skill_icon_head;
        skillNode.cost = R.drawable.skill_icon_lighting;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DEF_SPE));
        defendingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 2, 2);
        skillNode.rank = R.drawable.skill_icon_shoe_ball;
        skillNode.cost = R.drawable.skill_icon_shoe;
        skillNode.bonuses = Arrays.asList(new BonusEntry(3, ProPlayerBonusType.DEF_SPE));
        defendingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 2, 3);
        skillNode.rank = R.drawable.skill_icon_shoe_ball;
        skillNode.cost = R.drawable.skill_icon_lighting;
        skillNode.bonuses = Arrays.asList(new BonusEntry(3, ProPlayerBonusType.DEF_SPE));
        defendingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 2, 4);
        // Node 8 is Defending's only hidden node and its only bonus of 4. It is reached solely
        // through 7.
        skillNode.hidden = true;
        skillNode.rank = R.drawable.skill_icon_star_arrows;
        skillNode.cost = R.drawable.skill_icon_rocket;
        skillNode.bonuses = Arrays.asList(new BonusEntry(4, ProPlayerBonusType.DEF_SPE));
        defendingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 3, 0);
        skillNode.rank = R.drawable.skill_icon_shoe_ball;
        skillNode.cost = R.drawable.skill_icon_shoe;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DEF_SPE));
        defendingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 3, 1);
        skillNode.rank = R.drawable.skill_icon_shoe_ball;
        skillNode.cost = R.drawable.skill_icon_lighting;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DEF_SPE));
        defendingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 3, 2);
        skillNode.rank = R.drawable.skill_icon_head;
        skillNode.cost = R.drawable.skill_icon_shoe;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.DEF_SPE));
        defendingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 3, 3);
        skillNode.rank = R.drawable.skill_icon_shoe_ball;
        skillNode.cost = R.drawable.skill_icon_lighting;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.DEF_SPE));
        defendingNodes.add(skillNode);

        links = new ArrayList<>();

        // Nodes 0, 4 and 9 each start a chain (0 to 3, 4 to 7, 9 to 12) and are never a second
        // element. The cross pairs below tie the chains together.
        links.add(new Pair<>(0, 1));
        links.add(new Pair<>(1, 2));
        links.add(new Pair<>(2, 3));

        links.add(new Pair<>(4, 5));
        links.add(new Pair<>(5, 6));
        links.add(new Pair<>(6, 7));
        // Besides its own chain's 7, node 6 reaches the last node of the other two chains, 3 and
        // 12.
        links.add(new Pair<>(6, 3));
        links.add(new Pair<>(6, 12));

        links.add(new Pair<>(7, 8));

        links.add(new Pair<>(9, 10));
        links.add(new Pair<>(10, 11));
        links.add(new Pair<>(11, 12));

        // Nodes 2 and 11 match what 6 does. Each of the three links to 3, 7 and 12, the last node
        // of every chain, so those three each have three incoming pairs.
        links.add(new Pair<>(2, 7));
        links.add(new Pair<>(2, 12));

        links.add(new Pair<>(11, 7));
        links.add(new Pair<>(11, 3));

        register("DEFENDING", new SkillTree("defending_branch",
                defendingNodes, links));


        //skill branch DRIBBLING
        List<SkillNode> dribblingNodes = new ArrayList<>();

        // Dribbling's second arguments skip 3: node 9 has 2, and node 10 jumps to 4.
        id = 0;
        // Every Dribbling node uses DRI_REF with bonus 1, 2 or 3.
        skillNode = new SkillNode(id++, 0, 0);
        skillNode.rank = R.drawable.skill_icon_lion;
        skillNode.cost = R.drawable.skill_icon_hands_goal;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 0, 1);
        skillNode.rank = R.drawable.skill_icon_lion;
        skillNode.cost = R.drawable.skill_icon_hands_goal;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 0, 2);
        skillNode.rank = R.drawable.skill_icon_lion;
        skillNode.cost = R.drawable.skill_icon_hand_goal;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 1);
        skillNode.rank = R.drawable.skill_icon_slalom;
        skillNode.cost = R.drawable.skill_icon_hands_goal;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 2);
        skillNode.rank = R.drawable.skill_icon_shoe;
        skillNode.cost = R.drawable.skill_icon_hand_goal;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 3);
        skillNode.rank = R.drawable.skill_icon_lion_fire;
        skillNode.cost = R.drawable.skill_icon_hand_goal;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        // Hidden nodes 6 and 16 hold 3, Dribbling's highest bonus. Node 6 is reached only from 5,
        // and node 16 only from 15.
        skillNode = new SkillNode(id++, 1, 4);
        skillNode.rank = R.drawable.skill_icon_snake;
        skillNode.cost = R.drawable.skill_icon_sp_hands;
        // Setting hidden after rank and cost makes no difference: all are plain field assignments
        // made before the add.
        skillNode.hidden = true;
        skillNode.bonuses = Arrays.asList(new BonusEntry(3, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 2, 0);
        skillNode.rank = R.drawable.skill_icon_slalom;
        skillNode.cost = R.drawable.skill_icon_hand_goal;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 2, 1);
        skillNode.rank = R.drawable.skill_icon_slalom;
        skillNode.cost = R.drawable.skill_icon_hands_goal;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 2, 2);
        skillNode.rank = R.drawable.skill_icon_slalom;
        skillNode.cost = R.drawable.skill_icon_hand_goal;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 4, 1);
        skillNode.rank = R.drawable.skill_icon_goal_arrow_left;
        skillNode.cost = R.drawable.skill_icon_hand_fire;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 4, 2);
        skillNode.rank = R.drawable.skill_icon_shoe;
        skillNode.cost = R.drawable.skill_icon_hand_fire;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 4, 3);
        skillNode.rank = R.drawable.skill_icon_lion_fire;
        skillNode.cost = R.drawable.skill_icon_hand_fire;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 5, 0);
        skillNode.rank = R.drawable.skill_icon_weight;
        skillNode.cost = R.drawable.skill_icon_hand_fire;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 5, 1);
        skillNode.rank = R.drawable.skill_icon_weight;
        skillNode.cost = R.drawable.skill_icon_hand_fire;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 5, 2);
        skillNode.rank = R.drawable.skill_icon_shoe;
        skillNode.cost = R.drawable.skill_icon_hand_fire;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        skillNode = new SkillNode(id++, 5, 3);
        skillNode.rank = R.drawable.skill_icon_bicycle;
        skillNode.cost = R.drawable.skill_icon_lion;
        skillNode.hidden = true;
        skillNode.bonuses = Arrays.asList(new BonusEntry(3, ProPlayerBonusType.DRI_REF));
        dribblingNodes.add(skillNode);

        // Nodes 0 to 9 form one group and 10 to 16 another, and no pair crosses between them.
        links = new ArrayList<>();

        // Nodes 0 and 7 each link to 1, 3 and 8, and those three each link to 2, 4 and 9. The
        // first set therefore has two incoming pairs per node and the second set three.
        links.add(new Pair<>(0, 1));
        links.add(new Pair<>(0, 3));
        links.add(new Pair<>(0, 8));

        links.add(new Pair<>(1, 2));
        links.add(new Pair<>(1, 4));
        links.add(new Pair<>(1, 9));

        links.add(new Pair<>(3, 2));
        links.add(new Pair<>(3, 4));
        links.add(new Pair<>(3, 9));

        // Of 2, 4 and 9, only 4 continues, through 5, to hidden node 6.
        links.add(new Pair<>(4, 5));

        links.add(new Pair<>(5, 6));

        links.add(new Pair<>(7, 1));
        links.add(new Pair<>(7, 3));
        links.add(new Pair<>(7, 8));

        links.add(new Pair<>(8, 2));
        links.add(new Pair<>(8, 4));
        links.add(new Pair<>(8, 9));

        // Node 13 leads to 10 and 14, and both of those lead to 11 and 15. Node 11 then ends at
        // 12, and node 15 at hidden node 16.
        links.add(new Pair<>(13, 10));
        links.add(new Pair<>(13, 14));

        links.add(new Pair<>(10, 11));
        links.add(new Pair<>(10, 15));

        links.add(new Pair<>(14, 11));
        links.add(new Pair<>(14, 15));

        links.add(new Pair<>(11, 12));
        links.add(new Pair<>(15, 16));

        register("DRIBBLING", new SkillTree("dribbling_branch",
                dribblingNodes, links));

        //skill branch PACE
        List<SkillNode> paceNodes = new ArrayList<>();

        // Pace nodes 0 to 4 share second argument 1 with third arguments 0 to 4, and nodes 7 to 11
        // share 3 over the same range. Nodes 5 and 6, with second argument 2, sit between them.
        id = 0;
        // Every Pace node uses PAC_DIV. The chain 0 to 4 has bonuses 1, 1, 2, 2 and 3, and the
        // chain 7 to 11 repeats them.
        skillNode = new SkillNode(id++, 1, 0);
        skillNode.rank = R.drawable.skill_icon_arrows;
        skillNode.cost = R.drawable.skill_icon_dive;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PAC_DIV));
        paceNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 1);
        skillNode.rank = R.drawable.skill_icon_arrows;
        skillNode.cost = R.drawable.skill_icon_dive;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PAC_DIV));
        paceNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 2);
        skillNode.rank = R.drawable.skill_icon_arrows;
        skillNode.cost = R.drawable.skill_icon_dive;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PAC_DIV));
        paceNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 3);
        skillNode.rank = R.drawable.skill_icon_arrows;
        skillNode.cost = R.drawable.skill_icon_dive;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PAC_DIV));
        paceNodes.add(skillNode);

        skillNode = new SkillNode(id++, 1, 4);
        skillNode.rank = R.drawable.skill_icon_arrows;
        skillNode.cost = R.drawable.skill_icon_dive;
        skillNode.bonuses = Arrays.asList(new BonusEntry(3, ProPlayerBonusType.PAC_DIV));
        paceNodes.add(skillNode);

        skillNode = new SkillNode(id++, 2, 4);
        skillNode.rank = R.drawable.skill_icon_lighting;
        skillNode.cost = R.drawable.skill_icon_fast_hand;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PAC_DIV));
        paceNodes.add(skillNode);

        skillNode = new SkillNode(id++, 2, 5);
        // Node 6 is Pace's only hidden node and the only one with third argument 5. Its bonus of 4
        // is the branch's highest, and it is reached only from 5.
        skillNode.hidden = true;
        skillNode.rank = R.drawable.skill_icon_battery;
        skillNode.cost = R.drawable.skill_icon_hand_cross;
        skillNode.bonuses = Arrays.asList(new BonusEntry(4, ProPlayerBonusType.PAC_DIV));
        paceNodes.add(skillNode);

        skillNode = new SkillNode(id++, 3, 0);
        skillNode.rank = R.drawable.skill_icon_lighting;
        skillNode.cost = R.drawable.skill_icon_fast_hand;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PAC_DIV));
        paceNodes.add(skillNode);

        skillNode = new SkillNode(id++, 3, 1);
        skillNode.rank = R.drawable.skill_icon_lighting;
        skillNode.cost = R.drawable.skill_icon_fast_hand;
        skillNode.bonuses = Arrays.asList(new BonusEntry(1, ProPlayerBonusType.PAC_DIV));
        paceNodes.add(skillNode);

        skillNode = new SkillNode(id++, 3, 2);
        skillNode.rank = R.drawable.skill_icon_lighting;
        skillNode.cost = R.drawable.skill_icon_fast_hand;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PAC_DIV));
        paceNodes.add(skillNode);

        skillNode = new SkillNode(id++, 3, 3);
        skillNode.rank = R.drawable.skill_icon_lighting;
        skillNode.cost = R.drawable.skill_icon_fast_hand;
        skillNode.bonuses = Arrays.asList(new BonusEntry(2, ProPlayerBonusType.PAC_DIV));
        paceNodes.add(skillNode);

        skillNode = new SkillNode(id++, 3, 4);
        skillNode.rank = R.drawable.skill_icon_lighting;
        skillNode.cost = R.drawable.skill_icon_fast_hand;
        skillNode.bonuses = Arrays.asList(new BonusEntry(3, ProPlayerBonusType.PAC_DIV));
        paceNodes.add(skillNode);

        links = new ArrayList<>();

        // Nodes 0 and 7 are never a second element. Nodes 0 to 3 and 7 to 10 each form a chain of
        // three pairs.
        links.add(new Pair<>(0, 1));
        links.add(new Pair<>(1, 2));
        links.add(new Pair<>(2, 3));

        links.add(new Pair<>(3, 4));
        // Node 3 and node 10, the fourth node of each chain, both link to 4, 5 and 11, so the two
        // chains meet at those three nodes.
        links.add(new Pair<>(3, 5));
        links.add(new Pair<>(3, 11));
        links.add(new Pair<>(5, 6));

        links.add(new Pair<>(7, 8));
        links.add(new Pair<>(8, 9));
        links.add(new Pair<>(9, 10));
        links.add(new Pair<>(10, 11));

        links.add(new Pair<>(10, 5));
        links.add(new Pair<>(10, 4));

        register("PACE", new SkillTree("pace_branch",
                paceNodes, links));
    }

    /**
     * Stores a finished tree under its key. The static block is its only caller, so every entry in
     * branches passes through the duplicate check.
     */
    private static void register(String name, SkillTree tree) {
        // The match is exact and case-sensitive, since HashMap compares String keys with equals.
        // The exception is thrown during class initialization, so Java reports
        // ExceptionInInitializerError on the first use of the class and NoClassDefFoundError on
        // later uses.
        if (branches.containsKey(name)) {
            throw new RuntimeException("powielony klucz:" + name);
        }
        // put is reached only after the check passes, so an existing branch is never replaced.
        branches.put(name, tree);
    }

    /**
     * Works only with the exact upper-case keys used at registration: SHOOTING, PASSING, PHYSICAL,
     * DEFENDING, DRIBBLING or PACE. Any other string, including shooting in lower case, or a null
     * name makes HashMap.get return null, which callers have to handle. Repeated calls with one
     * key return the same SkillTree instance, not a new one.
     */
    public static SkillTree getBranch(String name) {
        return branches.get(name);
    }
}
