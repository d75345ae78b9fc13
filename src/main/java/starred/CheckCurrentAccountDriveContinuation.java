/*
 * Coroutine body that starts an account check for a starred PDF, using the view model, context,
 * account, file and option it captures. When it runs, it asks the view model's repository to check
 * the signed-in account and hands it an AccountDriveCallback built from the same values. The
 * coroutine machinery calls invoke, which uses create to build a fresh instance bound to the given
 * continuation and then runs invokeSuspend on that instance. invokeSuspend has no suspension
 * points, so the coroutine finishes in a single step.
 */
package starred;

import android.content.Context;

import app.pdf.model.AccountBrowser;
import app.pdf.model.PdfFile;
import kotlin.jvm.functions.Function2;
import data.source.PdfRepository;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.valledex.pdfreader.ui.component.starred.StarredViewModel$checkCurrentAccountDrive$1", f = "StarredViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckCurrentAccountDriveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountBrowser $account;
    public final Context $context;
    public final PdfFile $file;
    public final int $option;
    public final StarredViewModel this$0;

    public CheckCurrentAccountDriveContinuation(StarredViewModel starredViewModel, Context context, AccountBrowser accountBrowser, PdfFile pdfFile, int option, Continuation<? super CheckCurrentAccountDriveContinuation> continuationCallback) {
        // Arity 2 matches the two arguments of Function2: the coroutine scope and the
        // continuation.
        super(2, (kotlin.coroutines.Continuation) continuationCallback);
        this.this$0 = starredViewModel;
        this.$context = context;
        this.$account = accountBrowser;
        this.$file = pdfFile;
        this.$option = option;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuationCallback) {
        // A new instance is built on each call, so separate runs never share one continuation's
        // state.
        return (Continuation<Unit>) (Continuation) new CheckCurrentAccountDriveContinuation(
                this.this$0, this.$context, this.$account, this.$file, this.$option,
                (Continuation) continuationCallback);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuationCallback) {
        return ((CheckCurrentAccountDriveContinuation) (Object)
                create((CoroutineScope) coroutineScope, (Continuation) continuationCallback))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.activity.o.z(obj);
        StarredViewModel starredViewModel = this.this$0;
        // The repository is read from the view model when the body runs, not when the lambda is
        // constructed.
        PdfRepository pdfRepository = starredViewModel.repository;
        // checkSignedInAccount gives no result here, because the outcome arrives through the callback.
        // This body therefore returns Unit right away.
        pdfRepository.checkSignedInAccount(this.$context, this.$account,
                new AccountDriveCallback(this.$option, this.$context,
                        this.$file, starredViewModel));
        return Unit.INSTANCE;
    }
}
