/*
 * Holds one entry of a clan activity log, built from a ClanLogData record. It turns that entry
 * into a localized sentence chosen by its numeric action type. A separate static helper formats a
 * timestamp as relative time.
 */
package com.solvenix.smoqgames24.clans;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;

import com.smoqgames.belvelin24.R;

import java.util.Date;

public class ClanLogEntry {

  int actionType;
  String name1;
  String name2;
  int donated;
  Date date;

  /**
   * The date value is passed to the Date constructor as milliseconds since the epoch.
   */
  public ClanLogEntry(ClanLogData clanLogData) {
    this.actionType = clanLogData.actionNum;
    this.donated = clanLogData.donated;
    this.name1 = clanLogData.lgn1;
    this.name2 = clanLogData.lgn2;
    this.date = new Date(clanLogData.date);
  }

  /**
   * Uses DateUtils with minute resolution and a one-week transition, and no flags. Times within
   * the last week read relative, such as "5 minutes ago"; older ones read as a date and time.
   */
  public static String formatRelativeTime(Context context, Date date) {
    CharSequence relative = DateUtils.getRelativeDateTimeString(
      context,
      date.getTime(),
      DateUtils.MINUTE_IN_MILLIS,
      7 * DateUtils.DAY_IN_MILLIS,
      0);
    return relative.toString();
  }

  /**
   * Action types 0 to 9 and 11 to 14 each map to one string resource, filled with name1, and with
   * name2 or donated where the string takes a second value. Type 10 and any unlisted type return
   * the empty string, since no case matches and log keeps its initial value.
   */
  public String describe(Activity ctx) {
    String log = "";
    switch (this.actionType) {
      case 0:
        log = ctx.getString(R.string.log_created_clan, this.name1);
        break;
      case 1:
        log = ctx.getString(R.string.log_joined_clan, this.name1);
        break;
      case 2:
        log = ctx.getString(R.string.log_kicked, this.name1, this.name2); // Kicked
        break;
      case 3:
        log = ctx.getString(R.string.log_left, this.name1);
        break;
      case 4:
        log = ctx.getString(R.string.log_donated_clan, this.name1, this.donated);
        break;
      case 5:
        log = ctx.getString(R.string.log_changed_look, this.name1); // Changed clan look
        break;
      case 6:
        log = ctx.getString(R.string.log_role_change_member, this.name1, this.name2);
        break;
      case 7:
        log = ctx.getString(R.string.log_role_change_recruiter, this.name1, this.name2);
        break;
      case 8:
        log = ctx.getString(R.string.log_role_change_coleader, this.name1, this.name2);
        break;
      case 9:
        log = ctx.getString(R.string.log_role_change_leader, this.name1, this.name2);
        break;
      case 11:
        log = ctx.getString(R.string.log_upg_stadium, this.name1);
        break;
      case 12:
        log = ctx.getString(R.string.log_upg_coach, this.name1);
        break;
      case 13:
        log = ctx.getString(R.string.log_upg_fans, this.name1);
        break;
      case 14:
        log = ctx.getString(R.string.log_upg_packs, this.name1);
        break;
    }
    return log;
  }
}
