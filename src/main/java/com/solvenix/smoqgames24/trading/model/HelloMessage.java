/*
 * Firestore message with a name, a badge id and a wishlist of ids. Because of @ServerTimestamp, a
 * timestamp left null is filled in by the server on write.
 */
package com.solvenix.smoqgames24.trading.model;

import androidx.annotation.Keep;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

@Keep
public class HelloMessage {
    public String name;
    public int badgeId;
    public List<Long> wishlist;

    @ServerTimestamp
    public Date timestamp;

}
