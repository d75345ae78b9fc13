package app.util;

/** The size text of the list rows, under the name the cloud lists' adapter uses: PdfUtils.formatFileSize. */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static String formatFileSize(long sizeBytes) {
        return PdfUtils.formatFileSize(sizeBytes);
    }
}
