/*
 * Dismisses the wrapped AlertDialog on click. Every kind, including any value outside 0 to 3, runs
 * the same dismiss call, so kind changes nothing about the result.
 */
package app.ui.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Dismisses a dialog; kind tells which screen's dialog it belongs to.
public final class DialogDismissClick implements View.OnClickListener {

    public final int kind;
    /**
     * Each branch calls dismiss on this directly, so it must be non-null by the time a click
     * arrives.
     */
    public final AlertDialog target;

    /**
     * Takes the dialog before kind, the reverse of the kind-first constructors of the other
     * listeners here.
     */
    public DialogDismissClick(AlertDialog target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                this.target.dismiss();
                return;
            }
            case 1: {
                this.target.dismiss();
                return;
            }
            case 2: {
                this.target.dismiss();
                return;
            }
            case 3: {
                this.target.dismiss();
                return;
            }
            default: {
                this.target.dismiss();
                return;
            }
        }
    }
}
