/*
 * Holds one evolution level, made of its tasks, its stat bonuses and the card type it grants, and
 * writes those bonuses into a PackOverrides.
 */
package app.evolution;

import com.solvenix.smoqgames24.evolutions.EvolutionBonusType;
import com.solvenix.smoqgames24.gamemodel.CardType;

import java.util.List;

import app.pack.PackOverrides;

public class EvolutionStep{

    public List<EvolutionTask> requirements;
    public List<EvolutionBonus> bonuses;
    public CardType cardType;

    /**
     * Each bonus raises one limit by its amount: OVERALL the bronze limit, PAC_DIV silver, SHO_HAN
     * gold, PAS_KIC club, DRI_REF pack, DEF_SPE card and PHY_POS size. Any other type changes no
     * limit. The requirement classes read these same limits, so this mapping must stay in step
     * with them.
     */
    public void applyTo(PackOverrides po) {
        for(EvolutionBonus b : bonuses) {
            EvolutionBonusType t = b.bonusType;
            if(t == EvolutionBonusType.OVERALL) {
                po.setBronzeLimit(po.getBronzeLimit()+b.amount);
            } else if(t == EvolutionBonusType.PAC_DIV) {
                po.setSilverLimit(po.getSilverLimit()+b.amount);
            } else if(t == EvolutionBonusType.SHO_HAN) {
                po.setGoldLimit(po.getGoldLimit()+b.amount);
            } else if(t == EvolutionBonusType.PAS_KIC) {
                po.setClubLimit(po.getClubLimit()+b.amount);
            } else if(t == EvolutionBonusType.DRI_REF) {
                po.setPackLimit(po.getPackLimit()+b.amount);
            } else if(t == EvolutionBonusType.DEF_SPE) {
                po.setCardLimit(po.getCardLimit()+b.amount);
            } else if(t == EvolutionBonusType.PHY_POS) {
                po.setSizeLimit(po.getSizeLimit()+b.amount);
            }
            // Runs once per bonus, so the card type is set only when the step has at least one
            // bonus.
            po.setCardType(cardType);
        }
    }
}
