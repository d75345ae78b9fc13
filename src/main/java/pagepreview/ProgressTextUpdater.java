/*
 * Updates the loading text on PagePreviewActivity from a Triple. A true first value dismisses the
 * image loading dialog, and second and third always become the text.
 */
package pagepreview;

import android.widget.TextView;

import bi.l_2;

import ci.f_2;

import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;

import app.ui.binding.SimpleTextItemBinding;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;
import java.util.Locale;

public final class ProgressTextUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements l_2<Object, kotlin.Unit> {
    public final PagePreviewActivity activity;
    public final SimpleTextItemBinding binding;

    public ProgressTextUpdater(PagePreviewActivity pagePreviewActivity, SimpleTextItemBinding simpleTextItemBinding) {
        super(1);
        this.activity = pagePreviewActivity;
        this.binding = simpleTextItemBinding;
    }

    @Override
    public final Object c(Object obj) {
        kotlin.Triple triple = (kotlin.Triple) obj;
        if ((Boolean) triple.getFirst()) {
            // Each true value calls dismiss again. If loadImageDialog was never set, f_2.h is
            // called and the method throws.
            AlertDialog appDialog = this.activity.loadImageDialog;
            if (appDialog == null) {
                f_2.h("loadImageDialog");
                throw null;
            }
            appDialog.dismiss();
        }
        TextView textView = this.binding.textView;
        // For a second of 3 and a third of 10 the text is 3/10. Locale.ROOT keeps the digits the
        // same whatever the device locale is.
        String format = String.format(Locale.ROOT, "%d/%d", Arrays.copyOf(new Object[]{triple.getSecond(), triple.getThird()}, 2));
        f_2.d("format(locale, format, *args)", format);
        textView.setText(format);
        return kotlin.Unit.INSTANCE;
    }
}
