/*
 * Shows the about screen. onCreate inflates activity_about and checks that five required child
 * views resolve, then builds an AboutBinding from them. It sets the toolbar with an up arrow and
 * fills a version line from the package manager. Any failure, including a missing view, leaves
 * onCreate unchecked through sneakyThrow.
 */
package com.valledex.pdfreader.ui.component.settings.about;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.o;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdLaunchKt;

import app.ui.binding.AboutBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

import e.j_2;

public final class AboutActivity extends j_2 {
    public AboutBinding binding;

    /**
     * Hands this activity to AdLaunchKt.showAdThenNavigate and then reports true.
     */
    @Override
    public final boolean r0() {
        AdLaunchKt.showAdThenNavigate(this);
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
            // missingId is set to each id just before its lookup, so the first null result falls
            // through to the exception naming that id; ivLogoApp is only checked, never stored in
            // the binding.
            int missingId = R.id.ivLogoApp;
            if ((ImageView) o.s(view, R.id.ivLogoApp) != null) {
                missingId = R.id.toolbar;
                Toolbar toolbar = (Toolbar) o.s(view, R.id.toolbar);
                if (toolbar != null) {
                    missingId = R.id.tvAppName;
                    TextView appNameText = (TextView) o.s(view, R.id.tvAppName);
                    if (appNameText != null) {
                        missingId = R.id.tvPolicy;
                        TextView policyText = (TextView) o.s(view, R.id.tvPolicy);
                        if (policyText != null) {
                            missingId = R.id.tvVersionApp;
                            TextView versionText = (TextView) o.s(view, R.id.tvVersionApp);
                            if (versionText != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                binding = new AboutBinding(layout, toolbar, appNameText, policyText, versionText);
                                setContentView(layout);
                                s0((Toolbar) binding.toolbar);
                                androidx.appcompat.app.ActionBar actionBar = q0();
                                // When q0 returns null the up arrow is simply left off.
                                if (actionBar != null) {
                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                }
                                // Joins the text_version string, a space and the package's
                                // versionName; with "Version" and "1.2.0" the view shows "Version
                                // 1.2.0".
                                String version = getString(R.string.text_version) + " " + getPackageManager()
                                        .getPackageInfo(getPackageName(), 0).versionName;

                                ((TextView) binding.versionText).setText(version);

                                // LinkMovementMethod lets links inside the policy text respond to
                                // taps.
                                binding.policyText.setMovementMethod(LinkMovementMethod.getInstance());
                                return;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } catch (Throwable throwable) {
            // Checked exceptions such as the one from getPackageInfo leave with their original
            // type, since sneakyThrow never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as a missing package) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same throwable object propagates unchanged.
        throw (T) thrown;
    }
}
