package app.cards;

import java.util.Calendar;

/**
 * An event on the calendar, identified by id and placed on a date.
 */
public class CalendarEvent {
    /**
     * Indexed by id; the last event with a given id wins.
     */
    public int id;
    public Calendar date;
    public int height;
    public int weight;
}
