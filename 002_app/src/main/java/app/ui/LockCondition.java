/*
 * Pairs a ReentrantLock with a Condition created from it, so waiters must hold that lock.
 */
package app.ui;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class LockCondition {

	public final ReentrantLock lock = new ReentrantLock();
	public final Condition condition = lock.newCondition();
}
