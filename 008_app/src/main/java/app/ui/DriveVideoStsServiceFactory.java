/*
 * Factory that looks up the network service through ServiceLocator and asks it to create a
 * DriveVideoSTSService with createRetrofit, pointed at that service's API host.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.DriveVideoSTSService;

import kotlin.jvm.functions.Function0;

public final class DriveVideoStsServiceFactory extends Lambda implements Function0<DriveVideoSTSService> {
    @Override
    public final Object invoke() {
        // The lookup runs on every invoke; this class keeps no cached instance.
        NetworkService2 service2 = ServiceLocator.getInstance().getNetworkService();
        return service2.createRetrofit(service2.getApiHost(), true, DriveVideoSTSService.class);
    }

    public DriveVideoStsServiceFactory() {
        super(0);
    }
}
