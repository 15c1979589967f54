/*
 * Written to a response document; num gives the reading client its side, 1 or 2 in
 * acceptInvitation.
 */
package com.solvenix.smoqgames24.simulationmatch;

import androidx.annotation.Keep;

@Keep
public class FriendlyResp {
    public int num;
    public String matchId;
    public String uid;

    public FriendlyResp() {
    }
}
