package app.ui;

/**
 * Abstract base with no members, extended by the ComposeActionA and ComposeActionB singletons.
 */
public abstract class ComposeAction {
}
