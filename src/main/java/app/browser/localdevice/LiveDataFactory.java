/*
 * Returns a new, empty MutableLiveData on each invoke; LocalFileListViewModel passes INSTANCE to
 * e_2 to build its liveData.
 */
package app.browser.localdevice;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda implements Function0 {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    public LiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
