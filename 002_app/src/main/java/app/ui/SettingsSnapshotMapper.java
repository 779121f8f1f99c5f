/*
 * Each invocation reads the current SettingsModel from the provider and rebuilds it field by field
 * as a NetworkSettingsSnapshot. The snapshot is made of the network module's own config classes,
 * which share simple names with the API classes and so are written fully qualified. Nested configs
 * are converted bottom up: sample rates first, then the network config with its lists, data
 * strategies and AG control settings, then the snapshot. The mapper keeps no state besides the
 * provider, so calling it again reflects whatever the provider returns at that moment.
 */
package app.ui;

import com.bytedance.helios.api.config.AgControlConfig;
import com.bytedance.helios.api.config.AllowNetworkApiConfig;
import com.bytedance.helios.api.config.AllowNetworkIdConfig;
import com.bytedance.helios.api.config.ApiSampleRateConfig;
import com.bytedance.helios.api.config.DFIDCheckerConfig;
import com.bytedance.helios.api.config.DefaultSampleRateConfig;
import com.bytedance.helios.api.config.NetworkConfig;
import com.bytedance.helios.api.config.NetworkDataConfig;
import com.bytedance.helios.api.config.ResourceSampleRateConfig;
import com.bytedance.helios.api.config.SampleRateConfig;
import com.bytedance.helios.api.config.SettingsModel;
import com.bytedance.helios.network.api.config.NativeInterceptorConfig;
import com.bytedance.helios.network.api.config.NetworkSettingsSnapshot;
import com.google.gson.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Converts the helios API settings model into the network module's settings snapshot.
 */
public final class SettingsSnapshotMapper extends LambdaBase implements Function0 {
    /**
     * Called once per invoke and must return a non-null model. Every nested config read below
     * (sample rates, network, DFID checker, data, the three strategies, native interceptor, AG
     * control) must be non-null too, since each is dereferenced without a check.
     */
    public final Function0<SettingsModel> settingsProvider;

    public SettingsSnapshotMapper(Function0<SettingsModel> settingsProvider) {
        super(0);
        this.settingsProvider = settingsProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SettingsModel settings = this.settingsProvider.invoke();
        String version = settings.version;
        boolean enabled = settings.enabled;
        List<String> testEnvChannels = settings.testEnvChannels;
        SampleRateConfig sampleRateConfig = settings.sampleRateConfig;
        double localAPMConfig = sampleRateConfig.localAPMConfig;
        DefaultSampleRateConfig defaultLowPriorityConfig = sampleRateConfig.defaultLowPriorityConfig;
        // The default rates are copied in the order monitor normal, monitor error, intercept
        // error, local sample rate; the resource and API copies below keep the same order.
        com.bytedance.helios.network.api.config.DefaultSampleRateConfig defaultConfig = new com.bytedance.helios.network.api.config.DefaultSampleRateConfig(defaultLowPriorityConfig.getMonitorNormal(), defaultLowPriorityConfig.getMonitorError(), defaultLowPriorityConfig.getInterceptError(), defaultLowPriorityConfig.getLocalSampleRate());
        List<ResourceSampleRateConfig> resourceMediumPriorityConfigs = sampleRateConfig.resourceMediumPriorityConfigs;
        // The capacity from capacityFor, given 10 as its second argument, only presizes the list.
        // An empty source yields an empty list, and items keep their order.
        ArrayList<com.bytedance.helios.network.api.config.ResourceSampleRateConfig> resourceConfigs = new ArrayList<>(CollectionUtils.capacityFor(resourceMediumPriorityConfigs, 10));
        for (ResourceSampleRateConfig resourceConfig : resourceMediumPriorityConfigs) {
            // Resource entries put their resource id ahead of the four rates.
            resourceConfigs.add(new com.bytedance.helios.network.api.config.ResourceSampleRateConfig(resourceConfig.getResourceId(), resourceConfig.getMonitorNormal(), resourceConfig.getMonitorError(), resourceConfig.getInterceptError(), resourceConfig.getLocalSampleRate()));
        }
        List<ApiSampleRateConfig> apiHighPriorityConfigs = sampleRateConfig.apiHighPriorityConfigs;
        ArrayList<com.bytedance.helios.network.api.config.ApiSampleRateConfig> apiConfigs = new ArrayList<>(CollectionUtils.capacityFor(apiHighPriorityConfigs, 10));
        for (ApiSampleRateConfig apiConfig : apiHighPriorityConfigs) {
            // API entries put their API ids ahead of the same four rates.
            apiConfigs.add(new com.bytedance.helios.network.api.config.ApiSampleRateConfig(apiConfig.getApiIds(), apiConfig.getMonitorNormal(), apiConfig.getMonitorError(), apiConfig.getInterceptError(), apiConfig.getLocalSampleRate()));
        }
        // localAPMConfig goes first, ahead of the converted default config and the resource and
        // API lists.
        com.bytedance.helios.network.api.config.SampleRateConfig sampleRateConfig2 = new com.bytedance.helios.network.api.config.SampleRateConfig(localAPMConfig, defaultConfig, resourceConfigs, apiConfigs);
        long backgroundFreezeDuration = settings.backgroundFreezeDuration;
        Set<String> checkAppScenes = settings.checkAppScenes;
        NetworkConfig networkConfig = settings.networkConfig;
        boolean enabled2 = networkConfig.enabled;
        boolean parseBody = networkConfig.parseBody;
        long beforeDelayInterval = networkConfig.beforeDelayInterval;
        long afterDelayInterval = networkConfig.afterDelayInterval;
        List<AllowNetworkIdConfig> allowNetworkIdConfigs = networkConfig.allowNetworkIdConfigs;
        ArrayList<com.bytedance.helios.network.api.config.AllowNetworkIdConfig> allowNetworkIdConfigs2 = new ArrayList<>(CollectionUtils.capacityFor(allowNetworkIdConfigs, 10));
        // Each allowed id entry carries over only its API ids and invoke type.
        for (AllowNetworkIdConfig idConfig : allowNetworkIdConfigs) {
            allowNetworkIdConfigs2.add(new com.bytedance.helios.network.api.config.AllowNetworkIdConfig(idConfig.apiIds, idConfig.invokeType));
        }
        CopyOnWriteArrayList<AllowNetworkApiConfig> allowNetworkApiConfigs = networkConfig.allowNetworkApiConfigs;
        ArrayList<com.bytedance.helios.network.api.config.AllowNetworkApiConfig> allowNetworkApiConfigs2 = new ArrayList<>(CollectionUtils.capacityFor(allowNetworkApiConfigs, 10));
        // Iterating a CopyOnWriteArrayList walks a snapshot taken when the loop starts, so entries
        // added meanwhile are not copied and no ConcurrentModificationException arises.
        for (AllowNetworkApiConfig apiConfig : allowNetworkApiConfigs) {
            allowNetworkApiConfigs2.add(new com.bytedance.helios.network.api.config.AllowNetworkApiConfig(apiConfig.endWithDomains, apiConfig.startWithPaths, apiConfig.invokeType));
        }
        List<AllowNetworkApiConfig> blockNetworkApiConfigs = networkConfig.blockNetworkApiConfigs;
        // Block entries use AllowNetworkApiConfig on both sides and copy endWithDomains,
        // startWithPaths and invokeType exactly as the allow list does.
        ArrayList<com.bytedance.helios.network.api.config.AllowNetworkApiConfig> blockNetworkApiConfigs2 = new ArrayList<>(CollectionUtils.capacityFor(blockNetworkApiConfigs, 10));
        for (AllowNetworkApiConfig apiConfig : blockNetworkApiConfigs) {
            blockNetworkApiConfigs2.add(new com.bytedance.helios.network.api.config.AllowNetworkApiConfig(apiConfig.endWithDomains, apiConfig.startWithPaths, apiConfig.invokeType));
        }
        long bodyDelayInterval = networkConfig.bodyDelayInterval;
        double costTimeSampleRate = networkConfig.costTimeSampleRate;
        DFIDCheckerConfig dfidCheckerConfig = networkConfig.dfidCheckerConfig;
        boolean app2appEnabled = dfidCheckerConfig.app2appEnabled;
        double app2appReportSampleRate = dfidCheckerConfig.app2appReportSampleRate;
        double stackSampleRate = dfidCheckerConfig.stackSampleRate;
        // The DFID checker flag and its two sample rates are copied in the same order.
        com.bytedance.helios.network.api.config.DFIDCheckerConfig dfidCheckerConfig2 = new com.bytedance.helios.network.api.config.DFIDCheckerConfig(app2appEnabled, app2appReportSampleRate, stackSampleRate);
        NetworkDataConfig networkDataConfig = networkConfig.dataConfig;
        boolean dataEnabled = networkDataConfig.enabled;
        // The cookie, query and header strategies are each rebuilt from their delete and update
        // values, in that order.
        com.bytedance.helios.network.api.config.DataOperationStrategy cookieStrategy = new com.bytedance.helios.network.api.config.DataOperationStrategy(networkDataConfig.cookieStrategy.delete, networkDataConfig.cookieStrategy.update);
        com.bytedance.helios.network.api.config.DataOperationStrategy queryStrategy = new com.bytedance.helios.network.api.config.DataOperationStrategy(networkDataConfig.queryStrategy.delete, networkDataConfig.queryStrategy.update);
        com.bytedance.helios.network.api.config.DataOperationStrategy headerStrategy = new com.bytedance.helios.network.api.config.DataOperationStrategy(networkDataConfig.headerStrategy.delete, networkDataConfig.headerStrategy.update);
        com.bytedance.helios.network.api.config.NetworkDataConfig networkDataConfig2 = new com.bytedance.helios.network.api.config.NetworkDataConfig(dataEnabled, cookieStrategy, queryStrategy, headerStrategy);
        // Only the native interceptor's enabled flag is carried over.
        NativeInterceptorConfig nativeInterceptorConfig = new NativeInterceptorConfig(networkConfig.nativeInterceptorConfig.enabled);
        // The traffic data-type configs are passed on as the n_2 value returned by LIZJ(); this
        // method does not copy it further.
        n_2 netWorkTrafficDataTypeConfigs = networkConfig.netWorkTrafficDataTypeConfigs.LIZJ();
        Set<String> thirdPartySDKCallSite = networkConfig.thirdPartySDKCallSite;
        boolean jsbRecognitionEnable = networkConfig.jsbRecognitionEnable;
        AgControlConfig agControlConfig = networkConfig.agControlConfig;
        // The CDN domain lists, vgeo domains and hybrid allow sites pass through unchanged; every
        // other list goes through NetworkConditionFactory.create. Only cdnAllowList is checked for
        // null first and stays null when absent; the other lists reach create unconditionally.
        com.bytedance.helios.network.api.config.AgControlConfig agControlConfig2 = new com.bytedance.helios.network.api.config.AgControlConfig(agControlConfig.agControlEnable, agControlConfig.isBlockBd1st, agControlConfig.reportOnlyWhenBlock, agControlConfig.agControlStrategyEnable, agControlConfig.skipForSpecialUA, NetworkConditionFactory.create(agControlConfig.agControlList), agControlConfig.cdnDomainList, agControlConfig.cdnDomainAllowList, agControlConfig.cdnAllowList != null ? NetworkConditionFactory.create(agControlConfig.cdnAllowList) : null, NetworkConditionFactory.create(agControlConfig.cookieStoreRegionAllowList), NetworkConditionFactory.create(agControlConfig.cookieStoreRegionBlockList), agControlConfig.vgeoDomainList, agControlConfig.agHybridAllowSite, NetworkConditionFactory.create(agControlConfig.allBlockList), NetworkConditionFactory.create(agControlConfig.hybridBlockList), NetworkConditionFactory.create(agControlConfig.nativeBlockList));
        boolean useDomainIfTncEmpty = networkConfig.useDomainIfTncEmpty;
        boolean addPbaHeader = networkConfig.addPbaHeader;
        boolean autoIsolateFor3rd = networkConfig.autoIsolateFor3rd;
        boolean autoIsolateForAll3rd = networkConfig.autoIsolateForAll3rd;
        boolean autoIsolateFor1stCDN = networkConfig.autoIsolateFor1stCDN;
        double interceptorCheckSample = networkConfig.interceptorCheckSample;
        Set<String> cdnDomainList = networkConfig.cdnDomainList;
        boolean enableNativeRequestInterceptorModifyQuery = networkConfig.enableNativeRequestInterceptorModifyQuery;
        // Sets such as thirdPartySDKCallSite, cdnDomainList and cdnPathList are handed over as the
        // same references; only the config lists converted above are new ArrayLists.
        com.bytedance.helios.network.api.config.NetworkConfig networkConfig2 = new com.bytedance.helios.network.api.config.NetworkConfig(enabled2, parseBody, beforeDelayInterval, afterDelayInterval, allowNetworkIdConfigs2, allowNetworkApiConfigs2, blockNetworkApiConfigs2, bodyDelayInterval, costTimeSampleRate, dfidCheckerConfig2, networkDataConfig2, nativeInterceptorConfig, netWorkTrafficDataTypeConfigs, thirdPartySDKCallSite, jsbRecognitionEnable, agControlConfig2, useDomainIfTncEmpty, addPbaHeader, autoIsolateFor3rd, autoIsolateForAll3rd, autoIsolateFor1stCDN, interceptorCheckSample, cdnDomainList, networkConfig.cdnPathList, enableNativeRequestInterceptorModifyQuery);
        Set<String> ttpRegion = settings.ttpRegion;
        // Version, enabled flag, test channels, freeze duration, app scenes and region set pass
        // straight through, placed around the two converted configs.
        return new NetworkSettingsSnapshot(version, enabled, testEnvChannels, sampleRateConfig2, backgroundFreezeDuration, checkAppScenes, networkConfig2, ttpRegion);
    }
}
