package app.pdfviewer;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.google.android.material.tabs.TabLayout;

import app.annotate.AnnotateActionListener;
import app.annotate.AnnotateClickListener;
import app.edit.EditToolActionListener;
import app.edit.EditToolClickListener;
import app.pdf.main.BindingToolClickListener;
import app.pdftool.actions.ViewerActionClickListener;
import app.tools.ToolsClickListener;
import app.ui.binding.EditToolsBinding;
import app.ui.binding.PdfViewerBinding;
import app.ui.binding.ToolOptionsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function1 on the edit-mode flag. Every call reattaches the listeners for the edit tools and tool
 * options, in both directions, then shows or hides both panels.
 */
public final class EditModeAction extends Lambda implements Function1 {
  public final PdfViewerActivity activity;

  public EditModeAction(PdfViewerActivity pdfViewerActivity) {
    super(1);
    this.activity = pdfViewerActivity;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Boolean enabled = (Boolean) obj;
    // A null flag throws here, before any listener is attached.
    Intrinsics.checkNotNullExpressionValue(enabled, "it");
    boolean booleanValue = enabled.booleanValue();
    PdfViewerActivity activity = this.activity;
    PdfViewerBinding binding = activity.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    EditToolsBinding editTools = binding.editToolsBinding;
    editTools.firstToolButton.setOnClickListener(new EditToolClickListener(binding, 6, activity));
    EditToolActionListener editToolActionListener = new EditToolActionListener(binding, 4, activity);
    editTools.secondToolButton.setOnClickListener(editToolActionListener);
    ViewerActionClickListener viewerActionClickListener = new ViewerActionClickListener(binding, 4, activity);
    editTools.thirdToolButton.setOnClickListener(viewerActionClickListener);
    BindingToolClickListener bindingToolClickListener = new BindingToolClickListener(binding, 5, activity);
    editTools.fourthToolButton.setOnClickListener(bindingToolClickListener);
    AnnotateClickListener annotateClickListener = new AnnotateClickListener(binding, 4, activity);
    editTools.penButton.setOnClickListener(annotateClickListener);
    AnnotateActionListener annotateActionListener = new AnnotateActionListener(activity, 4, binding);
    editTools.lastToolButton.setOnClickListener(annotateActionListener);
    editTools.sizeSlider.seekBar.setOnSeekBarChangeListener(new EditSeekBarListener(activity));
    ToolOptionsBinding toolOptions = binding.toolOptionsBinding;
    toolOptions.firstOptionButton.setOnClickListener(new OptionsClickListener(activity, 1));
    OptionsActionListener optionsActionListener = new OptionsActionListener(activity, 1);
    toolOptions.secondOptionButton.setOnClickListener(optionsActionListener);
    OptionsButtonListener optionsButtonListener = new OptionsButtonListener(activity, 1);
    toolOptions.thirdOptionButton.setOnClickListener(optionsButtonListener);
    ToolsClickListener toolsClickListener = new ToolsClickListener(binding, 3, activity);
    toolOptions.fourthOptionButton.setOnClickListener(toolsClickListener);
    PdfViewerBinding binding2 = activity.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ToolOptionsBinding toolOptions2 = binding2.toolOptionsBinding;
    EditToolsBinding editTools2 = binding2.editToolsBinding;
    // Entering edit mode selects the first tab, sets isFullScreen and shows both panels. While
    // isFullScreen is set, HideToolbarAction does not hide the bars.
    if (booleanValue) {
      TabLayout tabLayout = editTools2.tabLayout;
      tabLayout.selectTab(tabLayout.getTabAt(0), true);
      activity.getViewModel().isFullScreen = true;
      editTools2.root.setVisibility(0);
      toolOptions2.root.setVisibility(0);
      activity.updateToolbarState();
    } else {
      // Leaving edit mode clears the tool with -1, reapplies the stored swipe setting and hides
      // both panels. setEditMode(false) runs only after updateToolbarState.
      activity.getViewModel().isFullScreen = false;
      binding2.pdfView.setTypeTool(-1);
      PdfViewerViewModel viewModel = activity.getViewModel();
      activity.getViewModel().getClass();
      viewModel.setSwipeMode(PdfViewerViewModel.isSwipeViewEnabled());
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
    // The progress bar is hidden in both cases.
    binding3.progressBar.setVisibility(8);
    return Unit.INSTANCE;
  }
}
