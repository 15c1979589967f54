/*
 * The three kinds of squad link that a ChemistryRow can count.
 */
package app.draft;

public enum ChemistryType {
    CHEMISTRY_NATION,
    CHEMISTRY_LEAGUE,
    CHEMISTRY_CLUB
}
