/*
 * Reacts to a grid-view setting by swapping the fragment's RecyclerView layout manager: true gives
 * a two-column grid and false a single-column list.
 */
package app.browser.localdevice;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceBrowserFragment;

import app.ui.binding.FileListBinding;

public final class LayoutManagerToggleHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final LocalDeviceBrowserFragment fragment;

    public LayoutManagerToggleHandler(LocalDeviceBrowserFragment localDeviceBrowserFragment) {
        super(1);
        this.fragment = localDeviceBrowserFragment;
    }

    @Override
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        ci.f_2.d("isGridViewEnabled", bool);
        boolean booleanValue = bool.booleanValue();
        LocalDeviceBrowserFragment localDeviceBrowserFragment = this.fragment;
        FileListBinding fileListBinding = localDeviceBrowserFragment.binding;
        ci.f_2.b(fileListBinding);
        // GridLayoutManager extends LinearLayoutManager, so one variable can hold either. A new
        // manager is built on each call, and the fragment's binding must be set when this runs.
        LinearLayoutManager layoutManager = booleanValue ? new GridLayoutManager(localDeviceBrowserFragment.getContext(), 2) : new LinearLayoutManager(localDeviceBrowserFragment.getContext());
        fileListBinding.recyclerView.setLayoutManager(layoutManager);
        return kotlin.Unit.INSTANCE;
    }
}
