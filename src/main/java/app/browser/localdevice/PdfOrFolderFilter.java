/*
 * A FileFilter whose accept ignores its argument and tests the file given at construction: a
 * visible directory, or a name with a pdf extension.
 */
package app.browser.localdevice;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

public final class PdfOrFolderFilter implements FileFilter {
    public final File file;

    public PdfOrFolderFilter(File file) {
        this.file = file;
    }

    @Override
    public final boolean accept(File file) {
        file = this.file;
        // getFileExtensionFromUrl reads the extension from the file: URI string, so a file named
        // report.pdf yields "pdf".
        return (file.isDirectory() && !file.isHidden()) || Intrinsics.areEqual(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()), "pdf");
    }
}
