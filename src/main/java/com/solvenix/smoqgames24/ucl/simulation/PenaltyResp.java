/*
 * Plain data holder that pairs a count with a match identifier and a user identifier.
 */
package com.solvenix.smoqgames24.ucl.simulation;

import androidx.annotation.Keep;

@Keep
public class PenaltyResp {
    public int num;
    public String matchId;
    public String uid;

    public PenaltyResp() {
    }
}
