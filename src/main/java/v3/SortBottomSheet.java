/*
 * Reads the saved sort field and direction from PrefsManager and checks the matching radio
 * buttons. On OK it writes the checked buttons back and asks a DocumentActivity host's view model
 * to reload; Cancel dismisses without saving. onCreateDialog opens the sheet fully expanded. The
 * strings written on OK must match the ones compared on open, or the choice comes back as name.
 */
package v3;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.c_2;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;

import app.ui.binding.SortPdfSheetBinding;
import app.util.PrefsManager;

/**
 * The Documents screen's sort sheet: sort by name, size, date added or date modified, ascending or
 * descending. OK stores the choice in prefs_sort_by / prefs_sort_order and reloads the list.
 */
public final class SortBottomSheet extends c_2 {
    /** The tag the sheet is shown under. */
    public final String S = "SortBottomSheet";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SortPdfSheetBinding binding = SortPdfSheetBinding.inflate(inflater, container);
        // With no saved value the sheet shows name, and any string not matched below also falls
        // through to the name radio.
        String sortBy = PrefsManager.getString("prefs_sort_by", "name");
        if ("size".equals(sortBy)) {
            binding.fileSizeRadio.setChecked(true);
        } else if ("date added".equals(sortBy)) {
            binding.createDateRadio.setChecked(true);
        } else if ("date modified".equals(sortBy)) {
            binding.modifiedDateRadio.setChecked(true);
        } else {
            binding.fileNameRadio.setChecked(true);
        }
        // Defaults to true: true checks ascending, false checks descending.
        if (PrefsManager.getBoolean("prefs_sort_order", true)) {
            binding.ascendingRadio.setChecked(true);
        } else {
            binding.descendingRadio.setChecked(true);
        }
        binding.okText.setOnClickListener(v -> {
            // Maps the checked radio back to the same strings read above; when none of the three
            // is checked, name is stored.
            String chosen = binding.fileSizeRadio.isChecked() ? "size"
                    : binding.createDateRadio.isChecked() ? "date added"
                    : binding.modifiedDateRadio.isChecked() ? "date modified" : "name";
            SharedPreferences.Editor editor = PrefsManager.sharedPreferences.edit();
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // reload below already sees the new values.
            editor.putString("prefs_sort_by", chosen).putBoolean("prefs_sort_order", binding.ascendingRadio.isChecked()).apply();
            // Only a DocumentActivity host is reloaded; on any other host the choice is saved but
            // nothing refreshes.
            if (getActivity() instanceof DocumentActivity) {
                ((DocumentActivity) getActivity()).getViewModel().onLoadNewFile();
            }
            dismiss();
        });
        binding.cancelText.setOnClickListener(v -> dismiss());
        return binding.rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of at its peek
        // height.
        dialog.getBehavior().setState(3);
        return dialog;
    }
}
