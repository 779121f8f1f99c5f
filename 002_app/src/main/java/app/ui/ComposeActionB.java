package app.ui;

/**
 * Stateless ComposeAction variant that is reached through its single shared INSTANCE.
 */
public final class ComposeActionB extends ComposeAction {
    public static final ComposeActionB INSTANCE = new ComposeActionB();
}
