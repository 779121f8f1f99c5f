package app.ui;

/**
 * Stateless ComposeAction variant that is reached through its single shared INSTANCE.
 */
public final class ComposeActionA extends ComposeAction {
    public static final ComposeActionA INSTANCE = new ComposeActionA();
}
