/*
 * Holds a named tree's node list and reward pairs as they were given; the getters return those
 * same lists, so every caller shares any change made to them.
 */
package app.ixrilio;

import android.util.Pair;

import java.util.List;

public class SkillTree {

    private String name;
    private List<SkillNode> nodes;
    private List<Pair<Integer,Integer>> rewards;

    public SkillTree(String name, List<SkillNode> nodes, List<Pair<Integer,Integer>> rewards) {
        this.name = name;
        this.nodes = nodes;
        this.rewards = rewards;
    }

    public List<SkillNode> getNodes() {
        return nodes;
    }

    public List<Pair<Integer,Integer>> getRewards() { return rewards; }

}
