/*
 * Holds the state of a password check for a device PDF: the password to try, flags, a pending
 * list, and LiveData objects. Each LiveData is built by handing one factory to e_2 and reading
 * getValue. checkPasswordBrowserScreen sets loading to true, then launches
 * CheckPasswordContinuation on the IO dispatcher. That coroutine posts to the unlock or error
 * LiveData, clears password on success and posts loading false.
 */
package app.browser.localdevice;

import android.content.Context;

import androidx.activity.o;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import ci.Intrinsics;
import rh.e_2;
import app.pdf.model.PdfFile;

public final class LocalDeviceViewModel extends ViewModel {
    /**
     * The background coroutine reads this and clears it after a successful open; null means the
     * next check opens the file without a password.
     */
    public String password;
    public boolean isChecking;
    public boolean isPasswordValid = true;
    public final ArrayList pendingFiles = new ArrayList();

    public final e_2 lazyLoading = new e_2(LoadingLiveDataFactory.INSTANCE);

    public final MutableLiveData<Boolean> loadingLiveData = (MutableLiveData) this.lazyLoading.getValue();

    public final e_2 lazyUnlock = new e_2(UnlockLiveDataFactory.INSTANCE);

    public final MutableLiveData unlockLiveData = (MutableLiveData) this.lazyUnlock.getValue();

    public final e_2 lazyPassword = new e_2(PasswordLiveDataFactory.INSTANCE);

    public final MutableLiveData passwordLiveData = (MutableLiveData) this.lazyPassword.getValue();

    public final MutableLiveData pagesLiveData = (MutableLiveData) new e_2(PagesLiveDataFactory.INSTANCE).getValue();

    public final e_2 lazyError = new e_2(ErrorLiveDataFactory.INSTANCE);

    public final MutableLiveData errorLiveData = (MutableLiveData) this.lazyError.getValue();

    public final void checkPasswordBrowserScreen(final PdfFile pdfFile, final Context context) {
        Intrinsics.checkNotNullParameter("pdfFile", pdfFile);
        Intrinsics.checkNotNullParameter("context", context);
        // setValue must run on the main thread, so this method has to be called there; the
        // launched coroutine later switches to postValue from the IO thread.
        this.isChecking = false;
        ((MutableLiveData) this.lazyLoading.getValue()).setValue(Boolean.TRUE);
        BuildersKt.launch(o.u(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckPasswordContinuation(this, pdfFile, context, null));
    }
}
