/*
 * Coroutine body, launched by the fragment on the IO dispatcher, that makes sure a thumbnail image
 * exists for the selected PDF. If none exists yet, it generates one with the selection's password.
 * It posts the thumbnail path through the view model's live data only when the thumbnail already
 * existed or was just generated.
 */
package app.ui.click;

import android.content.Context;

import androidx.lifecycle.u_2;

import kotlinx.coroutines.CoroutineScope;

import app.pdf.model.PdfFileSelect;
import app.util.PdfFileUtils;
import app.util.PdfUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.bottomsheetlongclick.BottomSheetLongClickViewModel$loadThumbnail$1", f = "BottomSheetLongClickViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteScanListener extends wh.g_2 implements bi.p_2 {
    // The three fields are captured at launch, and a() copies them into each new instance.
    public final Context context;
    public final PdfFileSelect pdfFileSelect;
    public final BottomSheetLongClickViewModel viewModel;

    @Override
    public final Object f(Object obj, Object obj2) {
        // Builds a fresh instance through a() and runs its body with Unit as the resume value.
        return ((DeleteScanListener) (Object) a((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        String pdfPath = this.pdfFileSelect.pdfFile.pdfPath;
        Context context = this.context;
        // When a thumbnail already exists, generation is skipped and its path is posted straight
        // away.
        if (!PdfFileUtils.hasThumbnail(context, pdfPath)) {
            PdfFileSelect pdfFileSelect = this.pdfFileSelect;
            String pdfPath2 = pdfFileSelect.pdfFile.pdfPath;
            // If generation fails, nothing is posted, so the observer never fires and the image
            // view keeps what the layout gave it.
            if (PdfUtils.generateThumbnail(context, pdfPath2, pdfFileSelect.password)) {
                u_2 liveData = (u_2) this.viewModel.thumbnailLazy.a();
                String pdfPath3 = this.pdfFileSelect.pdfFile.pdfPath;
                // The path is looked up again from the PDF path after generation and handed to the
                // live data.
                liveData.k(PdfFileUtils.getThumbnailPath(context, pdfPath3));
            }
        } else {
            u_2 liveData2 = (u_2) this.viewModel.thumbnailLazy.a();
            String pdfPath4 = this.pdfFileSelect.pdfFile.pdfPath;
            liveData2.k(PdfFileUtils.getThumbnailPath(context, pdfPath4));
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuationCallback) {
        // Creates a copy with the same selection, context and view model, bound to the given
        // continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeleteScanListener(this.pdfFileSelect, this.context, this.viewModel, (kotlin.coroutines.Continuation) continuationCallback);
    }

    public DeleteScanListener(PdfFileSelect pdfFileSelect, Context context, BottomSheetLongClickViewModel bottomSheetLongClickViewModel, kotlin.coroutines.Continuation<? super DeleteScanListener> continuationCallback) {
        super(continuationCallback);
        this.pdfFileSelect = pdfFileSelect;
        this.context = context;
        this.viewModel = bottomSheetLongClickViewModel;
    }
}
