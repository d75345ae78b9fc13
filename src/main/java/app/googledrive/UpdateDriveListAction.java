/*
 * Applies a new list of Drive accounts to the screen's adapter. It diffs the incoming list against
 * the adapter's own accounts list, dispatches the change notifications, then replaces that list's
 * contents in place.
 */
package app.googledrive;

import androidx.recyclerview.widget.DiffUtil;
import app.pdf.listeners.AccountBrowserAdapter;
import app.pdf.listeners.AccountDiffCallback;
import app.pdf.model.AccountBrowser;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;

import java.util.Collection;
import java.util.List;

public final class UpdateDriveListAction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final GoogleDriverActivity activity;

    @Override
    public final Object c(final Object list) {
        final List it = (List) list;
        final AccountBrowserAdapter googleDriveAdapter = activity.accountAdapter;
        if (googleDriveAdapter != null) {
            ci.f_2.d("it", it);
            List<AccountBrowser> accounts = googleDriveAdapter.accounts;
            // The diff must run before clear(), because it reads the old contents from accounts.
            DiffUtil.calculateDiff(new AccountDiffCallback(it, accounts)).dispatchUpdatesTo(googleDriveAdapter);
            accounts.clear();
            accounts.addAll((Collection) it);
            return kotlin.Unit.INSTANCE;
        }
        // A null accountAdapter ends in throw null, a NullPointerException.
        ci.f_2.h("googleDriveAdapter");
        throw null;
    }

    public UpdateDriveListAction(final GoogleDriverActivity activity) {
        super(1);
        this.activity = activity;
    }
}
