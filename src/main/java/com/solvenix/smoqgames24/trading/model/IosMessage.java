/*
 * Firestore message carrying an integer list in m, with the timestamp filled in by the server when
 * it is written as null.
 */
package com.solvenix.smoqgames24.trading.model;

import androidx.annotation.Keep;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

@Keep
public class IosMessage {
    public List<Integer> m;

    @ServerTimestamp
    public Date timestamp;
}
