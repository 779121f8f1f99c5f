/*
 * A Runnable that resets a QueueEntity by calling its onReset, between TraceLogger begin and end
 * calls that use the same label.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.data.playentity.QueueEntity;

public final class QueueDataClearer implements Runnable {
    public final QueueEntity entity;

    public QueueDataClearer(QueueEntity entity) {
        this.entity = entity;
    }

    @Override
    public void run() {
        TraceLogger.begin("QueueEntity@e23f.clearData$1");
        try {
            this.entity.onReset();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) throw e;
        }
        TraceLogger.end("QueueEntity@e23f.clearData$1");
    }
}
