/*
 * Implements the androidx Observer by passing each changed value, unchanged and uncast, to c on a
 * target of type bi.l_2. kind selects among nineteen branches, 0 to 17 plus a default, yet every
 * branch makes the identical call, so kind has no effect on what happens to the value.
 */
package app.ui.click;

import androidx.lifecycle.Observer;

// Observer shared by several screens; every kind hands the new value to the screen's callback.
public final class ObserverForwarder implements Observer {

    public final int kind;
    /**
     * Because the Observer is raw, values of any type arrive as Object and reach this target; it
     * must be non-null when an update is delivered.
     */
    public final bi.l_2 target;

    /**
     * Takes target before kind, matching DialogDismissClick rather than the kind-first listeners.
     */
    public ObserverForwarder(bi.l_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Any kind outside 0 to 17, negative or larger, reaches the default, which forwards the
        // same way, so no value is dropped.
        switch (kind) {
            case 0: {
                this.target.c(value);
                return;
            }
            case 1: {
                this.target.c(value);
                return;
            }
            case 2: {
                this.target.c(value);
                return;
            }
            case 3: {
                this.target.c(value);
                return;
            }
            case 4: {
                this.target.c(value);
                return;
            }
            case 5: {
                this.target.c(value);
                return;
            }
            case 6: {
                this.target.c(value);
                return;
            }
            case 7: {
                this.target.c(value);
                return;
            }
            case 8: {
                this.target.c(value);
                return;
            }
            case 9: {
                this.target.c(value);
                return;
            }
            case 10: {
                this.target.c(value);
                return;
            }
            case 11: {
                this.target.c(value);
                return;
            }
            case 12: {
                this.target.c(value);
                return;
            }
            case 13: {
                this.target.c(value);
                return;
            }
            case 14: {
                this.target.c(value);
                return;
            }
            case 15: {
                this.target.c(value);
                return;
            }
            case 16: {
                this.target.c(value);
                return;
            }
            case 17: {
                this.target.c(value);
                return;
            }
            default: {
                this.target.c(value);
                return;
            }
        }
    }
}
