/*
 * Shows PdfFile entries in a RecyclerView as list rows or grid cards, chosen by gridMode, and
 * wires each row's views to click listeners that report back through FileOptionListener.
 * onCreateViewHolder and onBindViewHolder read the same flag, so the holder created matches the
 * cast in bind. Both layouts format the date in the language stored in shared preferences and show
 * the size through FormatUtils. The grid layout also loads a stored thumbnail when one exists and
 * previews are turned on.
 */
package app.pdf.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.pdf.model.PdfFile;
import app.ui.binding.PdfFileItemBinding;
import app.ui.binding.PdfGridItemBinding;
import app.util.FormatUtils;
import app.util.PdfFileUtils;
import app.util.PrefsManager;

public final class PdfFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<PdfFile> files;

    /**
     * Because this is final and false, both create and bind take the list path.
     */
    public final boolean gridMode = false;
    /**
     * Receives the callbacks raised by the listener objects attached in onBindViewHolder.
     */
    public final FileOptionListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        // Generic PDF icon used for every list row and for grid cards without a preview.
        int placeholder = R.drawable.ic_pdf_browser;
        if (!gridMode) {
            ListItemHolder viewHolder = (ListItemHolder) recyclerViewHolder;
            PdfFile pdfFile = files.get(position);
            // The stored language code, defaulting to "en", sets the locale for month names; for
            // example, "fr" gives French month abbreviations. A new formatter is built on every
            // bind.
            String language = PrefsManager.sharedPreferences.getString(
                    "key_language", "en");
            // The null check covers a stored null value, in which case the date text is set to
            // null.
            SimpleDateFormat simpleDateFormat = language != null ? new SimpleDateFormat(
                    "MMM dd/yyyy", new Locale(language)) : null;
            PdfFileItemBinding pdfFileItemBinding = viewHolder.binding;
            pdfFileItemBinding.tvPdfTitle.setText(pdfFile.pdfName);
            pdfFileItemBinding.tvPdfSize.setText(FormatUtils.formatFileSize(pdfFile.pdfLength));
            pdfFileItemBinding.tvLastPdfModified.setText(simpleDateFormat != null ? simpleDateFormat
                    .format(new Date(pdfFile.pdfLastModified)) : null);
            Glide.with(context).load(placeholder).into((ImageView) pdfFileItemBinding.ivListItem);
            // INVISIBLE keeps the star's space in the row layout when the file is not starred.
            if (pdfFile.starred) {
                pdfFileItemBinding.imgStar.setVisibility(View.VISIBLE);
            } else {
                pdfFileItemBinding.imgStar.setVisibility(View.INVISIBLE);
            }
            // Star tap: FileActionClickListener2 action 0 toggles the star view and calls
            // onFileChecked.
            pdfFileItemBinding.imgStar.setOnClickListener(new FileActionClickListener2(pdfFileItemBinding, this, pdfFile, 0));

            // Row tap: MultiActionClickListener action 0 calls onFileMenuRequested with this file.
            viewHolder.itemView.setOnClickListener(new MultiActionClickListener(this, 0, pdfFile));

            // More button: DialogClickListener action 0 calls onItemSelected with the holder's
            // position, read at click time.
            pdfFileItemBinding.imgMore.setOnClickListener(new DialogClickListener(this, pdfFile, viewHolder, 0));
            return;
        }
        GridItemHolder gridItemHolder = (GridItemHolder) recyclerViewHolder;
        PdfFile pdfFile2 = files.get(position);
        String language2 = PrefsManager.sharedPreferences.getString(
                "key_language", "en");
        SimpleDateFormat simpleDateFormat2 = language2 != null ? new SimpleDateFormat(
                "MMM dd/yyyy", new Locale(language2)) : null;
        PdfGridItemBinding binding = gridItemHolder.binding;
        binding.titleText.setText(pdfFile2.pdfName);
        binding.sizeText.setText(FormatUtils.formatFileSize(pdfFile2.pdfLength));
        binding.modifiedText.setText(simpleDateFormat2 != null ? simpleDateFormat2
            .format(new Date(pdfFile2.pdfLastModified)) : null);
        boolean isEnableShowPreview = PrefsManager.sharedPreferences.getBoolean(
                "key_shared_pref_pdf_preview", false);
        // A preview needs both a stored thumbnail for this path and the preview preference, which
        // defaults to false. Otherwise the placeholder goes into the separate default image view.
        if (PdfFileUtils.hasThumbnail(context, pdfFile2.pdfPath) && isEnableShowPreview) {
            RequestBuilder<Drawable> requestThump = Glide.with(context)
                    .load(PdfFileUtils.getThumbnailPath(context, pdfFile2.pdfPath))
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
            requestThump.into(binding.thumbnailImage);
            binding.thumbnailImage.setVisibility(View.VISIBLE);
        } else {
            binding.thumbnailImage.setVisibility(View.INVISIBLE);
            Glide.with(context).load(placeholder).into(binding.defaultThumbnail);
        }
        // The grid shows starring through the selected state rather than through visibility.
        if (pdfFile2.starred) {
            binding.starIcon.setSelected(true);
        } else {
            binding.starIcon.setSelected(false);
        }
        // Grid cells attach ToolMenuClickListener, FileActionClickListener and
        // PdfItemLongClickListener in place of the list's three listeners.
        binding.starIcon.setOnClickListener(new ToolMenuClickListener(this, 0, pdfFile2));

        gridItemHolder.itemView.setOnClickListener(new FileActionClickListener(this, 0, pdfFile2));
        gridItemHolder.itemView.setOnLongClickListener(new PdfItemLongClickListener(this, pdfFile2, gridItemHolder));
    }

    /**
     * The list is held by reference, so changes the caller makes appear once the adapter is
     * notified.
     */
    public PdfFileAdapter(ArrayList<PdfFile> files, Context context, FileOptionListener listener) {
        this.files = files;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (!gridMode) {
            return new ListItemHolder(PdfFileItemBinding.inflate(inflater, parent));
        } else {
            // The grid binding takes the parent as a RecyclerView, so this cast holds as long as
            // the adapter is attached to one.
            return new GridItemHolder(PdfGridItemBinding.inflate(inflater, (RecyclerView) parent));
        }
    }

    /**
     * Callbacks raised from a list row: a star tap gives onFileChecked, a row tap gives
     * onFileMenuRequested, and the more button gives onItemSelected with the adapter position.
     */
    public interface FileOptionListener {
        void onFileChecked(PdfFile pdfFile);
        void onFileMenuRequested(PdfFile file);

        void onItemSelected(PdfFile pdfFile, int position);
    }

    @Override
    public final int getItemCount() {
        // Counts the backing list directly, so the count follows the caller's list.
        return files.size();
    }

    public final class ListItemHolder extends RecyclerView.ViewHolder {
        public final PdfFileItemBinding binding;

        public ListItemHolder(PdfFileItemBinding pdfFileItemBinding) {
            // The root layout becomes itemView, which receives the row click listener.
            super(pdfFileItemBinding.rootLayout);
            this.binding = pdfFileItemBinding;
        }
    }

    public final class GridItemHolder extends RecyclerView.ViewHolder {
        public final PdfGridItemBinding binding;

        public GridItemHolder(PdfGridItemBinding pdfGridItemBinding) {
            // rootView becomes itemView, which carries the grid cell's click and long-click
            // listeners.
            super(pdfGridItemBinding.rootView);
            this.binding = pdfGridItemBinding;
        }
    }
}
