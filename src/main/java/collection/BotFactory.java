/*
 * Tries every formation in the name index against the same pool of players and keeps the lineup
 * with the highest total chemistry. For each formation a LineupBuilder fills the slots,
 * finalizeLineup runs it, and findBestLineup compares the results, so one copied pool list is
 * handed to every builder.
 */
package collection;

import app.cards.Formation;
import app.cards.NameIndex;
import app.cards.PlayerInfo;
import app.draft.Lineup;

import java.util.ArrayList;
import java.util.Collection;

public class BotFactory {
    public NameIndex source;
    public BotCallback config;
    public BotFactory(NameIndex nameIndex, BotCallback config) {
        source = nameIndex;
        this.config = config;
    }

    private Lineup finalizeLineup(LineupBuilder builder) {
        Lineup squad = null;
        squad = builder.solve();
        if(squad != null) {
            int i = 0;
            while(i < 11)
            {
                squad.getPlayerAt(i);
                i++;
            }
            
        }
        return squad;
    }

    /**
     * Returns null when the index has no formations or no builder yields a lineup; on equal
     * chemistry the earlier formation wins, because only a strictly higher total replaces it.
     */
    public Lineup findBestLineup(Collection<PlayerInfo> playerInfoList) {
        ArrayList<PlayerInfo> pool = new ArrayList<>(playerInfoList);
        Lineup bestSquad = null;
        for(Formation setup : source.getMap().values()) {
            LineupBuilder builder = new LineupBuilder(setup, pool);
            Lineup squad = finalizeLineup(builder);
            if(squad != null)
            {
                if(bestSquad == null) bestSquad = squad;
                else if(bestSquad.getTotalChemistry() < squad.getTotalChemistry()) {
                    bestSquad = squad;
                }
                int clubChem = squad.getClubChemistryTotal();
                int teamChem = squad.getTeamRating();
                
            }
        }
        if(bestSquad != null) return bestSquad;
        else return null;
    }
}
