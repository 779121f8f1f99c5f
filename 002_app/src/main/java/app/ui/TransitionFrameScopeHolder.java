/*
 * Holds one static Mutex2, created once when the class loads and shared by all users of this
 * holder.
 */
package app.ui;

public final class TransitionFrameScopeHolder {
    public static final Mutex2 scope = MutexFactory.create();
}
