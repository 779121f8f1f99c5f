package app.ui;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/** Scheduled pool for IO work, with the threads that the given factory makes. */
public class IoScheduledExecutor extends ScheduledThreadPoolExecutor {
    public IoScheduledExecutor(int corePoolSize, ThreadFactory threadFactory) {
        super(corePoolSize, threadFactory);
    }
}
