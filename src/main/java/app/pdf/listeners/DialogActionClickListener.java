/*
 * One click listener serves several screens: actionType picks the behavior, and first and second
 * carry the objects that behavior needs, cast inside each case. Action 0 forwards an account
 * delete tap, and 1 opens the all-files-access settings. Actions 2 and 3 save a sort choice and
 * reload files, 4 opens the watermark text dialog, and any other value runs the rewarded-ad flow.
 * Objects of the wrong type for the chosen action fail with a ClassCastException only when the
 * click happens.
 */
package app.pdf.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.activity.o;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.android.gms.internal.ads.p9_2;

import app.ads.MixedAdapter;
import app.ads.RewardedAdManager;
import app.ads.RewardedAdCallback;
import kotlinx.coroutines.BuildersKt;
import app.document.DocumentViewModel;
import app.selectfile.SortBottomSheetFragment;
import app.googledrive.DialogDismissClickListener;
import app.pdf.list.WaterMarkDialogListener;
import app.pdf.model.AccountBrowser;
import app.pdf.model.PdfFileSelect;
import app.pdftool.actions.MultiPurposeCallback;
import app.pdfviewer.SoftInputFocusListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.selectfile.FileListViewModel;
import app.ui.binding.InputDialogBinding;
import app.ui.binding.PdfViewerBinding;
import app.ui.binding.SortPdfSheetBinding;
import app.util.PrefsManager;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; every value outside 0 to 4 falls to the rewarded-ad branch.
     */
    public final int actionType;
    public final Object first;
    public final Object second;

    /**
     * Arguments come in the order first, actionType, second, as AccountBrowserAdapter builds them.
     */
    public DialogActionClickListener(Object first, int actionType, Object second) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                AccountBrowserAdapter adapter = (AccountBrowserAdapter) this.first;
                AccountBrowser accountBrowser = (AccountBrowser) this.second;
                adapter.clickListener.onSecondaryAction(accountBrowser);
                return;
            }
            case 1: {
                DocumentActivity activity = (DocumentActivity) this.first;
                AlertDialog alertDialog = (AlertDialog) this.second;
                // The launcher is read before the try so that the fallback in the catch uses the
                // same launcher.
                ActivityResultLauncher<Intent> launcher = activity.resultLauncher;
                // The broadcast and the requestingPermission flag are both set before launching.
                // So both take effect even when the app-specific settings screen is missing and
                // the fallback runs.
                activity.sendBroadcast(new Intent("send_requesting_permission"));
                try {
                    activity.getViewModel().requestingPermission = true;
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                            Uri.parse("package:com.example.pdfreader"));
                    intent.addCategory("android.intent.category.DEFAULT");
                    launcher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    // If no activity handles the app-specific action, the general all-files-access
                    // settings screen is opened instead.
                    launcher.launch(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
                }
                // The dialog closes on both the normal and the fallback path.
                alertDialog.dismiss();
                return;
            }
            case 2: {
                SortPdfSheetBinding binding = (SortPdfSheetBinding) this.first;
                SortBottomSheetFragment sheet = (SortBottomSheetFragment) this.second;
                // Radio buttons are tested in the order name, size, date added, date modified. If
                // none is checked, the sort type is left unchanged.
                if (binding.fileNameRadio.isChecked()) {
                    sheet.getViewModel().setSortType("name");
                } else if (binding.fileSizeRadio.isChecked()) {
                    sheet.getViewModel().setSortType("size");
                } else if (binding.createDateRadio.isChecked()) {
                    sheet.getViewModel().setSortType("date added");
                } else if (binding.modifiedDateRadio.isChecked()) {
                    sheet.getViewModel().setSortType("date modified");
                }
                // Any state other than ascending being checked stores false for prefs_sort_order.
                if (binding.ascendingRadio.isChecked()) {
                    sheet.getViewModel().putBoolean("prefs_sort_order", true);
                } else {
                    sheet.getViewModel().putBoolean("prefs_sort_order", false);
                }
                // The context is taken before the sheet is dismissed, while the fragment is still
                // attached; requireContext throws when it is not.
                Context context = sheet.requireContext();
                sheet.dismiss();
                FileListViewModel viewModel = sheet.getViewModel();
                // Reloads files on the IO dispatcher and passes no selected file.
                BuildersKt.launch(o.u(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (kotlin.jvm.functions.Function2) (scope, completion) -> com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileViewModelActionsKt.loadFiles(viewModel, context, null, (kotlin.coroutines.Continuation) completion));
                return;
            }
            // Saves the same sort choice as action 2, but writes the order flag straight to the
            // shared preferences. The reload also keeps the view model's selected file.
            case 3: {
                SortPdfSheetBinding binding = (SortPdfSheetBinding) this.first;
                SortBottomSheetFragment sheet = (SortBottomSheetFragment) this.second;
                if (binding.fileNameRadio.isChecked()) {
                    sheet.getViewModel().setSortType("name");
                } else if (binding.fileSizeRadio.isChecked()) {
                    sheet.getViewModel().setSortType("size");
                } else if (binding.createDateRadio.isChecked()) {
                    sheet.getViewModel().setSortType("date added");
                } else if (binding.modifiedDateRadio.isChecked()) {
                    sheet.getViewModel().setSortType("date modified");
                }
                if (binding.ascendingRadio.isChecked()) {
                    sheet.getViewModel();
                    SharedPreferences prefs = PrefsManager.sharedPreferences;
                    p9_2.g(prefs, "prefs_sort_order", true);
                } else {
                    sheet.getViewModel();
                    SharedPreferences prefs = PrefsManager.sharedPreferences;
                    p9_2.g(prefs, "prefs_sort_order", false);
                }
                sheet.dismiss();
                FileListViewModel viewModel = sheet.getViewModel();
                Context context = sheet.requireContext();
                // selectedItem is read before the coroutine starts, so the reload uses the file
                // that was selected at click time.
                PdfFileSelect selectedFile = viewModel.selectedItem;
                // EmptyCoroutineContext adds no dispatcher of its own, unlike action 2, which asks
                // for the IO dispatcher.
                BuildersKt.launch(o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (kotlin.jvm.functions.Function2) (scope, completion) -> com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileViewModelActionsKt.loadFiles(viewModel, context, selectedFile, (kotlin.coroutines.Continuation) completion));
                return;
            }
            case 4: {
                PdfViewerActivity activity = (PdfViewerActivity) this.first;
                PdfViewerBinding binding = (PdfViewerBinding) this.second;
                // Leaves edit mode and clears the selected tool before the watermark dialog opens.
                activity.setEditMode(false);
                activity.selectEditTool(null);
                binding.pdfView.k();
                AlertDialog dialog = new AlertDialog.Builder(activity, R.style.SetNameDialogRoundedCorner).create();
                InputDialogBinding dialogBinding = InputDialogBinding.inflate(LayoutInflater.from(activity));
                dialog.setView(dialogBinding.root);
                dialog.show();
                dialogBinding.tvTitle.setText(R.string.title_water_mark);
                EditText input = dialogBinding.edtInput;
                input.setHint(R.string.enter_water_mark);
                input.setOnFocusChangeListener(new SoftInputFocusListener(dialog));
                input.requestFocus();
                // OK is handled by WaterMarkDialogListener, which receives the dialog, the
                // activity and the input binding. Cancel uses DialogDismissClickListener and needs
                // only the dialog.
                WaterMarkDialogListener okListener = new WaterMarkDialogListener(dialog, activity, dialogBinding, 1);
                dialogBinding.btnOk.setOnClickListener(okListener);
                DialogDismissClickListener cancelListener = new DialogDismissClickListener(dialog, 2);
                dialogBinding.btnCancel.setOnClickListener(cancelListener);
                return;
            }
            default: {
                PdfViewerActivity activity = (PdfViewerActivity) this.first;
                AlertDialog alertBuilder = (AlertDialog) this.second;
                // Installs a MultiPurposeCallback for this activity as the shared manager's
                // listener, replacing any earlier one, before the ad check.
                RewardedAdManager manager = RewardedAdManager.SingletonHolder.INSTANCE;
                MultiPurposeCallback callback = new MultiPurposeCallback(0, activity);
                manager.listener = callback;
                RewardedAd rewardedAd = manager.rewardedAd;
                // With an ad loaded, a full-screen callback tied to this manager and activity is
                // attached. The ad field is then read again before show is called.
                if (rewardedAd != null) {
                    rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(manager, activity));
                    RewardedAd currentAd = manager.rewardedAd;
                    if (currentAd != null) {
                        currentAd.show(activity, new MixedAdapter(0));
                    }
                } else {
                    // With no ad loaded, the reward is granted at once through the view model of
                    // the activity held by the callback just installed. A new ad load then starts.
                    Log.d(RewardedAdManager.TAG, "The rewarded ad wasn't ready yet.");
                    RewardedAdManager.RewardedAdListener listener = manager.listener;
                    if (listener != null) {
                        PdfViewerActivity owner = (PdfViewerActivity) ((MultiPurposeCallback) listener).target;
                        owner.getViewModel().grantReward(owner);
                    }
                    manager.loadRewardedAd(activity);
                }
                // The prompt dialog closes whether or not an ad was shown.
                alertBuilder.dismiss();
                return;
            }
        }
    }
}
