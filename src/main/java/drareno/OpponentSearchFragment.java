/*
 * Search screen that starts an opponent search as soon as its views are set up and reacts only to
 * the first outcome. One awaitingResult flag is shared by the three outcome callbacks and onStop,
 * so whichever comes first acts and the rest are ignored. Status messages are shown at any time.
 */
package drareno;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.drareno.model.DrareNoPlayer;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.util.ResourceHelper;

public class OpponentSearchFragment extends BaseFragment {

    private TextView connectingText;
    /**
     * Starts true and is turned false by the first outcome or by onStop; it never returns to true,
     * so each fragment handles one result.
     */
    private boolean awaitingResult = true;
    private SearchCallbacks callbacks;

    public interface SearchCallbacks {
        void onOpponentFound(DrareNoPlayer player, String opponentSquadId, DraftData opponentSquad);

        void startMatchSearch(DraftManager.DraftListener listener);

        void onSearchCancelled();
    }

    @Override
    protected void setupViews() {
        connectingText = rootView.findViewById(R.id.connecting_text);
        ImageView progressIcon = rootView.findViewById(R.id.progress);
        ResourceHelper.startProgressAnimation(progressIcon);
        startSearch();
    }

    private void startSearch() {
        callbacks.startMatchSearch(new DraftManager.DraftListener() {
            // The squadId argument is not used; this call is shown to the player as a login error.
            @Override
            public void onMatchFound(String squadId) {
                if (awaitingResult) {
                    awaitingResult = false;
                    showMessage2(hostActivity.getString(R.string.drareno_cant_login));
                }
            }

            // Not guarded by awaitingResult, so the status text keeps updating even after a
            // result.
            @Override
            public void onMatchUpdate(String message) {
                connectingText.setText(message);
            }

            @Override
            public void onCancel() {
                // A cancel is answered with the host activity's update prompt for this fragment.
                if (awaitingResult) {
                    awaitingResult = false;
                    ((MainActivity) hostActivity).showUpdatePrompt(OpponentSearchFragment.this, true);
                }
            }

            @Override
            public void onStart(DrareNoPlayer player, String opponentSquadId, DraftData data) {
                // Only the first found opponent is forwarded, and clearing the flag first keeps a
                // later onStop from cancelling the search that produced it.
                if (awaitingResult) {
                    awaitingResult = false;
                    callbacks.onOpponentFound(player, opponentSquadId, data);
                }
            }
        });
    }

    public static OpponentSearchFragment newInstance(SearchCallbacks callbacks) {
        OpponentSearchFragment opponentSearchFragment = new OpponentSearchFragment();
        opponentSearchFragment.callbacks = callbacks;
        return opponentSearchFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_draft_search_opponent, viewGroup, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen before any result cancels the search; after a result, onStop does
        // nothing.
        if (awaitingResult) {
            awaitingResult = false;
            callbacks.onSearchCancelled();
        }
    }
}
