/*
 * Shows the minigames menu and turns each button press into a call on the MinigameListener
 * supplied through newInstance. Most buttons forward directly. The enter_duel button first builds
 * a confirm dialog whose content depends on the host activity's shop inventory count, and only the
 * dialog's play button reaches the listener. The listener field is set only by newInstance, so
 * clicks have a target only when the fragment is created through it.
 */
package app.draft;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;

import drareno.DrareNoFragment;

import app.dialog.Dialog2;

public class MinigamesMenuFragment extends BaseFragment {
    private MinigameListener listener;

    /**
     * Stores the listener on the new instance; every click handler in setupViews reads it later.
     */
    public static MinigamesMenuFragment newInstance(MinigameListener listener) {
        MinigamesMenuFragment fragment = new MinigamesMenuFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.menu_minigames_new, container, false);
    }

    @Override
    public void setupViews() {
        rootView.findViewById(R.id.enter_gtp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.openGuessThePlayer();
            }
        });

        rootView.findViewById(R.id.birthdays).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.openBirthdays();
            }
        });

        rootView.findViewById(R.id.which_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.openWhichTeam();
            }
        });

        rootView.findViewById(R.id.club_quiz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.openClubQuiz();
            }
        });

        rootView.findViewById(R.id.enter_2048).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.open2048();
            }
        });

        // enter_pp shows the Duel label and calls openDuel; enter_duel shows Pack and Play.
        rootView.findViewById(R.id.enter_pp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.openDuel();
            }
        });

        // The enter_duel button first opens a confirm dialog and starts play only from its button.
        rootView.findViewById(R.id.enter_duel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(new Dialog2.DialogContentFactory() {
                    @Override
                    public View createContent(ViewGroup root, Dialog2 dialog) {
                        // Inflated without attaching to root and then returned, so the dialog
                        // decides where the view is placed.
                        View dialogView= layoutInflater.inflate(R.layout.dialog_pack_and_play, root, false);

                        MainActivity mainActivity = (MainActivity) hostActivity;
                        // The inventory count from the host's shop manager decides the dialog
                        // content, and the cast requires the host to be a MainActivity.
                        int formaId = mainActivity.shopManager.getInventoryCount();

                        // A zero count hides the whole form section; any other count is passed to
                        // fillMatchResults to fill the form container.
                        if(formaId == 0) {
                            dialogView.findViewById(R.id.form_layout).setVisibility(View.GONE);
                        } else {
                            DrareNoFragment.fillMatchResults(formaId, (ViewGroup) dialogView.findViewById(R.id.form_container));
                        }

                        Button okButton = dialogView.findViewById(R.id.ok_button);
                        // The shared ok_button is relabelled so the dialog's confirm action reads
                        // as play.
                        okButton.setText(R.string.play);

                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The listener is told to start play before the dialog is
                                // dismissed.
                                listener.playPackAndPlay();

                                dialog.dismiss();
                            }
                        });


                        return dialogView;
                    }
                });

            }
        });

        rootView.findViewById(R.id.memory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.openMemoryGame();
            }
        });
    }

    /**
     * Callbacks for each menu entry; the fragment only calls these and does no navigation of its
     * own.
     */
    public interface MinigameListener {
        void playPackAndPlay();

        void openMemoryGame();

        void openWhichTeam();

        void open2048();

        void openDuel();

        void openClubQuiz();

        void openGuessThePlayer();

        void openBirthdays();
    }
}
