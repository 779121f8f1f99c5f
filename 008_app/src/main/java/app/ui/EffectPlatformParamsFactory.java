/*
 * Gathers effect-platform parameters into one EffectPlatformParams. An IEffectPlatformFactory from
 * ServiceManager builds an EffectConfiguration from a builder holding GsonHolder2.context, and
 * that configuration supplies channel, hosts and access key. App version, device id, language and
 * path prefixes come from ServiceLocator5, region from RegionHelper, and the retry count from the
 * lazily built EffectSingleDownloadOpt config. Each invoke repeats every lookup and returns a new
 * object.
 */
package app.ui;

import X._02pH;
import X._02r1;

import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.effectplatform.EffectPlatformBuilder;
import com.ss.android.ugc.aweme.services.effectplatform.IEffectPlatformFactory;
import com.ss.android.ugc.effectmanager.EffectConfiguration;
import com.ss.android.ugc.effectmanager.link.model.host.Host;
import com.ss.ugc.effectplatform.EffectSingleDownloadOpt;

import hoi.GsonHolder2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class EffectPlatformParamsFactory extends _02pH implements Function0<EffectPlatformParams> {
    @Override
    public final Object invoke() {
        IEffectPlatformFactory service = (IEffectPlatformFactory) ServiceManager.get().getService(IEffectPlatformFactory.class);
        EffectPlatformBuilder builder = new EffectPlatformBuilder();
        builder.setContext(GsonHolder2.context);
        EffectConfiguration configuration = service.createEffectConfigurationBuilder(builder).build();
        String platform = EffectPlatform.getVersion();
        String appVersion = ServiceLocator5.getInstance().getApplicationService().getAppVersion();
        String deviceId = ServiceLocator5.getInstance().getApplicationService().getDeviceId();
        ServiceLocator5.getInstance().getRegionService();
        String region = RegionHelper.getRegion();
        // A missing region is sent as an empty string rather than null.
        if (region == null) {
            region = "";
        }
        String appLanguage = ServiceLocator5.getInstance().getAppLanguage();
        String channel = configuration.getChannel();
        String pathPrefix = ServiceLocator5.getInstance().getConfigService().getPathAdapter().getPathPrefix("");
        String secondaryPathPrefix = ServiceLocator5.getInstance().getConfigService().getPathAdapter().getSecondaryPathPrefix("");
        configuration.getSdkVersion();
        List hosts = configuration.getHosts();
        // Keeps only each host's item name, in the order getHosts returns them; the list capacity
        // comes from _02r1.LJIJJ(hosts, 10).
        ArrayList list = new ArrayList<>(_02r1.LJIJJ(hosts, 10));
        for (Host host : (List<Host>) hosts) {
            list.add(host.getItemName());
        }
        String accessKey = configuration.getAccessKey();
        int backupUrlRetryCount = ((EffectSingleDownloadOpt.Config) EffectSingleDownloadOpt.configLazy.getValue()).backupUrlRetryCount;
        // The constructor takes secondaryPathPrefix before pathPrefix, the reverse of the order in
        // which they are read above.
        return new EffectPlatformParams(platform, appVersion, deviceId, region, appLanguage, channel, backupUrlRetryCount, secondaryPathPrefix, pathPrefix, list,
                accessKey);
    }

    public EffectPlatformParamsFactory() {
        super(0);
    }
}
