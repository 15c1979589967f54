/*
 * Defines a test of a card against a catalog, plus a set of named ready-made tests. Each constant
 * is a method reference to the method of the matching camel-case name in CardFilters2, which takes
 * the catalog and the card, so the behaviour of each test lives there. Interface fields are
 * implicitly static and final, so every constant is one object created once. Because these lambdas
 * do not override equals or hashCode, they compare by identity, which is what CardCollection
 * relies on when it keys countByFilter by them and looks up IS_TOTY_CARD in its hashCode.
 */
package app.pack;

import app.cards.Card;
import app.cards.CardCatalog;

public interface CardPredicate {
         /**
          * Receives the catalog alongside the card, so a test can depend on the catalog as well as
          * on the card itself.
          */
         boolean test(CardCatalog catalog, Card c);
         /**
          * Every constant from here down has the same shape. Adding a test means adding a
          * CardFilters2 method with the catalog-and-card signature and a constant referring to it;
          * a method with a different signature would not compile as a CardPredicate.
          */
         CardPredicate IS_RATING84_UNLOCKED = CardFilters2::isRating84Unlocked;
         CardPredicate IS_RATING83_UNLOCKED = CardFilters2::isRating83Unlocked;
         CardPredicate IS_RATING82_UNLOCKED = CardFilters2::isRating82Unlocked;
         CardPredicate IS_HIGH_RATED_UNLOCKED = CardFilters2::isHighRatedUnlocked;
         CardPredicate IS_HIGH80_UNLOCKED = CardFilters2::isHigh80Unlocked;
         CardPredicate IS_HERO_CLUB_CARD = CardFilters2::isHeroClubCard;
         CardPredicate IS_WINGER_OR_STRIKER = CardFilters2::isWingerOrStriker;
         CardPredicate HAS_CLUB_HEROES_CHEMISTRY = CardFilters2::hasClubHeroesChemistry;
         CardPredicate IS_FLASH_CARD = CardFilters2::isFlashCard;
         CardPredicate IS_RTTK_CARD = CardFilters2::isRttkCard;
         CardPredicate IS_FUTURE_STAR_CARD = CardFilters2::isFutureStarCard;
         CardPredicate IS_BIRTHDAY_CARD = CardFilters2::isBirthdayCard;
         CardPredicate IS_FANTASY_CARD = CardFilters2::isFantasyCard;
         CardPredicate IS_GOLAZO_CARD = CardFilters2::isGolazoCard;
         CardPredicate IS_FUTURE_STAR_ACADEMY_CARD   = CardFilters2::isFutureStarAcademyCard;
         CardPredicate IS_RTTF_CARD = CardFilters2::isRttfCard;
         CardPredicate IS_PLAYER_MOMENT_ONLY = CardFilters2::isPlayerMomentOnly;
         CardPredicate IS_TRAILBLAZER_CARD = CardFilters2::isTrailblazerCard;
         CardPredicate IS_LIB_CARD = CardFilters2::isLibCard;
         CardPredicate IS_LIB_SUDA_CARD = CardFilters2::isLibSudaCard;
         CardPredicate IS_EVENT_CARD = CardFilters2::isEventCard;
         CardPredicate IS_MOTM_CARD = CardFilters2::isMotmCard;
         /**
          * CardCollection.hashCode checks countByFilter for this exact instance, so the map must
          * be filled with this same constant rather than with a new reference to isTotyCard.
          */
         CardPredicate IS_TOTY_CARD = CardFilters2::isTotyCard;
         CardPredicate IS_TOTY_FAMILY_CARD = CardFilters2::isTotyFamilyCard;
         CardPredicate IS_UNTRADEABLE_RARE = CardFilters2::isUntradeableRare;
         CardPredicate IS_UNTRADEABLE_LEGEND = CardFilters2::isUntradeableLegend;
         CardPredicate IS_UNTRADEABLE_ALT = CardFilters2::isUntradeableAlt;
         CardPredicate IS_LEGEND_CARD = CardFilters2::isLegendCard;
         CardPredicate IS_UNTRADEABLE_OTW = CardFilters2::isUntradeableOtw;
         CardPredicate IS_RED_CARD = CardFilters2::isRedCard;
         CardPredicate IS_STD_UCL_UNLOCKED = CardFilters2::isStdUclUnlocked;
         CardPredicate IS_CENTURION_CARD = CardFilters2::isCenturionCard;
         CardPredicate IS_TRIPLE_THREAT_CARD = CardFilters2::isTripleThreatCard;
         CardPredicate IS_THUNDERSTRUCK_CARD = CardFilters2::isThunderstruckCard;
         CardPredicate IS_RADIOACTIVE_CARD = CardFilters2::isRadioactiveCard;
         CardPredicate IS_DYNASTY_CARD = CardFilters2::isDynastyCard;
         CardPredicate IS_TOTGS_CARD = CardFilters2::isTotgsCard;
         CardPredicate IS_WINTER_WILDCARD_CARD = CardFilters2::isWinterWildcardCard;
         CardPredicate IS_VERSUS_CARD = CardFilters2::isVersusCard;
         CardPredicate IS_FC_PRO_CARD = CardFilters2::isFcProCard;
         CardPredicate IS_PLAYER_MOMENT_CARD = CardFilters2::isPlayerMomentCard;
         CardPredicate IS_LEAGUE_UNLOCKED = CardFilters2::isLeagueUnlocked;
         CardPredicate IS_LEAGUE_KNOCKOUT_UNLOCKED = CardFilters2::isLeagueKnockoutUnlocked;
         CardPredicate IS_STAR_UNLOCKED = CardFilters2::isStarUnlocked;
         CardPredicate IS_MIDFIELDER_UNLOCKED = CardFilters2::isMidfielderUnlocked;
         CardPredicate IS_SPECIAL_CARD = CardFilters2::isSpecialCard;
         CardPredicate IS_UNTRADEABLE_OWNED = CardFilters2::isUntradeableOwned;
         CardPredicate IS_TRADEABLE_HIGH_VALUE = CardFilters2::isTradeableHighValue;

         /**
          * These tests are only named here. Whether tests in one family overlap, such as a
          * numbered position test and the outfield test, is decided entirely by the CardFilters2
          * methods.
          */
         CardPredicate IS_TOTS_GOLD_CARD = CardFilters2::isTotsGoldCard;
         CardPredicate IS_TOTS_LIVE_CARD = CardFilters2::isTotsLiveCard;
         CardPredicate IS_TOTS_CHAMPIONS_CARD = CardFilters2::isTotsChampionsCard;
         CardPredicate IS_LISTED_TOTS_CARD = CardFilters2::isListedTotsCard;

         CardPredicate IS_TOTS_GOLD_HIGH_POSITION = CardFilters2::isTotsGoldHighPosition;
         CardPredicate IS_TOTS_GOLD_GOALKEEPER = CardFilters2::isTotsGoldGoalkeeper;
         CardPredicate IS_TOTS_GOLD_OUTFIELD = CardFilters2::isTotsGoldOutfield;

         CardPredicate IS_TOTS_GOLD_FULLBACK = CardFilters2::isTotsGoldFullback;
         CardPredicate IS_TOTS_GOLD_POSITION12 = CardFilters2::isTotsGoldPosition12;
         CardPredicate IS_TOTS_GOLD_POSITION10 = CardFilters2::isTotsGoldPosition10;
         CardPredicate IS_TOTS_GOLD_POSITION3 = CardFilters2::isTotsGoldPosition3;
         CardPredicate IS_TOTS_GOLD_POSITION7 = CardFilters2::isTotsGoldPosition7;
         CardPredicate IS_TOTS_GOLD_POSITION4 = CardFilters2::isTotsGoldPosition4;
         CardPredicate IS_TOTS_GOLD_POSITION8 = CardFilters2::isTotsGoldPosition8;
         CardPredicate IS_TOTS_GOLD_POSITION31 = CardFilters2::isTotsGoldPosition31;
         CardPredicate IS_TOTS_GOLD_POSITION29 = CardFilters2::isTotsGoldPosition29;
         CardPredicate IS_TOTS_GOLD_POSITION2 = CardFilters2::isTotsGoldPosition2;
         CardPredicate IS_TOTS_GOLD_POSITION1 = CardFilters2::isTotsGoldPosition1;

         /**
          * A second reference to the same CardFilters2 method would be a distinct object and would
          * not match this constant as a map key.
          */
         CardPredicate IS_TOTS_CHAMPIONS_OUTFIELD = CardFilters2::isTotsChampionsOutfield;
         CardPredicate IS_TOTS_CHAMPIONS_POSITION1 = CardFilters2::isTotsChampionsPosition1;
         CardPredicate IS_TOTS_CHAMPIONS_POSITION2 = CardFilters2::isTotsChampionsPosition2;
         CardPredicate IS_TOTS_CHAMPIONS_POSITION4 = CardFilters2::isTotsChampionsPosition4;
         CardPredicate IS_TOTS_CHAMPIONS_POSITION3 = CardFilters2::isTotsChampionsPosition3;
         CardPredicate IS_TOTS_CHAMPIONS_POSITION5 = CardFilters2::isTotsChampionsPosition5;
         CardPredicate IS_TOTS_CHAMPIONS_POSITION11 = CardFilters2::isTotsChampionsPosition11;

         CardPredicate IS_GOTG_HERO_CARD = CardFilters2::isGotgHeroCard;
         CardPredicate IS_EURO_PTG_CARD = CardFilters2::isEuroPtgCard;
         CardPredicate IS_COPA_PTG_CARD = CardFilters2::isCopaPtgCard;
}
