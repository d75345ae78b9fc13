/*
 * Holds the signature screen's drawing pad, reset button, colour group, line-weight slider and
 * toolbar, all passed to the constructor with no lookup of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valledex.pdfreader.ui.component.pdftool.signature.drawsignature.DrawSignature;

/** The drawing screen (layout activity_draw_signature); drawSignature is the pad under its other name. */
public final class DrawSignatureBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final DrawSignature drawingView;
    public final DrawSignature drawSignature;
    public final ImageView ivResetDraw;
    public final RadioGroup rgColor;
    public final SeekBar seekBarLineWeight;
    public final Toolbar toolbar;

    public DrawSignatureBinding(ConstraintLayout root, DrawSignature drawingView, ImageView ivResetDraw, RadioGroup rgColor,
                                SeekBar seekBarLineWeight, Toolbar toolbar) {
        this.root = root;
        this.drawingView = drawingView;
        // drawSignature is assigned the same object as drawingView, so code using either name
        // draws on and resets one pad. The constructor takes the pad once and fills both fields
        // from it.
        this.drawSignature = drawingView;
        this.ivResetDraw = ivResetDraw;
        this.rgColor = rgColor;
        this.seekBarLineWeight = seekBarLineWeight;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
