/*
 * Fills inflated Android card layouts with player, club badge, pack, coin and XP data for
 * pack-opening and squad screens. There are two card families: pack-opener cards, filled by
 * bindCardData from a PackOverrides (callers holding only a Card get one wrapped around it), and
 * sb cards, filled by bindSbCardData from a PlayerInfo built by PlayerDataParser. The add* and
 * create* helpers inflate a layout and hand it to one of these bind methods; the add* ones also
 * attach it to the given parent. Player faces come from local resources first, with a Firebase
 * Storage download for flagged cards that is matched to its view through a tag. The card database
 * lookup and the sheen layout check cast the Activity to MainActivity, so those paths need that
 * activity.
 */
package app.game;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.selbetra.CardOptions;
import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.ClubTier;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.pack.CardCollection;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.app.SquadShieldType;
import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.proPlayer.ProPlayerCard;
import com.solvenix.smoqgames24.proPlayer.ProPlayerCreatorFragment;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.smoqgames.belvelin24.R;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CardViews
{
    /**
     * Parses the card type's position colour string into an ARGB int; Color.parseColor throws
     * IllegalArgumentException if the string is not a colour it recognises.
     */
    public static int getPositionColor(CardType TEAM_OF_THE_SEASON)
    {
        return Color.parseColor( TEAM_OF_THE_SEASON.getSBPositionColor());
    }

    /**
     * Downloads players/<id>.png from Firebase Storage into face2, with face left as the local
     * fallback. The tag stamped on face ties the result to this player, so a recycled view that
     * has since been bound to another card ignores it.
     */
    private static void loadPlayerFace(final Activity activity, final int id, ImageView face, ImageView face2)
    {
        // Object path built from the numeric id, e.g. id 1234 gives players/1234.png under the
        // storage root.
        StorageReference load = FirebaseStorage.getInstance().getReference().child("players/" + id + ".png");
        // Must happen before the request starts; onResourceReady compares against this tag, and
        // both bind methods reset it to 0 before deciding to call here.
        face.setTag(id);
        ManagerHelper.with(activity).load(load).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to the request's normal path, so face2
                // keeps whatever the error handling sets and face still shows the local drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The downloaded face replaces the local one only while the view still shows the same player
                if(face.getTag() != null && face.getTag() instanceof Integer && ((Integer) face.getTag()).intValue() == id)
                {
                    // Clears the local face so it does not show beneath the downloaded one;
                    // returning false then lets the request place the result into face2.
                    face.setImageDrawable(null);
                    return false;
                }

                // Returning true marks the result as handled, so nothing is drawn into face2 for a
                // view that now shows a different player.
                return true;
            }
        }).into(face2);
    }


    /**
     * Wraps a bare Card in a fresh PackOverrides, storing isTransferOrDropped in its visible flag,
     * which later decides whether the first-owner icon is shown.
     */
    public static void bindCard(final Activity activity, ViewGroup card, final Card packCard, boolean shortenName, boolean isTransferOrDropped)
    {
        PackOverrides override = new PackOverrides();
        override.pack = packCard;
        override.visible = isTransferOrDropped;
        bindCardData(activity, card, override, shortenName);
    }

    /**
     * Fills every part of a pack-opener card: frame, face or pro-player character, flag, league,
     * club, colours, rating, name, position and six attributes. All numbers are read through the
     * override's getters rather than from the Card fields, so the override decides what the card
     * shows.
     */
    public static void bindCardData(final Activity activity, ViewGroup card, final PackOverrides override, boolean shortenName)
    {
        int textColor;
        Drawable drawable;
        Card packCard = override.pack;
        ResourceHelper resourceHelper = new ResourceHelper(activity);
        ImageView imageCardColor = card.findViewById(R.id.card_color);
        ImageView imageNation = card.findViewById(R.id.nation);
        ImageView imageLeague = card.findViewById(R.id.league);
        TextView textViewPosition = card.findViewById(R.id.position);
        ImageView imageFirstOwner = card.findViewById(R.id.first_owner);
        View imageClub = card.findViewById(R.id.club);
        ImageView imageViewFace = card.findViewById(R.id.face);
        ImageView imageViewFace2 = card.findViewById(R.id.face2);
        TextView textViewRating = card.findViewById(R.id.rating);
        TextView textViewName = card.findViewById(R.id.name);
        textViewName.setSelected(true);
        TextView textViewAttPac = card.findViewById(R.id.att_pac);
        TextView textViewAttSho = card.findViewById(R.id.att_sho);
        TextView textViewAttDri = card.findViewById(R.id.att_dri);
        TextView textViewAttDef = card.findViewById(R.id.att_def);
        TextView textViewAttPhy = card.findViewById(R.id.att_phy);
        TextView textViewAttPas = card.findViewById(R.id.att_pas);
        TextView textViewAttPacTxt = card.findViewById(R.id.att_pac_txt);
        TextView textViewAttShoTxt = card.findViewById(R.id.att_sho_txt);
        TextView textViewAttDriTxt = card.findViewById(R.id.att_dri_txt);
        TextView textViewAttDefTxt = card.findViewById(R.id.att_def_txt);
        TextView textViewAttPhyTxt = card.findViewById(R.id.att_phy_txt);
        TextView textViewAttPasTxt = card.findViewById(R.id.att_pas_txt);
        // The card type comes from the override and can differ from packCard.cardType; the frame
        // and every colour below use it, while the local face lookup further down uses
        // packCard.cardType.
        CardType cardType = override.getCardType();
        CardType.setCardImage(activity, imageCardColor, cardType);
        // Resetting the tag to 0 makes any face download still in flight for an earlier bind of
        // this view see a mismatch and drop its result.
        imageViewFace.setTag(Integer.valueOf(0));
        boolean found = false;
        // Special art is looked up only for non-regular, non-LEGEND card types; anything else goes
        // straight to the standard face.
        if (isShowableCard(packCard.isRegular(), cardType))
        {
            // The lookup is keyed first by the chemistry partner id from the card catalog; this
            // call casts the activity to MainActivity.
            drawable = resourceHelper.getTotwDrawable(
                    getCardDatabase(activity).getChemistryPartner(packCard.id),
                    packCard.groupId, cardType);

            // OTW cards get a second try keyed by the card's own id when the partner lookup found
            // nothing.
            if (cardType == CardType.OTW && drawable == null)
            {
                drawable = resourceHelper.getTotwDrawable(
                        packCard.id, packCard.groupId, cardType);
            }

            // Special art goes into face2 and face is cleared, so only one of the two image layers
            // shows at a time.
            if (drawable != null)
            {
                imageViewFace2.setImageDrawable(drawable);
                imageViewFace.setImageDrawable(null);
                found = true;
            }
        }

        // Reached for regular or LEGEND cards and for special types with no art; face2 is cleared
        // so art left by a previous bind does not remain.
        if (!found)
        {
            drawable = resourceHelper.getCardDrawable(packCard.id, packCard.groupId, packCard.cardType, packCard.isMale);
            imageViewFace2.setImageDrawable(null);
            imageViewFace.setImageDrawable(drawable);

            // Only cards flagged excluded fetch a face from storage; others keep the local
            // drawable alone.
            if(packCard.excluded)
            {
                // The download is skipped when images are disabled or when the activity is
                // destroyed or finishing.
                if(resourceHelper.canShowImages() && !activity.isDestroyed() && !activity.isFinishing())
                {
                    loadPlayerFace(activity, packCard.id, imageViewFace, imageViewFace2);
                }
            }
        }
        imageNation.setImageDrawable(resourceHelper.getFlagDrawable(packCard.imageId));
        imageLeague.setImageDrawable(resourceHelper.getLeagueDrawable(packCard.level));

        // In league view the club slot shows the league drawable and the separate league icon is
        // hidden, so the league does not appear twice.
        if(override.isLeagueView())
        {
            imageClub.setBackground(resourceHelper.getLeagueDrawable(packCard.level));
            imageLeague.setVisibility(View.GONE);
        }else
        {
            imageClub.setBackground(resourceHelper.getHerbDrawable(packCard.version));
            imageLeague.setVisibility(View.VISIBLE);
        }

        // Runs after the face images are set so that, for a pro player, both face layers end up
        // INVISIBLE beneath the character.
        bindProPlayer(activity, card, packCard.proPlayer, imageViewFace, imageViewFace2);

        textColor = getCardNameColor(cardType);
        textViewName.setTextColor(textColor);

        textColor = getOverallColor(cardType);
        textViewRating.setTextColor(textColor);
        textViewPosition.setTextColor(textColor);

        // textColor keeps this value to the end of the method, so the first-owner icon below is
        // tinted with the properties colour.
        textColor = getPropertiesColor(cardType);
        textViewAttPac.setTextColor(textColor);
        textViewAttSho.setTextColor(textColor);
        textViewAttDri.setTextColor(textColor);
        textViewAttDef.setTextColor(textColor);
        textViewAttPhy.setTextColor(textColor);
        textViewAttPas.setTextColor(textColor);
        textViewAttPacTxt.setTextColor(textColor);
        textViewAttShoTxt.setTextColor(textColor);
        textViewAttDriTxt.setTextColor(textColor);
        textViewAttDefTxt.setTextColor(textColor);
        textViewAttPhyTxt.setTextColor(textColor);
        textViewAttPasTxt.setTextColor(textColor);

        // The rating text comes from getBronzeLimit on the override.
        textViewRating.setText(String.valueOf(override.getBronzeLimit()));

        // The name is left empty whenever canShowImages is false, matching the rule used for the
        // remote face download.
        String s = resourceHelper.canShowImages() ? packCard.getDisplayName(shortenName) : "";
        textViewName.setText(s);

        if(override.visible)
        {
            imageFirstOwner.setVisibility(View.VISIBLE);
            imageFirstOwner.setColorFilter(textColor);
        }else
        {
            imageFirstOwner.setVisibility(View.GONE);
        }

        // A pro player's position is an index turned into a name by Lineup.getPositionName;
        // ordinary cards use the stored position string.
        String proPlayerPosition;
        if(packCard.proPlayer == null)
        {
            proPlayerPosition = packCard.position;
        }else
        {
            proPlayerPosition = Lineup.getPositionName(packCard.proPlayer.position);
        }

        textViewPosition.setText(resourceHelper.getPositionLabel(proPlayerPosition));

        // Each attribute slot takes its number from a specific override getter, e.g. the PAC slot
        // shows getSilverLimit and DEF shows getCardLimit; changing this mapping changes what each
        // labelled slot displays.
        int propertyPAC = override.getSilverLimit();
        int propertyDRI = override.getDefaultLimit();
        int propertySHO =  override.getGoldLimit();
        int propertyDEF =  override.getCardLimit();
        int propertyPAS =  override.getClubLimit();
        int propertyPHY = override.getSizeLimit();

        // Only an exact "GK" swaps the six labels to the goalkeeper strings; the numbers stay in
        // the same slots.
        boolean isGK = "GK".equals(packCard.position);

        textViewAttPac.setText(String.valueOf(propertyPAC));
        textViewAttPacTxt.setText(activity.getString(isGK?R.string.div:R.string.pac));

        textViewAttDri.setText(String.valueOf(propertyDRI));
        textViewAttDriTxt.setText(activity.getString(isGK?R.string.ref:R.string.dri));

        textViewAttDef.setText(String.valueOf(propertyDEF));
        textViewAttDefTxt.setText(activity.getString(isGK?R.string.spe:R.string.def));

        textViewAttSho.setText(String.valueOf(propertySHO));
        textViewAttShoTxt.setText(activity.getString(isGK?R.string.han:R.string.sho));

        textViewAttPas.setText(String.valueOf(propertyPAS));
        textViewAttPasTxt.setText(activity.getString(isGK?R.string.kic:R.string.pas));

        textViewAttPhy.setText(String.valueOf(propertyPHY));
        textViewAttPhyTxt.setText(activity.getString(isGK?R.string.pos:R.string.phy));
    }

    /**
     * Binds a club badge on a pack-opener layout, with the frame taken from getClubResourceId2 and
     * the rest from bindBadgeFace.
     */
    public static void bindBadge(Activity activity, ViewGroup card, ClubTier clubTier)
    {
        ImageView imageCardColor = card.findViewById(R.id.card_color);
        imageCardColor.setImageResource(clubTier.getClubResourceId2());
        bindBadgeFace(activity, card, clubTier);
    }

    /**
     * Shared by both badge binders: the face shows the herb drawable for the club id, the name
     * shows the title, and the style icon is fixed to club_style.
     */
    private static void bindBadgeFace(Activity activity, ViewGroup card, ClubTier clubTier)
    {
        ResourceHelper resourceHelper = new ResourceHelper(activity);

        ImageView imageViewFace = card.findViewById(R.id.face);
        TextView textViewName = card.findViewById(R.id.name);
        textViewName.setSelected(true);
        imageViewFace.setImageDrawable(resourceHelper
                .getHerbDrawable(clubTier.id));

        textViewName.setText(clubTier.title);

        ImageView imageViewStyle = card.findViewById(R.id.style);
        imageViewStyle.setImageResource(R.drawable.club_style);
    }

    /**
     * Shows either the two face layers or a pro player character. A pro player whose hasBeard is
     * false goes into pro_player_woman; null or hasBeard true uses pro_player.
     */
    private static void bindProPlayer(Activity activity, ViewGroup card, ProPlayerCard proPlayer, ImageView imageViewFace, ImageView imageViewFace2)
    {
        ViewGroup proPlayerGroup = card.findViewById(proPlayer == null || proPlayer.hasBeard ? R.id.pro_player : R.id.pro_player_woman);
        // Children and any portrait background from an earlier bind are removed from both
        // containers first, so a recycled card never stacks two characters.
        for (int id : new int[] {R.id.pro_player, R.id.pro_player_woman}) {
            ViewGroup group = card.findViewById(id);
            group.removeAllViews();
            group.setBackground(null);
        }

        if(proPlayer == null)
        {
            imageViewFace.setVisibility(View.VISIBLE);
            imageViewFace2.setVisibility(View.VISIBLE);
        }else
        {
            // A prepared portrait bitmap is used as the container background; without one the
            // character layout is inflated and dressed through
            // ProPlayerCreatorFragment.applyBodyParts.
            if(proPlayer.portrait != null)
            {
                proPlayerGroup.setBackground(new BitmapDrawable(proPlayer.portrait));
            }else
            {
                // Inflated with attachToRoot false so the container's layout params are generated,
                // then added by hand after the body parts are applied.
                ViewGroup playerView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.proplayer_character_layout_portrait, proPlayerGroup, false);
                ProPlayerCreatorFragment.applyBodyParts(proPlayer, playerView);
                proPlayerGroup.addView(playerView);
            }

            // INVISIBLE rather than GONE keeps the face views taking up space, so the rest of the
            // card layout does not shift.
            imageViewFace.setVisibility(View.INVISIBLE);
            imageViewFace2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same as bindBadge except that the frame comes from the tier's card type SB club resource,
     * for sb_badge_opened layouts.
     */
    public static void bindBadgeAlt(Activity activity, ViewGroup card, ClubTier clubTier)
    {
        ImageView imageCardColor = card.findViewById(R.id.card_color);
        imageCardColor.setImageResource(clubTier.getCardType().getSBClubResourceId());

        bindBadgeFace(activity, card, clubTier);
    }

    /**
     * Binds an sb card from a squad entry and shows the star only when the override is locked;
     * resource 0 clears the star image.
     */
    public static void bindStarCard(Activity activity, SquadManager squadManager, PackOverrides override, ViewGroup card)
    {
        bindSbCardFromSquad(activity, override, card);
        ImageView  imageStar = card.findViewById(R.id.star);
        imageStar.setImageResource(override.locked ? R.drawable.star_circle : 0);
    }

    /**
     * Fills the front of an sb card from a PlayerInfo. It shows every front field and hides the
     * attribute container, undoing bindAttributes, so one card view can switch between front and
     * attributes.
     */
    public static void bindSbCardData(Activity activity, PlayerInfo info, ViewGroup card, boolean dropdown)
    {
        int textColor;
        Drawable drawable;
        boolean foundDrawable = false;
        TextView textViewName = card.findViewById(R.id.name);
        TextView textViewClubText = card.findViewById(R.id.club_text);
        ImageView imageViewClub = card.findViewById(R.id.club);
        TextView textViewPosition = card.findViewById(R.id.position);
        TextView textViewRating = card.findViewById(R.id.rating);
        ImageView imageViewFace = card.findViewById(R.id.face);
        ImageView imageViewFace2 = card.findViewById(R.id.face2);
        ImageView imageViewNation = card.findViewById(R.id.nation);
        ImageView imageCardColor = card.findViewById(R.id.card_color);
        ImageView imageViewChemistry = card.findViewById(R.id.chemistry_image);

        ProPlayerCard proPlayerCard = info.getProPlayer();

        ViewGroup attContainer =  card.findViewById(R.id.att_container);
        attContainer.setVisibility(View.INVISIBLE);

        textViewClubText.setVisibility(View.VISIBLE);
        imageViewClub.setVisibility(View.VISIBLE);
        textViewPosition.setVisibility(View.VISIBLE);
        textViewRating.setVisibility(View.VISIBLE);
        imageViewFace.setVisibility(View.VISIBLE);
        imageViewFace2.setVisibility(View.VISIBLE);
        imageViewNation.setVisibility(View.VISIBLE);

        ResourceHelper resourceHelper = new ResourceHelper(activity);

        // As in bindCardData, the name is blank when canShowImages is false.
        if (resourceHelper.canShowImages())
        {
            textViewName.setText(info.getLastName());
        } else
        {
            textViewName.setText("");
        }
        textViewName.setSelected(true);

        String playerPosition = info.getPosition();
        int positionColor = CardViews.getPositionColor(info.getCardType());

        // Without a pro player the pro_player container is hidden and bindProPlayer still runs
        // with null, clearing leftover character views and making the faces visible again.
        if(proPlayerCard == null)
        {
            textViewPosition.setText(resourceHelper.getPositionLabel(playerPosition));
            card.findViewById(R.id.pro_player).setVisibility(View.GONE);
            bindProPlayer(activity, card, null, imageViewFace, imageViewFace2);
        }else
        {
            card.findViewById(R.id.pro_player).setVisibility(View.VISIBLE);
            bindProPlayer(activity, card, info.getProPlayer(), imageViewFace, imageViewFace2);
            textViewPosition.setText(resourceHelper.getPositionLabel(Lineup.getPositionName(proPlayerCard.position)));
        }
        // Position text uses the card type's position colour, while the rating uses the overall
        // colour below.
        textViewPosition.setTextColor(positionColor);

        textColor = getOverallColor(info.getCardType());
        textViewRating.setText(String.valueOf(info.getRating()));
        textViewRating.setTextColor(textColor);
        // Same tag reset as in bindCardData, so a pending download for the previous occupant of
        // this view is discarded.
        imageViewFace.setTag(Integer.valueOf(0));

        // Same special-art rule as bindCardData, with the face lookup keyed by the chemistry
        // partner and getStamina taking the group id's place.
        if(isShowableCard(info.getCardType().isRegular(), info.getCardType()))
        {
            drawable = resourceHelper.getTotwDrawable(
                    getCardDatabase(activity).getChemistryPartner(info.getId()),
                    info.getStamina(), info.getCardType());

            if (info.getCardType() == CardType.OTW && drawable == null)
            {
                drawable = resourceHelper.getTotwDrawable(
                        info.getId(), info.getStamina(), info.getCardType());
            }


            if (drawable != null)
            {
                foundDrawable = true;
                imageViewFace2.setImageDrawable(drawable);
                imageViewFace.setImageDrawable(null);
            }

        }


        // Standard face lookup using rarity type and getInform; the remote face is fetched only
        // for cards whose isUnDropable is true.
        if (!foundDrawable)
        {
            drawable = resourceHelper.getCardDrawable(info.getId(), info.getStamina(), info.getRarityType(), info.isInform());
            imageViewFace2.setImageDrawable(null);
            imageViewFace.setImageDrawable(drawable);

            if(info.isUnDropable())
            {
                if(resourceHelper.canShowImages() && !activity.isDestroyed() && !activity.isFinishing())
                {
                    loadPlayerFace(activity, info.getId(), imageViewFace, imageViewFace2);
                }
            }
        }

        textViewClubText.setTextColor(textColor);
        // Tradable cards show a league drawable chosen by getAge in the club slot; others show the
        // herb drawable for getDefending.
        if (info.isTradable())
        {
            drawable = resourceHelper.getLeagueDrawable(info.getAge());
            imageViewClub.setImageDrawable(drawable);
            textViewClubText.setText("");
        } else
        {
            drawable = resourceHelper.getHerbDrawable(info.getDefending());
            // With no herb drawable the club slot falls back to text showing the group id, e.g.
            // group 42 prints "42"; both other branches clear the text.
            if (drawable == null)
            {
                imageViewClub.setImageDrawable(null);
                textViewClubText.setText(String.valueOf(info.getGroupId()));
            } else
            {
                imageViewClub.setImageDrawable(drawable);
                textViewClubText.setText("");
            }
        }

        imageViewNation
                .setImageDrawable(resourceHelper.getFlagDrawable(info.getLevel()));

        int nameColor = getCardNameColor(info.getCardType());
        textViewName.setTextColor(nameColor);

        // The frame image is set last, from the card type's SB image.
        CardType.setSBCardImage(activity, imageCardColor, info.getCardType());

    }

    /**
     * Builds a PlayerInfo at index 0 from a core Card and binds it as an sb card.
     */
    public static void bindSbCardFromCoreCard(Activity activity, SquadManager squadManager, Card instance, ViewGroup card)
    {
        PlayerInfo info = createCardDataWithIndex(squadManager, instance, 0, false);
        bindSbCardData(activity, info, card, false);
    }


    /**
     * Binds an opened sb card, then sets star and new-sign markers. Both are null-checked, so
     * layouts without them are still bound.
     */
    public static void bindOpenedCard(Activity activity, SquadManager squadManager, Card instance, ViewGroup sbOpenedCard, boolean isStarred, boolean isNew)
    {
        PlayerInfo info = createCardData(squadManager, instance);
        bindSbCardData(activity, info, sbOpenedCard, false);

        ImageView imageViewStar = sbOpenedCard.findViewById(R.id.star);
        if(imageViewStar != null)
        {
            imageViewStar.setImageResource( isStarred ? R.drawable.star_circle : 0);
        }

        View view = sbOpenedCard.findViewById(R.id.newSign);
        if(view != null)
        {
            view.setVisibility(isNew ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Switches an sb card to its attribute side: it shows the attribute container, fills six
     * numbers and labels, and hides the front fields that bindSbCardData shows.
     */
    public static void bindAttributes(Activity activity, PlayerInfo info, ViewGroup card, boolean dropdown)
    {
        int textColor;
        TextView textViewName = card.findViewById(R.id.name);
        TextView textViewClubText = card.findViewById(R.id.club_text);
        ImageView imageViewClub = card.findViewById(R.id.club);
        TextView textViewPosition = card.findViewById(R.id.position);
        TextView textViewRating = card.findViewById(R.id.rating);
        ImageView imageViewFace = card.findViewById(R.id.face);
        ImageView imageViewFace2 = card.findViewById(R.id.face2);
        ImageView imageViewNation = card.findViewById(R.id.nation);
        ImageView imageCardColor = card.findViewById(R.id.card_color);
        ImageView imageViewChemistry = card.findViewById(R.id.chemistry_image);

        ViewGroup attContainer = card.findViewById(R.id.att_container);
        attContainer.setVisibility(View.VISIBLE);

        textColor = getPropertiesColor(info.getCardType());

        TextView textViewAttPac = attContainer.findViewById(R.id.att_pac);
        TextView textViewAttSho = attContainer.findViewById(R.id.att_sho);
        TextView textViewAttDri = attContainer.findViewById(R.id.att_dri);
        TextView textViewAttDef = attContainer.findViewById(R.id.att_def);
        TextView textViewAttPhy = attContainer.findViewById(R.id.att_phy);
        TextView textViewAttPas = attContainer.findViewById(R.id.att_pas);
        TextView textViewAttPacTxt = attContainer.findViewById(R.id.att_pac_txt);
        TextView textViewAttShoTxt = attContainer.findViewById(R.id.att_sho_txt);
        TextView textViewAttDriTxt = attContainer.findViewById(R.id.att_dri_txt);
        TextView textViewAttDefTxt = attContainer.findViewById(R.id.att_def_txt);
        TextView textViewAttPhyTxt = attContainer.findViewById(R.id.att_phy_txt);
        TextView textViewAttPasTxt = attContainer.findViewById(R.id.att_pas_txt);

        textViewAttPac.setTextColor(textColor);
        textViewAttSho.setTextColor(textColor);
        textViewAttDri.setTextColor(textColor);
        textViewAttDef.setTextColor(textColor);
        textViewAttPhy.setTextColor(textColor);
        textViewAttPas.setTextColor(textColor);
        textViewAttPacTxt.setTextColor(textColor);
        textViewAttShoTxt.setTextColor(textColor);
        textViewAttDriTxt.setTextColor(textColor);
        textViewAttDefTxt.setTextColor(textColor);
        textViewAttPhyTxt.setTextColor(textColor);
        textViewAttPasTxt.setTextColor(textColor);

        // Each slot reads a specific PlayerInfo getter, e.g. the PAC slot shows getDribbling and
        // the SHO slot shows getPace.
        int propertyPAC = info.getDribbling();
        int propertyDRI = info.getChemistry();
        int propertySHO =  info.getPace();
        int propertyDEF =  info.getVersion();
        int propertyPAS =  info.getShooting();
        int propertyPHY =  info.getPassing();

        // Goalkeeper labels are chosen by an exact "GK" match on the position string, as in
        // bindCardData.
        boolean isGK = "GK".equals(info.getPosition());

        textViewAttPac.setText(String.valueOf(propertyPAC));
        textViewAttPacTxt.setText(activity.getString(isGK?R.string.div:R.string.pac));

        textViewAttDri.setText(String.valueOf(propertyDRI));
        textViewAttDriTxt.setText(activity.getString(isGK?R.string.ref:R.string.dri));

        textViewAttDef.setText(String.valueOf(propertyDEF));
        textViewAttDefTxt.setText(activity.getString(isGK?R.string.spe:R.string.def));

        textViewAttSho.setText(String.valueOf(propertySHO));
        textViewAttShoTxt.setText(activity.getString(isGK?R.string.han:R.string.sho));

        textViewAttPas.setText(String.valueOf(propertyPAS));
        textViewAttPasTxt.setText(activity.getString(isGK?R.string.kic:R.string.pas));

        textViewAttPhy.setText(String.valueOf(propertyPHY));
        textViewAttPhyTxt.setText(activity.getString(isGK?R.string.pos:R.string.phy));

        // INVISIBLE keeps the front fields' space, so switching back with bindSbCardData does not
        // change the card's size.
        textViewClubText.setVisibility(View.INVISIBLE);
        imageViewClub.setVisibility(View.INVISIBLE);
        textViewPosition.setVisibility(View.INVISIBLE);
        textViewRating.setVisibility(View.INVISIBLE);
        imageViewFace.setVisibility(View.INVISIBLE);
        imageViewFace2.setVisibility(View.INVISIBLE);
        imageViewNation.setVisibility(View.INVISIBLE);
    }


    public static void bindSbCardFromSquad(Activity activity, PackOverrides override, ViewGroup card)
    {
        // Converts a squad override with PlayerDataParser.toRatedCard and binds it as an sb card.
        PlayerInfo info = PlayerDataParser.toRatedCard(override);
        bindSbCardData(activity, info, card, false);
    }


    /**
     * Empty body used as the change callback by showCardDialog.
     */
    private static void doNothingA()
    {
    }

    /**
     * Empty body used as the remove callback by showCardDialog.
     */
    private static void doNothingB()
    {
    }

    /**
     * Empty body used as the cancel callback by showCardDialog.
     */
    private static void doNothingC()
    {
    }

    /**
     * Sets the chemistry indicator. With ignoreChemistry the view is GONE; otherwise hasChemistry
     * false always shows chem_circle_wrong, and true maps 3, 2 and 1 to their circles and any
     * other value, e.g. 0, 5 or -1, to chem_circle0.
     */
    public static void bindChemistry(ImageView imageViewChemistry, int chemistry, boolean hasChemistry, boolean ignoreChemistry)
    {
        if(ignoreChemistry)
        {
            imageViewChemistry.setVisibility(View.GONE);
        }else
        {
            imageViewChemistry.setVisibility(View.VISIBLE);
            imageViewChemistry.setImageResource(
                    hasChemistry ?
                            (chemistry == 3 ? R.drawable.chem_circle3 :
                                    (chemistry == 2 ? R.drawable.chem_circle2 :
                                            (chemistry == 1 ? R.drawable.chem_circle1 : R.drawable.chem_circle0))) : R.drawable.chem_circle_wrong);
        }
    }

    /**
     * Blanks every text and image slot of an sb card, including the chemistry icon via resource 0,
     * then draws the frame for the given card type, so an empty slot still shows its card shape.
     */
    public static void clearCardViews(Activity activity, CardType cardType, ViewGroup card)
    {
        TextView textViewName = card.findViewById(R.id.name);
        TextView textViewPosition = card.findViewById(R.id.position);
        TextView textViewClubText = card.findViewById(R.id.club_text);
        TextView textViewRating = card.findViewById(R.id.rating);
        ImageView imageViewFace = card.findViewById(R.id.face);
        ImageView imageViewFace2 = card.findViewById(R.id.face2);
        ImageView imageViewNation = card.findViewById(R.id.nation);
        ImageView imageCardColor = card.findViewById(R.id.card_color);
        ImageView imageViewClub = card.findViewById(R.id.club);
        ImageView imageViewChemistry = card.findViewById(R.id.chemistry_image);

        textViewName.setText("");
        textViewPosition.setText("");
        textViewClubText.setText("");
        textViewRating.setText("");
        imageViewFace.setImageDrawable(null);
        imageViewFace2.setImageDrawable(null);
        imageViewNation.setImageDrawable(null);
        imageCardColor.setImageDrawable(null);
        imageViewClub.setImageDrawable(null);

        imageViewChemistry.setImageResource(0);

        CardType.setSBCardImage(activity, imageCardColor, cardType);
    }

    /**
     * Opens the card dialog with callbacks that do nothing.
     */
    public static void showCardDialog(MainActivity activity, Fragment parent, int id)
    {
        showCardDialogWithCallbacks(activity, parent, id, () -> doNothingA(), () -> doNothingB(), () -> doNothingC());
    }

    /**
     * Looks up the squad entry by id through the game engine, builds CardOptions with the change
     * and remove callbacks, turns on five option flags, sets onCancel as the dismiss action and
     * shows the options full screen over parent.
     */
    public static void showCardDialogWithCallbacks(MainActivity activity, Fragment parent, int id, Runnable onChange, Runnable onRemove, Runnable onCancel)
    {
        PackOverrides override = activity.getAppComponent().getGameEngine().findEntryById(id);

        CardOptions cardOptions = new CardOptions(activity, override, onChange, onRemove);

        cardOptions.setLocked(true);
        cardOptions.setSuspended(true);
        cardOptions.setEvolved(true);
        cardOptions.setInjured(true);
        cardOptions.setInMarket(true);
        cardOptions.setDismissAction(onCancel);
        FullScreenDialogFragment.show(cardOptions, parent);
    }

    /**
     * True only when the card is not regular and its type is not LEGEND.
     */
    private static boolean isShowableCard(boolean isRegular, CardType cardType) {
        return !isRegular && cardType != CardType.LEGEND;
    }

    /**
     * Shorthand for createCardDataWithIndex at index 0.
     */
    public static PlayerInfo createCardData(SquadManager squadManager, Card instance)
    {
        return createCardDataWithIndex(squadManager, instance, 0, false);
    }

    /**
     * Only instance and index reach PlayerDataParser.toCard, with true as its third argument.
     */
    public static PlayerInfo createCardDataWithIndex(SquadManager squadManager, Card instance, int index, boolean ignoreChemistry)
    {
        PlayerInfo info = PlayerDataParser.toCard(instance, index, true);
        return info;
    }

    /**
     * Inflates and binds a pack-opener card, attaches it to parent and returns the card itself.
     */
    public static ViewGroup addCardView(Activity activity, ViewGroup parent, Card card, boolean shortenName, boolean isTransferOrDropped)
    {
        ViewGroup cardGroup = createCardView(activity, parent, card, shortenName, isTransferOrDropped);
        parent.addView(cardGroup);
        return cardGroup;
    }

    /**
     * Same as addCardView but bound from a squad override, so the override's values drive the
     * card.
     */
    public static ViewGroup addSquadCard(Activity activity, ViewGroup parent, PackOverrides override, boolean shortenName)
    {
        ViewGroup cardGroup = createCardViewFromSquad(activity, parent, override, shortenName);
        parent.addView(cardGroup);
        return cardGroup;
    }

    /**
     * Inflates the pack-opener badge layout, binds it and attaches it to parent.
     */
    public static ViewGroup addBadgeView(Activity activity, ViewGroup parent, ClubTier clubTier)
    {
        ViewGroup cardGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.pack_opener_badge, parent, false);
        bindBadge(activity, cardGroup, clubTier);
        parent.addView(cardGroup);
        return cardGroup;
    }

    /**
     * With show false the amount text is GONE. The method returns parent, not the inflated coins
     * layout.
     */
    public static View addCoinsView(Activity activity, int count, ViewGroup parent, boolean show)
    {
        ViewGroup cardGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.reward_coins_layout, parent, false);
        TextView coinsTextView = cardGroup.findViewById(R.id.coins_value);
        if(show)
        {
            // Count formatted by ResourceHelper.formatCount before display.
            coinsTextView.setText(ResourceHelper.formatCount(count));
        }else
        {
            coinsTextView.setVisibility(View.GONE);
        }
        parent.addView(cardGroup);
        return parent;
    }

    /**
     * Shows the collection's pack image with the name label hidden; returns parent.
     */
    public static View addPackView(Activity activity, CardCollection cardCollection, ViewGroup parent)
    {
        ViewGroup packGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.pack_layout, parent, false);
        ImageView packImage = packGroup.findViewById(R.id.pack);
        packImage.setImageResource(cardCollection.imageResId);
        TextView packName = packGroup.findViewById(R.id.pack_name);
        packName.setVisibility(View.GONE);

        parent.addView(packGroup);
        return parent;
    }

    /**
     * Same as addPackView but with the name label filled from the collection; returns parent.
     */
    public static View addPackViewWithName(Activity activity, CardCollection cardCollection, ViewGroup parent)
    {
        ViewGroup packGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.pack_layout, parent, false);
        ImageView packImage = packGroup.findViewById(R.id.pack);
        packImage.setImageResource(cardCollection.imageResId);
        TextView packName = packGroup.findViewById(R.id.pack_name);
        packName.setText(cardCollection.name);

        parent.addView(packGroup);
        return parent;
    }


    /**
     * Inflates sb_card_opened, binds it with star and new markers, and attaches it to parent.
     */
    public static ViewGroup addSbCardOpened(Activity activity, SquadManager squadManager, Card instance, ViewGroup parent, boolean isStarred, boolean isNew)
    {
        ViewGroup cardGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_card_opened, parent, false);
        bindOpenedCard(activity, squadManager, instance, cardGroup, isStarred, isNew);
        parent.addView(cardGroup);
        return cardGroup;
    }

    /**
     * Uses the same sb_card_opened layout, bound from a squad override with the star following its
     * locked flag.
     */
    public static ViewGroup addSbCardView(Activity activity, SquadManager squadManager, PackOverrides override, ViewGroup parent)
    {
        ViewGroup cardGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_card_opened, parent, false);
        bindStarCard(activity, squadManager, override, cardGroup);
        parent.addView(cardGroup);
        return cardGroup;
    }

    /**
     * Unlike bindOpenedCard, the new-sign view is not null-checked, so sb_badge_opened must
     * contain newSign.
     */
    public static ViewGroup addSbBadgeOpened(Activity activity, ViewGroup parent, ClubTier clubTier, boolean isNew)
    {
        ViewGroup cardGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_badge_opened, parent, false);
        bindBadgeAlt(activity, cardGroup, clubTier);

        View view = cardGroup.findViewById(R.id.newSign);
        view.setVisibility(isNew?View.VISIBLE:View.GONE);

        parent.addView(cardGroup);
        return cardGroup;
    }

    /**
     * Shows the amount wrapped as "(N XP)", e.g. 250 becomes "(250 XP)"; returns parent.
     */
    public static ViewGroup addXpView(Activity activity, int count, ViewGroup parent)
    {
        ViewGroup cardGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.xp_layout, parent, false);
        TextView xpTextViewEntry = cardGroup.findViewById(R.id.xp_value);
        xpTextViewEntry.setText("("+ count +" XP)");
        parent.addView(cardGroup);
        return parent;
    }

    /**
     * Picks the sheen or plain pack-opener layout for the card, then binds it; the result is not
     * attached to parent.
     */
    public static ViewGroup createCardView(Activity activity, ViewGroup parent, final Card card, boolean shortenName, boolean isTransferOrDropped)
    {
        ViewGroup cardGroup = inflateCardLayout(activity, parent, card);
        bindCard(activity, cardGroup, card, shortenName, isTransferOrDropped);
        return cardGroup;
    }

    /**
     * Chooses the layout from the override's card but binds from the override itself.
     */
    public static ViewGroup createCardViewFromSquad(Activity activity, ViewGroup parent, final PackOverrides override, boolean shortenName)
    {
        ViewGroup cardGroup = inflateCardLayout(activity, parent, override.pack);
        bindCardData(activity, cardGroup, override, shortenName);
        return cardGroup;
    }

    /**
     * Adds an sb card that shows only the frame image for the given type, with no player data
     * bound.
     */
    public static void addCardImageView(Activity activity, CardType type, ViewGroup parent)
    {
        ViewGroup imageCard = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_card_opened, parent, false);
        ImageView imageCardColor = imageCard.findViewById(R.id.card_color);
        CardType.setSBCardImage(activity, imageCardColor, type);
        parent.addView(imageCard);
    }

    /**
     * The sheen layout also gets its overlay image set for the card's type; this check casts the
     * activity to MainActivity. A rating of exactly 90 qualifies, while 89 gets the plain layout.
     */
    private static ViewGroup inflateCardLayout(Activity activity, ViewGroup parent, Card card)
    {
        ViewGroup cardGroup;

        // High-rated cards get the sheen layout, except on API 28 or when remotely switched off
        if(Build.VERSION.SDK_INT != 28 && card.rating >= 90 && !((MainActivity)activity).getAppComponent().getAchievements().getCccStore().isUsed("SHIMMEROUT"))
        {
            cardGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.pack_opener_card_with_sheen, parent, false);
            ImageView sheenHolder = cardGroup.findViewById(R.id.sheen_card);
            CardType.setCardImage(activity, sheenHolder, card.cardType);
        }else
        {
            cardGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.pack_opener_card, parent, false);
        }
        return cardGroup;
    }

    /**
     * Inflates an unattached sb card and binds the PlayerInfo to it.
     */
    public static ViewGroup createSbCardView(Activity activity, final PlayerInfo info, ViewGroup parent)
    {
        ViewGroup cardGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_card, parent, false);
        bindSbCardData(activity, info, cardGroup, false);
        return cardGroup;
    }

    /**
     * With a null info the card shows only the shield background for squadShieldType, otherwise
     * the player's front.
     */
    public static ViewGroup createSquadShieldCard(Activity activity, final PlayerInfo info, ViewGroup parent, SquadShieldType squadShieldType)
    {
        ViewGroup cardGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_card, parent, false);
        if(info != null)
        {
            bindSbCardData(activity, info, cardGroup, true);
        }
        else
        {
            ImageView imageCardColor = cardGroup.findViewById(R.id.card_color);
            imageCardColor.setBackgroundResource(squadShieldType.getShieldResId());
        }


        // Inflating with parent gives layout params of the parent's type, so the 90% width applies
        // only when parent is a ConstraintLayout.
        if(cardGroup.getLayoutParams() instanceof ConstraintLayout.LayoutParams)
        {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardGroup.getLayoutParams();
            layoutParams.matchConstraintPercentWidth = 0.9f;
            cardGroup.setLayoutParams(layoutParams);
        }
        return cardGroup;
    }



    /**
     * Casts to MainActivity to reach the player collection, so other activities cannot be passed
     * here.
     */
    public static CardCatalog getCardDatabase(Activity activity)
    {
        return ((MainActivity) activity)
                .getAppComponent().getPlayerCollection();
    }

    /**
     * Parses the card type's name colour string; Color.parseColor throws if the string is not a
     * colour.
     */
    public static int getCardNameColor(CardType cardType)
    {
        return Color.parseColor(cardType.getColorForCardName());
    }

    /**
     * One colour shared by the rating and, in pack-opener cards, the position text.
     */
    public static int getOverallColor(CardType cardType)
    {
        return Color.parseColor(cardType.getOverallAndPositionColor());
    }

    /**
     * Colour for all six attribute values and their labels.
     */
    public static int getPropertiesColor(CardType cardType)
    {
        return Color.parseColor(cardType.getPropertiesColor());
    }
}
