/*
 * Holds the directory path that FileListContinuation lists, the fileList that receives its sorted
 * results, and a LiveData built from LiveDataFactory through e_2.
 */
package app.browser.localdevice;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import rh.e_2;

public final class LocalFileListViewModel extends ViewModel {
    public String filePath;
    public final ArrayList fileList = new ArrayList();
    public final e_2 lazyLiveData = new e_2(LiveDataFactory.INSTANCE);
    public final MutableLiveData liveData = (MutableLiveData) this.lazyLiveData.getValue();
}
