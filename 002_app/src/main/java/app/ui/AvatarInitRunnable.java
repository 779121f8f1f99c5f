/*
 * Calls initAvatar on the given AvatarInitTask inside a trace section. A thrown error is rethrown
 * unless ExceptionFilter swallows it. The section is closed after success or after a swallowed
 * error, but not when the error is rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.uitask.AvatarInitTask;

public final class AvatarInitRunnable implements Runnable {
    public final AvatarInitTask task;
    
    public AvatarInitRunnable(AvatarInitTask task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        TraceLogger.beginSection("AvatarInitTask@7e0b.run$1");
        try {
            this.task.initAvatar();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("AvatarInitTask@7e0b.run$1");
    }
}
