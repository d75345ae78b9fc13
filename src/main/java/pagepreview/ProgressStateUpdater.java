package pagepreview;

import android.view.View;

import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;

/**
 * Observer of the preview's busy flag: the small progress bar shows while pages are rendered or
 * the signed copy is written.
 */
public final class ProgressStateUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements bi.l_2<Object, kotlin.Unit> {
    public final PagePreviewActivity activity;

    public ProgressStateUpdater(PagePreviewActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object value) {
        boolean busy = Boolean.TRUE.equals(value);
        activity.binding.progressBarPageSignature.setVisibility(busy ? View.VISIBLE : View.GONE);
        return kotlin.Unit.INSTANCE;
    }
}
