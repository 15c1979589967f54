/*
 * Shows one month of a birthday calendar: a seven-column grid of day cells and a grid of cards
 * tied to the chosen day. setDate must be called before the views are set up, because setupViews
 * reads selectedMonth, selectedYear and selectedDayNumber to build both grids. Tapping a day
 * reloads the card list, marks the day in the DayAdapter and recomputes the draw button. The
 * button panel is shown only while the chosen day is the date given to setDate and that date is
 * later than the day stored in the progress object. Pressing the button grants one random card
 * from the list, opens it and stores the current time back into progress.
 */
package calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import app.ui.CardGridAdapter;

import app.game.BaseFragment;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.PlayerSortComparator;

import app.cards.Card;

import app.pack.BelveLinPresenter;

import app.util.ListUtils;
import app.util.ResourceHelper;
import app.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class BirthdayCalendarFragment extends BaseFragment {

    private DayAdapter dayAdapter;

    private int selectedMonth = 1;
    private int selectedYear = 2022;
    private int selectedDayNumber = 1;
    private CalendarDate selectedDate = new CalendarDate(1, 1, 2022);
    private CardGridAdapter cardAdapter;
    private View okButton;


    /**
     * Returns true only when the selected month and day match the date passed to setDate, and that
     * date is later than the day held by getLcl, read through a Calendar in the default time zone.
     * Every other case returns false, including any other day in the same month.
     */
    private boolean isFutureDate() {
        boolean futureDate = false;
        if (selectedDate.month == selectedMonth) {
            if (selectedDate.day == selectedDayNumber) {

                long now = ((MainActivity) this.hostActivity).getProgress().getLcl();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(now);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH) + 1;
                int year = calendar.get(Calendar.YEAR);

                // Packing a date as year*10000 + month*100 + day keeps plain integer comparison in
                // calendar order. For example, 5 March 2023 gives 20230305, which is greater than
                // 20230304, so the date counts as future. Equal days give false.
                int fullNumberSelected = selectedDate.year * 10000 + selectedDate.month * 100 + selectedDate.day;

                int fullNumberNow = year * 10000 + month * 100 + day;

                if (fullNumberSelected > fullNumberNow) {
                    futureDate = true;
                }


            }
        }
        return futureDate;
    }

    /**
     * Builds exactly 42 cells, six weeks of seven days, with 0 marking a blank. Leading zeros push
     * day 1 into its weekday column; DAY_OF_WEEK is 1 for Sunday, so the grid starts on Sunday.
     * Example: a 31-day month that starts on a Wednesday (4) gives 3 zeros, then 1 to 31, then 8
     * trailing zeros. The largest case, 6 + 31 = 37, keeps toAdd from going negative.
     */
    private List<Integer> buildMonthDays(int selectedMonth, int selectedYear) {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.MONTH, selectedMonth - 1);
        calendar.set(Calendar.YEAR, selectedYear);
        // The day is set to 1 so that DAY_OF_WEEK reads the weekday of the month's first day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        System.out.println(calendar.getTime());

        int firstdayofweek = calendar.get(Calendar.DAY_OF_WEEK);

        System.out.println(firstdayofweek);

        List<Integer> monthDays = new ArrayList<>();
        for (int i = 0; i < firstdayofweek - 1; ++i) {
            monthDays.add(0);
        }

        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < daysInMonth; ++i) {
            monthDays.add(i + 1);
        }

        int toAdd = 42 - monthDays.size();
        for (int i = 0; i < toAdd; ++i) {
            monthDays.add(0);
        }

        return monthDays;
    }


    private View buttonPanel;

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_calendar_tab, container, false);
    }

    /**
     * Looks up the group ids recorded for this day and month, then scans the full collection. A
     * card is kept when its groupId is in that set and it is either one of the five listed card
     * types or already owned. The result is sorted with PlayerSortComparator. An empty id set
     * gives an empty list.
     */
    public List<Card> getBirthdayCards(int day, int month) {
        List<Card> cards = new ArrayList<>();
        GameSession gameSession = ((MainActivity) this.hostActivity).getAppComponent();
        Set<Integer> cardsId = gameSession.getStats().getIdsOnDate(day, month);

        List<Card> ownedCards = gameSession.getGameEngine().getOwnedCards();

        for (Card card : gameSession.getPlayerCollection().getAllCards()) {
            if (cardsId.contains(card.groupId)) {

                if (card.cardType == CardType.RARE_SILVER
                        || card.cardType == CardType.NONRARE_SILVER
                        || card.cardType == CardType.RARE_GOLD
                        || card.cardType == CardType.NONRARE_GOLD
                        || card.cardType == CardType.HERO_CLUB
                        || ownedCards.contains(card)) {
                    cards.add(card);
                }

            }
        }
        Collections.sort(cards, new PlayerSortComparator());
        return cards;
    }


    /**
     * When the date is not in the future, the panel is hidden and the listener is set to null, so
     * the button has no action.
     */
    public void updateOkButton() {
        boolean futureDate = isFutureDate();
        buttonPanel.setVisibility(futureDate ? View.VISIBLE : View.GONE);

        okButton.setOnClickListener(futureDate ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MainActivity activity = (MainActivity) hostActivity;

                List<Card> cards = getBirthdayCards(selectedDate.day, selectedDate.month);
                // With no matching cards the click does nothing. Otherwise the card is added with
                // addCardEntry, shown, and the current time is written through setLcl, which is
                // the value isFutureDate reads back with getLcl.
                if (!cards.isEmpty()) {
                    Card card = ListUtils.randomItem(cards, activity.random);

                    ((MainActivity) hostActivity).getAppComponent().getGameEngine().addCardEntry(card,true);
                    ((MainActivity) hostActivity).navigateTo(new BelveLinPresenter(activity, card));

                    ((MainActivity) hostActivity).getProgress().setLcl(Calendar.getInstance().getTimeInMillis());

                }
            }
        } : null);

    }

    /**
     * okButton and buttonPanel must be looked up before updateOkButton runs, because it uses both.
     */
    @Override
    public void setupViews() {
        okButton = rootView.findViewById(R.id.ok_button);
        buttonPanel = rootView.findViewById(R.id.button_panel);

        GridView gridview = rootView.findViewById(R.id.gridview);

        GameSession gameSession = ((MainActivity) this.hostActivity).getAppComponent();

        View cancelButton = rootView.findViewById(R.id.cancel_button);
        cancelButton.setVisibility(View.GONE);

        TextView okText = rootView.findViewById(R.id.ok_button_text);

        okText.setText(R.string.calendar_draw_player);

        updateOkButton();

        List<Card> cards = getBirthdayCards(selectedDayNumber, selectedMonth);
        cardAdapter = new CardGridAdapter(cards, this.hostActivity, gameSession.getGameEngine(), gridview);

        gridview.setAdapter(cardAdapter);

        ResourceHelper.setGridColumnsWithExtra(this.hostActivity, gridview, true);


        // The header uses day 1 of the selected month. The pattern "LLLL" gives the stand-alone
        // full month name in the default locale.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MONTH, this.selectedMonth - 1);
        c.set(Calendar.YEAR, this.selectedYear);
        c.set(Calendar.DAY_OF_MONTH, 1);

        SimpleDateFormat month_date = new SimpleDateFormat("LLLL");
        String month_name = month_date.format(c.getTime());

        TextView monthName = rootView.findViewById(R.id.month_name);

        monthName.setText(hostActivity.getString(R.string.calendar_birthdays) + " " + StringUtils.capitalize(month_name) + " " + this.selectedYear);

        RecyclerView recyclerViewDays = rootView.findViewById(R.id.recyclerView);
        recyclerViewDays.setHasFixedSize(true);
        // Seven columns split the 42-cell list from buildMonthDays into week rows.
        recyclerViewDays.setLayoutManager(new GridLayoutManager(getContext(), 7));


        dayAdapter = new DayAdapter(this.selectedMonth, selectedDayNumber, buildMonthDays(this.selectedMonth, this.selectedYear), this.hostActivity, new DayAdapter.DayClickListener() {
            @Override
            public void onDayClick(View view, int day) {
                // The day click keeps this page's month, reloads the card grid, moves the
                // selection circle and re-evaluates the draw button for the new day.
                List<Card> cards = getBirthdayCards(day, BirthdayCalendarFragment.this.selectedMonth);
                BirthdayCalendarFragment.this.selectedDayNumber = day;
                cardAdapter.updateItems(cards);
                dayAdapter.setSelectedDay(day);
                updateOkButton();
            }
        });

        recyclerViewDays.setAdapter(dayAdapter);

    }

    public boolean isSelectedMonth() {
        return selectedDate.month == selectedMonth;
    }


    /**
     * date is the reference day that isFutureDate compares against. If this page's month equals
     * date.month, the initial selection is date.day; otherwise it is day 1. isSelectedMonth
     * compares months only, not years.
     */
    public void setDate(CalendarDate date, int monthNew, int yearNew) {
        selectedMonth = monthNew;
        selectedYear = yearNew;
        selectedDate = date;

        selectedDayNumber = isSelectedMonth() ? date.day : 1;

    }


}
