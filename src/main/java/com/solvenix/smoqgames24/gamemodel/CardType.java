/*
 * Defines the fixed catalogue of card types, each with a display label, several color strings,
 * drawable ids for a full-size and a small card image, and a list of rewards. Every constructor
 * checks its colors with Color.parseColor while the enum initializes, so one bad color string
 * makes the whole enum fail to load. The static image helpers choose a picture in a fixed order: a
 * grey placeholder when MainActivity.shouldShowDraftPrompt() is false, then image bytes installed
 * by updateValues, then the compiled drawable id. updateValues overwrites a constant's label,
 * colors, images and dynamic flag at run time, and since each constant is one shared instance,
 * every later reader sees the new values. The boolean predicates classify constants by fixed
 * identity lists, and compare orders types by their position in getStandardCardList().
 */
package com.solvenix.smoqgames24.gamemodel;

import static java.util.Arrays.asList;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.solvenix.smoqgames24.updatechecker.AdditionalCardType;
import com.smoqgames.belvelin24.R;

import androidx.appcompat.content.res.AppCompatResources;

import app.reward.CoinReward;
import app.reward.PackReward;
import app.reward.Reward;

import app.game.MainActivity;
import app.game.RewardType;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import app.pack.PackType2;

import app.util.ListUtils;

/**
 * The androidx Keep annotation tells code shrinkers to retain this enum, so its constants and
 * members keep these names in release builds.
 */
@Keep
public enum CardType {

	/**
	 * Ten-argument form, in order: label, name color, overall-and-position color, properties
	 * color, small-card position color, full and small drawable ids, banner text color, banner
	 * color, rewards. The banner text color comes before the banner color, which is easy to swap
	 * by mistake. The rewards here are two PackRewards and a CoinReward of 100000 of type
	 * SMOQ_GAMES_REWARD.
	 */
	MAD_READY("MAD READY", "#1ffd30", "#1ffd30", "#1ffd30", "#1ffd30", R.drawable.card_mad_ready, R.drawable.mini_mad_ready, "#1ffd30", "#242d2a",
			asList(new PackReward(PackType2.PLUS_86), new PackReward(PackType2.PLUS_87), new CoinReward(100000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * Same reward shape as MAD_READY but with a CoinReward of 120000; its four text colors share
	 * one value.
	 */
	RARE_GOLD("RARE GOLD", "#40351d", "#40351d", "#40351d", "#40351d", R.drawable.card_rare_gold, R.drawable.mini_rare_gold, "#40351d", "#f3df91",
			asList(new PackReward(PackType2.PLUS_86), new PackReward(PackType2.PLUS_87), new CoinReward(120000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * The non-rare gold tier gets the same two packs as RARE_GOLD but 100000 coins instead of
	 * 120000.
	 */
	NONRARE_GOLD("NON-RARE GOLD", "#050401", "#050401", "#050401", "#050401", R.drawable.card_nonrare_gold, R.drawable.mini_nonrare_gold, "#050401", "#f3df91",
			asList(new PackReward(PackType2.PLUS_86), new PackReward(PackType2.PLUS_87), new CoinReward(100000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * The silver tiers step the packs down to PLUS_85 and PLUS_86, from PLUS_86 and PLUS_87 for
	 * gold, with 100000 coins for rare and 80000 for non-rare on the next constant.
	 */
	RARE_SILVER("RARE SILVER", "#2c2c2c", "#2c2c2c", "#2c2c2c", "#2c2c2c", R.drawable.card_rare_silver, R.drawable.mini_rare_silver, "#2c2c2c", "#c4d9eb",
			asList(new PackReward(PackType2.PLUS_85), new PackReward(PackType2.PLUS_86), new CoinReward(100000, RewardType.SMOQ_GAMES_REWARD))),

	NONRARE_SILVER("NON-RARE SILVER", "#2c2c2c", "#2c2c2c", "#2c2c2c", "#2c2c2c", R.drawable.card_nonrare_silver, R.drawable.mini_nonrare_silver, "#2c2c2c", "#c4d9eb",
			asList(new PackReward(PackType2.PLUS_85), new PackReward(PackType2.PLUS_86), new CoinReward(80000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * The bronze constants repeat the silver banner text and banner colors while their own name
	 * colors differ; packs drop again to PLUS_84 and PLUS_85.
	 */
	RARE_BRONZE("RARE BRONZE", "#3e281c", "#3e281c", "#3e281c", "#3e281c", R.drawable.card_rare_bronze, R.drawable.mini_rare_bronze, "#2c2c2c", "#c4d9eb",
			asList(new PackReward(PackType2.PLUS_84), new PackReward(PackType2.PLUS_85), new CoinReward(80000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * NONRARE_BRONZE is one of only three constants for which isNonRare() is true, so isRare() is
	 * false only for it and the other two NONRARE tiers.
	 */
	NONRARE_BRONZE("NON-RARE BRONZE", "#3e281c", "#3e281c", "#3e281c", "#3e281c", R.drawable.card_nonrare_bronze, R.drawable.mini_nonrare_bronze, "#2c2c2c", "#c4d9eb",
			asList(new PackReward(PackType2.PLUS_84), new PackReward(PackType2.PLUS_85), new CoinReward(60000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * A leading boolean calls the eleven-argument constructor directly; OTW passes true, so
	 * isDynamic() returns true for it until updateValues changes the flag.
	 */
	OTW(true, "OTW", "#fdfe00", "#fdfe00", "#fdfe00", "#fdfe00", R.drawable.card_otw, R.drawable.mini_otw, "#fdfe00", "#08152b",
			asList(new PackReward(PackType2.PLUS_83), new PackReward(PackType2.PLUS_84), new CoinReward(50000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * LEGEND's small-card position color differs from its other three text colors, and its list
	 * names PLUS_87 twice, giving two separate PackReward entries.
	 */
	LEGEND("ICON", "#625217", "#625217", "#625217", "#685834", R.drawable.card_icon, R.drawable.mini_icon, "#625217", "#ffffff",
			asList(new PackReward(PackType2.PLUS_87), new PackReward(PackType2.PLUS_87), new CoinReward(100000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * HERO_CLUB and HERO_UCL are both matched by clubHeroesChemistry(), which in turn makes
	 * shouldShowLeagueInsteadOfClub() true for them.
	 */
	HERO_CLUB("HEROES", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_heroes, R.drawable.mini_heroes, "#ffffff", "#f18900",
			asList(new PackReward(PackType2.PLUS_85), new PackReward(PackType2.PLUS_86), new CoinReward(80000, RewardType.SMOQ_GAMES_REWARD))),

	HERO_UCL("UCL HEROES", "#fcfcfb", "#fcfcfb", "#fcfcfb", "#fcfcfb", R.drawable.card_ucl_heroes, R.drawable.mini_ucl_heroes, "#fcfcfb", "#01509e",
			asList(new PackReward(PackType2.PLUS_85), new PackReward(PackType2.PLUS_86), new CoinReward(80000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * The three TOTW tiers form isTotw(); isInform() adds RB to them.
	 */
	TOTW_GOLD("TOTW GOLD", "#ffe28c", "#ffe28c", "#ffe28c", "#ffe28c", R.drawable.card_in_form_gold, R.drawable.mini_in_form_gold, "#ffe28c", "#2a2b21",
			asList(new PackReward(PackType2.PLUS_84), new PackReward(PackType2.PLUS_85), new CoinReward(50000, RewardType.SMOQ_GAMES_REWARD))),

	TOTW_SILVER("TOTW SILVER", "#f2f2f3", "#f2f2f3", "#f2f2f3", "#f2f2f3", R.drawable.card_totw_silver, R.drawable.mini_totw_silver, "#f2f2f3", "#2a2b21",
			asList(new PackReward(PackType2.PLUS_81), new PackReward(PackType2.PLUS_82), new CoinReward(40000, RewardType.SMOQ_GAMES_REWARD))),

	TOTW_BRONZE("TOTW BRONZE", "#deb376", "#deb376", "#deb376", "#deb376", R.drawable.card_totw_bronze, R.drawable.mini_totw_bronze, "#deb376", "#2a2b21",
			asList(new PackReward(PackType2.PLUS_80), new PackReward(PackType2.PLUS_81), new CoinReward(30000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * LIB_SUDA alternates its colors: name and properties share one value, while
	 * overall-and-position and small-card position share another.
	 */
	LIB_SUDA("SUDAMERICANA", "#242424", "#d8d8d8", "#242424", "#d8d8d8", R.drawable.card_sud, R.drawable.mini_sud, "#d8d8d8", "#0202aa",
			asList(new PackReward(PackType2.PLUS_83), new PackReward(PackType2.PLUS_84), new CoinReward(50000, RewardType.SMOQ_GAMES_REWARD))),


	LIB("LIBERTADORES", "#d8d8d8", "#d8d8d8", "#d8d8d8", "#d8d8d8", R.drawable.card_lib, R.drawable.mini_lib, "#d8d8d8", "#363636",
			asList(new PackReward(PackType2.PLUS_83), new PackReward(PackType2.PLUS_84), new CoinReward(50000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * SEASON_REWARD lists PLUS_85 twice; it is also excluded by isTradable() and included by
	 * isUnDropable().
	 */
	SEASON_REWARD("SEASON REWARD", "#fffdf4", "#fffdf4", "#fffdf4", "#fffdf4", R.drawable.card_objectives, R.drawable.mini_objectives, "#ffdb27", "#42363d",
			asList(new PackReward(PackType2.PLUS_85), new PackReward(PackType2.PLUS_85), new CoinReward(50000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * Built without the leading boolean, so its dynamic flag starts false.
	 */
	DYNAMIC_DUO("DYNAMIC DUO", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_dynamic_duo, R.drawable.mini_dynamic_duo, "#333333", "#dd66d9",
			asList(new PackReward(PackType2.PLUS_86), new PackReward(PackType2.TRAILBLAZERS), new CoinReward(75000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * The three RED constants, together with TOTS_CHAMPIONS, make up isRed(), and through it count
	 * toward isAncient().
	 */
	RED_GOLD("CHAMPIONS GOLD", "#ffe28c", "#ffe28c", "#ffe28c", "#ffe28c", R.drawable.card_red_gold, R.drawable.mini_red_gold, "#ffe28c", "#5c010b",
			asList(new PackReward(PackType2.PLUS_85), new PackReward(PackType2.PLUS_86), new CoinReward(80000, RewardType.SMOQ_GAMES_REWARD))),

	RED_SILVER("CHAMPIONS SILVER", "#f2f2f3", "#f2f2f3", "#f2f2f3", "#f2f2f3", R.drawable.card_red_silver, R.drawable.mini_red_silver, "#f2f2f3", "#5c010b",
			asList(new PackReward(PackType2.PLUS_83), new PackReward(PackType2.PLUS_84), new CoinReward(50000, RewardType.SMOQ_GAMES_REWARD))),

	RED_BRONZE("CHAMPIONS BRONZE", "#deb376", "#deb376", "#deb376", "#deb376", R.drawable.card_red_bronze, R.drawable.mini_red_bronze, "#deb376", "#5c010b",
			asList(new PackReward(PackType2.PLUS_82), new PackReward(PackType2.PLUS_83), new CoinReward(30000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * An empty mutable ArrayList gives no reward: hasReward() returns false for FLASH and for
	 * every constant built with an empty list.
	 */
	FLASH("FLASHBACK", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_flashback, R.drawable.mini_flashback, "#21b2ff", "#61126a",
			new ArrayList<>()),

	/**
	 * The POTM family all have empty reward lists and are all excluded by isTradable() and
	 * included by isUnDropable().
	 */
	POTM("PL POTM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_pl, R.drawable.mini_pl, "#ffffff", "#5e80ff", new ArrayList<>()),

	POTMB("BUNDESLIGA POTM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_bundes, R.drawable.mini_bundes, "#ffffff", "#93020e", new ArrayList<>()),

	POTMS("POTM LALIGA", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_laliga, R.drawable.mini_laliga, "#f94943", "#00001b", new ArrayList<>()),

	POTML("POTM LIGUE 1", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_ligue1, R.drawable.mini_ligue1, "#c0ec0d", "#0a1c3d", new ArrayList<>()),

	MOTM("MOTM", "#f2f2f2", "#f2f2f2", "#f2f2f2", "#f2f2f2", R.drawable.card_motm, R.drawable.mini_motm, "#f2f2f2", "#08750a", new ArrayList<>()),

	PRO("PRO", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_pro, R.drawable.mini_pro, "#ffffff", "#28baaa", new ArrayList<>()),

	/**
	 * SBC has no artwork of its own and reuses the rare gold card images, as POTMM, SWAP and the
	 * first three CUSTOM slots do.
	 */
	SBC("SBC", "#00fcff", "#00fcff", "#00fcff", "#00fcff", R.drawable.card_rare_gold, R.drawable.mini_rare_gold, "#00fcff", "#b100ee", new ArrayList<>()),

	SBCP("END OF ERA", "#00f6ff", "#00f6ff", "#00f6ff", "#00f6ff", R.drawable.card_endofera, R.drawable.mini_end_of_era, "#00f6ff", "#4f3982", new ArrayList<>()),

	PLAYER_MOMENT("PLAYER MOMENTS", "#ffff17", "#ffff17", "#ffff17", "#ffff17", R.drawable.card_player_moments, R.drawable.mini_player_moments, "#ffff17", "#30bab2", new ArrayList<>()),

	/**
	 * RTTK passes false explicitly, which gives the same result as the ten-argument constructor.
	 */
	RTTK(false, "RTTK", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_ucl_rttk, R.drawable.mini_rttk, "#ffffff", "#890bff",
			asList(new PackReward(PackType2.PLUS_86), new PackReward(PackType2.PLUS_87), new CoinReward(75000, RewardType.SMOQ_GAMES_REWARD))),

	CONFERENCE_RTTK(false, "CONFERENCE RTTK", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_conference_rttk, R.drawable.mini_conference_rttk, "#000000", "#0bd821",
			asList(new PackReward(PackType2.PLUS_84), new PackReward(PackType2.PLUS_85), new CoinReward(35000, RewardType.SMOQ_GAMES_REWARD))),

	EURO_RTTK(false, "EUROPE RTTK", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_europa_league_rttk, R.drawable.mini_europa_league_rttk, "#000000", "#fd7b00",
			asList(new PackReward(PackType2.PLUS_85), new PackReward(PackType2.PLUS_86), new CoinReward(50000, RewardType.SMOQ_GAMES_REWARD))),

	WOMEN_RTTK(false, "WOMEN RTTK", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_women_rttk, R.drawable.mini_women_rttk, "#ffffff", "#13426e",
			asList(new PackReward(PackType2.PLUS_83), new PackReward(PackType2.PLUS_84), new CoinReward(25000, RewardType.SMOQ_GAMES_REWARD))),

	POTMSA("POTM SERIE A", "#00e8da", "#00e8da", "#00e8da", "#00e8da", R.drawable.card_seriea, R.drawable.mini_seriea, "#00e8da", "#1d2186", new ArrayList<>()),

	POTME("POTM EREDIVISIE", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_ere, R.drawable.mini_ere, "#b2093b", "#302271", new ArrayList<>()),

	POTMM("POTM MLS", "#f5f5f5", "#f5f5f5", "#f5f5f5", "#f5f5f5", R.drawable.card_rare_gold, R.drawable.mini_rare_gold, "#f5f5f5", "#545454", new ArrayList<>()),

	/**
	 * TRAILBLAZERS and CENTURIONS reward packs named after other card types here, so a change to
	 * one of those pack types changes these rewards too.
	 */
	TRAILBLAZERS("TRAILBLAZERS", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_trailblazers, R.drawable.mini_trailblazers, "#ffffff", "#b72f2f",
			asList(new PackReward(PackType2.CENTURIONS), new PackReward(PackType2.PLUS_88), new CoinReward(100000, RewardType.SMOQ_GAMES_REWARD))),

	CENTURIONS("CENTURIONS", "#f1e8ca", "#f1e8ca", "#f1e8ca", "#f1e8ca", R.drawable.card_centurions, R.drawable.mini_centurions, "#f1e8ca", "#5b4534",
			asList(new PackReward(PackType2.RTTK_PICK), new PackReward(PackType2.PLUS_88), new CoinReward(120000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * asList() with no arguments gives an empty fixed-size list, so hasReward() is false; unlike
	 * new ArrayList<>(), adding to it through getRewards() throws UnsupportedOperationException.
	 */
	CENTURIONS2("CENTURIONS 2", "#f1e8ca", "#f1e8ca", "#f1e8ca", "#f1e8ca", R.drawable.card_centurions2, R.drawable.mini_centurions2, "#f1e8ca", "#5b4534",
			asList()),

	CENTURIONS3("CENTURIONS 3", "#f1e8ca", "#f1e8ca", "#f1e8ca", "#f1e8ca", R.drawable.card_centurions3, R.drawable.mini_centurions3, "#f1e8ca", "#5b4534",
			asList()),

	/**
	 * CENTURIONS_ICON is one of the constants isLegend() accepts, so it also gets legend chemistry
	 * and the league display.
	 */
	CENTURIONS_ICON("CENTURIONS ICON", "#594d2c", "#594d2c", "#594d2c", "#594d2c", R.drawable.card_centurions_icon, R.drawable.mini_centurions_icon, "#594d2c", "#ffffff",
			asList(new PackReward(PackType2.TRAILBLAZERS_PICK), new PackReward(PackType2.PLUS_88), new CoinReward(100000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * SHOWDOWN_NOMINEE is dynamic and carries a 200000-coin reward; both showdown constants are in
	 * the isUnDropable() list while still passing isTradable().
	 */
	SHOWDOWN_NOMINEE(true, "SHOWDOWN", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_showdown, R.drawable.mini_showdown, "#ffffff", "#474847",
			asList(new PackReward(PackType2.PLUS_87), new PackReward(PackType2.ALL_83), new CoinReward(200000, RewardType.SMOQ_GAMES_REWARD))),

	SHOWDOWN_UPGRADED(false, "SHOWDOWN BOOST", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_showdown_upgrade, R.drawable.mini_showdown_upgraded, "#ebef68", "#474847",
			asList(new PackReward(PackType2.PLUS_88), new PackReward(PackType2.ALL_84), new CoinReward(250000, RewardType.SMOQ_GAMES_REWARD))),

	SWAP("SWAP 1", "#f8eede", "#f8eede", "#f8eede", "#f8eede", R.drawable.card_rare_gold, R.drawable.mini_rare_gold, "#f8eede", "#0f3653", new ArrayList<>()),

	RB("RECORD BREAKER", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_record_breaker, R.drawable.mini_record_breaker, "#edd027", "#0231a5", new ArrayList<>()),

	LP("LEAGUE PLAYER", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_foundations, R.drawable.mini_foundations, "#333433", "#62daa4",
			asList(new PackReward(PackType2.PLUS_85), new PackReward(PackType2.RTTK), new CoinReward(60000, RewardType.SMOQ_GAMES_REWARD))),

	LIB_MOTM("LIBERTADORES MOTM", "#1f1f1f", "#cfa066", "#1f1f1f", "#cfa066", R.drawable.card_lib_motm, R.drawable.mini_lib_motm, "#00fcff", "#272727",
			asList(new PackReward(PackType2.PLUS_85), new PackReward(PackType2.PLUS_86), new CoinReward(80000, RewardType.SMOQ_GAMES_REWARD))),

	SUD_MOTM("SUDAMERICANA MOTM", "#1f1f1f", "#D8D8D8", "#1f1f1f", "#D8D8D8", R.drawable.card_sud_motm, R.drawable.mini_sud_motm, "#D8D8D8", "#2a2a2a",
			asList(new PackReward(PackType2.TRAILBLAZERS), new PackReward(PackType2.RTTK), new CoinReward(100000, RewardType.SMOQ_GAMES_REWARD))),

	EVOLUTIONS1("EVOLUTIONS 1", "#fcfcf7", "#fcfcf7", "#fcfcf7", "#fcfcf7", R.drawable.card_evolution1, R.drawable.mini_evolution1, "#fcfcf7", "#076c54", asList()),

	EVOLUTIONS2("EVOLUTIONS 2", "#ffebbc", "#ffebbc", "#ffebbc", "#ffebbc", R.drawable.card_evolutions2, R.drawable.mini_evolution2, "#ffebbc", "#076c54", asList()),

	EVOLUTIONS3("EVOLUTIONS 3", "#f8d47f", "#f8d47f", "#f8d47f", "#f8d47f", R.drawable.card_evolutions3, R.drawable.mini_evolution3, "#f8d47f", "#076c54", asList()),

	EVOLUTIONS4("EVOLUTIONS 4", "#ffd563", "#ffd563", "#ffd563", "#ffd563", R.drawable.card_evolutions4, R.drawable.mini_evolution4, "#ffd563", "#076c54", asList()),

	FOUNDERS1("FOUNDERS 1", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_founders1, R.drawable.mini_founders1, "#ffffff", "#3e3f3e", asList()),

	FOUNDERS2("FOUNDERS 2", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_founders2, R.drawable.mini_founders2, "#ffffff", "#3e3f3e", asList()),


	PUNDIT_PICKS("PUNDIT PICKS", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_pundit_picks, R.drawable.mini_pundit_picks, "#ffffff", "#30b332", asList()),

	TRIPLE_THREAT("TRIPLE THREAT", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_triple_threat, R.drawable.mini_triple_threat, "#ffffff", "#9d44d2",
			asList(new PackReward(PackType2.CENTURIONS_PICK), new PackReward(PackType2.ALL_82), new CoinReward(100000, RewardType.SMOQ_GAMES_REWARD))),

	TRIPLE_THREAT_HERO("TRIPLE THREAT HERO", "#f5f0d8", "#f5f0d8", "#f5f0d8", "#f5f0d8", R.drawable.card_triple_threat_hero, R.drawable.mini_triple_threat_hero, "#f5f0d8", "#5c3230",
			asList(new PackReward(PackType2.PRO_LIVE_PICK), new PackReward(PackType2.PLUS_88), new CoinReward(150000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * FC_PRO starts not dynamic, is counted by isEventCardType(), and ranks next to the hero types
	 * in getStandardCardList().
	 */
	FC_PRO(false, "FC PRO", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_fcpro, R.drawable.mini_fcpro, "#ffffff", "#9100ef",
			asList(new PackReward(PackType2.THRIPLE_THREAT_PICK), new PackReward(PackType2.PLUS_88), new CoinReward(100000, RewardType.SMOQ_GAMES_REWARD))),

	THUNDERSTRUCK(false, "THUNDERSTRUCK", "#f2f2f2", "#f2f2f2", "#f2f2f2", "#f2f2f2", R.drawable.card_thunderstruck, R.drawable.mini_thunderstruck, "#f2f2f2", "#08080d",
			asList(new PackReward(PackType2.THRIPLE_THREAT_PICK), new PackReward(PackType2.PLUS_89), new CoinReward(200000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * ICON_THUNDERSTRUCK has a 250000-coin reward and is accepted by isLegend() but not by
	 * isEventCardType().
	 */
	ICON_THUNDERSTRUCK(false, "THUNDERSTRUCK ICON", "#594d2c", "#594d2c", "#594d2c", "#594d2c", R.drawable.card_thunderstruck_icon, R.drawable.mini_thunderstruck_icon, "#f8f8f3", "#181717",
			asList(new PackReward(PackType2.ICON_PACK), new PackReward(PackType2.PLUS_90), new CoinReward(250000, RewardType.SMOQ_GAMES_REWARD))),

	RADIOACTIVE("RADIOACTIVE", "#1a210c", "#1a210c", "#1a210c", "#1a210c", R.drawable.card_radioactive, R.drawable.mini_radioactive, "#1a210c", "#dddb06",
			asList(new PackReward(PackType2.DYNASTIES_PICK), new PackReward(PackType2.PLUS_90), new CoinReward(150000, RewardType.SMOQ_GAMES_REWARD))),

	RADIOACTIVE_EVO("RADIOACTIVE EVOLUTIONS", "#1a210c", "#1a210c", "#1a210c", "#1a210c", R.drawable.card_radioactive_evo, R.drawable.mini_radioactive_evo, "#1a210c", "#dddb06",
			asList()),

	EUROS("EUROS", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_euros, R.drawable.mini_euros, "#cececf", "#2a45ff", asList()),

	EUROS_SPECIAL("EUROS SPECIAL", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_euros_special, R.drawable.mini_euros_special, "#ffffff", "#040c5d", asList()),

	/**
	 * FUTURE_ICON's colors and drawables are the same ones reused by the CUSTOM_ICON slots further
	 * down.
	 */
	FUTURE_ICON("FUTURE ICON", "#625217", "#625217", "#625217", "#685834", R.drawable.card_future_icons, R.drawable.mini_future_icons, "#3b371e", "#998f50",
			asList(new PackReward(PackType2.PLUS_91), new PackReward(PackType2.ALL_84), new CoinReward(300000, RewardType.SMOQ_GAMES_REWARD))),

	DYNASTIES("ULTIMATE DYNASTIES", "#f9f4e9", "#f9f4e9", "#f9f4e9", "#f9f4e9", R.drawable.card_dynasties, R.drawable.mini_dynasties, "#efe4dc", "#ad0912",
			asList(new PackReward(PackType2.RADIOACTIVE), new PackReward(PackType2.PLUS_90), new CoinReward(200000, RewardType.SMOQ_GAMES_REWARD))),

	DYNASTIES_ICON("DYNASTIES ICON", "#362d14", "#362d14", "#362d14", "#362d14", R.drawable.card_dynasties_icon, R.drawable.mini_dynasties_icon, "#dcbd87", "#ad0912",
			asList(new PackReward(PackType2.RADIOACTIVE_PICK), new PackReward(PackType2.PLUS_91), new CoinReward(300000, RewardType.SMOQ_GAMES_REWARD))),

	SPECIAL_EDITION("SPECIAL EDITION", "#594d2c", "#594d2c", "#594d2c", "#594d2c", R.drawable.card_special_edition, R.drawable.mini_special_edition, "#594d2c", "#e4dbcd",
			asList()),

	/**
	 * ICON_WINTER is a legend by isLegend(); its reward packs point at the TOTGS types.
	 */
	ICON_WINTER("WINTER ICON", "#665836", "#665836", "#665836", "#665836", R.drawable.card_winter_icon, R.drawable.mini_winter_icon, "#f2eee4", "#1ca475",
			asList(new PackReward(PackType2.TOTGS_PICK), new PackReward(PackType2.PLUS_90), new CoinReward(300000, RewardType.SMOQ_GAMES_REWARD))),

	WINTER_WILDCARD("WINTER WILDCARD", "#f6d882", "#f6d882", "#f6d882", "#f6d882", R.drawable.card_winter, R.drawable.mini_winter, "#f6d882", "#006b52",
			asList(new PackReward(PackType2.TOTGS), new PackReward(PackType2.PLUS_89), new CoinReward(200000, RewardType.SMOQ_GAMES_REWARD))),

	WINTER_WILDCARD_EVO("WINTER EVOLUTIONS", "#f6d882", "#f6d882", "#f6d882", "#f6d882", R.drawable.card_winter_evo, R.drawable.mini_winter_evo, "#f6d882", "#006b52",
			asList()),

	VERSUS_ICE("VERSUS ICE", "#fcfcf7", "#fcfcf7", "#fcfcf7", "#fcfcf7", R.drawable.card_ice, R.drawable.mini_ice, "#fcfcf7", "#007eac",
			asList(new PackReward(PackType2.TOTY_AND_TOTY_HM_PICK), new PackReward(PackType2.PLUS_85), new CoinReward(100000, RewardType.SMOQ_GAMES_REWARD))),

	VERSUS_FIRE("VERSUS FIRE", "#fcfcf7", "#fcfcf7", "#fcfcf7", "#fcfcf7", R.drawable.card_fire, R.drawable.mini_fire, "#fcfcf7", "#ff5510",
			asList(new PackReward(PackType2.TOTY_AND_TOTY_HM_PICK), new PackReward(PackType2.PLUS_85), new CoinReward(100000, RewardType.SMOQ_GAMES_REWARD))),

	TOTGS_UCL("TOTGS UCL", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_ucl_totgs, R.drawable.mini_ucl_totgs, "#ffffff", "#0c36ec",
			asList(new PackReward(PackType2.WILDCARD_PICK), new PackReward(PackType2.PLUS_90), new CoinReward(250000, RewardType.SMOQ_GAMES_REWARD))),

	TOTGS_UCL_WOMEN("TOTGS WOMEN", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_women_totgs, R.drawable.mini_women_totgs, "#ffffff", "#0f7ba9",
			asList()),

	TOTGS_EUROPA_LEAGUE("TOTGS EUROPA", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_el_totgs, R.drawable.mini_el_totgs, "#000000", "#ff7300",
			asList()),

	TOTGS_CONFERENCE("TOTGS CONFERENCE", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_conference_totgs, R.drawable.mini_conference_totgs, "#000000", "#03c518",
			asList()),

	/**
	 * TOTY has a 400000-coin reward, tied with FUTURE_STARS; the largest coin amount in this enum
	 * is 600000 on TOTS_CHAMPIONS.
	 */
	TOTY("TOTY", "#ffde80", "#ffde80", "#ffde80", "#ffde80", R.drawable.card_toty, R.drawable.mini_toty, "#ffde80", "#0339a6",
			asList(new PackReward(PackType2.PLAYERS_100_84_PLUS), new PackReward(PackType2.PLAYERS_100), new CoinReward(400000, RewardType.SMOQ_GAMES_REWARD))),

	TOTY_ICON("TOTY ICON", "#594d2c", "#594d2c", "#594d2c", "#594d2c", R.drawable.card_toty_icon, R.drawable.mini_toty_icon, "#2931a7", "#e7e7e7",
			asList(new PackReward(PackType2.TOTY_AND_TOTY_HM_PICK), new PackReward(PackType2.BADGES_100), new CoinReward(200000, RewardType.SMOQ_GAMES_REWARD))),

	TOTY_HM("TOTY HM", "#e8f0ff", "#e8f0ff", "#e8f0ff", "#e8f0ff", R.drawable.card_toty_hm, R.drawable.mini_toty_hm, "#e8f0ff", "#0339a6",
			asList(new PackReward(PackType2.PLAYERS_100_84_PLUS), new PackReward(PackType2.ALL_83), new CoinReward(50000, RewardType.SMOQ_GAMES_REWARD))),

	FUTURE_STARS("FUTURE STARS", "#69038b", "#69038b", "#69038b", "#69038b", R.drawable.card_future_stars, R.drawable.mini_future_stars, "#e046c0", "#bbd6e6",
			asList(new PackReward(PackType2.RTTF_PICK), new PackReward(PackType2.PLUS_90), new CoinReward(400000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * RTTF is dynamic-flag false but is one of the few RTTF constants that isEventCardType()
	 * counts; RTTF_EUROPA, RTTF_CONFERENCE and RTTF_WOMEN are not in that list.
	 */
	RTTF(false, "RTTF UCL", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_rttf_ucl, R.drawable.mini_rttf_ucl, "#ffffff", "#d606f9",
			asList(new PackReward(PackType2.FUTURE_STARS_PICK), new PackReward(PackType2.PLUS_90), new CoinReward(350000, RewardType.SMOQ_GAMES_REWARD))),

	RTTF_EUROPA(false, "RTTF EUROPA", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_rttf_europa, R.drawable.mini_rttf_europa, "#010000", "#f87016",
			asList(new PackReward(PackType2.FUTURE_STARS), new PackReward(PackType2.PLUS_88), new CoinReward(100000, RewardType.SMOQ_GAMES_REWARD))),

	RTTF_CONFERENCE(false, "RTTF CONFERENCE", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_rttf_conference, R.drawable.mini_rttf_conference, "#000503", "#09ab1a",
			new ArrayList<>()),

	RTTF_WOMEN(false, "RTTF WOMEN", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_rttf_women, R.drawable.mini_rttf_women, "#ffffff", "#054777",
			new ArrayList<>()),

	FUTURE_STARS_ICON("FUTURE STARS ICON", "#594d2c", "#594d2c", "#594d2c", "#594d2c", R.drawable.card_fs_icon, R.drawable.mini_fs_icon, "#efefee", "#9d41c9",
			asList(new PackReward(PackType2.PLAYERS_100_81_PLUS), new PackReward(PackType2.JUMBO_GOLD), new CoinReward(300000, RewardType.SMOQ_GAMES_REWARD))),

	FUTURE_STARS_ACADEMY("FUTURE STARS ACADEMY", "#69038b", "#69038b", "#69038b", "#69038b", R.drawable.card_fs_academy, R.drawable.mini_fs_academy, "#e046c0", "#bbd6e6",
			asList(new PackReward(PackType2.ALL_83), new PackReward(PackType2.PLUS_88), new CoinReward(200000, RewardType.SMOQ_GAMES_REWARD))),

	FUTURE_STARS_EVO("FUTURE STARS EVO", "#69038b", "#69038b", "#69038b", "#69038b", R.drawable.card_fs_evo, R.drawable.mini_fs_evo, "#e046c0", "#bbd6e6",
			new ArrayList<>()),

	/**
	 * FANTASY and BIRTHDAY reward each other's packs, FANTASY giving BIRTHDAY and BIRTHDAY giving
	 * FANTASY.
	 */
	FANTASY(false, "FANTASY", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_fantasy, R.drawable.mini_fantasy, "#ffffff", "#0a7ce0",
			asList(new PackReward(PackType2.BIRTHDAY), new PackReward(PackType2.PLUS_90), new CoinReward(200000, RewardType.SMOQ_GAMES_REWARD))),

	FANTASY_HERO(false, "FANTASY HERO", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_fantasy_hero, R.drawable.mini_fantasy_hero, "#ffffff", "#a05bd8",
			asList(new PackReward(PackType2.BIRTHDAY_PICK), new PackReward(PackType2.PLUS_91), new CoinReward(250000, RewardType.SMOQ_GAMES_REWARD))),

	BIRTHDAY("BIRTHDAY", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_birthday, R.drawable.mini_birthday, "#ffffff", "#e697f8",
			asList(new PackReward(PackType2.FANTASY), new PackReward(PackType2.PLUS_90), new CoinReward(300000, RewardType.SMOQ_GAMES_REWARD))),

	BIRTHDAY_ICON("BIRTHDAY ICON", "#594d2c", "#594d2c", "#594d2c", "#594d2c", R.drawable.card_birthday_icon, R.drawable.mini_birthday_icon, "#594d2c", "#e697f8",
			asList(new PackReward(PackType2.FANTASY_PICK), new PackReward(PackType2.PLUS_91), new CoinReward(350000, RewardType.SMOQ_GAMES_REWARD))),

	BIRTHDAY_EVO1("BIRTHDAY EVO 1", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_birthday_evo1, R.drawable.mini_birthday_evo1, "#30beaa", "#e697f8",
			new ArrayList<>()),

	BIRTHDAY_EVO2("BIRTHDAY EVO 2", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_birthday_evo2, R.drawable.mini_birthday_evo2, "#30beaa", "#e697f8",
			new ArrayList<>()),

	/**
	 * GOLAZO_HERO lists PLUS_90 twice and is matched by clubHeroesChemistry().
	 */
	GOLAZO_HERO("GOLAZO HERO", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_golazo_hero, R.drawable.mini_golazo_hero, "#ffffff", "#ac1141",
			asList(new PackReward(PackType2.PLUS_90), new PackReward(PackType2.PLUS_90), new CoinReward(250000, RewardType.SMOQ_GAMES_REWARD))),

	GOLAZO_ICON("GOLAZO ICON", "#594d2c", "#594d2c", "#594d2c", "#594d2c", R.drawable.card_golazo_icon, R.drawable.mini_golazo_icon, "#ce1036", "#ffffff",
			asList(new PackReward(PackType2.PLAYERS_100), new PackReward(PackType2.BADGES_100), new CoinReward(300000, RewardType.SMOQ_GAMES_REWARD))),


	/**
	 * TOTS_GOLD's label is just TOTS; the label is what getName() returns, not the constant name.
	 */
	TOTS_GOLD("TOTS", "#fbebab", "#fbebab", "#fbebab", "#fbebab", R.drawable.card_tots, R.drawable.mini_tots, "#fbebab", "#263688",
			asList(new PackReward(PackType2.TOTS_CHAMP_PICK_90_PLUS), new PackReward(PackType2.PLAYERS_100_81_PLUS), new CoinReward(500000, RewardType.SMOQ_GAMES_REWARD))),

	TOTS_LIVE(false, "TOTS LIVE", "#fbebab", "#fbebab", "#fbebab", "#fbebab", R.drawable.card_tots_live, R.drawable.mini_tots_live, "#fbebab", "#263688",
			asList(new PackReward(PackType2.TOTS_CHAMP3), new PackReward(PackType2.TOTS_CHAMP_ALL), new CoinReward(250000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * TOTS_CHAMPIONS is the only constant that is both in isRed() and excluded by isTradable(),
	 * and it carries the 600000-coin reward.
	 */
	TOTS_CHAMPIONS("TOTS CHAMPIONS", "#fbebab", "#fbebab", "#fbebab", "#fbebab", R.drawable.card_tots_champ, R.drawable.mini_tots_champ, "#fbebab", "#511617",
			asList(new PackReward(PackType2.PLAYERS_100_81_PLUS), new PackReward(PackType2.GOTG_PICK), new CoinReward(600000, RewardType.SMOQ_GAMES_REWARD))),

	TOTS_MOMENTS_EVO("TOTS EVO", "#fbebab", "#fbebab", "#fbebab", "#fbebab", R.drawable.card_tots_moments_evo, R.drawable.mini_tots_moments_evo, "#42b5a4", "#263688",
			new ArrayList<>()),

	/**
	 * TOTS_MOMENTS and TOTS_MOMENTS_EVO share artwork colors, but only TOTS_MOMENTS has rewards
	 * and counts in isEventCardType().
	 */
	TOTS_MOMENTS("TOTS MOMENTS", "#fbebab", "#fbebab", "#fbebab", "#fbebab", R.drawable.card_tots_moments, R.drawable.mini_tots_moments, "#42b5a4", "#263688",
			asList(new PackReward(PackType2.EURO_PTG_PICK), new PackReward(PackType2.COPA_PTG_PICK), new CoinReward(200000, RewardType.SMOQ_GAMES_REWARD))),

	TOTS_PLUS("TOTS PLUS", "#fbebab", "#fbebab", "#fbebab", "#fbebab", R.drawable.card_tots_plus, R.drawable.mini_tots_plus, "#fbebab", "#263688",
			asList(new PackReward(PackType2.GOLAZO_PICK), new PackReward(PackType2.BADGES_100), new CoinReward(200000, RewardType.SMOQ_GAMES_REWARD))),


	EURO_INT_STARS("EURO INT. STARS", "#ffffff", "#ffffff", "#ffffff", "#ffffff",
			R.drawable.card_euro_int_stars, R.drawable.mini_euro_int_stars, "#e3bb0c", "#123dc7",
			new ArrayList<>()),

	EURO_FOFA("EURO FOFA", "#ffffff", "#ffffff", "#ffffff", "#ffffff",
			R.drawable.card_euro_fofa, R.drawable.mini_euro_fofa, "#0adef9", "#0a3688",
			new ArrayList<>()),

	EURO_MYM("EURO MAKE YOUR MARK", "#ffffff", "#ffffff", "#ffffff", "#ffffff",
			R.drawable.card_euro_mym, R.drawable.mini_euro_mym, "#ffffff", "#ceb34a",
			new ArrayList<>()),

	/**
	 * EURO_PTG and COPA_PTG are dynamic and reward each other's packs: this one gives COPA_PTG,
	 * the COPA constant gives EURO_PTG.
	 */
	EURO_PTG(true, "EURO PATH TO GLORY", "#ffffff", "#ffffff", "#ffffff", "#ffffff",
			R.drawable.card_euro_ptg, R.drawable.mini_euro_ptg, "#ffffff", "#53b668",
			asList(new PackReward(PackType2.COPA_PTG), new PackReward(PackType2.PLUS_90), new CoinReward(200000, RewardType.SMOQ_GAMES_REWARD))),

	HERO_GOTG(true, "HERO GREATS OF THE GAME", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_gotg_hero, R.drawable.mini_hero_gotg, "#c2c8d9", "#5397f0",
			asList(new PackReward(PackType2.GOLAZO), new PackReward(PackType2.PLUS_88), new CoinReward(150000, RewardType.SMOQ_GAMES_REWARD))),

	/**
	 * ICON_GOTG is dynamic, a legend by isLegend(), and sits at index 0 of getStandardCardList().
	 */
	ICON_GOTG(true, "ICON GREATS OF THE GAME", "#625217", "#625217", "#625217", "#685834", R.drawable.card_gotg_icon, R.drawable.mini_icon_gotg, "#5150e3", "#ffffff",
			asList(new PackReward(PackType2.PLAYERS_100), new PackReward(PackType2.GOLAZO_PICK), new CoinReward(300000, RewardType.SMOQ_GAMES_REWARD))),

	COPA_PTG(true, "COPA PATH TO GLORY", "#ffffff", "#ffffff", "#ffffff", "#ffffff",
			R.drawable.card_ca_ptg, R.drawable.mini_ca_ptg, "#9d1a21", "#5ba4e9",
			asList(new PackReward(PackType2.EURO_PTG), new PackReward(PackType2.PLUS_90), new CoinReward(200000, RewardType.SMOQ_GAMES_REWARD))),

	COPA_MYM("COPA MAKE YOUR MARK", "#ffffff", "#ffffff", "#ffffff", "#ffffff",
			R.drawable.card_copa_mym, R.drawable.mini_copa_mym, "#d5d7dd", "#0b1946",
			new ArrayList<>()),

	COPA_FOFA("COPA FOFA", "#ffffff", "#ffffff", "#ffffff", "#ffffff",
			R.drawable.card_copa_fofa, R.drawable.mini_copa_fofa, "#ffffff", "#17377b",
			new ArrayList<>()),

	EURO_TOTT("EURO TOTT", "#ffffff", "#ffffff", "#ffffff", "#ffffff",
			R.drawable.card_euro_tott, R.drawable.mini_euro_tott, "#163ed7", "#f3c406",
			new ArrayList<>()),

	/**
	 * COPA_TOTT uses one name color and a second value for the other three text colors.
	 */
	COPA_TOTT("COPA TOTT", "#ffffff", "#043881", "#043881", "#043881",
			R.drawable.card_copa_tott, R.drawable.mini_copa_tott, "#043881", "#cecfd4",
			new ArrayList<>()),

	/**
	 * ICON_CHAMPION is dynamic, is accepted by isLegend(), and has no reward.
	 */
	ICON_CHAMPION(true, "CHAMPION ICON", "#625217", "#625217", "#625217", "#685834", R.drawable.card_africa_icon, R.drawable.mini_africa_icon, "#1fb568", "#ffffff",
			new ArrayList<>()),


	/**
	 * Six-argument constructor: both drawable ids stay 0, both banner colors stay null and the
	 * type is not dynamic, so the image helpers draw nothing for it until updateValues supplies
	 * image bytes, and getTextColorBanner() falls back to the overall color.
	 */
	TOTS_SILVER("SILVER TOTS", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),
	TOTS_BRONZE("BRONZE TOTS", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),
	/**
	 * TOTS_ICON counts in isLegend() and TOTS_HERO in clubHeroesChemistry(), although both share
	 * the label CUSTOM with many other constants.
	 */
	TOTS_ICON("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),
	TOTS_HERO("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),


	/**
	 * CUSTOM_1 to CUSTOM_3 start with the rare gold images while CUSTOM_4 to CUSTOM_9 use the
	 * six-argument form with no images; the shared label CUSTOM means getName() cannot tell these
	 * slots apart.
	 */
	CUSTOM_1("CUSTOM", "#ffee90", "#ffee90", "#ffee90", "#ffee90", R.drawable.card_rare_gold, R.drawable.mini_rare_gold, "#ffee90", "#397db5", new ArrayList<>()),
	CUSTOM_2("CUSTOM", "#ffee90", "#ffee90", "#ffee90", "#ffee90", R.drawable.card_rare_gold, R.drawable.mini_rare_gold, "#ffee90", "#397db5", new ArrayList<>()),
	CUSTOM_3("CUSTOM", "#ffee90", "#ffee90", "#ffee90", "#ffee90", R.drawable.card_rare_gold, R.drawable.mini_rare_gold, "#ffee90", "#397db5", new ArrayList<>()),
	CUSTOM_4("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),
	CUSTOM_5("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),
	CUSTOM_6("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),
	CUSTOM_7("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),
	CUSTOM_8("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),
	CUSTOM_9("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),

	/**
	 * Every CUSTOM_HERO slot is matched by clubHeroesChemistry(), whether or not it starts with
	 * images.
	 */
	CUSTOM_HERO_1("CUSTOM", "#ffee90", "#ffee90", "#ffee90", "#ffee90", R.drawable.card_rare_gold, R.drawable.mini_rare_gold, "#ffee90", "#397db5", new ArrayList<>()),
	CUSTOM_HERO_2("CUSTOM", "#ffee90", "#ffee90", "#ffee90", "#ffee90", R.drawable.card_rare_gold, R.drawable.mini_rare_gold, "#ffee90", "#397db5", new ArrayList<>()),
	CUSTOM_HERO_3("CUSTOM", "#ffee90", "#ffee90", "#ffee90", "#ffee90", R.drawable.card_rare_gold, R.drawable.mini_rare_gold, "#ffee90", "#397db5", new ArrayList<>()),
	CUSTOM_HERO_4("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),
	CUSTOM_HERO_5("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),

	/**
	 * CUSTOM_ICON_1 starts with the label FUTURE ICON, while 2 and 3 use ICON; all three reuse the
	 * future icon drawables, and all five CUSTOM_ICON slots count in isLegend().
	 */
	CUSTOM_ICON_1("FUTURE ICON", "#625217", "#625217", "#625217", "#685834", R.drawable.card_future_icons, R.drawable.mini_future_icons, "#3b371e", "#998f50",
			asList()),
	CUSTOM_ICON_2("ICON", "#625217", "#625217", "#625217", "#685834", R.drawable.card_future_icons, R.drawable.mini_future_icons, "#3b371e", "#998f50",
			asList()),
	CUSTOM_ICON_3("ICON", "#625217", "#625217", "#625217", "#685834", R.drawable.card_future_icons, R.drawable.mini_future_icons, "#3b371e", "#998f50",
			asList()),
	CUSTOM_ICON_4("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),
	CUSTOM_ICON_5("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),

	/**
	 * The five CUSTOM_PREMIUM_CHEM constants are exactly the set hasPremiumChemistry() accepts.
	 */
	CUSTOM_PREMIUM_CHEM1("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),
	CUSTOM_PREMIUM_CHEM2("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),
	CUSTOM_PREMIUM_CHEM3("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),
	CUSTOM_PREMIUM_CHEM4("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>()),
	/**
	 * The semicolon ends the constant list; inserting or reordering constants changes ordinal()
	 * and values() order, while compare() ranks by getStandardCardList() instead.
	 */
	CUSTOM_PREMIUM_CHEM5("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", new ArrayList<>());



	/**
	 * Display label returned by getName(); several constants share the same label, so it is not a
	 * key, and updateValues may replace it.
	 */
	private String name;
	/**
	 * Set by the boolean constructor (the ten-argument one passes false) and by updateValues; read
	 * back through isDynamic().
	 */
	private boolean dynamic;
	/**
	 * The list passed in by the constant; getRewards() hands out this same object, so a change
	 * made through it is seen by every user of the constant. Lists from asList are fixed-size,
	 * lists from new ArrayList<>() are not.
	 */
	private List<Reward> rewards;

	/**
	 * Color strings in a form Color.parseColor accepts; each is checked on construction and again
	 * in updateValues.
	 */
	private String nameColor;
	private String overallAndPositionColor;
	private String propertiesColor;
	/**
	 * bannerColor and textColorBanner stay null for constants built with the six-argument
	 * constructor; getTextColorBanner() covers the null case for the text color only.
	 */
	private String bannerColor;
	private String textColorBanner;
	private String sbPositionColor;

	/**
	 * Encoded image bytes, null until updateValues sets them. When non-null they take precedence
	 * over the drawable ids in setCardImage, setSBCardImage and getSBDrawable.
	 */
	private byte[] bigCard;
	private byte[] miniCard;

	/**
	 * Drawable ids; 0 means no image, which is what the six-argument constructor leaves and what
	 * the image helpers treat as nothing to draw. updateValues does not change them.
	 */
	private int resourceId;
	private int miniResourceId;

	/**
	 * Short constructor for constants without artwork: both ids stay 0, the banner colors null and
	 * dynamic false, and only the four colors it receives are validated.
	 */
	CardType(String name, String nameColor, String overallAndPositionColor, String propertiesColor, String sbPositionColor, List<Reward> rewards) {
		this.name = name;
		this.nameColor = nameColor;
		this.overallAndPositionColor = overallAndPositionColor;
		this.propertiesColor = propertiesColor;
		this.sbPositionColor = sbPositionColor;
		this.rewards = rewards;

		// These checks run during enum class initialization, so an unparsable color throws
		// RuntimeException here and the first use of CardType fails with
		// ExceptionInInitializerError.
		validateColor(name, nameColor);
		validateColor(name, overallAndPositionColor);
		validateColor(name, propertiesColor);
		validateColor(name, sbPositionColor);
	}

	/**
	 * Delegates with dynamic set to false, so constants written without the leading boolean start
	 * out not dynamic.
	 */
	CardType(String name, String nameColor, String overallAndPositionColor, String propertiesColor, String sbPositionColor
			, int resourceId, int miniResourceId, String textColorBanner, String bannerColor, List<Reward> rewards) {
		this(false, name, nameColor, overallAndPositionColor, propertiesColor, sbPositionColor, resourceId, miniResourceId, textColorBanner, bannerColor, rewards);
	}


	/**
	 * Full constructor, used directly by constants that pass a leading boolean and through
	 * delegation by the ten-argument form.
	 */
	CardType(boolean dynamic, String name, String nameColor, String overallAndPositionColor, String propertiesColor, String sbPositionColor
			, int resourceId, int miniResourceId, String textColorBanner, String bannerColor, List<Reward> rewards) {
		this.name = name;
		this.nameColor = nameColor;
		this.overallAndPositionColor = overallAndPositionColor;
		this.propertiesColor = propertiesColor;
		this.sbPositionColor = sbPositionColor;
		this.resourceId = resourceId;
		this.miniResourceId = miniResourceId;
		this.textColorBanner = textColorBanner;
		this.bannerColor = bannerColor;
		this.rewards = rewards;
		this.dynamic = dynamic;

		// All six colors are checked, including the two banner colors that the short constructor
		// never sets.
		validateColor(name, nameColor);
		validateColor(name, overallAndPositionColor);
		validateColor(name, propertiesColor);
		validateColor(name, sbPositionColor);
		validateColor(name, bannerColor);
		validateColor(name, textColorBanner);
	}

	private int getResourceId(Context context, String strName) {
		int id = context.getResources().getIdentifier(strName, "drawable", context.getPackageName());
		return id;
	}

	/**
	 * Returns the small-card image as a Drawable: decoded from miniCard when present, otherwise
	 * loaded from miniResourceId, otherwise null. Unlike the Activity overload of setSBCardImage,
	 * it does not apply the grey placeholder rule.
	 */
	public static Drawable getSBDrawable(final Activity context, CardType cardType) {
		Drawable card = null;
		if (cardType.miniCard != null) {
			// Decoding reads from an in-memory stream over the stored bytes; no resource lookup
			// happens on this path.
			card = Drawable.createFromStream(new ByteArrayInputStream(cardType.miniCard), null);
		} else if (cardType.miniResourceId != 0) {
			card = AppCompatResources.getDrawable(context, cardType.miniResourceId);
		}
		return card;
	}

	/**
	 * Builds a new list on every call; the position of each type in it is the ranking compare()
	 * uses, from ICON_GOTG at index 0 to NONRARE_BRONZE at the end. Constants not added here, such
	 * as CUSTOM_1 or TOTS_SILVER, get -1 from indexOf. Each caller gets its own list.
	 */
	public static List<CardType> getStandardCardList() {
		List<CardType> l = new ArrayList<>();
		l.add(ICON_GOTG);
		l.add(ICON_CHAMPION);
		l.add(HERO_GOTG);
		l.add(EURO_PTG);
		l.add(COPA_PTG);
		l.add(EURO_FOFA);
		l.add(COPA_FOFA);
		l.add(TOTS_CHAMPIONS);
		l.add(TOTS_GOLD);
		l.add(TOTS_LIVE);
		l.add(TOTS_MOMENTS);
		l.add(TOTS_PLUS);
		l.add(TOTY);
		l.add(TOTY_ICON);
		l.add(TOTY_HM);
		l.add(BIRTHDAY_ICON);
		l.add(FUTURE_STARS_ICON);
		l.add(FUTURE_ICON);
		l.add(ICON_WINTER);
		l.add(DYNASTIES_ICON);
		l.add(ICON_THUNDERSTRUCK);
		l.add(CENTURIONS_ICON);
		l.add(LEGEND);
		l.add(GOLAZO_ICON);
		l.add(GOLAZO_HERO);
		l.add(BIRTHDAY);
		l.add(FANTASY_HERO);
		l.add(FANTASY);
		l.add(FUTURE_STARS);
		l.add(FUTURE_STARS_ACADEMY);
		l.add(RTTF);
		l.add(RTTF_EUROPA);
		l.add(RTTF_CONFERENCE);
		l.add(RTTF_WOMEN);
		l.add(VERSUS_FIRE);
		l.add(VERSUS_ICE);
		l.add(WINTER_WILDCARD);
		l.add(EUROS_SPECIAL);
		l.add(TOTGS_UCL);
		l.add(TOTGS_EUROPA_LEAGUE);
		l.add(TOTGS_CONFERENCE);
		l.add(TOTGS_UCL_WOMEN);
		l.add(SPECIAL_EDITION);
		l.add(DYNASTIES);
		l.add(RADIOACTIVE);
		l.add(THUNDERSTRUCK);
		l.add(CENTURIONS);
		l.add(TRAILBLAZERS);
		l.add(TRIPLE_THREAT);
		l.add(TRIPLE_THREAT_HERO);
		l.add(HERO_UCL);
		l.add(HERO_CLUB);
		l.add(FC_PRO);
		l.add(RED_GOLD);
		l.add(PUNDIT_PICKS);
		l.add(SHOWDOWN_UPGRADED);
		l.add(SHOWDOWN_NOMINEE);
		l.add(MOTM);
		l.add(SBCP);
		l.add(OTW);
		l.add(DYNAMIC_DUO);
		l.add(PLAYER_MOMENT);
		l.add(LP);
		l.add(RB);
		l.add(FLASH);
		l.add(POTM);
		l.add(POTMS);
		l.add(POTMB);
		l.add(POTMSA);
		l.add(POTML);
		l.add(POTME);
		l.add(RTTF);
		l.add(RTTK);
		l.add(EURO_RTTK);
		l.add(CONFERENCE_RTTK);
		l.add(WOMEN_RTTK);
		l.add(MAD_READY);
		l.add(TOTW_GOLD);
		l.add(SEASON_REWARD);
		l.add(RARE_GOLD);
		l.add(NONRARE_GOLD);
		l.add(LIB);
		l.add(LIB_SUDA);
		l.add(RED_SILVER);
		l.add(TOTW_SILVER);
		l.add(RARE_SILVER);
		l.add(NONRARE_SILVER);
		l.add(TOTW_BRONZE);
		l.add(RARE_BRONZE);
		l.add(NONRARE_BRONZE);
		return l;
	}

	/**
	 * Shows the full-size card. The context must be a MainActivity because of the cast below.
	 * Order: grey placeholder when shouldShowDraftPrompt() is false, else decoded bigCard bytes,
	 * else resourceId; if that id is 0, the view keeps whatever it showed before.
	 */
	public static void setCardImage(final Activity context, ImageView imageView, CardType cardType) {
		int cardResourceId = 0;
		// The cast throws ClassCastException for any other Activity subclass.
		if (!((MainActivity) context).shouldShowDraftPrompt()) {
			cardResourceId = R.drawable.greycard;
		} else if (cardType.bigCard != null) {
			try {
			Drawable card = Drawable.createFromStream(new ByteArrayInputStream(cardType.bigCard), null);
			imageView.setImageDrawable(card);
			} catch (Exception e) {
				// A decoding failure is logged under the tag smok and swallowed; the view then
				// keeps its previous image.
				Log.e("smok", "Exception createFromStream mini " + e);
			}
			return;
		} else {
			cardResourceId = cardType.resourceId;
		}

		// Reached for six-argument constants with no image bytes, so nothing is set rather than
		// passing 0 to setImageResource.
		if (cardResourceId == 0) {
			return;
		}

		imageView.setImageResource(cardResourceId);
	}

	/**
	 * Small-card counterpart of setCardImage: the same MainActivity cast and grey rule, using
	 * mini_greycard, and otherwise it delegates to the two-argument overload.
	 */
	public static void setSBCardImage(final Activity context, ImageView imageView, CardType cardType) {
		if (!((MainActivity) context).shouldShowDraftPrompt()) {
			imageView.setImageResource(R.drawable.mini_greycard);
		} else {
			setSBCardImage(imageView, cardType);
		}
	}

	/**
	 * Small-card image without the grey check: miniCard bytes first, then miniResourceId; when
	 * both are absent the view is not touched. Callers that want the placeholder rule use the
	 * Activity overload.
	 */
	public static void setSBCardImage(ImageView miniImageView, CardType cardType) {
		int cardResourceId = 0;
		if (cardType.miniCard != null) {
			try {
				Drawable card = Drawable.createFromStream(new ByteArrayInputStream(cardType.miniCard), null);
				miniImageView.setImageDrawable(card);
			} catch (Exception e) {
				// As in setCardImage, failures are only logged, leaving the small view unchanged.
				Log.e("smok", "Exception createFromStream mini " + e);
			}
		} else if (cardType.miniResourceId != 0) {
			cardResourceId = cardType.miniResourceId;
			miniImageView.setImageResource(cardResourceId);
		}
	}

	/**
	 * Throws RuntimeException naming the card and the bad color; name is used only in that
	 * message.
	 */
	private void validateColor(String name, String color) {
		// Skip validation when color parsing does not work at all
		try {
			Color.parseColor("#123456");
		} catch (Exception e) {
			return;
		}
		try {
			// For example "#1ffd30" parses, while a string such as "1ffd30" without the leading #
			// throws, which aborts construction or updateValues.
			Color.parseColor(color);
		} catch (Exception e) {
			throw new RuntimeException("Error parsing color: " + color + " for card: " + name);
		}
	}

	/**
	 * True for the named hero constants, every CUSTOM_HERO slot, TOTS_HERO and TRIPLE_THREAT_HERO.
	 * It checks identity, so a label changed by updateValues has no effect on it.
	 */
	public boolean clubHeroesChemistry() {
		return this == HERO_GOTG || this == GOLAZO_HERO || this == HERO_UCL || this == HERO_CLUB || this == FANTASY_HERO
				|| this == CUSTOM_HERO_1 || this == CUSTOM_HERO_2 || this == CUSTOM_HERO_3 || this == CUSTOM_HERO_4 || this == CUSTOM_HERO_5 || this == TOTS_HERO
				|| this == TRIPLE_THREAT_HERO
				;
	}

	/**
	 * Ranks two types by their indexes in a newly built getStandardCardList(), passing both to
	 * ListUtils.compareInts. For example, LEGEND (index 22) against RARE_GOLD (index 79) compares
	 * 22 with 79, and a type absent from the list enters as -1. The list is rebuilt on every call.
	 */
	public int compare(CardType anotherCardType) {
		List<CardType> standardCardList = getStandardCardList();
		return ListUtils.compareInts(standardCardList.indexOf(this), standardCardList.indexOf(anotherCardType));
	}

	public String getBannerColor() {
		return this.bannerColor;
	}

	/**
	 * Returns resourceId, the full-size card drawable id, or 0 when the constant has none.
	 */
	public int getClubResourceId() {
		return resourceId;
	}

	public String getColorForCardName() {
		return this.nameColor;
	}

	public String getName() {
		return this.name;
	}

	public String getOverallAndPositionColor() {
		return this.overallAndPositionColor;
	}

	public String getPropertiesColor() {
		return this.propertiesColor;
	}

	/**
	 * Returns the stored list itself, so callers share it with the constant.
	 */
	public List<Reward> getRewards() {
		return rewards;
	}

	/**
	 * Returns miniResourceId, the small-card drawable id, or 0.
	 */
	public int getSBClubResourceId() {
		return miniResourceId;
	}

	public String getSBPositionColor() {
		return this.sbPositionColor;
	}

	/**
	 * Falls back to overallAndPositionColor when no banner text color is set; for example
	 * TOTS_SILVER, built with the short constructor, returns "#ffffff" here.
	 */
	public String getTextColorBanner() {
		return textColorBanner == null ? overallAndPositionColor : textColorBanner;
	}

	public boolean hasPremiumChemistry() {
		return this == CUSTOM_PREMIUM_CHEM1 || this == CUSTOM_PREMIUM_CHEM2 || this ==CUSTOM_PREMIUM_CHEM3 || this == CUSTOM_PREMIUM_CHEM4 || this == CUSTOM_PREMIUM_CHEM5;
	}

	/**
	 * False for an empty list, for example FLASH or CENTURIONS2, and for a null list.
	 */
	public boolean hasReward() {
		return this.rewards != null && !this.rewards.isEmpty();
	}

	/**
	 * Union of three lists: RED_GOLD through isRed(), RB through isInform() and TOTY through
	 * isEventCardType() all return true, while RARE_GOLD returns false.
	 */
	public boolean isAncient() {
		return isRed() || isInform() || isEventCardType();
	}

	/**
	 * Only the two RADIOACTIVE constants qualify.
	 */
	public boolean isDoubleChemistry() {
		return this == CardType.RADIOACTIVE || this == CardType.RADIOACTIVE_EVO;
	}

	public boolean isDynamic() {
		return dynamic;
	}

	/**
	 * Fixed identity list; of the CUSTOM slots only CUSTOM_1 to CUSTOM_5 count, and RTTK and RTTF
	 * are included while RTTF_EUROPA is not.
	 */
	public boolean isEventCardType() {
		return this == EURO_FOFA || this == EURO_MYM || this == EURO_PTG || this == COPA_PTG || this == COPA_MYM || this == COPA_FOFA
				|| this == EURO_TOTT || this == COPA_TOTT || this == TOTS_PLUS || this == TOTS_MOMENTS || this == TOTS_LIVE
				|| this == FANTASY || this == FUTURE_STARS_ACADEMY || this == TOTY_HM || this == BIRTHDAY || this == FUTURE_STARS
				|| this == WINTER_WILDCARD || this == VERSUS_ICE || this == VERSUS_FIRE || this == SPECIAL_EDITION
				|| this == TOTGS_UCL || this == TOTGS_UCL_WOMEN || this == TOTGS_EUROPA_LEAGUE || this == TOTGS_CONFERENCE || this == DYNASTIES || this == CardType.RADIOACTIVE
				|| this == CardType.THUNDERSTRUCK || this == CardType.CENTURIONS || this == CardType.FC_PRO || this == CardType.TRAILBLAZERS
				|| this == CardType.TRIPLE_THREAT || this == CardType.CONFERENCE_RTTK || this == CardType.EURO_RTTK
				|| this == CardType.WOMEN_RTTK || this == CardType.MAD_READY || this == CardType.TOTY || this == CardType.TOTS_GOLD
				|| this == RTTK || this == RTTF || this == CUSTOM_1 || this == CUSTOM_2 || this == CUSTOM_3 || this == CUSTOM_4 || this == CUSTOM_5;
	}

	/**
	 * The three TOTW tiers plus RB; isTotw() is the same test without RB.
	 */
	public boolean isInform() {
		return this == TOTW_BRONZE || this == TOTW_GOLD || this == TOTW_SILVER || this == RB;
	}

	/**
	 * Every CUSTOM_ICON slot and TOTS_ICON count, including those built without images.
	 */
	public boolean isLegend() {
		return this == ICON_CHAMPION || this == ICON_GOTG || this == GOLAZO_ICON || this == BIRTHDAY_ICON || this == FUTURE_STARS_ICON || this == TOTS_ICON || this == TOTY_ICON
				|| this == ICON_WINTER || this == DYNASTIES_ICON || this == ICON_THUNDERSTRUCK || this == LEGEND || this == FUTURE_ICON || this == CENTURIONS_ICON
				|| this == CUSTOM_ICON_1 || this == CUSTOM_ICON_2 || this == CUSTOM_ICON_3 || this == CUSTOM_ICON_4 || this == CUSTOM_ICON_5;
	}

	/**
	 * Adds PRO to the legend set.
	 */
	public boolean isLegendChemistry() {
		return isLegend() || this == CardType.PRO;
	}

	public boolean isNonRare() {
		return this == NONRARE_BRONZE || this == NONRARE_SILVER || this == NONRARE_GOLD;
	}

	/**
	 * The plain complement of isNonRare(), so every constant except the three NONRARE tiers is
	 * rare, including special types such as TOTY or CUSTOM_1.
	 */
	public boolean isRare() {
		return !isNonRare();
	}

	public boolean isRed() {
		return this == TOTS_CHAMPIONS || this == RED_BRONZE || this == RED_SILVER || this == RED_GOLD;
	}

	/**
	 * Only the six base rarity tiers; the TOTW and RED variants are excluded.
	 */
	public boolean isRegular() {
		return this == CardType.RARE_BRONZE || this == CardType.NONRARE_BRONZE || this == CardType.RARE_SILVER
				|| this == CardType.NONRARE_SILVER || this == CardType.RARE_GOLD || this == CardType.NONRARE_GOLD;
	}

	public boolean isStdUCL() {
		return false;
	}

	public boolean isTotw() {
		return this == CardType.TOTW_BRONZE || this == CardType.TOTW_GOLD || this == CardType.TOTW_SILVER;
	}

	/**
	 * Returns false for a fixed list of fifteen constants; every other constant, including every
	 * CUSTOM slot, is tradable.
	 */
	public boolean isTradable() {
		return this != CardType.PRO && this != CardType.POTM && this != CardType.POTMM && this != CardType.POTML
				&& this != CardType.POTMB && this != CardType.POTMS && this != CardType.POTME && this != CardType.POTMSA && this != CardType.SEASON_REWARD && this != CardType.PLAYER_MOMENT
				&& this != CardType.SBC && this != CardType.SBCP && this != CardType.FLASH && this != CardType.LP && this != CardType.TOTS_CHAMPIONS;
	}

	/**
	 * Overlaps the exclusions in isTradable() without matching them: SHOWDOWN_NOMINEE and
	 * SHOWDOWN_UPGRADED are undroppable yet tradable, and TOTS_CHAMPIONS is untradable but
	 * droppable.
	 */
	public boolean isUnDropable() {
		return this == CardType.LP || this == CardType.PLAYER_MOMENT || this == CardType.SEASON_REWARD
				|| this == CardType.SBC || this == CardType.SBCP || this == CardType.PRO
				|| this == CardType.FLASH || this == CardType.POTM || this == CardType.POTMB || this == CardType.POTML
				|| this == CardType.POTMM || this == CardType.POTMS || this == CardType.POTMSA || this == CardType.SHOWDOWN_NOMINEE
				|| this == CardType.SHOWDOWN_UPGRADED || this == CardType.POTME;
	}

	/**
	 * True for heroes, legends and PRO; for example HERO_CLUB and LEGEND return true, while
	 * RARE_GOLD returns false.
	 */
	public boolean shouldShowLeagueInsteadOfClub() {
		return clubHeroesChemistry() || isLegendChemistry() || this == PRO;
	}

	/**
	 * Overwrites the label, colors, image bytes, dynamic flag and banner colors of this shared
	 * constant from additionalCardType; rewards and drawable ids keep their constructor values,
	 * and context is not read. The fields are assigned before the checks run, so when a check
	 * throws, the assignments above it have already taken effect.
	 */
	public void updateValues(Context context, AdditionalCardType additionalCardType) {
		this.name = additionalCardType.name;
		this.nameColor = additionalCardType.nameColor;
		this.overallAndPositionColor = additionalCardType.overallAndPositionColor;
		this.propertiesColor = additionalCardType.propertiesColor;
		this.sbPositionColor = additionalCardType.sbPositionColor;
		// Once set, these bytes take priority over the compiled drawables in every image helper,
		// so a type can show new artwork without a matching resource.
		this.miniCard = additionalCardType.miniCard;
		this.bigCard = additionalCardType.bigCard;
		this.dynamic = additionalCardType.dynamic;

		this.bannerColor = additionalCardType.bannerColor;
		this.textColorBanner = additionalCardType.textColorBanner;

		// The same six checks as the full constructor, applied to the new values.
		validateColor(this.name, nameColor);
		validateColor(name, overallAndPositionColor);
		validateColor(name, propertiesColor);
		validateColor(name, sbPositionColor);
		validateColor(name, bannerColor);
		validateColor(name, textColorBanner);
	}
}
