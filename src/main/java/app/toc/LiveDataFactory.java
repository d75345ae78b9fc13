/*
 * A no-argument function that makes a fresh, empty MutableLiveData on each call; TocViewModel
 * passes its shared INSTANCE when building tocSource.
 */
package app.toc;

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
