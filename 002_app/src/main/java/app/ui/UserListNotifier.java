/*
 * Wraps the listener loop in begin and end trace calls, and each listener receives the same
 * seiUsers collection.
 */
package app.ui;

import java.util.Iterator;

// Runnable that pushes the SEI user list to the registered listeners.
public final class UserListNotifier implements Runnable {
    public final LinkUserManager userManager;

    public UserListNotifier(LinkUserManager userManager) {
        this.userManager = userManager;
    }

    @Override
    public final void run() {
        TraceLogger.beginTrace("RustUserManager@8cf6.liveUsersListFromSei$1");
        try {
            LinkUserManager userManager = this.userManager;
            Iterator<LinkUserListChangeListener> it = userManager.listeners.iterator();
            while (it.hasNext()) {
                LinkUserListChangeListener listener = it.next();
                listener.onListAppended(userManager.seiUsers);
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter deems recoverable are swallowed, so a failing
            // listener stops the remaining ones but not the runnable. Other throwables are
            // rethrown, and endTrace is then skipped.
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.endTrace("RustUserManager@8cf6.liveUsersListFromSei$1");
    }
}
