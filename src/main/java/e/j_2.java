/*
 * Gives subclasses short names for AppCompatActivity's result registration, fragment manager,
 * action bar and view-model accessors. The navigate-up pair is the only one with control flow: the
 * framework calls onSupportNavigateUp, which calls r0. The base r0 runs the superclass behaviour,
 * so a subclass that overrides r0, as UploadActivity does, replaces up navigation.
 */
package e;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/** AppCompatActivity under the name the decompiled activities extend, with the letter-named members they call. */
public class j_2 extends AppCompatActivity {
    /**
     * registerForActivityResult throws if called once the activity is started, so both overloads
     * belong in construction or onCreate.
     */
    public <I, O> ActivityResultLauncher<I> l0(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return registerForActivityResult(contract, callback);
    }

    /** The same with the arguments in the order most decompiled activities pass them. */
    public <I, O> ActivityResultLauncher<I> l0(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }

    public FragmentManager m0() {
        return getSupportFragmentManager();
    }

    /**
     * Together with z and s, these are the store, factory and extras that a lazily created view
     * model needs.
     */
    public ViewModelProvider.Factory q() {
        return getDefaultViewModelProviderFactory();
    }

    public ActionBar q0() {
        return getSupportActionBar();
    }

    /** onSupportNavigateUp, as the decompiled activities override it. */
    public boolean r0() {
        // super here is AppCompatActivity's method, not this class's override, so the two methods
        // do not call each other in a loop.
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return r0();
    }

    public CreationExtras s() {
        return getDefaultViewModelCreationExtras();
    }

    public void s0(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ViewModelStore z() {
        return getViewModelStore();
    }
}
