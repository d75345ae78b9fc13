package app.pdf.main

import app.pdf.list.PdfFileAdapter
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.pdf.model.PdfFile

// Attaches a fresh file adapter to the fragment's list and configures its RecyclerView.
class RecyclerSetupAction(private val viewModel: AllPdfFileFragment) : (Boolean?) -> Unit {
    /**
     * Any call replaces the adapter with one over the files loaded so far; true lays them out in
     * a grid of two columns, anything else as a list.
     */
    override fun invoke(value: Boolean?) {
        val list = ArrayList<Any>(viewModel.getViewModel().getPdfFiles().value ?: emptyList())
        val context: Context = viewModel.requireContext()
        viewModel.fileAdapter = PdfFileAdapter(list, context, viewModel)
        val binding = viewModel.binding
        var recyclerView: RecyclerView = binding.fourthView as RecyclerView
        recyclerView.adapter = viewModel.fileAdapter
        val linearLayoutManager = if (value == true) GridLayoutManager(viewModel.requireActivity(), 2) else LinearLayoutManager(viewModel.requireActivity())
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        // The cast assumes the default animator; any other ItemAnimator throws here. Turning off
        // change animations stops cross-fades when rows change.
        var itemAnimator = recyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
}
