/*
 * A zero-argument callback that calls s53 on the ServicePlusEntity's data channel, passing the
 * entity itself. When the entity has no channel, it only returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.data.playentity.ServicePlusEntity;
import com.bytedance.ies.sdk.datachannel.BaseDataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServicePlusClearChannelAction extends Lambda implements Function0 {
    public final ServicePlusEntity element;

    public ServicePlusClearChannelAction(ServicePlusEntity entity) {
        super(0);
        this.element = entity;
    }

    @Override
    public Object invoke() {
        BaseDataChannel channel = this.element.dataChannel;
        if (channel != null) {
            channel.s53(this.element);
        }
        return Unit.INSTANCE;
    }
}
