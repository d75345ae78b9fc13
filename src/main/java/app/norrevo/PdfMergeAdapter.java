/*
 * Binds the files chosen for merging to a grid of cards. Each card shows the file name, a 1-based
 * page number from its position, a thumbnail, and a selection mark. The adapter keeps the list it
 * was given rather than a copy, so code that changes that list changes what is shown once it
 * notifies the adapter. A SelectionActionListener is taken from the context when the context
 * implements the interface.
 */
package app.norrevo;

import android.view.ViewGroup;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.pdftool.actions.IndexedClickListener;
import app.ui.binding.PdfItemBinding;
import app.util.PdfFileUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class PdfMergeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<PdfFileSelect> pdfFiles;
    /**
     * Stays null when the context does not implement SelectionActionListener.
     */
    public SelectionActionListener listener;

    public PdfMergeAdapter(Context context, ArrayList pdfFiles) {
        ci.f_2.e("context", context);
        this.pdfFiles = pdfFiles;
        this.context = context;
        if (context instanceof SelectionActionListener)
            this.listener = (SelectionActionListener) context;
    }

    public final class PdfItemViewHolder extends RecyclerView.ViewHolder {
        public final PdfItemBinding binding;
        public static final int VIEW_TYPE_ITEM = 0;

        public PdfItemViewHolder(PdfItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ci.f_2.e("parent", parent);
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organize_pdfs_merge_grid, parent, false);
        // Id reported if a required child view is missing
        int missingId = R.id.clMain;
        // Each required child is looked up in turn, and missingId is advanced before each lookup,
        // so the exception names the first view not found. For example, if ivPdfImage is absent,
        // the message names R.id.ivPdfImage.
        ConstraintLayout clMain = (ConstraintLayout) androidx.activity.o.s(itemView, R.id.clMain);
        if (clMain != null) {
            missingId = R.id.imgSelectedImage;
            ImageView imgSelectedImage = (ImageView) androidx.activity.o.s(itemView, R.id.imgSelectedImage);
            if (imgSelectedImage != null) {
                missingId = R.id.ivPdfImage;
                ImageView ivPdfImage = (ImageView) androidx.activity.o.s(itemView, R.id.ivPdfImage);
                if (ivPdfImage != null) {
                    missingId = R.id.tvPageNumber;
                    TextView tvPageNumber = (TextView) androidx.activity.o.s(itemView, R.id.tvPageNumber);
                    if (tvPageNumber != null) {
                        missingId = R.id.tvPdfFileName;
                        TextView tvPdfFileName = (TextView) androidx.activity.o.s(itemView, R.id.tvPdfFileName);
                        if (tvPdfFileName != null) {
                            // The inflated root view must be a CardView, or this cast fails.
                            CardView root = (CardView) itemView;
                            return new PdfItemViewHolder(new PdfItemBinding(root, clMain, imgSelectedImage, ivPdfImage, tvPageNumber, tvPdfFileName));
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PdfItemViewHolder holder = (PdfItemViewHolder) viewHolder;
        // The position must lie within pdfFiles, which is read directly.
        PdfFileSelect pdfFileSelect = pdfFiles.get(position);
        ci.f_2.e("pdfFileSelect", pdfFileSelect);
        PdfItemBinding binding = holder.binding;
        PdfFile pdfFile = pdfFileSelect.pdfFile;
        TextView textView = binding.tvPdfFileName;
        String pdfName = pdfFile.pdfName;
        textView.setText(pdfName);
        // The number comes from the holder's adapter position at bind time, so the third item
        // shows 3. It changes only when the card is rebound, which is why moves and list updates
        // rebind whole ranges.
        int pageNumber = holder.getAdapterPosition() + 1;
        binding.tvPageNumber.setText(String.valueOf(pageNumber));
        binding.clMain.setOnClickListener(new IndexedClickListener(this, 1, holder));
        String path = PdfFileUtils.getThumbnailPath(this.context, pdfFile.pdfPath);
        ImageView image = binding.ivPdfImage;
        String str;
        // Entries with a password load their thumbnail from a separate password path; the plain
        // path is computed in every case.
        if (pdfFileSelect.password != null) {
             str = PdfFileUtils.getPasswordThumbnailPath(this.context, pdfFile.pdfPath);
        } else {
            str = path;
        }
        Glide.with(this.context).load(str).into(image);
        // Visibility is set in both branches because holders are reused, and a recycled card could
        // otherwise keep a stale mark.
        if (pdfFileSelect.selected) {
            binding.imgSelectedImage.setVisibility(0);
        } else {
            binding.imgSelectedImage.setVisibility(8);
        }
    }

    @Override
    public final int getItemCount() {
        return pdfFiles.size();
    }
}
