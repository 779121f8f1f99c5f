/*
 * Consumer that passes each result it receives, unchanged, as the object of a what-0 message on a
 * weak handler. The message is sent through a view utility inside a trace section.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

public final class ForwardToHandler<T> implements Consumer2 {
    public final Handler handler;

    public ForwardToHandler(WeakHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        Object result = obj;
        TraceLogger.beginSection("EmptyRetryManager@4752.loadMoreListByEmptyRetry$d$2");
        Message message = handler.obtainMessage(0);
        message.obj = result;
        ViewUtils.sendMessage(handler, message);
        TraceLogger.endSection("EmptyRetryManager@4752.loadMoreListByEmptyRetry$d$2");
    }
}
