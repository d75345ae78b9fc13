/*
 * Coroutine body that reloads the device's images for PickImageViewModel under one folder filter.
 * It queries the external image store for IDs, newest first, turns each into an unselected
 * ImagePreview with a content URI, and replaces the view model's images and imagesBackup with the
 * result. It then publishes either that list or the list held before the load, depending on
 * whether the filter changed, and sets the loading value to false. a() makes a copy with the same
 * view model and filter; f() creates one and runs it at once.
 */
package app.pickimage;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.activity.o;
import androidx.lifecycle.u_2;

import bi.p_2;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import app.pdf.model.ImagePreview;

import wh.g_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(f = "PickImageViewModel.kt", l = {}, m = "invokeSuspend", c = "com.valledex.pdfreader.ui.component.pickimage.PickImageViewModel$loadAllImages$1")
public final class LoadAllImagesContinuation extends g_2 implements p_2 {
    public final PickImageViewModel viewModel;
    public final int filter;

    public LoadAllImagesContinuation(PickImageViewModel viewModel, int i, kotlin.coroutines.Continuation<? super LoadAllImagesContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
        this.filter = i;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadAllImagesContinuation(this.viewModel, this.filter, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((LoadAllImagesContinuation) (Object) a((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object result) {
        o.z(result);

        PickImageViewModel viewModel2 = viewModel;
        ArrayList imageList = viewModel2.images;

        // The snapshot is taken before the query so the earlier list can be republished when the
        // filter is unchanged.
        ArrayList previousImages = new ArrayList();
        previousImages.addAll(imageList);
        viewModel2.isLoading = true;

        String sel;
        String[] strArr;

        ArrayList fileList = new ArrayList();

        String[] projection = {MediaStore.Images.Media._ID};
        Cursor cursor = null;

        int i = this.filter;

        // Filter 0 means no selection, so every image is returned; on API 29 and later the match
        // is on relative_path, earlier on the _data file path.
        if (i == 0) {
            sel = null;
        } else if (Build.VERSION.SDK_INT >= 29) {
            sel = "relative_path like ? ";
        } else {
            sel = "_data like ? ";
        }
        if (i == 0) {
            strArr = null;
        } else {
            // Filter 1 matches DCIM, 2 Download, 3 Pictures and any other non-zero value the last
            // folder name; filter 2, for example, gives "%Download%", matching any path containing
            // that word.
            strArr = new String[]{'%' + (i != 1 ? i != 2 ? i != 3 ? "WhatsApp Images" : "Pictures" : "Download" : "DCIM") + '%'};
        }

        try {
            // Only _ID is fetched, sorted by date_added descending; a SecurityException from the
            // query is caught below and leaves both lists unchanged.
            cursor = viewModel2.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, sel, strArr, "date_added DESC");
            try {
                if (cursor != null) {
                    int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);

                    while (cursor.moveToNext()) {
                        long imageId = cursor.getLong(idColumn);

                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                        ci.f_2.d("withAppendedId(\n        …                        )", contentUri);

                        // Every loaded item starts unselected.
                        fileList.add(new ImagePreview(false, contentUri));
                    }
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                } else {
                    Log.d("AddViewModel", "Cursor is null!");
                }
            } catch (Throwable e) {
                // On any failure while reading rows the cursor is closed and the error rethrown,
                // so nothing reaches the lists.
                kotlin.io.CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(cursor, null);
            // Both lists are replaced only after the whole cursor was read.
            imageList.clear();

            ArrayList imagesBackup = viewModel2.imagesBackup;
            imagesBackup.clear();
            imageList.addAll(fileList);
            imagesBackup.addAll(fileList);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        if (cursor != null) {
            cursor.close();
        }
        viewModel2.isLoading = false;

        // currentFilter starts at -1, so the first load always takes this branch; loading filter 0
        // twice publishes the fresh list, then the snapshot taken before the second load.
        if (viewModel2.currentFilter != i) {
            viewModel2.currentFilter = i;

            viewModel2.getImagesLiveData().k(imageList);
        } else {
            // Same filter as the last load: the previous list is kept
            viewModel2.getImagesLiveData().k(previousImages);

            imageList.clear();
            imageList.addAll(previousImages);
        }

        ((u_2) viewModel2.loadingLazy.a()).k(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
