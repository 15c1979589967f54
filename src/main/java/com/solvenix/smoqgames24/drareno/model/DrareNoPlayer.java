/*
 * Plain public-field holder for one player's uid, name, badge, rating and form.
 */
package com.solvenix.smoqgames24.drareno.model;

import androidx.annotation.Keep;

@Keep
public class DrareNoPlayer {
    public String uid;
    public String name;
    public int badgeId;
    public int eloRating;
    public int form;
}
