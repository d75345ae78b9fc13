/*
 * Routes a click to one of seven branches, case ids 0 to 5 plus a default, picked by an integer
 * fixed at construction. Each branch casts the stored target to the screen type it expects and
 * passes it to ci.Intrinsics.e first. Some branches act on the screen directly (scroll
 * orientation, sharing pictures). Some build a dialog from an inflated layout (a name prompt for
 * merging, a file information sheet). Others hand a follow-up callback to AdsManager's
 * interstitial path or to AdLaunchKt. Branches that log analytics or read preferences need
 * AnalyticsHolder.firebaseAnalytics and PrefsManager.sharedPreferences set beforehand; otherwise
 * the click ends in the null branch with an exception.
 */
package app.ui.click;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdLaunchKt;
import app.ads.AdsManager;
import app.imageio.AnalyticsHolder;
import app.norrevo.DialogFocusListener;
import app.norrevo.FileNameValidator;
import app.pdf.main.ClickActionHandler;
import app.pdf.main.CloudSourceFragment;
import app.pdf.main.DialogDismissClickListener;
import app.pdf.model.PdfFileSelect;
import app.pdf.picture.PdfPictureViewModel;
import app.pdf.picture.SaveAndShareImage;
import app.pdfviewer.PdfViewerViewModel;
import app.permission.MultiCallbackHandler;
import app.picker.TextFieldsKt;
import app.ui.binding.AddBookmarkDialogBinding;
import app.util.PdfFileUtils;
import app.util.PrefsManager;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.pickimage.PickImageActivity;
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One listener class shared by several screens, so the (caseId, target) pair given at construction
 * must match: every branch casts target without checking, and a mismatch only shows up as a
 * ClassCastException when the view is clicked.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; ids 0 to 5 have their own branch and every other value,
     * negative ones included, falls to the default branch, which expects a ShareAsPictureActivity.
     */
    public final int caseId;
    /**
     * The screen or fragment the chosen branch acts on; the listener keeps a reference to it for
     * as long as the listener itself is reachable, for example while a view holds it.
     */
    public final Object target;

    /**
     * Nothing is validated here; a wrong pairing of id and target is only detected when onClick
     * casts the target.
     */
    public DialogClickListener(final int caseId, final Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final int caseId = this.caseId;
        final Object target = this.target;
        switch (caseId) {
            // The swipe flag comes from the static PdfViewerViewModel.isSwipeViewEnabled(); the
            // getClass() call on the instance view model changes nothing, apart from throwing a
            // NullPointerException if getViewModel() returned null.
            case 5: {
                final PdfViewerActivity activity = (PdfViewerActivity) target;
                final int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                ci.Intrinsics.e("this$0", activity);
                activity.getViewModel().getClass();
                activity.setScrollOrientation(PdfViewerViewModel.isSwipeViewEnabled());
                return;
            }
            case 4: {
                final NorreVoPdfActivity activity = (NorreVoPdfActivity) target;
                final int defaultValue = NorreVoPdfActivity.DEFAULT_VALUE;
                ci.Intrinsics.e("this$0", activity);
                // Merging needs at least two files: with zero or one entry in files the dialog is
                // skipped and a toast built from at_least_two_files is shown instead.
                if (activity.getViewModel().files.size() > 1) {
                    // The dialog is shown before the name field is configured, and
                    // FileNameValidator is bound before the default name is written, so the
                    // generated name is set after the binding is in place.
                    final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.SetNameDialogRoundedCorner).create();
                    final AddBookmarkDialogBinding alertBinding = AddBookmarkDialogBinding.inflate(LayoutInflater.from(activity));
                    final String title = activity.getString(R.string.enter_file_name);
                    alertBinding.titleText.setText(title);
                    dialog.setView(alertBinding.root);
                    dialog.show();
                    final EditText edtSetName = alertBinding.nameEdit;
                    ci.Intrinsics.d("alertBinding.edtSetName", edtSetName);
                    TextFieldsKt.bindTextChanged(edtSetName, new FileNameValidator(alertBinding, activity));
                    activity.getViewModel().getClass();
                    // The default name is "Merged" followed by the current epoch milliseconds, so
                    // merges started in different milliseconds get distinct suggested names.
                    edtSetName.setText("Merged" + System.currentTimeMillis());
                    // The focus listener is installed before requestFocus, so it also receives
                    // this first focus change on the freshly shown dialog.
                    edtSetName.setOnFocusChangeListener(new DialogFocusListener(dialog));
                    edtSetName.requestFocus();
                    // OK goes to app.pdf.listeners.DialogClickListener with case 2, a different
                    // class from this one despite the same simple name; cancel uses
                    // DialogDismissClickListener case 3 on the same dialog.
                    alertBinding.okText.setOnClickListener(new app.pdf.listeners.DialogClickListener(alertBinding, activity, dialog, 2));
                    alertBinding.cancelText.setOnClickListener(new DialogDismissClickListener(dialog, 3));
                } else {
                    final String message = activity.getString(R.string.at_least_two_files);
                    ci.Intrinsics.d("getString(R.string.at_least_two_files)", message);
                    // Only one toast is tracked, in the static PdfFileUtils.currentToast: the
                    // previous one is cancelled before the new one is stored and shown, so
                    // repeated taps replace the message instead of stacking them.
                    final Toast previous = PdfFileUtils.currentToast;
                    if (previous != null) {
                        previous.cancel();
                    }
                    final Toast toast = Toast.makeText(activity, message, 1);
                    PdfFileUtils.currentToast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                }
                return;
            }
            case 3: {
                final PdfToolActivity activity = (PdfToolActivity) target;
                final int defaultValue = PdfToolActivity.defaultValue;
                ci.Intrinsics.e("this$0", activity);
                // The event is passed to analytics.a.b before any navigation; if
                // AnalyticsHolder.firebaseAnalytics was never set, the null branch throws and
                // PickImageActivity is not opened.
                final FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
                if (analytics != null) {
                    analytics.a.b(null, "use_image_to_pdf", androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "PdfToolActivity")), false);
                }
                else {
                    ci.Intrinsics.h("firebaseAnalytics");
                    throw null;
                }
                // The intent is handed to AdLaunchKt.showAdThenStart instead of being started
                // here; overridePendingTransition(0, 0) is called on the current activity just
                // before that hand-off.
                final Intent intent = new Intent(activity, PickImageActivity.class);
                intent.addFlags(65536);
                activity.overridePendingTransition(0, 0);
                AdLaunchKt.showAdThenStart(activity, intent);
                return;
            }
            case 1: {
                // The CloudSourceFragment is held as androidx.fragment.app.p_2; W() supplies the
                // first argument to showInterstitial, and ClickActionHandler case 0 carries the
                // fragment as the follow-up action.
                final androidx.fragment.app.p_2 fragment = (CloudSourceFragment) target;
                final int defaultValue = CloudSourceFragment.DEFAULT_TAB;
                ci.Intrinsics.e("this$0", fragment);
                final String tag = AdsManager.TAG;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(fragment.W(), new ClickActionHandler(0, fragment));
                return;
            }
            case 2: {
                final MainActivity activity = (MainActivity) target;
                final int initState = MainActivity.INITIAL_STATE;
                ci.Intrinsics.e("this$0", activity);
                final String tag = AdsManager.TAG;
                // Same interstitial path as case 1, but started from the activity itself, with
                // MultiCallbackHandler case 0 as the follow-up.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new MultiCallbackHandler(0, activity));
                return;
            }
            // Logs "show_file_info", then shows an information dialog for
            // bottomSheet.pdfFileSelect. k0() is called on the sheet whether or not a dialog was
            // built; only a missing view in the layout skips it, by throwing.
            case 0: {
                final BottomSheetLongClickFragment bottomSheet = (BottomSheetLongClickFragment) target;
                final int defaultState = BottomSheetLongClickFragment.INITIAL_STATE;
                ci.Intrinsics.e("this$0", bottomSheet);
                final FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
                if (analytics != null) {
                    analytics.a.b(null, "show_file_info", androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "o")), false);
                }
                else {
                    ci.Intrinsics.h("firebaseAnalytics");
                    throw null;
                }
                // When n() returns null, no dialog is built and the branch goes straight to k0()
                // at the end.
                final Context context = bottomSheet.n();
                if (context != null) {
                    final AlertDialog dialog = new AlertDialog.Builder(context, R.style.FileInfoDialogRoundedCorner).create();
                    final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_file_info, null, false);
                    // missingId is advanced before each lookup, so when a lookup yields null it
                    // names exactly that view and control falls through the nested checks to the
                    // throw at the end. For example, if tvOkay is absent, the message carries
                    // tvOkay's resource name. tvFileType, tvLastModified, tvPathFile, tvSizeFile,
                    // tvTitleFile and tvTitleInfo are only checked for presence.
                    int missingId = R.id.tvFileType;
                    if ((TextView) androidx.activity.o.s(inflate, R.id.tvFileType) != null) {
                        missingId = R.id.tvLastModified;
                        if ((TextView) androidx.activity.o.s(inflate, R.id.tvLastModified) != null) {
                            missingId = R.id.tvOkay;
                            final TextView okay = (TextView) androidx.activity.o.s(inflate, R.id.tvOkay);
                            if (okay != null) {
                                missingId = R.id.tvPathFile;
                                if ((TextView) androidx.activity.o.s(inflate, R.id.tvPathFile) != null) {
                                    missingId = R.id.tvSizeFile;
                                    if ((TextView) androidx.activity.o.s(inflate, R.id.tvSizeFile) != null) {
                                        missingId = R.id.tvTitleFile;
                                        if ((TextView) androidx.activity.o.s(inflate, R.id.tvTitleFile) != null) {
                                            missingId = R.id.tvTitleInfo;
                                            if ((TextView) androidx.activity.o.s(inflate, R.id.tvTitleInfo) != null) {
                                                missingId = R.id.tvValueFileType;
                                                final TextView valueFileType = (TextView) androidx.activity.o.s(inflate, R.id.tvValueFileType);
                                                if (valueFileType != null) {
                                                    missingId = R.id.tvValueLastModified;
                                                    final TextView valueLastModified = (TextView) androidx.activity.o.s(inflate, R.id.tvValueLastModified);
                                                    if (valueLastModified != null) {
                                                        missingId = R.id.tvValuePathFile;
                                                        final TextView valuePathFile = (TextView) androidx.activity.o.s(inflate, R.id.tvValuePathFile);
                                                        if (valuePathFile != null) {
                                                            missingId = R.id.tvValueSizeFile;
                                                            final TextView valueSizeFile = (TextView) androidx.activity.o.s(inflate, R.id.tvValueSizeFile);
                                                            if (valueSizeFile != null) {
                                                                missingId = R.id.tvValueTitleFile;
                                                                final TextView valueTitleFile = (TextView) androidx.activity.o.s(inflate, R.id.tvValueTitleFile);
                                                                if (valueTitleFile != null) {
                                                                    // The inflated root is cast to ScrollView, so
                                                                    // dialog_file_info must have a ScrollView root or
                                                                    // this cast throws ClassCastException.
                                                                    dialog.setView((ScrollView) inflate);
                                                                    dialog.show();
                                                                    final SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
                                                                    if (sharedPreferences == null) {
                                                                        ci.Intrinsics.h("sharedPreferences");
                                                                        throw null;
                                                                    }
                                                                    // The language defaults to "en" when key_language is
                                                                    // absent; it only sets the locale of the pattern
                                                                    // "MMM dd/yyyy": abbreviated month name, two-digit
                                                                    // day, slash, four-digit year.
                                                                    final String language = sharedPreferences.getString("key_language", "en");
                                                                    final DateFormat format;
                                                                    // format stays null only when getString returned
                                                                    // null; in that case the last-modified field later
                                                                    // receives null text.
                                                                    if (language != null) {
                                                                        format = new SimpleDateFormat("MMM dd/yyyy", new Locale(language));
                                                                    } else {
                                                                        format = null;
                                                                    }
                                                                    // The value from viewModelLazy.a() is cast to
                                                                    // BottomSheetLongClickViewModel; getClass() below is
                                                                    // only used on it, so a null value would throw
                                                                    // there.
                                                                    final BottomSheetLongClickViewModel viewModel = (BottomSheetLongClickViewModel) bottomSheet.viewModelLazy.a();
                                                                    PdfFileSelect selected = bottomSheet.pdfFileSelect;
                                                                    if (selected == null) {
                                                                        ci.Intrinsics.h("pdfFileSelect");
                                                                        throw null;
                                                                    }
                                                                    viewModel.getClass();
                                                                    // Title is the file name without folder and extension
                                                                    final String name = selected.pdfFile.pdfName;
                                                                    String title;
                                                                    // Worked example, with separator "/": name
                                                                    // "/docs/report.v2.pdf" gives lastSeparator 5 and
                                                                    // title "report.v2.pdf", then lastDot 9 and title
                                                                    // "report.v2". Only the text after the last
                                                                    // separator is kept, and only the last dot is cut.
                                                                    // With a non-null separator, a name with no
                                                                    // separator and no dot stays whole; a null name
                                                                    // leaves the title null.
                                                                    if (name != null) {
                                                                        final String separator = System.getProperty("file.separator");
                                                                        final int lastSeparator;
                                                                        if (separator != null) {
                                                                            lastSeparator = kotlin.text.StringsKt.lastIndexOf(name, separator, kotlin.text.StringsKt.getLastIndex(name), false);
                                                                        } else {
                                                                            lastSeparator = 0;
                                                                        }
                                                                        if (lastSeparator != -1) {
                                                                            title = name.substring(lastSeparator + 1);
                                                                            ci.Intrinsics.d("this as java.lang.String).substring(startIndex)", title);
                                                                        } else {
                                                                            title = name;
                                                                        }
                                                                        final int lastDot = kotlin.text.StringsKt.lastIndexOf(title, ".", kotlin.text.StringsKt.getLastIndex(title), false);
                                                                        if (lastDot != -1) {
                                                                            title = title.substring(0, lastDot);
                                                                            ci.Intrinsics.d("this as java.lang.String\u2026ing(startIndex, endIndex)", title);
                                                                        }
                                                                    } else {
                                                                        title = null;
                                                                    }
                                                                    valueTitleFile.setText(title);
                                                                    // The type text is the fixed string "PDF"; it is not
                                                                    // derived from the file.
                                                                    valueFileType.setText("PDF");
                                                                    // pdfFileSelect is re-read from the sheet and
                                                                    // null-checked before every use instead of reusing
                                                                    // the earlier local; each check has the same
                                                                    // h-then-throw null branch.
                                                                    selected = bottomSheet.pdfFileSelect;
                                                                    if (selected == null) {
                                                                        ci.Intrinsics.h("pdfFileSelect");
                                                                        throw null;
                                                                    }
                                                                    valuePathFile.setText(selected.pdfFile.pdfPath);
                                                                    selected = bottomSheet.pdfFileSelect;
                                                                    if (selected == null) {
                                                                        ci.Intrinsics.h("pdfFileSelect");
                                                                        throw null;
                                                                    }
                                                                    // pdfLength is displayed through
                                                                    // PdfUtils.formatFileSize rather than as a raw
                                                                    // number.
                                                                    valueSizeFile.setText(app.util.PdfUtils.formatFileSize(selected.pdfFile.pdfLength));
                                                                    final String lastModified;
                                                                    if (format != null) {
                                                                        selected = bottomSheet.pdfFileSelect;
                                                                        if (selected == null) {
                                                                            ci.Intrinsics.h("pdfFileSelect");
                                                                            throw null;
                                                                        }
                                                                        // pdfLastModified is handed to Date, which reads it
                                                                        // as epoch milliseconds, then formatted with the
                                                                        // locale pattern chosen above.
                                                                        lastModified = format.format(new Date(selected.pdfFile.pdfLastModified));
                                                                    } else {
                                                                        lastModified = null;
                                                                    }
                                                                    valueLastModified.setText(lastModified);
                                                                    // OK closes the dialog through
                                                                    // DialogDismissClickListener case 1; k0() runs
                                                                    // immediately after, while the dialog has just been
                                                                    // shown.
                                                                    okay.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                                                                    bottomSheet.k0();
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the lookups above returned null; getResourceName
                    // turns missingId into a readable resource name for the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                }
                bottomSheet.k0();
                return;
            }
            default: {
                final ShareAsPictureActivity activity = (ShareAsPictureActivity) target;
                final int defaultValue = ShareAsPictureActivity.DEFAULT_VALUE;
                ci.Intrinsics.e("this$0", activity);
                // While busy is true the click is ignored. Otherwise tempList and sharedUris are
                // emptied so nothing from an earlier share is carried over. Boolean.TRUE goes to
                // getMutableLoading().j, and shareSelectedPictures runs with this activity.
                if (!activity.getViewModel().busy) {
                    final PdfPictureViewModel viewModel = activity.getViewModel();
                    viewModel.getClass();
                    viewModel.getTempList().clear();
                    viewModel.getSharedUris().clear();
                    activity.getViewModel().getMutableLoading().j(Boolean.TRUE);
                    activity.getViewModel().shareSelectedPictures(activity);
                }
                return;
            }
        }
    }
}
