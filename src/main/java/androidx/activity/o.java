package androidx.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.k0_2;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import app.ads.NativeAdLoader;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;

/** The static helpers that the decompiled code calls under this one name. */
public final class o {
    private o() {
    }

    /** Puts the new items into the list the adapter shows, then lets the native ad loader add its item. */
    public static void d(List<?> newItems, ArrayList items, FragmentActivity activity, String keyAd, Function1<Integer, ?> onAdFailed) {
        items.clear();
        items.addAll(newItems);
        NativeAdLoader.Holder.INSTANCE.getInstance().addNativeAdItem(activity, items, keyAd, onAdFailed::invoke);
    }

    public static Bundle j(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static Object l(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Fragment view model lazy (createViewModelLazy) with the fragment's default creation extras. */
    public static k0_2 o(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        return new k0_2(viewModelClass, storeProducer, factoryProducer, fragment::getDefaultViewModelCreationExtras);
    }

    public static <T extends View> T s(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static CoroutineScope u(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static void z(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
