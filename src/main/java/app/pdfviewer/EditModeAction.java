/*
 * Kotlin function, invoked with an enable flag, that switches the viewer in or out of edit mode.
 * On every call it first rebinds the click and seek listeners of the edit-tool panel and the edit
 * toolbar, whatever the flag. It then shows both panels and sets the view model's isFullScreen
 * flag, or clears the flag, resets the PDF view's tool, restores the swipe setting and hides the
 * panels. It ends by hiding the opening-progress view. HideToolbarAction reads isFullScreen to
 * decide whether it may hide the toolbar.
 */
package app.pdfviewer;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.google.android.material.tabs.TabLayout;

import app.pdf.listeners.DialogActionClickListener;
import app.pdf.listeners.PdfActionClickListener;
import app.document.ActionClickListener;
import app.document.ToolClickListener;
import app.pdf.main.ClickActionListener;
import app.ui.binding.EditToolsBinding;
import app.ui.binding.PdfViewerBinding;
import app.ui.binding.ToolOptionsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditModeAction extends Lambda implements Function1 {
  public final PdfViewerActivity activity;

  public EditModeAction(PdfViewerActivity pdfViewerActivity) {
    super(1);
    this.activity = pdfViewerActivity;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Boolean enabled = (Boolean) obj;
    Intrinsics.checkNotNullExpressionValue(enabled, "it");
    boolean booleanValue = enabled.booleanValue();
    PdfViewerActivity activity = this.activity;
    PdfViewerBinding binding = activity.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    EditToolsBinding editTools = binding.viewEditTool;
    // setOnClickListener replaces any earlier listener, so calling this repeatedly does not stack
    // handlers; each call builds fresh instances.
    editTools.ivCopy.setOnClickListener(new ActionClickListener(binding, 6, activity));
    ToolClickListener editToolActionListener = new ToolClickListener(binding, 4, activity);
    editTools.ivUnderline.setOnClickListener(editToolActionListener);
    // Several listener classes share the simple name ToolClickListener in different packages, so
    // this one and the one at tvDone are written with their full package names.
    app.pdftool.actions.ToolClickListener viewerActionClickListener = new app.pdftool.actions.ToolClickListener(binding, 4, activity);
    editTools.ivStrikeRough.setOnClickListener(viewerActionClickListener);
    ClickActionListener bindingToolClickListener = new ClickActionListener(binding, 5, activity);
    editTools.ivHighlight.setOnClickListener(bindingToolClickListener);
    PdfActionClickListener annotateClickListener = new PdfActionClickListener(binding, 4, activity);
    editTools.ivSignature.setOnClickListener(annotateClickListener);
    DialogActionClickListener annotateActionListener = new DialogActionClickListener(activity, 4, binding);
    editTools.ivWaterMark.setOnClickListener(annotateActionListener);
    // The signature-size seek bar gets a StrokeSizeSeekListener bound to the activity.
    editTools.viewSignature.sbSignatureSize.setOnSeekBarChangeListener(new StrokeSizeSeekListener(activity));
    ToolOptionsBinding toolOptions = binding.viewEditToolToolbar;
    // The close button routes through onBackPressed, so leaving edit mode this way follows the
    // activity's own back handling.
    toolOptions.ivCloseEditTool.setOnClickListener(v -> activity.onBackPressed());
    UndoClickListener optionsActionListener = new UndoClickListener(activity, 1);
    toolOptions.ivUndo.setOnClickListener(optionsActionListener);
    RedoClickListener optionsButtonListener = new RedoClickListener(activity, 1);
    toolOptions.ivRedo.setOnClickListener(optionsButtonListener);
    app.browser.localdevice.ToolClickListener toolsClickListener = new app.browser.localdevice.ToolClickListener(binding, 3, activity);
    toolOptions.tvDone.setOnClickListener(toolsClickListener);
    // The binding is read and null-checked again before the visibility changes; it refers to the
    // same activity property as above.
    PdfViewerBinding binding2 = activity.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ToolOptionsBinding toolOptions2 = binding2.viewEditToolToolbar;
    EditToolsBinding editTools2 = binding2.viewEditTool;
    if (booleanValue) {
      TabLayout tabLayout = editTools2.tabLayout;
      // Entering edit mode always starts on the first tab of the tool tab layout.
      tabLayout.selectTab(tabLayout.getTabAt(0), true);
      // While isFullScreen is true, HideToolbarAction leaves the toolbar, bottom bar and sign FAB
      // alone.
      activity.getViewModel().isFullScreen = true;
      editTools2.root.setVisibility(0);
      toolOptions2.root.setVisibility(0);
      activity.updateToolbarState();
    } else {
      activity.getViewModel().isFullScreen = false;
      // setTypeTool(-1) is called before the panels are hidden, so no edit tool stays selected
      // after leaving edit mode.
      binding2.pdfView.setTypeTool(-1);
      PdfViewerViewModel viewModel = activity.getViewModel();
      activity.getViewModel().getClass();
      // The swipe view is restored from the static stored setting and not from the flag passed in,
      // which only decides enter versus leave.
      viewModel.postSwipeView(PdfViewerViewModel.isSwipeViewEnabled());
      editTools2.root.setVisibility(8);
      toolOptions2.root.setVisibility(8);
      activity.updateToolbarState();
      activity.setEditMode(false);
    }
    PdfViewerBinding binding3 = activity.binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // The progress view is hidden in both branches, once the panels have been updated.
    binding3.progressOpenPdf.setVisibility(8);
    return Unit.INSTANCE;
  }
}
