/*
 * An exception that carries a failed content understanding result. Its message is the result's
 * error message or, when that is null, a fixed prefix followed by the result detail.
 */
package app.ui;

public final class ContentUnderstandingException extends IllegalStateException {
    public static final int $stable = 8;
    public final ContentUnderstandingResult2 result;

    public ContentUnderstandingException(ContentUnderstandingResult2 result) {
        super(result.errorMessage == null ? "submit content understanding failed: " + result.detail : result.errorMessage);
        this.result = result;
    }

    public final ContentUnderstandingResult2 getResult() {
        return this.result;
    }
}
