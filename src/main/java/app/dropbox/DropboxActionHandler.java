/*
 * Runs the action chosen for the selected Dropbox PDF, given as an Integer option: 1 opens the
 * share-as-picture screen, 2 opens the PDF tool screen, 3 starts printing on a background
 * coroutine, 5 asks the launcher to pin a shortcut, and any other value, null included, opens the
 * viewer. The whole handler does nothing while the shared PdfFileViewModel has isStopped set, so
 * whatever clears that flag decides when options take effect. Options 1 and 2 start their screens
 * through AdLaunchKt.showAdThenStart rather than directly. Options 1, 3 and 5 pass an event name
 * to the analytics instance before acting.
 */
package app.dropbox;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;

import app.ads.AdLaunchKt;
import app.imageio.AnalyticsHolder;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.util.PdfUtils;

import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class DropboxActionHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    /**
     * Supplies isStopped, the selected file for options 2, 3 and 5, and the scope the print
     * coroutine runs in; the viewer branch asks the activity for its own view model instead.
     */
    public final PdfFileViewModel viewModel;
    public final DropboxActivity activity;

    public DropboxActionHandler(DropboxActivity argActivity, PdfFileViewModel argViewModel) {
        super(1);
        this.viewModel = argViewModel;
        this.activity = argActivity;
    }

    /**
     * Returns Unit on every path that completes. If the analytics instance is null, a logging
     * branch ends in an exception, from the helper or from the throw null after it, before any
     * screen or job starts.
     */
    @Override
    public final Object c(Object obj) {
        Integer i10 = (Integer) obj;
        PdfFileViewModel dropboxViewModel = this.viewModel;
        if (dropboxViewModel.isStopped) {
            return kotlin.Unit.INSTANCE;
        }
        DropboxActivity dropboxActivity = this.activity;
        // Each test also guards against null, so a null option, like 0, 4 or 6, falls through
        // every branch to the viewer case.
        if (i10 == null || i10.intValue() != 1) {
            if (i10 == null || i10.intValue() != 2) {
                if (i10 == null || i10.intValue() != 3) {
                    if (i10 == null || i10.intValue() != 5) {
                        int i11 = DropboxActivity.DEFAULT_VALUE;
                        PdfUtils.openPdfViewer(dropboxActivity, dropboxActivity.getViewModel().getSelectedPdfFile(), "DropboxActivity");
                    } else {
                        int i12 = DropboxActivity.DEFAULT_VALUE;
                        Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "DropboxActivity"));
                        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                        if (firebaseAnalytics == null) {
                            ci.f_2.h("firebaseAnalytics");
                            throw null;
                        }
                        // The event is sent before the version and pin-support checks, so it is
                        // counted even on devices where no shortcut request follows.
                        firebaseAnalytics.a.b(null, "create_shortcut", bundle, false);
                        int i13 = Build.VERSION.SDK_INT;
                        // The pinning calls below need API 26; on older versions this option ends
                        // after logging, with nothing shown to the user.
                        if (i13 >= 26) {
                            PdfFileSelect selectedPdfFile = dropboxViewModel.getSelectedPdfFile();
                            ShortcutManager shortcutManager = dropboxActivity.getSystemService(ShortcutManager.class);
                            if (shortcutManager.isRequestPinShortcutSupported()) {
                                Intent action = new Intent(dropboxActivity, (Class<?>) PdfViewerActivity.class).putExtra("path_file_open_shortcut", selectedPdfFile.pdfFile.pdfPath);
                                ci.f_2.d("Intent(this@DropboxActiv\u2026N_SHORTCUT, pdfFile.path)", action);
                                action.setAction("android.intent.action.VIEW");
                                PdfFile pdfFile = selectedPdfFile.pdfFile;
                                // The shortcut id is the file path, so each file maps to one
                                // shortcut id. String.valueOf turns a null pdfName into the text
                                // "null" for both labels rather than failing.
                                ShortcutInfo build = new ShortcutInfo.Builder(dropboxActivity, pdfFile.pdfPath).setShortLabel(String.valueOf(pdfFile.pdfName)).setLongLabel(String.valueOf(pdfFile.pdfName)).setIcon(Icon.createWithResource(dropboxActivity, com.zenlavo.pdfviewer.freepdfreader.R.drawable.ic_shortcut_pinned_file)).setIntent(action).build();
                                ci.f_2.d("Builder(this@DropboxActi\u2026                 .build()", build);
                                // Updating first refreshes any existing shortcut with this id,
                                // such as one pinned by an earlier request, so its labels and
                                // intent match the current file.
                                shortcutManager.updateShortcuts(java.util.Collections.singletonList(build));
                                // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT from API 31, FLAG_UPDATE_CURRENT before
                                shortcutManager.requestPinShortcut(build, PendingIntent.getBroadcast(dropboxActivity, 0, shortcutManager.createShortcutResultIntent(build), i13 >= 31 ? 201326592 : 134217728).getIntentSender());
                            }
                        }
                    }
                } else {
                    int i14 = DropboxActivity.DEFAULT_VALUE;
                    Bundle bundle2 = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "DropboxActivity"));
                    FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
                    if (firebaseAnalytics2 == null) {
                        ci.f_2.h("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics2.a.b(null, "print_file", bundle2, false);
                    PdfFileSelect pdfFileSelect = dropboxViewModel.getSelectedPdfFile();
                    ci.f_2.e("context", dropboxActivity);
                    // The print job runs on the IO dispatcher in the scope derived from the view
                    // model. It receives the selection object read just above, together with the
                    // activity and the view model.
                    kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(dropboxViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PrintFileCoroutine(pdfFileSelect, dropboxActivity, dropboxViewModel));
                }
            } else {
                // Unlike options 1, 3 and 5, this branch sends no analytics event. The selection
                // travels under the extra_file_selection key, the same key that option 1 uses.
                Intent action2 = new Intent(dropboxActivity, (Class<?>) PdfToolActivity.class).putExtra("extra_file_selection", dropboxViewModel.getSelectedPdfFile());
                ci.f_2.d("Intent(this@DropboxActiv\u2026leSelectionBottomSheet())", action2);
                AdLaunchKt.showAdThenStart(dropboxActivity, action2);
            }
        } else {
            int i15 = DropboxActivity.DEFAULT_VALUE;
            Bundle bundle3 = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "DropboxActivity"));
            FirebaseAnalytics firebaseAnalytics3 = AnalyticsHolder.firebaseAnalytics;
            if (firebaseAnalytics3 == null) {
                ci.f_2.h("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics3.a.b(null, "share_file_picture", bundle3, false);
            Intent action3 = new Intent(dropboxActivity, (Class<?>) ShareAsPictureActivity.class).putExtra("extra_file_selection", dropboxViewModel.getSelectedPdfFile());
            ci.f_2.d("Intent(this@DropboxActiv\u2026leSelectionBottomSheet())", action3);
            AdLaunchKt.showAdThenStart(dropboxActivity, action3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
