package app.document;

import android.view.View;

import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;

import app.ui.binding.DownloadProgressDialogBinding;

/**
 * Close icon of the signing result (kind 4): the overlay goes and the page preview with its sign
 * button comes back.
 */
public final class DocumentClickListener implements View.OnClickListener {
    public final DownloadProgressDialogBinding binding;
    public final int kind;
    public final PagePreviewActivity activity;

    public DocumentClickListener(DownloadProgressDialogBinding binding, int kind, PagePreviewActivity activity) {
        this.binding = binding;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        binding.contentLayout.setVisibility(View.GONE);
        activity.binding.previewContainer.setVisibility(View.VISIBLE);
    }
}
