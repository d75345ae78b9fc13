/*
 * Acts on each Boolean only while the model field's isStopped flag is false; the Boolean's value
 * is never examined. The coroutine is launched on a view model fetched again through the
 * activity's getViewModel, not on the model field. That field serves only as the stop gate, so the
 * two may be different objects.
 */
package app.dropbox;

import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;
import app.ui.binding.ToolbarRecyclerBinding;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;

/**
 * Reacts to a Boolean stream by handing a new SignInCoroutine to BuildersKt.launch and showing both
 * toolbar texts.
 */
public final class ShowProgressFunction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    /**
     * Consulted only for isStopped.
     */
    public final PdfFileViewModel model;
    public final DropboxActivity activity;

    public ShowProgressFunction(DropboxActivity dropboxActivity, PdfFileViewModel pdfFileViewModel) {
        super(1);
        this.model = pdfFileViewModel;
        this.activity = dropboxActivity;
    }

    @Override // bi.l_2
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        if (!this.model.isStopped) {
            // The local read from the static classInit field is not passed anywhere.
            int activityInit = DropboxActivity.classInit;
            DropboxActivity dropboxActivity = this.activity;
            PdfFileViewModel viewModel = dropboxActivity.getViewModel();
            viewModel.getClass();
            // launch does not wait for SignInCoroutine to finish, so the toolbar texts below
            // become visible while sign-in may still be pending.
            BuildersKt.launch(androidx.activity.o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignInCoroutine(viewModel, dropboxActivity));
            ToolbarRecyclerBinding toolbarRecyclerBinding = dropboxActivity.binding;
            if (toolbarRecyclerBinding == null) {
                ci.f_2.h("binding");
                throw null;
            }
            // Visibility 0 is View.VISIBLE. A missing binding throws a NullPointerException after
            // ci.f_2.h, here and for the second text.
            toolbarRecyclerBinding.secondaryText.setVisibility(0);
            ToolbarRecyclerBinding toolbarRecyclerBinding2 = dropboxActivity.binding;
            if (toolbarRecyclerBinding2 != null) {
                toolbarRecyclerBinding2.primaryText.setVisibility(0);
                return Unit.INSTANCE;
            }
            ci.f_2.h("binding");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
