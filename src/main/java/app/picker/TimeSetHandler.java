/*
 * Completes the date-time pick. It combines the date carried in from DateSetHandler with the time
 * from the dialog, writes the formatted text into the field and passes the Calendar to the
 * callback. It then stores the pick in the shared IntRef boxes so the next dialogs start on it.
 */
package app.picker;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {
    public final Function1 dateTimePicked;
    public final IntRef startYear;
    public final int year;
    public final IntRef startMonth;
    public final int month;
    public final IntRef startDay;
    public final int day;
    public final IntRef startHour;
    public final IntRef startMinute;
    public final EditText textView;
    public final String format;

    public TimeSetHandler(Function1 dateTimePicked,
                          IntRef startYear,
                          int year,
                          IntRef startMonth,
                          int month,
                          IntRef startDay,
                          int day,
                          IntRef startHour,
                          IntRef startMinute,
                          EditText textView,
                          String format) {
        this.dateTimePicked = dateTimePicked;
        this.startYear = startYear;
        this.year = year;
        this.startMonth = startMonth;
        this.month = month;
        this.startDay = startDay;
        this.day = day;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.textView = textView;
        this.format = format;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // The month is 0-based. Seconds and milliseconds are not set here and keep the values from
        // the moment getInstance ran.
        calendar.set(year, month, day, hour, minute);
        // Locale.UK fixes month names in English, so with MMM dd, yyyy HH:mm month 0 prints as Jan
        // and hour 14 stays 14.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.UK);
        String formattedDate = dateFormat.format(calendar.getTime());
        textView.setText(formattedDate);
        // The callback gets the Calendar itself, not the text, and it runs before the start values
        // are updated.
        dateTimePicked.invoke(calendar);

        startYear.element = year;
        startMonth.element = month;
        startDay.element = day;
        startHour.element = hour;
        startMinute.element = minute;
    }
}
