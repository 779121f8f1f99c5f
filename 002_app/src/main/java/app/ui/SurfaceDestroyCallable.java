/*
 * Callable that, under the client's LLJLIL lock, passes null to LLJLLL.LJII when LJJIJIIJI()
 * holds, and returns "OK" unless an unchecked exception escapes.
 */
package app.ui;

import com.ss.ttm.player.TTPlayerClient;

import java.util.concurrent.Callable;

public final class SurfaceDestroyCallable implements Callable {
    public final TTPlayerClient client;

    @Override
    public final Object call() {
        TraceLogger.enter("TTPlayerClient@76d4.onSurfaceDestroyed$1");
        try {
            // lockInterruptibly lets the wait be cancelled; an interrupt skips the work and only
            // logs an error, and the unlock in finally runs only once the lock is held.
            client.LLJLIL.lockInterruptibly();
            try {
                if (client.LJJIJIIJI()) {
                    client.LLJLLL.LJII(null);
                }
            } finally {
                client.LLJLIL.unlock();
            }
        } catch (InterruptedException unused) {
            int i = TTPlayerClient.LLLJ;
            Logger9.error(this, "TTPlayerClient", "mPlayer setsurface null failed.");
        }
        TraceLogger.exit("TTPlayerClient@76d4.onSurfaceDestroyed$1");
        return "OK";
    }

    public SurfaceDestroyCallable(TTPlayerClient client) {
        this.client = client;
    }
}
