/*
 * Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview, not
 * served by any registry at this API): a calendar drawn on a Canvas. It shows the month (or, in
 * WEEKS mode, the week) of the focused day, today first, with an optional top bar (title and
 * arrows that turn the page) and an optional weekday row; selected days get a filled circle in the
 * theme's accent colour. With paging enabled a sideways swipe also turns the page. Days are not
 * selected by tapping; the app selects them with setDateSelected.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class MaterialCalendarView extends View {
    private final Set<CalendarDay> selectedDates = new HashSet<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int accentColor;
    private final float rowHeight;

    private boolean topbarVisible = true;
    private boolean pagingEnabled = true;
    /** Recorded only: days are not tapped here. */
    private boolean allowClickDaysOutsideCurrentMonth = true;
    private CalendarMode calendarMode = CalendarMode.MONTHS;
    private boolean showWeekDays = true;
    private Calendar focusedDay = CalendarDay.today().toCalendar();
    private float downX;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        accentColor = attributes.getColor(0, 0xFF3F51B5);
        attributes.recycle();
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        selectionPaint.setColor(accentColor);
    }

    public void setTopbarVisible(boolean visible) {
        topbarVisible = visible;
        requestLayout();
        invalidate();
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public void setAllowClickDaysOutsideCurrentMonth(boolean allow) {
        allowClickDaysOutsideCurrentMonth = allow;
    }

    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null) {
            return;
        }
        if (selected) {
            selectedDates.add(day);
        } else {
            selectedDates.remove(day);
        }
        invalidate();
    }

    public State state() {
        return new State();
    }

    /** The display settings of the calendar; edit() starts a change from the current ones. */
    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarMode mode = calendarMode;
        private boolean weekDays = showWeekDays;

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            this.mode = mode;
            return this;
        }

        public StateBuilder setShowWeekDays(boolean showWeekDays) {
            this.weekDays = showWeekDays;
            return this;
        }

        public void commit() {
            calendarMode = mode;
            showWeekDays = weekDays;
            requestLayout();
            invalidate();
        }
    }

    /** The first day drawn: the Sunday on or before the first of the month or the focused day. */
    private Calendar firstShownDay() {
        Calendar start = (Calendar) focusedDay.clone();
        if (calendarMode == CalendarMode.MONTHS) {
            start.set(Calendar.DAY_OF_MONTH, 1);
        }
        start.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - start.get(Calendar.DAY_OF_WEEK));
        return start;
    }

    private int weekRows() {
        if (calendarMode == CalendarMode.WEEKS) {
            return 1;
        }
        Calendar first = (Calendar) focusedDay.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cells = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + first.getActualMaximum(Calendar.DAY_OF_MONTH);
        return (cells + 6) / 7;
    }

    private int headerRows() {
        return (topbarVisible ? 1 : 0) + (showWeekDays ? 1 : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) ((headerRows() + weekRows()) * rowHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float top = getPaddingTop();
        float textOffset = -(textPaint.ascent() + textPaint.descent()) / 2f;

        textPaint.setTypeface(Typeface.DEFAULT);
        if (topbarVisible) {
            textPaint.setColor(Color.DKGRAY);
            float y = top + rowHeight / 2f + textOffset;
            canvas.drawText("<", left + cell / 2f, y, textPaint);
            // The title is always written here as the year with 年 and the month number with 月. The
            // library formats the title through its title formatter, which by default gives the
            // month name and year.
            canvas.drawText(focusedDay.get(Calendar.YEAR) + "年" + (focusedDay.get(Calendar.MONTH) + 1) + "月",
                    getWidth() / 2f, y, textPaint);
            canvas.drawText(">", getWidth() - getPaddingRight() - cell / 2f, y, textPaint);
            top += rowHeight;
        }
        if (showWeekDays) {
            textPaint.setColor(Color.GRAY);
            String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
            for (int i = 0; i < 7; i++) {
                canvas.drawText(names[Calendar.SUNDAY + i], left + cell * (i + 0.5f),
                        top + rowHeight / 2f + textOffset, textPaint);
            }
            top += rowHeight;
        }
        CalendarDay today = CalendarDay.today();
        int month = focusedDay.get(Calendar.MONTH);
        Calendar cursor = firstShownDay();
        float radius = Math.min(cell, rowHeight) / 2f - 2f;
        for (int row = 0; row < weekRows(); row++) {
            for (int column = 0; column < 7; column++, cursor.add(Calendar.DAY_OF_MONTH, 1)) {
                boolean otherMonth = cursor.get(Calendar.MONTH) != month;
                if (calendarMode == CalendarMode.MONTHS && otherMonth) {
                    continue;
                }
                CalendarDay day = CalendarDay.from(cursor);
                float cx = left + cell * (column + 0.5f);
                float cy = top + rowHeight * (row + 0.5f);
                boolean selected = selectedDates.contains(day);
                if (selected) {
                    canvas.drawCircle(cx, cy, radius, selectionPaint);
                }
                textPaint.setColor(selected ? Color.WHITE : (otherMonth ? Color.LTGRAY : Color.BLACK));
                textPaint.setTypeface(day.equals(today) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                canvas.drawText(String.valueOf(cursor.get(Calendar.DAY_OF_MONTH)), cx, cy + textOffset, textPaint);
            }
        }
    }

    /**
     * A tap on a day does nothing here; only swipes and the top bar's arrows react. In the
     * library, tapping a day selects it and tells the date-selected listener, so selection here
     * changes only through setDateSelected.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float cell = getWidth() / 7f;
                if (pagingEnabled && Math.abs(dx) > cell) {
                    turnPage(dx < 0 ? 1 : -1);
                } else if (topbarVisible && event.getY() < getPaddingTop() + rowHeight) {
                    if (event.getX() < cell) {
                        turnPage(-1);
                    } else if (event.getX() > getWidth() - cell) {
                        turnPage(1);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void turnPage(int direction) {
        focusedDay.add(calendarMode == CalendarMode.MONTHS ? Calendar.MONTH : Calendar.WEEK_OF_YEAR, direction);
        requestLayout();
        invalidate();
    }
}
