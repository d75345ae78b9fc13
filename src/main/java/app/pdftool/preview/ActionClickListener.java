/*
 * One click listener class serves four different views, choosing its behaviour from kind and using
 * first and second as the objects that behaviour needs. Kind 0 reports a tapped image preview row
 * to its adapter's selection listener. Kind 1 opens a file path from the text extraction screen in
 * another app through a content URI. Kind 2 shows an interstitial ad before continuing with a
 * progress dialog. Any other kind makes a language list behave as a single-choice list. Each case
 * casts first and second without checking, so callers must pair each kind with the matching types.
 */
package app.pdftool.preview;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.ads.AdsManager;
import app.language.LanguageAdapter;
import app.norrevo.ActivityCompletionCallback;
import app.settings.Language;
import app.ui.binding.DownloadProgressDialogBinding;

import ci.f_2;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import share.ShareIntentHelper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 each have their own case, and every other value
     * falls to the language case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order is first, kind, second; ImagePreviewAdapter, for example, passes the
     * adapter, 0 and the view holder.
     */
    public ActionClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                ImagePreviewAdapter imagePreviewAdapter2 = (ImagePreviewAdapter) obj2;
                ImagePreviewAdapter.ImageViewHolder imageViewHolder2 = (ImagePreviewAdapter.ImageViewHolder) obj;
                f_2.e("this$0", imagePreviewAdapter2);
                f_2.e("this$1", imageViewHolder2);
                // The position is read when the click happens, not when the row was bound, so a
                // row that has moved since binding still reports where it is now.
                int position = imageViewHolder2.getBindingAdapterPosition();
                imagePreviewAdapter2.onSelectMultipleClickListener.onSelectionCountChanged(position);
                return;
            case 1:
                ExtractTextActivity extractTextActivity = (ExtractTextActivity) obj2;
                String str = (String) obj;
                int i2 = ExtractTextActivity.DEFAULT_FLAG;
                f_2.e("this$0", extractTextActivity);
                f_2.e("$path", str);
                File file = new File(str);
                // The path is turned into a content URI through this FileProvider authority, and
                // getUriForFile throws if the file lies outside the paths configured for that
                // provider.
                Uri uri = FileProvider.getUriForFile(extractTextActivity, "com.zenlavo.pdfviewer.freepdfreader.fileprovider", file);
                Intent intent = new Intent().setAction("android.intent.action.SEND");
                intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", extractTextActivity.getPackageName());
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", extractTextActivity.getPackageName());
                intent.addFlags(524288);
                // Unwrap the context until an activity is found
                Context context = extractTextActivity;
                Activity callingActivity;
                // ExtractTextActivity is itself an Activity, so the loop stops on its first pass.
                // A context that is not a ContextWrapper ends the loop with no activity, and the
                // calling-activity extras are then skipped.
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        callingActivity = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        callingActivity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (callingActivity != null) {
                    ComponentName componentName = callingActivity.getComponentName();
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                }
                // The MIME type comes from the content resolver for the provider URI and may be
                // null if the resolver cannot tell.
                intent.setType(extractTextActivity.getContentResolver().getType(uri));
                ArrayList<Uri> streams = null;
                if (uri != null) {
                    streams = new ArrayList<>();
                    streams.add(uri);
                }
                // With the single URI built above, the list has one entry, so the stream extra and
                // the clip data carry it. A null URI leaves the list null, and both are cleared
                // instead.
                if (streams == null || streams.size() <= 1) {
                    intent.setAction("android.intent.action.SEND");
                    if (streams != null && !streams.isEmpty()) {
                        intent.putExtra("android.intent.extra.STREAM", streams.get(0));
                        ShareIntentHelper.setStreamClipData(intent, streams);
                    } else {
                        intent.removeExtra("android.intent.extra.STREAM");
                        ShareIntentHelper.clearStreamClipData(intent);
                    }
                } else {
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", streams);
                    ShareIntentHelper.setStreamClipData(intent, streams);
                }
                // These last steps replace the action with VIEW and attach the URI as data, so the
                // started activity is asked to view the file rather than receive a share.
                intent.setData(uri);
                intent.addFlags(1);
                intent.setAction("android.intent.action.VIEW");
                intent.addFlags(268435456);
                extractTextActivity.startActivity(intent);
                return;
            case 2:
                SelectFileActivity selectFileActivity = (SelectFileActivity) obj2;
                DownloadProgressDialogBinding downloadProgressDialogBinding = (DownloadProgressDialogBinding) obj;
                int i3 = SelectFileActivity.REQUEST_CODE;
                f_2.e("this$0", selectFileActivity);
                f_2.e("$this_with", downloadProgressDialogBinding);
                String str2 = AdsManager.TAG;
                // The callback is built with the dialog binding, the activity and 1, so whatever
                // runs after the ad has both of them available.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(selectFileActivity, new ActivityCompletionCallback(downloadProgressDialogBinding, selectFileActivity, 1));
                return;
            default:
                LanguageAdapter languageAdapter = (LanguageAdapter) obj2;
                LanguageAdapter.LanguageViewHolder languageViewHolder = (LanguageAdapter.LanguageViewHolder) obj;
                int i4 = LanguageAdapter.LanguageViewHolder.INIT_MARKER;
                f_2.e("this$0", languageAdapter);
                f_2.e("this$1", languageViewHolder);
                // Tapping row 2 of four languages marks entries 0, 1 and 3 unselected and entry 2
                // selected, with four notifyItemChanged calls. If the holder has no binding
                // position (-1), no entry matches and every language ends up unselected.
                List<Language> list = languageAdapter.languages;
                int size = list.size();
                for (int i5 = 0; i5 < size; i5++) {
                    list.get(i5).selected = i5 == languageViewHolder.getBindingAdapterPosition();
                    languageAdapter.notifyItemChanged(i5);
                }
                // The listener is told only after the flags are updated, so it sees the new
                // selection in languages.
                int position2 = languageViewHolder.getBindingAdapterPosition();
                languageAdapter.listener.onLanguageSelected(position2);
                return;
        }
    }
}
