/*
 * Shows browser accounts in a RecyclerView, each row with a name and an email. A tap on the row or
 * on its delete icon goes to the PdfActionListener given at construction. Rows are inflated from
 * item_list_account_browser. Their child views are checked once, when the holder is created, and
 * wrapped in an AccountItemBinding kept by the view holder. Each bind only sets the two texts and
 * replaces both click listeners, so a recycled row never keeps the previous account's handlers.
 */
package app.pdf.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.o;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.pdfviewer.freepdfreader.R;

import java.util.ArrayList;
import java.util.List;

import app.pdf.model.AccountBrowser;
import app.ui.binding.AccountItemBinding;

public final class AccountBrowserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list passed in is kept as given, so its current size and order drive getItemCount and
     * onBindViewHolder.
     */
    public final List<AccountBrowser> accounts;
    public final PdfActionListener clickListener;

    public AccountBrowserAdapter(Context context, ArrayList<AccountBrowser> accounts, PdfActionListener clickListener) {
        super();
        this.accounts = accounts;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return accounts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountViewHolder viewHolder = (AccountViewHolder) holder;
        AccountBrowser accountBrowser = accounts.get(position);
        AccountItemBinding binding = viewHolder.binding;
        // A row tap goes through PdfActionClickListener action 0 to onPrimaryAction. A delete-icon
        // tap goes through DialogActionClickListener action 0 to onSecondaryAction. Both carry
        // this row's account.
        binding.tvName.setText(accountBrowser.accountName);
        binding.tvEmail.setText(accountBrowser.accountEmail);

        ((ConstraintLayout) binding.itemLayout).setOnClickListener(new PdfActionClickListener(this, 0, accountBrowser));

        ((ImageView) binding.ivDeleteAccount).setOnClickListener(new DialogActionClickListener(this, 0, accountBrowser));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. viewType is ignored,
        // since every row uses this one layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_account_browser, viewGroup, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // Tracks the view being looked up so a missing one can be reported.
        int missingId = R.id.ivAvatarAccount;
        // Views are checked in a fixed order: avatar, delete icon, email, then name. The first
        // missing one stops the chain with its ID held in missingId. For example, with no email
        // view, the exception names tvEmail. The avatar is only checked and is not kept in the
        // binding.
        if ((ImageView) o.s(view, R.id.ivAvatarAccount) != null) {
            missingId = R.id.ivDeleteAccount;
            ImageView ivDeleteAccount = (ImageView) o.s(view, R.id.ivDeleteAccount);
            if (ivDeleteAccount != null) {
                missingId = R.id.tvEmail;
                TextView tvEmail = (TextView) o.s(view, R.id.tvEmail);
                if (tvEmail != null) {
                    missingId = R.id.tvName;
                    TextView tvName = (TextView) o.s(view, R.id.tvName);
                    if (tvName != null) {
                        // The root layout is passed twice, once as the binding root and once as
                        // the clickable item layout.
                        AccountItemBinding binding = new AccountItemBinding(layout, layout, ivDeleteAccount, tvEmail, tvName);
                        return new AccountViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Reached only when one of the four required views is absent from the inflated layout.
        throw new NullPointerException(message);
    }

    public final class AccountViewHolder extends RecyclerView.ViewHolder {
        public final AccountItemBinding binding;

        public AccountViewHolder(AccountItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
