/*
 * Holds one shared AutoCutDefaultState subclass instance in INSTANCE for reuse.
 */
package app.ui;

public final class AutoCutDefaultStateA extends AutoCutDefaultState {
    public static final AutoCutDefaultStateA INSTANCE = new AutoCutDefaultStateA();
}
