/*
 * Runnable that calls LJIIJJI on its TTPlayerClient between trace markers, swallowing throwables
 * ExceptionFilter deems ignorable and rethrowing the rest.
 */
package app.ui;

import com.ss.ttm.player.TTPlayerClient;

public final class ReleaseAsyncRunnable implements Runnable {
    public final TTPlayerClient client;

    @Override
    public final void run() {
        TraceLogger.enter("TTPlayerClient@76d4.releaseAsync$1");
        try {
            client.LJIIJJI();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("TTPlayerClient@76d4.releaseAsync$1");
    }

    public ReleaseAsyncRunnable(TTPlayerClient client) {
        this.client = client;
    }
}
