package app.picker

import android.content.Context
import android.widget.EditText
import java.util.Calendar
import java.util.Date

/* The field helpers of TextFieldsKt as the Kotlin screens call them. */

/** Date-then-time pickers on a click-only field; default is the PDF date the pickers start at. */
fun EditText.transformIntoDatePicker(context: Context, default: String, maxDate: Date?, dateTimePicked: (Calendar) -> Unit) =
    TextFieldsKt.transformIntoDatePicker(this, context, default, maxDate, dateTimePicked)

fun EditText.clearSelectionOnBlur() = TextFieldsKt.clearSelectionOnBlur(this)

/** Calls onChanged with the field's full text after every change. */
fun EditText.bindTextChanged(onChanged: (String) -> Unit) = TextFieldsKt.bindTextChanged(this, onChanged)
