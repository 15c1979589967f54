/*
 * Drives the screen for creating or restyling a pro player: it draws the layered portrait, opens
 * grid pickers for part styles, colours, position and nation, and saves the result through
 * ProPlayerCreatorCallbacks. setupViews reads the card from the callbacks and keeps it in
 * playerData, which every picker then edits in place. After each edit, the handler calls
 * refreshPlayerViews to redraw the ImageView layers and updateSummary to rewrite the style
 * numbers, colour swatches, position text and flag. The static drawing helpers
 * (refreshPlayerViews, applyBodyParts, applyPartImages, clearPartViews) take the card and view
 * group as arguments, so they can run without a fragment, and ProPlayerSetup uses applyBodyParts
 * to draw an offscreen portrait.
 */
package com.solvenix.smoqgames24.proPlayer;

import app.bonus.PartDefinition;
import app.bonus.PlayerPartRegistry;
import app.bonus.PartColors;
import app.bonus.PartPickerAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.dialog.Dialog2;
import app.dialog.Dialog2.DialogContentFactory;
import app.game.BaseFragment;
import app.game.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.pack.SquadManager;

import app.draft.Lineup;

import app.kit.ColorPickerAdapter;
import app.ui.FlagAdapter;
import app.ui.PositionAdapter;
import app.cards.PlayerRecord;
import app.util.ResourceHelper;

public class ProPlayerCreatorFragment extends BaseFragment {
    /**
     * Set only by newInstance and read first in setupViews, so a fragment built any other way
     * fails on its first callbacks call.
     */
    private ProPlayerCreatorCallbacks callbacks;
    private ViewGroup playerView;
    /**
     * The card being edited; every picker changes this object in place, and the gender toggle
     * replaces it with a new default card.
     */
    private ProPlayerCard playerData;
    private ResourceHelper textHelper;
    /**
     * Copy of playerData.countryId used for the flag; the nation picker and gender toggle update
     * both so the flag and the saved card match.
     */
    private int nationId;
    /**
     * Mirrors playerData.hasBeard, which also selects which gender's view set and part list are
     * used.
     */
    private boolean isMale;

    private TextView positionText;
    private View hairColorView;
    private View skinColorView;
    private View eyeColorView;
    private View eyebrowsColorView;
    private View beardColorView;
    private ImageView flagView;

    private TextView hairTypeNumber;
    private TextView eyeTypeNumber;
    private TextView noseTypeNumber;
    private TextView eyebrowsTypeNumber;
    private TextView beardTypeNumber;
    /**
     * Set just before the fragment pops so that handleBackPress stops asking for confirmation.
     */
    private boolean exiting;

    // 1-based position of the current part among the parts of this type, 0 if not found
    private int getPartIndex(ProPlayerPartType type) {
        int i = 0;
        // The list depends on hasBeard, so the same part key can get a different number after a
        // gender change; playerData.parts must hold an entry for type, or .name fails on null.
        List<PartDefinition> parts = PlayerPartRegistry.listPartsByTypeFlagged(type, playerData.hasBeard);
        for (int j = 0; j < parts.size(); j++) {
            // The loop does not break, so if a key appeared twice the last match would win; for
            // parts [a, b, c] with current key b the result is 2.
            if (playerData.parts.get(type).name.equals(parts.get(j).key)) {
                i = j + 1;
            }
        }
        return i;
    }

    /**
     * Blanks both the male and female layer views for the type, so no leftover image shows
     * whichever gender is active.
     */
    public static void clearPartViews(ProPlayerPartType type, ViewGroup playerView) {
        for (int i = 0; i < type.getViewsIds().size(); i++) {
            ((ImageView) playerView.findViewById(type.getViewsIds().get(i))).setImageResource(0);
            ((ImageView) playerView.findViewById(type.getFemaleViewsIds().get(i))).setImageResource(0);
        }
    }

    public static void refreshPlayerViews(ProPlayerCard playerData, ViewGroup playerView, Activity hostActivity) {
        // Each part type is visited: those in playerData.parts are drawn and the rest are cleared,
        // so layers of removed parts disappear.
        for (ProPlayerPartType type : ProPlayerPartType.values()) {
            if (playerData.parts.containsKey(type)) {
                applyPartImages(playerData.parts.get(type).getDefinition(), playerData.parts.get(type).colors, playerView, playerData.hasBeard);
            } else {
                clearPartViews(type, playerView);
            }
        }
        ImageView glove1 = (ImageView) playerView.findViewById(R.id.gloves);
        ImageView glove2 = (ImageView) playerView.findViewById(R.id.gloves2);
        // Gloves are the only layer not stored in parts; they follow the goalkeeper flag, so a
        // position change needs a redraw.
        if (playerData.isGoalkeeper()) {
            glove1.setVisibility(View.VISIBLE);
            glove2.setVisibility(View.VISIBLE);
            if (playerData.hasBeard) {
                glove1.setImageResource(R.drawable.pro_man_glove1);
                glove2.setImageResource(R.drawable.pro_man_glove2);
            } else {
                glove1.setImageResource(R.drawable.pro_man_glove1);
                glove2.setImageResource(R.drawable.pro_man_glove2);
            }
        } else {
            glove1.setVisibility(View.GONE);
            glove2.setVisibility(View.GONE);
        }
    }

    /**
     * Draws one part into the layer views of the active gender and empties the matching views of
     * the other gender at the same slot index.
     */
    public static void applyPartImages(PartDefinition part, List<Integer> colors, ViewGroup playerView, boolean hasBeard) {
        for (int i = 0; i < part.partType.getViewsIdsByGender(hasBeard).size(); i++) {
            ImageView itemView = (ImageView) playerView.findViewById(part.partType.getViewsIdsByGender(hasBeard).get(i));
            ((ImageView) playerView.findViewById(part.partType.getViewsIdsByGender(!hasBeard).get(i))).setImageResource(0);
            itemView.setImageResource(part.getImageResources(hasBeard).get(i));
            // Colours pair with slots by index; slots without a colour keep their current tint,
            // e.g. one colour and three slots tints only slot 0.
            if (i < colors.size()) {
                itemView.setColorFilter(colors.get(i));
            }
        }
    }

    /**
     * A narrower refreshPlayerViews that skips gloves and other types, used to draw the portrait
     * bitmap.
     */
    public static void applyBodyParts(ProPlayerCard playerData, ViewGroup playerView) {
        List<ProPlayerPartType> bodyTypes = new ArrayList<>();
        bodyTypes.add(ProPlayerPartType.SKIN);
        bodyTypes.add(ProPlayerPartType.JERSEY);
        bodyTypes.add(ProPlayerPartType.NOSE);
        bodyTypes.add(ProPlayerPartType.HAIR);
        bodyTypes.add(ProPlayerPartType.EYES);
        bodyTypes.add(ProPlayerPartType.EYEBROWS);
        bodyTypes.add(ProPlayerPartType.BEARD);

        // Iterates the enum rather than bodyTypes, so the drawing order follows the enum
        // declaration order, not the order of the list above.
        for (ProPlayerPartType type : ProPlayerPartType.values()) {
            if (bodyTypes.contains(type)) {
                if (playerData.parts.containsKey(type)) {
                    applyPartImages(playerData.parts.get(type).getDefinition(), playerData.parts.get(type).colors, playerView, playerData.hasBeard);
                } else {
                    clearPartViews(type, playerView);
                }
            }
        }
    }

    private void confirmExit() {
        exiting = true;
        ((MainActivity) hostActivity).popFragment();
    }

    /**
     * Cancel action for the exit confirmation, which leaves the screen open.
     */
    private static void doNothing() {
    }

    public static ProPlayerCreatorFragment newInstance(ProPlayerCreatorCallbacks callbacks) {
        ProPlayerCreatorFragment fragment = new ProPlayerCreatorFragment();
        fragment.callbacks = callbacks;
        return fragment;
    }

    private void showExitConfirm() {
        final ProPlayerCreatorFragment self = this;
        // The first lambda (on R.string.yes) runs confirmExit; the second (on R.string.cancel) is
        // a no-op.
        showConfirmWithListener(this.hostActivity.getString(R.string.do_you_really_want_to_exit_pro), this.hostActivity.getString(R.string.yes), this.hostActivity.getString(R.string.cancel), () -> self.confirmExit(), () -> doNothing(), null);
    }

    /**
     * Opens a colour grid whose choices come from the first type's getColorsList, and applies the
     * picked colour to every listed type.
     */
    private void showColorPicker(final List<ProPlayerPartType> allTypes) {
        showDialog(new DialogContentFactory() {
            @Override
            public View createContent(ViewGroup parent, final Dialog2 dialog) {
                ViewGroup dialogContainer = (ViewGroup) hostActivity.getLayoutInflater().inflate(R.layout.dialog_choose_color, parent, false);
                GridView gridView = (GridView) dialogContainer.findViewById(R.id.gridview);
                gridView.setNumColumns(7);
                // All types in allTypes share the palette of the first one, which is why skin and
                // hand can be set from a single grid.
                final ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(hostActivity, layoutInflater, gridView, allTypes.get(0).getColorsList());

                gridView.setAdapter(colorPickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        int color = (Integer) colorPickerAdapter.getItem(i);
                        // Each present type gets a one-element colour list, which replaces any
                        // multi-colour list; absent types are skipped rather than created.
                        for (ProPlayerPartType type : allTypes) {
                            PartColors colors = playerData.parts.get(type);
                            if (colors != null) {
                                colors.colors = Arrays.asList(color);
                            }
                        }
                        refreshPlayerViews(playerData, playerView, hostActivity);
                        updateSummary();
                        dialog.dismiss();
                    }
                });
                return dialogContainer;
            }
        });
    }

    /**
     * Opens a grid of the available styles for one part type, drawn with the player's current
     * colours.
     */
    private void showTypePicker(final ProPlayerPartType type, final TextView typeNumberView) {
        showDialog(new DialogContentFactory() {
            @Override
            public View createContent(ViewGroup parent, final Dialog2 dialog) {
                ViewGroup dialogContainer = (ViewGroup) hostActivity.getLayoutInflater().inflate(R.layout.dialog_choose_color, parent, false);
                GridView gridView = (GridView) dialogContainer.findViewById(R.id.gridview);
                gridView.setNumColumns(4);
                gridView.setVerticalSpacing(5);
                gridView.setHorizontalSpacing(5);
                // Needs an existing entry for type in parts, since its colours are passed to the
                // adapter.
                final PartPickerAdapter pickerAdapter = new PartPickerAdapter(playerData.hasBeard, playerData.parts.get(type).colors, type, hostActivity, layoutInflater, gridView);
                gridView.setAdapter(pickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                        PartDefinition selectedPart = (PartDefinition) pickerAdapter.getItem(index);
                        // Colours come from the part type named by getColorType, which may differ
                        // from the part's own type, and only the first colour carries over.
                        List<Integer> colors = playerData.parts.get(selectedPart.getColorType()).colors;
                        if (colors.size() > 0) {
                            // The whole PartColors entry is replaced, keyed by the selected part's
                            // partType.
                            playerData.parts.put(selectedPart.partType, new PartColors(selectedPart.key, Arrays.asList(colors.get(0))));
                        } else {
                            // With no colour to carry over, the part is stored with an empty list,
                            // so applyPartImages leaves its layers untinted.
                            playerData.parts.put(selectedPart.partType, new PartColors(selectedPart.key, Arrays.asList()));
                        }
                        // updateSummary rewrites this number right after, using getPartIndex.
                        typeNumberView.setText(String.valueOf(index + 1));
                        refreshPlayerViews(playerData, playerView, hostActivity);
                        updateSummary();
                        dialog.dismiss();
                    }
                });
                return dialogContainer;
            }
        });
    }

    /**
     * Returns true when the back press is consumed by showing the exit dialog, and false once
     * exiting is set so the pop can proceed.
     */
    public boolean handleBackPress() {
        if (exiting) {
            return false;
        }
        showExitConfirm();
        return true;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.proplayer_creator_fragment, container, false);
    }

    @Override
    public void setupViews() {
        final ViewGroup finishButton;
        TextView upperName = (TextView) rootView.findViewById(R.id.upper_name);
        // Only new players may switch gender; for existing players the toggle is hidden.
        if (callbacks.isNewPlayer()) {
            upperName.setText(hostActivity.getString(R.string.create_proplayer));
        } else {
            rootView.findViewById(R.id.gender_container).setVisibility(View.GONE);
            upperName.setText(hostActivity.getString(R.string.customize_proplayer));
        }

        textHelper = new ResourceHelper(this.hostActivity);
        positionText = (TextView) rootView.findViewById(R.id.pos_text);

        hairColorView = rootView.findViewById(R.id.hair_color_view);
        skinColorView = rootView.findViewById(R.id.skin_color_view);
        eyeColorView = rootView.findViewById(R.id.eye_color_view);
        eyebrowsColorView = rootView.findViewById(R.id.eyebrows_color_view);
        beardColorView = rootView.findViewById(R.id.beard_color_view);
        flagView = (ImageView) rootView.findViewById(R.id.flag_view);

        hairTypeNumber = (TextView) rootView.findViewById(R.id.hair_type_number);
        eyeTypeNumber = (TextView) rootView.findViewById(R.id.eye_type_number);
        noseTypeNumber = (TextView) rootView.findViewById(R.id.nose_type_number);
        eyebrowsTypeNumber = (TextView) rootView.findViewById(R.id.eyebrows_type_number);
        beardTypeNumber = (TextView) rootView.findViewById(R.id.beard_type_number);

        playerView = (ViewGroup) rootView.findViewById(R.id.player);
        playerData = callbacks.getPlayer();
        // isMale and nationId are seeded from the card so the toggle and flag start in sync with
        // it.
        isMale = playerData.hasBeard;
        nationId = playerData.countryId;

        positionText.setText(textHelper.getPositionLabel(Lineup.getPositionName(playerData.position)));
        // Players without a beard get no beard style or colour controls; updateSummary also skips
        // the beard when no entry exists.
        if (!playerData.hasBeard) {
            rootView.findViewById(R.id.beard_type_container).setVisibility(View.GONE);
            rootView.findViewById(R.id.beard_color_container).setVisibility(View.GONE);
        }

        // Views must be bound before this call, because updateSummary writes into them.
        refreshPlayerViews(playerData, playerView, hostActivity);
        updateSummary();
        finishButton = (ViewGroup) rootView.findViewById(R.id.finish_button);
        finishButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity mainActivity = (MainActivity) hostActivity;
                // The spinner is hidden only on failure; on success control passes to
                // onPlayerSaved with it still showing.
                ResourceHelper.showProgress(finishButton);
                callbacks.savePlayer(rootView, playerData, new ProPlayerEntryPresenter.ProPlayerEntryCallback() {
                    @Override
                    public void onFailure() {
                        ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.save_creator_error));
                        ResourceHelper.hideProgress(finishButton);
                    }

                    @Override
                    public void onSuccess() {
                        callbacks.onPlayerSaved(playerData);
                    }
                });
            }
        });

        // Switching gender discards all edits, including position and nation, by replacing the
        // card with the default for the new gender.
        rootView.findViewById(R.id.gender_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isMale = !isMale;

                playerData = ProPlayerCard.createDefault(isMale);
                nationId = playerData.countryId;
                refreshPlayerViews(playerData, playerView, hostActivity);
                updateSummary();
                // hasBeard is assigned after the redraw and summary, so both of those use the
                // value set by createDefault.
                playerData.hasBeard = isMale;
                ImageView icon = (ImageView) rootView.findViewById(R.id.gender_image);
                if (!isMale) {
                    rootView.findViewById(R.id.beard_type_container).setVisibility(View.GONE);
                    rootView.findViewById(R.id.beard_color_container).setVisibility(View.GONE);
                    icon.setImageResource(R.drawable.icon_female);
                } else {
                    rootView.findViewById(R.id.beard_type_container).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.beard_color_container).setVisibility(View.VISIBLE);
                    icon.setImageResource(R.drawable.icon_male);
                }
            }
        });

        rootView.findViewById(R.id.pos_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The clicked grid index is stored as the position, so the adapter must list
                // positions in the order of POSITION_NAMES.
                final List<String> playerPositions = Lineup.POSITION_NAMES;

                showDialog(new DialogContentFactory() {
                    @Override
                    public View createContent(ViewGroup parent, final Dialog2 dialog) {
                        ViewGroup dialogContainer = (ViewGroup) hostActivity.getLayoutInflater().inflate(R.layout.dialog_choose_color, parent, false);
                        GridView gridView = (GridView) dialogContainer.findViewById(R.id.gridview);
                        gridView.setNumColumns(4);
                        PositionAdapter positionAdapter = new PositionAdapter(hostActivity, playerPositions, layoutInflater);
                        gridView.setAdapter(positionAdapter);
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                playerData.position = i;
                                updateSummary();
                                dialog.dismiss();
                                // The redraw after a position change updates the goalkeeper
                                // gloves.
                                refreshPlayerViews(playerData, playerView, hostActivity);
                            }
                        });
                        return dialogContainer;
                    }
                });
            }
        });

        rootView.findViewById(R.id.nation_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(new DialogContentFactory() {
                    @Override
                    public View createContent(ViewGroup parent, final Dialog2 dialog) {
                        ViewGroup dialogContainer = (ViewGroup) hostActivity.getLayoutInflater().inflate(R.layout.dialog_choose_nation, parent, false);
                        GridView gridView = (GridView) dialogContainer.findViewById(R.id.gridview);
                        gridView.setNumColumns(4);
                        List<PlayerRecord> players = new ArrayList<>();
                        for (PlayerRecord player : getMainActivity().getAppComponent().getNations().getItems()) {
                            // Entries with numeric id 0 are left out of the choices.
                            if (player.getNumericId() != 0) {
                                players.add(player);
                            }
                        }
                        final ResourceHelper resources = new ResourceHelper(hostActivity);
                        // Sorted by the localized short name, so the order follows the device
                        // language.
                        Collections.sort(players, new Comparator<PlayerRecord>() {
                            @Override
                            public int compare(PlayerRecord player1, PlayerRecord player2) {
                                return resources.getLocalizedText(player1.shortName).compareTo(resources.getLocalizedText(player2.shortName));
                            }
                        });

                        final FlagAdapter flagAdapter = new FlagAdapter(hostActivity, players, layoutInflater, gridView);
                        gridView.setAdapter(flagAdapter);
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                PlayerRecord nation = (PlayerRecord) flagAdapter.getItem(i);
                                // Only the flag changes, so a summary update is enough and the
                                // player view is not redrawn.
                                nationId = nation.getNumericId();
                                playerData.countryId = nationId;
                                updateSummary();
                                dialog.dismiss();
                            }
                        });
                        return dialogContainer;
                    }
                });
            }
        });

        rootView.findViewById(R.id.eyebrows_color_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showColorPicker(Arrays.asList(ProPlayerPartType.EYEBROWS));
            }
        });

        rootView.findViewById(R.id.beard_color_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showColorPicker(Arrays.asList(ProPlayerPartType.BEARD));
            }
        });

        rootView.findViewById(R.id.eye_color_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showColorPicker(Arrays.asList(ProPlayerPartType.EYES));
            }
        });

        rootView.findViewById(R.id.hair_color_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showColorPicker(Arrays.asList(ProPlayerPartType.HAIR));
            }
        });

        rootView.findViewById(R.id.skin_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Skin and hand share one colour pick so that the hands match the face.
                showColorPicker(Arrays.asList(ProPlayerPartType.SKIN, ProPlayerPartType.HAND));
            }
        });

        rootView.findViewById(R.id.hair_type_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTypePicker(ProPlayerPartType.HAIR, (TextView) rootView.findViewById(R.id.hair_type_number));
            }
        });

        rootView.findViewById(R.id.beard_type_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTypePicker(ProPlayerPartType.BEARD, (TextView) rootView.findViewById(R.id.beard_type_number));
            }
        });

        rootView.findViewById(R.id.eye_type_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTypePicker(ProPlayerPartType.EYES, (TextView) rootView.findViewById(R.id.eye_type_number));
            }
        });

        rootView.findViewById(R.id.eyebrows_type_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTypePicker(ProPlayerPartType.EYEBROWS, (TextView) rootView.findViewById(R.id.eyebrows_type_number));
            }
        });

        rootView.findViewById(R.id.nose_type_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTypePicker(ProPlayerPartType.NOSE, (TextView) rootView.findViewById(R.id.nose_type_number));
            }
        });
    }

    /**
     * Requires HAIR, SKIN, EYES and EYEBROWS entries, each with at least one colour; the beard is
     * read only when its entry exists.
     */
    public void updateSummary() {
        ProPlayerCard playerData = this.playerData;
        Map<ProPlayerPartType, PartColors> playerParts = playerData.parts;
        positionText.setText(textHelper.getPositionLabel(Lineup.getPositionName(playerData.position)));

        hairTypeNumber.setText(String.valueOf(getPartIndex(ProPlayerPartType.HAIR)));
        eyeTypeNumber.setText(String.valueOf(getPartIndex(ProPlayerPartType.EYES)));
        noseTypeNumber.setText(String.valueOf(getPartIndex(ProPlayerPartType.NOSE)));
        eyebrowsTypeNumber.setText(String.valueOf(getPartIndex(ProPlayerPartType.EYEBROWS)));

        hairColorView.setBackgroundColor(playerParts.get(ProPlayerPartType.HAIR).colors.get(0));
        skinColorView.setBackgroundColor(playerParts.get(ProPlayerPartType.SKIN).colors.get(0));
        eyeColorView.setBackgroundColor(playerParts.get(ProPlayerPartType.EYES).colors.get(0));
        eyebrowsColorView.setBackgroundColor(playerParts.get(ProPlayerPartType.EYEBROWS).colors.get(0));
        if (playerParts.containsKey(ProPlayerPartType.BEARD)) {
            beardColorView.setBackgroundColor(playerParts.get(ProPlayerPartType.BEARD).colors.get(0));
            beardTypeNumber.setText(String.valueOf(getPartIndex(ProPlayerPartType.BEARD)));
        }

        // Uses the nationId field, which every nation change keeps equal to playerData.countryId.
        flagView.setImageDrawable(textHelper.getFlagDrawable(nationId));
    }

    /**
     * The host supplies the card to edit and says whether it is new, performs the save (reporting
     * back through ProPlayerEntryCallback), and receives the saved card.
     */
    public interface ProPlayerCreatorCallbacks {
        ProPlayerCard getPlayer();

        boolean isNewPlayer();

        void onPlayerSaved(ProPlayerCard playerData);

        void savePlayer(ViewGroup viewGroup, ProPlayerCard playerData, ProPlayerEntryPresenter.ProPlayerEntryCallback proPlayerEntryCallback);
    }
}
