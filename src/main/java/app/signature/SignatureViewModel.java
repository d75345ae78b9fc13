/*
 * Holds the signature picker's state. It reads signature images from the app cache, keeps their
 * decoded bitmaps and file paths in two lists, and publishes results through objects got by
 * calling a() on rh.e_2 instances that wrap the *Init lambdas. The constructor stores one a()
 * result per wrapper in a field. getLoading(), the coroutines and loadSignatures reach the
 * wrappers again through a(). loadSignatures() sets loading, rebuilds both lists in
 * modification-time order and passes the bitmap list on; onSignatureResult() just reruns it.
 */
package app.signature;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.u_2;

import app.pdf.list.BaseViewModel;

import com.zenlavo.pdfviewer.freepdfreader.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public final class SignatureViewModel extends BaseViewModel {

    /**
     * Starts empty; LoadImageCoroutine hands its current value to Glide.
     */
    public String imagePath = new String();
    /**
     * SaveImageCoroutine pairs it with the saved file path; this class never assigns it, so it
     * stays 0 unless set from outside.
     */
    public int signatureIndex;
    public final ArrayList bitmaps = new ArrayList<>();
    /**
     * A path is recorded even when its PNG decodes to null, so this list can hold more entries
     * than bitmaps.
     */
    public final ArrayList bitmapPaths = new ArrayList<>();
    public final rh.e_2 bitmapLazy;
    public final u_2 bitmapLiveData;
    public final rh.e_2 bitmapsLazy;
    public final u_2 bitmapsLiveData;
    public final rh.e_2 loadingLazy;
    public final u_2 loadingLiveData;
    public final rh.e_2 messageLazy;
    public final u_2 messageLiveData;
    public final rh.e_2 savedLazy;
    public final u_2 savedLiveData;

    public SignatureViewModel(Application application) {
        super(application);
        bitmapLazy = new rh.e_2<Object>(BitmapLiveDataInit.INSTANCE);
        bitmapLiveData = (u_2)bitmapLazy.a();
        bitmapsLazy = new rh.e_2<Object>(BitmapListLiveDataInit.INSTANCE);
        bitmapsLiveData = (u_2)bitmapsLazy.a();
        loadingLazy = new rh.e_2<Object>(LoadingLiveDataInit.INSTANCE);
        // getLoading() works here only because loadingLazy was assigned on the previous line;
        // swapping the two lines would dereference a null field.
        loadingLiveData = getLoading();
        messageLazy = new rh.e_2<Object>(MessageLiveDataInit.INSTANCE);
        messageLiveData = (u_2)messageLazy.a();
        savedLazy = new rh.e_2<Object>(SavedSignatureLiveDataInit.INSTANCE);
        savedLiveData = (u_2)savedLazy.a();
    }

    // Loads the saved signature PNGs from the cache folder, newest first.
    public final void loadSignatures(Context context) {
        // Loading is set before any file work, and each path that ends the scan normally or
        // through IOException sets it back to false.
        getLoading().k(true);
        ArrayList bitmaps = this.bitmaps;
        // Both lists are cleared so a reload replaces the previous contents instead of appending
        // to them.
        bitmaps.clear();
        ArrayList bitmapPaths = this.bitmapPaths;
        bitmapPaths.clear();

        try {
            String folderPath = context.getCacheDir().toString() + "/PdfReader/PdfSignature/";

            File folder = new File(folderPath);
            if(!folder.exists()) {
                // mkdirs() also creates the missing parent PdfReader folder.
                folder.mkdirs();
            }
            File pdfSignaturePath = new File(folderPath);
            if(pdfSignaturePath.exists() || pdfSignaturePath.mkdir()) {
                // listFiles() returns null when the path is not a readable directory, which the
                // next check handles by only resetting loading.
                File[] files = pdfSignaturePath.listFiles();
                if(files != null) {
                    // Zero or one file needs no sorting.
                    if(files.length > 1) {
                        Comparator fileComparator = new FileModifiedComparator();
                        if(files.length > 1)
                            Arrays.sort(files, fileComparator);
                    }
                    for(File file : files) {
                        String fileName = file.getName();
                        // The match is case-sensitive and anywhere in the name, so a.PNG is
                        // skipped while x.png.bak is included.
                        if(kotlin.text.StringsKt.contains(fileName, ".png", false)) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // ARGB_8888 keeps a full alpha channel for each decoded pixel.
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            String filePath = file.getAbsolutePath();
                            bitmapPaths.add(filePath);
                            // try-with-resources closes each file's stream even when decoding
                            // throws.
                            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                                Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream, null, options);
                                // An undecodable file yields null and adds no bitmap, though its
                                // path was already added.
                                if(bitmap != null)
                                    bitmaps.add(bitmap);
                            }
                        }
                    }
                    ((u_2)bitmapsLazy.a()).k(bitmaps);
                    // The whole bitmaps list is passed along once, after every file has been
                    // processed.
                    getLoading().k(false);
                } else {
                    getLoading().k(false);
                }
            }
        } catch (IOException e) {
            // An IOException from any file ends the scan, and the bitmaps decoded so far are not
            // passed on.
            getLoading().k(false);
            ((u_2)messageLazy.a()).k(context.getString(R.string.message_something_wrong));
        }
    }

    /** A new signature was drawn (result 456 of the drawing screen): the row is read again. */
    public final void onSignatureResult(Context context) {
        // Reruns the full scan, which clears both lists first.
        loadSignatures(context);
    }

    public final u_2<Boolean> getLoading() {
        // Calls a() on the wrapper each time instead of returning the loadingLiveData field.
        return (u_2)loadingLazy.a();
    }
}
