package app.picker

import android.content.Context
import android.widget.EditText
import android.widget.Spinner
import java.util.Calendar
import java.util.Date

/* The field helpers of TextFieldsKt and SpinnerFieldsKt as the Kotlin screens call them. */

/** Date-then-time pickers on a click-only field; default is the PDF date the pickers start at. */
fun EditText.transformIntoDatePicker(context: Context, default: String, maxDate: Date?, dateTimePicked: (Calendar) -> Unit) =
    TextFieldsKt.transformIntoDatePicker(this, context, default, maxDate, dateTimePicked)

fun EditText.clearSelectionOnBlur() = TextFieldsKt.clearSelectionOnBlur(this)

fun Spinner.bindItemSelected(onSelected: (Int) -> Unit) = SpinnerFieldsKt.bindItemSelected(this, onSelected)
