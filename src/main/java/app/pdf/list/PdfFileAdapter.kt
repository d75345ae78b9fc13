/*
 * Feeds a RecyclerView from a mixed list in which PdfFile entries become file rows and every other
 * entry is shown as an ad card. getItemViewType picks type 0 or 1 from the entry's class,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts both holder and entry
 * by the same rule. The items list is shared with the caller and changed in place by removeItem
 * and replaceItems, and each of these refreshes the whole list. Row clicks and the more button go
 * to click objects that receive this adapter, the item and its holder.
 */
package app.pdf.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import adbinding.AdCardBinding
import adbinding.AdItemBinding
import com.bumptech.glide.load.resource.bitmap.CenterInside as ImageTransform
import com.bumptech.glide.load.resource.bitmap.CenterCrop as ImageTransformOption
import app.pdf.model.PdfFile
import app.ui.binding.PdfFileItemBinding
import app.util.PdfFileUtils
import app.util.PdfUtils
import app.util.PrefsManager
import com.zenlavo.pdfviewer.freepdfreader.R
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Callers keep the same items instance, so a change made to it without a notify call leaves the
 * shown rows out of step with the data.
 */
open class PdfFileAdapter(
    @JvmField val items: MutableList<Any>,
    private val context: Context,
    @JvmField val listener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class PdfFileViewHolder(val binding: PdfFileItemBinding) : RecyclerView.ViewHolder(
        binding.rootLayout
    )

    class NativeAdViewHolder(binding: AdCardBinding) : RecyclerView.ViewHolder(binding.cardView)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        /**
         * Type 0 only comes from PdfFile entries. Any other type gets an empty ad card, which
         * onBindViewHolder fills.
         */
        return if (viewType == 0) {
            val binding = PdfFileItemBinding.inflate(inflater, parent)
            PdfFileViewHolder(binding)
        } else {
            // The ad layout's root must be a CardView, because it is cast and used as the card
            // binding's root.
            val view = inflater.inflate(
                R.layout.layout_item_native_admob, parent, false
            ) ?: throw NullPointerException("rootView")
            val cardView = view as CardView
            val binding = AdCardBinding(cardView)
            NativeAdViewHolder(binding)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        if (getItemViewType(position) == 0) {
            val viewHolder = holder as PdfFileViewHolder
            val item = items[position] as PdfFile

            // Language and preview settings are read on every bind, so a changed setting shows on
            // the next rebind without a new adapter.
            val sharedPref = PrefsManager.sharedPreferences
            val language = sharedPref.getString("key_language", "en")
            // If the stored language is null, no formatter is made and the date text is set to
            // null.
            val pdfDateFormat = language?.let {
                SimpleDateFormat(
                    "MMM dd/yyyy", Locale(it)
                )
            }

            viewHolder.binding.apply {
                tvPdfTitle.text = item.pdfName
                val formattedSize = PdfUtils.formatFileSize(item.pdfLength)
                tvPdfSize.text = formattedSize
                tvLastPdfModified.text = pdfDateFormat?.format(Date(item.pdfLastModified))

                val pdfPreviewEnabled =
                    PrefsManager.sharedPreferences.getBoolean("key_shared_pref_pdf_preview", false)
                val hasThumbnail = PdfFileUtils.hasThumbnail(context, item.pdfPath)
                // The default icon is set explicitly so that a recycled row does not keep a
                // thumbnail from an earlier item.
                if (hasThumbnail && pdfPreviewEnabled) {
                    // Glide applies the center-crop transform first and then center-inside.
                    Glide.with(context).load(
                        PdfFileUtils.getThumbnailPath(
                            context, item.pdfPath
                        )
                    ).transform(
                        ImageTransformOption(), ImageTransform()
                    ).into(ivListItem as ImageView)
                } else {
                    (ivListItem as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_pdf_browser)
                    )
                }
                // INVISIBLE keeps the star's space, so row layouts line up whether or not an item
                // is starred.
                if (item.starred) {
                    imgStar.visibility = View.VISIBLE
                } else {
                    imgStar.visibility = View.INVISIBLE
                }
            }

            // Listeners are set again on each bind because a recycled holder may now show a
            // different item.
            viewHolder.itemView.setOnClickListener(ActionClickListener(this, item, viewHolder, 0))
            viewHolder.binding.imgMore.setOnClickListener(
                FileItemClickListener(
                    this, item, viewHolder
                )
            )
        } else {
            val viewHolder = holder as NativeAdViewHolder
            // Every non-PdfFile entry must be an AdItemBinding, or this cast throws.
            val adBinding = items[position] as AdItemBinding
            val admobNativeBinding = viewHolder.itemView as ViewGroup

            // The card holds at most one ad view, so any old content is cleared first.
            if (admobNativeBinding.childCount > 0) {
                admobNativeBinding.removeAllViews()
            }

            // A View can have only one parent, and addView throws IllegalStateException if the ad
            // root is still attached to another card.
            if (adBinding.rootView.parent != null) {
                (adBinding.rootView.parent as ViewGroup).removeView(
                    adBinding.rootView
                )
            }

            admobNativeBinding.addView(adBinding.rootView)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] !is PdfFile) {
            1
        } else {
            0
        }
    }

    fun removeItem(position: Int) {
        // Positions at or past the end are ignored. The list is copied, shortened and written back
        // into the same instance, so holders of items see the removal.
        if (position < items.size) {
            val filteredList = items.toMutableList().apply { removeAt(position) }
            items.clear()
            items.addAll(filteredList)
            notifyDataSetChanged()
        }
    }

    fun replaceItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun notifyAdAwareItemChanged(position: Int) {
        // With an ad in the list, position 3 notifies row 4 and position 0 notifies row 0. With no
        // ad, position 3 notifies row 3.
        val adItem = items.firstOrNull { it is AdItemBinding }

        if (adItem != null) {
            if (position == 0) {
                notifyItemChanged(position)
            } else {
                notifyItemChanged(position + 1)
            }
        } else {
            notifyItemChanged(position)
        }
    }

    interface ItemClickListener {
        fun onItemClick(pdfFile: PdfFile, position: Int)

        fun onItemLongClick(pdfFile: PdfFile, position: Int)
    }
}
