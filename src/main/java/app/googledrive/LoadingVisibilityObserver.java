/*
 * Observer body for the view model's flag. TRUE shows the fragment's emptyText and FALSE hides it
 * (View.VISIBLE is 0, View.GONE is 8). It reads fragment.binding on each call, so that field must
 * already be set.
 */
package app.googledrive;

import app.ui.binding.FileBrowserWebBinding;

public final class LoadingVisibilityObserver extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final GoogleDriveFragment fragment;

    @Override
    public final Object c(Object obj) {
        Boolean visible = (Boolean) obj;
        ci.f_2.d("it", visible);
        if (visible) {
            FileBrowserWebBinding binding = fragment.binding;
            ci.f_2.b(binding);
            binding.emptyText.setVisibility(0);
        } else {
            FileBrowserWebBinding binding = fragment.binding;
            ci.f_2.b(binding);
            binding.emptyText.setVisibility(8);
        }
        return kotlin.Unit.INSTANCE;
    }

    public LoadingVisibilityObserver(GoogleDriveFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
