/*
 * Holds the suspended state of a Kotlin coroutine that fetches and shows files in
 * LocalDeviceBrowserFragment. When resumed, h records the result and re-enters
 * LocalDeviceBrowserFragment.loadAndShowFiles with this same continuation.
 */
package app.browser.localdevice;

import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceBrowserFragment;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceFragment", f = "LocalDeviceFragment.kt", l = 70, m = "fetchAndShowFile")
public final class FetchAndShowFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final LocalDeviceBrowserFragment fragment;
    public LocalDeviceBrowserFragment savedFragment;
    public Object result;
    public int label;

    public FetchAndShowFileContinuation(LocalDeviceBrowserFragment localDeviceBrowserFragment, kotlin.coroutines.Continuation<? super FetchAndShowFileContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.fragment = localDeviceBrowserFragment;
    }

    @Override
    public final Object h(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume. Under the Kotlin coroutine
        // convention, this tells the suspend function to continue from its saved state rather than
        // start fresh.
        this.label |= Integer.MIN_VALUE;
        return LocalDeviceBrowserFragment.loadAndShowFiles(this.fragment, this);
    }
}
