package app.pickimage;

import android.app.Application;

import androidx.lifecycle.u_2;

import app.pdf.list.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.pdf.model.ImagePreview;

import rh.e_2;

/**
 * State for the pick-image screen. LoadAllImagesContinuation fills the image lists, and
 * SetItemSelectContinuation toggles items and keeps selectedCount in step.
 */
public final class PickImageViewModel extends BaseViewModel {
    /**
     * True while images are being loaded
     */
    public boolean isLoading;

    /**
     * Number of selected images
     */
    public int selectedCount;

    /**
     * LoadingVisibilityListener reads this flag; once it is true, loading changes leave the
     * loading view as it is.
     */
    public boolean isInitialized;

    /**
     * Loaded images
     */
    public final ArrayList<ImagePreview> images = new ArrayList<>();

    /**
     * Copy of the last loaded images
     */
    public final ArrayList<ImagePreview> imagesBackup = new ArrayList<>();

    /**
     * Filter of the last load, -1 before any load
     */
    public int currentFilter = -1;

    /**
     * LiveData for the image list
     */
    public final e_2 imagesLazy;
    public final u_2 imagesLiveData;

    /**
     * LiveData for the loading state
     */
    public final e_2 loadingLazy;
    public final u_2 loadingLiveData;

    /**
     * LiveData for the selected image count
     */
    public final e_2 countLazy;
    public final u_2 countLiveData;

    public PickImageViewModel(Application application) {
        super(application);
        ci.f_2.e("application", application);

        // Each LiveData is built by its factory through a holder. The continuations read images,
        // loading and count through these holders, not through the fields.
        imagesLazy = new e_2(ImagesLiveDataFactory.INSTANCE);
        imagesLiveData = getImagesLiveData();
        loadingLazy = new e_2(LoadingLiveDataFactory.INSTANCE);
        loadingLiveData = (u_2) loadingLazy.a();
        countLazy = new e_2(CountLiveDataFactory.INSTANCE);
        countLiveData = (u_2) countLazy.a();
    }

    public final u_2<List<ImagePreview>> getImagesLiveData() {
        return (u_2) imagesLazy.a();
    }
}
