/*
 * Calls tryInitInPushProcess on the given AbsMessengerService, wrapped in a trace section. Any
 * Throwable goes to ExceptionFilter.shouldSwallow and is rethrown unless swallowed, which leaves
 * the section open.
 */
package app.ui;

import com.bytedance.common.wschannel.app.AbsMessengerService;

public final class MessengerServiceCreateRunnable implements Runnable {
    public final AbsMessengerService service;
    
    public MessengerServiceCreateRunnable(AbsMessengerService absMessengerService) {
        this.service = absMessengerService;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("AbsMessengerService@29a1.onCreate$1");
        try {
            this.service.tryInitInPushProcess();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("AbsMessengerService@29a1.onCreate$1");
    }
}
