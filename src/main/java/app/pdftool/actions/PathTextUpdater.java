/*
 * One-argument function that writes a string into the PDF tool's download percent label and
 * returns Unit to its Kotlin caller.
 */
package app.pdftool.actions;

import app.ui.binding.ActivityPdfToolBinding;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

public final class PathTextUpdater extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    @Override
    public final Object c(Object percent) {
        // The argument is used as ready-made text; no formatting happens here.
        String text = (String) percent;
        PdfToolActivity pdfToolActivity = activity;
        ActivityPdfToolBinding binding = pdfToolActivity.binding;
        // Needs the activity binding to be set; when it is null the call ends by throwing.
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        binding.downloadingLayout.downloadPercentText.setText(text);
        return kotlin.Unit.INSTANCE;
    }

    public final PdfToolActivity activity;

    public PathTextUpdater(PdfToolActivity activity) {
        super(1);
        this.activity = activity;
    }
}
