/*
 * Resource error that carries only a message, passed straight to ResourceBaseException.
 */
package app.ui;

public final class ResourceException extends ResourceBaseException {
    public ResourceException(String message) {
        super(message);
    }
}
