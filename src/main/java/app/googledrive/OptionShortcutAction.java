/*
 * Handles an option picked for the selected Drive file. c receives an Integer option code and,
 * unless the view model's isBusy flag is set, acts on the file returned by
 * getPdfFileSelectionBottomSheet. Codes 1, 2, 3 and 5 share the file as pictures, open the PDF
 * tools, print, or pin a home-screen shortcut; any other code, null included, opens the file in
 * the viewer. Share, print and shortcut first log a Firebase Analytics event, which needs
 * AnalyticsHolder.firebaseAnalytics to be set beforehand; otherwise the call ends in a
 * NullPointerException.
 */
package app.googledrive;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;

import app.imageio.AnalyticsHolder;
import app.pdf.model.PdfFileSelect;
import app.util.PdfUtils;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class OptionShortcutAction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    /**
     * Supplies the busy flag and the selected file for every option.
     */
    public final GoogleDriveViewModel viewModel;
    public final GoogleDriverActivity activity;

    @Override
    public final Object c(final Object list) {
        final Integer type = (Integer) list;
        final GoogleDriveViewModel this_ = this.viewModel;
        // While isBusy is true, every option is dropped silently and c still returns Unit.
        if (!this_.isBusy) {
            final GoogleDriverActivity viewerActivity = this.activity;
            // The nested null checks route codes as follows: 1 shares, 2 opens tools, 3 prints, 5
            // pins. For example, null fails each equality test and falls through to the final
            // else, which opens the viewer; 4 does the same.
            if (type == null || type != 1) {
                if (type != null && type == 2) {
                    final GoogleDriverActivity activity = viewerActivity;
                    // The selection is passed whole under extra_file_selection, the same key the
                    // share-as-picture path uses.
                    activity.startActivity(new Intent(activity, PdfToolActivity.class).putExtra("extra_file_selection", this_.getPdfFileSelectionBottomSheet()));
                } else {
                    if (type == null || type != 3) {
                        if (type != null && type == 5) {
                            final GoogleDriverActivity shortcutActivity = viewerActivity;
                            int requestCode = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
                            final FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                            if (firebaseAnalytics == null) {
                                ci.f_2.h("firebaseAnalytics");
                                throw null;
                            }
                            final Bundle action = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "GoogleDriverActivity"));
                            // The event is logged before the version and launcher checks, so it is
                            // counted even when no shortcut can be pinned.
                            firebaseAnalytics.a.b(null, "create_shortcut", action, false);
                            int sdkInt = Build.VERSION.SDK_INT;
                            // ShortcutManager and pinned shortcuts need API 26; older devices get
                            // only the analytics event.
                            if (sdkInt >= 26) {
                                PdfFileSelect selection = this_.getPdfFileSelectionBottomSheet();
                                final ShortcutManager shortcutManager = shortcutActivity.getSystemService(ShortcutManager.class);
                                // Launchers that cannot pin shortcuts get nothing, and the user
                                // sees no message.
                                if (shortcutManager.isRequestPinShortcutSupported()) {
                                    Intent createShortcutActivity = new Intent(shortcutActivity, PdfViewerActivity.class).putExtra("path_file_open_shortcut", selection.pdfFile.pdfPath);
                                    ci.f_2.d("Intent(this@GoogleDriver\u2026N_SHORTCUT, pdfFile.path)", createShortcutActivity);
                                    // ShortcutInfo.Builder rejects a shortcut Intent that has no
                                    // action, so VIEW is set. The file path travels in the
                                    // path_file_open_shortcut extra.
                                    createShortcutActivity.setAction("android.intent.action.VIEW");
                                    // The file path doubles as the shortcut ID, so pinning the
                                    // same file twice targets one shortcut. String.valueOf turns a
                                    // null name into the text "null".
                                    ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(shortcutActivity, selection.pdfFile.pdfPath)
                                            .setShortLabel(String.valueOf(selection.pdfFile.pdfName))
                                            .setLongLabel(String.valueOf(selection.pdfFile.pdfName))
                                            .setIcon(Icon.createWithResource(shortcutActivity, R.drawable.ic_shortcut_pinned_file))
                                            .setIntent(createShortcutActivity).build();
                                    ci.f_2.d("Builder(this@GoogleDrive\u2026                 .build()", shortcutInfo);
                                    // Updating first refreshes the labels and intent of any
                                    // shortcut already pinned under this ID, before the pin
                                    // request is made.
                                    shortcutManager.updateShortcuts(java.util.Collections.singletonList(shortcutInfo));
                                    // 134217728 is FLAG_UPDATE_CURRENT. From API 31 a mutability
                                    // flag is required, so FLAG_IMMUTABLE (67108864) is added,
                                    // giving 201326592. Request code 0 is shared by every pin.
                                    IntentSender sender = PendingIntent.getBroadcast(shortcutActivity, 0, shortcutManager.createShortcutResultIntent(shortcutInfo), sdkInt >= 31 ? 67108864 + 134217728 : 134217728).getIntentSender();
                                    // The system shows its pin confirmation, and the sender
                                    // delivers the createShortcutResultIntent broadcast only once
                                    // the shortcut is pinned.
                                    shortcutManager.requestPinShortcut(shortcutInfo, sender);
                                }
                            }
                        } else {
                            final GoogleDriverActivity filePickerHandler = viewerActivity;
                            int requestCode = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
                            // Default action: PdfUtils.openPdfViewer opens the selection, tagged
                            // with this screen's name.
                            PdfUtils.openPdfViewer(filePickerHandler, filePickerHandler.getViewModel().getPdfFileSelectionBottomSheet(), "GoogleDriverActivity");
                        }
                    } else {
                        final GoogleDriverActivity settingActivity = viewerActivity;
                        int requestCode = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
                        final FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
                        if (firebaseAnalytics2 == null) {
                            ci.f_2.h("firebaseAnalytics");
                            throw null;
                        }
                        final Bundle printBundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "GoogleDriverActivity"));
                        firebaseAnalytics2.a.b(null, "print_file", printBundle, false);
                        final PdfFileSelect selection = this_.getPdfFileSelectionBottomSheet();
                        ci.f_2.e("context", settingActivity);
                        // Printing runs in a coroutine on the IO dispatcher. PrintPdfCoroutine
                        // gets the selection as it stands at this moment, plus the activity and
                        // the view model.
                        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(this_), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PrintPdfCoroutine(selection, settingActivity, this_));
                    }
                }
            } else {
                final GoogleDriverActivity shareActivity = viewerActivity;
                int requestCode = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
                final FirebaseAnalytics firebaseAnalytics3 = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics3 == null) {
                    ci.f_2.h("firebaseAnalytics");
                    throw null;
                }
                final Bundle preference = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "GoogleDriverActivity"));
                firebaseAnalytics3.a.b(null, "share_file_picture", preference, false);
                shareActivity.startActivity(new Intent(shareActivity, ShareAsPictureActivity.class).putExtra("extra_file_selection", this_.getPdfFileSelectionBottomSheet()));
            }
        }
        // Returns Unit on every path, busy or not, as the function type requires.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * super(1) marks this lambda as taking one argument, the option code.
     */
    public OptionShortcutAction(final GoogleDriverActivity activity, final GoogleDriveViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.activity = activity;
    }
}
