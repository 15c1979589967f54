/*
 * Keeps a static map from bonus type to skill category, filled once when the class loads with six
 * categories whose trees come from SkillBranchRegistry. Lookups read this map directly.
 * SkillTreeTabsFragment uses it to find the category for each tab's bonus type.
 */
package app.ixrilio;

import com.solvenix.smoqgames24.proPlayer.ProPlayerBonusType;

import java.util.HashMap;
import java.util.Map;

public class SkillTreeRegistry {
    private static Map<ProPlayerBonusType, SkillCategory> skillTrees = new HashMap<>();
    private static Map<ProPlayerBonusType, SkillCategory> secondarySkillTrees = new HashMap<>();

    /**
     * A duplicate type throws, and inside the static block that makes the class fail to
     * initialise.
     */
    private static void registerSkillTree(ProPlayerBonusType type, SkillCategory tree) {
        if (skillTrees.containsKey(type)) {
            throw new RuntimeException("powielony klucz:" + type);
        }
        skillTrees.put(type, tree);
    }

    static {

        registerSkillTree(ProPlayerBonusType.PHY_POS, new SkillCategory("physical", SkillBranchRegistry.getBranch("PHYSICAL")));
        registerSkillTree(ProPlayerBonusType.DEF_SPE, new SkillCategory("defending", SkillBranchRegistry.getBranch("DEFENDING")));
        registerSkillTree(ProPlayerBonusType.DRI_REF, new SkillCategory("dribbling", SkillBranchRegistry.getBranch("DRIBBLING")));
        registerSkillTree(ProPlayerBonusType.PAS_KIC, new SkillCategory("passing", SkillBranchRegistry.getBranch("PASSING")));
        registerSkillTree(ProPlayerBonusType.SHO_HAN, new SkillCategory("shooting", SkillBranchRegistry.getBranch("SHOOTING")));
        registerSkillTree(ProPlayerBonusType.PAC_DIV, new SkillCategory("pace", SkillBranchRegistry.getBranch("PACE")));
    }

    /**
     * Returns null for a type that was never registered.
     */
    public static SkillCategory getSkillTree(ProPlayerBonusType num, boolean goalkeeper) {
        return skillTrees.get(num);
    }

    /**
     * Returns the live map itself, not a copy.
     */
    public static Map<ProPlayerBonusType, SkillCategory> getSkillTrees(boolean goalkeeper) {
        return skillTrees;
    }
}
