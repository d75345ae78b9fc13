/*
 * Kotlin function, invoked with a swipe flag, that prepares the viewer screen for the selected
 * document and starts loading it. It sets up the search bar and shows the loading state first. It
 * then sets the title from the view model's current file and wires every button, or hides the
 * buttons when there is no file. Last, it builds a PDFView.Configurator for that file's path,
 * derives the fit policy and several options from the flag, registers the activity as a callback,
 * and calls load(). The current file is read from the view model three separate times, once per
 * step.
 */
package app.pdfviewer;

import android.view.View;
import android.widget.ImageView;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

import app.ui.binding.PdfViewerBinding;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.ui.click.ExtractToolClickListener;
import app.ui.click.NavigationClickListener;
import app.ui.click.DialogClickListener;
import app.pdf.main.ToolClickListener;
import app.drawing.ViewClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DocumentViewModel extends Lambda implements Function1 {
  public final PdfViewerActivity activity;

  public DocumentViewModel(PdfViewerActivity pdfViewerActivity) {
    super(1);
    this.activity = pdfViewerActivity;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Boolean swipe = (Boolean) obj;
    // A null flag throws NullPointerException here, before any UI is changed.
    Intrinsics.checkNotNullExpressionValue(swipe, "swipe");
    boolean booleanValue = swipe.booleanValue();
    PdfViewerActivity activity = this.activity;
    PdfViewerBinding pdfViewerBinding = activity.binding;
    // str stays null when there is no current file or its pdfFile is null, and setTitle(null) then
    // shows no title.
    String str = null;
    if (pdfViewerBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    activity.setupSearchBar();
    View secondButton = pdfViewerBinding.btnSwipe;
    // The swipe button is disabled, the progress view is shown (0 is View.VISIBLE) and the
    // page-number label is removed (8 is View.GONE) while the document opens.
    secondButton.setEnabled(false);
    pdfViewerBinding.progressOpenPdf.setVisibility(0);
    pdfViewerBinding.tvPdfPageNumbers.setVisibility(8);
    PdfFileSelect selectFile = activity.getViewModel().currentFile;
    if (selectFile != null) {
      PdfFile pdfFile = selectFile.pdfFile;
      if (pdfFile != null) {
        str = pdfFile.pdfName;
      }
    }
    pdfViewerBinding.toolbar.setTitle(str);
    // Clicks on the PDF surface itself go to ExtractToolClickListener with type 5.
    ExtractToolClickListener extractToolClickListener = new ExtractToolClickListener(5, activity);
    PDFView pdfView = pdfViewerBinding.pdfView;
    pdfView.setOnClickListener(extractToolClickListener);
    PdfFileSelect selectFile2 = activity.getViewModel().currentFile;
    FloatingActionButton fab = pdfViewerBinding.fabSign;
    ImageView seventhButton = pdfViewerBinding.btnEditTool;
    ImageView thirdButton = pdfViewerBinding.btnPdfContents;
    ImageView fifthButton = pdfViewerBinding.btnPdfToolsSetting;
    ImageView firstButton = pdfViewerBinding.btnBookmark;
    // With a selected file, each button gets its handler, including the swipe button that was just
    // disabled. Without one, only the bookmark, tools-setting, contents and edit buttons and the
    // sign FAB are hidden; the swipe, page-jump and theme buttons keep their state.
    if (selectFile2 != null) {
      fifthButton.setOnClickListener(new ViewerButtonClickListener(activity, 1));
      thirdButton.setOnClickListener(new PdfActionClickListener(activity, 2));
      firstButton.setOnClickListener(new ToolbarClickListener(activity, 1));
      secondButton.setOnClickListener(new DialogClickListener(5, activity));
      NavigationClickListener navigationClickListener = new NavigationClickListener(6, activity);
      pdfViewerBinding.btnPageToJump.setOnClickListener(navigationClickListener);
      ViewClickListener viewClickListener = new ViewClickListener(5, activity);
      pdfViewerBinding.btnThemeMode.setOnClickListener(viewClickListener);
      seventhButton.setOnClickListener(new ToolClickListener(activity, 3));
      fab.setOnClickListener(new ToolbarClickListener2(activity, 1));
    } else {
      firstButton.setVisibility(8);
      fifthButton.setVisibility(8);
      thirdButton.setVisibility(8);
      seventhButton.setVisibility(8);
      fab.setVisibility(8);
    }
    // Loading runs only for a non-null selection, and it requires selectFile3.pdfFile to be
    // non-null, because pdfPath is read from it without a check.
    PdfFileSelect selectFile3 = activity.getViewModel().currentFile;
    if (selectFile3 != null) {
      // Example: swipe true gives FitPolicy.BOTH and false gives FitPolicy.WIDTH; the same flag is
      // also copied into four more configurator fields below.
      FitPolicy fitPolicy = booleanValue ? FitPolicy.BOTH : FitPolicy.WIDTH;
      File file = new File(selectFile3.pdfFile.pdfPath);
      PDFView.Configurator configurator = pdfView.new Configurator(new FileSource(file));
      configurator.b = true;
      configurator.n = selectFile3.password;
      configurator.m = true;
      configurator.r = fitPolicy;
      configurator.s = booleanValue;
      configurator.e = new FileSelection();
      configurator.o = new PdfErrorHandler(activity, new PdfErrorAction(activity));
      configurator.k = activity.getViewModel().lastPage;
      configurator.u = activity.getViewModel().isDarkMode();
      configurator.l = booleanValue;
      configurator.q = booleanValue;
      configurator.t = booleanValue;
      // The activity itself fills six configurator slots, so it has to implement whatever callback
      // types those fields declare.
      configurator.d = activity;
      configurator.c = activity;
      configurator.f = activity;
      configurator.h = activity;
      configurator.g = activity;
      configurator.i = activity;
      // load() runs only after every field has been set, so the values above are all in place when
      // loading begins.
      configurator.load();
    }
    return Unit.INSTANCE;
  }
}
