/*
 * Shows the PDF files of one folder, whose path comes from the fragment arguments, in a list. The
 * view binding is built by hand, and creation fails if a required view is missing. A LiveData
 * carries the grid-view preference to a layout handler. The file list is loaded on the IO
 * dispatcher when the view model has none cached; otherwise the cached list is reused. The list
 * then goes to a new adapter, and the empty-state text is toggled.
 */
package com.valledex.pdfreader.ui.component.browser.localdevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.browser.localdevice.FileListContinuation
import app.browser.localdevice.LayoutManagerToggleHandler
import app.browser.localdevice.LocalFileListViewModel
import app.ui.click.ObserverForwarder as LanguageRouteObserver
import app.ui.binding.FileListBinding
import app.util.PrefsManager
import com.zenlavo.pdfviewer.freepdfreader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalDeviceBrowserFragment : Fragment() {

    // references to views
    @JvmField var binding: FileListBinding? = null

    // data objects
    private var adapter: FileListAdapter? = null
    private val viewModel: LocalFileListViewModel by viewModels()

    companion object Factory {
        const val DEFAULT_VALUE = 0
        const val REQUEST_CODE = 0
        // The path is stored under "file_path", the key `onCreate` reads back.
        fun newInstance(path: String): LocalDeviceBrowserFragment {
            return LocalDeviceBrowserFragment().apply {
                arguments = bundleOf("file_path" to path)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = this.arguments
        if (bundle != null) {
            // If the key is missing, `viewModel.filePath` keeps its current value.
            bundle.getString("file_path")?.let { viewModel.filePath = it }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_file_browser, container, false)
        // id of the first view that is missing from the layout
        var missingId = R.id.progressBrowserPdf
        val covProgress: ProgressBar? = root.findViewById(R.id.progressBrowserPdf)
        if (covProgress != null) {
            missingId = R.id.recyclerBrowserPdf
            val covPdfData: RecyclerView? = root.findViewById(R.id.recyclerBrowserPdf)
            if (covPdfData != null) {
                missingId = R.id.tvNoBrowserData
                val covTvNoData: TextView? = root.findViewById(R.id.tvNoBrowserData)
                if (covTvNoData != null) {
                    binding = FileListBinding(
                        root as ConstraintLayout, covProgress, covPdfData, covTvNoData
                    )
                    return binding!!.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets `loadAndShowFiles` notice that the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner, LanguageRouteObserver(LayoutManagerToggleHandler(this), 2)
        )

        // Seeding the LiveData from the saved preference, which defaults to list view, gives the
        // observer its first value at once.
        viewModel.liveData.value = PrefsManager.sharedPreferences.getBoolean("prefs_grid_view_enabled", false)

        // This is launched in the fragment's lifecycleScope, so it can outlive the view. The null
        // check inside handles that case.
        lifecycleScope.launch(Dispatchers.Main) {
            loadAndShowFiles()
        }
    }

    /** Load the files for the current folder and show them */
    internal suspend fun loadAndShowFiles() {
        // The `!!` throws if the view is already destroyed when this starts.
        binding!!.pb.visibility = View.VISIBLE
        // An empty cached list reloads on every call, including for a folder with no files.
        val fileList = if (viewModel.fileList.isEmpty()) {
            // The load runs on the IO dispatcher, combined with the view model scope's context.
            withContext(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                FileListContinuation(viewModel, null).invokeSuspend(Unit)
            }
        } else {
            viewModel.fileList
        }
        // the view may have been destroyed while the files were loading
        val binding = binding ?: return
        with(binding) {
            adapter = FileListAdapter(
                requireContext(), fileList as List<app.pdf.model.PdfFile>
            )
            pb.visibility = View.GONE
            rv.adapter = adapter

            // The no-data text is shown only when the list is empty.
            tvNoData.visibility = if (fileList.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
