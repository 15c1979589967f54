/*
 * Holds one pro player task definition: its key, its icon and text resources, the allowed total
 * range, and the calculator that turns a match into progress.
 */
package com.solvenix.smoqgames24.proPlayer;

public class ProPlayerTask {

    String name;
    int minTotal;
    int maxTotal;

    int icon;

    int textId;

    ProPlayerTasks.TaskProgressCalculator progressCalculator;


    public ProPlayerTask(String name, int minTotal, int maxTotal, int icon, int textId, ProPlayerTasks.TaskProgressCalculator progressCalculator) {
        this.name = name;
        this.icon = icon;
        this.textId = textId;
        // Rejects an inverted range or a minimum below 1, so every total in the allowed range is
        // at least 1.
        if (maxTotal < minTotal) {
            throw new RuntimeException("ProPlayerTask maxTotal<minTotal: " + name);
        }
        if (minTotal < 1) {
            throw new RuntimeException("ProPlayerTask minTotal<1 " + name);
        }
        this.minTotal = minTotal;
        this.maxTotal = maxTotal;
        this.progressCalculator = progressCalculator;
    }

    public String getName() {
        return name;
    }
}
