/*
 * Runs one follow-up action when an AdsManager callback reports it has finished; the branch is
 * picked by kind and acts on target, cast to the type that branch expects. Kind 0 logs a Firebase
 * Analytics "browse_file" event and opens the local-device browser. Kind 1 opens the PDF tool
 * screen from MainActivity, and kind 2 draws the signature frame to a bitmap and saves it in the
 * background. Kind 3 opens the contents screen for the current file, and any other kind moves from
 * the permission screen to MainActivity.
 */
package app.pdf.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureView;
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.contents.ContentsActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.WeakHashMap;

import app.ads.AdsManager;
import app.imageio.AnalyticsHolder;
import app.signature.SaveImageCoroutine;
import app.signature.SignatureViewModel;
import app.ui.binding.SignatureViewerBinding;
import ci.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import androidx.core.view.ViewCompat;
import kotlin.Pair;

public final class ClickActionHandler implements AdsManager.AdCallback {
    /**
     * Chooses the branch in onFinished; any value other than 0 to 3 falls to the
     * PermissionActivity branch.
     */
    public final int kind;
    /**
     * Must match the type its kind's branch casts to, otherwise onFinished throws
     * ClassCastException. For example, kind 1 with a PdfViewerActivity fails at the cast.
     */
    public final Object target;

    public ClickActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                CloudSourceFragment cloudSourceFragment = (CloudSourceFragment) target;
                int defaultTab = CloudSourceFragment.DEFAULT_TAB;
                Intrinsics.e("this$0", cloudSourceFragment);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                // AnalyticsHolder must have its analytics instance set before this runs; if it is
                // null, the branch ends in a throw and the browser screen never opens.
                if (firebaseAnalytics == null) {
                    Intrinsics.h("firebaseAnalytics");
                    throw null;
                }
                Bundle bundle = androidx.activity.o.j(new Pair("activity_viewer", "t"));
                firebaseAnalytics.a.b(null, "browse_file", bundle, false);
                cloudSourceFragment.b0(new Intent(cloudSourceFragment.X(), LocalDeviceActivity.class));
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                int initialState = MainActivity.INITIAL_STATE;
                Intrinsics.e("this$0", mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, PdfToolActivity.class));
                return;
            case 2:
                SignatureViewerActivity signatureViewerActivity = (SignatureViewerActivity) target;
                int defaultIndex = SignatureViewerActivity.DEFAULT_INDEX;
                Intrinsics.e("this$0", signatureViewerActivity);
                SignatureView signatureView = signatureViewerActivity.selectedSignatureView;
                // The selected signature, if any, is taken out of edit mode before the frame is
                // drawn below.
                if (signatureView != null) {
                    signatureView.setInEdit(false);
                }
                SignatureViewModel viewModel = signatureViewerActivity.getViewModel();
                SignatureViewerBinding signatureViewerBinding = signatureViewerActivity.binding;
                if (signatureViewerBinding == null) {
                    Intrinsics.h("binding");
                    throw null;
                }
                View view = signatureViewerBinding.frameSignatureViewer;
                Intrinsics.d("binding.frameSignatureViewer", view);
                // Render the signature frame into a bitmap and save it in the background
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                Intrinsics.e("config", config);
                // An unlaid view has no real size, and Bitmap.createBitmap rejects a zero width or
                // height, so this check fails early with a clear message.
                if (!ViewCompat.isLaidOut(view)) {
                    throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
                }
                Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
                Intrinsics.d("createBitmap(width, height, config)", createBitmap);
                Canvas canvas = new Canvas(createBitmap);
                // Shifting by the negative scroll offsets makes the canvas capture what is
                // scrolled into view rather than the content origin.
                canvas.translate(-(float) view.getScrollX(), -(float) view.getScrollY());
                view.draw(canvas);
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap);
                Intrinsics.d("createBitmap(binding.fra\u2026ureViewer.drawToBitmap())", createBitmap2);
                viewModel.getClass();
                // Saving is launched on Dispatchers.IO, off the main thread, in a scope derived
                // from the view model; the activity and the final bitmap are passed to the
                // coroutine.
                kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveImageCoroutine(viewModel, signatureViewerActivity, createBitmap2, null));
                return;
            case 3:
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) target;
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                Intrinsics.e("this$0", pdfViewerActivity);
                Intent intent = new Intent(pdfViewerActivity, ContentsActivity.class);
                intent.putExtra("extra_file_selection", pdfViewerActivity.getViewModel().currentFile);
                // Launching through settingsLauncher routes the contents screen's result back to
                // that launcher's callback. The current file travels under "extra_file_selection".
                pdfViewerActivity.settingsLauncher.launch(intent);
                return;
            default:
                PermissionActivity permissionActivity = (PermissionActivity) target;
                int resultCode = PermissionActivity.RESULT_CODE;
                Intrinsics.e("this$0", permissionActivity);
                // Finishing after the start removes the permission screen from the back stack, so
                // Back from MainActivity does not return to it.
                permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
                permissionActivity.finish();
                return;
        }
    }
}
