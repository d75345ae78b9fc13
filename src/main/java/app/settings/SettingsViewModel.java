package app.settings;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.pdf.list.BaseViewModel;
import ci.Intrinsics;
import rh.e_2;

public final class SettingsViewModel extends BaseViewModel {


    public SettingsViewModel(Application application) {
        // application must be non-null. The check runs once BaseViewModel has received it.
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        final MutableLiveData liveData = (MutableLiveData) new e_2(LiveDataFactory.INSTANCE).getValue();
    }

}
