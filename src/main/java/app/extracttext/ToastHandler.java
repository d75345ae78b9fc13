/*
 * Shows a long toast with the received message unless the view model's isCancelled flag is set.
 * The previous toast held in the shared PdfFileUtils.currentToast is cancelled first and the new
 * one is stored there, so this code keeps at most one toast on screen at a time.
 */
package app.extracttext;

import android.widget.Toast;

import app.util.PdfFileUtils;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;

public final class ToastHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements bi.l_2<Object, kotlin.Unit> {
    public final ExtractTextViewModel viewModel;
    public final ExtractTextActivity activity;

    public ToastHandler(ExtractTextViewModel extractTextViewModel, ExtractTextActivity extractTextActivity) {
        super(1);
        this.viewModel = extractTextViewModel;
        this.activity = extractTextActivity;
    }

    @Override
    public final Object c(Object o) {
        String message = (String) o;
        // Once isCancelled is true, messages are dropped silently rather than kept for later.
        if (!this.viewModel.isCancelled) {
            ci.f_2.d("message", message);
            ExtractTextActivity extractTextActivity = this.activity;
            ci.f_2.e("context", extractTextActivity);
            Toast toast = PdfFileUtils.currentToast;
            if (toast != null) {
                toast.cancel();
            }
            // Duration 1 is Toast.LENGTH_LONG, and the toast is built with the application context
            // rather than the activity.
            Toast toastMakeText = Toast.makeText(extractTextActivity.getApplicationContext(), message, 1);
            PdfFileUtils.currentToast = toastMakeText;
            if (toastMakeText != null) {
                toastMakeText.show();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
