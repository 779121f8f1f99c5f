/*
 * Singleton ReviewState2 subtype shared through INSTANCE; it adds no fields.
 */
package app.ui;

public final class ErrorReviewState extends ReviewState2 {
    public static final ErrorReviewState INSTANCE = new ErrorReviewState();
}
