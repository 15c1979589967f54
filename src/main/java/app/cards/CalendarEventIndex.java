/*
 * Indexes calendar events by id and finds which events fall on a given day and month in any year.
 */
package app.cards;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lookup over the calendar events, keyed by the event id.
 */
public class CalendarEventIndex {
    /**
     * A later event with an id already seen replaces the earlier one.
     */
    private Map<Integer, CalendarEvent> byId = new HashMap<>();

    public CalendarEventIndex(List<CalendarEvent> items) {
        for (CalendarEvent item : items) {
            this.byId.put(item.id, item);
        }
    }

    public CalendarEvent getById(int id) {
        return this.byId.get(id);
    }

    /**
     * Scans every event. The month argument runs 1 to 12, so an event dated in March has
     * Calendar.MONTH 2 and matches month 3. The year is ignored.
     */
    public Set<Integer> getIdsOnDate(int day, int month) {
        Set<Integer> ids = new HashSet<Integer>();
        for(CalendarEvent item : byId.values()) {
            int m = item.date.get(Calendar.MONTH) + 1; // January is 0, back to 1-12
            int d = item.date.get(Calendar.DAY_OF_MONTH);
            if((m == month) && (d == day)) {
                ids.add(item.id);
            }
        }
        return ids;
    }
}
