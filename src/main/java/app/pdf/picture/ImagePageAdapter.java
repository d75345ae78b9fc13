/*
 * RecyclerView adapter for the share-as-picture grid. Each row shows a page image loaded from its
 * file path, its one-based page number and a selection mark, and clicks go to a ToolClickListener
 * built with this adapter, code 5 and the holder. setPictures swaps in a new list and dispatches
 * the item changes. The selection listener is the context itself when the context implements
 * SelectionActionListener, otherwise it stays null.
 */
package app.pdf.picture;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.pdfviewer.freepdfreader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.pdftool.actions.ToolClickListener;
import binding.ItemListPdfShareAsPictureBinding;
import app.pdf.model.ImagePage;
import ci.Intrinsics;

public final class ImagePageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public SelectionActionListener listener;
    /**
     * The list passed to the constructor is held directly, so the caller and the adapter share it.
     */
    public final List<ImagePage> imagePages;

    public ImagePageAdapter(Context context, ArrayList<ImagePage> arrayList) {
        Intrinsics.checkNotNullParameter("context", context);
        this.context = context;
        this.imagePages = arrayList;
        if (context instanceof SelectionActionListener) {
            this.listener = (SelectionActionListener) context;
        }
    }

    /**
     * Shows a new list of pages. The adapter keeps its own list object and replaces its contents,
     * so a list the view model keeps changing is copied here, not shared.
     */
    public final void setPictures(List<ImagePage> pictures) {
        List<ImagePage> newList = new ArrayList<>(pictures);
        androidx.recyclerview.widget.DiffUtil.DiffResult diff =
                androidx.recyclerview.widget.k_2.a(new util.ImagePageDiffCallback(newList, new ArrayList<>(this.imagePages)));
        this.imagePages.clear();
        this.imagePages.addAll(newList);
        // Updates are dispatched only after the list holds the new items, so rebinding reads the
        // new data.
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public final int getItemCount() {
        return this.imagePages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImagePageViewHolder imagePageViewHolder = (ImagePageViewHolder) viewHolder;
        ImagePage imagePage = this.imagePages.get(i);
        Intrinsics.checkNotNullParameter("imagePage", imagePage);
        // indexDisplay is zero-based; a page at index 0 is shown as "1".
        imagePageViewHolder.binding.tvPageNumber.setText(String.valueOf(imagePage.indexDisplay + 1));
        ItemListPdfShareAsPictureBinding itemListPdfShareAsPictureBinding = imagePageViewHolder.binding;
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(ImagePageAdapter.this.context);
        Uri uriFromFile = Uri.fromFile(new File(imagePage.pathImage));
        requestManager.getClass();
        // The image is loaded through Glide from a file URI, so pathImage must be a local file
        // path.
        requestManager.asDrawable().load(uriFromFile).into(itemListPdfShareAsPictureBinding.ivPdfImage);
        if (imagePage.selected) {
            // 0 is View.VISIBLE and 8 is View.GONE, so unselected rows give the mark no space.
            itemListPdfShareAsPictureBinding.imgSelectedImage.setVisibility(0);
        } else {
            itemListPdfShareAsPictureBinding.imgSelectedImage.setVisibility(8);
        }
        // A new click listener is set on every bind, replacing the one left on a recycled row.
        imagePageViewHolder.itemView.setOnClickListener(new ToolClickListener(ImagePageAdapter.this, 5, imagePageViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter("parent", recyclerView);
        View view = LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.item_list_pdf_share_as_picture, recyclerView, false);
        // missingId always names the view being looked up, so if any of the three lookups returns
        // null, the exception names that view; a layout without ivPdfImage reports
        // R.id.ivPdfImage.
        int missingId = R.id.imgSelectedImage;
        ImageView imgSelectedImage = (ImageView) androidx.activity.o.s(view, R.id.imgSelectedImage);
        if (imgSelectedImage != null) {
            missingId = R.id.ivPdfImage;
            ImageView ivPdfImage = (ImageView) androidx.activity.o.s(view, R.id.ivPdfImage);
            if (ivPdfImage != null) {
                missingId = R.id.tvPageNumber;
                TextView tvPageNumber = (TextView) androidx.activity.o.s(view, R.id.tvPageNumber);
                if (tvPageNumber != null) {
                    // The layout's root must be a ConstraintLayout or this cast fails.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    ItemListPdfShareAsPictureBinding itemListPdfShareAsPictureBinding = new ItemListPdfShareAsPictureBinding(layout, imgSelectedImage, ivPdfImage, tvPageNumber);
                    return new ImagePageViewHolder(itemListPdfShareAsPictureBinding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final class ImagePageViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;
        /**
         * Holds the row's views so binding needs no lookups.
         */
        public final ItemListPdfShareAsPictureBinding binding;

        public ImagePageViewHolder(ItemListPdfShareAsPictureBinding itemListPdfShareAsPictureBinding) {
            super(itemListPdfShareAsPictureBinding.root);
            this.binding = itemListPdfShareAsPictureBinding;
        }
    }
}
