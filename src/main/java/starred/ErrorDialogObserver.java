/*
 * Opens the chosen PDF in the viewer each time the starred ViewModel emits a file, ignoring
 * emissions while it is refreshing.
 */
package starred;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.pdf.model.PdfFileSelect;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.PdfUtils;

public final class ErrorDialogObserver extends Lambda implements Function1 {
    public final StarredViewModel viewModel;
    public final StarredPdfActivity activity;

    public ErrorDialogObserver(StarredPdfActivity activity, StarredViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        PdfFileSelect it = (PdfFileSelect) p1;
        if (!viewModel.isRefreshing) {
            Intrinsics.checkNotNullExpressionValue("it", it);
            // The file goes to openPdfViewer together with the "StarredPdfActivity" label for this
            // screen.
            PdfUtils.openPdfViewer(activity, it, "StarredPdfActivity");
        }
        return Unit.INSTANCE;
    }
}
