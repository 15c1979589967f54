/*
 * Shows pack entries in a grid and hands a tapped entry to its Callback. The Callback, set by
 * newInstance, supplies the list and handles opening. setupViews finds both views and then fills
 * the grid, swapping it for a no-packs message when the list is empty. The same list backs both
 * the adapter and the click handler, so a grid position indexes straight into it.
 */
package app.pack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import app.game.BaseFragment;

import app.collection.MyPacksAdapter;
import app.collection.PackEntry;

import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class PackListFragment extends BaseFragment {
    private GridView gridView;
    private TextView noPacksText;
    /**
     * Filled from Callback.loadSlots in setupGrid and shared by the adapter and the click
     * listener.
     */
    private List<PackEntry> slots;
    private Callback callback;

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup parent) {
        ViewGroup mainLayout = (ViewGroup) inflater.inflate(R.layout.packs_layout, parent, false);
        return mainLayout;
    }

    /**
     * The callback is stored directly on the instance and must be set before setupViews runs,
     * because setupGrid calls it.
     */
    public static PackListFragment newInstance(Callback callback) {
        PackListFragment fragment = new PackListFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void setupViews() {
        noPacksText = rootView.findViewById(R.id.no_packs_info);
        gridView = rootView.findViewById(R.id.gridview);
        setupGrid();
    }

    public void setupGrid() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position comes from the adapter built over this same list, so it selects the
                // tapped entry directly.
                PackEntry packEntry = slots.get(position);
                CardCollection cardCollection = packEntry.card;
                callback.openPack(cardCollection, packEntry.slot);
            }
        });

        // loadSlots must return a non-null list, since size() is called on it right away.
        slots = callback.loadSlots();
        if (slots.size() == 0) {
            noPacksText.setVisibility(View.VISIBLE);
            noPacksText.setText(R.string.no_packs);
            // GONE rather than INVISIBLE takes the grid out of layout, so the message takes its
            // place.
            gridView.setVisibility(View.GONE);
        } else {
            noPacksText.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new MyPacksAdapter(requireContext(), slots, hostActivity, layoutInflater));
            ResourceHelper.setGridColumns(hostActivity, gridView);
        }
    }

    public interface Callback {
        void openPack(CardCollection cardCollection, int slot);
        List<PackEntry> loadSlots();
    }
}
