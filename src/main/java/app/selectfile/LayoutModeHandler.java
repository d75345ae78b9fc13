/*
 * Rebuilds the select-file list each time the layout-mode flag arrives, replacing both the
 * activity's adapter and the recycler view's layout manager. Both branches create a fresh
 * PdfFileAdapter over an empty list and carry over the view model's isAllSelected flag. Each then
 * attaches the adapter and refills it from the files held in the shared FileListViewModel.
 * FileListHandler later feeds new lists into whichever adapter was installed here.
 */
package app.selectfile;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.PdfFileAdapter;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import app.ui.binding.SelectFileActivityBinding;

import java.util.ArrayList;

public final class LayoutModeHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final SelectFileActivity activity;
    /**
     * Supplies the files list used to refill the newly created adapter.
     */
    public final FileListViewModel adapterState;

    public LayoutModeHandler(SelectFileActivity selectFileActivity, FileListViewModel fileListViewModel) {
        super(1);
        this.activity = selectFileActivity;
        this.adapterState = fileListViewModel;
    }

    @Override
    public final Object c(Object obj) {
        Boolean state = (Boolean) obj;
        ci.f_2.d("state", state);
        boolean booleanValue = state;
        FileListViewModel fileListViewModel = this.adapterState;
        SelectFileActivity selectFileActivity = this.activity;
        // true shows the files as a two-column grid, false as a vertical list
        if (booleanValue) {
            int defaultValue = SelectFileActivity.DEFAULT_VALUE;
            boolean isAllSelected = selectFileActivity.getViewModel().isAllSelected;
            // The grid/list choice (true here) is a constructor argument of PdfFileAdapter, so
            // switching modes needs a new adapter. Selection carries over only through
            // isAllSelected.
            PdfFileAdapter pdfFileAdapter = selectFileActivity.adapter = new PdfFileAdapter(new ArrayList<>(),
                    selectFileActivity, true, isAllSelected);
            SelectFileActivityBinding selectFileActivityBinding = selectFileActivity.binding;
            if (selectFileActivityBinding == null) {
                ci.f_2.h("binding");
                throw null;
            }
            RecyclerView recyclerView = selectFileActivityBinding.recyclerView;
            recyclerView.setAdapter(pdfFileAdapter);
            // Span count 2 lays the files out two per row.
            recyclerView.setLayoutManager(new GridLayoutManager(selectFileActivity, 2));
            // setHasFixedSize tells RecyclerView that changes in adapter content do not change the
            // size of the RecyclerView itself.
            recyclerView.setHasFixedSize(true);
            PdfFileAdapter currentAdapter = selectFileActivity.adapter;
            if (currentAdapter != null) {
                // The adapter starts empty and is then given the current files through
                // updateFiles. Without this step the new adapter would show nothing until the next
                // file list arrives.
                currentAdapter.updateFiles(fileListViewModel.files);
            }
        } else {
            int defaultValue = SelectFileActivity.DEFAULT_VALUE;
            boolean isAllSelected = selectFileActivity.getViewModel().isAllSelected;
            PdfFileAdapter pdfFileAdapter2 = selectFileActivity.adapter = new PdfFileAdapter(new ArrayList<>(),
                    selectFileActivity, false, isAllSelected);
            SelectFileActivityBinding selectFileActivityBinding2 = selectFileActivity.binding;
            if (selectFileActivityBinding2 == null) {
                ci.f_2.h("binding");
                throw null;
            }
            RecyclerView recyclerView2 = selectFileActivityBinding2.recyclerView;
            recyclerView2.setAdapter(pdfFileAdapter2);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in normal,
            // unreversed order.
            recyclerView2.setLayoutManager(new LinearLayoutManager(selectFileActivity, 1, false));
            recyclerView2.setHasFixedSize(true);
            PdfFileAdapter currentAdapter2 = selectFileActivity.adapter;
            if (currentAdapter2 != null) {
                currentAdapter2.updateFiles(fileListViewModel.files);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
