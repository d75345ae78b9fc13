/*
 * Print adapter that passes an existing document from a content Uri to the print framework
 * unchanged. The layout step reports a single document named from a string resource, with no page
 * count. The write step copies bytes from the content resolver into the supplied file descriptor
 * in 1024-byte chunks, checking for cancellation before each read. Both streams are closed in
 * finally, whatever the outcome.
 */
package app.ui.click;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.zenlavo.pdfviewer.freepdfreader.R;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PdfPrintAdapter extends PrintDocumentAdapter {
    public final Context context;
    public final Uri uri;

    @Override
    public final void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes2, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
        ci.f_2.e("printAttributes", printAttributes);
        ci.f_2.e("printAttributes2", printAttributes2);
        ci.f_2.e("cancellationSignal", cancellationSignal);
        ci.f_2.e("layoutResultCallback", layoutResultCallback);
        // If the job is already cancelled, no document info is reported.
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            return;
        }
        // Content type 0 is PrintDocumentInfo.CONTENT_TYPE_DOCUMENT. Passing true says the layout
        // changed, so the framework goes on to request a write.
        layoutResultCallback.onLayoutFinished(new PrintDocumentInfo.Builder(context.getString(R.string.name_file)).setContentType(0).build(), true);
    }

    @Override
    public final void onWrite(PageRange[] pageRangeArr, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        ci.f_2.e("pageRangeArr", pageRangeArr);
        ci.f_2.e("parcelFileDescriptor", parcelFileDescriptor);
        ci.f_2.e("cancellationSignal", cancellationSignal);
        ci.f_2.e("writeResultCallback", writeResultCallback);
        InputStream openInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // ContentResolver may return null here. That case is handled in the loop as a write
            // failure.
            openInputStream = context.getContentResolver().openInputStream(uri);
            fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            // For a 2500-byte file, the reads return 1024, 1024 and 452, and the next read returns
            // -1, which finishes the copy.
            byte[] bArr = new byte[1024];
            while (true) {
                // Cancellation is checked before every chunk. Bytes already written stay in the
                // output when the job is cancelled.
                if (!cancellationSignal.isCanceled()) {
                    Integer read = openInputStream != null ? Integer.valueOf(openInputStream.read(bArr)) : null;
                    if (read != null) {
                        if (read.intValue() > 0) {
                            fileOutputStream.write(bArr, 0, read.intValue());
                        } else {
                            // Always reports ALL_PAGES, whatever ranges were requested, because
                            // the whole file has been copied.
                            writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                            openInputStream.close();
                            fileOutputStream.close();
                            return;
                        }
                    } else {
                        writeResultCallback.onWriteFailed("No input stream for " + uri);
                        return;
                    }
                } else {
                    writeResultCallback.onWriteCancelled();
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            writeResultCallback.onWriteFailed(e.getMessage());
        } finally {
            closeQuietly(openInputStream);
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * A null stream is skipped. A failing close is logged and not rethrown, so the second stream
     * is still closed when the first fails.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public PdfPrintAdapter(Context context2, Uri uri2) {
        // Only the context is checked for null, and the uri is stored as given.
        ci.f_2.e("context", context2);
        this.context = context2;
        this.uri = uri2;
    }
}
