/*
 * Receives the date chosen in the date dialog and at once asks for a time. It copies the picked
 * year, month and day into a new TimeSetHandler as plain ints and passes the shared IntRef boxes
 * along unchanged, so those boxes are updated only once a time is also set. Dismissing the time
 * dialog leaves the previous start values in place.
 */
package app.picker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;

public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    public final Context context;
    public final IntRef startHour;
    public final IntRef startMinute;
    public final Function1 dateTimePicked;
    public final IntRef startYear;
    public final IntRef startMonth;
    public final IntRef startDay;
    public final EditText textField;
    public final String format;

    public DateSetHandler(Context context,
                          IntRef startHour,
                          IntRef startMinute,
                          Function1 dateTimePicked,
                          IntRef startYear,
                          IntRef startMonth,
                          IntRef startDay,
                          EditText textField,
                          String format) {
        this.context = context;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.dateTimePicked = dateTimePicked;
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.textField = textField;
        this.format = format;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        final TimeSetHandler timeSetHandler = new TimeSetHandler(dateTimePicked,
                startYear,
                year,
                startMonth,
                month,
                startDay,
                dayOfMonth,
                startHour,
                startMinute,
                textField,
                format);
        // The time dialog starts from the stored start hour and minute, which
        // transformIntoDatePicker set from the clock or the parsed text and which each completed
        // pick overwrites.
        final int startHourValue = startHour.element;
        final int startMinuteValue = startMinute.element;
        // false shows a 12-hour clock with AM/PM, even though the fixed display pattern renders
        // the hour with HH in 24-hour form.
        final boolean is24HourFormat = false;
        TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                timeSetHandler,
                startHourValue,
                startMinuteValue,
                is24HourFormat);
        timePickerDialog.show();
    }
}
