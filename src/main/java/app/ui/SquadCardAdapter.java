/*
 * Shows a grid of card-type images, one cell for each CardType in the list. Each cell is sized
 * through GridHeights, gets its image from CardType.setSBCardImage and shows or hides a cross
 * overlay. The showCross flag is fixed in the constructor and applies to every cell alike. getItem
 * returns null and every id is 0.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import app.game.GridHeights;
import app.util.ResourceHelper;

import java.util.List;

public class SquadCardAdapter extends BaseAdapter {


    private List<CardType> cardTypes;
    private Activity activity;
    private LayoutInflater inflater;
    private GridView gridView;
    /**
     * One flag for the whole grid; no cell can differ from the others.
     */
    private boolean showCross;

    public SquadCardAdapter(List<CardType> cards, Activity activity, GridView gridView, boolean showCross) {
        this.cardTypes = cards;
        this.activity = activity;
        this.gridView = gridView;
        this.showCross = showCross;
        // Built from the activity once here, unlike the other adapters, which take an inflater in
        // their constructors or call the activity on each bind.
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return cardTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup elem = (ViewGroup) convertView;

        if (elem == null) {
            elem = (ViewGroup) inflater.inflate(R.layout.grid_view_card_type_squad_elem,
                    parent, false);
        }

        GridHeights.setHeightSmall(elem, gridView);

        ResourceHelper resHelper = new ResourceHelper(activity);
        CardType cardType = cardTypes.get(position);
        // The image view is cast without a check, so the layout must hold an ImageView with the
        // card_type id.
        CardType.setSBCardImage(activity, (ImageView) elem.findViewById(R.id.card_type),
                cardType);

        View cross = elem.findViewById(R.id.cross);
        // Visibility is set both ways on every bind, so recycled cells always match the flag.
        cross.setVisibility(showCross ? View.VISIBLE : View.GONE);

        return elem;
    }
}
