/*
 * Shows a help page with two example card pairs. Each pair fills the two card containers of one
 * link view, with the cards looked up and drawn by the CardSource that created the fragment.
 */
package memory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;

import app.cards.Card;

public class MemoryHelpFragment extends BaseFragment {
    private CardSource cardSource;

    public static MemoryHelpFragment newInstance(CardSource cardSource) {
        MemoryHelpFragment memoryFragment = new MemoryHelpFragment();
        memoryFragment.cardSource = cardSource;
        return memoryFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_memory_help, container, false);
    }

    @Override
    protected void setupViews() {
        ViewGroup firstLink = rootView.findViewById(R.id.first_link);
        ViewGroup secondLink = rootView.findViewById(R.id.second_link);


        // Four fixed catalog ids: the first two go into the first link and the last two into the
        // second.
        this.cardSource.createCardView(this.cardSource.getCard(560032), firstLink.findViewById(R.id.card_container));
        this.cardSource.createCardView(this.cardSource.getCard(560048), firstLink.findViewById(R.id.card_container2));
        this.cardSource.createCardView(this.cardSource.getCard(560066), secondLink.findViewById(R.id.card_container));
        this.cardSource.createCardView(this.cardSource.getCard(560077), secondLink.findViewById(R.id.card_container2));
    }

    interface CardSource {
        Card getCard(int cardId);

        View createCardView(Card card, ViewGroup container);
    }
}
