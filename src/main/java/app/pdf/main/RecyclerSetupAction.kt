package app.pdf.main

import app.pdf.list.PdfFileAdapter
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.pdf.model.PdfFile

// Attaches a fresh file adapter to the fragment's list and configures its RecyclerView.
class RecyclerSetupAction(private val viewModel: AllPdfFileFragment) : (Boolean?) -> Unit {
    /**
     * The argument is ignored, and any call replaces the adapter with one over an empty list.
     */
    override fun invoke(value: Boolean?) {
        val list = ArrayList<PdfFile>()
        val context: Context = viewModel.requireContext()
        viewModel.fileAdapter = PdfFileAdapter(list, context, viewModel)
        val binding = viewModel.binding
        var recyclerView: RecyclerView = binding.fourthView as RecyclerView
        recyclerView.adapter = viewModel.fileAdapter
        val linearLayoutManager = LinearLayoutManager(viewModel.requireActivity())
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        // The cast assumes the default animator; any other ItemAnimator throws here. Turning off
        // change animations stops cross-fades when rows change.
        var itemAnimator = recyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
}
