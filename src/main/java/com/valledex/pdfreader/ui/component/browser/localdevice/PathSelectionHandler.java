/*
 * Handles each value from the view model's passwordLiveData, as wired in
 * LocalDeviceActivity.onCreate, by swapping the list container to a LocalDeviceBrowserFragment for
 * that path with the same transaction calls openItem uses for folders. Unlike openItem, it does
 * not push the path onto pendingFiles.
 */
package com.valledex.pdfreader.ui.component.browser.localdevice;

import androidx.fragment.app.FragmentManager;

import bi.l_2;

import kotlin.jvm.internal.Lambda;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class PathSelectionHandler extends Lambda implements l_2 {
    public final LocalDeviceActivity activity;

    public PathSelectionHandler(LocalDeviceActivity localDeviceActivity) {
        super(1);
        this.activity = localDeviceActivity;
    }

    @Override
    public final Object c(Object o) {
        // A value that is not a String fails this cast with ClassCastException; null passes the
        // cast.
        String path = (String) o;
        FragmentManager fragmentManager = this.activity.m0();
        fragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        int i = LocalDeviceBrowserFragment.DEFAULT_VALUE;
        transaction.h(R.id.framePdfFileList, LocalDeviceBrowserFragment.Factory.newInstance(path), null, 1);
        transaction.c();
        transaction.e();
        return kotlin.Unit.INSTANCE;
    }
}
