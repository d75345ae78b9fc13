package com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.pdfviewer.freepdfreader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved signatures in the bottom row of the signature screen: a tap places the signature on
 * the page, the small cross deletes its file. bitmaps is the list given, which SignatureListUpdater
 * refills in place.
 */
public final class SignaturePdfAdapter extends RecyclerView.Adapter<SignaturePdfAdapter.SignatureHolder> {

    /** What the row asks of its screen. */
    public interface SignatureItemListener {
        void addSignatureView(int position);

        void deleteSignature(int position);
    }

    public final List<Bitmap> bitmaps;
    public final SignatureItemListener listener;

    public SignaturePdfAdapter(ArrayList<Bitmap> bitmaps, SignatureItemListener listener) {
        this.bitmaps = bitmaps;
        this.listener = listener;
    }

    public static final class SignatureHolder extends RecyclerView.ViewHolder {
        public final ImageView signatureImage;
        public final ImageView deleteImage;

        public SignatureHolder(View itemView) {
            super(itemView);
            signatureImage = itemView.findViewById(R.id.imgItemSignature);
            deleteImage = itemView.findViewById(R.id.ivDeleteItemSignature);
        }
    }

    @Override
    public SignatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signature_pdf, parent, false);
        return new SignatureHolder(view);
    }

    @Override
    public void onBindViewHolder(SignatureHolder holder, int position) {
        holder.signatureImage.setImageBitmap(bitmaps.get(position));
        // The position is read at tap time, so rows moved by a deletion still report their own.
        holder.signatureImage.setOnClickListener(v -> listener.addSignatureView(holder.getBindingAdapterPosition()));
        holder.deleteImage.setOnClickListener(v -> listener.deleteSignature(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }
}
