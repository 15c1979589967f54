/*
 * Models one skill-tree node: its bonuses, cost, bought level and the child nodes whose purchase
 * unlocks it.
 */
package app.ixrilio;

import com.solvenix.smoqgames24.ixrilio.NodeState;

import app.bonus.BonusEntry;

import java.util.ArrayList;
import java.util.List;

public class SkillNode {
    boolean hidden = false;
    private int id;
    public List<BonusEntry> bonuses;
    int maxLevel = 1;
    public int cost;
    public int rank;
    int level;
    private int x;
    private int y;

    private List<SkillNode> children = new ArrayList<>();

    public SkillNode(int id, int x, int y) {
        this.id = id;
        this.x = x;
        this.y = y;
    }

    private boolean isBought() {
        return  level > 0;
    }

    public void addChild(SkillNode child) {
        this.children.add(child);
    }

    public int getId() {
        return id;
    }

    /**
     * A leaf node is ACTIVE until it is bought. A node with children becomes ACTIVE once any child
     * is bought, and is INACTIVE before that. Any bought node is FINISHED, so level 1 of a
     * maxLevel of 3 is still FINISHED.
     */
    public NodeState getState() {
        boolean bought = this.isBought();
        if (this.children.isEmpty()) {
            return bought ? NodeState.FINISHED : NodeState.ACTIVE;
        }

        if (bought) {
            return NodeState.FINISHED;
        }

        for (SkillNode child : children) {
            if (child.isBought()) {
                return NodeState.ACTIVE;
            }
        }

        return NodeState.INACTIVE;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
