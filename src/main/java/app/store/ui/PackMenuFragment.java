/*
 * Builds the pack menu as four fixed cells of two buttons each and binds the entries from a
 * PackMenuHost to them in order. setupViews looks up every cell and button, then bindEntries fills
 * them. Entry 0 is bound as the lightning round with a fixed image, and entries 1 to 7 take the
 * cover of their first pack. Taps go back to the host, which decides where to navigate.
 */
package app.store.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.game.BaseFragment;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class PackMenuFragment extends BaseFragment {

    /**
     * Set only by newInstance; setupViews needs it to be non-null.
     */
    protected PackMenuHost listener;
    protected RecyclerView recyclerView;

    ViewGroup cell1;
    ViewGroup cell1Button1;
    ViewGroup cell1Button2;

    ViewGroup cell2;
    ViewGroup cell2Button1;
    ViewGroup cell2Button2;

    ViewGroup cell3;
    ViewGroup cell3Button1;
    ViewGroup cell3Button2;

    ViewGroup cell4;
    ViewGroup cell4Button1;
    ViewGroup cell4Button2;

    /**
     * Sets each button's title and click handler. The lightning entry calls onLightingSelected;
     * every other entry passes its pack type and title to onPackSelected.
     */
    private void bindEntry(ViewGroup cell, PackMenuEntry entry) {
        TextView title = cell.findViewById(R.id.name);
        title.setText(entry.getTitleRes());
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entry.isLightingRound()) {
                    listener.onLightingSelected();
                } else {
                    listener.onPackSelected(entry.getPackType(), entry.getTitleRes());
                }
            }
        });
    }

    /**
     * The host list must hold at least eight entries in this order, since indices 0 to 7 are read
     * without a size check.
     */
    private void bindEntries() {
        List<PackMenuEntry> entries = listener.getEntries();
        bindLightingEntry(cell1Button1, entries.get(0), R.drawable.lightning_round);
        bindPackEntry(cell1Button2, entries.get(1));
        bindPackEntry(cell2Button1, entries.get(2));
        bindPackEntry(cell2Button2, entries.get(3));
        bindPackEntry(cell3Button1, entries.get(4));
        bindPackEntry(cell3Button2, entries.get(5));
        bindPackEntry(cell4Button1, entries.get(6));
        bindPackEntry(cell4Button2, entries.get(7));
    }

    /**
     * The cover comes from the first pack; an entry without packs keeps the layout's image.
     */
    private void bindPackEntry(ViewGroup cell, PackMenuEntry entry) {
        bindEntry(cell, entry);
        ResourceHelper resourceHelper = new ResourceHelper(hostActivity);
        ImageView image = cell.findViewById(R.id.pack);
        // PackMenuPresenter passes a null list for a pack type with no visible packs, and this
        // check covers that case alongside an empty list.
        if (entry.getPacks() != null && !entry.getPacks().isEmpty()) {
            image.setImageResource(entry.getPacks().get(0).imageResId);
        }
    }

    private void bindLightingEntry(ViewGroup cell, PackMenuEntry entry,int res) {
        bindEntry(cell, entry);
        ImageView image = cell.findViewById(R.id.pack);
        image.setImageResource(res);
    }

    public static PackMenuFragment newInstance(PackMenuHost listener) {
        PackMenuFragment fragment = new PackMenuFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_packs_menu, container, false);
        return layout;
    }

    @Override
    public void setupViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);

        cell1 = rootView.findViewById(R.id.cell1);
        cell2 = rootView.findViewById(R.id.cell2);
        cell3 = rootView.findViewById(R.id.cell3);
        cell4 = rootView.findViewById(R.id.cell4);

        // Every cell uses the same button ids, so buttons are looked up inside their own cell
        // rather than from rootView.
        cell1Button1 = cell1.findViewById(R.id.button1);
        cell1Button2 = cell1.findViewById(R.id.button2);

        cell2Button1 = cell2.findViewById(R.id.button1);
        cell2Button2 = cell2.findViewById(R.id.button2);

        cell3Button1 = cell3.findViewById(R.id.button1);
        cell3Button2 = cell3.findViewById(R.id.button2);

        cell4Button1 = cell4.findViewById(R.id.button1);
        cell4Button2 = cell4.findViewById(R.id.button2);

        bindEntries();
    }

    public interface PackMenuHost {

        void onPackSelected(PackType packType, int titleRes);

        void onLightingSelected();

        List<PackMenuEntry> getEntries();
    }


}
