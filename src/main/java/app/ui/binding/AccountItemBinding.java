/*
 * Holds one account row's views exactly as given to the constructor; nothing here checks them for
 * null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of item_list_account_browser (AccountBrowserAdapter looks its views up itself): one cloud account's row. */
public final class AccountItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout itemLayout;
    public final ImageView ivDeleteAccount;
    public final TextView tvEmail;
    public final TextView tvName;

    public AccountItemBinding(ConstraintLayout root, ConstraintLayout itemLayout, ImageView ivDeleteAccount, TextView tvEmail,
            TextView tvName) {
        this.root = root;
        this.itemLayout = itemLayout;
        this.ivDeleteAccount = ivDeleteAccount;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
    }

    /**
     * Returns root, a separate parameter from itemLayout, so root is the view that gets attached.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
