/*
 * Contract for building ranking services by type; `supports` is checked before `create`.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface RankingServiceFactory {
    <T> T create(ServiceType serviceType, DataChannel dataChannel);

    boolean supports(ServiceType serviceType);
}
