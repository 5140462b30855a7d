/*
 * Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview, not
 * served by any registry at this API): a calendar shows a whole month or a single week.
 */
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode {
    MONTHS,
    WEEKS
}
