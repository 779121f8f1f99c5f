/*
 * Maps each ranking service type to a new instance bound to the data channel, and reports which
 * types it can build. `RankingServiceRegistry` calls `supports` before `create`, so the two
 * switches must list the same three types.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DefaultServiceFactory implements RankingServiceFactory {
    @Override
    public final <T> T create(ServiceType serviceType, DataChannel dataChannel) {
        switch (serviceType) {
            case CAPSULE:
                return (T) new CapsuleService(dataChannel);
            case DOWNGRADE:
                return (T) new DowngradeService(dataChannel);
            case MOCK_ANIMATION:
                // This is the only service built without the data channel.
                return (T) new MockAnimationService();
            default:
                return null;
        }
    }

    @Override
    public final boolean supports(ServiceType serviceType) {
        switch (serviceType) {
            case DOWNGRADE:
            case CAPSULE:
            case MOCK_ANIMATION:
                return true;
            default:
                return false;
        }
    }
}
