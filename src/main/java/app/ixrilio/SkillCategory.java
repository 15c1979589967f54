/*
 * Pairs a display name with its SkillTree; SkillTreeRegistry builds one of these per bonus type.
 */
package app.ixrilio;

public class SkillCategory {
    SkillTree tree;
    String name;

    public SkillCategory(String name, SkillTree tree) {
        this.name = name;
        this.tree = tree;
    }

    public SkillTree getTree() {
        return tree;
    }
}
