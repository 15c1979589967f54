/*
 * Feeds a ListView of goals for one match, one row per StatHolder: the minute in the middle and
 * the scorer's display name on the home or away side. Each row looks up the scorer's card in the
 * catalog taken from the activity's app component, using the holder's rank as the card id. Rows
 * are recycled, so getView resets background, colours and the visibility of both sides on every
 * bind.
 */
package worldcup;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;

import app.cards.Card;
import app.cards.CardCatalog;

import app.util.ResourceHelper;

import java.util.List;

public class GoalListAdapter extends BaseAdapter {
    private CardCatalog catalog;
    private MainActivity activity;
    private List<StatHolder> goals;
    private LayoutInflater inflater;
    private ResourceHelper badgeLoader;

    public GoalListAdapter(List<StatHolder> goals, MainActivity activity, LayoutInflater layoutInflater) {
        this.goals = goals;
        this.activity = activity;
        // The catalog is fetched once, at construction, and every getView call uses it to resolve
        // the scorer.
        this.catalog = activity.getAppComponent().getPlayerCollection();
        this.inflater = layoutInflater;
        this.badgeLoader = new ResourceHelper(activity);
    }

    @Override
    public int getCount() {
        return this.goals.size();
    }

    @Override
    public Object getItem(int index) {
        // Rows are bound straight from the goals list in getView, so no item object or id is
        // exposed.
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.match_info_one_row, parent, false);
        }
        // Even rows get the dark background and odd rows the transparent colour; both are set
        // every time because a recycled view keeps the previous row's colour.
        convertView.setBackgroundColor(index % 2 == 0 ? Color.parseColor("#2b2b2b") : this.activity.getResources().getColor(R.color.transparent));
        StatHolder goal = this.goals.get(index);
        Card playerCard = this.catalog.getCard(goal.rank);
        TextView timeView = (TextView) convertView.findViewById(R.id.minute);
        TextView player1View = (TextView) convertView.findViewById(R.id.name1);
        TextView player2View = (TextView) convertView.findViewById(R.id.name2);
        player1View.setTextColor(this.activity.getResources().getColor(R.color.white));
        player2View.setTextColor(this.activity.getResources().getColor(R.color.white));
        View center1 = convertView.findViewById(R.id.goal1);
        View center2 = convertView.findViewById(R.id.goal2);
        // The holder's score field carries the minute, so 23 shows as 23'.
        timeView.setText(goal.score + "'");
        timeView.setTextColor(this.activity.getResources().getColor(R.color.white));
        String str = playerCard.getDisplayName(true);
        // flagged holds the event's home flag (see Match.getGoals), so home goals fill the left
        // column; 0 is View.VISIBLE and 4 is View.INVISIBLE, which hides the other side but keeps
        // its space so the columns stay aligned.
        if (goal.flagged) {
            player1View.setVisibility(0);
            player1View.setText(str);
            center1.setVisibility(0);
            center2.setVisibility(4);
            player2View.setVisibility(4);
        } else {
            player2View.setVisibility(0);
            player2View.setText(str);
            center2.setVisibility(0);
            center1.setVisibility(4);
            player1View.setVisibility(4);
        }
        return convertView;
    }
}
