package extensions

import android.widget.EditText
import app.picker.TextFieldsKt

/** TextFieldsKt.clearSelectionOnBlur as the Kotlin screens call it. */
fun EditText.clearSelectionOnBlur() = TextFieldsKt.clearSelectionOnBlur(this)
