/*
 * Holds the select-file screen's state: the loaded and filtered file lists, run flags and
 * counters, coroutine jobs, and many androidx.lifecycle.u_2 holders. The constructor reads the
 * grid-view preference and empties the cache load folder. It then wraps each factory in this
 * package in an rh.e_2 field and stores the value that field's a() returns beside it.
 * generateMissingThumbnails walks files and posts each index it fills in, and updateProgress posts
 * a count and a percent string derived from totalCount. The remaining methods persist choices to
 * PrefsManager.sharedPreferences, route a picked file, reset per-run state or cancel jobs.
 */
package app.selectfile;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.pdf.list.BaseViewModel;

public final class FileListViewModel extends BaseViewModel {
    public app.pdf.model.PdfFileSelect currentFile;
    public boolean isRefreshing;
    public boolean isAllSelected;
    public boolean isProcessing;
    public boolean isCancelled;
    /**
     * One-shot guard read by resetState: while true, the next resetState call skips the reset and
     * then sets this back to false.
     */
    public boolean skipReset;
    public app.pdf.model.PdfFileSelect pendingFile;
    public app.pdf.model.PdfFileSelect selectedItem;
    public boolean isSearching;
    public boolean isSorted;
    public boolean isCompressing;
    public int doneCount;
    /**
     * Divisor for the percent in updateProgress, so it should hold the current run's item count
     * before any progress is posted.
     */
    public int totalCount;
    /**
     * Starts null, unlike the Job fields below, which is why cancelJob checks it before
     * cancelling.
     */
    public kotlinx.coroutines.Job compressJob;
    public app.pdf.model.PdfFileSelect renameFile;
    /**
     * The list worked on now: generateMissingThumbnails indexes into it and resetState clears the
     * password on each entry.
     */
    public List<app.pdf.model.PdfFileSelect> files = new ArrayList<>();
    /**
     * getOriginalFiles hands out this same object, so changes made through that list land here.
     */
    public final ArrayList selectedFiles = new ArrayList<>();
    /**
     * Emptied by every resetState call that is not skipped.
     */
    public final ArrayList<kotlin.Pair<Integer, String>> selectedNames = new ArrayList<>();
    // 999 routes the picked file to the selected-file LiveData instead of the selection LiveData
    public int requestCode = -1;
    /**
     * JobKt.Job(null) creates an active job with no parent, so these fields start non-null and can
     * be cancelled without a check.
     */
    public kotlinx.coroutines.Job compressionJob = kotlinx.coroutines.JobKt.Job(null);
    public kotlinx.coroutines.Job scanJob = kotlinx.coroutines.JobKt.Job(null);
    public kotlinx.coroutines.Job shareJob = kotlinx.coroutines.JobKt.Job(null);
    public String searchQuery = "";
    public String currentFolder = "";
    public String lastDirectory = "";
    /**
     * Each rh.e_2 field below is built in the constructor from the matching factory in this
     * package; the holder beside it is what its a() returned at that moment.
     */
    public final rh.e_2 filesLazy;
    public final androidx.lifecycle.u_2<List<app.pdf.model.PdfFileSelect>> filesLiveData;
    public final rh.e_2 loadingLazy;
    public final androidx.lifecycle.u_2<Boolean> loadingLiveData;
    public final rh.e_2 clearLazy;
    public final androidx.lifecycle.u_2 clearLiveData;
    public final rh.e_2 errorLazy;
    public final androidx.lifecycle.u_2 errorLiveData;
    public final rh.e_2 selectedLazy;
    public final androidx.lifecycle.u_2 selectedLiveData;
    public final rh.e_2 sortLazy;
    public final androidx.lifecycle.u_2 sortLiveData;
    public final rh.e_2 selectedFileLazy;
    public final androidx.lifecycle.u_2 selectedFileLiveData;
    public final rh.e_2 indexLazy;
    public final androidx.lifecycle.u_2<Integer> indexLiveData;
    public final rh.e_2 countLazy;
    public final androidx.lifecycle.u_2 countLiveData;
    public final rh.e_2 doneLazy;
    public final androidx.lifecycle.u_2<Object> doneLiveData;
    public final rh.e_2 pendingLazy;
    public final androidx.lifecycle.u_2 pendingLiveData;
    public final rh.e_2 percentLazy;
    public final androidx.lifecycle.u_2 percentLiveData;
    public final rh.e_2 progressLazy;
    public final androidx.lifecycle.u_2<Integer> progressLiveData;
    public final rh.e_2 progressTextLazy;
    public final androidx.lifecycle.u_2<String> progressTextLiveData;
    public final rh.e_2 percentTextLazy;
    public final androidx.lifecycle.u_2 percentTextLiveData;
    public final rh.e_2 renameLazy;
    public final androidx.lifecycle.u_2 renameLiveData;
    public final rh.e_2 resultLazy;
    public final androidx.lifecycle.u_2<String> resultLiveData;
    public final rh.e_2 scanLazy;
    public final androidx.lifecycle.u_2 scanLiveData;
    public final rh.e_2 shareLazy;
    public final androidx.lifecycle.u_2 shareLiveData;
    public final rh.e_2 statusLazy;
    public final androidx.lifecycle.u_2 statusLiveData;
    public final rh.e_2 toastLazy;
    public final androidx.lifecycle.u_2 toastLiveData;
    public final rh.e_2 compressLazy;
    public final androidx.lifecycle.u_2 compressLiveData;
    public final rh.e_2 sortOrderLazy;
    public final androidx.lifecycle.u_2 sortOrderLiveData;

    // What the Kotlin SelectFileActivity reads and observes (the SelectFileViewModel names); the
    // actions on them are in SelectFileViewModelActions.kt.
    public final android.content.Context appContext;
    public final android.content.Context applicationContext;
    public final android.content.Context context;
    public boolean isGridViewEnabled;
    public boolean isOpenCanceled;
    public kotlinx.coroutines.Job openJob = kotlinx.coroutines.JobKt.Job(null);
    public kotlinx.coroutines.Job checkJob = kotlinx.coroutines.JobKt.Job(null);
    public kotlinx.coroutines.Job loadJob = kotlinx.coroutines.JobKt.Job(null);
    public app.pdf.model.PdfFileSelect lastSelectedFile;
    public app.pdf.model.PdfFileSelect pdfFileViewer;
    // Names the older select-file glue uses.
    public boolean isBusy;
    public String lastError = "";
    public String originalSize = "";
    public final androidx.lifecycle.u_2<Boolean> selectionData = new androidx.lifecycle.u_2<>();
    /**
     * Second name for the same object as selectionData; messageLiveData and messageData are paired
     * in the same way.
     */
    public final androidx.lifecycle.u_2<Boolean> selectionLiveData = selectionData;
    public final androidx.lifecycle.u_2<String> messageData = new androidx.lifecycle.u_2<>();
    public final androidx.lifecycle.u_2<String> messageLiveData = messageData;
    /**
     * From here on the holders are created directly, not through a factory and rh.e_2.
     */
    public final androidx.lifecycle.u_2<Boolean> emptyResultLiveData = new androidx.lifecycle.u_2<>();
    public final androidx.lifecycle.u_2<Integer> compressRequestLiveData = new androidx.lifecycle.u_2<>();
    public final androidx.lifecycle.u_2<kotlin.Triple<app.pdf.model.PdfFileSelect, String, String>> createPasswordLiveData = new androidx.lifecycle.u_2<>();
    public final androidx.lifecycle.u_2<kotlin.Pair<app.pdf.model.PdfFileSelect, String>> removePasswordLiveData = new androidx.lifecycle.u_2<>();
    public final androidx.lifecycle.u_2<Integer> extractRequestLiveData = new androidx.lifecycle.u_2<>();
    public final androidx.lifecycle.u_2<kotlin.Pair<Integer, Integer>> splitRequestLiveData = new androidx.lifecycle.u_2<>();
    public final androidx.lifecycle.u_2<Integer> progressMaxLiveData = new androidx.lifecycle.u_2<>();
    public final androidx.lifecycle.u_2<String> statusTextLiveData = new androidx.lifecycle.u_2<>();
    public final androidx.lifecycle.u_2<String> compressedSizeLiveData = new androidx.lifecycle.u_2<>();
    public final androidx.lifecycle.u_2<Object> finishLiveData = new androidx.lifecycle.u_2<>();
    public final androidx.lifecycle.u_2<kotlin.Pair<app.pdf.model.PdfFileSelect, Class<?>>> toolSelectionLiveData = new androidx.lifecycle.u_2<>();
    public final androidx.lifecycle.u_2<app.pdf.model.PdfFileSelect> passwordRequestLiveData = new androidx.lifecycle.u_2<>();
    public final androidx.lifecycle.u_2<Object> closeSearchLiveData = new androidx.lifecycle.u_2<>();

    public FileListViewModel(Application application) {
        super(application);
        // appContext, applicationContext and context all refer to the one Application object.
        this.appContext = application;
        this.applicationContext = application;
        this.context = application;
        SharedPreferences preferences = app.util.PrefsManager.sharedPreferences;
        // If no preferences are loaded yet, the grid flag falls back to false, the same as when
        // the key is absent.
        this.isGridViewEnabled = preferences != null && preferences.getBoolean("prefs_grid_view_enabled", false);
        // Remove images left over in the cache load folder
        File loadDir = new File(application.getCacheDir().toString() + "/Pictures/load/");
        if (loadDir.isDirectory()) {
            // list() returns null when the path cannot be read as a directory or on an I/O error,
            // hence the check; only direct entries are deleted, and File.delete returns false
            // without throwing for a non-empty subfolder.
            String[] names = loadDir.list();
            if (names != null) {
                int length = names.length;
                for (int i = 0; i < length; i++) {
                    new File(loadDir, names[i]).delete();
                }
            }
        }
        filesLazy = new rh.e_2<>(FilesLiveDataFactory.INSTANCE);
        // The rh.e_2 field must be assigned before its getter runs, because getFilesLiveData, like
        // the other getters, reads the lazy field; swapping the two lines would dereference a null
        // field.
        filesLiveData = getFilesLiveData();
        loadingLazy = new rh.e_2<>(LoadingLiveDataFactory.INSTANCE);
        loadingLiveData = getLoadingLiveData();
        clearLazy = new rh.e_2<>(ClearLiveDataFactory.INSTANCE);
        clearLiveData = (androidx.lifecycle.u_2) clearLazy.a();
        errorLazy = new rh.e_2<>(ErrorLiveDataFactory.INSTANCE);
        errorLiveData = getErrorLiveData();
        selectedLazy = new rh.e_2<>(SelectionLiveDataFactory.INSTANCE);
        selectedLiveData = (androidx.lifecycle.u_2) selectedLazy.a();
        sortLazy = new rh.e_2<>(SortLiveDataFactory.INSTANCE);
        sortLiveData = getSortLiveData();
        selectedFileLazy = new rh.e_2<>(SelectedFileLiveDataFactory.INSTANCE);
        selectedFileLiveData = (androidx.lifecycle.u_2) selectedFileLazy.a();
        indexLazy = new rh.e_2<>(IndexLiveDataFactory.INSTANCE);
        indexLiveData = (androidx.lifecycle.u_2) indexLazy.a();
        countLazy = new rh.e_2<>(CountLiveDataFactory.INSTANCE);
        countLiveData = (androidx.lifecycle.u_2) countLazy.a();
        doneLazy = new rh.e_2<>(DoneLiveDataFactory.INSTANCE);
        doneLiveData = (androidx.lifecycle.u_2) doneLazy.a();
        pendingLazy = new rh.e_2<>(PendingLiveDataFactory.INSTANCE);
        pendingLiveData = (androidx.lifecycle.u_2) pendingLazy.a();
        percentLazy = new rh.e_2<>(PercentLiveDataFactory.INSTANCE);
        percentLiveData = (androidx.lifecycle.u_2) percentLazy.a();
        progressLazy = new rh.e_2<>(ProgressLiveDataFactory.INSTANCE);
        progressLiveData = (androidx.lifecycle.u_2) progressLazy.a();
        progressTextLazy = new rh.e_2<>(ProgressTextLiveDataFactory.INSTANCE);
        progressTextLiveData = (androidx.lifecycle.u_2) progressTextLazy.a();
        percentTextLazy = new rh.e_2<>(PercentTextLiveDataFactory.INSTANCE);
        percentTextLiveData = (androidx.lifecycle.u_2) percentTextLazy.a();
        renameLazy = new rh.e_2<>(RenameLiveDataFactory.INSTANCE);
        renameLiveData = (androidx.lifecycle.u_2) renameLazy.a();
        resultLazy = new rh.e_2<>(ResultLiveDataFactory.INSTANCE);
        resultLiveData = (androidx.lifecycle.u_2) resultLazy.a();
        scanLazy = new rh.e_2<>(ScanLiveDataFactory.INSTANCE);
        scanLiveData = (androidx.lifecycle.u_2) scanLazy.a();
        shareLazy = new rh.e_2<>(ShareLiveDataFactory.INSTANCE);
        shareLiveData = (androidx.lifecycle.u_2) shareLazy.a();
        statusLazy = new rh.e_2<>(StatusLiveDataFactory.INSTANCE);
        statusLiveData = (androidx.lifecycle.u_2) statusLazy.a();
        toastLazy = new rh.e_2<>(ToastLiveDataFactory.INSTANCE);
        toastLiveData = (androidx.lifecycle.u_2) toastLazy.a();
        compressLazy = new rh.e_2<>(CompressLiveDataFactory.INSTANCE);
        compressLiveData = (androidx.lifecycle.u_2) compressLazy.a();
        sortOrderLazy = new rh.e_2<>(SortOrderLiveDataFactory.INSTANCE);
        sortOrderLiveData = (androidx.lifecycle.u_2) sortOrderLazy.a();
    }

    /**
     * Static helper that takes the view model explicitly; updateFileStates calls it with this.
     */
    public static final void generateMissingThumbnails(FileListViewModel fileListViewModel) {
        Application application = fileListViewModel.getApplication();
        try {
            // size is read once, so if files shrinks during the pass, get(i) throws
            // IndexOutOfBoundsException and the catch below ends the pass for the remaining
            // entries.
            int size = fileListViewModel.files.size();
            for (int i = 0; i < size; i++) {
                ci.f_2.d("getApplication()", application);
                // Only entries without a thumbnail are processed: the thumbnail is generated with
                // that entry's password and index i is then passed to indexLazy's holder via k.
                // With three files where only index 1 lacks one, only 1 is posted.
                if (!app.util.PdfFileUtils.hasThumbnail(application, fileListViewModel.files.get(i).pdfFile.pdfPath)) {
                    app.util.PdfUtils.generateThumbnail(application, fileListViewModel.files.get(i).pdfFile.pdfPath, fileListViewModel.files.get(i).password);
                    ((androidx.lifecycle.u_2) fileListViewModel.indexLazy.a()).k(Integer.valueOf(i));
                }
            }
        } catch (IndexOutOfBoundsException e10) {
            e10.printStackTrace();
        } catch (NullPointerException e11) {
            e11.printStackTrace();
        }
    }

    public static final void updateProgress(FileListViewModel fileListViewModel, int progress) {
        ((androidx.lifecycle.u_2) fileListViewModel.progressLazy.a()).k(Integer.valueOf(progress));
        // Example: progress 3 with totalCount 8 gives 0.375, times 100 is 37.5, and the cast
        // truncates toward zero, so 37 is posted as "37%". With totalCount 0 the float division
        // gives Infinity (NaN when progress is 0), which the cast turns into Integer.MAX_VALUE (or
        // 0).
        int percent = (int) ((float) progress / fileListViewModel.totalCount * 100);
        ((androidx.lifecycle.u_2) fileListViewModel.progressTextLazy.a()).k(percent + "%");
    }

    public final void cancelJob() {
        // Only compressJob is cancelled here; compressionJob is a separate field that this method
        // leaves alone.
        kotlinx.coroutines.Job job = this.compressJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    public final boolean fileExists(String str, String str2) {
        ci.f_2.e("name", str);
        // The path is built by joining strings, so str2 needs its leading slash, as in
        // "/PdfReader/PdfUnprotected/"; listFiles returns null when the path is not a directory or
        // cannot be read, and the method then returns false.
        File[] listFiles = new File(Environment.getExternalStorageDirectory() + str2).listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                // Only direct entries are compared, using ci.f_2.a, against the name with ".pdf"
                // appended; for the name "notes" this looks for "notes.pdf".
                if (ci.f_2.a(file.getName(), str.concat(".pdf"))) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void publishResult(app.pdf.model.PdfFileSelect pdfFileSelect) {
        if (this.requestCode == 999) {
            ((androidx.lifecycle.u_2) this.selectedFileLazy.a()).j(pdfFileSelect);
        } else {
            ((androidx.lifecycle.u_2) this.selectedLazy.a()).j(pdfFileSelect);
        }
        // The loading flag is set to false in both branches, after the file has been handed on.
        this.getLoadingLiveData().j(Boolean.FALSE);
    }

    public final void resetState() {
        // When skipReset is true, the flags, names, passwords and loading state are all left as
        // they are, and only the guard is cleared below, so the next call resets normally.
        if (!this.skipReset) {
            this.scanJob.cancel(null);
            this.isCancelled = false;
            this.isProcessing = false;
            this.selectedNames.clear();
            Iterator<app.pdf.model.PdfFileSelect> it = this.files.iterator();
            while (it.hasNext()) {
                // Drops the password stored on each loaded file.
                it.next().password = null;
            }
            this.getLoadingLiveData().j(Boolean.FALSE);
        }
        this.skipReset = false;
    }

    public final void saveCompressionQuality(int i2) {
        SharedPreferences sharedPreferences = app.util.PrefsManager.sharedPreferences;
        if (sharedPreferences != null) {
            // apply() queues the write without waiting for disk; the else path calls ci.f_2.h with
            // the name and then throws, so without preferences this method never returns normally.
            sharedPreferences.edit().putInt("prefs_checked_compression_quality", i2).apply();
        } else {
            ci.f_2.h("sharedPreferences");
            throw null;
        }
    }

    public final void saveImageQuality(int i2) {
        SharedPreferences sharedPreferences = app.util.PrefsManager.sharedPreferences;
        if (sharedPreferences != null) {
            // Same pattern as saveCompressionQuality, under the image-quality key.
            sharedPreferences.edit().putInt("prefs_checked_img_quality", i2).apply();
        } else {
            ci.f_2.h("sharedPreferences");
            throw null;
        }
    }

    public final androidx.lifecycle.u_2<kotlin.Pair<Integer, String>> getErrorLiveData() {
        // Each getter calls a() on its rh.e_2 field and casts the result; the constructor stored
        // what the same call returned in the matching holder field.
        return (androidx.lifecycle.u_2) this.errorLazy.a();
    }

    public final androidx.lifecycle.u_2<List<app.pdf.model.PdfFileSelect>> getFilesLiveData() {
        return (androidx.lifecycle.u_2) this.filesLazy.a();
    }

    public final androidx.lifecycle.u_2<Boolean> getLoadingLiveData() {
        return (androidx.lifecycle.u_2) this.loadingLazy.a();
    }

    public final androidx.lifecycle.u_2<String> getSortLiveData() {
        return (androidx.lifecycle.u_2) this.sortLazy.a();
    }

    public final void saveSortOrder(String str) {
        SharedPreferences sharedPreferences = app.util.PrefsManager.sharedPreferences;
        if (sharedPreferences != null) {
            // Same pattern as the quality setters, under the prefs_sort_by key.
            sharedPreferences.edit().putString("prefs_sort_by", str).apply();
        } else {
            ci.f_2.h("sharedPreferences");
            throw null;
        }
    }

    public final androidx.lifecycle.u_2<Boolean> getLoadingData() {
        // getLoadingData and getFilesData are second names for getLoadingLiveData and
        // getFilesLiveData.
        return getLoadingLiveData();
    }

    public final androidx.lifecycle.u_2<List<app.pdf.model.PdfFileSelect>> getFilesData() {
        return getFilesLiveData();
    }

    /** The full list of the last load; files may hold a filtered part of it. */
    public final List<app.pdf.model.PdfFileSelect> getOriginalFiles() {
        // Returns the field itself, not a copy, typed as List<PdfFileSelect> although the field is
        // a raw ArrayList.
        return selectedFiles;
    }

    public final app.pdf.model.PdfFileSelect getFileSelection() {
        // Can be null, since currentFile has no initial value.
        return currentFile;
    }

    public final void updateFileStates() {
        generateMissingThumbnails(this);
    }

    public final void cancel() {
        cancelJob();
    }

    public final void cancelUnlock() {
        // Only openJob is cancelled; compressJob and checkJob keep running.
        openJob.cancel(null);
    }

    public final void cancelProcessing() {
        cancelJob();
        // Cancels compressJob if it is set, and checkJob; a cancelled kotlinx Job stays cancelled,
        // so reusing these fields for a later run needs a fresh Job.
        checkJob.cancel(null);
    }

    public final void setSortType(String sortBy) {
        // Only persists the value under prefs_sort_by; this method does not post to sortLiveData
        // or sortOrderLiveData.
        saveSortOrder(sortBy);
    }

    public final void putBoolean(String key, boolean value) {
        // Unlike the other setters, each of which fixes its key, this one writes whatever key it
        // is given, using apply().
        app.util.PrefsManager.sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
