package app.startup;

/** Thrown by AppStartupManager when a start-up component cannot be found or created. */
public final class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
