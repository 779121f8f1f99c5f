/*
 * A Runnable that registers a QueueEventHandler for SMBPageActionChannel when the entity has a
 * data channel. It passes dataChannel.v53 the channel class, the entity and a handler bound to
 * that entity, between matching TraceLogger calls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.util.SMBPageActionChannel;
import com.bytedance.android.livesdk.comp.impl.pcs.data.playentity.QueueEntity;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class QueuePageActionRegistrar implements Runnable {
    public final QueueEntity entity;

    public QueuePageActionRegistrar(QueueEntity entity) {
        this.entity = entity;
    }

    @Override
    public void run() {
        TraceLogger.begin("QueueEntity@e23f.addSMBPageActionChannelObserver$1");
        try {
            DataChannel dataChannel = this.entity.dataChannel;
            // With no data channel nothing is registered, and the run still ends normally.
            if (dataChannel != null) {
                QueueEntity entity = this.entity;
                dataChannel.v53(SMBPageActionChannel.class, entity, new QueueEventHandler(entity));
            }
        } catch (Throwable e) {
            // Ignorable throwables are swallowed here, so the closing trace call is reached.
            if (!ExceptionFilter.shouldIgnore(e)) throw e;
        }
        TraceLogger.end("QueueEntity@e23f.addSMBPageActionChannelObserver$1");
    }
}
