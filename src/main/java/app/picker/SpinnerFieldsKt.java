/*
 * Attaches an item-selected listener to a Spinner that forwards only the selected position to the
 * given function. The row view and id are dropped, and an empty selection is ignored.
 */
package app.picker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpinnerFieldsKt {
    public static final void bindItemSelected(Spinner spinner,
                                              Function1<? super Integer, Unit> onSelected) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onSelected.invoke(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
