/*
 * Shows the pages of a selected PDF as pictures in a three-column grid, where the user can select,
 * reorder, delete and share them. onCreate reads the selection extra, hands it to the view model
 * and starts rendering on an IO coroutine. LiveData observers then fill the adapter, hide the
 * progress bar, toast messages and open or retitle the action mode. The adapter and the
 * action-mode and reorder callbacks all receive this activity, and the listener methods below
 * change view-model state or launch view-model work. The rendering job is kept in the view model
 * so onDestroy can cancel it.
 */
package com.valledex.pdfreader.ui.component.shareaspicture

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ads.AdsManager
import app.ads.BannerAdLoader
import binding.ActivityShareAsPictureBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pdf.model.PdfFileSelect
import app.pdf.picture.ActionModeCallback
import app.pdf.picture.ImagePageAdapter
import app.pdf.picture.ImageReorderCallback
import app.pdf.picture.SelectionActionListener
import app.pdf.picture.ShareAsPictureViewModel
import java.io.File

class ShareAsPictureActivity : AppCompatActivity(), SelectionActionListener {

    lateinit var binding: ActivityShareAsPictureBinding
    lateinit var shareAsPictureAdapter: ImagePageAdapter
    /**
     * Backed by job, so Kotlin code and the Java observers read and clear one shared slot.
     */
    var actionMode: ActionMode? get() = job; set(value) { job = value }
    var actionModeCallback: ActionModeCallback? = null
    val viewModel: ShareAsPictureViewModel by viewModels()

    // The Java observers (LoadingStateObserver, SelectionCountObserver) read and clear the open mode here.
    @JvmField var job: ActionMode? = null

    companion object {
        const val defaultValue = 0
        const val DEFAULT_VALUE = 0
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareAsPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // observe
        viewModel.doneLiveData.observe(this) {
            binding.progressBarShareAsPicture.visibility = View.GONE
        }
        viewModel.messageLiveData.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        actionModeCallback = ActionModeCallback(this)

        // When the extra is absent, the view model gets no selection and no rendering starts.
        val files = intent.getParcelableExtra<PdfFileSelect>("extra_file_selection")
        files?.let {
            viewModel.fileSelect = it
        }

        binding.progressBarShareAsPicture.visibility = View.VISIBLE

        // render the pages of the selected PDF into the cache folder
        files?.let {
            // Converts the stored path into a file URI string, which is what createPictures
            // receives.
            val uri = Uri.fromFile(File(it.pdfFile.pdfPath)).toString()
            val password = it.password
            viewModel.mutableLoading.postValue(true)
            // The folder path ends with a slash, so file names can be appended to it directly.
            viewModel.cacheFolder = cacheDir.toString() + "/Pictures/"
            // Stored on the view model so onDestroy can cancel the job if the activity goes away
            // while pages are still rendering.
            viewModel.availabilityChecker = viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.createPictures(this@ShareAsPictureActivity, uri, password)
            }
        }

        // set page view
        shareAsPictureAdapter = ImagePageAdapter(this, arrayListOf())
        viewModel.picturesLiveData.observe(this) { pictures ->
            shareAsPictureAdapter.setPictures(pictures)
        }
        // The first count opens the action mode, and later counts only retitle it; a count of 3
        // shows the title "3".
        viewModel.pageCountLiveData.observe(this) { count ->
            if (actionMode == null) {
                actionMode = actionModeCallback?.let { startSupportActionMode(it) }
            }
            actionMode?.title = count.toString()
        }
        binding.rclShareAsPicture.apply {
            adapter = shareAsPictureAdapter
            layoutManager = GridLayoutManager(this@ShareAsPictureActivity, 3)
            // Each cell is told to keep the RecyclerView's size unchanged, so item changes do not
            // trigger a full relayout.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        val itemTouchHelperCallback = ImageReorderCallback(this)
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding.rclShareAsPicture)

        binding.floatingShare.setOnClickListener {
            viewModel.shareSelectedPictures(this)
        }
        binding.imgTapClose.setOnClickListener {
            binding.llTapMore.visibility = View.GONE
        }
        BannerAdLoader.BannerLoaderHolder.INSTANCE.loadBanner(this, null, null)
    }

    override fun onDestroy() {
        viewModel.availabilityChecker.cancel()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns true at once, and finish runs only from the interstitial's completion callback.
        AdsManager.SingletonHolder.INSTANCE.showInterstitial(this) {
            finish()
        }
        return true
    }

    /**
     * Toggles the picture at position by replacing the list entry with a copy whose flag is
     * flipped, then publishes both the list and the count. With selectedCount 2, tapping an
     * unselected picture makes it 3. Positions outside the list, or a disabled grid, are ignored.
     * Setting value directly means this must run on the main thread.
     */
    override fun onSelectionCountChanged(position: Int) {
        if (binding.rclShareAsPicture.isEnabled) {
            val viewModel = viewModel
            if (position >= 0 && position < viewModel.pictures.size) {
                val picture = viewModel.pictures[position].copy()
                picture.isSelected = !picture.isSelected
                viewModel.pictures[position] = picture
                if (picture.isSelected) {
                    viewModel.selectedCount++
                } else {
                    viewModel.selectedCount--
                }
                viewModel.mutablePictures.value = viewModel.pictures
                viewModel.mutableSelectedCount.value = viewModel.selectedCount
            }
        }
    }

    override fun deleteSelected() {
        val viewModel = viewModel
        // runs at most once
        if (!viewModel.isDeleting) {
            // The flag is set before the coroutine launches, so a repeated call made while the
            // deletion is still running is ignored.
            viewModel.isDeleting = true
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.deleteSelectedPictures()
            }
        }
    }

    override fun onSelectionClosed() {
        val viewModel = viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.clearSelectedPages()
        }
        // Clearing the mode lets the next count emission start a fresh action mode.
        actionMode = null
    }

    override fun deselectAll() {
        val viewModel = viewModel
        // Select and deselect run on the Default dispatcher, while delete and clear run on IO.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.deselectAllPictures()
        }
    }

    override fun selectAll() {
        val viewModel = viewModel
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.selectAllPictures()
        }
    }
}
