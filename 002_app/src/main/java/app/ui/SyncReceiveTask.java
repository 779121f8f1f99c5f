/*
 * Runnable that hands a received websocket message to the sync service by posting a
 * ReceiveWsEventRunnable onto that service's handler, inside trace markers.
 */
package app.ui;

import app.tasks.ReceiveWsEventRunnable;

import android.os.Handler;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.sync.SyncSDK;

public final class SyncReceiveTask implements Runnable {
    public final WsChannelMsg msg;

    public SyncReceiveTask(WsChannelMsg msg) {
        this.msg = msg;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SyncSDK@95e8.onReceiveWsEvent$1");

        try {
            SyncService service = SyncSDK.service;
            WsChannelMsg channelMsg = msg;
            // Assumes the SDK's service is a SyncServiceImpl; a failed cast lands in the catch
            // below.
            SyncServiceImpl h5z = (SyncServiceImpl)service;
            Handler handler = (Handler)h5z.handlerHolder.getValue();
            ViewUtils.post(handler, new ReceiveWsEventRunnable(h5z, channelMsg, 74));

        } catch (Throwable e) {
            // Errors the filter recognises are dropped; any other error propagates out of run.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }

        TraceLogger.end("SyncSDK@95e8.onReceiveWsEvent$1");
    }
}
