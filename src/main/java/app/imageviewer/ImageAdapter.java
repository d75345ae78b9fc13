/*
 * Adapts a list of image path strings to a RecyclerView. onCreateViewHolder inflates one row
 * layout whose ConstraintLayout root holds the imgJpg ImageView, and onBindViewHolder has Glide
 * load the path at the given position into that view. The images list is the same mutable list
 * given to the constructor, and ImageListObserver clears and refills it in place, so getItemCount
 * follows its current size.
 */
package app.imageviewer;

import android.view.ViewGroup;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.o;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ci.f_2;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.bumptech.glide.RequestBuilder;

import app.ui.binding.ImageItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Held by reference, not copied, so ImageListObserver can replace its contents after
     * dispatching a diff.
     */
    public final List<String> images;

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageItemBinding binding;

        public ImageViewHolder(ImageItemBinding imageItemBinding) {
            super(imageItemBinding.rootLayout);
            this.binding = imageItemBinding;
        }
    }

    public ImageAdapter(Context context, ArrayList images) {
        f_2.e("context", context);
        this.context = context;
        this.images = images;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.images.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // The Glide size below comes from Resources.getSystem() rather than this.context. On a
        // display 1080 pixels wide, every image is requested at 1080 by 1080, whatever the
        // activity's window size.
        String imagePath = this.images.get(position);
        f_2.e("imagePath", imagePath);
        // The image is requested at the full screen width in both dimensions
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        ((RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(imagePath).override(screenWidth, screenWidth)).into(imageViewHolder.binding.imageView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        f_2.e("parent", recyclerView);
        // attachToRoot is false because RecyclerView attaches the row itself. The root must be a
        // ConstraintLayout or the cast below fails. If imgJpg is not found, a NullPointerException
        // naming that resource is thrown.
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_view_image, recyclerView, false);
        ImageView imageView = (ImageView) o.s(viewInflate, R.id.imgJpg);
        if (imageView != null) {
            return new ImageViewHolder(new ImageItemBinding((ConstraintLayout) viewInflate, imageView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.imgJpg)));
    }
}
