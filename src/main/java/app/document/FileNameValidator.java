package app.document;

import app.ui.binding.AddBookmarkDialogBinding;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;

// ===== app/document/FileNameValidator =====
public final class FileNameValidator extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final AddBookmarkDialogBinding $binding;
    public final DocumentActivity this$0;

    public FileNameValidator(DocumentActivity documentActivity, AddBookmarkDialogBinding addBookmarkDialogBinding) {
        super(1);
        this.this$0 = documentActivity;
        this.$binding = addBookmarkDialogBinding;
    }

    @Override // bi.l_2
    public final Object c(Object obj) {
        String str = (String) obj;
        ci.f_2.e("it", str);
        int i2 = DocumentActivity.REQUEST_CODE_NONE;
        DocumentActivity documentActivity = this.this$0;
        // The text goes through StringsKt.trim before prepareNewName. A rejected name puts
        // invalid_file_name on nameEdit, and an accepted name leaves the field as it is.
        if (!documentActivity.getViewModel().prepareNewName(kotlin.text.StringsKt.trim(str).toString())) {
            this.$binding.nameEdit.setError(documentActivity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.invalid_file_name));
        }
        return kotlin.Unit.INSTANCE;
    }
}
