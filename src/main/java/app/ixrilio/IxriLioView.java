/*
 * Draws a skill tree as a grid of node cards joined by arrow paths built from stretched image
 * pieces, with every size taken from the root's width. The constructor links each child node to
 * its parent and applies card levels. It then computes the grid unit, adds one card per node to
 * the root, and draws one path per link on the canvas, registering the path with the holders of
 * both nodes. bindNodeView styles one card, refreshStates rebinds every card and retints paths,
 * and setOnNodeClickListener forwards card taps as nodes.
 */
package app.ixrilio;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvenix.smoqgames24.ixrilio.NodeState;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IxriLioView {

    private Activity activity;
    /**
     * Holds the node cards; the arrow pieces go to canvas instead.
     */
    private ViewGroup container;
    private Map<Integer, SkillNode> nodesById = new HashMap<>();
    /**
     * Each pair holds a child node id in first and its parent node id in second.
     */
    List<Pair<Integer, Integer>> links;
    List<SkillNode> nodes;
    private Map<Integer, TreeViewHolder> viewsById = new HashMap<>();
    private ViewGroup canvas;
    /**
     * When true the card image comes from the node's cost field, otherwise from rank.
     */
    boolean archetypeMode;

    public interface NodeClickListener {
        void onNodeClick(SkillNode node);
    }

    /**
     * Replaces any earlier listener on every card; each listener keeps its holder and maps it back
     * to a node through nodeOf when tapped.
     */
    public void setOnNodeClickListener(NodeClickListener listener) {
        for (TreeViewHolder holder : viewsById.values())
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNodeClick(nodeOf(holder));
                }
            });
    }

    public IxriLioView(Activity activity, ViewGroup root, ViewGroup canvas, SkillCategory category, Map<Integer, Integer> cardLevels, boolean archetypeMode) {
        this.activity = activity;
        this.container = root;
        this.canvas = canvas;
        this.archetypeMode = archetypeMode;

        links = category.getTree().getRewards();
        nodes = category.getTree().getNodes();

        for (SkillNode node : nodes)
            nodesById.put(node.getId(), node);

        // Every id named in a link must belong to a node of the tree.
        for (Pair<Integer, Integer> link : links) {
            SkillNode node = nodesById.get(link.second);
            node.addChild(nodesById.get(link.first));
        }
        for (int id : cardLevels.keySet())
            nodesById.get(id).level = cardLevels.get(id);

        // getWidth returns 0 until the root has been laid out, which would make u and every size
        // zero, so construction needs a measured root.
        width = root.getWidth();

        // u is one percent of the width; cells are 16u wide and four thirds as tall. Width 1080
        // gives u 10.8, cellBAse 172.8 and cellHeight 230.4.
        u = width / 100f;
        cellBAse = 16f * u;
        cellHeight = cellBAse * 4f / 3f;

        // Arrow thickness is two thirds of 10u, fixed at 50 from width 750 up. Width 600 gives 40;
        // width 1080 gives 50 instead of 72.
        float arrowSize = u * 10f * 2f / 3f;
        if (u * 10f >= 75f)
            arrowSize = 50;


        for (SkillNode node : nodesById.values()) {
            TreeViewHolder coreCardViewHolder = new TreeViewHolder(createNodeView(node), node.getId());
            viewsById.put(node.getId(), coreCardViewHolder);
        }

        for (Pair<Integer, Integer> link : links) {
            NodeViews pathViews;

            int childX = nodesById.get(link.first).getX();
            int parentX = nodesById.get(link.second).getX();
            // The column comparison picks the path shape: the same column gives a straight run,
            // otherwise the path bends across to the parent's column.
            if (childX == parentX) {
                pathViews = pathStraight(nodesById.get(link.first), nodesById.get(link.second), arrowSize);
            } else if (childX > parentX) {
                pathViews = pathRightward(nodesById.get(link.first), nodesById.get(link.second), arrowSize);
            } else {
                pathViews = pathLeftward(nodesById.get(link.first), nodesById.get(link.second), arrowSize);
            }


            // The same path is stored on the parent's holder under the child id and on the child's
            // holder under the parent id.
            viewsById.get(link.second).putNodeView(link.first, pathViews);
            viewsById.get(link.first).putLineView(link.second, pathViews);
        }
    }

    private View arrowEnd(float startX, float endY, float size) {
        return addArrowImage(R.drawable.arrow_end, (int) startX, (int) endY, (int) size, (int) size);
    }

    /**
     * Scale -1 mirrors the image around the view's centre, so a flipped corner keeps its box and
     * only its drawing turns.
     */
    private View cornerArrowFlippedXY(float startX, float startY, float size) {
        View result = addArrowImage(R.drawable.arrow_corner, startX, startY, size, size);
        result.setScaleY(-1);
        result.setScaleX(-1);
        return result;
    }

    private View cornerArrowFlippedY(float startX, float startY, float size) {
        View result = addArrowImage(R.drawable.arrow_corner, startX, startY, size, size);
        result.setScaleY(-1);
        return result;
    }

    private View cornerArrowFlippedX(float startX, float startY, float size) {
        View result = addArrowImage(R.drawable.arrow_corner, startX, startY, size, size);
        result.setScaleX(-1);
        return result;
    }

    private View cornerArrow(float startX, float startY, float size) {
        return addArrowImage(R.drawable.arrow_corner, (int) startX, (int) startY, (int) size, (int) size);
    }

    private View horizontalLine(float startX, float startY, float width, float height) {
        return addArrowImage(R.drawable.arrow_line_horizontal, (int) startX, (int) startY, (int) width, (int) height);
    }

    /**
     * Every path piece comes from here: an ImageView stretched by FIT_XY to exactly width by
     * height and placed by its left and top margins, with fractions cut to whole pixels.
     */
    private View addArrowImage(int resId, float x, float y, float width, float height) {
        ImageView img = new ImageView(activity);
        img.setImageResource(resId);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) width, (int) height);
        params.setMargins((int) x, (int) y, 0, 0);
        img.setLayoutParams(params);
        canvas.addView(img);
        return img;
    }

    private View verticalLine(float startX, float startY, float width, float height) {
        return addArrowImage(R.drawable.arrow_line_vertical, (int) startX, (int) startY, (int) width, (int) height);
    }

    private float cellBAse, cellHeight;

    /**
     * The width left after six cells is split into six equal gaps, one before each column. Width
     * 1080: gap 7.2, so column 2 starts at 7.2 * 3 + 172.8 * 2 = 367.2.
     */
    private float columnX(SkillNode node, float cellW) {
        return (100 * u - cellBAse * 6f) / 6f * (node.getX() + 1) + cellW * node.getX();
    }

    private SkillNode nodeOf(TreeViewHolder holder) {
        return nodesById.get(holder.getTreeId());
    }

    /**
     * Rows start 2u down, with a 10u gap between rows. Width 1080: row 1 starts at 21.6 + 230.4 +
     * 108 = 360.
     */
    private float rowY(SkillNode node, float cellH) {
        return u * 2 + cellH * node.getY() + node.getY() * 10 * u;
    }

    /**
     * The path runs down from the child card's middle, turns at a corner, runs across, turns
     * again, then runs down to the head. Each x is the left edge of an arrow-thick strip centred
     * on a column.
     */
    private NodeViews pathRightward(SkillNode child, SkillNode parent, float size) {
        List<View> views = new ArrayList<>();
        float halfCell = size / 2f;
        float childGridX = columnX(child, cellBAse) + cellBAse / 2f - halfCell;
        float childY = rowY(child, cellHeight) + cellHeight / 2f;
        float parentGridX = columnX(parent, cellBAse) + cellBAse / 2f - halfCell;
        float parentY = rowY(parent, cellHeight);
        // Negative because the parent is to the left, so the horizontal piece starts at childGridX
        // plus this value and takes its negation as width. Width 1080, columns 3 and 1: strips at
        // 608.6 and 248.6, value -310, run 298.6 to 608.6.
        float horizontalLineLength = parentGridX - childGridX + size;
        // Half of parentY - childY - 1.5 * size, so the finished path ends at parentY + size / 2 -
        // 1, half an arrow into the top of the parent card.
        float verticalLineLength = (parentY + cellHeight - childY - size - halfCell - cellHeight) / 2f;

        float currentLineY = childY;

        if (verticalLineLength > 0)
            views.add(verticalLine(0 + childGridX, currentLineY, size, verticalLineLength));

        currentLineY += verticalLineLength;
        views.add(cornerArrowFlippedX(childGridX, currentLineY, size));
        views.add(horizontalLine(childGridX + horizontalLineLength, currentLineY, -horizontalLineLength, size));
        views.add(cornerArrowFlippedY(childGridX + horizontalLineLength - size, currentLineY, size));
        currentLineY += size;

        if (verticalLineLength > 0)
            views.add(verticalLine(childGridX + horizontalLineLength - size, currentLineY, size, verticalLineLength));

        currentLineY += verticalLineLength;
        views.add(arrowEnd(childGridX + horizontalLineLength - size, currentLineY - 1, size));

        return new NodeViews(views, child.getId());
    }

    private NodeViews pathLeftward(SkillNode child, SkillNode parent, float size) {
        List<View> views = new ArrayList<>();
        float halfCell = size / 2f;
        float childGridX = columnX(child, cellBAse) + cellBAse / 2f - halfCell;
        float childY = rowY(child, cellHeight) + cellHeight / 2f;
        float parentGridX = columnX(parent, cellBAse) + cellBAse / 2f - halfCell;
        float parentY = rowY(parent, cellHeight);

        // The gap between the two strips minus one thickness, so the run fills exactly the space
        // from the child corner to the parent corner at parentGridX.
        float horizontalLineLength = parentGridX - childGridX - size;
        float verticalLineLength = (parentY + cellHeight - childY - size - halfCell - cellHeight) / 2f;

        float currentLineY = childY;

        if (verticalLineLength > 0)
            views.add(verticalLine(0 + childGridX, currentLineY, size, verticalLineLength));

        currentLineY += verticalLineLength;
        views.add(cornerArrow(childGridX, currentLineY, size));
        views.add(horizontalLine(childGridX + size, currentLineY, horizontalLineLength, size));
        views.add(cornerArrowFlippedXY(childGridX + size + horizontalLineLength, currentLineY, size));
        currentLineY += size;

        if (verticalLineLength > 0)
            views.add(verticalLine(childGridX + size + horizontalLineLength, currentLineY, size, verticalLineLength));

        currentLineY += verticalLineLength;
        views.add(arrowEnd(childGridX + size + horizontalLineLength, currentLineY - 1, size));

        return new NodeViews(views, child.getId());
    }

    private NodeViews pathStraight(SkillNode child, SkillNode parent, float size) {
        List<View> views = new ArrayList<>();
        float halfCell = size / 2f;
        float childGridX = columnX(child, cellBAse) + cellBAse / 2f - halfCell;
        float childY = rowY(child, cellHeight) + cellHeight / 2f;
        float parentGridX = columnX(parent, cellBAse) + cellBAse / 2f - halfCell;
        float parentY = rowY(parent, cellHeight);
        // Equals parentY minus the child row's top minus size / 2, which centres the head on the
        // parent card's middle. Width 1080, rows 0 and 1: length 313.4, head 449.4 to 499.4, card
        // middle 475.2.
        float verticalLineLength = parentY + cellHeight * 1.5f - childY - halfCell - cellHeight;

        if (verticalLineLength > 0)
            views.add(verticalLine(0 + childGridX, childY, size, verticalLineLength));
        views.add(arrowEnd(childGridX, childY + verticalLineLength - 1, size));
        return new NodeViews(views, child.getId());
    }

    private float width;
    private float u;

    private View createNodeView(SkillNode node) {
        float childGridX = columnX(node, cellBAse);
        float childGridY = rowY(node, cellHeight);
        Log.i("smok", "left: " + childGridX);
        Log.i("smok", "wifth: " + width);

        View coreCardView = activity.getLayoutInflater().inflate(R.layout.cell_node, container, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) cellBAse, (int) cellHeight);
        params.setMargins((int) childGridX, (int) childGridY, 0, 0);
        coreCardView.setLayoutParams(params);
        bindNodeView(coreCardView, node, archetypeMode);

        container.addView(coreCardView);
        return coreCardView;
    }

    /**
     * deactive greys each piece; otherwise each piece gets the highlight tint and is brought to
     * the front of the canvas so it draws over pieces that overlap it.
     */
    private void highlightPath(NodeViews nodeViews, boolean deactive) {
        for (View arrow : nodeViews.getViews()) {
            if (deactive)
                tintImage((ImageView) arrow, "#3f4241");
            else {
                tintImage((ImageView) arrow, "#08f35c");
                arrow.bringToFront();
            }
        }
    }

    /**
     * Runs for new cards and from refreshStates on existing ones, so anything a branch leaves
     * unset keeps its value from the previous bind.
     */
    public static void bindNodeView(View cardView, SkillNode node, boolean archetypeMode) {
        boolean hidden = node.hidden;

        ImageView image = cardView.findViewById(R.id.mission_image);
        ViewGroup background = cardView.findViewById(R.id.mission_image_background);
        if (archetypeMode) {
            if (node.cost != 0) image.setImageResource(node.cost);
        } else {
            if (node.rank != 0) image.setImageResource(node.rank);
        }

        ImageView trapeze = cardView.findViewById(R.id.node_trapeze);
        TextView missionText = cardView.findViewById(R.id.mission_text);
        // Resets to INVISIBLE on each bind so a counter shown before disappears when maxLevel is 1
        // or less; INVISIBLE keeps its layout space.
        int visibility = View.INVISIBLE;
        if (node.maxLevel > 1) {
            missionText.setText(node.level + "/" + node.maxLevel);
            // With maxLevel 3: level 0 uses rect1, levels 1 and 2 use rect2, and level 3 or more
            // uses rect3.
            if (node.level == 0) {
                trapeze.setImageResource(R.drawable.perks_numbers_rect1);
                missionText.setTextColor(Color.parseColor("#8c8f8e"));
            } else if (node.level >= node.maxLevel) {
                trapeze.setImageResource(R.drawable.perks_numbers_rect3);
                missionText.setTextColor(Color.parseColor("#52a467"));
            } else {
                trapeze.setImageResource(R.drawable.perks_numbers_rect2);
                missionText.setTextColor(Color.parseColor("#e9b834"));
            }
            visibility = View.VISIBLE;
        }
        trapeze.setVisibility(visibility);
        missionText.setVisibility(visibility);

        // INACTIVE and ACTIVE get the same off background and tint; only FINISHED uses the on
        // background. hidden picks the archetype background in every branch and also sets the
        // FINISHED tint.
        if (node.getState() == NodeState.INACTIVE) {
            tintImage(image, "#eff6f7");
            background.setBackgroundResource(hidden ?
                    R.drawable.skill_tree_hex_off_archetype : R.drawable.skill_tree_hex_off);
        } else if (node.getState() == NodeState.FINISHED) {
            background.setBackgroundResource(hidden ?
                    R.drawable.skill_tree_hex_on_archetype: R.drawable.skill_tree_hex_on);

            tintImage(image, hidden?"#eff6f7":"#1d1f1e");
        } else if (node.getState() == NodeState.ACTIVE) {
            background.setBackgroundResource(hidden ?
                    R.drawable.skill_tree_hex_off_archetype : R.drawable.skill_tree_hex_off);
            tintImage(image, "#eff6f7");
        }
    }

    public static void tintImage(ImageView imageView, String color) {
        androidx.core.widget.ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(Color.parseColor(color)));
    }

    /**
     * The constructor does not call this, so paths keep their drawable colours until the first
     * refresh.
     */
    public void refreshStates() {

        for (TreeViewHolder holder : viewsById.values()) {
            SkillNode node = nodeOf(holder);
            bindNodeView(holder.getRootView(), node, archetypeMode);

            // Only paths whose row node is FINISHED are retinted: highlighted when this holder's
            // node is FINISHED and greyed otherwise. Other paths keep their last tint.
            for (NodeViews nodeViews : holder.getNodeViews()) {
                SkillNode nodeInPath = nodesById.get(nodeViews.row);
                if (nodeInPath.getState() == NodeState.FINISHED) {
                    boolean deactive = node.getState() != NodeState.FINISHED;
                    highlightPath(nodeViews, deactive);
                }
            }
        }
    }
}
