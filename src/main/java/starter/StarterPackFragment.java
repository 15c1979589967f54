/*
 * Lets the player choose one of nine nation starter packs and open it. Three parallel arrays
 * describe the slots by index: the container id, the number used to look up the nation for the
 * flag and name, and the PackType2 whose label selects the pack from the rewards catalog. Tapping
 * a slot moves the highlight, updates selectedSlot and swaps the pack image. The open button looks
 * up the pack for selectedSlot at click time and hands it to the BelveLinListener.
 */
package starter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.cards.PlayerRecord;
import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.pack.CardCollection;
import app.pack.PackCatalog;
import app.pack.PackType2;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

public class StarterPackFragment extends BaseFragment {


    private MainActivity host;
    private BelveLinListener packListener;

    private PackCatalog pack;

    private int [] slotIds = {R.id.nation_container1,
            R.id.nation_container2,
            R.id.nation_container3,
            R.id.nation_container4,
            R.id.nation_container5,
            R.id.nation_container6,
            R.id.nation_container7,
            R.id.nation_container8,
            R.id.nation_container9,
    };

    /**
     * Looked up with getNations().getByNumber in bindSlot. Entry i must describe the same country
     * as starterNations[i], since one supplies the flag and name and the other supplies the pack
     * that is opened.
     */
    private int [] slotValues = {
        14, // англия
        54, // бразилия
        18, // франция
        52, // аргентина
        21, // германия
        27, // италия
        45, // испания
        38, // португалия
        34 // голландия
    };

    /**
     * Position i is the pack opened for slot i, and getLabel() gives the code passed to getByCode.
     */
    private PackType2 [] starterNations
            = { PackType2.STARTER_ENGLAND,
                PackType2.STARTER_BRAZIL,
                PackType2.STARTER_FRANCE,
                PackType2.STARTER_ARGENTINA,
                PackType2.STARTER_GERMANY,
                PackType2.STARTER_ITALY,
                PackType2.STARTER_SPAIN,
                PackType2.STARTER_PORTUGAL,
                PackType2.STARTER_NETHERLANDS
            };

    private ImageView packImage;

    ResourceHelper imageHelper;
    /**
     * Shared by the slot listeners and the open button; it starts at 0, which setupViews
     * highlights and shows first.
     */
    private int selectedSlot = 0;

    public static StarterPackFragment newInstance(BelveLinListener packListener) {
        StarterPackFragment fragment = new StarterPackFragment();
        fragment.packListener = packListener;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup parentView) {
        host=(MainActivity)getActivity();
        imageHelper = new ResourceHelper(hostActivity);
        return (ViewGroup) inflater.inflate(R.layout.starter_pack_fragment, parentView, false);
    }

    @Override
    protected void setupViews() {

        packImage = rootView.findViewById(R.id.pack);

        // The open button listener captures the local pack, while the slot listeners in bindSlot
        // read the field copy; both refer to the same catalog.
        final PackCatalog pack = host.getAppComponent().getRewards();
        this.pack = pack;

        int packResourceId = pack.getByCode(starterNations[selectedSlot].getLabel()).imageResId;

        packImage.setImageResource(packResourceId);


        bindSlot(0, true);
        bindSlot(1, false);
        bindSlot(2, false);
        bindSlot(3, false);
        bindSlot(4, false);
        bindSlot(5, false);
        bindSlot(6, false);
        bindSlot(7, false);
        bindSlot(8, false);


        View openButton = rootView.findViewById(R.id.open_button);
        openButton.setOnClickListener( new DebouncedClickListener(){
            @Override
            public void onSingleClick(View view) {


                // The pack is looked up from selectedSlot when the button fires, so it always
                // matches the last slot tapped.
                CardCollection pack1 = pack.getByCode(starterNations[selectedSlot].getLabel());

                packListener.onPackOpened(pack1);
            }
        });
    }


    public  void  bindSlot(int slot, boolean selected ){

        int flagNumber = slotValues[slot];

        ViewGroup container = rootView.findViewById(slotIds[slot]);
        ImageView flagImage  = container.findViewById(R.id.flag);
        TextView nameText  = container.findViewById(R.id.name);

        updateSlotStyle(slot, selected);

        // The flag comes from the record's numeric id, and the displayed name comes from
        // getLocalizedString applied to its shortName.
        PlayerRecord playerRecord = host.getAppComponent().getNations().getByNumber(flagNumber);

        flagImage.setImageDrawable(imageHelper.getFlagDrawable(playerRecord.getNumericId()));
        nameText.setText(imageHelper.getLocalizedString(playerRecord.shortName));

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the previous slot first keeps a tap on the already selected slot
                // highlighted.
                updateSlotStyle(selectedSlot, false);
                updateSlotStyle(slot, true);
                selectedSlot = slot;

                PackCatalog pack = StarterPackFragment.this.pack;

                int packResourceId = pack.getByCode(starterNations[selectedSlot].getLabel()).imageResId;

                packImage.setImageResource(packResourceId);

            }
        });
    }


    // Подсвечивает слот в зависимости от selected: фон контейнера и цвет текста name.
    private void updateSlotStyle(int slot, boolean selected) {
        ViewGroup container = rootView.findViewById(slotIds[slot]);
        TextView nameText  = container.findViewById(R.id.name);
        if (selected) {
            nameText.setTextColor(ResourceHelper.getColor(hostActivity.getResources(), R.color.black));
            container.setBackgroundResource(R.color.ColorPrimary);
        } else {
            nameText.setTextColor(ResourceHelper.getColor(hostActivity.getResources(), R.color.white));
            // Чередующийся фон для нечётных и чётных слотов.
            container.setBackgroundResource(slot % 2 == 1
                    ? R.color.main_menu_button_stroke_pressed_transparency
                    : R.color.main_menu_button);
        }
    }



    public interface BelveLinListener {
        void onPackOpened(CardCollection pack);
    }


}
