/*
 * Public-field holder for a number, a match id and a uid.
 */
package com.solvenix.smoqgames24.drareno.model;

import androidx.annotation.Keep;

@Keep
public class MatchResponse {
    public int num;

    public String matchId;
    public String uid;
}
