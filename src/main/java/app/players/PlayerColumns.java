package app.players;

/** The data-holder column names under which a player's summary is stored. */
public final class PlayerColumns {
    /**
     * Each field holds a column name, not a value. A player's summary is read by looking up these
     * names in the data holder.
     */
    public final String nameLabelColumn;
    public final String iconLabelColumn;
    public final String titleLabelColumn;
    public final String rankColumn;

    public PlayerColumns(String nameLabelColumn, String iconLabelColumn, String titleLabelColumn, String rankColumn) {
        this.nameLabelColumn = nameLabelColumn;
        this.iconLabelColumn = iconLabelColumn;
        this.titleLabelColumn = titleLabelColumn;
        this.rankColumn = rankColumn;
    }
}
