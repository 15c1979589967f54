/*
 * Lets the player pick one of nine candidate cards as a badge, with a preview of the current
 * choice. setupViews fetches the list once from the BadgeCallback, binds each of the nine slots to
 * the entry at the same index, and starts with slot 0 highlighted and previewed. Tapping a slot
 * moves the highlight and the preview and records selectedIndex. The next button reads that index
 * to add the card and set it as the badge, then asks the callback to go back. The callback must be
 * supplied through newInstance before the views are set up.
 */
package starter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.cards.ClubTier;
import app.game.BaseFragment;
import app.game.CardViews;
import app.game.GameSession;
import app.game.MainActivity;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;

/**
 * Выбор одного из девяти стартовых кандидатов с превью выбранной карточки.
 */
public class StarterBadgeFragment extends BaseFragment {


    private MainActivity host;
    private BadgeCallback callback;

    /**
     * Slot container ids, where index i is paired with cards.get(i), so the list from getCards
     * needs at least nine entries or bindSlot throws.
     */
    private int [] nationContainerIds =
            {
                    R.id.nation_container1,
                    R.id.nation_container2,
                    R.id.nation_container3,
                    R.id.nation_container4,
                    R.id.nation_container5,
                    R.id.nation_container6,
                    R.id.nation_container7,
                    R.id.nation_container8,
                    R.id.nation_container9,
            };

    private List<ClubTier> cards ;

    ResourceHelper imageHelper;
    private ViewGroup cardContainer;
    /**
     * Index into cards of the highlighted slot; it is reset to 0 in setupViews to match the slot
     * highlighted there.
     */
    private int selectedIndex = 0;

    /**
     * The callback is set only through this factory, so a fragment built another way has a null
     * callback and fails in setupViews.
     */
    public static StarterBadgeFragment newInstance(BadgeCallback callback) {
        StarterBadgeFragment fragment = new StarterBadgeFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup parentView) {
        host=(MainActivity)getActivity();
        imageHelper = new ResourceHelper(hostActivity);
        return (ViewGroup) inflater.inflate(R.layout.starter_badge_fragment, parentView, false);
    }

    @Override
    protected void setupViews() {

        // getCards is called once here and the result is kept, so every later read through cards
        // sees the same candidates even though the provider draws a new random set on each call.
        cards = callback.getCards();
        selectedIndex = 0;
        cardContainer =  rootView.findViewById(R.id.card);

        // Превью первого кандидата, выбранного по умолчанию.
        CardViews.bindBadgeAlt(hostActivity, cardContainer, cards.get(0));


        bindSlot(0, true);
        bindSlot(1, false);
        bindSlot(2, false);
        bindSlot(3, false);
        bindSlot(4, false);
        bindSlot(5, false);
        bindSlot(6, false);
        bindSlot(7, false);
        bindSlot(8, false);

        rootView.findViewById(R.id.next_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final GameSession app = host.getAppComponent();

                // The card is read from the stored list at click time, so the last slot tapped
                // decides which card is added and set as the badge.
                ClubTier chosen = cards.get(selectedIndex);
                app.getGameEngine().createPackEntry(chosen);
                app.getDatabase().setBadge(chosen.id);

                // The card is added and set as the badge before leaving; leaving first would skip
                // neither step but would run them against a screen already popped.
                callback.goBack();
            }
        });


    }


    /**
     * Fills one slot with the card's herb image and title and gives it a click listener; the
     * listener captures slot, so each container always selects its own index.
     */
    public  void  bindSlot(int slot, boolean selected ){

        ViewGroup container = rootView.findViewById(nationContainerIds[slot]);
        ImageView flagImage  = container.findViewById(R.id.flag);
        TextView nameText  = container.findViewById(R.id.name);

        updateSlotStyle(slot, selected);

        ClubTier clubTier = cards.get(slot);

        flagImage.setImageDrawable(imageHelper.getHerbDrawable(clubTier.id));
        nameText.setText(clubTier.title);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The old slot is cleared before the new one is lit, so tapping the slot that is
                // already selected leaves it highlighted rather than cleared.
                updateSlotStyle(selectedIndex, false);
                updateSlotStyle(slot, true);
                selectedIndex = slot;

                ClubTier selectedClubTier = cards.get(selectedIndex);
                CardViews.bindBadgeAlt(hostActivity,cardContainer, selectedClubTier);



            }
        });
    }


    // Подсвечивает слот в зависимости от selected: фон контейнера и цвет текста name.
    private void updateSlotStyle(int slot, boolean selected) {
        ViewGroup container = rootView.findViewById(nationContainerIds[slot]);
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


    public interface BadgeCallback {
        List<ClubTier> getCards();
        void goBack();
    }




}
