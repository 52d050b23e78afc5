package app.startup;

/**
 * Wraps any failure met while discovering or initializing components.
 */
public final class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
