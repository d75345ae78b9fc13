/*
 * Holds two u_2 instances, images and status. Each is made by wrapping a shared initializer
 * INSTANCE in rh.e_2 and calling a() right in the constructor, so both exist as soon as the view
 * model is built.
 */
package app.imageviewer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

public final class ImageViewerViewModel extends ViewModel {

    public final rh.e_2 imagesLazy;
    public final u_2 images;
    public final rh.e_2 statusLazy;
    public final u_2 status;

    public ImageViewerViewModel() {
        ImagesLiveDataInitializer imagesLiveDataInitializer = ImagesLiveDataInitializer.INSTANCE;
        this.imagesLazy = new rh.e_2<>(imagesLiveDataInitializer);
        this.images = (u_2) imagesLazy.a();
        StatusLiveDataInitializer statusLiveDataInitializer = StatusLiveDataInitializer.INSTANCE;
        this.statusLazy = new rh.e_2<>(statusLiveDataInitializer);
        this.status = (u_2) statusLazy.a();
    }
}
