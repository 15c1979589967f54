/*
 * Objective delivered in an upgrade pack; cardId may be null, while count and xp default to zero.
 */
package com.solvenix.smoqgames24.updatechecker;

import androidx.annotation.Keep;

@Keep
public class AdditionalObjective {
    public String type;
    public String code;
    public String desc;
    public int count;
    public Integer cardId;
    public int xp;
    public String name;
    public String pack;

}
