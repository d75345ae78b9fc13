/*
 * Holds the state and file loading for the PDF tool screen. Each observable value is a pair: an
 * rh.e_2 built from one factory singleton in this package, and a field holding the
 * androidx.lifecycle.u_2 its a() returned. The constructor clears the image load cache, sets up
 * PrefsManager.sharedPreferences and reads the premium flag. The load methods then fill
 * currentFile and pageCount using iText's PdfReader or Pdfium, and report failures through the
 * error value. updateProgress divides by pageCount, so a load should have set it first.
 */
package app.pdftool.actions;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import com.zenlavo.pdfviewer.freepdfreader.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.pdf.list.BaseViewModel;
import app.util.PrefsManager;
import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfiumCore;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;

public final class PdfViewModel extends BaseViewModel {
    /**
     * Shared by all load methods and used by updateProgress as the divisor; it stays 0 until a
     * load succeeds and keeps the last success after a failed load.
     */
    public int pageCount;
    /**
     * PdfToolSetup opens this selection in the viewer and reaches a throw when it is still null.
     */
    public PdfFileSelect pdfFileViewer;
    /**
     * Each *Live field wraps one factory from this package; the plain u_2 field next to it holds
     * what its a() returned during construction.
     */
    public final rh.e_2 loadingStateLive;
    public final androidx.lifecycle.u_2 loadingState;
    public String reducedPercent = "";
    public final rh.e_2 exportPathLive;
    public final androidx.lifecycle.u_2 exportPath;
    public final rh.e_2 shareReadyLive;
    public final androidx.lifecycle.u_2 shareReady;
    public final rh.e_2 pageCountLive;
    public final androidx.lifecycle.u_2 pageCountState;
    public String reducedSize = "";
    public final rh.e_2 errorMessageLive;
    public final androidx.lifecycle.u_2 errorMessage;
    public final rh.e_2 progressPageLive;
    public final androidx.lifecycle.u_2 progressPage;
    public final rh.e_2 progressPercentLive;
    public final androidx.lifecycle.u_2 progressPercent;
    public final rh.e_2 exportErrorLive;
    public final androidx.lifecycle.u_2 exportError;
    public final rh.e_2 exportDoneLive;
    public final androidx.lifecycle.u_2 exportDone;
    public final rh.e_2 processingLive;
    public final androidx.lifecycle.u_2 processingState;
    public final rh.e_2 premiumFlagLive;
    public final androidx.lifecycle.u_2 premiumFlag;
    public final rh.e_2 thumbnailReadyLive;
    public final androidx.lifecycle.u_2 thumbnailReady;
    /**
     * Read once from prefs_premium_key (default false) in the constructor; later changes to that
     * preference are not seen by this instance.
     */
    public final boolean premium;
    public final rh.e_2 compressionQualityLive;
    public final androidx.lifecycle.u_2 compressionQuality;
    public final rh.e_2 bytesPageCountLive;
    public final androidx.lifecycle.u_2 bytesPageCount;
    /**
     * Set by each load method that gets past its guard, before the path and password are read,
     * even when the load then fails.
     */
    public PdfFileSelect currentFile;
    /**
     * Created with no parent; cancelJob cancels this same Job and nothing here replaces it, so it
     * stays cancelled afterwards.
     */
    public kotlinx.coroutines.Job job = kotlinx.coroutines.JobKt.Job(null);
    public boolean isProcessing;
    public final rh.e_2 pathPageCountLive;
    public final androidx.lifecycle.u_2 pathPageCount;
    public String originalSize = "";
    public PdfFileSelect pendingFile;
    /**
     * application and appContext refer to the same object.
     */
    public final Application application;
    public final Context appContext;

    public PdfViewModel(Application application) {
        super(application);
        this.application = application;
        this.appContext = application;
        // Deletes the entries directly inside cacheDir/Pictures/load/; File.delete fails on a
        // subdirectory that still holds files, so such a subdirectory and its contents stay.
        File file = new File(application.getCacheDir().toString() + "/Pictures/load/");
        if (file.isDirectory()) {
            String[] list = file.list();
            // list() is null when the path can't be read as a directory, which skips the cleanup.
            if (list != null) {
                for (String str : list) {
                    new File(file, str).delete();
                }
            }
        }
        // If PrefsManager.sharedPreferences is not set yet, it is filled here with the
        // "shared_prefs_key" preferences (mode 0, MODE_PRIVATE); setCompressionLevel,
        // setQualityLevel and the load methods read that static field too.
        if (PrefsManager.sharedPreferences == null) {
            SharedPreferences prefs = application.getSharedPreferences("shared_prefs_key", 0);
            PrefsManager.sharedPreferences = prefs;
        }
        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        if (sharedPreferences == null) {
            ci.f_2.h("sharedPreferences");
            throw null;
        }
        this.premium = sharedPreferences.getBoolean("prefs_premium_key", false);
        this.pathPageCountLive = new rh.e_2<>(PathPageCountFactory.INSTANCE);
        this.pathPageCount = (androidx.lifecycle.u_2) this.pathPageCountLive.a();
        this.bytesPageCountLive = new rh.e_2<>(BytesPageCountFactory.INSTANCE);
        this.bytesPageCount = (androidx.lifecycle.u_2) this.bytesPageCountLive.a();
        this.errorMessageLive = new rh.e_2<>(ErrorMessageFactory.INSTANCE);
        // errorMessage and premiumFlag come from getters that call a() on their *Live field, so
        // each *Live assignment must stay before its getter call or the getter reads a null field.
        this.errorMessage = getErrorLiveData();
        this.compressionQualityLive = new rh.e_2<>(CompressionQualityFactory.INSTANCE);
        this.compressionQuality = (androidx.lifecycle.u_2) this.compressionQualityLive.a();
        this.progressPageLive = new rh.e_2<>(ProgressPageFactory.INSTANCE);
        this.progressPage = (androidx.lifecycle.u_2) this.progressPageLive.a();
        this.progressPercentLive = new rh.e_2<>(ProgressPercentFactory.INSTANCE);
        this.progressPercent = (androidx.lifecycle.u_2) this.progressPercentLive.a();
        this.loadingStateLive = new rh.e_2<>(LoadingStateFactory.INSTANCE);
        this.loadingState = (androidx.lifecycle.u_2) this.loadingStateLive.a();
        this.exportPathLive = new rh.e_2<>(ExportPathFactory.INSTANCE);
        this.exportPath = (androidx.lifecycle.u_2) this.exportPathLive.a();
        this.pageCountLive = new rh.e_2<>(PageCountFactory.INSTANCE);
        this.pageCountState = (androidx.lifecycle.u_2) this.pageCountLive.a();
        this.shareReadyLive = new rh.e_2<>(ShareReadyFactory.INSTANCE);
        this.shareReady = (androidx.lifecycle.u_2) this.shareReadyLive.a();
        this.exportErrorLive = new rh.e_2<>(ExportErrorFactory.INSTANCE);
        this.exportError = (androidx.lifecycle.u_2) this.exportErrorLive.a();
        this.exportDoneLive = new rh.e_2<>(ExportDoneFactory.INSTANCE);
        this.exportDone = (androidx.lifecycle.u_2) this.exportDoneLive.a();
        this.processingLive = new rh.e_2<>(ProcessingFlagFactory.INSTANCE);
        this.processingState = (androidx.lifecycle.u_2) this.processingLive.a();
        this.thumbnailReadyLive = new rh.e_2<>(ThumbnailReadyFactory.INSTANCE);
        this.thumbnailReady = (androidx.lifecycle.u_2) this.thumbnailReadyLive.a();
        this.premiumFlagLive = new rh.e_2<>(PremiumFlagFactory.INSTANCE);
        this.premiumFlag = getPremiumLiveData();
    }

    /**
     * Static helper taking the view model explicitly; it passes the page number i to
     * progressPageLive's value, then the percent string to progressPercentLive's value.
     */
    public static final void updateProgress(PdfViewModel pdfViewModel, int i) {
        ((androidx.lifecycle.u_2) pdfViewModel.progressPageLive.a()).k(Integer.valueOf(i));
        // Float division, then truncation: pageCount 40 and i 10 give 25.0, so "25%"; pageCount 3
        // and i 1 give 33.33, so "33%". With pageCount 0, i 0 gives NaN, cast to 0, and any
        // positive i gives Infinity, cast to 2147483647.
        int i2 = (int) ((((float) i) / (float) pdfViewModel.pageCount) * 100.0f);
        ((androidx.lifecycle.u_2) pdfViewModel.progressPercentLive.a()).k(i2 + "%");
    }

    public final boolean isPremium() {
        return this.premium;
    }

    public final androidx.lifecycle.u_2<Boolean> getPremiumLiveData() {
        return (androidx.lifecycle.u_2) this.premiumFlagLive.a();
    }

    public final androidx.lifecycle.u_2<String> getErrorLiveData() {
        return (androidx.lifecycle.u_2) this.errorMessageLive.a();
    }

    public final void setPendingFile(PdfFileSelect pdfFileSelect) {
        this.pendingFile = pdfFileSelect;
    }

    /**
     * cancel(null) passes no cause; the null check only matters because job is a public, mutable
     * field.
     */
    public final void cancelJob() {
        kotlinx.coroutines.Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
    }

    /**
     * Returns true once ci.f_2.a accepts an entry's name together with str + ".pdf". str2 is
     * appended to the storage root as plain text, so it needs a leading slash: "/PDF" gives
     * "/storage/emulated/0/PDF" when the root is /storage/emulated/0. listFiles() is null for a
     * missing or non-directory path, which returns false.
     */
    public final boolean fileExists(String str, String str2) {
        File[] listFiles = new File(Environment.getExternalStorageDirectory() + str2).listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                if (ci.f_2.a(file.getName(), str.concat(".pdf"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the level that loadFileForCompression later reads from
     * prefs_checked_compression_quality; apply() updates the in-memory preferences at once and
     * writes to disk in the background. PrefsManager.sharedPreferences must already be set, as the
     * constructor does.
     */
    public final void setCompressionLevel(int i) {
        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        if (sharedPreferences == null) {
            ci.f_2.h("sharedPreferences");
            throw null;
        }
        sharedPreferences.edit().putInt("prefs_checked_compression_quality", i).apply();
    }

    /**
     * Counterpart for prefs_checked_img_quality, which loadFileForImageQuality reads.
     */
    public final void setQualityLevel(int i) {
        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        if (sharedPreferences == null) {
            ci.f_2.h("sharedPreferences");
            throw null;
        }
        sharedPreferences.edit().putInt("prefs_checked_img_quality", i).apply();
    }

    public final void loadFileForCompression(PdfFileSelect pdfFileSelect) {
        PdfFile pdfFile;
        // Returns early only for a non-null selection whose pdfFile has pdfLength 0; a null
        // selection, a null pdfFile or a nonzero length all continue. The early return leaves
        // currentFile and pageCount untouched.
        if (!(pdfFileSelect == null || (pdfFile = pdfFileSelect.pdfFile) == null || pdfFile.pdfLength != 0)) {
            return;
        }
        this.currentFile = pdfFileSelect;
        androidx.lifecycle.u_2 quality = (androidx.lifecycle.u_2) this.compressionQualityLive.a();
        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        byte[] passwordBytes = null;
        if (sharedPreferences == null) {
            ci.f_2.h("sharedPreferences");
            throw null;
        }
        // The stored compression level, or 1 if none was saved, goes to compressionQualityLive's
        // value before the file is opened, so it is published even when opening fails.
        quality.j(Integer.valueOf(sharedPreferences.getInt("prefs_checked_compression_quality", 1)));
        try {
            if (false) {
                throw (IOException) null;
            }
            boolean flag = com.itextpdf.text.pdf.PdfReader.unethicalreading;
            PdfFileSelect pdfFileSelect2 = this.currentFile;
            PdfFile pdfFile2;
            String str;
            if (pdfFileSelect2 != null && (pdfFile2 = pdfFileSelect2.pdfFile) != null) {
                str = pdfFile2.pdfPath;
            } else {
                str = null;
            }
            if (pdfFileSelect2 != null) {
                String filePassword = pdfFileSelect2.password;
                // The password reaches PdfReader as UTF-8 bytes; without one the bytes stay null.
                if (filePassword != null) {
                    passwordBytes = filePassword.getBytes(kotlin.text.Charsets.UTF_8);
                }
            }
            this.pageCount = new com.itextpdf.text.pdf.PdfReader(str, passwordBytes).getXrefSize();
        } catch (IOException e) {
            // An IOException from PdfReader leaves pageCount as it was and posts no_such_file
            // through the error value.
            getErrorLiveData().k(this.application.getString(R.string.no_such_file));
        }
    }

    /**
     * Same steps as loadFileForCompression, but it reads prefs_checked_img_quality (default 1) and
     * publishes it to bytesPageCountLive's value.
     */
    public final void loadFileForImageQuality(PdfFileSelect pdfFileSelect) {
        PdfFile pdfFile;
        if (!(pdfFileSelect == null || (pdfFile = pdfFileSelect.pdfFile) == null || pdfFile.pdfLength != 0)) {
            return;
        }
        this.currentFile = pdfFileSelect;
        androidx.lifecycle.u_2 quality = (androidx.lifecycle.u_2) this.bytesPageCountLive.a();
        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        byte[] passwordBytes = null;
        if (sharedPreferences == null) {
            ci.f_2.h("sharedPreferences");
            throw null;
        }
        quality.j(Integer.valueOf(sharedPreferences.getInt("prefs_checked_img_quality", 1)));
        try {
            if (false) {
                throw (IOException) null;
            }
            boolean flag = com.itextpdf.text.pdf.PdfReader.unethicalreading;
            PdfFileSelect pdfFileSelect2 = this.currentFile;
            PdfFile pdfFile2;
            String str;
            if (pdfFileSelect2 != null && (pdfFile2 = pdfFileSelect2.pdfFile) != null) {
                str = pdfFile2.pdfPath;
            } else {
                str = null;
            }
            if (pdfFileSelect2 != null) {
                String filePassword = pdfFileSelect2.password;
                if (filePassword != null) {
                    passwordBytes = filePassword.getBytes(kotlin.text.Charsets.UTF_8);
                }
            }
            this.pageCount = new com.itextpdf.text.pdf.PdfReader(str, passwordBytes).getXrefSize();
        } catch (IOException e) {
            getErrorLiveData().k(this.application.getString(R.string.no_such_file));
        }
    }

    /**
     * Opens the file with Pdfium, passing the selection's password, and publishes its page count
     * both to pageCountLive's value and to pageCount.
     */
    public final void loadPageCount(Context context, PdfFileSelect pdfFileSelect) {
        this.currentFile = pdfFileSelect;
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        PdfDocument pdfDocument = null;
        try {
            PdfFile pdfFile;
            String str;
            if (pdfFileSelect != null && (pdfFile = pdfFileSelect.pdfFile) != null) {
                str = pdfFile.pdfPath;
            } else {
                str = null;
            }
            // A null selection, pdfFile or path becomes the file name "null" through
            // String.valueOf and goes to ParcelFileDescriptor.open like any path; an open failure
            // throws FileNotFoundException, an IOException, and lands in the catch.
            File file = new File(String.valueOf(str));
            // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY (0x10000000).
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, 268435456);
            try {
                pdfDocument = pdfiumCore.newDocument(fd, pdfFileSelect != null ? pdfFileSelect.password : null);
            } catch (IOException e2) {
                // Closes the descriptor only when newDocument fails, then rethrows so the outer
                // catch posts the error.
                fd.close();
                throw e2;
            }
            ((androidx.lifecycle.u_2) this.pageCountLive.a()).j(Integer.valueOf(pdfiumCore.getPageCount(pdfDocument)));
            this.pageCount = pdfiumCore.getPageCount(pdfDocument);
        } catch (IOException e) {
            getErrorLiveData().k(this.application.getString(R.string.no_such_file));
        }
        // Runs after success and after a caught IOException; pdfDocument is still null when
        // opening failed, so nothing is closed then.
        if (pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
        }
    }

    public final void loadPageCountFromFile(Context context, PdfFileSelect pdfFileSelect) {
        this.currentFile = pdfFileSelect;
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        PdfDocument pdfDocument = null;
        try {
            PdfFile pdfFile;
            String str;
            File file;
            // Unlike loadPageCount, a missing path throws FileNotFoundException instead of building
            // a "null" path.
            if (pdfFileSelect != null && (pdfFile = pdfFileSelect.pdfFile) != null && (str = pdfFile.pdfPath) != null) {
                file = new File(str);
            } else {
                throw new FileNotFoundException();
            }
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, 268435456);
            try {
                pdfDocument = pdfiumCore.newDocument(fd, pdfFileSelect != null ? pdfFileSelect.password : null);
            } catch (IOException e2) {
                fd.close();
                throw e2;
            }
            ((androidx.lifecycle.u_2) this.pathPageCountLive.a()).j(Integer.valueOf(pdfiumCore.getPageCount(pdfDocument)));
            this.pageCount = pdfiumCore.getPageCount(pdfDocument);
        } catch (IOException e) {
            getErrorLiveData().k(this.application.getString(R.string.no_such_file));
        }
        if (pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
        }
    }
}
