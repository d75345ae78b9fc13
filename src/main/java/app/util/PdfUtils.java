/*
 * Static helpers for PDF files that share no state: formatting a byte count with decimal units,
 * rendering a PDF's first page to a JPEG thumbnail in the cache folder, checking a proposed file
 * name against a pattern, opening the viewer activity, and cutting the folder and extension off a
 * path. generateThumbnail takes its output path from PdfFileUtils, and openPdfViewer needs
 * AnalyticsHolder.firebaseAnalytics set and an Activity as context.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.activity.o;

import app.ads.AdsManager;
import app.imageio.AnalyticsHolder;
import app.pdf.model.PdfFileSelect;

import ci.f_2;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.regex.Pattern;

import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfiumCore;

import kotlin.Pair;

public final class PdfUtils {

    /**
     * Units step by 1000, not 1024: a count below 1000 is printed raw with B, then KB up to one
     * million, MB up to one billion, GB up to one trillion, TB beyond. Every negative count takes
     * the first branch, so -5 gives "-5 B".
     */
    public static String formatFileSize(long sizeBytes) {
        String defaultSize = String.valueOf(sizeBytes);

        // The division is done on longs before the cast, so kilobytes are truncated: 1536 gives "1
        // KB", while 1,536,000 gives sizeKb 1536 and sizeMb 1.536, shown as "1.5 MB".
        double sizeKb = (double) (sizeBytes / 1000);
        double sizeMb = sizeKb / 1000.0;
        double sizeGb = sizeMb / 1000.0;
        double sizeTb = sizeGb / 1000.0;

        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // The decimal point is forced to '.' whatever the default locale, and
        // setMaximumFractionDigits keeps at most one fraction digit.
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        decimalFormat.setMaximumFractionDigits(1);

        if (sizeBytes < 1000) {
            return sizeBytes + " B";
        } else if (sizeBytes >= 1000 && sizeBytes < Math.pow(1000.0, 2.0)) {
            return decimalFormat.format(sizeKb) + " KB";
        } else if (sizeBytes >= 1000 * 1000 && sizeBytes < Math.pow(1000.0, 3.0)) {
            return decimalFormat.format(sizeMb) + " MB";
        } else if (sizeBytes >= 1000 * 1000 * 1000 && sizeBytes < Math.pow(1000.0, 4.0)) {
            return decimalFormat.format(sizeGb) + " GB";
        } else if (sizeBytes >= Math.pow(1000.0, 2.0)) {
            return decimalFormat.format(sizeTb) + " TB";
        }

        return defaultSize;
    }

    /**
     * Returns true only when the first page was rendered and compress returned without anything
     * being thrown; a missing file, a page width of zero or an out-of-memory error is printed and
     * gives false.
     */
    public static boolean generateThumbnail(Context context, String filePath, String passwordPdf) {
        boolean success = false;
        f_2.e("context", context);
        f_2.e("filePath", filePath);
        PdfDocument document = null;
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        final int WIDTH_IMAGE = 360;
        try {
            // The document is opened before the cache folder is made, so a file that cannot be
            // opened returns false without creating the folder.
            document = pdfiumCore.newDocument(ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY), passwordPdf);
            File createFolderCache = new File(context.getCacheDir().toString() + "/Thumbnails");
            if (!createFolderCache.exists()) {
                createFolderCache.mkdirs();
            }
            String pathThumb = PdfFileUtils.getThumbnailPath(context, filePath);
            // A non-null password switches to the path from getPasswordThumbnailPath.
            if (passwordPdf != null) {
                pathThumb = PdfFileUtils.getPasswordThumbnailPath(context, filePath);
            }
            pdfiumCore.openPage(document, 0);
            int widthImage = pdfiumCore.getPageWidthPoint(document, 0);
            int heightImage = pdfiumCore.getPageHeightPoint(document, 0);
            // keeps the page aspect ratio at a fixed thumbnail width
            int heightImageResize = (heightImage * WIDTH_IMAGE) / widthImage;
            FileOutputStream out = new FileOutputStream(pathThumb);
            try {
                // For an A4 page of 595 by 842 points the bitmap is 360 by 509, since 842 * 360 =
                // 303120 and 303120 / 595 truncates to 509.
                Bitmap bmp = Bitmap.createBitmap(WIDTH_IMAGE, heightImageResize, Bitmap.Config.RGB_565);
                pdfiumCore.renderPageBitmap(document, bmp, 0, 0, 0, WIDTH_IMAGE, heightImageResize, true);
                // RGB_565 has no alpha channel, and the JPEG is written at quality 50.
                bmp.compress(Bitmap.CompressFormat.JPEG, 50, out);
                success = true;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } finally {
                // The stream is closed even after an out-of-memory error; an IOException from
                // close goes to the outer handler.
                out.close();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // If newDocument itself threw, document is still null and nothing is closed.
        if (document != null) {
            pdfiumCore.closeDocument(document);
        }
        return success;
    }

    public static boolean isValidFileName(String pdfFileName) {
        f_2.e("name", pdfFileName);
        // The name is trimmed first, so an all-space name is rejected.
        if (!TextUtils.isEmpty(StringsKt.trim(pdfFileName).toString())) {
            String checkFile = StringsKt.trim(pdfFileName).toString();
            // matches() needs the whole trimmed name to be word characters and whitespace: "my
            // file_2" passes, while "report.pdf" and "a-b" fail.
            Pattern pattern = Pattern.compile("[\\w\\s]+");
            f_2.d("compile(pattern)", pattern);
            f_2.e("input", checkFile);
            return pattern.matcher(checkFile).matches();
        }
        return false;
    }

    /**
     * The same rule, applied without StringsKt.trim. An all-whitespace name such as "   " passes here.
     */
    public static boolean isValidNameRaw(String pdfFileName) {
        f_2.e("name", pdfFileName);
        // Only the empty string is turned away before matching; leading or trailing spaces reach
        // the pattern and are accepted by \s.
        if (!TextUtils.isEmpty(pdfFileName)) {
            Pattern pattern = Pattern.compile("[\\w\\s]+");
            f_2.d("compile(pattern)", pattern);
            return pattern.matcher(pdfFileName).matches();
        }
        return false;
    }

    public static void openPdfViewer(Context context, PdfFileSelect pdfFile, String screenView) {
        f_2.e("context", context);
        f_2.e("pdfFileSelect", pdfFile);
        FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
        // When the field is unset, f_2.h is called and throw null follows, so the viewer is never
        // opened.
        if (analytics == null) {
            f_2.h("firebaseAnalytics");
            throw null;
        }
        // The pair of activity_viewer and screenView goes to o.j, and the resulting bundle is sent
        // under the name open_file.
        Bundle bundle = o.j(new Pair<>("activity_viewer", screenView));
        analytics.a.b(null, "open_file", bundle, false);

        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("extra_file_selection", pdfFile);
        // The context must be an Activity or the cast throws ClassCastException; the viewer
        // starts, with the PdfFileSelect under extra_file_selection, only when AdsManager runs the
        // passed callback.
        AdsManager.SingletonHolder.INSTANCE.showInterstitial((Activity) context, () -> context.startActivity(intent));
    }

    /**
     * For "/storage/docs/report.final.pdf" the name part is "report.final.pdf" and the result
     * "report.final"; "notes" stays "notes"; ".hidden" gives an empty string.
     */
    public static String getFileNameWithoutExtension(String path) {
        String separator = System.getProperty("file.separator");
        int separatorIndex;
        if (separator != null) {
            separatorIndex = StringsKt.lastIndexOf(path, separator, StringsKt.getLastIndex(path), false);
        } else {
            separatorIndex = 0;
        }
        String result;
        // With no separator in the path, the whole path is treated as the file name.
        if (separatorIndex != -1) {
            separatorIndex++;
            result = path.substring(separatorIndex);
        } else {
            result = path;
        }
        // the extension is searched in the file name only
        int dotIndex = StringsKt.lastIndexOf(result, ".", StringsKt.getLastIndex(result), false);
        if (dotIndex != -1) {
            result = result.substring(0, dotIndex);
        }
        return result;
    }
}
