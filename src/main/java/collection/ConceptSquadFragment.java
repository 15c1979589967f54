/*
 * Shows the concept squad on its own pitch background and lets a bench slot be filled by picking a
 * card from the collection screen. Picking a slot opens a CollectionController in single-pick
 * mode, and the chosen card comes back through the presenter's onSlotsSwapped.
 */
package collection;

import com.smoqgames.belvelin24.R;

import app.selbetra.ResultCallback;
import app.cards.Card;
import app.draft.SquadBenchFragment;
import app.game.MainActivity;

public class ConceptSquadFragment extends SquadBenchFragment
{
    public static ConceptSquadFragment newInstance(ConceptSquadHost controller) {
        ConceptSquadFragment concept_squad_fragment = new ConceptSquadFragment();
        concept_squad_fragment.setPresenter(controller);

        return concept_squad_fragment;
    }

    @Override
    protected void onBenchSlotSelected(int slot) 
    {
        // Stores the current horizontal scroll position on the presenter before navigating away.
        this.getCollectionFragment().setScrollPosition(this.subScroll.getScrollX());
        final int slot_index = slot;

        MainActivity activity = this.host;
        CollectionController controller = new CollectionController(activity, activity.getQueueR());

        // Only slots 0 to 10 have a formation position; for those the collection is filtered by
        // that position's name, while higher bench slots get no name filter.
        if(slot < 11) {
            String title = this.squad.getSquad().positions.get(slot);
            controller.setTitle(title);
        }
        // Cards whose groupId is among the squad's player ids are hidden.
        controller.setExcludedIds(this.squad.getPlayerIds());
        controller.setSelectionListener(new ResultCallback<Card>() {
            @Override
            public void accept(Card value) 
            {
                if(value != null) {
                    getCollectionFragment().onSlotsSwapped(slot_index, value.id);
                }
            }
        });


        this.host.navigateTo(controller);
    }

    public ConceptSquadHost getCollectionFragment()
    {
        return (ConceptSquadHost) super.getPresenter();
    }

    @Override
    public void onDestroy() {
        // The options menu is rebuilt before the superclass onDestroy.
        this.host.supportInvalidateOptionsMenu();
        super.onDestroy();
    }

    @Override
    protected void setupViews() 
    {
        super.setupViews();

        this.rootView.setBackgroundResource(R.drawable.boisko_concept);

    }

    public interface ConceptSquadHost extends SquadBenchFragment.SquadCallbacks {

    }
}
