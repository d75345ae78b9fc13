/*
 * Fragment offering three file sources, the tvOnThisPhone text, the ctrGoogleDrive row and the
 * tvDropBox text, each wired to its own click listener. C creates a fresh Job, D inflates the
 * layout and keeps a DriverPdfFileBinding, and O attaches the listeners through that binding, so
 * binding must be set before O runs. The fragment is also a coroutine scope whose context is the
 * main dispatcher plus the Job from C. Asking for that context before C has run ends on the
 * missing-job path.
 */
package app.pdf.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.o;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.drawing.ViewClickListener;
import app.pdf.list.BaseFileFragment;
import app.ui.binding.DriverPdfFileBinding;
import app.ui.click.DialogClickListener;
import app.ui.click.NavigationClickListener;
import com.zenlavo.pdfviewer.freepdfreader.R;

public final class CloudSourceFragment extends BaseFileFragment implements kotlinx.coroutines.CoroutineScope {
    public static final int DEFAULT_TAB = 0;
    public DriverPdfFileBinding binding;
    public kotlinx.coroutines.Job job;

    @Override
    public final void C(Bundle bundle) {
        super.C(bundle);
        // Each call replaces the Job, so coroutines launched on this scope afterwards attach to
        // the new one.
        this.job = kotlinx.coroutines.JobKt.Job(null);
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ci.f_2.e("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.driver_pdf_file_fragment, viewGroup, false);
        // i holds the id currently being looked up, so the exception below names the first view
        // that was not found.
        int i = R.id.ctrGoogleDrive;
        ConstraintLayout constraintLayout = (ConstraintLayout) o.s(inflate, R.id.ctrGoogleDrive);
        if (constraintLayout != null) {
            i = R.id.imgDrive;
            // imgDrive and tvGoogleDrive are only checked for presence; the binding does not keep
            // them.
            if (((ImageView) o.s(inflate, R.id.imgDrive)) != null) {
                i = R.id.tvDropBox;
                TextView textView = (TextView) o.s(inflate, R.id.tvDropBox);
                if (textView != null) {
                    i = R.id.tvGoogleDrive;
                    if (((TextView) o.s(inflate, R.id.tvGoogleDrive)) != null) {
                        i = R.id.tvOnThisPhone;
                        TextView textView2 = (TextView) o.s(inflate, R.id.tvOnThisPhone);
                        if (textView2 != null) {
                            this.binding = new DriverPdfFileBinding((ConstraintLayout) inflate, constraintLayout, textView, textView2);
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                            ci.f_2.d("binding.root", constraintLayout2);
                            return constraintLayout2;
                        }
                    }
                }
            }
        }
        // Reached when any of the five required views is absent. For example, if tvDropBox is
        // missing, i is R.id.tvDropBox and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void O(View view) {
        ci.f_2.e("view", view);
        DriverPdfFileBinding driverPdfFileBinding = this.binding;
        ci.f_2.b(driverPdfFileBinding);
        driverPdfFileBinding.tvOnThisPhone.setOnClickListener(new DialogClickListener(1, this));
        driverPdfFileBinding.ctrGoogleDrive.setOnClickListener(new NavigationClickListener(3, this));
        driverPdfFileBinding.tvDropBox.setOnClickListener(new ViewClickListener(1, this));
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        kotlinx.coroutines.Job job = this.job;
        if (job != null) {
            mainDispatcher.getClass();
            // The returned context pairs the main dispatcher with the Job, so work launched on
            // this scope runs on the main thread unless another dispatcher is given.
            return mainDispatcher.plus(job);
        }
        ci.f_2.h("job");
        throw null;
    }
}
