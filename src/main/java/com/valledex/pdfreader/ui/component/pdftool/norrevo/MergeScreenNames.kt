package com.valledex.pdfreader.ui.component.pdftool.norrevo

import androidx.appcompat.view.ActionMode
import app.ui.binding.DownloadProgressDialogBinding
import app.ui.binding.ScreenContentBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

// The names NorreVoPdfActivity gives the views of its ScreenContentBinding (variant 0).
internal val ScreenContentBinding.fabMerge: FloatingActionButton get() = floatingButton as FloatingActionButton
internal val ScreenContentBinding.progressWorking: DownloadProgressDialogBinding get() = secondaryView as DownloadProgressDialogBinding

// ActionMode members under the letters the screen calls: c = finish, o = setTitle, i = invalidate.
internal fun ActionMode.c() = finish()
internal fun ActionMode.o(title: CharSequence) = setTitle(title)
internal fun ActionMode.i() = invalidate()

// The screen's updaters are Kotlin functions, not Observers: each value is handed to the function.
internal fun <T> androidx.lifecycle.LiveData<T>.observe(owner: androidx.lifecycle.LifecycleOwner, function: (Any?) -> Any?) =
    observe(owner, androidx.lifecycle.Observer<T> { function(it) })
