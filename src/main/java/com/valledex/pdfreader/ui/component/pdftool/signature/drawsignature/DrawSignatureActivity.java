/*
 * Hosts a drawing pad for a handwritten signature, with a line-weight slider, a colour group and a
 * reset icon. On the confirm menu item it writes the drawn bitmap as a PNG under the cache
 * directory, then finishes with result code 456. attachBaseContext first wraps the base context
 * with the language stored in preferences. onCreate then inflates the layout, checks each required
 * child, builds the binding and wires listeners that each receive that binding. The binding field
 * is set in onCreate and read by onOptionsItemSelected, so the menu handler depends on onCreate
 * having completed.
 */
package com.valledex.pdfreader.ui.component.pdftool.signature.drawsignature;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.o;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.drawing.ViewClickListener;
import app.drawsignature.ColorCheckedListener;
import app.drawsignature.SeekBarListener;
import e.j_2;
import app.ui.binding.DrawSignatureBinding;
import app.util.LocaleWrapper;
import app.util.PdfFileUtils;
import app.util.PrefsManager;

import ci.f_2;

import com.zenlavo.pdfviewer.freepdfreader.R;

import androidx.appcompat.app.ActionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public final class DrawSignatureActivity extends j_2 {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned once in onCreate, after every required view has been found; each later read checks
     * it for null first.
     */
    public DrawSignatureBinding binding;

    @Override
    public final void attachBaseContext(Context base) {
        // A null base skips the locale handling and goes straight to the superclass.
        if (base != null) {
            Locale locale = Locale.ENGLISH;
            String language = locale.getLanguage();
            f_2.d("ENGLISH.language", language);
            // Copies the saved language into key_current_language, or the English code when none
            // is saved.
            PrefsManager.putString("key_current_language", String.valueOf(PrefsManager.getString("key_language", language)));
            String language2 = locale.getLanguage();
            f_2.d("ENGLISH.language", language2);
            // Wraps the base context with the same saved language, again falling back to English,
            // so this activity's resources resolve in that language.
            ContextWrapper context = LocaleWrapper.wrapWithLocale(base, String.valueOf(PrefsManager.getString("key_language", language2)));
            String language3 = locale.getLanguage();
            f_2.d("ENGLISH.language", language3);
            // Writes key_current_language back into key_language; both hold the value read above,
            // so key_language ends unchanged, or becomes the English code if it was unset.
            PrefsManager.putString("key_language", String.valueOf(PrefsManager.getString("key_current_language", language3)));

            // The activity is built on the wrapped context, not on the raw base.
            super.attachBaseContext(context);
            return;
        }
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root becomes the content view only after every child has
        // been verified.
        View inflate = getLayoutInflater().inflate(R.layout.activity_draw_signature, null, false);

        // i always holds the ID about to be checked, so the exception at the end can name the
        // first missing view by its resource name.
        int i = R.id.cardView;
        // The card view and the four radio buttons are only checked for presence; the binding does
        // not keep them.
        if (((CardView) o.s(inflate, R.id.cardView)) != null) {
            i = R.id.drawingView;
            DrawSignature drawSignature = (DrawSignature) o.s(inflate, R.id.drawingView);
            if (drawSignature != null) {
                i = R.id.ivResetDraw;
                ImageView imageView = (ImageView) o.s(inflate, R.id.ivResetDraw);
                if (imageView != null) {
                    i = R.id.rbBlack;
                    if (((RadioButton) o.s(inflate, R.id.rbBlack)) != null) {
                        i = R.id.rbBlue;
                        if (((RadioButton) o.s(inflate, R.id.rbBlue)) != null) {
                            i = R.id.rbGreen;
                            if (((RadioButton) o.s(inflate, R.id.rbGreen)) != null) {
                                i = R.id.rbRed;
                                if (((RadioButton) o.s(inflate, R.id.rbRed)) != null) {
                                    i = R.id.rgColor;
                                    RadioGroup radioGroup = (RadioGroup) o.s(inflate, R.id.rgColor);
                                    if (radioGroup != null) {
                                        i = R.id.seekBarLineWeight;
                                        SeekBar seekBar = (SeekBar) o.s(inflate, R.id.seekBarLineWeight);
                                        if (seekBar != null) {
                                            i = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) o.s(inflate, R.id.toolbar);
                                            if (toolbar != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;

                                                // Holds the root plus the five children the rest of
                                                // the class uses: drawing view, reset icon, colour
                                                // group, weight slider and toolbar.
                                                DrawSignatureBinding viewBinding = new DrawSignatureBinding(constraintLayout, drawSignature, imageView, radioGroup, seekBar, toolbar);
                                                this.binding = viewBinding;
                                                setContentView(constraintLayout);

                                                DrawSignatureBinding binding = this.binding;
                                                if (binding != null) {
                                                    s0(binding.toolbar);
                                                    ActionBar supportActionBar = q0();
                                                    if (supportActionBar != null) {
                                                        // Shows the up arrow. Tapping it reaches
                                                        // onOptionsItemSelected, where any item other than
                                                        // the confirm one goes back.
                                                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                    }
                                                    ActionBar supportActionBar2 = q0();
                                                    if (supportActionBar2 != null) {
                                                        supportActionBar2.setTitle(getString(R.string.pdf_signature));
                                                    }
                                                    // SeekBar.setMin exists only from API 26, so on
                                                    // older devices the slider keeps its default minimum
                                                    // of 0.
                                                    if (Build.VERSION.SDK_INT >= 26) {
                                                        DrawSignatureBinding binding2 = this.binding;
                                                        if (binding2 != null) {
                                                            binding2.seekBarLineWeight.setMin(1);
                                                        } else {
                                                            f_2.h("binding");
                                                            throw null;
                                                        }
                                                    }

                                                    DrawSignatureBinding binding3 = this.binding;
                                                    if (binding3 != null) {
                                                        // The reset icon, the slider and the colour group
                                                        // each get a listener constructed with this binding,
                                                        // which gives each listener the drawing view among
                                                        // the other children.
                                                        ViewClickListener viewClickListener = new ViewClickListener(4, binding3);
                                                        binding3.ivResetDraw.setOnClickListener(viewClickListener);

                                                        SeekBarListener seekBarListener = new SeekBarListener(binding3);
                                                        binding3.seekBarLineWeight.setOnSeekBarChangeListener(seekBarListener);

                                                        ColorCheckedListener colorCheckedListener = new ColorCheckedListener(binding3);
                                                        binding3.rgColor.setOnCheckedChangeListener(colorCheckedListener);
                                                        return;
                                                    }
                                                    f_2.h("binding");
                                                    throw null;
                                                }
                                                f_2.h("binding");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. The message carries the resource name of
        // the ID left in i; for example, it names the drawing view if that lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        f_2.e("menu", menu);
        // Uses the menu_account menu; its itemAddAccount entry is handled as the save action
        // below.
        getMenuInflater().inflate(R.menu.menu_account, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        f_2.e("item", item);
        // Any other item, the up arrow included, goes back and is then also passed to the
        // superclass.
        if (item.getItemId() != R.id.itemAddAccount) {
            onBackPressed();

            return super.onOptionsItemSelected(item);
        }
        DrawSignatureBinding binding = this.binding;

        if (binding != null) {
            DrawSignature drawSignature = binding.drawingView;
            drawSignature.getClass();
            // Save the drawn signature as a PNG file in the cache folder
            try {
                // Files go under the app cache in PdfReader/PdfSignature/, so the system may clear
                // them when storage runs low.
                String str = drawSignature.getContext().getCacheDir().toString() + "/PdfReader/PdfSignature/";
                File file = new File(str);
                // If the folder neither exists nor can be made, nothing is written, yet the
                // activity still finishes with the same result code below.
                if (file.exists() || file.mkdirs()) {
                    // The file is named by the current time in milliseconds, so two saves at least
                    // a millisecond apart get different names.
                    File file2 = new File(file, System.currentTimeMillis() + ".png");

                    // The drawing view's bitmap field is read directly; a null bitmap takes the
                    // else branch and nothing is written.
                    Bitmap bitmap = drawSignature.bitmap;

                    if (bitmap != null) {
                        // try-with-resources closes the stream even when compress or the write
                        // throws.
                        try (FileOutputStream outputStream = new FileOutputStream(file2)) {
                            // PNG is lossless, so the quality argument of 100 does not change the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        }
                    } else {
                        f_2.h("bitmap");
                        throw null;
                    }
                }
            } catch (IOException unused) {
                Context context = drawSignature.getContext();
                f_2.d("context", context);
                String string = drawSignature.getContext().getString(R.string.message_something_wrong);
                f_2.d("context.getString(R.stri\u2026.message_something_wrong)", string);
                // The shared toast in PdfFileUtils is cancelled first, so repeated errors replace
                // each other rather than queue; the new toast is then stored there for the next
                // caller.
                Toast toast = PdfFileUtils.currentToast;
                if (toast != null) {
                    toast.cancel();
                }
                // 0 is Toast.LENGTH_SHORT.
                Toast makeText = Toast.makeText(context, string, 0);
                PdfFileUtils.currentToast = makeText;
                if (makeText != null) {
                    makeText.show();
                }
            }

            // Runs after both a successful write and a caught failure, so the caller gets result
            // code 456 with the original launch intent either way.
            setResult(456, getIntent());
            finish();
            return true;
        }
        f_2.h("binding");
        throw null;
    }
}
