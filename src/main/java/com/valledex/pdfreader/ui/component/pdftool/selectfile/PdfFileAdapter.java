/*
 * Adapts a list of selectable PDF entries to a RecyclerView, shown as list rows or grid cells
 * according to a mode fixed at construction. onCreateViewHolder builds the holder type for that
 * mode, and onBindViewHolder fills it from the entry at the position: name, formatted size,
 * last-modified date in the language stored in PrefsManager's preferences, a thumbnail through
 * Glide, and the selection look. Clicks go to listener objects that are built with the adapter and
 * the holder. updateFiles dispatches a DiffUtil diff and then replaces the contents of the files
 * list, which the constructor takes from the caller by reference.
 */
package com.valledex.pdfreader.ui.component.pdftool.selectfile;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ci.Intrinsics;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import androidx.core.content.ContextCompat;

import app.norrevo.SelectionActionListener;
import app.pdf.listeners.MultiActionClickListener;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.pdftool.actions.ItemClickHandler;
import app.ui.binding.ItemPdfSelectBinding;
import app.ui.binding.PdfGridItemBinding;
import app.util.PdfFileUtils;
import app.util.PdfItemDiffCallback;
import app.util.PdfUtils;
import app.util.PrefsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PdfFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied: this is the caller's ArrayList itself, so updateFiles changes
     * it in place, and positions index straight into it.
     */
    public final List<PdfFileSelect> files;
    public final Context context;
    /**
     * Set once in the constructor. Both onCreateViewHolder and onBindViewHolder branch on it and
     * cast holders to match, so it must not change between creating and binding.
     */
    public final boolean isGridMode;
    public final boolean multiSelect;
    public final ItemClickListener itemClickListener;
    public final SelectionActionListener fileSelectionListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public final class ListViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemPdfSelectBinding binding;

        public ListViewHolder(ItemPdfSelectBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public final class GridViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final PdfGridItemBinding binding;

        public GridViewHolder(PdfGridItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * The activity serves as the context, the item click listener and the selection listener at
     * once, so it must implement both listener interfaces.
     */
    public PdfFileAdapter(ArrayList files, SelectFileActivity activity, boolean isGridMode, boolean multiSelect) {
        this.files = files;
        this.context = activity;
        this.isGridMode = isGridMode;
        this.multiSelect = multiSelect;
        this.itemClickListener = activity;
        this.fileSelectionListener = activity;
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e("parent", parent);
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (!isGridMode) {
            final View itemView = inflater.inflate(R.layout.item_recyclerview_pdf_select, parent, false);
            final ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
            // Id of the child looked up last, reported if it is missing
            int missingId = R.id.imgMore;
            // Each child is checked in turn, and the next id is recorded before its call. When any
            // result is null, control falls through to the throw with that id; for example, if
            // tvPdfSize yields null, the message names the tvPdfSize resource.
            ImageView moreView = (ImageView) androidx.activity.o.s(itemView, missingId);
            if (moreView != null) {
                missingId = R.id.imgStar;
                ImageView starView = (ImageView) androidx.activity.o.s(itemView, missingId);
                if (starView != null) {
                    missingId = R.id.ivDot;
                    // The ivDot result is only checked for null and is not kept, because the
                    // binding takes no argument for it.
                    if (((ImageView) androidx.activity.o.s(itemView, missingId)) != null) {
                        missingId = R.id.ivListItem;
                        ImageView thumbnailView = (ImageView) androidx.activity.o.s(itemView, missingId);
                        if (thumbnailView != null) {
                            missingId = R.id.ivSelect;
                            ImageView selectView = (ImageView) androidx.activity.o.s(itemView, missingId);
                            if (selectView != null) {
                                missingId = R.id.tvLastPdfModified;
                                TextView modifiedView = (TextView) androidx.activity.o.s(itemView, missingId);
                                if (modifiedView != null) {
                                    missingId = R.id.tvPdfSize;
                                    TextView sizeView = (TextView) androidx.activity.o.s(itemView, missingId);
                                    if (sizeView != null) {
                                        missingId = R.id.tvPdfTitle;
                                        TextView titleView = (TextView) androidx.activity.o.s(itemView, missingId);
                                        if (titleView != null) {
                                            // The root layout fills two of the binding's
                                            // parameters.
                                            final ItemPdfSelectBinding binding = new ItemPdfSelectBinding(constraintLayout, constraintLayout, moreView, starView, thumbnailView, selectView, modifiedView, sizeView, titleView);
                                            return new ListViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the required children gives null. getResourceName turns the
            // recorded id into a readable resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
        // Grid cells are inflated through the binding's own factory. The cast requires the parent
        // to be a RecyclerView.
        final PdfGridItemBinding gridBinding = PdfGridItemBinding.inflate(inflater, (RecyclerView) parent);
        return new GridViewHolder(gridBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean gridMode = isGridMode;
        List list = files;
        if (gridMode) {
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            PdfFileSelect pdfFileSelect = (PdfFileSelect) list.get(position);
            Intrinsics.e("pdfFileSelect", pdfFileSelect);
            PdfGridItemBinding pdfGridItemBinding = gridViewHolder.binding;
            PdfFile pdfFile = pdfFileSelect.pdfFile;
            pdfGridItemBinding.titleText.setText(pdfFile.pdfName);
            // Visibility 0 is VISIBLE. It is set on every bind, so a recycled cell cannot keep an
            // earlier hidden state.
            pdfGridItemBinding.sizeText.setVisibility(0);
            pdfGridItemBinding.sizeText.setText(PdfUtils.formatFileSize(pdfFile.pdfLength));
            // PrefsManager's shared preferences must already be set before any bind. A null value
            // leads straight to the throw.
            SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
            if (sharedPreferences == null) {
                Intrinsics.h("sharedPreferences");
                throw null;
            }
            // Falls back to "en" when no language is stored. The pattern gives an abbreviated
            // month name in that language, then a two-digit day, a slash and a four-digit year.
            String language = sharedPreferences.getString("key_language", "en");
            pdfGridItemBinding.modifiedText.setText(new SimpleDateFormat("MMM dd/yyyy", language != null ? new Locale(language) : null).format(new Date(pdfFile.pdfLastModified)));
            // 8 is GONE, so grid cells hide the star whatever the file's starred flag says.
            pdfGridItemBinding.starIcon.setVisibility(8);
            pdfGridItemBinding.content.setOnClickListener(new MultiActionClickListener(this, 5, gridViewHolder));
            int pdfType = pdfFile.pdfType;
            Context context = this.context;
            // Source icon: 0 = device, 1 = drive, 2 = Dropbox; other types keep the current icon
            if (pdfType != 0) {
                if (pdfType == 1) {
                    pdfGridItemBinding.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.logo_drive));
                } else if (pdfType == 2) {
                    pdfGridItemBinding.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_type_file_dropbox));
                }
            } else {
                pdfGridItemBinding.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_type_file_device));
            }
            // A thumbnail loads only when one exists for the path and the preview preference is
            // on. Otherwise any Glide request on the image view is cleared, so a recycled cell
            // does not keep the image of the file it showed before.
            if (PdfFileUtils.hasThumbnail(context, pdfFile.pdfPath)) {
                SharedPreferences previewPreferences = PrefsManager.sharedPreferences;
                if (previewPreferences == null) {
                    Intrinsics.h("sharedPreferences");
                    throw null;
                }
                if (previewPreferences.getBoolean("key_shared_pref_pdf_preview", false)) {
                    RequestBuilder thumbnailRequest = Glide.with(context).load(PdfFileUtils.getThumbnailPath(context, pdfFile.pdfPath));
                    thumbnailRequest.getClass();
                    ((RequestBuilder) thumbnailRequest.centerCrop()).into(pdfGridItemBinding.thumbnailImage);
                } else {
                    RequestManager requestManager = Glide.with(pdfGridItemBinding.thumbnailImage);
                    requestManager.getClass();
                    requestManager.clear(pdfGridItemBinding.thumbnailImage);
                }
            } else {
                RequestManager requestManager = Glide.with(pdfGridItemBinding.thumbnailImage);
                requestManager.getClass();
                requestManager.clear(pdfGridItemBinding.thumbnailImage);
            }
            if (pdfFileSelect.selected) {
                pdfGridItemBinding.selectIndicator.setBackgroundResource(R.drawable.bg_selected_item_grid);
                return;
            } else {
                // Colour 0 is fully transparent, which removes a selection background that a
                // recycled cell may still carry.
                pdfGridItemBinding.selectIndicator.setBackgroundColor(0);
                return;
            }
        }
        ListViewHolder listViewHolder = (ListViewHolder) holder;
        PdfFileSelect pdfFileSelect = (PdfFileSelect) list.get(position);
        Intrinsics.e("pdfFileSelect", pdfFileSelect);
        ItemPdfSelectBinding itemPdfSelectBinding = listViewHolder.binding;
        PdfFile pdfFile = pdfFileSelect.pdfFile;
        itemPdfSelectBinding.titleText.setText(pdfFile.pdfName);
        itemPdfSelectBinding.sizeText.setText(PdfUtils.formatFileSize(pdfFile.pdfLength));
        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.h("sharedPreferences");
            throw null;
        }
        String language = sharedPreferences.getString("key_language", "en");
        itemPdfSelectBinding.modifiedText.setText(new SimpleDateFormat("MMM dd/yyyy", language != null ? new Locale(language) : null).format(new Date(pdfFile.pdfLastModified)));
        // Unlike grid cells, rows show the star according to the file's own flag.
        if (pdfFile.starred) {
            itemPdfSelectBinding.starIcon.setVisibility(0);
        } else {
            itemPdfSelectBinding.starIcon.setVisibility(8);
        }
        // The more button is hidden on every row this adapter binds.
        itemPdfSelectBinding.moreButton.setVisibility(8);
        View container = itemPdfSelectBinding.container;
        container.setOnClickListener(new ItemClickHandler(this, 4, listViewHolder));
        if (PdfFileUtils.hasThumbnail(this.context, pdfFile.pdfPath)) {
            SharedPreferences previewPreferences = PrefsManager.sharedPreferences;
            if (previewPreferences == null) {
                Intrinsics.h("sharedPreferences");
                throw null;
            }
            if (previewPreferences.getBoolean("key_shared_pref_pdf_preview", false)) {
                Context context = this.context;
                // The placeholder shows until the thumbnail loads. The two other branches load the
                // same drawable directly, so a row without a preview shows the generic PDF icon
                // instead of a blank or stale image.
                RequestBuilder thumbnailRequest = (RequestBuilder) Glide.with(context).load(PdfFileUtils.getThumbnailPath(context, pdfFile.pdfPath)).placeholder(R.drawable.ic_pdf_browser);
                thumbnailRequest.getClass();
                ((RequestBuilder) thumbnailRequest.centerCrop()).into(itemPdfSelectBinding.thumbnailImage);
            } else {
                Glide.with(this.context).load(R.drawable.ic_pdf_browser).into(itemPdfSelectBinding.thumbnailImage);
            }
        } else {
            Glide.with(this.context).load(R.drawable.ic_pdf_browser).into(itemPdfSelectBinding.thumbnailImage);
        }
        boolean selected = pdfFileSelect.selected;
        ImageView imageView = itemPdfSelectBinding.selectIcon;
        // The icon's selected state and the container background follow the same flag. Both are
        // set on every bind, so a recycled row matches its new entry.
        imageView.setSelected(selected);
        if (pdfFileSelect.selected) {
            container.setBackgroundResource(R.drawable.bg_selected_item_list);
        } else {
            container.setBackgroundResource(R.drawable.shadow_item_pdf);
        }
    }

    public final void updateFiles(List<PdfFileSelect> list) {
        // The diff is computed and dispatched while files still holds the old entries, and files
        // is refilled only afterwards. list must be a different object from files, since files is
        // cleared before list is copied into it.
        Intrinsics.e("files", list);
        List<PdfFileSelect> oldFiles = files;
        // The callback takes the new list first and the old list second.
        PdfItemDiffCallback pdfItemDiffCallback = new PdfItemDiffCallback(list, oldFiles);
        DiffUtil.calculateDiff(pdfItemDiffCallback).dispatchUpdatesTo(this);
        oldFiles.clear();
        oldFiles.addAll(list);
    }
}
