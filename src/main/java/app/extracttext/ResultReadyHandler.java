/*
 * Handles a finished PdfFileSelect result by first perhaps showing a one-time rating dialog, then
 * putting the progress panel into its finished state. Whether the dialog appears depends on the
 * intent's "tool_type" extra and on the "prefs_show_rate_us" key in
 * PrefsManager.sharedPreferences, and that key is written with true right after the dialog
 * appears. The panel part hides the cancel button, percent text and bar, shows the success image,
 * close image, open button and saved path, and wires the close and open actions to
 * ExtractToolClickListener and ItemClickHandler. A null binding or null shared preferences ends in
 * a throw.
 */
package app.extracttext;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.FabRecyclerBinding;
import app.ui.binding.DownloadProgressDialogBinding;
import databinding.RateDialogBinding;
import app.pdftool.actions.ItemClickHandler;
import app.pdf.model.PdfFileSelect;
import app.ui.click.ExtractToolClickListener;
import app.util.PrefsManager;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.android.gms.internal.ads.p9_2;
import com.willy.ratingbar.ScaleRatingBar;

public final class ResultReadyHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements bi.l_2<Object, kotlin.Unit> {
    public final ExtractTextActivity activity;

    public ResultReadyHandler(ExtractTextActivity extractTextActivity) {
        super(1);
        this.activity = extractTextActivity;
    }

    @Override
    public final Object c(Object o) {
        PdfFileSelect file = (PdfFileSelect) o;
        ci.f_2.d("file", file);
        ExtractTextActivity extractTextActivity = this.activity;
        FabRecyclerBinding fabRecyclerBinding = extractTextActivity.binding;
        // binding is checked before the dialog branch, so a null binding throws without any dialog
        // being shown.
        if (fabRecyclerBinding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        BaseBundle extras = extractTextActivity.getIntent().getExtras();
        // The rate dialog is shown only once, for tool type 8.
        if (extras != null && extras.getInt("tool_type") == 8) {
            SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
            if (sharedPreferences == null) {
                ci.f_2.h("sharedPreferences");
                throw null;
            }
            // A missing key reads as false, so the dialog appears on the first pass.
            if (!sharedPreferences.getBoolean("prefs_show_rate_us", false)) {
                AlertDialog dialog = new AlertDialog.Builder(extractTextActivity, R.style.RateAlertDialog).create();
                RateDialogBinding rateBinding = RateDialogBinding.inflate(extractTextActivity.getLayoutInflater());
                dialog.setView(rateBinding.root);
                dialog.show();
                // This second null check comes after show, so a null here throws with the dialog
                // already on screen.
                SharedPreferences sharedPreferences2 = PrefsManager.sharedPreferences;
                if (sharedPreferences2 == null) {
                    ci.f_2.h("sharedPreferences");
                    throw null;
                }
                p9_2.g(sharedPreferences2, "prefs_show_rate_us", true);
                TextView textView = rateBinding.rateText;
                // rateText starts unselected; DialogActionListener is given the rating binding,
                // the activity and this dialog, and the rating bar gets its own
                // RatingChangeListener.
                textView.setSelected(false);
                textView.setOnClickListener(new DialogActionListener(rateBinding, extractTextActivity, dialog, 0));
                ((ScaleRatingBar) rateBinding.ratingBar).setOnRatingChangeListener(new app.rate.RatingChangeListener(rateBinding, extractTextActivity));
            }
        }
        DownloadProgressDialogBinding progressLayout = fabRecyclerBinding.adBanner;
        progressLayout.currentActionText.setText(extractTextActivity.getString(R.string.done));
        progressLayout.cancelProgressButton.setVisibility(8);
        progressLayout.downloadPercentText.setVisibility(8);
        progressLayout.downloadProgress.setVisibility(8);
        progressLayout.successImage.setVisibility(0);
        ImageView imageView = progressLayout.closeProgressImage;
        imageView.setVisibility(0);
        imageView.setOnClickListener(new ExtractToolClickListener(4, extractTextActivity));
        View view = progressLayout.openPdfButton;
        view.setVisibility(0);
        // ItemClickHandler is given file, so the open button refers to the file from this call.
        view.setOnClickListener(new ItemClickHandler(extractTextActivity, 1, file));
        TextView textView2 = progressLayout.savedPdfPathText;
        textView2.setVisibility(0);
        // Unlike the saved-path handler, the text is the bare pdfPath with no prefix.
        textView2.setText(file.pdfFile.pdfPath);
        return kotlin.Unit.INSTANCE;
    }
}
