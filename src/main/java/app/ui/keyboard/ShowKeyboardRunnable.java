package app.ui.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Posted after a field takes focus: opens the soft keyboard for it (flags as for showSoftInput). */
public final class ShowKeyboardRunnable implements Runnable {
    public final Context context;
    public final int flags;
    public final View view;

    public ShowKeyboardRunnable(Context context, int flags, View view) {
        this.context = context;
        this.flags = flags;
        this.view = view;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, flags);
        }
    }
}
