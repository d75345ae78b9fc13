package app.tracing;

/** The name AppStartupManager uses for AndroidX Tracing's Trace (androidx.tracing.Trace). */
public final class TraceSupport {
    private TraceSupport() {
    }

    /** Whether systrace tracing is on for this process. */
    public static boolean isEnabled() {
        return androidx.tracing.Trace.isEnabled();
    }
}
