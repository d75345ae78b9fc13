/*
 * Editor-action handler for the search field: on the search action it clears focus from the search
 * view, and every other action is ignored.
 */
package app.drawing;

import android.view.KeyEvent;
import android.widget.TextView;

import com.valledex.pdfreader.ui.component.customviews.MaterialSearchView;

import ci.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MaterialSearchView searchView;

    public SearchEditorActionListener(MaterialSearchView materialSearchView) {
        this.searchView = materialSearchView;
    }

    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        MaterialSearchView materialSearchView = this.searchView;
        Intrinsics.checkNotNullParameter("this$0", materialSearchView);
        // 3 is the search IME action
        if (i != 3) {
            return false;
        }
        materialSearchView.clearFocus();
        // Returning false in both branches marks the action as not consumed, so default handling
        // still runs.
        return false;
    }
}
