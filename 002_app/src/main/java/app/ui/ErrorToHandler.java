/*
 * Consumer that turns an error into a what-0 message on a weak handler and sends it. An API
 * failure carries its response as the message object. Any other throwable becomes a new Exception
 * built from its message.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

public final class ErrorToHandler<T> implements Consumer2 {
    public final Handler handler;

    public ErrorToHandler(WeakHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("EmptyRetryManager@4752.loadMoreListByEmptyRetry$d$3");
        Throwable err = (Throwable) obj;
        Message message = handler.obtainMessage(0);
        if (err instanceof ApiResponseException) {
            message.obj = ((ApiResponseException) err).getResponse();
        } else {
            // Only the message text survives; the original stack trace and cause are dropped.
            message.obj = new Exception(err.getMessage());
        }
        ViewUtils.sendMessage(handler, message);
        TraceLogger.endSection("EmptyRetryManager@4752.loadMoreListByEmptyRetry$d$3");
    }
}
