/*
 * Holds one page of clan list entries and its page number.
 */
package com.solvenix.smoqgames24.clans;

import androidx.annotation.Keep;

@Keep
public class ClanListData {
    ClanOnListData[] clans;
    Integer pageNum;
}
