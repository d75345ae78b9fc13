package app.pdfviewer;

import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.util.concurrent.ScheduledFuture;

import app.ui.binding.SignatureViewerBinding2;
import app.util.PdfFileUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several unrelated callbacks, and target's type depends on which one runs. It is
 * PdfViewerActivity for the result, EventStore for apply, ScheduledFuture for onComplete and
 * StarredPdfActivity for onFailure. Any other pairing throws ClassCastException.
 */
public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback, com.google.android.gms.tasks.OnCompleteListener, com.google.android.gms.tasks.OnFailureListener {

    public final Object target;

    @Override
    public final void onActivityResult(Object result) {
        // The result object is never read. Only the current permission state decides what happens.
        PdfViewerActivity activity = (PdfViewerActivity) this.target;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and above the result code is not trusted; all-files access is queried
            // again.
            if (Environment.isExternalStorageManager()) {

                // Permission granted, refresh permission and proceed
                activity.getViewModel().refreshPermission();
            } else {
                // Permission not granted, tell the user it is required
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                // The builder's message is set directly and the dialog has no buttons.
                String string = activity.getString(R.string.permission_is_required_to_access_all_files);
                builder.setMessage(string);
                builder.create().show();
            }

        } else {
            // For Android versions below R (30), refresh permission immediately
            activity.getViewModel().refreshPermission();

        }

    }

    /* R8-merged datatransport (EventStore) internals that no app code reaches.
    // Records every row of the cursor as dropped after reaching the retry limit
    @Override
    public final Object apply(Object value) {
        EventStore eventStore = (EventStore) this.target;
        final Cursor cursor = (Cursor) value;
        EncodingFormat encoding = EventStore.DEFAULT_ENCODING;
        eventStore.getClass();
        // Column 0 is read as the count and column 1 as the string. The cursor is not closed here.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.recordDropped(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, string);

        }

        // Returns null, so this transform yields no value to its caller.
        return null;

    }
    */

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        final ScheduledFuture scheduledFuture = (ScheduledFuture) this.target;
        // false means a task that is already running is not interrupted; only a pending one is
        // prevented.
        scheduledFuture.cancel(false);

    }

    @Override
    public final void onFailure(Exception exception) {
        StarredPdfActivity activity = (StarredPdfActivity) this.target;
        int defaultValue = StarredPdfActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // String.valueOf turns a null message into the text "null" instead of failing.
        String message = String.valueOf(exception.getMessage());
        Toast previousToast = PdfFileUtils.currentToast;
        if (previousToast != null) {
            previousToast.cancel();
        }
        Toast toast = Toast.makeText(activity, message, 0);
        PdfFileUtils.currentToast = toast;

        if (toast != null) {
            toast.show();

        }

        exception.printStackTrace();
        // The progress bar is hidden only after the toast, so the failure is still reported if the
        // binding is missing.
        SignatureViewerBinding2 binding = activity.binding;

        if (binding != null) {
            ((ProgressBar) binding.progressBar).setVisibility(8);

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;

        }

    }

    public ActivityResultHandler(Object target) {
        this.target = target;

    }
}
