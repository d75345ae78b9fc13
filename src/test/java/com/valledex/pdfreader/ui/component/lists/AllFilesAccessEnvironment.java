package com.valledex.pdfreader.ui.component.lists;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/** Robolectric's Environment, with the app holding all-files access (MANAGE_EXTERNAL_STORAGE granted in settings). */
@Implements(Environment.class)
public class AllFilesAccessEnvironment extends ShadowEnvironment {
    @Implementation
    protected static boolean isExternalStorageManager() {
        return true;
    }
}
