/*
 * Single shared instance of an UpvoteSealedState subclass that has no fields.
 */
package app.ui;

public final class UpvoteEmptyState extends UpvoteSealedState {
    public static final UpvoteEmptyState INSTANCE = new UpvoteEmptyState();

}
