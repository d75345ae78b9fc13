/*
 * Maps kind to one of six click actions. These are: sharing the long-clicked PDF through a content
 * URI, selecting the split tool, confirming text extraction, handing the search or upload screen
 * to the interstitial flow, and hiding the tap-more panel on the share-as-picture screen. As in
 * the sibling listeners, target is cast to the type its kind expects, and any kind past 4 falls to
 * the upload branch. The share branch needs the fragment to be attached, since requireContext
 * throws IllegalStateException otherwise.
 */
package app.ui.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import app.ads.AdsManager;
import app.googledrive.ActivityNavigationTask;
import app.imageio.AnalyticsHolder;
import app.pdf.main.ActivityClickHandler;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;
import com.valledex.pdfreader.ui.component.upload.UploadActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

public final class ToolClickListener2 implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ToolClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BottomSheetLongClickFragment fragment = (BottomSheetLongClickFragment) this.target;
                Context context = fragment.requireContext();
                // The path is wrapped in a File only to build the URI; FileProvider maps it to a
                // content URI under the given authority and throws IllegalArgumentException if the
                // file lies outside the provider's configured paths.
                File file = new File(fragment.pdfFileSelect.pdfFile.pdfPath);
                Uri uri = FileProvider.getUriForFile(fragment.requireContext(),
                        "com.zenlavo.pdfviewer.freepdfreader.fileprovider", file);
                // share the selected file through the system chooser
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // The MIME type comes from the content resolver for that URI; setDataAndType sets
                // both at once, because a separate setData call would clear the type.
                intent.setDataAndType(uri, context.getContentResolver().getType(uri));
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the app picked in the
                // chooser read the content URI.
                intent.addFlags(1);
                // The chooser is titled with the title_share_file string and started from the
                // fragment's context.
                context.startActivity(Intent.createChooser(intent,
                        context.getResources().getString(R.string.title_share_file)));
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "o"));
                firebaseAnalytics.a.b(null, "share_file", bundle, false);
                // k0 is called only after the chooser has been started and the share_file event
                // sent.
                fragment.k0();
                return;
            }
            case 1: {
                PdfToolActivity activity = (PdfToolActivity) this.target;
                activity.selectTool(1, true);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "PdfToolActivity"));
                firebaseAnalytics.a.b(null, "use_split_file", bundle, false);
                return;
            }
            case 2: {
                ExtractTextActivity activity = (ExtractTextActivity) this.target;
                // Same guard as the extract-text confirm in PdfToolClickListener: the view model
                // must not be busy and the selection count must be positive.
                if (!activity.getViewModel().isBusy && activity.getViewModel().selectionCount > 0) {
                    activity.showFileNameDialog();
                }
                return;
            }
            case 3: {
                SearchActivity activity = (SearchActivity) this.target;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new ActivityClickHandler(3, activity));
                return;
            }
            case 4: {
                ShareAsPictureActivity activity = (ShareAsPictureActivity) this.target;
                ((LinearLayout) activity.binding.llTapMore).setVisibility(8);
                return;
            }
            default: {
                UploadActivity activity = (UploadActivity) this.target;
                // Unlike the upload branch in MultiActionClickListener, the follow-up here is an
                // ActivityNavigationTask built with the activity and 3.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new ActivityNavigationTask(activity, 3));
                return;
            }
        }
    }
}
