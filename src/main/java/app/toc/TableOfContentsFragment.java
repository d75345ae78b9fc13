/*
 * Reads a PDF's outline and lists it on screen. C takes the file selection from the arguments,
 * opens the file through Pdfium held on TocViewModel, pushes the table of contents into live data
 * and then closes the document. D inflates the layout and builds TocBinding, and O observes the
 * view model's tableOfContents so that TocListObserver fills the list. Failures while opening are
 * reported with a short toast instead of being thrown.
 */
package app.toc;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.p_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.pdfviewer.freepdfreader.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.pdf.model.PdfFileSelect;

import app.ui.binding.TocBinding;
import app.util.PdfFileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfiumCore;

/**
 * Shows the table of contents in this PDF.
 */
public final class TableOfContentsFragment extends p_2 {
    public static final int STABLE = 0;

    public TableOfContentsFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // One OwnerProducer feeds both the store producer and the factory producer, so the view
        // model lives in this fragment's store and is made by the fragment's default factory.
        this.viewModel = androidx.activity.o.o(this, Reflection.getOrCreateKotlinClass(TocViewModel.class), new ViewModelStoreProducer(ownerProducer), new FactoryProducer(ownerProducer, this));
    }

    public TocBinding binding;
    public final k0_2 viewModel;

    @Override
    public void C(Bundle bundle) {
        super.C(bundle);
        Bundle bundle2 = this.A();
        if (bundle2 != null) {
            // Nothing is loaded when the arguments or the extra_file_selection parcelable are
            // absent, and the list is then never given a value.
            PdfFileSelect pdfFileSelect = (PdfFileSelect) bundle2.getParcelable("extra_file_selection");
            if (pdfFileSelect != null) {
                TocViewModel tocViewModel = (TocViewModel) this.viewModel.a();
                Context context = this.X();
                tocViewModel.getClass();
                // The new PdfiumCore is kept on the view model so the closeDocument call after the
                // try block can reach it.
                PdfiumCore pdfiumCore = new PdfiumCore(context);
                tocViewModel.pdfiumCore = pdfiumCore;
                PdfDocument pdfDocument = null;
                ParcelFileDescriptor parcelFileDescriptor = null;
                try {
                    // The path is opened read-only as a file Uri; a missing file raises
                    // FileNotFoundException, which is caught first because it is a subclass of
                    // IOException.
                    parcelFileDescriptor = context.getContentResolver().openFileDescriptor(Uri.fromFile(new File(pdfFileSelect.pdfFile.pdfPath)), "r");
                    // Any IOException from here on lands in the second catch, which reports the
                    // file as not being in PDF format.
                    pdfDocument = pdfiumCore.newDocument(parcelFileDescriptor, pdfFileSelect.password);
                    MutableLiveData tocSource = (MutableLiveData) tocViewModel.tocSource.a();
                    PdfiumCore pdfiumCore2 = tocViewModel.pdfiumCore;
                    if (pdfiumCore2 != null) {
                        // The outline is read while the document is still open and stored with
                        // setValue, which LiveData allows only on the main thread.
                        tocSource.setValue(pdfiumCore2.getTableOfContents(pdfDocument));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pdfiumCore");
                        throw null;
                    }
                } catch (FileNotFoundException unused) {
                    String string = context.getString(R.string.pdf_file_has_no_contents);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026pdf_file_has_no_contents)");
                    // Any toast still held in PdfFileUtils.currentToast is cancelled so messages
                    // do not queue up, and the new toast replaces it there.
                    Toast previousToast = PdfFileUtils.currentToast;
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast toast = Toast.makeText(context, string, 0);
                    PdfFileUtils.currentToast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                } catch (IOException unused2) {
                    // The descriptor is closed here only when no document was created from it;
                    // exceptions from close are ignored.
                    if (pdfDocument == null && parcelFileDescriptor != null) {
                        try {
                            parcelFileDescriptor.close();
                        } catch (IOException unused3) {
                        }
                    }
                    String string2 = context.getString(R.string.file_not_in_pdf_format);
                    Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.file_not_in_pdf_format)");
                    Toast previousToast2 = PdfFileUtils.currentToast;
                    if (previousToast2 != null) {
                        previousToast2.cancel();
                    }
                    Toast toast2 = Toast.makeText(context, string2, 0);
                    PdfFileUtils.currentToast = toast2;
                    if (toast2 != null) {
                        toast2.show();
                    }
                }
                // pdfDocument is non-null only if newDocument succeeded, so this closes it on both
                // the success and the failure path.
                if (pdfDocument != null) {
                    PdfiumCore pdfiumCore3 = tocViewModel.pdfiumCore;
                    if (pdfiumCore3 != null) {
                        pdfiumCore3.closeDocument(pdfDocument);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pdfiumCore");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_table_of_contents, viewGroup, false);
        // id tracks the view currently being looked up so the exception names the missing one; for
        // example, a layout that has the recycler but no tvNoPdfTableData reports
        // tvNoPdfTableData.
        int id = R.id.recyclerPdfTable;
        RecyclerView recyclerView = (RecyclerView) androidx.activity.o.s(inflate, R.id.recyclerPdfTable);
        if (recyclerView != null) {
            id = R.id.tvNoPdfTableData;
            TextView textView = (TextView) androidx.activity.o.s(inflate, R.id.tvNoPdfTableData);
            if (textView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                this.binding = new TocBinding(constraintLayout, recyclerView, textView);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                return constraintLayout;
            }
        }
        // Reached when either required child is absent from fragment_table_of_contents.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void O(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LiveData tableOfContents = ((TocViewModel) this.viewModel.a()).tableOfContents;
        // LiveData drops the observer when the lifecycle owner returned by t() is destroyed, so
        // updates stop with it.
        LifecycleOwner owner = t();
        TocListObserver tocListObserver = new TocListObserver(this);
        // Each list that is emitted is passed to TocListObserver.invoke.
        tableOfContents.observe(owner, tocListObserver::invoke);
    }
}
