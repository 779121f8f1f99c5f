/*
 * The constructor throws once INSTANCE is set, so construction succeeds only while INSTANCE is
 * still null. syncBarrier returns once no other thread holds LOCK.
 */
package app.ui;

public final class SingletonHolder {
    public static volatile SingletonHolder INSTANCE;
    public static final Object LOCK = new Object();

    public SingletonHolder() {
        if (INSTANCE == null) {
        } else {
            throw new RuntimeException("Illegal access.");
        }
    }
    public static void syncBarrier() {
        synchronized (LOCK) {
        }
    }
}
