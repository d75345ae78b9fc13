/*
 * Shows each page of the document as a thumbnail with its page number in a RecyclerView. The pages
 * list is passed in by the caller and held by reference. PageListUpdater diffs against that list,
 * dispatches the changes to this adapter and then refills it, so each bind reads whatever the list
 * holds at that moment.
 */
package pagepreview;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.o;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ci.f_2;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.pdf.model.ImageSelectPage;
import app.ui.binding.ItemPageSignatureBinding;

import java.util.ArrayList;
import java.util.List;

public final class PageSignatureAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * getItemCount and onBindViewHolder read this list directly, so it must not change without a
     * matching notification to the adapter.
     */
    public final List<ImageSelectPage> pages;

    public final class PageSignatureViewHolder extends RecyclerView.ViewHolder {
        public final ItemPageSignatureBinding binding;

        public PageSignatureViewHolder(ItemPageSignatureBinding itemPageSignatureBinding) {
            super(itemPageSignatureBinding.rootLayout);
            this.binding = itemPageSignatureBinding;
        }
    }

    public PageSignatureAdapter(Context context2, ArrayList<ImageSelectPage> arrayList) {
        f_2.e("context", context2);
        this.context = context2;
        this.pages = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        f_2.e("parent", recyclerView);
        // Inflated without attaching, since RecyclerView adds the holder's view itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_page_signature, recyclerView, false);
        // i2 follows the ID being looked up, so the exception names the first of the three views
        // missing from item_page_signature.
        int i2 = R.id.frameMainPageSignature;
        FrameLayout frameLayout = (FrameLayout) o.s(inflate, R.id.frameMainPageSignature);
        if (frameLayout != null) {
            i2 = R.id.imgPageSignature;
            ImageView imageView = (ImageView) o.s(inflate, R.id.imgPageSignature);
            if (imageView != null) {
                i2 = R.id.tvPageSignature;
                TextView textView = (TextView) o.s(inflate, R.id.tvPageSignature);
                if (textView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    // The root, frame, image and text views are passed in that order.
                    ItemPageSignatureBinding itemPageSignatureBinding = new ItemPageSignatureBinding(constraintLayout, frameLayout, imageView, textView);
                    return new PageSignatureViewHolder(itemPageSignatureBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PageSignatureViewHolder pageSignatureViewHolder = (PageSignatureViewHolder) viewHolder;
        ImageSelectPage imageSelectPage = this.pages.get(i);
        f_2.e("imageSelectPage", imageSelectPage);
        // The thumbnail is loaded from bitmapPath with Glide's defaults, with no placeholder or
        // crop set here.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(imageSelectPage.bitmapPath);
        requestBuilder.into(pageSignatureViewHolder.binding.pageImage);
        // The label shows indexDisplay, not the adapter position i, so the numbering follows the
        // page data even after a diff moves rows.
        pageSignatureViewHolder.binding.pageNumberText.setText(String.valueOf(imageSelectPage.indexDisplay));
    }
}
