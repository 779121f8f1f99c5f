/*
 * Idle-time hook that starts a background coroutine running TinyBitmapPreloadTask with the
 * captured SharedBgLoadHelper.
 */
package app.ui;

import android.os.MessageQueue;

public final class BitmapPreloadIdleHandler implements MessageQueue.IdleHandler {
    public final SharedBgLoadHelper helper;

    public BitmapPreloadIdleHandler(SharedBgLoadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean queueIdle() {
        CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.background), null, null, new TinyBitmapPreloadTask(this.helper, null), 3);
        // Returning false makes the MessageQueue drop this handler after one run, so the preload
        // launches once per registration rather than on every idle period.
        return false;
    }
}
