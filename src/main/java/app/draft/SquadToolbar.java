/*
 * Controls the squad screen's sliding options panel and its four actions. The panel is shown or
 * hidden by animating translationY between minus its height and zero, while panelVisible and a
 * glass overlay track whether it is open. Tapping the overlay or the panel closes it. Screenshot,
 * save, load and restart each close the panel, then either call the SquadToolbarListener directly
 * or open a dialog that does.
 */
package app.draft;

import app.dialog.Dialog2;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;

import java.util.Date;
import java.util.List;

public class SquadToolbar {
    private BaseFragment host;
    private ViewGroup filtersPanel;
    private ImageView filtersButton;

    private View glassOverlay;

    private View saveButton;
    private ImageView saveIcon;
    private TextView saveText;

    private View loadButton;
    private ImageView loadIcon;
    private TextView loadText;

    /**
     * True while the panel is open or opening; showPanel and hidePanel check it so repeated taps
     * do not restart the animation.
     */
    private boolean panelVisible;

    private View restartButton;
    private ImageView restartIcon;
    private TextView restartText;

    private View screenshotButton;
    private ImageView screenshotIcon;
    private TextView screenshotText;
    private SquadToolbarListener listener;

    public SquadToolbar(BaseFragment host, ViewGroup container, SquadToolbarListener listener) {
        this.host = host;
        this.listener = listener;

        // All views are looked up once here, so the container must already hold the panel, its
        // button, the glass overlay and buttons button0 to button5.
        filtersPanel = container.findViewById(R.id.additional_filters);

        View topSeparator = filtersPanel.findViewById(R.id.top_separator);
        topSeparator.setVisibility(View.GONE);

        filtersButton = container.findViewById(R.id.additional_filters_button);

        View glassAdditionalFilters = container.findViewById(R.id.glass_additional_filters);



        glassOverlay = glassAdditionalFilters;

        // Buttons 0 and 5 are hidden, and buttons 1 to 4 get new icons and labels for screenshot,
        // save, load and restart.
        View button0 = filtersPanel.findViewById(R.id.button0);

        button0.setVisibility(View.GONE);

        View button5 = filtersPanel.findViewById(R.id.button5);
        button5.setVisibility(View.GONE);

        screenshotButton = filtersPanel.findViewById(R.id.button1);
        screenshotIcon = screenshotButton.findViewById(R.id.image1);
        screenshotIcon.setImageResource(R.drawable.icon_screenshot);
        screenshotText = screenshotButton.findViewById(R.id.text1);
        screenshotText.setText(R.string.screenshot);

        saveButton = filtersPanel.findViewById(R.id.button2);
        saveIcon = saveButton.findViewById(R.id.image2);
        saveIcon.setImageResource(R.drawable.icon_save);
        saveText = saveButton.findViewById(R.id.text2);
        saveText.setText(R.string.save);

        loadButton = filtersPanel.findViewById(R.id.button3);
        loadIcon = loadButton.findViewById(R.id.image3);
        loadIcon.setImageResource(R.drawable.icon_load);
        loadText = loadButton.findViewById(R.id.text3);
        loadText.setText(R.string.load);

        restartButton = filtersPanel.findViewById(R.id.button4);
        restartIcon = restartButton.findViewById(R.id.image4);
        restartIcon.setImageResource(R.drawable.icon_undo);
        restartText = restartButton.findViewById(R.id.text4);
        restartText.setText(R.string.restart);

        panelVisible = false;

        filtersButton.setOnClickListener(this::onFiltersClicked);
        filtersPanel.setOnClickListener(this::onPanelClicked);
        screenshotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides without animation so the panel is already off screen when the listener
                // takes the screenshot, rather than 250 ms later.
                hidePanelImmediately();

                listener.onScreenshot();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePanel();

                showSaveDialog();
            }
        });

        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePanel();

                showLoadDialog();
            }
        });

        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePanel();

                showRestartDialog();
            }
        });
    }

    /**
     * Does nothing when the panel is already closed, so the action buttons can call it without
     * checking.
     */
    private void hidePanel() {
        if(panelVisible) {
            panelVisible = false;

            glassOverlay.setVisibility(View.GONE);

            // Slides the panel up by its own height from its resting position; the overlay
            // disappears at once, not after the animation.
            ObjectAnimator animator = ObjectAnimator.ofFloat(filtersPanel, "translationY", 0, -filtersPanel.getHeight());

            animator.setDuration(250);
            animator.start();
        }
    }

    private void onFiltersClicked(View view) {
        showPanel();
    }

    private void onPanelClicked(View view) {
        hidePanel();
    }

    private void showPanel() {
        if(!panelVisible) {
            panelVisible = true;

            // Starts one panel height above and slides down to 0 over 250 ms. The overlay becomes
            // visible first so that taps outside the panel close it.
            ObjectAnimator animator = ObjectAnimator.ofFloat(filtersPanel, "translationY", -filtersPanel.getHeight(), 0);

            animator.setDuration(250);

            glassOverlay.setVisibility(View.VISIBLE);

            animator.start();

            // The overlay listener is set again on every opening, and each one only calls
            // hidePanel.
            glassOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hidePanel();
                }
            });
        }
    }

    private void showSaveDialog() {
        // The host's showDialog builds the dialog; this factory only inflates and wires the
        // content, and each button dismisses the dialog it was given.
        host.showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup root, Dialog2 dialog) {
                View dialogView = host.getLayoutInflater().inflate(R.layout.dialog_squad_builder_name, root, false);

                EditText editText = dialogView.findViewById(R.id.edit_text_field);

                ImageView clearButton = dialogView.findViewById(R.id.close);

                clearButton.setOnClickListener((v) -> {
                            editText.setText("");
                        }
                );

                Context context = host.getContext();

                // The default name is the current date and time, abbreviated and without the year,
                // formatted by DateUtils for the context's locale.
                String dateString = DateUtils.formatDateTime(context,
                        new Date().getTime(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_NO_YEAR
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL
                );

                editText.setText(dateString);

                View okButton = dialogView.findViewById(R.id.ok_button);

                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Whatever the field holds is passed to onSave, including an empty string
                        // after the clear button.
                        String value = editText.getText().toString();

                        listener.onSave(value);

                        dialog.dismiss();
                    }
                });

                View cancelButton = dialogView.findViewById(R.id.cancel_button);

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                return dialogView;
            }
        });
    }

    private void showRestartDialog() {
        // onRestart runs only from the confirm button; cancel does nothing further.
        host.showConfirmWithListener(host.getString(R.string.would_you_like_to_restart_squad),
                host.getString(R.string.restart), host.getString(R.string.cancel),
                () -> {
                    listener.onRestart();
                }, null, null
                );
    }

    private void showLoadDialog() {
        // The list is fetched fresh each time this dialog opens, and an empty list shows a message
        // instead of the grid.
        List<SavedDraft> drafts = listener.getSavedDrafts();

        if(drafts.isEmpty()) {
            String message = host.getString(R.string.no_saved_squad);

            host.showMessage2(message);
        } else {

            host.showDialog(new Dialog2.DialogContentFactory() {
                @Override
                public View createContent(ViewGroup root, Dialog2 dialog) {
                    View dialogView = host.getLayoutInflater().inflate(R.layout.dialog_saved_drafts, root, false);

                    Button okButton = dialogView.findViewById(R.id.ok_button);

                    okButton.setText(R.string.close);

                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    GridView gridView = dialogView.findViewById(R.id.gridview);

                    final SquadAdapter adapter = new SquadAdapter(host.getContext(), drafts, host.getLayoutInflater());

                    // The first listener loads the tapped draft and closes the dialog. The second
                    // deletes the draft and refills the adapter from a new getSavedDrafts call,
                    // keeping the dialog open even if the list becomes empty.
                    adapter.setListeners(new SquadAdapter.SquadListener() {
                        @Override
                        public void onSquadSelected(SavedDraft squad) {
                            listener.onLoad(squad);

                            dialog.dismiss();
                        }
                    }, new SquadAdapter.SquadListener() {
                        @Override
                        public void onSquadSelected(SavedDraft squad) {
                            listener.onDelete(squad.id);

                            List<SavedDraft> newDrafts = listener.getSavedDrafts();

                            adapter.setSquads(newDrafts);

                            adapter.notifyDataSetChanged();
                        }
                    });

                    gridView.setAdapter(adapter);

                    return dialogView;
                }
            });
        }
    }

    /**
     * Puts the panel in the closed state at once, with no animation and no check of panelVisible.
     */
    public void hidePanelImmediately() {
        panelVisible = false;

        glassOverlay.setVisibility(View.GONE);

        filtersPanel.setTranslationY(-filtersPanel.getHeight());
    }

    /**
     * Implemented by the squad screen; the toolbar holds no draft data and calls these for every
     * action.
     */
    public interface SquadToolbarListener {
        void onRestart();
        void onScreenshot();
        List<SavedDraft> getSavedDrafts();
        void onSave(String value);
        void onLoad(SavedDraft squad);
        void onDelete(int id);
    }
}
