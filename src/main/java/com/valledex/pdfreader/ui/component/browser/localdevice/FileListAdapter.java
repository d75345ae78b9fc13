/*
 * Shows a list of PdfFile entries in a RecyclerView as either grid cells or list rows, chosen once
 * from the prefs_grid_view_enabled preference when the adapter is built. onCreateViewHolder
 * inflates the matching layout and wraps its views in a binding held by GridItemHolder or
 * ListItemHolder, and onBindViewHolder fills that binding from items at the given position.
 * Folders and files are told apart on every bind by asking the file system whether pdfPath is a
 * directory, which picks the icon and how pdfLength is shown. Each bind also attaches a fresh
 * click handler built from this adapter and the holder.
 */
package com.valledex.pdfreader.ui.component.browser.localdevice;

import android.view.ViewGroup;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.o;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.localdevice.ToolClickListener;
import databinding.ItemListBrowsePdfBinding;
import databinding.ItemListBrowsePdfGridBinding;
import app.pdf.listeners.MultiActionClickListener;
import app.pdf.model.PdfFile;
import app.util.PrefsManager;

import ci.f_2;

import com.zenlavo.pdfviewer.freepdfreader.R;

import androidx.appcompat.content.res.AppCompatResources;

import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for drawables, strings and size formatting on every bind.
     */
    public final Context context;
    /**
     * Read once in the constructor, so changing the preference later does not affect an existing
     * adapter; both view-holder methods branch on it, which keeps the holder type created and the
     * holder type cast in onBindViewHolder in agreement.
     */
    public final boolean gridEnabled;
    public final ItemClickListener listener;
    /**
     * Held by reference, not copied; getItemCount and each bind read it directly, so changes to
     * this list appear only after the adapter is notified.
     */
    public final List<PdfFile> items;

    /**
     * Implemented by LocalDeviceActivity, which is how an activity context ends up as listener.
     */
    public interface ItemClickListener {
        void onItemClick(PdfFile pdfdatatype);
    }

    /**
     * PrefsManager.sharedPreferences must be set first, or this throws. Clicks reach a listener only
     * when the context implements ItemClickListener; otherwise listener stays null.
     */
    public FileListAdapter(Context context, List<PdfFile> items) {
        f_2.e("listPdfDataTypeFiles", items);
        this.context = context;
        this.items = items;
        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        if (sharedPreferences == null) {
            f_2.h("sharedPreferences");
            throw null;
        }
        // A missing key falls back to false, which gives list rows.
        this.gridEnabled = sharedPreferences.getBoolean("prefs_grid_view_enabled", false);
        this.listener = context instanceof ItemClickListener ? (ItemClickListener) context : null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.gridEnabled) {
            // The cast holds only because onCreateViewHolder made a GridItemHolder under the same
            // gridEnabled value; the viewType argument is never consulted.
            GridItemHolder gridItemHolder = (GridItemHolder) holder;
            PdfFile pdfDataType = this.items.get(position);
            f_2.e("pdfDataType", pdfDataType);
            ItemListBrowsePdfGridBinding itemListBrowsePdfGridBinding = gridItemHolder.binding;
            itemListBrowsePdfGridBinding.name.setText(pdfDataType.pdfName);
            TextView textView = itemListBrowsePdfGridBinding.size;
            // The directory test touches the file system on each bind; a path that no longer
            // exists is not a directory and is shown with the PDF icon and a byte size.
            if (new File(pdfDataType.pdfPath).isDirectory()) {
                itemListBrowsePdfGridBinding.image.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.ic_folder));
                String charSequence = this.context.getText(R.string.text_items).toString();
                long j = pdfDataType.pdfLength;
                // For folders pdfLength is not treated as bytes: MessageFormat substitutes it, as
                // a Long argument, into the text_items pattern.
                String format = MessageFormat.format(charSequence, Long.valueOf(j));
                textView.setText(format);
            } else {
                Drawable drawable = AppCompatResources.getDrawable(this.context, R.drawable.ic_pdf);
                ImageView imageView = itemListBrowsePdfGridBinding.image;
                imageView.setImageDrawable(drawable);
                Context context = this.context;
                long j2 = pdfDataType.pdfLength;
                // For files pdfLength is a byte count, shortened by Formatter into a size string
                // with a unit suffix for the context's locale.
                String formatShortFileSize = Formatter.formatShortFileSize(context, j2);
                textView.setText(formatShortFileSize);
            }
            // A new handler is attached on every bind, replacing the one the recycled holder
            // carried for its previous row.
            itemListBrowsePdfGridBinding.container.setOnClickListener(new ToolClickListener(this, 0, gridItemHolder));
            return;
        }
        ListItemHolder listItemHolder = (ListItemHolder) holder;
        PdfFile pdfDataType2 = this.items.get(position);
        f_2.e("pdfDataType", pdfDataType2);
        ItemListBrowsePdfBinding itemListBrowsePdfBinding = listItemHolder.binding;
        itemListBrowsePdfBinding.name.setText(pdfDataType2.pdfName);
        TextView textView2 = itemListBrowsePdfBinding.modified;
        ImageView imageView2 = itemListBrowsePdfBinding.pdfImage;
        ImageView imageView3 = itemListBrowsePdfBinding.folderImage;
        if (new File(pdfDataType2.pdfPath).isDirectory()) {
            // Both icons get an explicit visibility on every bind because holders are recycled;
            // dropping either call would let a row keep the icon from the entry it showed before.
            // INVISIBLE keeps the hidden icon's space in the layout.
            imageView3.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            String charSequence2 = this.context.getText(R.string.text_items).toString();
            long j3 = pdfDataType2.pdfLength;
            String format2 = MessageFormat.format(charSequence2, Long.valueOf(j3));
            // In list mode the folder text goes into the modified field, and size is cleared so a
            // recycled row cannot show a stale size.
            textView2.setText(format2);
            itemListBrowsePdfBinding.size.setText("");
        } else {
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
            // pdfLastModified is read as milliseconds since the epoch; the pattern gives
            // abbreviated month, two-digit day, a slash and four-digit year in the default locale,
            // with a new formatter made per bind.
            textView2.setText(new SimpleDateFormat("MMM dd/yyyy", Locale.getDefault()).format(new Date(pdfDataType2.pdfLastModified)));
            Context context2 = this.context;
            long j4 = pdfDataType2.pdfLength;
            String formatShortFileSize2 = Formatter.formatShortFileSize(context2, j4);
            itemListBrowsePdfBinding.size.setText(formatShortFileSize2);
        }
        // Same per-bind replacement of the click handler as in grid mode, with a different handler
        // class and int argument.
        itemListBrowsePdfBinding.container.setOnClickListener(new MultiActionClickListener(this, 1, listItemHolder));
    }

    /**
     * Inflates without attaching to the parent, as RecyclerView expects, then checks each required
     * child view in turn and throws if any is absent.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        f_2.e("viewGroup", viewGroup);
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (this.gridEnabled) {
            View inflate = from.inflate(R.layout.item_list_browse_pdf_grid, viewGroup, false);
            // i2 is set to each id just before its lookup, so when a lookup comes back null the
            // exception names that view's resource.
            int i2 = R.id.imgPdfBrowser;
            ImageView imageView = (ImageView) o.s(inflate, R.id.imgPdfBrowser);
            if (imageView != null) {
                i2 = R.id.tvPdfName;
                TextView textView = (TextView) o.s(inflate, R.id.tvPdfName);
                if (textView != null) {
                    i2 = R.id.tvPdfSize;
                    TextView textView2 = (TextView) o.s(inflate, R.id.tvPdfSize);
                    if (textView2 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        return new GridItemHolder(new ItemListBrowsePdfGridBinding(constraintLayout, constraintLayout, imageView, textView, textView2));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
        View inflate2 = from.inflate(R.layout.item_list_browse_pdf, viewGroup, false);
        // Same lookup chain for the five list-row views; i3 holds the id under lookup for the
        // error message.
        int i3 = R.id.ivFolderImage;
        ImageView imageView2 = (ImageView) o.s(inflate2, R.id.ivFolderImage);
        if (imageView2 != null) {
            i3 = R.id.ivPdfImage;
            ImageView imageView3 = (ImageView) o.s(inflate2, R.id.ivPdfImage);
            if (imageView3 != null) {
                i3 = R.id.tvPdfModified;
                TextView textView3 = (TextView) o.s(inflate2, R.id.tvPdfModified);
                if (textView3 != null) {
                    i3 = R.id.tvPdfName;
                    TextView textView4 = (TextView) o.s(inflate2, R.id.tvPdfName);
                    if (textView4 != null) {
                        i3 = R.id.tvPdfSize;
                        TextView textView5 = (TextView) o.s(inflate2, R.id.tvPdfSize);
                        if (textView5 != null) {
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                            return new ListItemHolder(new ItemListBrowsePdfBinding(constraintLayout2, constraintLayout2, imageView2, imageView3, textView3, textView4, textView5));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
    }

    /**
     * One row per entry; an empty list shows no rows.
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Keeps the grid binding so onBindViewHolder reaches the name, size, image and container views
     * without further lookups.
     */
    public final class GridItemHolder extends RecyclerView.ViewHolder {
        public final ItemListBrowsePdfGridBinding binding;

        public GridItemHolder(ItemListBrowsePdfGridBinding itemListBrowsePdfGridBinding) {
            super(itemListBrowsePdfGridBinding.root);
            this.binding = itemListBrowsePdfGridBinding;
        }
    }

    /**
     * List-row counterpart, keeping both icons, the modified, name and size texts and the
     * container.
     */
    public final class ListItemHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE;
        public final ItemListBrowsePdfBinding binding;

        static {
            DEFAULT_VALUE = 0;
        }

        public ListItemHolder(ItemListBrowsePdfBinding itemListBrowsePdfBinding) {
            super(itemListBrowsePdfBinding.root);
            this.binding = itemListBrowsePdfBinding;
        }
    }
}
