package app.browser.localdevice;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import lang.Lazy;

/**
 * Holds the folder being listed and the entries collected for it.
 */
public final class LocalFileListViewModel extends ViewModel {
    /**
     * Must be set before FileListContinuation runs, or that run throws for an uninitialized
     * filePath.
     */
    public String filePath;
    public final ArrayList fileList = new ArrayList();
    public final Lazy lazyLiveData = new Lazy(LiveDataFactory.INSTANCE);
    public final MutableLiveData liveData = (MutableLiveData) this.lazyLiveData.getValue();
}
