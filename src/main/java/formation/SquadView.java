/*
 * Drives a squad screen. It binds a player card or an empty shield into each card slot, shows the
 * team chemistry and the overall rating with stars, and moves eleven mini markers to the positions
 * of a named formation. The constructor finds its views and then calls setupSlots, which refreshes
 * the ratings and binds every slot that exists in the layout. Later changes go through bindSlots
 * or refreshAll, which read the Lineup again for ratings, chemistry images and position labels.
 * Overlays on each card come from optional status and stamina maps and a list of substitute ids. A
 * tap on a slot is passed to an OnSlotClickListener with the slot's index.
 */
package formation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import app.cards.ClubTier;
import app.cards.PlayerInfo;
import app.draft.ManagerRegistry;
import app.draft.Lineup;
import app.game.CardViews;
import app.game.MainActivity;
import app.navigation.AnimationEndListener;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.app.SquadShieldType;
import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.squadbuilder.DrawView;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SquadView {
    /**
     * There are twenty-three card slot ids. Indices 0 to 10 are the starting slots, which get a
     * formation position label and chemistry. Indices 11 to 22 get neither.
     */
    private static final int[] cardSlotIds = new int[]{R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5, R.id.card_6, R.id.card_7, R.id.card_8, R.id.card_9, R.id.card_10, R.id.card_11, R.id.card_12, R.id.card_13, R.id.card_14, R.id.card_15, R.id.card_16, R.id.card_17, R.id.card_18, R.id.card_19, R.id.card_20, R.id.card_21, R.id.card_22, R.id.card_23};
    /**
     * Eleven mini markers in the placeholder, matched by index to the first eleven entries of
     * formation.positions.
     */
    private static final int[] miniSlotIds = new int[]{R.id.mini1, R.id.mini2, R.id.mini3, R.id.mini4, R.id.mini5, R.id.mini6, R.id.mini7, R.id.mini8, R.id.mini9, R.id.mini10, R.id.mini11};
    /**
     * Slot index whose player's alternative positions are highlighted on the position ovals; null
     * means none are highlighted.
     */
    private Integer selectedPosition = null;
    private Activity activity;
    private ViewGroup root;
    /**
     * Optional map to a card status code, keyed by inventory id, or by player id when the
     * inventory id is zero. When it is null, status overlays are skipped.
     */
    private Map<Integer, Integer> cardStatusMap;
    private final TextView chemRatingView;
    private DrawView linksView;
    private final TextView overallRatingView;
    private Formation formation;
    private ViewGroup placeholder;
    private OnSlotClickListener slotClickListener;
    private Lineup squad;
    /**
     * Optional map to a stamina value, with the same keys as the status map. When it is null or
     * empty, no stamina badge is updated.
     */
    private Map<Integer, Integer> staminaMap;
    private final View starView1;
    private final View starView2;
    private final View starView3;
    private final View starView4;
    private final View starView5;
    private SquadShieldType shieldType;
    private boolean hideSubstitutes;
    /**
     * Player ids to mark with the substitution circle. addSubstitute needs this list to be
     * non-null and modifiable.
     */
    private List<Integer> substituteIds;
    /**
     * Chooses which CardViews binder fills a player card; it is read only while a slot is being
     * bound.
     */
    private boolean useAltLayout;
    private final ProgressBar progressBar;

    public SquadView(Activity activity2, ViewGroup root2, String formationName, SquadShieldType shieldType2, boolean hideSubstitutes2, Lineup squad2, OnSlotClickListener slotClickListener2, Map<Integer, Integer> cardStatus, Map<Integer, Integer> staminaMap2, List<Integer> substituteIds2) {
        this.root = root2;
        this.activity = activity2;
        this.formation = FormationRegistry.find(formationName);
        this.shieldType = shieldType2;
        this.hideSubstitutes = hideSubstitutes2;
        this.squad = squad2;
        this.slotClickListener = slotClickListener2;
        this.cardStatusMap = cardStatus;
        this.staminaMap = staminaMap2;
        this.placeholder = (ViewGroup) root2.findViewById(R.id.placeholder);
        this.linksView = (DrawView) root2.findViewById(R.id.links_view);
        this.chemRatingView = (TextView) root2.findViewById(R.id.chem_rating);
        this.overallRatingView = (TextView) root2.findViewById(R.id.overall_rating);
        this.starView1 = root2.findViewById(R.id.star1);
        this.starView2 = root2.findViewById(R.id.star2);
        this.starView3 = root2.findViewById(R.id.star3);
        this.starView4 = root2.findViewById(R.id.star4);
        this.starView5 = root2.findViewById(R.id.star5);
        this.progressBar = (ProgressBar) root2.findViewById(R.id.progress_bar);
        this.substituteIds = substituteIds2;
        this.useAltLayout = false;
        // Runs last because setupSlots reads the fields set above, including substituteIds and
        // useAltLayout.
        setupSlots();
    }

    /**
     * Rebinds the chemistry image of each starting slot from the Lineup. When hideSubstitutes is
     * set, it clears the images of the other slots. It then recolours the starting position
     * labels. Each slot id must exist in the layout.
     */
    private void updateChemistry() {
        int i = 0;
        while (i < 11) {
            int chem = this.squad.getChemistryForSlot(i);
            ImageView image = (ImageView) this.root.findViewById(cardSlotIds[i]).findViewById(R.id.chemistry_image);
            if (image != null) {
                CardViews.bindChemistry(image, chem, this.squad.isSlotActive(i), this.shieldType == SquadShieldType.TOTW);
            }
            i++;
        }
        if (this.hideSubstitutes) {
            for (int i2 = 11; i2 < 23; i2++) {
                ImageView image2 = (ImageView) this.root.findViewById(cardSlotIds[i2]).findViewById(R.id.chemistry_image);
                if (image2 != null) {
                    image2.setImageResource(0);
                }
            }
        }
        for (int i3 = 0; i3 < 11; i3++) {
            TextView posView = (TextView) this.root.findViewById(cardSlotIds[i3]).findViewById(R.id.pos);
            ViewGroup posOval = (ViewGroup) this.root.findViewById(cardSlotIds[i3]).findViewById(R.id.position_oval);
            if (posView != null) {
                updatePositionLabel(i3, posView, posOval);
            }
        }
    }

    /**
     * Skipped when the layout lacks either rating text view, so layouts without a rating header
     * can still bind.
     */
    private void refreshRatings() {
        if (this.chemRatingView != null && this.overallRatingView != null) {
            int overall = this.squad.getTeamRating();
            // The count of empty bench slots is passed as the penalty shown after the overall
            // rating.
            applyRatings(this.squad.getClubChemistryTotal(), overall, this.squad.countEmptyBenchSlots());
        }
    }

    /**
     * Static so other screens can reuse the star thresholds. The drawable is chosen first, and a
     * null view is then ignored.
     */
    public static void setStarBackground(View view, int star, int rating) {
        int bg = getStarDrawable(star, rating);
        if (view != null) {
            view.setBackgroundResource(bg);
        }
    }

    public static void setStarImage(ImageView image, int star, int rating) {
        int bg = getStarDrawable(star, rating);
        if (image != null) {
            image.setImageResource(bg);
        }
    }

    // Places the view by its layout biases, moving from the centre towards the formation position as animP goes from 0 to 1.
    private void positionView(View view, Position position, double animP) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // Example: x 30 and y 79.5 give 0.3 and 0.8, since y is shifted by 0.5 before scaling. At
        // animP 0.5 the biases are 0.4 horizontal and 0.65 vertical; at 1 they reach 0.3 and 0.8.
        double prefferedX = position.x / 100.0d;
        double prefferedY = (position.y + 0.5d) / 100.0d;
        double p0x = clampUnit(prefferedX);
        params.verticalBias = (float) ((((clampUnit(prefferedY) - 0.5d) * animP) + 0.5d));
        params.horizontalBias = (float) ((((p0x - 0.5d) * animP) + 0.5d));
        view.setLayoutParams(params);
    }

    /**
     * Pins a bias to the range 0 to 1, so a position outside 0 to 100 lands on the edge of the
     * layout.
     */
    private double clampUnit(double r) {
        if (r > 1.0d) {
            r = 1.0d;
        } else if (r < 0.0d) {
            r = 0.0d;
        }
        return r;
    }

    private void applyRatings(int chem, int overall, int staminaPenalty) {
        this.chemRatingView.setText(String.valueOf(chem));
        String overallText = String.valueOf(overall);
        if (staminaPenalty > 0) {
            // Example: overall 84 with penalty 2 shows 84(-2) in red. With no penalty, the plain
            // number is shown in white.
            overallText = (overallText + "(-") + staminaPenalty + ")";
            this.overallRatingView.setTextColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.red_ea, null));
        } else {
            this.overallRatingView.setTextColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.white, null));
        }
        this.overallRatingView.setText(overallText);
        setStarBackground(this.starView1, 1, overall);
        setStarBackground(this.starView2, 2, overall);
        setStarBackground(this.starView3, 3, overall);
        setStarBackground(this.starView4, 4, overall);
        setStarBackground(this.starView5, 5, overall);
        // The chemistry total also sets the progress bar, which, unlike the two text views, is not
        // null-checked first.
        this.progressBar.setProgress(chem);
    }

    /**
     * Maps each formation name to its preview drawable. LinkedHashMap keeps insertion order, so
     * callers that iterate it see the formations in the order listed here.
     */
    public static LinkedHashMap<String, Integer> getFormationDrawables() {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        m.put("3-1-4-2", Integer.valueOf(R.drawable.formation_3_1_4_2));
        m.put("3-4-1-2", Integer.valueOf(R.drawable.formation_3_4_1_2));
        m.put("3-4-2-1", Integer.valueOf(R.drawable.formation_3_4_2_1));
        m.put("3-4-3", Integer.valueOf(R.drawable.formation_3_4_3));
        m.put("3-5-2", Integer.valueOf(R.drawable.formation_3_5_2));
        m.put("4-1-2-1-2", Integer.valueOf(R.drawable.formation_4_1_2_1_2));
        m.put("4-1-2-1-2 (2)", Integer.valueOf(R.drawable.formation_4_1_2_1_2_2));
        m.put("4-1-3-2", Integer.valueOf(R.drawable.formation_4_1_3_2));
        m.put("4-1-4-1", Integer.valueOf(R.drawable.formation_4_1_4_1));
        m.put("4-2-2-2", Integer.valueOf(R.drawable.formation_4_2_2_2));
        m.put("4-2-3-1", Integer.valueOf(R.drawable.formation_4_2_3_1));
        m.put("4-2-3-1 (2)", Integer.valueOf(R.drawable.formation_4_2_3_1_2));
        m.put("4-2-4", Integer.valueOf(R.drawable.formation_4_2_4));
        m.put("4-3-1-2", Integer.valueOf(R.drawable.formation_4_3_1_2));
        m.put("4-3-2-1", Integer.valueOf(R.drawable.formation_4_3_2_1));
        m.put("4-3-3", Integer.valueOf(R.drawable.formation_4_3_3));
        m.put("4-3-3 (2)", Integer.valueOf(R.drawable.formation_4_3_3_2));
        m.put("4-3-3 (3)", Integer.valueOf(R.drawable.formation_4_3_3_3));
        m.put("4-3-3 (4)", Integer.valueOf(R.drawable.formation_4_3_3_4));
        m.put("4-3-3 (5)", Integer.valueOf(R.drawable.formation_4_3_3_5));
        m.put("4-4-1-1", Integer.valueOf(R.drawable.formation_4_4_1_1));
        m.put("4-4-1-1 (2)", Integer.valueOf(R.drawable.formation_4_4_1_1_2));
        m.put("4-4-2", Integer.valueOf(R.drawable.formation_4_4_2));
        m.put("4-4-2 (2)", Integer.valueOf(R.drawable.formation_4_4_2_2));
        m.put("4-5-1", Integer.valueOf(R.drawable.formation_4_5_1));
        m.put("4-5-1 (2)", Integer.valueOf(R.drawable.formation_4_5_1_2));
        m.put("5-2-1-2", Integer.valueOf(R.drawable.formation_5_2_1_2));
        m.put("5-2-2-1", Integer.valueOf(R.drawable.formation_5_2_2_1));
        m.put("5-3-2", Integer.valueOf(R.drawable.formation_5_3_2));
        m.put("5-4-1", Integer.valueOf(R.drawable.formation_5_4_1));
        m.put("4-2-1-3", Integer.valueOf(R.drawable.formation_4_2_1_3));
        return m;
    }

    // The first star is always on; the others are half or fully on above fixed rating thresholds.
    public static int getStarDrawable(int star, int rating) {
        // Star 2 is half at 60–61 and on from 62. Star 3 is half at 64–65 and on from 66. Star 4
        // is half at 70–73 and on from 74. Star 5 is half at 77–80 and on from 81. Below its
        // threshold, or for any star number outside 1 to 5, a star is off. Example: rating 72
        // gives on, on, on, half, off.
        if (star != 1) {
            if (star != 2) {
                if (star != 3) {
                    if (star != 4) {
                        if (star == 5 && rating >= 77) {
                            if (rating <= 80) {
                                return R.drawable.star_half;
                            }
                            return R.drawable.star_on;
                        }
                    } else if (rating >= 70) {
                        if (rating <= 73) {
                            return R.drawable.star_half;
                        }
                        return R.drawable.star_on;
                    }
                } else if (rating >= 64) {
                    if (rating <= 65) {
                        return R.drawable.star_half;
                    }
                    return R.drawable.star_on;
                }
            } else if (rating >= 60) {
                if (rating <= 61) {
                    return R.drawable.star_half;
                }
                return R.drawable.star_on;
            }
        } else {
            return R.drawable.star_on;
        }
        return R.drawable.star_off;
    }

    /**
     * Finds the slot's view in the root layout by index and binds it; the index must be within 0
     * to 22.
     */
    private void bindSlot(int index) {
        bindPlayer(index, (ViewGroup) this.root.findViewById(cardSlotIds[index]));
    }

    /**
     * Fills one slot view. Starting slots first get their position label. Then the slot shows
     * either the player card, with its data and chemistry, or the shield. The status, substitute
     * and stamina overlays follow, in that order.
     */
    private void bindPlayer(int index, ViewGroup card) {
        String position;
        // Only the first eleven slots map to formation positions in the Lineup.
        if (index < 11) {
            position = this.squad.getSquad().positions.get(index);
            ResourceHelper resourceHelper = new ResourceHelper(this.activity);
            TextView posView = (TextView) card.findViewById(R.id.pos);
            ViewGroup ovalImage = (ViewGroup) card.findViewById(R.id.position_oval);
            posView.setText(resourceHelper.getPositionLabel(position));
            updatePositionLabel(index, posView, ovalImage);
        }
        PlayerInfo playerDraftData = this.squad.getPlayerAt(index);
        if (playerDraftData != null) {
            showCard(card);
            // useAltLayout only changes which binder is used, so toggling it has no visible effect
            // until the slot is bound again.
            if (this.useAltLayout) {
                CardViews.bindAttributes(this.activity, playerDraftData, card, false);
            } else {
                CardViews.bindSbCardData(this.activity, playerDraftData, card, false);
            }
            if (index < 11) {
                int chem = this.squad.getChemistryForSlot(index);
                ImageView chemistryImage = (ImageView) card.findViewById(R.id.chemistry_image);
                CardViews.bindChemistry(chemistryImage, chem, this.squad.isSlotActive(index), this.shieldType == SquadShieldType.TOTW);
            }
        } else {
            // An empty slot shows the shield image of the current shieldType and hides the card.
            showShield(card);
        }
        // Status and stamina maps are keyed by inventory id when it is non-zero, otherwise by
        // player id.
        // Both lookups must use the same key.
        Map<Integer, Integer> cardStatus = this.cardStatusMap;
        // Starts at status 0, which clears the mask and icon. A missing map entry also falls back
        // to 0. Empty slots still go through updateCardStatus, so an icon left over from an
        // earlier player is cleared.
        Integer cardStatus2 = new Integer(0);
        if (cardStatus != null) {
            if (playerDraftData != null) {
                cardStatus2 = this.cardStatusMap.get(playerDraftData.getInventoryId() != 0 ? Integer.valueOf(playerDraftData.getInventoryId()) : Integer.valueOf(playerDraftData.getId()));
            }
            if (cardStatus2 == null) {
                cardStatus2 = 0;
            }
            updateCardStatus(card, playerDraftData, (ViewGroup) card.findViewById(R.id.card), cardStatus2);
        }
        // Runs after the chemistry binding above, so the substitution circle replaces the
        // chemistry image for players in substituteIds.
        if (playerDraftData != null) {
            ImageView imageView = (ImageView) card.findViewById(R.id.card).findViewById(R.id.chemistry_image);
            if (this.substituteIds != null && this.substituteIds.contains(Integer.valueOf(playerDraftData.getId()))) {
                imageView.setVisibility(0);
                imageView.setImageResource(R.drawable.substitution_circle);
            }
        }
        // For a player, the stamina lookup uses the same key as the status lookup. A missing entry
        // gives null, and the stamina badge is then left as it was.
        if (this.staminaMap != null && !this.staminaMap.isEmpty()) {
            if (playerDraftData != null) {
                cardStatus2 = this.staminaMap.get(playerDraftData.getInventoryId() != 0 ? Integer.valueOf(playerDraftData.getInventoryId()) : Integer.valueOf(playerDraftData.getId()));
            }
            if (cardStatus2 != null) {
                updateStamina(card, playerDraftData, (ViewGroup) card.findViewById(R.id.card), cardStatus2);
            }
        }
    }

    /**
     * Colours the label and its glow with the slot's chemistry colour. The oval is marked selected
     * when the player at selectedPosition lists this slot's position name among his alternative
     * positions.
     */
    private void updatePositionLabel(int index, TextView posView, ViewGroup ovalImage) {
        int bgColor = getChemistryColor(index);
        posView.setTextColor(bgColor);
        posView.setShadowLayer(6.0f, 0.0f, 0.0f, bgColor);
        ovalImage.setSelected(this.selectedPosition != null && this.squad.getPlayerAt(this.selectedPosition) != null && this.squad.getPlayerAt(this.selectedPosition).getAltPositions().contains(this.squad.getSlotPositionName(index)));
    }

    /**
     * Shows the overlay icon for a status code. Code 0 clears the mask and hides the icon. Code 4
     * shows the red card drawable, 5 the yellow card, 7 yellow2, 6 the injury drawable and 8 a
     * tick. Codes 1 and 2, and any other value, change neither the mask nor the icon.
     */
    private void updateCardStatus(ViewGroup slot, PlayerInfo playerDraftData, ViewGroup card, int status) {
        View mask = card.findViewById(R.id.mask);
        View icon = card.findViewById(R.id.icon);
        // Reset first, so that only the red card and injury cases leave a content description,
        // built from the player's last name and a string resource.
        slot.setContentDescription((CharSequence) null);
        if (status == 0) {
            mask.setBackgroundResource(0);
            icon.setVisibility(8);
            return;
        }
        if (status != 1) {
            if (status != 2) {
                if (status != 4) {
                    if (status != 8) {
                        if (status == 5) {
                            icon.setBackgroundResource(R.drawable.yellow_card);
                            icon.setVisibility(0);
                        } else if (status == 7) {
                            icon.setBackgroundResource(R.drawable.yellow2);
                            icon.setVisibility(0);
                        } else if (status == 6) {
                            icon.setBackgroundResource(R.drawable.injury);
                            icon.setVisibility(0);
                            if (playerDraftData != null) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(playerDraftData.getLastName());
                                sb.append("  ");
                                slot.setContentDescription(sb.append(this.activity.getString(R.string.injury)).toString());
                            }
                        }
                        return;
                    }
                    icon.setBackgroundResource(R.drawable.tick);
                    icon.setVisibility(0);
                    return;
                }
                icon.setBackgroundResource(R.drawable.red_card);
                icon.setVisibility(0);
                if (playerDraftData != null) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(playerDraftData.getLastName());
                    sb2.append("  ");
                    slot.setContentDescription(sb2.append(this.activity.getString(R.string.red_card)).toString());
                    return;
                }
                return;
            }
        }
    }

    /**
     * Shows the stamina badge with its number. One of five colours is picked, for above 80, 61–80,
     * 41–60, 21–40, and 20 or below, and it tints both the icon and the number. Example: 60 falls
     * in the 41–60 band.
     */
    private void updateStamina(ViewGroup slot, PlayerInfo playerDraftData, ViewGroup card, int stamina) {
        String color;
        View stamView = (ViewGroup) card.findViewById(R.id.stamina_container);
        TextView stamNumView = (TextView) card.findViewById(R.id.stam_num);
        ImageView image = (ImageView) card.findViewById(R.id.stamina_image);
        stamView.setVisibility(0);
        stamNumView.setText(String.valueOf(stamina));
        if (stamina > 80) {
            color = "#2c833b";
        } else if (stamina > 60) {
            color = "#35b74c";
        } else if (stamina > 40) {
            color = "#ecba0f";
        } else if (stamina > 20) {
            color = "#f27e1f";
        } else {
            color = "#c21636";
        }
        image.setColorFilter(Color.parseColor(color));
        stamNumView.setTextColor(Color.parseColor(color));
    }

    /**
     * Hides the shield and shows the player card. showShield does the reverse, so after binding a
     * slot shows one of the two.
     */
    private void showCard(ViewGroup card) {
        card.findViewById(R.id.shield).setVisibility(8);
        card.findViewById(R.id.card).setVisibility(0);
    }

    private void showShield(ViewGroup card) {
        ImageView shield = (ImageView) card.findViewById(R.id.shield);
        shield.setVisibility(0);
        shield.setImageResource(this.shieldType.getShieldResId());
        card.findViewById(R.id.card).setVisibility(8);
    }

    /**
     * Moves the eleven mini markers together, over one second, from the centre to their formation
     * positions, then runs onEnd if it is not null. formation.positions needs at least eleven
     * entries.
     */
    public void animateIn(final Runnable onEnd) {
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        int i = 0;
        while (i < 11) {
            final View slotView = this.placeholder.findViewById(miniSlotIds[i]);
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setObjectValues(new Object[]{0, 1000});
            valueAnimator.setDuration(1000);
            final int slotIndex = i;
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Progress comes from the animated fraction, 0 to 1, so the 0 to 1000 object
                    // values do not affect placement.
                    double p = (double) animation.getAnimatedFraction();
                    SquadView.this.positionView(slotView, SquadView.this.formation.positions[slotIndex], p);
                }
            });
            animators.add(valueAnimator);
            i++;
        }
        set.playTogether(animators);
        set.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        set.start();
    }

    /**
     * Rebinds only the listed slots, then refreshes the rating header and the chemistry images and
     * position labels of the starting slots.
     */
    public void bindSlots(int... indices) {
        for (int bindSlot : indices) {
            bindSlot(bindSlot);
        }
        refreshAll();
    }

    /**
     * Ratings are refreshed first, then each starting slot's chemistry image and position label,
     * all from the current Lineup.
     */
    public void refreshAll() {
        refreshRatings();
        updateChemistry();
    }

    /**
     * Only records the id. The substitution circle appears the next time that player's slot is
     * bound.
     */
    public void addSubstitute(int playerId) {
        this.substituteIds.add(Integer.valueOf(playerId));
    }

    /**
     * Inflates a manager card without attaching it to myViewGroup, so the caller must add it. A
     * null manager gets only the empty card background.
     */
    public ViewGroup createManagerCard(ManagerRegistry.Manager manager, LayoutInflater inflater, ViewGroup myViewGroup) {
        ViewGroup managerCardView = (ViewGroup) inflater.inflate(R.layout.sb_card_manager, myViewGroup, false);
        TextView crdRtg = (TextView) managerCardView.findViewById(R.id.rating);
        TextView crdName = (TextView) managerCardView.findViewById(R.id.name);
        TextView crdPos = (TextView) managerCardView.findViewById(R.id.position);
        ImageView nation = (ImageView) managerCardView.findViewById(R.id.nation);
        ImageView face = (ImageView) managerCardView.findViewById(R.id.face);
        ImageView cardColourImage = (ImageView) managerCardView.findViewById(R.id.card_color);
        TextView clubName = (TextView) managerCardView.findViewById(R.id.club_text);
        ImageView club = (ImageView) managerCardView.findViewById(R.id.club);
        TextView managerPosition = (TextView) managerCardView.findViewById(R.id.manager_pos);
        if (manager != null) {
            crdName.setText(manager.name);
            // Manager cards use the rare gold colours; the rating and position texts are left
            // blank.
            CardType cardType = CardType.RARE_GOLD;
            int overallColor = CardViews.getOverallColor(cardType);
            int positionColor = CardViews.getPositionColor(cardType);
            managerPosition.setTextColor(overallColor);
            crdRtg.setText("");
            crdRtg.setTextColor(overallColor);
            crdPos.setText("");
            crdPos.setTextColor(positionColor);
            // The activity must be a MainActivity. The club crest comes from the manager's club,
            // whose id the manager keeps in points.
            ClubTier club2 = ((MainActivity) this.activity).getAppComponent().getClubs().getById(manager.points);
            if (club2 != null) {
                club.setBackground(new ResourceHelper(this.activity).getHerbDrawable(club2.id));
                clubName.setText("");
            }
            int textColor = CardViews.getCardNameColor(cardType);
            ResourceHelper resourceHelper = new ResourceHelper(this.activity);
            face.setImageDrawable(resourceHelper.getManagerDrawable(manager.id));
            // The flag drawable is looked up with manager.age.
            nation.setImageDrawable(resourceHelper.getFlagDrawable(manager.age));
            crdName.setTextColor(textColor);
            CardType.setSBCardImage(this.activity, cardColourImage, cardType);
        } else {
            cardColourImage.setBackgroundResource(R.drawable.empty_card_draft);
        }
        return managerCardView;
    }

    /**
     * Returns the inner card view of a slot. The index must be within 0 to 22, and the slot must
     * exist in the layout.
     */
    public ViewGroup getCardView(int index) {
        return (ViewGroup) getSlotView(index).findViewById(R.id.card);
    }

    public ViewGroup getSlotView(int slotIndex) {
        return (ViewGroup) this.root.findViewById(cardSlotIds[slotIndex]);
    }

    /**
     * Returns one of three fixed colours: one for an empty slot, and for an occupied slot one when
     * isSlotActive is true and another when it is false. The local named active holds the result
     * of hasPlayerAt.
     */
    public int getChemistryColor(int index) {
        boolean active = this.squad.hasPlayerAt(index);
        boolean isActive = this.squad.isSlotActive(index);
        int bgColor = Color.parseColor("#989fa5");
        if (active) {
            bgColor = isActive ? Color.parseColor("#6cbbe8") : Color.parseColor("#fbcb28");
        }
        return bgColor;
    }

    /**
     * Refreshes the rating header, then sets a click listener and binds a player for each slot id
     * present in the layout. Ids missing from the layout are skipped, so layouts with fewer slots
     * still work.
     */
    public void setupSlots() {
        refreshRatings();
        for (int i = 0; i < cardSlotIds.length; i++) {
            final ViewGroup slot = (ViewGroup) this.root.findViewById(cardSlotIds[i]);
            if (slot != null) {
                final int slotIndex = i;
                slot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener field is read at click time, so it must be non-null by
                        // then.
                        SquadView.this.slotClickListener.onSlotClick(slotIndex);
                    }
                });
                bindPlayer(i, slot);
            }
        }
    }

    public boolean isUseAltLayout() {
        return this.useAltLayout;
    }

    /**
     * Affects only slots bound after this call.
     */
    public void setUseAltLayout(boolean useAltLayout2) {
        this.useAltLayout = useAltLayout2;
    }

    /**
     * Takes effect on the ovals the next time the position labels are updated, by binding a slot
     * or through refreshAll.
     */
    public void setSelectedPosition(Integer formationPos) {
        this.selectedPosition = formationPos;
    }

    public interface OnSlotClickListener {
        void onSlotClick(int i);
    }

    /**
     * Places the markers at their final formation positions at once, with no animation.
     */
    public void applyAllPositions() {
        for (int i = 0; i < 11; i++) {
            positionView(this.placeholder.findViewById(miniSlotIds[i]), this.formation.positions[i], 1.0d);
        }
    }

    /**
     * Same as animateIn, with no end callback.
     */
    public void playIntroAnimation() {
        animateIn((Runnable) null);
    }
}
