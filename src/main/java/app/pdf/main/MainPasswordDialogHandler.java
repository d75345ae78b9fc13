package app.pdf.main;

import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.browser.localdevice.DismissClickListener;
import app.document.UnlockDialogClick;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.AddBookmarkDialogBinding;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * Password prompt for the main activity. It appears only while isOpeningFile is true; other values
 * are ignored.
 * A prompt for a sheet option (sheetAction) whose file needs its password always appears.
 */
public final class MainPasswordDialogHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final MainActivity activity;
    /** The sheet option (MainMenuActionHandler's code) that OK tries again with the password; null for a row tap. */
    public Integer sheetAction;

    public MainPasswordDialogHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public MainPasswordDialogHandler(MainActivity mainActivity, Integer sheetAction) {
        this(mainActivity);
        this.sheetAction = sheetAction;
    }

    @Override
    public final Object c(Object obj) {
        PdfFile it = (PdfFile) obj;
        MainActivity mainActivity = this.activity;
        if (mainActivity.isOpeningFile || sheetAction != null) {
            ci.f_2.d("objectPassword", it);
            final MainViewModel viewModel = mainActivity.getViewModel();
            // The activity serves as the context, so unlike the fragment version no null-context
            // check is needed.
            AlertDialog create = new AlertDialog.Builder(mainActivity, R.style.SetNameDialogRoundedCorner).create();
            AddBookmarkDialogBinding inflate = AddBookmarkDialogBinding.inflate(LayoutInflater.from(mainActivity));
            String str = it.pdfName;
            inflate.titleText.setText(str);
            String string = mainActivity.getString(R.string.enter_password);
            EditText editText = inflate.nameEdit;
            editText.setHint(string);
            // 129 = TYPE_CLASS_TEXT (1) + TYPE_TEXT_VARIATION_PASSWORD (128), so the password is
            // masked.
            editText.setInputType(129);
            create.setView(inflate.root);
            create.show();
            // The focus listener is attached after show(), so it acts on a dialog that is already
            // showing.
            editText.setOnFocusChangeListener(new UnlockFocusListener(create, 0));
            editText.requestFocus();
            // When isFirstLoad is false, the prompt reopens with the invalid-password error
            // already on the field.
            if (!mainActivity.getViewModel().isFirstLoad) {
                editText.setError(mainActivity.getString(R.string.invalid_password));
            }
            // OK passes the view model, file, binding and dialog on to UnlockDialogClick with kind
            // 1.
            inflate.okText.setOnClickListener(new UnlockDialogClick(viewModel, it, inflate, create, 1));
            if (sheetAction != null) {
                // A sheet option's prompt: OK checks the typed password for that option again
                // (PdfPasswordCheckCoroutine), which opens it or asks again.
                inflate.okText.setOnClickListener(view -> {
                    viewModel.isFirstLoad = false;
                    viewModel.handleFileAction(new PdfFileSelect(it, true, editText.getText().toString()), sheetAction);
                    create.dismiss();
                });
            }
            inflate.cancelText.setOnClickListener(new DismissClickListener(create, 2));
        }
        return kotlin.Unit.INSTANCE;
    }
}
