/*
 * Holds one static Mutex2, created once when the class loads and shared by every user of this
 * holder.
 */
package app.ui;

public final class I2VScopeHolder {
    public static final Mutex2 scope = MutexFactory.create();
}
