/*
 * A single reentrant lock shared through one static field.
 */
package app.ui;

import java.util.concurrent.locks.ReentrantLock;

public final class LockHolder {
    public static final ReentrantLock lock = new ReentrantLock();
}
