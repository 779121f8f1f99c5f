/*
 * Holds one shared AutoCutDefaultState subclass instance in INSTANCE for reuse.
 */
package app.ui;

public final class AutoCutDefaultStateB extends AutoCutDefaultState {
    public static final AutoCutDefaultStateB INSTANCE = new AutoCutDefaultStateB();
}
