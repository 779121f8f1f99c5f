/*
 * Holds one static Mutex2, created once at class load and shared by all users of this holder.
 */
package app.ui;

public final class TemplateFL2VScopeHolder {
    public static final Mutex2 scope = MutexFactory.create();
}
