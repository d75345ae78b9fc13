/*
 * Pushes a new list of account browser entries into the Dropbox screen. An empty list makes both
 * toolbar texts visible and a non-empty list hides them. The adapter's current accounts list is
 * then diffed against the new list with DiffUtil, and the resulting changes are dispatched to the
 * adapter. After that, the adapter's list is overwritten in place with the new contents.
 */
package app.dropbox;

import androidx.recyclerview.widget.DiffUtil;
import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;
import app.pdf.listeners.AccountBrowserAdapter;
import app.pdf.listeners.AccountDiffCallback;
import app.pdf.model.AccountBrowser;
import app.ui.binding.ToolbarRecyclerBinding;
import java.util.List;
import kotlin.Unit;

public final class FileListUpdateFunction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DropboxActivity activity;

    public FileListUpdateFunction(DropboxActivity dropboxActivity) {
        super(1);
        this.activity = dropboxActivity;
    }

    @Override // bi.l_2
    public final Object c(Object obj) {
        List list = (List) obj;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the two texts appear only when the
        // list has no entries.
        if (list.isEmpty()) {
            ToolbarRecyclerBinding toolbarRecyclerBinding = this.activity.binding;
            if (toolbarRecyclerBinding == null) {
                // A binding that was never set leads to ci.f_2.h with the field name, and then
                // throw null raises a NullPointerException. Every binding read in this method
                // follows the same pattern.
                ci.f_2.h("binding");
                throw null;
            }
            toolbarRecyclerBinding.secondaryText.setVisibility(0);
            ToolbarRecyclerBinding toolbarRecyclerBinding2 = this.activity.binding;
            if (toolbarRecyclerBinding2 == null) {
                ci.f_2.h("binding");
                throw null;
            }
            toolbarRecyclerBinding2.primaryText.setVisibility(0);
        } else {
            ToolbarRecyclerBinding toolbarRecyclerBinding3 = this.activity.binding;
            if (toolbarRecyclerBinding3 == null) {
                ci.f_2.h("binding");
                throw null;
            }
            toolbarRecyclerBinding3.secondaryText.setVisibility(8);
            ToolbarRecyclerBinding toolbarRecyclerBinding4 = this.activity.binding;
            if (toolbarRecyclerBinding4 == null) {
                ci.f_2.h("binding");
                throw null;
            }
            toolbarRecyclerBinding4.primaryText.setVisibility(8);
        }
        // The adapter must already exist; otherwise the end of the method throws the same way as
        // for a missing binding.
        AccountBrowserAdapter accountBrowserAdapter = this.activity.dropboxAdapter;
        if (accountBrowserAdapter != null) {
            List<AccountBrowser> accounts = accountBrowserAdapter.accounts;
            // The diff is computed while accounts still holds the old entries, because the
            // callback receives that same list object. Clearing it first would diff against an
            // empty list and dispatch wrong change events.
            DiffUtil.calculateDiff(new AccountDiffCallback(list, accounts)).dispatchUpdatesTo(accountBrowserAdapter);
            // The list is refilled in place rather than replaced, so the adapter keeps the same
            // list reference. If list is empty, accounts ends up empty.
            accounts.clear();
            accounts.addAll(list);
            return Unit.INSTANCE;
        }
        ci.f_2.h("dropboxAdapter");
        throw null;
    }
}
