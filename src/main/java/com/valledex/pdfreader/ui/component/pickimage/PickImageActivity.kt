/*
 * Shows device images in a four-column grid and lets the user pick some of them to pass to
 * ExtractTextActivity. Choosing a gallery directory launches a background load in
 * PickImageViewModel. Three LiveData observers push the loading flag, the image list and the
 * selection count back to the views. Action mode callbacks toggle items, send the chosen images'
 * file paths on behind an ad, or restore the list from its backup when the mode ends. The view
 * model's isLoading flag keeps these steps from overlapping.
 */
package com.valledex.pdfreader.ui.component.pickimage

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ads.BannerAdLoader
import ads.showAd
import ads.showAdThenOpen
import app.norrevo.SelectionActionListener
import app.pdf.model.ImagePreview
import app.pdftool.preview.ImagePreviewAdapter
import app.picker.bindItemSelected
import app.pickimage.ImageListUpdater
import app.pickimage.LoadAllImagesContinuation
import app.pickimage.LoadingVisibilityListener
import app.pickimage.PickImageViewModel
import app.pickimage.SelectionCountUpdater
import app.pickimage.SetItemSelectContinuation
import app.selectfile.SelectionActionModeCallback
import app.ui.binding.ActivityPickImageBinding
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickImageActivity : AppCompatActivity(), SelectionActionListener {

    lateinit var binding: ActivityPickImageBinding
    lateinit var adapter: ImagePreviewAdapter
    @JvmField var actionMode: ActionMode? = null
    val viewModel: PickImageViewModel by viewModels()
    @JvmField val launcherHelper = SelectionActionModeCallback(this)

    override fun onSelectionCountChanged(size: Int) {
        // Ignored while loading or sending. The value is then used as an item position, so it must
        // fall within 0 until images.size.
        if (viewModel.isLoading) return
        if (size < 0 || size >= viewModel.images.size) return
        viewModel.viewModelScope.launch(
            context = Dispatchers.Default,
            block = SetItemSelectContinuation(viewModel, size, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onDeleteSelected() {
        if (viewModel.isLoading) return
        // Set before the query loop so a repeated tap returns early above; onResume clears it
        // after the user comes back.
        viewModel.isLoading = true

        val intent = Intent(this@PickImageActivity, ExtractTextActivity::class.java)
        viewModel.loadingLiveData.value = true

        val listPathImages = arrayListOf<String>()
        val images = viewModel.images
        images.forEach { item ->
            if (item.selected) {
                // Each selected content URI is resolved to a file path through its DATA column.
                // URIs whose query gives null or no rows are skipped, and only the first row is
                // read.
                val cursor =
                    contentResolver.query(item.uri, null, null, null, null)
                if (cursor != null && cursor.count > 0) {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                    cursor.moveToFirst()
                    listPathImages.add(cursor.getString(columnIndex))
                }
                cursor?.close()
            }
        }
        intent
            .putStringArrayListExtra("extra_path", listPathImages)
            .putExtra("tool_type", 8)
        showAdThenOpen(this, intent)
        // Only the bar is hidden here; isLoading stays set until onResume.
        binding.progressBar.visibility = View.GONE
    }

    override fun onActionModeDestroyed() {
        // Each item is rebuilt from imagesBackup at the same index, so images must hold at least
        // as many entries as the backup.
        viewModel.selectedCount = 0
        val imagesBackup = viewModel.imagesBackup
        val size = imagesBackup.size
        for (position in 0 until size) {
            val item = imagesBackup[position]
            viewModel.images[position] = ImagePreview(item.selected, item.uri)
        }

        viewModel.imagesLiveData.value = viewModel.images
        viewModel.isLoading = false
        actionMode = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BannerAdLoader.BannerLoaderHolder.INSTANCE.loadBanner(this, null, null)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.loadingLiveData.observe(this, Observer(LoadingVisibilityListener(this)))
        viewModel.imagesLiveData.observe(this, Observer(ImageListUpdater(this)))
        viewModel.countLiveData.observe(this, Observer(SelectionCountUpdater(this)))

        adapter = ImagePreviewAdapter(arrayListOf<ImagePreview>(), this, this)

        binding.rcvPickImage.adapter = adapter
        binding.rcvPickImage.layoutManager = GridLayoutManager(this, 4)
        // Change animations are turned off so toggling a tile's selection redraws it in place
        // instead of cross-fading.
        binding.rcvPickImage.setHasFixedSize(true)
        (binding.rcvPickImage.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Choosing a directory launches LoadAllImagesContinuation on the Default dispatcher with
        // that position, but only while isInitialized is false.
        binding.spinnerGalleryDirectory.bindItemSelected { position ->
            if (!viewModel.isInitialized) {
                viewModel.viewModelScope.launch(
                    context = Dispatchers.Default,
                    block = LoadAllImagesContinuation(viewModel, position, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        binding.spinnerGalleryDirectory.setSelection(DEFAULT_INDEX)
    }

    /**
     * onPause clears isInitialized and onDestroy sets it, so directory loads are blocked from
     * destruction until the next pause.
     */
    override fun onDestroy() {
        viewModel.isInitialized = true
        super.onDestroy()
    }

    override fun onPause() {
        viewModel.isInitialized = false
        super.onPause()
    }

    override fun onResume() {
        // Clears the busy flag left by onDeleteSelected, so the selection can be sent again after
        // returning.
        viewModel.isLoading = false
        super.onResume()
    }

    override fun onSupportNavigateUp(): Boolean {
        showAd(this)
        return super.onSupportNavigateUp()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
