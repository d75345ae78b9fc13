package app.extracttext

import android.content.Context
import app.recent.DeletePdfSuspend
import app.recent.RecentViewModel
import kotlinx.coroutines.CoroutineScope

/** The delete that DialogActionListener (kind 1, the recent list's dialog) launches in the view model's scope. */
fun deletePdfJob(path: String, context: Context, viewModel: RecentViewModel): suspend CoroutineScope.() -> Unit =
    { DeletePdfSuspend(path, context, viewModel).execute() }
