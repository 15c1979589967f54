/*
 * Turns each duel question kind into what a duel needs for one card: the localized question text,
 * an int value for the card, and the label resource of the six numeric stats. The six stat
 * constants also stand for goalkeeper stats. When the card is a goalkeeper, getQuestion and
 * getAttributeResId switch to a parallel set of string resources, while getAttributeOverall still
 * reads the same six card getters. The name, club and nation kinds build their text through the
 * private helpers, each of which formats one card field into its own template.
 */
package com.solvenix.smoqgames24.duel;

import android.app.Activity;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

import app.cards.Card;

import app.util.ResourceHelper;

@Keep
public enum DuelQuestionType {
    /**
     * For a goalkeeper the first six constants map in order to the div, han, kic, ref, spe and pos
     * resources. OVERALL is the card rating, and the last three are text-based.
     */
    PAC, SHO, PAS, DRI, DEF, PHY, OVERALL, NAME, CLUB, NATION;

    private String getClubQuestion(Activity activity, Card card) {
        return activity.getString(R.string.duel_question_club, card.club.title);
    }

    private String getNameQuestion(Activity activity, Card card) {
        // Uses getDisplayName(true), the same call getAttributeOverall hashes for NAME, so the
        // question and the value come from one string.
        return activity.getString(R.string.duel_question_name, card.getDisplayName(true));
    }

    private String getNationQuestion(Activity activity, Card card) {
        // Only the nation's shortName goes through ResourceHelper.getLocalizedString, with a new
        // helper built per call. The club title and display name are inserted as they are.
        return activity.getString(R.string.duel_question_nation,
                new ResourceHelper(activity).getLocalizedString(card.nation.shortName));
    }

    /**
     * Returns the stat getter for the six stats, the rating for OVERALL, imageId for NATION, and a
     * String hash for NAME and CLUB. Equal strings always give equal ints, so two cards with the
     * same club title both yield the same value.
     */
    public int getAttributeOverall(Card card) {
        String value;

        switch (this) {
            case PAC:
                return card.getPace();
            case SHO:
                return card.getShooting();
            case PAS:
                return card.getPassing();
            case DRI:
                return card.getDribbling();
            case DEF:
                return card.getDefending();
            case PHY:
                return card.getPhysical();
            // value is assigned only in the NAME and CLUB branches. Every other case returns
            // inside the switch, so value is never read unassigned.
            case NAME:
                value = card.getDisplayName(true);
                break;
            case CLUB:
                value = card.club.title;
                break;
            case NATION:
                return card.imageId;
            // Only OVERALL reaches default, since every other constant has its own case.
            default:
                return card.rating;
        }

        // Text attributes are compared by their hash
        return value.hashCode();
    }

    /**
     * Picks the label from the goalkeeper set when goalkeeper is true. OVERALL, NAME, CLUB and
     * NATION match no case and return 0, which is not a valid resource id for getString.
     * getQuestion calls this only for the six stats.
     */
    public int getAttributeResId(boolean goalkeeper) {
        int resId = 0;

        if (goalkeeper) {
            switch (this) {
                case PAC:
                    resId = R.string.div;
                    break;
                case SHO:
                    resId = R.string.han;
                    break;
                case PAS:
                    resId = R.string.kic;
                    break;
                case DRI:
                    resId = R.string.ref;
                    break;
                case DEF:
                    resId = R.string.spe;
                    break;
                case PHY:
                    resId = R.string.pos;
                    break;
            }
        } else {
            switch (this) {
                case PAC:
                    resId = R.string.pac;
                    break;
                case SHO:
                    resId = R.string.sho;
                    break;
                case PAS:
                    resId = R.string.pas;
                    break;
                case DRI:
                    resId = R.string.dri;
                    break;
                case DEF:
                    resId = R.string.def;
                    break;
                case PHY:
                    resId = R.string.phy;
                    break;
            }
        }

        return resId;
    }

    /**
     * The template set is chosen by card.isGoalkeeper(), and each stat template gets its label
     * from getAttributeResId with the same flag. A goalkeeper's PAC question therefore fills
     * duel_question_div with the div label. OVERALL and the three text kinds give the same
     * question in both branches.
     */
    public String getQuestion(Activity activity, Card card) {
        boolean gk = card.isGoalkeeper();
        // All ten constants have a case in both switches, so this empty start value is always
        // replaced.
        String question = "";
        if (gk) {
            switch (this) {
                case PAC:
                    question = activity.getString(R.string.duel_question_div, activity.getString(getAttributeResId(gk)));
                    break;
                case SHO:
                    question = activity.getString(R.string.duel_question_han, activity.getString(getAttributeResId(gk)));
                    break;
                case PAS:
                    question = activity.getString(R.string.duel_question_kic, activity.getString(getAttributeResId(gk)));
                    break;
                case DRI:
                    question = activity.getString(R.string.duel_question_ref, activity.getString(getAttributeResId(gk)));
                    break;
                case DEF:
                    question = activity.getString(R.string.duel_question_spe, activity.getString(getAttributeResId(gk)));
                    break;
                case PHY:
                    question = activity.getString(R.string.duel_question_pos, activity.getString(getAttributeResId(gk)));
                    break;
                case OVERALL:
                    question = activity.getString(R.string.duel_question_overall);
                    break;
                case NAME:
                    question = getNameQuestion(activity, card);
                    break;
                case CLUB:
                    question = getClubQuestion(activity, card);
                    break;
                case NATION:
                    question = getNationQuestion(activity, card);
                    break;
            }
        } else {
            switch (this) {
                case PAC:
                    question = activity.getString(R.string.duel_question_pac, activity.getString(getAttributeResId(gk)));
                    break;
                case SHO:
                    question = activity.getString(R.string.duel_question_sho, activity.getString(getAttributeResId(gk)));
                    break;
                case PAS:
                    question = activity.getString(R.string.duel_question_pas, activity.getString(getAttributeResId(gk)));
                    break;
                case DRI:
                    question = activity.getString(R.string.duel_question_dri, activity.getString(getAttributeResId(gk)));
                    break;
                case DEF:
                    question = activity.getString(R.string.duel_question_def, activity.getString(getAttributeResId(gk)));
                    break;
                case PHY:
                    question = activity.getString(R.string.duel_question_phy, activity.getString(getAttributeResId(gk)));
                    break;
                case OVERALL:
                    question = activity.getString(R.string.duel_question_overall);
                    break;
                case NAME:
                    question = getNameQuestion(activity, card);
                    break;
                case CLUB:
                    question = getClubQuestion(activity, card);
                    break;
                case NATION:
                    question = getNationQuestion(activity, card);
                    break;
            }
        }

        return question;
    }

    /**
     * True only for NAME, CLUB and NATION; false for the six stats and OVERALL.
     */
    public boolean shouldShowAttributes() {
        return this == NAME || this == CLUB || this == NATION;
    }
}
