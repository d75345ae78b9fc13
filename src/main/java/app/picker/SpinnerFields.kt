package app.picker

import android.widget.Spinner

/** SpinnerFieldsKt.bindItemSelected as the Kotlin screens call it: onSelected gets the position. */
fun Spinner.bindItemSelected(onSelected: (Int) -> Unit) = SpinnerFieldsKt.bindItemSelected(this, onSelected)
