/*
 * Pairs a clan's data with the array of its log entries.
 */
package com.solvenix.smoqgames24.clans;

import androidx.annotation.Keep;

@Keep
public class ClanLogListData {
    public ClanData clan;
    public ClanLogData[] log;
}
