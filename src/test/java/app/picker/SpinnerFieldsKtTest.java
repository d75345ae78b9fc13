package app.picker;

import static org.junit.Assert.assertEquals;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpinnerFieldsKtTest {
    @Test
    public void forwardsTheSelectedPosition() {
        Spinner spinner = new Spinner(RuntimeEnvironment.getApplication());
        spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, new String[]{"a", "b", "c"}));
        List<Integer> positions = new ArrayList<>();
        SpinnerFieldsKt.bindItemSelected(spinner, position -> { positions.add(position); return kotlin.Unit.INSTANCE; });
        spinner.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, (int) positions.get(positions.size() - 1));
    }
}
