/*
 * A Runnable that registers a ServicePlusStateObserver for SMBPageActionChannel when the entity
 * has a data channel. It passes dataChannel.v53 the channel class, the entity and an observer
 * bound to that entity, between matching TraceLogger calls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.util.SMBPageActionChannel;
import com.bytedance.android.livesdk.comp.impl.pcs.data.playentity.ServicePlusEntity;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ServicePlusPageActionRegistrar implements Runnable {
    public final ServicePlusEntity entity;

    public ServicePlusPageActionRegistrar(ServicePlusEntity entity) {
        this.entity = entity;
    }

    @Override
    public void run() {
        TraceLogger.begin("ServicePlusEntity@7a11.addSMBPageActionChannelObserver$1");
        try {
            DataChannel dataChannel = this.entity.dataChannel;
            // With no data channel nothing is registered, and the run still ends normally.
            if (dataChannel != null) {
                dataChannel.v53(SMBPageActionChannel.class, this.entity, new ServicePlusStateObserver(this.entity));
            }
        } catch (Throwable e) {
            // Ignorable throwables are swallowed here, so the closing trace call is reached.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("ServicePlusEntity@7a11.addSMBPageActionChannelObserver$1");
    }
}
