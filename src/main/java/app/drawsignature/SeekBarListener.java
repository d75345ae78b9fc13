package app.drawsignature;

import android.widget.SeekBar;

import app.ui.binding.DrawSignatureBinding;

/** The line-weight bar of the drawing screen: its value is the pen's stroke width in pixels. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DrawSignatureBinding binding;

    public SeekBarListener(DrawSignatureBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        binding.drawingView.paint.setStrokeWidth(Math.max(1, progress));
        binding.drawingView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
