/*
 * Lists the directory at the view model's filePath and turns its entries into PdfFile records.
 * Each entry named *.pdf becomes a record holding its byte size, and each visible directory
 * becomes a record whose size slot holds a count of its entries. The records are sorted with
 * FileSortComparator, appended to the view model's fileList, and that same list is returned.
 * filePath must be set before the coroutine runs, or it throws.
 */
package app.browser.localdevice;

import androidx.activity.o;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import ci.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import app.pdf.model.PdfFile;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;


@DebugMetadata(c = "com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceFragmentViewModel$getAllFilesList$2$1", f = "LocalDeviceFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class FileListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalFileListViewModel viewModel;

    public FileListContinuation(LocalFileListViewModel localFileListViewModel, Continuation<? super FileListContinuation> continuationCallback) {
        super(2, (kotlin.coroutines.Continuation) continuationCallback);
        this.viewModel = localFileListViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuationCallback) {
        return (Continuation<Unit>) (Continuation) new FileListContinuation(this.viewModel, (Continuation) continuationCallback);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FileListContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o.z(result);
        String path = this.viewModel.filePath;
        // A null filePath means the property was never set, so the coroutine stops with an
        // uninitialized-property error instead of listing anything.
        if (path == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filePath");
            throw null;
        }
        File file = new File(path);
        ArrayList files = new ArrayList();
        // PdfOrFolderFilter tests the directory itself rather than each entry, so the checks
        // inside the loop decide which entries become records.
        File[] entries = file.listFiles(new PdfOrFolderFilter(file));
        // listFiles returns null when the path is not a readable directory; nothing is added to
        // fileList in that case.
        if (entries != null) {
            int length = entries.length;
            int index = 0;
            while (index < length) {
                File entry = entries[index];
                Intrinsics.checkNotNullExpressionValue("file", entry);
                String name = entry.getName();
                Intrinsics.checkNotNullExpressionValue("name", name);
                // The extension is the text after the last dot, compared exactly. For example,
                // "a.pdf" matches, "a.PDF" gives "PDF" and does not, and a name with no dot gives
                // the default "".
                if (kotlin.jvm.internal.Intrinsics.areEqual(StringsKt.substringAfterLast(name, ".", ""), "pdf")) {
                    name = entry.getName();
                    long size = entry.length();
                    long lastModified = entry.lastModified();
                    String absolutePath = entry.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue("absolutePath", absolutePath);
                    files.add(new PdfFile(0L, name, size, lastModified, absolutePath));
                }
                // This check is separate from the pdf test, so a visible directory named x.pdf
                // passes both and yields two records: one with its length and one with its entry
                // count.
                if (entry.isDirectory() && !entry.isHidden()) {
                    File[] children;
                    File folder = entry;
                    // A folder's size field holds the number of PDFs and folders inside it
                    Ref.LongRef childCounter = new Ref.LongRef();
                    // The filter is built with the listed parent directory, not with folder; the
                    // loop below applies its own test to whatever children come back.
                    children = folder.listFiles(new ChildPdfFileFilter(file));
                    if (children != null) {
                        int childTotal = children.length;
                        int childIndex = 0;
                        while (childIndex < childTotal) {
                            File child = children[childIndex];
                            Intrinsics.checkNotNullExpressionValue("fileChild", child);
                            String childName = child.getName();
                            Intrinsics.checkNotNullExpressionValue("name", childName);
                            // A child counts if its name ends in .pdf or if it is any directory,
                            // hidden ones included. For example, the children a.pdf, b.txt and
                            // sub/ give a count of 2.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(StringsKt.substringAfterLast(childName, ".", ""), "pdf") || child.isDirectory()) {
                                childCounter.element++;
                            }
                            childIndex++;
                        }
                    }
                    String folderName = folder.getName();
                    long childCount = childCounter.element;
                    long folderModified = folder.lastModified();
                    String folderPath = folder.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue("absolutePath", folderPath);
                    files.add(new PdfFile(0L, folderName, childCount, folderModified, folderPath));
                }
                index++;
            }
        }
        // Only the records from this run are sorted; anything already in fileList stays in front
        // of them in its earlier order.
        Collections.sort(files, new FileSortComparator());
        this.viewModel.fileList.addAll(files);
        // The returned object is the view model's own fileList, not the local list built above.
        return this.viewModel.fileList;
    }
}
