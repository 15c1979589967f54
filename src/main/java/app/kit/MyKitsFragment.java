/*
 * Shows the saved kits in a grid, or only a "no cards" text when there are none. Tapping a kit
 * opens FullScreenDialogFragment with a listener tied to that kit. Through that listener the kit
 * can be opened in the kit host state, deleted from the database and the grid, or made the
 * player's current kit. The kit data and the current kit id come from the MyKitsCallbacks set in
 * newInstance.
 */
package app.kit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.solvenix.smoqgames24.kitcreator.CustomKit;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.navigation.TouchFeedback;

import java.util.List;

public class MyKitsFragment extends BaseFragment {

    private GridView kitGrid;
    /**
     * Holds the most recently opened dialog, which the listener callbacks use; it is null when
     * show declined to open one.
     */
    private FullScreenDialogFragment dialog;
    private MyKitsCallbacks callbacks;
    private TextView noCardsText;

    private void onCreateKitClicked(View v) {
        callbacks.onCreateKit();
    }

    public static MyKitsFragment newInstance(MyKitsCallbacks callbacks) {
        MyKitsFragment fragment = new MyKitsFragment();
        fragment.callbacks = callbacks;
        return fragment;
    }

    /**
     * With no kits the method returns before creating an adapter or click listener, so the grid
     * stays empty.
     */
    private void populateKits() {
        List<CustomKit> kits = callbacks.getKits();
        if (kits.size() > 0) {
            noCardsText.setVisibility(View.GONE);
        } else {
            noCardsText.setVisibility(View.VISIBLE);
            return;
        }
        EvolutionData cardListAdapter = new EvolutionData(kits, hostActivity, this.layoutInflater, kitGrid);
        kitGrid.setAdapter(cardListAdapter);
        kitGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomKit kit = kits.get(position);
                // Each listener captures the tapped kit, so its callbacks act on that kit and not
                // on a later selection.
                FullScreenDialogFragment.DialogListener listener = new FullScreenDialogFragment.DialogListener() {

                    @Override
                    public void onUseKit() {
                        ((MainActivity) hostActivity).navigateTo(new KitHostState((MainActivity) hostActivity, kit));
                        dialog.dismiss();
                    }

                    // The row is deleted first, then the dialog is closed and the kit is removed
                    // from the adapter; the database is queried again to decide whether the empty
                    // text should return.
                    @Override
                    public void onDeleteKit() {
                        KitDao dao = new KitDao(hostActivity);
                        dao.delete(kit.id);
                        dialog.dismiss();
                        cardListAdapter.removeKit(kit);
                        cardListAdapter.notifyDataSetChanged();
                        if (dao.findAll().size() == 0) {
                            noCardsText.setVisibility(View.VISIBLE);
                        }
                    }

                    // Choosing the kit that is already current only shows a message; otherwise the
                    // message appears and the progress stores the new kit id.
                    @Override
                    public void onSetDefaultKit() {
                        if (kit.id == callbacks.getCurrentKitId()) {
                            dialog.show(hostActivity.getString(R.string.kit_already_set_info));
                        } else {
                            dialog.show(hostActivity.getString(R.string.change_kit_info));
                            ((MainActivity) hostActivity).getProgress().setKit(kit.id);
                        }
                    }

                    @Override
                    public CustomKit getKit() {
                        return kit;
                    }
                };
                dialog = FullScreenDialogFragment.show(listener, MyKitsFragment.this);
            }
        });
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.my_kits_layout, parent, false);
    }

    /**
     * The grid and the empty-text view must be found before populateKits, which uses both.
     */
    @Override
    protected void setupViews() {
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.create_kit)).setOnClickListener(this::onCreateKitClicked);

        kitGrid = (GridView) rootView.findViewById(R.id.gridview);
        noCardsText = (TextView) rootView.findViewById(R.id.no_cards_text);

        populateKits();
    }

    public interface MyKitsCallbacks {
        int getCurrentKitId();

        List<CustomKit> getKits();

        void onCreateKit();
    }
}
