/*
 * Routes pre-init tasks from BrowserPreInitExecutor by their thread type. UIThread tasks go to the
 * shared main-looper BPEAHandler. AnyThread tasks go to the handler given at construction, which
 * BrowserPreInitStarter builds on the pre-init thread. IdleUIThread tasks wait until the main
 * queue is idle.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ttwebview_aab.extension.BrowserPreInitExecutor;

public final class PreInitTaskPoster implements BrowserPreInitExecutor.InitTaskHandler {
    public final Handler handler;

    @Override
    public final void postTask(Runnable runnable, BrowserPreInitExecutor.TaskThreadType type) {
        // A null task or a null type is dropped without being posted.
        if (runnable == null) {
            return;
        }
        if (type == null) {
            return;
        }
        switch (type) {
            case UIThread:
                ViewUtils.postRunnable((Handler) PreInitThreads.bpeaHandler.getValue(), runnable);
                break;
            case AnyThread:
                ViewUtils.postRunnable(this.handler, runnable);
                break;
            case IdleUIThread:
                MessageQueue queue = Looper.getMainLooper().getQueue();
                ViewUtils.addIdleHandler(new IdleTaskHandler(runnable), queue);
                break;
            // A PreInitFinish task is neither run nor queued.
            case PreInitFinish:
                // No-op
                break;
            // Any other enum constant throws UnknownStateException.
            default:
                throw new UnknownStateException();
        }
    }

    public PreInitTaskPoster(BPEAHandler handler) {
        this.handler = handler;
    }
}
