/*
 * Lazily creates one shared instance using double-checked locking.
 */
package app.ui;

public final class LockedSingleton {
    public static volatile LockedSingleton instance;

    public static LockedSingleton getInstance() {
        // volatile lets this unlocked check see a fully built instance. The second check inside
        // the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (LockedSingleton.class) {
                if (instance == null) {
                    instance = new LockedSingleton();
                }
            }
        }
        return instance;
    }

    public final synchronized void reset() {
    }

    public final synchronized void release() {
    }
}
