/*
 * Stored progress of one task toward its total, with its task code and an optional part reward.
 */
package com.solvenix.smoqgames24.proPlayer;

import app.bonus.PartDefinition;
import app.bonus.PlayerPartRegistry;

public class TaskEntry {
    public boolean active;
    public int index;
    public String guid;
    int total;
    public int count;
    public String objCode;

    public int xp;
    public int points;
    public Integer partIndex;
    public Integer pTypeIndex;

    /**
     * There is no reward when pTypeIndex is null; otherwise the registry lookup uses both indexes.
     */
    public PartDefinition createReward() {
        return pTypeIndex == null ? null : PlayerPartRegistry.findByPartAndTypeId(partIndex, pTypeIndex);
    }

}
