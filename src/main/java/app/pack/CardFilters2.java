/*
 * Static card tests that each take a catalog and a card and return whether the card qualifies.
 * They use the same two-argument form as the lambdas built by ratingBetween and ratingInRange.
 * Most compare card.cardType with one or more CardType constants, or defer to a CardType method.
 * Tests named Unlocked add a false ancient flag to a rating floor, a type check or a position
 * check. Tests that read card.level or card.id first limit cardType to one to three TOTS
 * constants, and most of them also require a rating above 74.
 */
package app.pack;

import com.solvenix.smoqgames24.gamemodel.CardType;

import app.cards.Card;
import app.cards.CardCatalog;

import app.draft.Lineup;

/**
 * Declares no fields, so every test depends only on its arguments and on the bounds captured by
 * the two range builders.
 */
public final class CardFilters2 {

    /**
     * Defers wholly to CardType.isRed, so only the card's type decides; rating and the ancient
     * flag are not read.
     */
    public static boolean isRedCard(CardCatalog cardCatalog, Card card) {
        return card.cardType.isRed();
    }

    /**
     * Matches any of the four RTTK CardType constants by identity comparison; every other type
     * fails.
     */
    public static boolean isRttkCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.RTTK ||
                card.cardType == CardType.CONFERENCE_RTTK ||
                card.cardType == CardType.EURO_RTTK ||
                card.cardType == CardType.WOMEN_RTTK;
    }

    /**
     * Inclusive floor: a non-ancient card rated 81 passes, one rated 80 fails, and an ancient card
     * fails at any rating.
     */
    public static boolean isHighRatedUnlocked(CardCatalog cardCatalog, Card card) {
        return card.rating >= 81 && !card.ancient;
    }

    /**
     * Needs both CardType.isStdUCL to hold and the ancient flag to be false; rating plays no part.
     */
    public static boolean isStdUclUnlocked(CardCatalog cardCatalog, Card card) {
        return card.cardType.isStdUCL() && !card.ancient;
    }

    /**
     * Base type plus its icon variant; the same two-constant pattern recurs in several type tests
     * below.
     */
    public static boolean isCenturionCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.CENTURIONS || card.cardType == CardType.CENTURIONS_ICON;
    }

    public static boolean isTripleThreatCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.TRIPLE_THREAT || card.cardType == CardType.TRIPLE_THREAT_HERO;
    }

    public static boolean isThunderstruckCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.THUNDERSTRUCK || card.cardType == CardType.ICON_THUNDERSTRUCK;
    }

    public static boolean isRadioactiveCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.RADIOACTIVE;
    }

    public static boolean isDynastyCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.DYNASTIES || card.cardType == CardType.DYNASTIES_ICON;
    }

    public static boolean isTotgsCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.TOTGS_UCL || card.cardType == CardType.TOTGS_UCL_WOMEN || card.cardType == CardType.TOTGS_EUROPA_LEAGUE || card.cardType == CardType.TOTGS_CONFERENCE;
    }

    public static boolean isWinterWildcardCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.WINTER_WILDCARD || card.cardType == CardType.ICON_WINTER;
    }

    public static boolean isVersusCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.VERSUS_ICE || card.cardType == CardType.VERSUS_FIRE;
    }

    public static boolean isFcProCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.FC_PRO;
    }

    /**
     * Same shape as isHighRatedUnlocked with the floor one lower: a non-ancient card rated 80
     * passes, 79 fails.
     */
    public static boolean isHigh80Unlocked(CardCatalog cardCatalog, Card card) {
        return card.rating >= 80 && !card.ancient;
    }

    /**
     * Decides through Card.isInform rather than cardType, so the set of matching cards follows
     * that Card method.
     */
    public static boolean isPlayerMomentCard(CardCatalog cardCatalog, Card card) {
        return card.isInform();
    }

    /**
     * Passes non-ancient cards whose position string Lineup.isDefenderPosition accepts; card type
     * and rating are not read.
     */
    public static boolean isLeagueUnlocked(CardCatalog cardCatalog, Card card) {
        return Lineup.isDefenderPosition(card.position) && !card.ancient;
    }

    /**
     * Same as the test above but with Lineup.isForwardPosition as the position check.
     */
    public static boolean isLeagueKnockoutUnlocked(CardCatalog cardCatalog, Card card) {
        return Lineup.isForwardPosition(card.position) && !card.ancient;
    }

    /**
     * Uses Card.isGoalkeeper instead of a Lineup position helper, still requiring a false ancient
     * flag.
     */
    public static boolean isStarUnlocked(CardCatalog cardCatalog, Card card) {
        return card.isGoalkeeper() && !card.ancient;
    }

    public static boolean isMidfielderUnlocked(CardCatalog cardCatalog, Card card) {
        return Lineup.isMidfielderPosition(card.position) && !card.ancient;
    }

    /**
     * Inverted ancient check: only ancient cards for which Card.isRegular holds pass.
     */
    public static boolean isUntradeableOwned(CardCatalog cardCatalog, Card card) {
        return card.ancient && card.isRegular();
    }

    /**
     * Strict bound on rating: a reserved card rated 61 passes, one rated 60 fails; unreserved
     * cards always fail.
     */
    public static boolean isTradeableHighValue(CardCatalog cardCatalog, Card card) {
        return card.reserved && card.rating > 60;
    }

    /**
     * Exact type checks with no rating, level or id test, unlike the TOTS position tests further
     * down.
     */
    public static boolean isTotsGoldCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.TOTS_GOLD;
    }

    public static boolean isTotsLiveCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.TOTS_LIVE;
    }

    public static boolean isTotsChampionsCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.TOTS_CHAMPIONS;
    }

    public static boolean isHeroClubCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.HERO_CLUB;
    }

    /**
     * Returns false early for any type other than TOTS_GOLD or TOTS_MOMENTS, so a TOTS_PLUS card
     * fails even when its id is in the set.
     */
    public static boolean isListedTotsCard(CardCatalog cardCatalog, Card card) {

        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS) {
            return false;
        }

        // No rating check applies here; membership of card.id in this fixed set alone decides the
        // result.
        return (card.id == 619002 ||
                card.id == 619008 ||
                card.id == 619800 ||
                card.id == 619309 ||
                card.id == 621201 ||
                card.id == 619301 ||
                card.id == 621208 ||
                card.id == 619945 ||
                card.id == 619945 ||
                card.id == 620006 ||
                card.id == 619003 ||
                card.id == 619500 ||
                card.id == 620002 ||
                card.id == 619305 ||
                card.id == 619303 ||
                card.id == 620003 ||
                card.id == 619005 ||
                card.id == 621204 ||
                card.id == 620021 ||
                card.id == 619307 ||
                card.id == 621205 ||
                card.id == 619812 ||
                card.id == 619016 ||
                card.id == 621345 ||
                card.id == 619016 ||
                card.id == 619502 ||
                card.id == 619943 ||
                card.id == 619000 ||
                card.id == 621233 ||
                card.id == 620028 ||
                card.id == 619823 ||
                card.id == 621231 ||
                card.id == 619013 ||
                card.id == 619318 ||
                card.id == 619831
        );
    }

    /**
     * For a TOTS_GOLD, TOTS_MOMENTS or TOTS_PLUS card rated above 74, this is true exactly when
     * none of isTotsGoldGoalkeeper, isTotsGoldFullback and isTotsGoldPosition1, 2, 3 and 4 holds.
     * That follows because the excluded levels are the union of their level sets.
     */
    public static boolean isTotsGoldHighPosition(CardCatalog cardCatalog, Card card) {

        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS && card.cardType != CardType.TOTS_PLUS) {
            return false;
        }

        // A card rated 74 or lower fails here whatever its level, before the level set is
        // examined.
        if (card.rating <= 74) {
            return false;
        }

        // Example: a TOTS_PLUS card rated 80 at level 6 passes; the same card at level 2215 fails.
        return !(card.level == 11 ||
                card.level == 2221 ||
                card.level == 5 ||
                card.level == 2218 ||
                card.level == 3 ||
                card.level == 4 ||
                card.level == 2215 ||
                card.level == 1 ||
                card.level == 2216 ||
                card.level == 2 ||
                card.level == 2222
        );
    }

    /**
     * Both bounds are inclusive: ratingBetween(80, 85) accepts 80 and 85 and rejects 79 and 86;
     * with min above max no card passes. min and max are captured when the lambda is built.
     */
    public static CardPredicate ratingBetween(int min, int max) {
        return (cardCatalog, card) -> (card.rating >= min && card.rating <= max);
    }

    /**
     * Same three-type gate as isTotsGoldHighPosition, then level 11 or 2221 together with a rating
     * above 74.
     */
    public static boolean isTotsGoldGoalkeeper(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS && card.cardType != CardType.TOTS_PLUS) {
            return false;
        }

        return (card.level == 11 ||
                card.level == 2221 ) && !(card.rating <= 74);
    }

    /**
     * Inclusive bounds built the same way as ratingBetween: ratingInRange(75, 75) accepts only
     * cards rated exactly 75.
     */
    public static CardPredicate ratingInRange(int min, int max) {
        return (cardCatalog, card) -> (card.rating >= min && card.rating <= max);
    }

    /**
     * Matches levels 1 to 5 with no rating floor, so a level-3 TOTS_PLUS card rated 60 passes here
     * although isTotsGoldPosition3 rejects it.
     */
    public static boolean isTotsGoldOutfield(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS && card.cardType != CardType.TOTS_PLUS) {
            return false;
        }

        return (card.level == 5 ||
                card.level == 2 ||
                card.level == 1 ||
                card.level == 4 ||
                card.level == 3 );
    }

    /**
     * Levels 5 and 2218 count as one group: a TOTS_GOLD card at level 2218 rated 75 passes, and at
     * rating 74 it fails.
     */
    public static boolean isTotsGoldFullback(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS && card.cardType != CardType.TOTS_PLUS) {
            return false;
        }

        return (card.level == 5 ||
                card.level == 2218 ) && !(card.rating <= 74);
    }

    /**
     * Single-level form: only level 12, a rating above 74 and one of the three TOTS types; the
     * tests for levels 10, 3, 7, 8, 31 and 29 follow the same pattern.
     */
    public static boolean isTotsGoldPosition12(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS && card.cardType != CardType.TOTS_PLUS) {
            return false;
        }

        return (card.level == 12 ) &&
                !(card.rating <= 74);
    }

    /**
     * Floor of 84: a non-ancient card rated 84 passes, 83 fails.
     */
    public static boolean isRating84Unlocked(CardCatalog cardCatalog, Card card) {
        return card.rating >= 84 && !card.ancient;
    }

    public static boolean isTotsGoldPosition10(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS && card.cardType != CardType.TOTS_PLUS) {
            return false;
        }

        return (card.level == 10 ) &&
                !(card.rating <= 74);
    }

    /**
     * Floor of 83: a non-ancient card rated 83 passes, 82 fails.
     */
    public static boolean isRating83Unlocked(CardCatalog cardCatalog, Card card) {
        return card.rating >= 83 && !card.ancient;
    }

    /**
     * Level 3 has no four-digit partner, unlike levels 1, 2, 4 and 5 in the neighbouring tests.
     */
    public static boolean isTotsGoldPosition3(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS && card.cardType != CardType.TOTS_PLUS) {
            return false;
        }

        return (card.level == 3 ) &&
                !(card.rating <= 74);
    }

    public static boolean isFutureStarCard(CardCatalog cardCatalog, Card card) {
        // Does not accept FUTURE_STARS_ACADEMY; that type has its own test below.
        return card.cardType == CardType.FUTURE_STARS || card.cardType == CardType.FUTURE_STARS_ICON;
    }

    public static boolean isTotsGoldPosition7(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS && card.cardType != CardType.TOTS_PLUS) {
            return false;
        }

        return (card.level == 7 ) &&
                !(card.rating <= 74);
    }

    public static boolean isBirthdayCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.BIRTHDAY || card.cardType == CardType.BIRTHDAY_ICON;
    }

    /**
     * Levels 4 and 2215 form one group, the same pair that isTotsChampionsPosition4 uses for
     * TOTS_CHAMPIONS cards.
     */
    public static boolean isTotsGoldPosition4(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS && card.cardType != CardType.TOTS_PLUS) {
            return false;
        }

        return (card.level == 4 ||
                card.level == 2215 ) && !(card.rating <= 74);
    }

    public static boolean isFantasyCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.FANTASY || card.cardType == CardType.FANTASY_HERO;
    }

    /**
     * Requires both a position string among the four literals and CardType.isLegend. Comparing
     * with equals on the literal makes a null position yield false instead of throwing.
     */
    public static boolean isWingerOrStriker(CardCatalog cardCatalog, Card card) {
        return ("RW".equals(card.position) ||
                "LW".equals(card.position) ||
                "CF".equals(card.position) ||
                "ST".equals(card.position)) &&
                card.cardType.isLegend();
    }

    public static boolean isGolazoCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.GOLAZO_ICON || card.cardType == CardType.GOLAZO_HERO;
    }

    public static boolean isTotsGoldPosition8(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS && card.cardType != CardType.TOTS_PLUS) {
            return false;
        }

        return (card.level == 8) &&
                !(card.rating <= 74);
    }

    /**
     * Only FUTURE_STARS_ACADEMY matches; isFutureStarCard accepts neither this type nor anything
     * here beyond it.
     */
    public static boolean isFutureStarAcademyCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.FUTURE_STARS_ACADEMY;
    }

    public static boolean isTotsGoldPosition31(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS && card.cardType != CardType.TOTS_PLUS) {
            return false;
        }

        return (card.level == 31 ) &&
                !(card.rating <= 74);
    }

    public static boolean isRttfCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.RTTF ||
                card.cardType == CardType.RTTF_CONFERENCE ||
                card.cardType == CardType.RTTF_EUROPA ||
                card.cardType == CardType.RTTF_WOMEN;
    }

    public static boolean isTotsGoldPosition29(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS && card.cardType != CardType.TOTS_PLUS) {
            return false;
        }

        return (card.level == 29 ) &&
                !(card.rating <= 74);
    }

    /**
     * Narrower than isPlayerMomentCard, which asks Card.isInform; this one requires the
     * PLAYER_MOMENT type exactly.
     */
    public static boolean isPlayerMomentOnly(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.PLAYER_MOMENT;
    }

    /**
     * Levels 2 and 2222 form one group; both fall in the exclusion list of isTotsGoldHighPosition.
     */
    public static boolean isTotsGoldPosition2(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS && card.cardType != CardType.TOTS_PLUS) {
            return false;
        }

        return (card.level == 2 ||
                card.level == 2222 ) && !(card.rating <= 74);
    }

    public static boolean isTrailblazerCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.TRAILBLAZERS;
    }

    /**
     * Levels 1 and 2216 form one group with the usual three-type gate and rating floor.
     */
    public static boolean isTotsGoldPosition1(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_GOLD && card.cardType != CardType.TOTS_MOMENTS && card.cardType != CardType.TOTS_PLUS) {
            return false;
        }

        return (card.level == 1 ||
                card.level == 2216 ) && !(card.rating <= 74);
    }

    public static boolean isLibCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.LIB;
    }

    /**
     * Applies the level exclusion and rating floor of isTotsGoldHighPosition to TOTS_CHAMPIONS
     * cards only; TOTS_GOLD, TOTS_MOMENTS and TOTS_PLUS fail at the first check.
     */
    public static boolean isTotsChampionsOutfield(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_CHAMPIONS) {
            return false;
        }

        if (card.rating <= 74) {
            return false;
        }

        return !(card.level == 11 ||
                card.level == 2221 ||
                card.level == 5 ||
                card.level == 2218 ||
                card.level == 3 ||
                card.level == 4 ||
                card.level == 2215 ||
                card.level == 1 ||
                card.level == 2216 ||
                card.level == 2 ||
                card.level == 2222
        );
    }

    public static boolean isLibSudaCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.LIB_SUDA;
    }

    /**
     * TOTS_CHAMPIONS counterpart of isTotsGoldPosition1, with the same level pair and rating
     * floor.
     */
    public static boolean isTotsChampionsPosition1(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_CHAMPIONS) {
            return false;
        }

        return (card.level == 1 ||
                card.level == 2216 ) && !(card.rating <= 74);
    }

    /**
     * Floor of 82: a non-ancient card rated 82 passes, 81 fails.
     */
    public static boolean isRating82Unlocked(CardCatalog cardCatalog, Card card) {
        return card.rating >= 82 && !card.ancient;
    }

    public static boolean isTotsChampionsPosition2(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_CHAMPIONS) {
            return false;
        }

        return (card.level == 2 ||
                card.level == 2222 ) && !(card.rating <= 74);
    }

    /**
     * Which types count as events is decided entirely by CardType.isEventCardType.
     */
    public static boolean isEventCard(CardCatalog cardCatalog, Card card) {
        return card.cardType.isEventCardType();
    }

    public static boolean isTotsChampionsPosition4(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_CHAMPIONS) {
            return false;
        }

        return (card.level == 4 ||
                card.level == 2215 ) && !(card.rating <= 74);
    }

    public static boolean isMotmCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.MOTM;
    }

    public static boolean isTotsChampionsPosition3(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_CHAMPIONS) {
            return false;
        }

        return (card.level == 3 ) &&
                !(card.rating <= 74);
    }

    public static boolean isTotyCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.TOTY;
    }

    /**
     * Reads a flag method on CardType, so the set of matching types is defined there rather than
     * here.
     */
    public static boolean hasClubHeroesChemistry(CardCatalog cardCatalog, Card card) {
        return card.cardType.clubHeroesChemistry();
    }

    /**
     * Wider than isTotyCard: it also accepts TOTY_ICON and TOTY_HM.
     */
    public static boolean isTotyFamilyCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.TOTY || card.cardType == CardType.TOTY_ICON || card.cardType == CardType.TOTY_HM;
    }

    public static boolean isTotsChampionsPosition5(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_CHAMPIONS) {
            return false;
        }

        return (card.level == 5 ||
                card.level == 2218 ) && !(card.rating <= 74);
    }

    /**
     * The tier comes from Card.isMidRated, combined with a false ancient flag; the two tests below
     * swap in isHighRated and isLowRated.
     */
    public static boolean isUntradeableRare(CardCatalog cardCatalog, Card card) {
        return card.isMidRated() && !card.ancient;
    }

    /**
     * Counterpart of isTotsGoldGoalkeeper. Its level set, together with those of the other
     * TOTS_CHAMPIONS position tests, makes up the exclusion list in isTotsChampionsOutfield.
     */
    public static boolean isTotsChampionsPosition11(CardCatalog cardCatalog, Card card) {
        if (card.cardType != CardType.TOTS_CHAMPIONS) {
            return false;
        }

        return (card.level == 11 ||
                card.level == 2221 ) && !(card.rating <= 74);
    }

    public static boolean isUntradeableLegend(CardCatalog cardCatalog, Card card) {
        return card.isHighRated() && !card.ancient;
    }

    public static boolean isGotgHeroCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.HERO_GOTG || card.cardType == CardType.ICON_GOTG;
    }

    public static boolean isUntradeableAlt(CardCatalog cardCatalog, Card card) {
        return card.isLowRated() && !card.ancient;
    }

    public static boolean isEuroPtgCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.EURO_PTG;
    }

    /**
     * Unlike isWingerOrStriker, position is not checked; any type for which CardType.isLegend
     * holds passes.
     */
    public static boolean isLegendCard(CardCatalog cardCatalog, Card card) {
        return card.cardType.isLegend();
    }

    public static boolean isCopaPtgCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.COPA_PTG;
    }

    /**
     * The OTW type alone is not enough; the ancient flag must also be false.
     */
    public static boolean isUntradeableOtw(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.OTW && !card.ancient;
    }

    public static boolean isFlashCard(CardCatalog cardCatalog, Card card) {
        return card.cardType == CardType.FLASH;
    }

    public static boolean isSpecialCard(CardCatalog cardCatalog, Card card) {
        // Accepts the SBC and SBCP types and nothing else.
        return card.cardType == CardType.SBC || card.cardType == CardType.SBCP;
    }
}
