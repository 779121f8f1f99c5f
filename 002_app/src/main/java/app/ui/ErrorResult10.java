/*
 * Immutable pair of a boxed, possibly null integer code and the throwable behind an error.
 */
package app.ui;

public final class ErrorResult10 {
    public final Throwable error;
    public final Integer code;

    public ErrorResult10(Integer code, Throwable error) {
        super();
        this.error = error;
        this.code = code;
    }
}
