package androidx.lifecycle;

import android.os.Looper;

/** MutableLiveData under the name the decompiled code creates: j and k set the value (posted from other threads). */
public class u_2<T> extends MutableLiveData<T> {
    public u_2() {
        super();
    }

    public u_2(T value) {
        super(value);
    }

    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void j(T value) {
        set(value);
    }

    public void k(T value) {
        set(value);
    }

    private void set(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
