package listeners;

import android.view.View;

import app.ui.binding.DownloadProgressDialogBinding;

/**
 * A button of a tool's progress overlay that closes it (kind only tells the registering screens
 * apart; 3 is the signing preview's cancel before any signing started).
 */
public final class ProgressActionClickListener implements View.OnClickListener {
    public final int kind;
    public final DownloadProgressDialogBinding binding;

    public ProgressActionClickListener(int kind, DownloadProgressDialogBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.contentLayout.setVisibility(View.GONE);
    }
}
