/*
 * Read from a response document by listenForResponse; num becomes this client's side.
 */
package com.solvenix.smoqgames24.simulationfirebase.model;

import androidx.annotation.Keep;

@Keep
public class MatchResponse {
    public int num;
    public String uid;
    public String matchId;
}
