package app.ui;

public final class LoadingReviewState extends ReviewState2 {
    /**
     * Chosen when review metadata exists but holds no reviews.
     */
    public static final LoadingReviewState INSTANCE = new LoadingReviewState();
}
