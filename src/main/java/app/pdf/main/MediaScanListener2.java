/*
 * Runs after a media scan completes for a path, deletes that path's stored PDF record and reloads
 * a view model, chosen by mode. Mode 0 treats the target as a MainViewModel and any other value
 * treats it as a RecentViewModel. Each branch launches the delete as a coroutine in the view
 * model's scope and then calls its reload method straight away.
 */
package app.pdf.main;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.pdf.list.BaseViewModel;
import app.recent.DeletePdfRecordSuspend;
import app.recent.RecentViewModel;

public final class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * The cast in onScanCompleted follows this value, so a target of the other type fails with a
     * ClassCastException.
     */
    public final int mode;
    public final BaseViewModel target;

    public MediaScanListener2(BaseViewModel baseViewModel, int i) {
        this.mode = i;
        this.target = baseViewModel;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = this.mode;
        BaseViewModel baseViewModel = this.target;
        switch (i) {
            case 0:
                final MainViewModel this_0 = (MainViewModel) baseViewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(this_0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, completion) -> DeletePdfRecordActionKt.deletePdfRecordAction(this_0, str, (kotlin.coroutines.Continuation) completion));
                // The delete was only launched, so this reload can run before the record is
                // removed.
                this_0.reloadIfSortChanged();
                return;
            default:
                final RecentViewModel this_1 = (RecentViewModel) baseViewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(this_1), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, completion) -> new DeletePdfRecordSuspend(this_1, str).execute((kotlin.coroutines.Continuation) completion));
                this_1.getAllRecentPdfFileDb();
                return;
        }
    }
}
