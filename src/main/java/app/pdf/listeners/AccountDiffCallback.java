/*
 * Tells DiffUtil how two account lists differ. Rows match by accountId, and a matched row counts
 * as unchanged only when the whole AccountBrowser objects are equal.
 */
package app.pdf.listeners;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import app.pdf.model.AccountBrowser;

public final class AccountDiffCallback extends DiffUtil.Callback {
    public final List<AccountBrowser> newList;
    public final List<AccountBrowser> oldList;

    /**
     * Callers must pass the new list first and the old list second. Swapping them reverses the
     * inserts and removals that DiffUtil computes.
     */
    public AccountDiffCallback(List<AccountBrowser> newList, List<AccountBrowser> oldList) {
        super();
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals makes two null account IDs count as the same item.
        return Objects.equals(this.oldList.get(oldItemPosition).accountId, this.newList.get(newItemPosition).accountId);
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
