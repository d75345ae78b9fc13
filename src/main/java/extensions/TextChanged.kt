package extensions

import android.widget.EditText
import app.picker.TextFieldsKt

/** Calls onChanged with the field's full text after every change (app.picker.TextFieldsKt.bindTextChanged). */
fun EditText.bindTextChanged(onChanged: (String) -> Any?) = TextFieldsKt.bindTextChanged(this) { onChanged(it) }
