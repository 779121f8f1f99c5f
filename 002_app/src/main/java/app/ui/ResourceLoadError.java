/*
 * Holds a failed load's exception and integer code, both fixed at construction.
 */
package app.ui;

public final class ResourceLoadError {

    public final Exception exception;

    public final int code;

    public ResourceLoadError(Exception exception, int code) {
        this.exception = exception;
        this.code = code;
    }
}
