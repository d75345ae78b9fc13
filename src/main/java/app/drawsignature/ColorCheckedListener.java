/*
 * Maps the checked button of the drawing screen's colour group to a colour resource and passes it
 * to the drawing view's pen, once for each change of choice.
 */
package app.drawsignature;

import android.widget.RadioGroup;

import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ui.binding.DrawSignatureBinding;

/** The colour choice of the drawing screen: black, blue, red or green; the whole signature is recoloured. */
public final class ColorCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DrawSignatureBinding binding;

    public ColorCheckedListener(DrawSignatureBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int color;
        if (checkedId == R.id.rbBlue) {
            color = R.color.blue;
        } else if (checkedId == R.id.rbRed) {
            color = R.color.red;
        } else if (checkedId == R.id.rbGreen) {
            color = R.color.green;
        } else {
            // Any other id falls back to black, including -1 when the group is cleared.
            color = R.color.black;
        }
        binding.drawingView.setPenColor(color);
    }
}
