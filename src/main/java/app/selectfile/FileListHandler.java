/*
 * Applies each new file list to the select-file screen. It hands the list to the activity's
 * adapter and shows or hides the empty-state layout. When the view model's isRefreshing flag is
 * set, it also scrolls the list to the top and clears the flag, so only the first list after a
 * refresh moves the scroll position. The list size alone decides whether the empty layout is
 * shown.
 */
package app.selectfile;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.PdfFileAdapter;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import app.ui.binding.SelectFileActivityBinding;

import java.util.List;

public final class FileListHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final SelectFileActivity activity;
    public final FileListViewModel adapterState;

    public FileListHandler(SelectFileActivity selectFileActivity, FileListViewModel fileListViewModel) {
        super(1);
        this.activity = selectFileActivity;
        this.adapterState = fileListViewModel;
    }

    @Override
    public final Object c(Object obj) {
        List listFiles = (List) obj;
        SelectFileActivity selectFileActivity = this.activity;
        // LayoutModeHandler creates the adapter. Until it has done so this field is null, the
        // update is skipped, and the list is still used for the empty-state check below.
        PdfFileAdapter pdfFileAdapter = selectFileActivity.adapter;
        if (pdfFileAdapter != null) {
            ci.f_2.d("listFiles", listFiles);
            pdfFileAdapter.updateFiles(listFiles);
        }
        FileListViewModel fileListViewModel = this.adapterState;
        // Clearing the flag after a single scroll means later list updates keep the user's scroll
        // position.
        if (fileListViewModel.isRefreshing) {
            SelectFileActivityBinding selectFileActivityBinding = selectFileActivity.binding;
            if (selectFileActivityBinding == null) {
                // If the activity's binding has not been set, the handler ends here with an
                // exception instead of touching any views.
                ci.f_2.h("binding");
                throw null;
            }
            RecyclerView.LayoutManager layoutManager = selectFileActivityBinding.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
            fileListViewModel.isRefreshing = false;
        }
        // An empty list makes emptyLayout visible (0 is View.VISIBLE); any number of files hides
        // it (8 is View.GONE).
        if (listFiles.size() != 0) {
            SelectFileActivityBinding selectFileActivityBinding2 = selectFileActivity.binding;
            if (selectFileActivityBinding2 == null) {
                ci.f_2.h("binding");
                throw null;
            }
            selectFileActivityBinding2.emptyLayout.setVisibility(8);
        } else {
            SelectFileActivityBinding selectFileActivityBinding3 = selectFileActivity.binding;
            if (selectFileActivityBinding3 == null) {
                ci.f_2.h("binding");
                throw null;
            }
            selectFileActivityBinding3.emptyLayout.setVisibility(0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
