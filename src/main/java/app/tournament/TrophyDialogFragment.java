/*
 * Full-screen dialog that shows one trophy's name, its image from the "tournaments" assets and how
 * many times it was won. The trophy is handed in through setTrophy before the dialog is shown and
 * is cleared again on dismiss. showTrophyDialog only opens it while the calling fragment is
 * attached and its manager can still take a transaction.
 */
package app.tournament;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.ui.TrophyItem;
import app.util.ResourceHelper;

public class TrophyDialogFragment extends DialogFragment {

    private TrophyItem trophy;
    public static String FRAGMENT_TAG = "FullScreenDialog";

    /**
     * Showing a dialog after the manager's state is saved throws IllegalStateException, so the
     * call is skipped when the fragment is detached, being removed, or its manager's state is
     * saved.
     */
    public static void showTrophyDialog(TrophyItem trophy, Fragment fragment) {
        if (fragment.isAdded() && !fragment.isRemoving()) {
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                TrophyDialogFragment fragmentDialog = new TrophyDialogFragment();
                fragmentDialog.setTrophy(trophy);
                fragmentDialog.show(fragment.getParentFragmentManager(), FRAGMENT_TAG);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style must be set in onCreate, before the dialog is built, for the full-screen theme
        // to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.layout_trophy_circle_view, container, false);

        // The trophy isn't kept in the bundle, so without one the bare layout is shown with no
        // text or image.
        if(trophy == null) return view;

        MainActivity activity = (MainActivity) getActivity();

        final TextView upperName = (TextView) view.findViewById(R.id.upper_name);
        upperName.setText(trophy.name);


        ImageView trophyImg = (ImageView) view.findViewById(R.id.trophy);
        ResourceHelper resourceHelper = new ResourceHelper(activity);

        trophyImg.setImageDrawable(resourceHelper.loadAssetDrawable("tournaments", trophy.imageName));
        TextView countText = (TextView) view.findViewById(R.id.count);
        countText.setText(String.valueOf(trophy.count));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window exists only once the dialog has started, so the dim is cleared and the
            // size set to fill the screen here.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(width, height);
        }
    }

    public void setTrophy(TrophyItem trophy) {
        this.trophy = trophy;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(trophy != null) {
            // Drops the reference on dismiss, so a later view creation falls back to the bare
            // layout.
            trophy = null;
        }
    }
}
