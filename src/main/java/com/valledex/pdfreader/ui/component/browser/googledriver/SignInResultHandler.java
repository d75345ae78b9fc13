/*
 * Handles a completed Google sign-in. Given one GoogleSignInAccount, it passes a
 * login_driver_account event to the shared FirebaseAnalytics, then branches on the view model's
 * isDownloading flag. When the flag is set, it reveals the drive-list frame, commits a new
 * GoogleDriveFragment into it and hides the add-account item. Otherwise it launches InsertAccount
 * for the account in the view model's scope and hides the frame and progress bar. It reads the
 * activity's binding and menu item, so it needs onCreate and onCreateOptionsMenu to have run.
 */
package com.valledex.pdfreader.ui.component.browser.googledriver;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.o;
import androidx.fragment.app.FragmentManager;

import app.googledrive.GoogleDriveFragment;
import app.googledrive.InsertAccount;
import app.googledrive.GoogleDriveViewModel;
import app.imageio.AnalyticsHolder;

import kotlinx.coroutines.BuildersKt;

import bi.l_2;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Pair;

// Handle sign-in result
public final class SignInResultHandler extends Lambda implements l_2 {

    public final GoogleDriverActivity activity;

    public SignInResultHandler(GoogleDriverActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object obj) {
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) obj;
        int marker = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        // With no analytics instance, neither branch runs and the method ends in a throw.
        if (firebaseAnalytics != null) {
            Bundle bundle = o.j(new Pair<>("activity_viewer", "GoogleDriverActivity"));
            firebaseAnalytics.a.b(null, "login_driver_account", bundle, false);
            // GoogleDriverActivity.onBackPressed undoes this branch by hiding the frame and
            // showing the menu item again.
            if (activity.getViewModel().isDownloading) {
                ((FrameLayout) activity.binding.frameGoogleDriveList).setVisibility(View.VISIBLE);
                FragmentManager fragmentManager = activity.m0();
                fragmentManager.getClass();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.h(R.id.frameGoogleDriveList, new GoogleDriveFragment(), null, 1);
                transaction.c();
                transaction.e();
                // A null item means the options menu was never created; the branch ends in a
                // throw, after the fragment is committed.
                MenuItem menuItem = activity.addAccountMenuItem;
                if (menuItem != null) {
                    menuItem.setVisible(false);
                } else {
                    f_2.h("itemMenuAdd");
                    throw null;
                }
            } else {
                GoogleDriveViewModel viewModel = activity.getViewModel();
                f_2.d("it", googleSignInAccount);
                viewModel.getClass();
                BuildersKt.launch(o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InsertAccount(googleSignInAccount, viewModel));
                ((FrameLayout) activity.binding.frameGoogleDriveList).setVisibility(View.GONE);
                ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE);
            }
            return kotlin.Unit.INSTANCE;
        }
        f_2.h("firebaseAnalytics");
        throw null;
    }
}
