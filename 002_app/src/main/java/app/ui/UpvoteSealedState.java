package app.ui;

/**
 * Base class for upvote view states.
 */
public abstract class UpvoteSealedState {
}
