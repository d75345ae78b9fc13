/*
 * Supplies a no-argument Kotlin lambda, shared as INSTANCE, whose a() returns a new
 * androidx.lifecycle.u_2; GoogleDriveViewModel passes it to folderListSource, behind folderList.
 */
package app.googledrive;

import bi.a_2;
import kotlin.jvm.internal.Lambda;

public final class FolderListLiveDataFactory extends Lambda implements a_2 {
    public static final FolderListLiveDataFactory INSTANCE = new FolderListLiveDataFactory();

    public FolderListLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
