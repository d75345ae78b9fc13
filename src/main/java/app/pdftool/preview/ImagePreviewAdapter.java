/*
 * Shows image previews in a RecyclerView, loading each item's URI with Glide and marking selected
 * items with a pick icon. Each bound row gets an ActionClickListener of kind 0, which forwards the
 * row's position to onSelectMultipleClickListener. The adapter itself never changes an item's
 * selected flag, so the listener side must update the items and rebind before the marker changes.
 */
package app.pdftool.preview;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.o;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.norrevo.SelectionActionListener;
import app.pdf.model.ImagePreview;
import app.ui.binding.ItemImagePreviewBinding;

import ci.f_2;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public final class ImagePreviewAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor, so changes the caller makes show up on the next
     * count or bind.
     */
    public final List<ImagePreview> items;
    public final Context context;
    /**
     * Receives the adapter position of each tapped row through ActionClickListener kind 0.
     */
    public final SelectionActionListener onSelectMultipleClickListener;

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemImagePreviewBinding binding;

        public ImageViewHolder(ItemImagePreviewBinding itemImagePreviewBinding) {
            super(itemImagePreviewBinding.rootLayout);
            this.binding = itemImagePreviewBinding;
        }
    }

    public ImagePreviewAdapter(ArrayList arrayList, Context context2, SelectionActionListener selectionActionListener) {
        f_2.e("context", context2);
        f_2.e("onSelectMultipleClickListener", selectionActionListener);
        this.items = arrayList;
        this.context = context2;
        this.onSelectMultipleClickListener = selectionActionListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        f_2.e("parent", recyclerView);
        // Inflated without attaching to the parent, because RecyclerView attaches the returned
        // holder's view itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_image_preview, recyclerView, false);
        // i2 holds the ID being looked up, so the exception below names the first view missing
        // from item_image_preview.
        int i2 = R.id.imgPick;
        ImageView imageView = (ImageView) o.s(inflate, R.id.imgPick);
        if (imageView != null) {
            i2 = R.id.imgPreview;
            ImageView imageView2 = (ImageView) o.s(inflate, R.id.imgPreview);
            if (imageView2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                ItemImagePreviewBinding itemImagePreviewBinding = new ItemImagePreviewBinding(constraintLayout, imageView, imageView2);
                return new ImageViewHolder(itemImagePreviewBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        ImagePreview imagePreview = this.items.get(i);
        f_2.e("image", imagePreview);
        RequestManager requestManager = Glide.with(this.context);
        requestManager.getClass();
        // Images are center-cropped into the preview and show ic_default_image while loading.
        RequestBuilder requestBuilder = requestManager.asDrawable().load(imagePreview.uri).centerCrop().placeholder(R.drawable.ic_default_image);
        requestBuilder.into(imageViewHolder.binding.imgPreview);
        // A fresh listener replaces the previous one on every bind. It is tied to this holder
        // rather than to position i.
        imageViewHolder.binding.rootLayout.setOnClickListener(new ActionClickListener(this, 0, imageViewHolder));
        ImageView imageView = imageViewHolder.binding.imgPick;
        // Visibility 0 shows the pick marker and 8 removes it from the layout, so a recycled row
        // never keeps a stale marker.
        if (imagePreview.selected) {
            imageView.setVisibility(0);
        } else {
            imageView.setVisibility(8);
        }
    }
}
