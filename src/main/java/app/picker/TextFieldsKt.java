/*
 * Sets up EditText fields as a date-time picker, a text-change callback and a blur handler.
 * transformIntoDatePicker makes the field tap-only, fills five shared IntRef start values and
 * hands them to DatePickerClickListener, which begins the date-then-time dialog chain.
 * bindTextChanged reports each final text, and clearSelectionOnBlur installs FocusChangeHandler in
 * its EditText mode.
 */
package app.picker;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.PdfFileUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

import java.util.Calendar;
import java.util.Date;

public final class TextFieldsKt {
    public static final void transformIntoDatePicker(
            EditText textField,
            Context context,
            String format,
            Date maxDate,
            Function1 dateTimePicked) {
        // Turning focus off keeps the keyboard from opening on a tap, so the click listener and
        // its dialogs are the only way to change the text.
        textField.setFocusableInTouchMode(false);
        textField.setClickable(true);
        textField.setFocusable(false);
        // The start values default to the current local date and time.
        Calendar calendar = Calendar.getInstance();
        IntRef startYear = new IntRef();
        startYear.element = calendar.get(Calendar.YEAR);
        IntRef startMonth = new IntRef();
        startMonth.element = calendar.get(Calendar.MONTH);
        IntRef startDay = new IntRef();
        startDay.element = calendar.get(Calendar.DAY_OF_MONTH);
        IntRef startHour = new IntRef();
        startHour.element = calendar.get(Calendar.HOUR_OF_DAY);
        IntRef startMinute = new IntRef();
        startMinute.element = calendar.get(Calendar.MINUTE);

        // A non-empty format string is read with PdfFileUtils for each field and replaces those
        // defaults. The month is lowered by one to the 0-based range that Calendar and
        // DatePickerDialog use, so a parsed 3 becomes 2.
        if (!Intrinsics.areEqual(format, "")) {
            startYear.element = PdfFileUtils.parseTimestampToInt(format, "yyyy");
            startMonth.element = PdfFileUtils.parseTimestampToInt(format, "MM") - 1;
            startDay.element = PdfFileUtils.parseTimestampToInt(format, "dd");
            startHour.element = PdfFileUtils.parseTimestampToInt(format, "HH");
            startMinute.element = PdfFileUtils.parseTimestampToInt(format, "mm");
        }

        textField.setOnClickListener(new DatePickerClickListener(
                context,
                startYear,
                startMonth,
                startDay,
                startHour,
                startMinute,
                dateTimePicked,
                textField,
                maxDate));
    }

    public static final void bindTextChanged(EditText textField,
                                             Function1<? super String, Unit> onChanged) {
        textField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String newText = String.valueOf(s);
                onChanged.invoke(newText);
            }
        });
    }

    public static final void clearSelectionOnBlur(EditText textField) {
        textField.setOnFocusChangeListener(new FocusChangeHandler(textField, 0));
    }
}
