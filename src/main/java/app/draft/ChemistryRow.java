/*
 * Turns a running count of one kind of squad link (club, league or nation) into 0 to 3 diamonds
 * and a point value. Each kind has three group sizes, and their running sums are the diamond
 * thresholds. isSlotAt maps the same groups onto nine positions.
 */
package app.draft;

public class ChemistryRow {
    /**
     * Group sizes per kind; getLayout returns the nation sizes for any type that is neither club
     * nor league.
     */
    private int[] clubLayout = new int[] {2, 2, 3};
    private int[] leagueLayout = new int[] {3, 2, 3};
    private int[] nationLayout = new int[] {2, 3, 3};

    private ChemistryType type;
    private int teamId;
    private int count;

    public ChemistryRow(ChemistryType type, int teamId, int count) {
        this.type = type;
        this.teamId = teamId;
        this.count = count;
    }

    private int[] getLayout() {
        if(type == ChemistryType.CHEMISTRY_CLUB) {
            return clubLayout;
        }
        if(type == ChemistryType.CHEMISTRY_LEAGUE) {
            return leagueLayout;
        }
        return nationLayout;
    }

    public ChemistryType getType() {
        return type;
    }

    /**
     * Club with count 3 is not below 2 but is below 4, so it gets 1 diamond; a count of 7 or more
     * gets 3.
     */
    public int getDiamonds() {
        int[] layout = getLayout();
        if(count < layout[0]) {
            return 0;
        } else if(count < layout[0] + layout[1]) {
            return 1;
        } else if(count < layout[0] + layout[1] + layout[2]) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Ten points per link plus a bonus by kind (club 2, nation 1, league 0), so a club count of 3
     * scores 32.
     */
    public int getPoints() {
        int result = count * 10;
        if(type == ChemistryType.CHEMISTRY_CLUB) {
            result += 2;
        } else if(type == ChemistryType.CHEMISTRY_NATION) {
            result += 1;
        }
        return result;
    }

    public int getTeamId() {
        return teamId;
    }

    public void increment() {
        count++;
    }

    public void add(int i) {
        count += i;
    }

    /**
     * Counts the slots among positions 0 to position and checks the stored count against that; for
     * club, position 4 covers slots 0, 1, 3 and 4, so it needs a count of 4.
     */
    public boolean hasEnoughThrough(int position) {
        int count = 0;
        for(int i=0; i<=position; ++i) {
            if (isSlotAt(i)) {
                ++count;
            }
        }
        return this.count >= count;
    }

    /**
     * Positions form three groups of three; the last position of each group (2, 5, 8) is a slot
     * only when that group's size is 3, and positions from 9 up never are.
     */
    public boolean isSlotAt(int position) {
        int[] layout = getLayout();
        final int i = position + 1;
        if(i == 3) {
            return layout[0] == 3;
        }
        if(i == 6) {
            return layout[1] == 3;
        }
        if(i == 9) {
            return layout[2] == 3;
        }
        return i <= 9;
    }

    @Override
    public String toString() {
        return "ChemistryRow{" +
                "chemistryRowType=" + type +
                ", teamId=" + teamId +
                ", count=" + count +
                ", diamonds=" + getDiamonds() +
                '}';
    }
}
