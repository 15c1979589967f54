/*
 * Stadium customisation screen. setupViews reads the current StadiumStyle from the StadiumActions
 * callback, paints the grass, tifo, ball and three colour swatches, and wires the taps. Tifo,
 * grass and ball taps only forward to the actions, which open picker pages. Colour buttons open a
 * seven-column colour dialog whose pick goes through the actions and is then re-applied by
 * fetching the style again. The nested listeners are static classes with explicit back references:
 * item listener to dialog factory, to button listener, to fragment.
 */
package com.solvenix.smoqgames24.match;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.bonus.PlayerPartRegistry;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.kit.ColorPickerAdapter;
import app.navigation.TouchFeedback;

import com.solvenix.smoqgames24.proPlayer.ProPlayerPartType;
import com.smoqgames.belvelin24.R;

import app.dialog.Dialog2;

public class MyStadiumFragment extends BaseFragment {

    /**
     * Reads the stored ball id, finds the part registered with that id as type BALL, and returns
     * the first entry of its getImageResources(true) list as a drawable resource.
     */
    public static Integer resolveBallId(MainActivity mainActivity) {
        MatchPreferences stadium = mainActivity.getAppComponent().getAchievements().getMsStore();
        return PlayerPartRegistry.findByIdAndType(stadium.getBallId(), ProPlayerPartType.BALL).getImageResources(true).get(0);
    }

    /**
     * Delegates to applyTo, which tints the markings and flags in playerContainer and sets the
     * tifo picture into ballImage.
     */
    private void refreshStadium(StadiumStyle stadiumStyle, ViewGroup playerContainer, ImageView ballImage) {
        stadiumStyle.applyTo(this.hostActivity, playerContainer, ballImage);
    }


    private void onTifoClicked(View v) {
        this.actions.openTifoPicker();
    }

    private void onGrassClicked(View v) {
        this.actions.openGrassPicker();
    }

    private void onBallClicked(View v) {
        this.actions.openBallPicker();
    }


    /**
     * Set only through newInstance; setupViews and every click handler dereference it.
     */
    StadiumActions actions;

    public interface StadiumActions {

        StadiumStyle getStyle();

        void openBallPicker();

        void openGrassPicker();

        void openTifoPicker();

        void setSecondaryColor(int color);

        void setPrimaryColor(int color);

        void setTertiaryColor(int color);
    }

    public static MyStadiumFragment newInstance(StadiumActions actions) {
        MyStadiumFragment myStadiumFragment = new MyStadiumFragment();
        myStadiumFragment.actions = actions;
        return myStadiumFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_my_stadium, parent, false);
    }

    /**
     * Package-visible so ColorItemClickListener can repaint the swatch for its button; entry i
     * pairs with buttonColorIds[i].
     */
    int[] colorIds = new int[]{R.id.color1, R.id.color2, R.id.color3};
    /**
     * The loop index over this array becomes each listener's index, which picks the setter: 0
     * primary, 1 secondary, 2 tertiary.
     */
    private int[] buttonColorIds = new int[]{R.id.colors_button1, R.id.colors_button2, R.id.colors_button3};

    @Override
    public void setupViews() {
        ViewGroup stadium = this.rootView.findViewById(R.id.stadium);
        final ViewGroup playerContainer = stadium.findViewById(R.id.pitch);


        // Despite its name, this is the stadium's tifo_image view, and applyTo draws the tifo
        // picture into it.
        final ImageView ballImage = stadium.findViewById(R.id.tifo_image);
        // Hides players_container so the pitch preview shows only markings, flags, grass and tifo.
        playerContainer.findViewById(R.id.players_container).setVisibility(View.INVISIBLE);

        StadiumStyle style = actions.getStyle();

        // This grass view sits inside the grass_pattern button, not inside the pitch that applyTo
        // repaints.
        ImageView grassPattern = this.rootView.findViewById(R.id.grass_pattern).findViewById(R.id.grass);
        StadiumStyle.setGrassImage(this.hostActivity, grassPattern, style.grassResource);

        ((ImageView) this.rootView.findViewById(R.id.tifo_img)).setImageResource(TifoOptions.instance.options.get(style.tifoIndex).imageRes);

        // One resolved resource is set on both the ball button image and the ball inside the
        // stadium.
        Integer ballResource = resolveBallId((MainActivity) this.hostActivity);

        ((ImageView) this.rootView.findViewById(R.id.ball_image)).setImageResource(ballResource);
        ((ImageView) this.rootView.findViewById(R.id.stadium).findViewById(R.id.ball)).setImageResource(ballResource);


        // Passes the refresh to the inherited onRootLayout hook instead of running it here.
        onRootLayout(() -> refreshStadium(style, playerContainer, ballImage));

        // Swatches start from the stored style: index 0 shows lineColor, 1 goalColor, 2 flagColor.
        this.rootView.findViewById(colorIds[0]).setBackgroundColor(style.lineColor);
        this.rootView.findViewById(colorIds[1]).setBackgroundColor(style.goalColor);
        this.rootView.findViewById(colorIds[2]).setBackgroundColor(style.flagColor);


        TouchFeedback.addPressEffect(this.rootView.findViewById(R.id.tifo)).setOnClickListener(this::onTifoClicked);
        TouchFeedback.addPressEffect(this.rootView.findViewById(R.id.grass_pattern)).setOnClickListener(this::onGrassClicked);
        TouchFeedback.addPressEffect(this.rootView.findViewById(R.id.ball_button)).setOnClickListener(this::onBallClicked);

        // Each button gets its own listener carrying its index plus the pitch and tifo views, so a
        // colour pick can re-apply the style without looking them up again.
        for (int i = 0; i < buttonColorIds.length; ++i) {
            this.rootView.findViewById(buttonColorIds[i])
                    .setOnClickListener(new ColorButtonClickListener(this, i, playerContainer, ballImage));
        }

    }

    static class ColorButtonClickListener implements View.OnClickListener {

        final MyStadiumFragment fragment;
        final int index;
        final ViewGroup group;
        final ImageView view;

        ColorButtonClickListener(MyStadiumFragment fragment, int i, ViewGroup playerContainer, ImageView ballImage) {
            this.fragment = fragment;
            this.index = i;
            this.group = playerContainer;
            this.view = ballImage;
        }

        @Override
        public void onClick(View v) {
            // A new factory per click, tied to this listener so the dialog knows which button and
            // fragment it serves.
            ColorDialogFactory colorDialogFactory = new ColorDialogFactory(this);
            fragment.showDialog(colorDialogFactory);
        }

        static class ColorDialogFactory implements Dialog2.DialogContentFactory {

            final ColorButtonClickListener parent;

            ColorDialogFactory(ColorButtonClickListener parent) {
                this.parent = parent;
            }

            @Override
            public View createContent(ViewGroup parent, Dialog2 dialog) {
                // Inflates through the fragment's host activity because this static class has no
                // outer instance.
                ViewGroup rootView = (ViewGroup) this.parent.fragment.hostActivity.getLayoutInflater().inflate(R.layout.dialog_choose_color, parent, false);
                GridView gridView = rootView.findViewById(R.id.gridview);
                gridView.setNumColumns(7);
                ColorPickerAdapter adapter = new ColorPickerAdapter(this.parent.fragment.hostActivity, this.parent.fragment.layoutInflater, gridView);
                gridView.setAdapter(adapter);
                // The item listener keeps the adapter to read the colour and the dialog to dismiss
                // it.
                gridView.setOnItemClickListener(new ColorItemClickListener(this, adapter, dialog));

                return rootView;
            }

            static class ColorItemClickListener implements AdapterView.OnItemClickListener {

                final ColorDialogFactory dialogFactory;
                final ColorPickerAdapter adapter;
                final Dialog2 dialog;

                ColorItemClickListener(ColorDialogFactory parent, ColorPickerAdapter adapter, Dialog2 dialog) {
                    this.dialogFactory = parent;
                    this.adapter = adapter;
                    this.dialog = dialog;
                }

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each adapter item is a boxed colour int, unboxed here.
                    int color = ((Integer) adapter.getItem(position));
                    // The button index picks the setter, so a pick from button 1 calls
                    // setSecondaryColor; any index outside 0 to 2 throws.
                    switch (dialogFactory.parent.index) {
                        case 0:
                            dialogFactory.parent.fragment.actions.setPrimaryColor(color);
                            break;
                        case 1:
                            dialogFactory.parent.fragment.actions.setSecondaryColor(color);
                            break;
                        case 2:
                            dialogFactory.parent.fragment.actions.setTertiaryColor(color);
                            break;
                        default:
                            throw new RuntimeException("Nie znaleziono pos");
                    }

                    // Reloads the whole style after the setter instead of patching one view, so
                    // the preview matches what the store now holds.
                    StadiumStyle stadiumStyle = dialogFactory.parent.fragment.actions.getStyle();
                    FragmentActivity hostActivity = dialogFactory.parent.fragment.hostActivity;
                    stadiumStyle.applyTo(hostActivity, dialogFactory.parent.group, dialogFactory.parent.view);
                    // Only this button's swatch is repainted, straight from the picked colour,
                    // before the dialog closes.
                    dialogFactory.parent.fragment.rootView.findViewById(dialogFactory.parent.fragment.colorIds[dialogFactory.parent.index]).setBackgroundColor(color);
                    dialog.dismiss();
                }
            }
        }

    }
}
