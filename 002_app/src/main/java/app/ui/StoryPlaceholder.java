package app.ui;

/**
 * Empty final class with no members or state.
 */
public final class StoryPlaceholder {
}
