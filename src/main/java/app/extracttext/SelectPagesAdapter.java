/*
 * Binds page thumbnails, each with its page number and a selected marker, one row per
 * ImageSelectPage. getItemViewType returns VIEW_TYPE_PAGE for every position. onCreateViewHolder
 * then builds a PageViewHolder from item_list_select_pages, and onBindViewHolder fills it from the
 * item at that position. Each row's tap goes to an ItemClickHandler made with this adapter.
 */
package app.extracttext;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.pdfviewer.freepdfreader.R;

import app.pdf.model.ImageSelectPage;
import app.pdftool.actions.ItemClickHandler;
import app.ui.binding.ContainerBinding;
import app.ui.binding.ItemListSelectPagesBinding;

import java.util.ArrayList;
import java.util.List;

public final class SelectPagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so later changes to it are read at the
     * next bind or count.
     */
    public final List<ImageSelectPage> items;
    public final Context context;

    public final ActionModeListener listener;

    public SelectPagesAdapter(ArrayList<ImageSelectPage> items,
                                  Context context,
                                  ActionModeListener listener) {
        ci.f_2.e("context", context);
        ci.f_2.e("onSelectPageClickListener", listener);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        return PageViewHolder.VIEW_TYPE_PAGE;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ci.f_2.e("parent", parent);

        // The page layout must contain imgSelectedImage, ivPdfImage and tvPageNumber, fetched in
        // that order; if ivPdfImage is absent, the message names ivPdfImage, and a root that is
        // not a ConstraintLayout fails the cast.
        if (viewType == PageViewHolder.VIEW_TYPE_PAGE) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_select_pages, parent, false);
            // Remember which child view is looked up, to name it if it is missing.
            int missingId = R.id.imgSelectedImage;
            ImageView imgSelectedImage = (ImageView) androidx.activity.o.s(v, R.id.imgSelectedImage);
            if (imgSelectedImage != null) {
                missingId = R.id.ivPdfImage;
                ImageView ivPdfImage = (ImageView) androidx.activity.o.s(v, R.id.ivPdfImage);
                if (ivPdfImage != null) {
                    missingId = R.id.tvPageNumber;
                    TextView tvPageNumber = (TextView) androidx.activity.o.s(v, R.id.tvPageNumber);
                    if (tvPageNumber != null) {
                        ConstraintLayout root = (ConstraintLayout) v;
                        ItemListSelectPagesBinding binding =
                                new ItemListSelectPagesBinding(root, imgSelectedImage, ivPdfImage, tvPageNumber);
                        return new PageViewHolder(binding);
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }

        // Any other view type gets the progress_loading layout, whose root must be a LinearLayout
        // holding a progressbar child; the holder keeps only that root.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.progress_loading, parent, false);
        if ((ProgressBar) androidx.activity.o.s(v, R.id.progressbar) == null) {
            String message = "Missing required view with ID: "
                    .concat(v.getResources().getResourceName(R.id.progressbar));
            throw new NullPointerException(message);
        }
        LinearLayout root = (LinearLayout) v;
        return new LoadingViewHolder(new ContainerBinding(root));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only page holders are bound; other holders keep their layout as inflated.
        if (holder.getItemViewType() != PageViewHolder.VIEW_TYPE_PAGE) return;

        final PageViewHolder pageHolder = (PageViewHolder) holder;
        ImageSelectPage item = items.get(position);
        // A null item leaves the holder's views as they were, so a reused holder keeps its
        // previous page's text, image and marker.
        if (item != null) {
            // indexDisplay is zero-based and shown one-based: index 0 appears as "1".
            int indexDisplay = item.indexDisplay + 1;
            pageHolder.binding.tvPageNumber.setText(String.valueOf(indexDisplay));

            // Glide loads bitmapPath, center-cropped, into ivPdfImage, using the adapter's
            // context.
            com.bumptech.glide.Glide.with(context)
                    .load(item.bitmapPath)
                    .centerCrop()
                    .into(pageHolder.binding.ivPdfImage);

            // A new ItemClickHandler with this adapter, 2 and the holder replaces the row's click
            // listener on every bind.
            pageHolder.binding.root.setOnClickListener(new ItemClickHandler(this, 2, pageHolder));

            // Both branches set visibility because holders are reused; GONE also frees the
            // marker's space, unlike INVISIBLE.
            if (item.selected) {
                pageHolder.binding.imgSelectedImage.setVisibility(View.VISIBLE);
            } else {
                pageHolder.binding.imgSelectedImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class PageViewHolder extends RecyclerView.ViewHolder {

        /**
         * getItemViewType returns this value for every position.
         */
        public static final int VIEW_TYPE_PAGE = 0;

        public final ItemListSelectPagesBinding binding;

        public PageViewHolder(ItemListSelectPagesBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Wraps the progress_loading root; it has no fields and binds nothing.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(ContainerBinding binding) {
            super(binding.rootLayout);
        }
    }
}
