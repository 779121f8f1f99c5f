package app.ui;

/**
 * ViewModelState implementation with no members of its own.
 */
public final class NoOpCallbackA implements ViewModelState {
}
