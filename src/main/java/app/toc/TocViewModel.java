package app.toc;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import pdfiummodule.pdfium.PdfiumCore;

import rh.e_2;

/**
 * ViewModel class representing the data needed to render the TableOfContentsFragment.
 */
public final class TocViewModel extends ViewModel {
    /**
     * Must stay declared before tableOfContents, which reads it during field initialization.
     * Declared after it, this field would still be null at that point.
     */
    public final e_2 tocSource = new e_2<>(LiveDataFactory.INSTANCE);
    /**
     * The list of elements in the table of contents.
     */
    public final MutableLiveData tableOfContents = (MutableLiveData) tocSource.a();
    /**
     * Null until a file selection is loaded.
     */
    public PdfiumCore pdfiumCore;
}
