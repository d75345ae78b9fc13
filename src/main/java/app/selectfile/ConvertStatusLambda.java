/*
 * Unboxes the Boolean it receives and forwards it to activity.onStatusChanged, returning Unit.
 */
package app.selectfile;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ConvertStatusLambda extends Lambda implements Function1 {
    public final SelectFileActivity activity;

    public ConvertStatusLambda(SelectFileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // A null value throws when it is unboxed on the next line.
        Boolean status = (Boolean) value;
        boolean booleanValue = status;
        activity.onStatusChanged(booleanValue);
        return Unit.INSTANCE;
    }
}
