/*
 * Base for fragments that show a RecyclerView grid. setupViews finds R.id.list, gives it a
 * GridLayoutManager with getSpanCount columns, adds spacing, and then hands off to the subclass's
 * setupAdapter. Subclasses override getSpanCount to get more than one column.
 */
package app.game;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import app.store.ui.FormationsFragment;
import app.store.ui.ListSpacingDecoration;

public abstract class BaseGridFragment extends BaseFragment {

    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter adapter;
    protected RecyclerView.LayoutManager layoutManager;

    @Override
    public void setupViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(hostActivity, getSpanCount());
        recyclerView.setLayoutManager(layoutManager);

        setupSpacing();

        // Called last so that subclasses find recyclerView and layoutManager already set.
        setupAdapter();
    }

    protected void setupSpacing() {
        ListSpacingDecoration listSpacingDecoration = new ListSpacingDecoration(FormationsFragment.computeSpacing(hostActivity));
        listSpacingDecoration.setIgnoreFirstTop(getSpanCount() > 1);
        recyclerView.addItemDecoration(listSpacingDecoration);
    }

    protected abstract void setupAdapter();

    public int getSpanCount() {
        return 1;
    }
}
