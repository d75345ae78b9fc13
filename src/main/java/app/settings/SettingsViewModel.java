package app.settings;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.pdf.list.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import lang.Lazy;

public final class SettingsViewModel extends BaseViewModel {


    public SettingsViewModel(Application application) {
        // application must be non-null. The check runs before BaseViewModel receives it.
        Intrinsics.checkNotNullParameter(application, "application");
        super(application);
        final MutableLiveData liveData = (MutableLiveData) new Lazy(LiveDataFactory.INSTANCE).getValue();
    }

}
