/*
 * Shows the bookmarks of one PDF in a list. C reads "pdf_path" from the bundle returned by A()
 * and, when it is present, starts a BookmarkLoader on the view model. D builds the view and its
 * binding, O attaches a BookmarkListObserver to the view model's bookmarks, and E drops the
 * binding. The observer reads binding on each update, so updates can only render while the binding
 * from D is in place.
 */
package app.pdf.bookmarks;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.p_2;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.RecyclerView;


import binding.FragmentBookMarksBinding;

import kotlin.jvm.internal.Reflection;

import com.zenlavo.pdfviewer.freepdfreader.R;

import app.dropbox.PermissionLaunchObserver;

public final class BookmarkFragment extends p_2 {
    public static final int defaultPosition = 0;
    public FragmentBookMarksBinding binding;
    public final k0_2 viewModel;

    public BookmarkFragment() {
        // Store and factory both come from this fragment, since each provider gets its owner from
        // a ViewModelOwnerProvider that returns this fragment.
        ViewModelOwnerProvider ownerProducer = new ViewModelOwnerProvider(this);
        this.viewModel = androidx.activity.o.o(this, Reflection.getOrCreateKotlinClass(BookmarkViewModel.class), new ViewModelStoreProvider(ownerProducer), new ViewModelFactoryProvider(ownerProducer, this));
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        BaseBundle bundle = this.A();
        String path = bundle == null ? null : bundle.getString("pdf_path");
        String filePath = path;
        // Without a "pdf_path" entry no BookmarkLoader is started.
        if (filePath != null) {
            BookmarkViewModel state = (BookmarkViewModel) this.viewModel.a();
            state.getClass();
            new BookmarkLoader(state, filePath).launchIn(androidx.activity.o.u(state));
        }
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        ci.f_2.e("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_book_marks, viewGroup, false);
        // i names the view being looked up, so the exception reports the first one missing from
        // fragment_book_marks.
        int i = R.id.recyclerPdfBookMark;
        RecyclerView recyclerView = (RecyclerView) androidx.activity.o.s(inflate, R.id.recyclerPdfBookMark);
        if (recyclerView != null) {
            i = R.id.tvNoPdfBookMarkData;
            TextView textView = (TextView) androidx.activity.o.s(inflate, R.id.tvNoPdfBookMarkData);
            if (textView != null) {
                this.binding = new FragmentBookMarksBinding((ConstraintLayout) inflate, recyclerView, textView);
                ConstraintLayout root = (ConstraintLayout) inflate;
                ci.f_2.d("binding.root", root);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void E() {
        // After this runs the binding is null, and BookmarkListObserver, which dereferences it,
        // must not run again.
        this.binding = null;
        this.X = true;
    }

    @Override
    public final void O(View view) {
        ci.f_2.e("view", view);
        ((BookmarkViewModel) this.viewModel.a()).bookmarks.e(t(), new PermissionLaunchObserver(new BookmarkListObserver(this), 10));
    }
}
