/*
 * Handles two main-screen menu clicks, chosen by mode. Mode 0 closes the drawer and offers a
 * share-the-app text through a chooser. Any other mode opens SelectFileActivity for tool type 0
 * through the ad-then-start helper.
 */
package app.pdf.main;

import android.content.Intent;
import android.view.View;

import app.ads.AdLaunchKt;
import app.ui.binding.MainBinding;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import ci.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {

    public final int mode;

    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int state = MainActivity.INITIAL_STATE;
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter("this$0", mainActivity);
                // A null binding throws before anything else happens.
                MainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.drawerLayout.closeDrawers();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The shared text is the localized share message followed by a fixed link.
                intent.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.share_app_message) + " https://play.google.com/store/apps/details?id=com.example.app");
                intent.setType("text/plain");
                Intent intent2 = Intent.createChooser(intent, mainActivity.getResources().getString(R.string.chooser_title));
                // Flag 268435456 is set on the chooser, not on the inner send intent.
                intent2.setFlags(268435456);
                // The plain send intent is resolved rather than the chooser, so nothing starts
                // when no app can receive text. The activity then starts a copy of the chooser.
                if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                    mainActivity.startActivity(new Intent(intent2));
                }
                break;
            }
            default: {
                int state = MainActivity.INITIAL_STATE;
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter("this$0", mainActivity);
                Intent intent = new Intent(mainActivity, SelectFileActivity.class);
                // Flag 65536 and tool_type 0 travel with the intent into showAdThenStart, which
                // starts it.
                intent.addFlags(65536);
                intent.putExtra("tool_type", 0);
                AdLaunchKt.showAdThenStart(mainActivity, intent);
            }
        }
    }
}
