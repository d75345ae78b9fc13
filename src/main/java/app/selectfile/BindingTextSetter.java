/*
 * Writes each string it receives into the percent text of the activity's download dialog, through
 * the activity's binding.
 */
package app.selectfile;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

import app.ui.binding.SelectFileActivityBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingTextSetter extends Lambda implements Function1 {
  public final SelectFileActivity activity;

  @Override
  public final Object invoke(Object p1) {
    String it = (String) p1;
    SelectFileActivityBinding binding = activity.binding;
    if (binding != null) {
      binding.downloadDialog.downloadPercentText.setText(it);
      return Unit.INSTANCE;
    }
    // Reached only when the activity's binding was never assigned; the helper always throws, so
    // the throw null after it never runs.
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  public BindingTextSetter(SelectFileActivity activity) {
    super(1);
    this.activity = activity;
  }
}
