/*
 * Keeps a registry of dispatch configs keyed by network target, and tracks which targets are
 * active. registerConfig and unregisterConfig edit the registry. activate and deactivate change
 * the active set, fold the active targets' configs into one, and hand that result to a runnable on
 * the background executor. applyDispatchConfig copies one DispatchConfig and the global
 * NetDispatchConfig limits into a new DispatchSnapshot and publishes it to the ConfigDispatcher
 * singleton, or publishes null when no config is given. Register, unregister, activate and
 * deactivate do nothing unless the global dispatch config has enable set.
 */
package com.ss.android.ugc.aweme.control;

import app.ui.BackgroundExecutor;
import app.ui.ConfigDispatcher;
import app.ui.ConfigMapFactory;
import app.ui.DispatchRemoveRunnable;
import app.ui.DispatchRunnable;
import app.ui.DispatchSnapshot;
import app.ui.DropConfig;
import app.ui.FeatureFlags52;
import app.ui.GeneralConfig;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.MutableRef;
import app.ui.NetConfigHolder;
import app.ui.NetTarget;
import app.ui.PriorityConfig;
import app.ui.ThrottleConfig;

import com.bytedance.ies.ugc.aweme.network.config.NetDispatchConfig;
import com.ss.android.ugc.aweme.net.control.DispatchConfig;
import com.ss.android.ugc.aweme.net.control.INetControl;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class NetControlImpl implements INetControl {
    public static final int MODE_DEFAULT = 0;
    /**
     * Used only when mode is zero or positive; it stays null until getConfigMap first creates it.
     */
    public ConcurrentHashMap configMap;
    /**
     * Read once at construction; its sign decides which storage getConfigMap uses for the
     * registry.
     */
    public final int mode = FeatureFlags52.mode;
    // A negative mode keeps the config map behind a lazy holder
    public final LazyValue lazyConfigMap = this.mode < 0 ? LazyFactory.create(new ConfigMapFactory()) : null;
    /**
     * A CopyOnWriteArraySet, so the loops in activate and deactivate iterate over a snapshot even
     * while other calls add to or clear the set.
     */
    public final CopyOnWriteArraySet<NetTarget> activeTargets = new CopyOnWriteArraySet<>();
    /**
     * The only constructor sets this to true, so activate leaves just the newly activated target
     * in the set and deactivate empties it.
     */
    public final boolean exclusive;

    public NetControlImpl() {
        this.exclusive = true;
    }

    /**
     * Builds a fresh snapshot from the per-scene dispatchConfig plus the global limits in
     * netDispatchConfig, then publishes it. A null dispatchConfig publishes null instead, and
     * netDispatchConfig is not read in that case; otherwise it must be non-null.
     */
    public static void applyDispatchConfig(NetDispatchConfig netDispatchConfig, DispatchConfig dispatchConfig) {
        if (dispatchConfig == null) {
            ConfigDispatcher.getInstance().updateConfig(null);
            return;
        }
        // The nested config objects used below come from the new snapshot itself. Each of their
        // sets and maps is cleared and then filled, so it holds only the incoming entries.
        DispatchSnapshot dispatchSnapshot = new DispatchSnapshot();
        // The scene name is stored twice, on the snapshot and on its general config.
        String sceneName = dispatchSnapshot.sceneName = dispatchConfig.sceneName;
        GeneralConfig generalConfig = dispatchSnapshot.generalConfig;
        generalConfig.sceneName = sceneName;
        dispatchSnapshot.delayDisableTimeMs = dispatchConfig.delayDisableTimeMs;
        // These sets must be non-null, because CopyOnWriteArraySet.addAll throws
        // NullPointerException on a null argument; the same holds for the drop, priority and
        // throttle sets below.
        Set<String> blackList = dispatchConfig.blackList;
        Set<String> whiteList = dispatchConfig.whiteList;
        int maxDelayTimeMs = dispatchConfig.maxDelayTimeMs;
        int maxSyncCount = netDispatchConfig.dcMaxSyncCount;
        int maxAsyncCount = netDispatchConfig.dcMaxAsyncCount;
        int sparseSendIntervalMs = dispatchConfig.sparseSendIntervalMs;
        // The sync and async caps come from the global NetDispatchConfig, while the send interval
        // comes from the scene's own config.
        generalConfig.maxSyncCount = maxSyncCount;
        generalConfig.maxAsyncCount = maxAsyncCount;
        generalConfig.sparseSendIntervalMs = sparseSendIntervalMs;
        ((CopyOnWriteArraySet) dispatchSnapshot.blackList).clear();
        ((CopyOnWriteArraySet) dispatchSnapshot.whiteList).clear();
        ((CopyOnWriteArraySet) dispatchSnapshot.blackList).addAll(blackList);
        ((CopyOnWriteArraySet) dispatchSnapshot.whiteList).addAll(whiteList);
        dispatchSnapshot.maxDelayTimeMs = maxDelayTimeMs;
        Set<String> dropList = dispatchConfig.dropList;
        DropConfig dropConfig = dispatchSnapshot.dropConfig;
        ((CopyOnWriteArraySet) dropConfig.dropList).clear();
        ((CopyOnWriteArraySet) dropConfig.dropList).addAll(dropList);
        Set<String> highPriorityApis = dispatchConfig.highPriorityApis;
        Set<String> defaultPriorityApis = dispatchConfig.defaultPriorityApis;
        Set<String> lowPriorityApis = dispatchConfig.lowPriorityApis;
        PriorityConfig priorityConfig = dispatchSnapshot.priorityConfig;
        ((CopyOnWriteArraySet) priorityConfig.highPriorityApis).clear();
        ((CopyOnWriteArraySet) priorityConfig.defaultPriorityApis).clear();
        ((CopyOnWriteArraySet) priorityConfig.lowPriorityApis).clear();
        ((CopyOnWriteArraySet) priorityConfig.highPriorityApis).addAll(highPriorityApis);
        ((CopyOnWriteArraySet) priorityConfig.defaultPriorityApis).addAll(defaultPriorityApis);
        ((CopyOnWriteArraySet) priorityConfig.lowPriorityApis).addAll(lowPriorityApis);
        Map<String, Integer> throttleConfigByPath = dispatchConfig.throttleConfigByPath;
        Set<String> apiThrottleLimitedDomainList = dispatchConfig.apiThrottleLimitedDomainList;
        Set<String> wsThrottleLimitedDomainList = dispatchConfig.wsThrottleLimitedDomainList;
        long throttleSpeed4Domain = netDispatchConfig.throttleSpeed4Domain;
        // The API domain list fills both the API-limited set and the API speed-limited set.
        ThrottleConfig throttleConfig = dispatchSnapshot.throttleConfig;
        ((ConcurrentHashMap) throttleConfig.throttleConfigByPath).clear();
        ((CopyOnWriteArraySet) throttleConfig.apiLimitedDomains).clear();
        ((CopyOnWriteArraySet) throttleConfig.apiSpeedLimitedDomains).clear();
        ((CopyOnWriteArraySet) throttleConfig.wsLimitedDomains).clear();
        ((CopyOnWriteArraySet) throttleConfig.wsSpeedLimitedDomains).clear();
        ((ConcurrentHashMap) throttleConfig.throttleConfigByPath).putAll(throttleConfigByPath);
        ((CopyOnWriteArraySet) throttleConfig.apiLimitedDomains).addAll(apiThrottleLimitedDomainList);
        ((CopyOnWriteArraySet) throttleConfig.apiSpeedLimitedDomains).addAll(apiThrottleLimitedDomainList);
        ((CopyOnWriteArraySet) throttleConfig.wsLimitedDomains).addAll(wsThrottleLimitedDomainList);
        CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) throttleConfig.wsSpeedLimitedDomains;
        copyOnWriteArraySet.addAll(copyOnWriteArraySet);
        // One global domain speed, throttleSpeed4Domain, is assigned to all four speed fields.
        throttleConfig.apiSpeed = throttleSpeed4Domain;
        throttleConfig.apiDomainSpeed = throttleSpeed4Domain;
        throttleConfig.wsSpeed = throttleSpeed4Domain;
        throttleConfig.wsDomainSpeed = throttleSpeed4Domain;
        // The snapshot is handed over only after every field is filled, so the dispatcher never
        // receives a half-built one.
        ConfigDispatcher.getInstance().updateConfig(dispatchSnapshot);
    }

    @Override // com.ss.android.ugc.aweme.net.control.INetControl
    public final Set<NetTarget> getActiveTargets() {
        // Returns the live set, not a copy, so callers see later changes.
        return this.activeTargets;
    }

    /**
     * Acts only when dispatching is enabled, the target has a registered config, and the target is
     * not already active; otherwise the call is a no-op.
     */
    @Override // com.ss.android.ugc.aweme.net.control.INetControl
    public final void activate(NetTarget target) {
        NetDispatchConfig netDispatchConfig = NetConfigHolder.getDispatchConfig();
        if (netDispatchConfig.enable && getConfigMap().containsKey(target) && !this.activeTargets.contains(target)) {
            if (this.exclusive) {
                this.activeTargets.clear();
                this.activeTargets.add(target);
            } else {
                this.activeTargets.add(target);
            }
            // The first active target's config becomes the base, and any later one is merged into
            // it. merge is called on the object stored in the registry, so that registered config
            // is changed in place. With exclusive set, the set holds one target, so the ref simply
            // holds that target's config.
            MutableRef objectRef = new MutableRef<>();
            for (NetTarget netTarget : this.activeTargets) {
                if (objectRef.element == null) {
                    objectRef.element = getConfigMap().get(netTarget);
                } else {
                    DispatchConfig dispatchConfig2 = (DispatchConfig) objectRef.element;
                    dispatchConfig2.merge(getConfigMap().get(target));
                }
            }
            // The combined config travels to DispatchRunnable inside the MutableRef, and the
            // runnable runs on the background executor rather than in this method.
            BackgroundExecutor.getExecutor().execute(new DispatchRunnable(this, netDispatchConfig, objectRef));
        }
    }

    @Override // com.ss.android.ugc.aweme.net.control.INetControl
    public final void unregisterConfig(NetTarget target) {
        // Removes only the registry entry; a target that is still active stays in activeTargets.
        if (NetConfigHolder.getDispatchConfig().enable) {
            getConfigMap().remove(target);
        }
    }

    /**
     * Acts only when dispatching is enabled and the target is both registered and active.
     */
    @Override // com.ss.android.ugc.aweme.net.control.INetControl
    public final void deactivate(NetTarget target) {
        NetDispatchConfig netDispatchConfig = NetConfigHolder.getDispatchConfig();
        if (netDispatchConfig.enable && getConfigMap().containsKey(target) && this.activeTargets.contains(target)) {
            // With exclusive set, the set becomes empty, the loop below does not run, and the ref
            // passed on holds null.
            if (this.exclusive) {
                this.activeTargets.clear();
            } else {
                this.activeTargets.remove(target);
            }
            MutableRef objectRef = new MutableRef<>();
            for (NetTarget netTarget : this.activeTargets) {
                if (objectRef.element == null) {
                    objectRef.element = getConfigMap().get(netTarget);
                } else {
                    DispatchConfig dispatchConfig2 = (DispatchConfig) objectRef.element;
                    dispatchConfig2.merge(getConfigMap().get(target));
                }
            }
            // DispatchRemoveRunnable receives the combined config of the targets still active, or
            // null when none remain.
            BackgroundExecutor.getExecutor().execute(new DispatchRemoveRunnable(this, netDispatchConfig, objectRef));
        }
    }

    @Override // com.ss.android.ugc.aweme.net.control.INetControl
    public final void registerConfig(NetTarget target, DispatchConfig dispatchConfig) {
        // put replaces any earlier config for the same target. A registration made while
        // dispatching is disabled is dropped, and because activate requires a registry entry, that
        // target cannot be activated later.
        if (NetConfigHolder.getDispatchConfig().enable) {
            getConfigMap().put(target, dispatchConfig);
        }
    }

    /**
     * With a negative mode the map comes from the lazy holder. Otherwise the map is created on the
     * first call and stored in configMap for later calls.
     */
    public final ConcurrentHashMap<NetTarget, DispatchConfig> getConfigMap() {
        if (this.mode < 0) {
            return (ConcurrentHashMap) this.lazyConfigMap.getValue();
        }
        ConcurrentHashMap concurrentHashMap = this.configMap;
        if (concurrentHashMap == null) {
            concurrentHashMap = new ConcurrentHashMap();
            this.configMap = concurrentHashMap;
        }
        return concurrentHashMap;
    }
}
