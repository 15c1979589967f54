/*
 * Shows one skill-tree tab. On layout it builds an IxriLioView from the category, the host's saved
 * node levels and the canBuy flag, and it opens a NodeDialogFactory dialog when a node is tapped.
 * Purchases go through buyNode, which asks the host to buy and applies the result to the node,
 * local storage and the host's header. initialize must run before the views are set up, because
 * setupTreeView reads host, category and tabIndex.
 */
package app.ixrilio;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solvenix.smoqgames24.proPlayer.ProPlayerCard;
import com.smoqgames.belvelin24.R;

import app.dialog.Dialog2;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.util.ResourceHelper;

import java.util.Map;

public class SkillTreeFragment extends BaseFragment {

    SkillCategory category;
    IxriLioView treeView;
    SkillTreeHost host;
    /**
     * This is the tree number from the bonus type; it serves both as the treeNum sent to the
     * server and as the tree_id in local storage.
     */
    int tabIndex;

    /**
     * Every result first dismisses the dialog and clears the button spinner, and only then acts on
     * the result code.
     */
    final void buyNode(SkillNode node, Dialog2 dialog, ViewGroup okButton) {
        host.buySkill(tabIndex, node.getId(), new BonusScreen.BuyCallback() {
            @Override
            public void onBuyResult(Integer result, int newSkillPoints) {
                dialog.dismiss();
                ResourceHelper.hideProgress(okButton);
                // A null result is the network-error case; codes 1 and 2 show their messages and
                // sync the balance, and any other value counts as a successful purchase.
                if (result == null) {
                    ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.network_error));
                } else if (result == 1)
                {
                    ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.skill_already_have));
                    host.updateSkillPoints(newSkillPoints);
                } else if (result == 2)
                {
                    ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.not_enough_skill_points));
                    host.updateSkillPoints(newSkillPoints);
                } else {
                    ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.skill_bought_sucessfully));
                    // The level rises by one and is saved locally: the first purchase inserts a
                    // row and later ones update it, so going from level 2 to 3 sets node_cnt to 3.
                    int newLevel = node.level + 1;
                    Log.i("smok", "zmieniam na finished" + node.level);
                    node.level = newLevel;
                    if (newLevel > 1) {
                        new NodeProgressDao(hostActivity).updateNodeCount(tabIndex, node.getId(), node.level);
                    } else {
                        new NodeProgressDao(hostActivity).insertEntry(tabIndex, node.getId(), node.level);
                    }

                    // Node states are recomputed from the new level before the host updates the
                    // points and refreshes the player stats.
                    treeView.refreshStates();
                    host.updateSkillPoints(newSkillPoints);
                    host.refreshTree();
                }

            }
        });
    }

    private void showNodeDialog(SkillNode node, boolean goalkeeper) {
        showDialog(new NodeDialogFactory(this, node, goalkeeper));
    }

    public void initialize(SkillTreeHost host, SkillCategory category, int tabIndex) {
        this.host = host;
        this.category = category;
        this.tabIndex = tabIndex;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_missions, container, false);
    }

    @Override
    protected void setupViews() {

        onRootLayout(this::setupTreeView);
    }

    private void setupTreeView() {
        ViewGroup treeContainer = rootView.findViewById(R.id.tree_container);
        ViewGroup linesContainer = rootView.findViewById(R.id.lines_container);

        // Saved progress is read only once here; later purchases update node.level in memory and
        // in the database directly.
        this.treeView = new IxriLioView(hostActivity, treeContainer, linesContainer, category, host.getProgress(tabIndex), host.canBuy());
        this.treeView.refreshStates();
        this.treeView.setOnNodeClickListener(new IxriLioView.NodeClickListener() {
            @Override
            public void onNodeClick(SkillNode node) {
                showNodeDialog(node, host.canBuy());
            }
        });

    }

    /**
     * Lists the callbacks a tab needs from the screen that owns it; BonusScreen implements them.
     */
    public interface SkillTreeHost {
        ProPlayerCard getPlayer();

        int getSkillPoints();

        Map<Integer, Integer> getProgress(int treeNum);

        boolean canBuy();

        void updateSkillPoints(int points);

        void buySkill(int treeNum, int skillId, BonusScreen.BuyCallback callback);

        void refreshTree();
    }
}
