/*
 * Singleton ReviewState2 subtype shared through INSTANCE; it adds no fields.
 */
package app.ui;

public final class IdleReviewState extends ReviewState2 {
    public static final IdleReviewState INSTANCE = new IdleReviewState();
}
