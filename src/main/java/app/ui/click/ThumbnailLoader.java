package app.ui.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;

import app.ui.binding.BottomSheetLongClickBinding;
import app.util.PrefsManager;

/**
 * Observer callback for the thumbnail live data. Given a thumbnail path, it loads that file into
 * the sheet's list image with Glide, but only when the preview setting is on and the sheet was not
 * opened from the Drive screen.
 */
public final class ThumbnailLoader extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final BottomSheetLongClickFragment fragment;

    @Override
    public final Object c(Object obj) {
        // The live data is declared with Object, so anything posted to it must be a String or this
        // cast throws.
        String path = (String) obj;
        BottomSheetLongClickFragment bottomSheetLongClickFragment = this.fragment;
        // With no arguments or no start key, nothing is loaded.
        BaseBundle bundle = bottomSheetLongClickFragment.A();
        if (bundle != null) {
            String string = bundle.getString("key_screen_start");
            if (string != null) {
                // PrefsManager.sharedPreferences must be initialised before a thumbnail arrives,
                // because a null value ends in a throw.
                SharedPreferences preferences = PrefsManager.sharedPreferences;
                if (preferences != null) {
                    // Previews are shown only when enabled and not for Google Drive files.
                    if (preferences.getBoolean("key_shared_pref_pdf_preview", false)) {
                        // The Drive screen is excluded by an exact string match.
                        if (!ci.f_2.a(string, "google_drive_screen")) {
                            Context context = bottomSheetLongClickFragment.X();
                            // Glide treats the string as the location of the image to load.
                            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(path);
                            BottomSheetLongClickBinding bottomSheetLongClickBinding = bottomSheetLongClickFragment.binding;
                            // The binding must still be set when the path arrives, because the
                            // image view is read from it.
                            ci.f_2.b(bottomSheetLongClickBinding);
                            requestBuilder.into(bottomSheetLongClickBinding.ivListItem);
                        }
                    }
                } else {
                    ci.f_2.h("sharedPreferences");
                    throw null;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ThumbnailLoader(BottomSheetLongClickFragment bottomSheetLongClickFragment) {
        super(1);
        this.fragment = bottomSheetLongClickFragment;
    }
}
