/*
 * Under the lock object worker.B, passes a new ListenableWorker.Result.b_2 to worker.D.j when
 * worker.C is true, and otherwise passes the stored completer to worker.D.l.
 */
package app.work.constraints;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintTrackingRunnable implements Runnable {
    public final wb.a_2 completer;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingRunnable(ConstraintTrackingWorker constraintTrackingWorker, wb.a_2 completer) {
        this.worker = constraintTrackingWorker;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Reading C and acting on D inside one block keeps the choice consistent with any code
        // that changes C while holding B.
        synchronized (this.worker.B) {
            if (this.worker.C) {
                ConstraintTrackingWorker constraintTrackingWorker = this.worker;
                constraintTrackingWorker.getClass();
                ListenableWorker.Result.b_2 result = new ListenableWorker.Result.b_2();
                constraintTrackingWorker.D.j(result);
            } else {
                this.worker.D.l(this.completer);
            }
        }
    }
}
