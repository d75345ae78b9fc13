package picker

import android.content.Context
import android.widget.EditText
import app.picker.TextFieldsKt
import java.util.Date

/** TextFieldsKt.bindTextChanged as the Kotlin views call it: the full text after every change. */
@Suppress("UNCHECKED_CAST")
fun EditText.bindTextChanged(onChanged: (String) -> Any?) =
    TextFieldsKt.bindTextChanged(this, onChanged as (String) -> Unit)

/** TextFieldsKt.clearSelectionOnBlur as the Kotlin screens call it. */
fun EditText.clearSelectionOnBlur() = TextFieldsKt.clearSelectionOnBlur(this)

/** TextFieldsKt.transformIntoDatePicker as the Kotlin screens call it. */
fun EditText.transformIntoDatePicker(context: Context, default: String, maxDate: Date?, dateTimePicked: (String) -> Any?) =
    TextFieldsKt.transformIntoDatePicker(this, context, default, maxDate, dateTimePicked)
