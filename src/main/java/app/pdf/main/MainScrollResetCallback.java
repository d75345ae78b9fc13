/*
 * Jumps MainActivity's recent-files list back to its first item and clears the view model's
 * isPdfOpened flag, whatever Boolean arrives.
 */
package app.pdf.main;

import com.valledex.pdfreader.ui.component.main.MainActivity;

import app.ui.binding.MainBinding;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MainScrollResetCallback extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainScrollResetCallback(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        MainActivity mainActivity = activity;
        MainBinding mainBinding = mainActivity.binding;
        // Both steps depend on the binding. Without it, the throw happens before isPdfOpened is
        // reset, so the flag keeps its old value.
        if (mainBinding != null) {
            mainBinding.rvRecent.scrollToPosition(0);
            mainActivity.getViewModel().isPdfOpened = false;
            return Unit.INSTANCE;
        }
        Intrinsics.h("binding");
        throw null;
    }
}
