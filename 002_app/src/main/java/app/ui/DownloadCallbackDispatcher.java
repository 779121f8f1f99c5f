/*
 * Adapts download listener callbacks into posted runnables. Cancel, success and failure each
 * package this dispatcher's task and handler with the callback arguments and hand them to
 * GiftResourceContext.post instead of handling them inline.
 */
package app.ui;

import Y.ARunnableS56S0300000_39_I1;
import Y.ARunnableS8S1200100_39_I1;

public final class DownloadCallbackDispatcher extends EffectDownloadListenerBase {
    public final GiftResourceContext executor;
    public final DownloadTask6 task;
    public final ResultHandler handler;

    public DownloadCallbackDispatcher(GiftResourceContext giftResourceContext, DownloadTask6 downloadTask, ResultHandler resultHandler) {
        this.executor = giftResourceContext;
        this.task = downloadTask;
        this.handler = resultHandler;
    }

    @Override
    public final void onCancel(long modelId, String reason) {
        // Cancel and success share one runnable type, told apart only by its final argument.
        GiftResourceContext.post(new ARunnableS8S1200100_39_I1(this.task, modelId, reason, this.handler, 1));
    }

    @Override
    public final void onSuccess(long modelId, String filePath) {
        GiftResourceContext.post(new ARunnableS8S1200100_39_I1(this.task, modelId, filePath, this.handler, 2));
    }

    @Override
    public final void onFailed(Throwable throwable) {
        GiftResourceContext.post(new ARunnableS56S0300000_39_I1(this.task, throwable, this.handler, 21));
    }
}
