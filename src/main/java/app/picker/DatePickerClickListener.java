/*
 * Opens a date picker when the text field is clicked, starting the chain that continues in
 * DateSetHandler and TimeSetHandler. The five IntRef boxes are shared across that chain and are
 * read at each click, so once TimeSetHandler writes the last pick back, the next dialog opens on
 * it. The text written to the field uses the fixed pattern set in the constructor.
 */
package app.picker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;

import java.util.Date;

public final class DatePickerClickListener implements View.OnClickListener {
    public final Context context;
    public final IntRef startYear;
    public final IntRef startMonth;
    public final IntRef startDay;
    public final IntRef startHour;
    public final IntRef startMinute;
    public final Function1 dateTimePicked;
    public final EditText textField;
    public final String format;
    public final Date maxDate;

    public DatePickerClickListener(Context context,
                            IntRef startYear,
                            IntRef startMonth,
                            IntRef startDay,
                            IntRef startHour,
                            IntRef startMinute,
                            Function1 dateTimePicked,
                            EditText textField,
                            Date maxDate) {
        this.context = context;
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.dateTimePicked = dateTimePicked;
        this.textField = textField;
        this.format = "MMM dd, yyyy HH:mm";
        this.maxDate = maxDate;
    }

    @Override
    public void onClick(View view) {
        DatePickerDialog datePickerDialog;
        // A new DateSetHandler is made on each click and carries the same IntRef boxes, so it sees
        // whatever values are current when the date is set.
        DateSetHandler dateSetHandler = new DateSetHandler(context,
                startHour,
                startMinute,
                dateTimePicked,
                startYear,
                startMonth,
                startDay,
                textField,
                format);
        // The month is passed 0-based, as DatePickerDialog expects, for example 0 for the first
        // month.
        datePickerDialog = new DatePickerDialog(context,
                dateSetHandler,
                startYear.element,
                startMonth.element,
                startDay.element);
        // Without maxDate the picker has no upper limit; with it, days after that instant cannot
        // be chosen.
        if (maxDate != null) {
            long timestamp = maxDate.getTime();
            datePickerDialog.getDatePicker().setMaxDate(timestamp);
        }
        datePickerDialog.show();
    }
}
