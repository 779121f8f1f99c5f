/*
 * Implements the home-tab service with three entry points. init sets up NujLaunchHelper only once:
 * it subscribes the helper to EventBus, registers a lazily created TabFcpConfig under
 * tab_fcp_config_v2, adds a lazily created TabFcpListener to the ConfigManager listener set and
 * records the init time. launch passes the activity to NujRunner, gated by ExtraFilterFlag and
 * NujRunner.ready. registerOperationTarget adds one OperationTarget when FeatureFlag allows it,
 * and TabFlag.added keeps it from being added again.
 */
package com.ss.android.ugc.aweme.nuj;

import app.ui.ConfigManager;
import app.ui.ExtraFilterFlag;
import app.ui.FeatureFlag;
import app.ui.HostActivity;
import app.ui.LogConfig;
import app.ui.Logger4;
import app.ui.NujLaunchHelper;
import app.ui.NujRunner;
import app.ui.OperationTarget;
import app.ui.StringBuilderUtils;
import app.ui.TabFcpConfig;
import app.ui.TabFcpListener;
import app.ui.TabFlag;

import com.ss.android.ugc.aweme.spi.HomeTabNUJService;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

public final class HomeTabNUJServiceImpl implements HomeTabNUJService {
    @Override // com.ss.android.ugc.aweme.spi.HomeTabNUJService
    public final void init() {
        NujLaunchHelper nujLaunchHelper = NujLaunchHelper.INSTANCE;
        // isNujEnd is true once the helper reports the flow inactive, and in that case init only
        // logs.
        boolean isNujEnd = !NujLaunchHelper.isNujActive();
        int logLevel = LogConfig.logLevel;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("init registered: ");
        builder.append(NujLaunchHelper.registered);
        builder.append(", isNujEnd: ");
        builder.append(isNujEnd);
        Logger4.log("HomeTabNujLaunchHelper", StringBuilderUtils.build(builder));
        // registered is set before any registration work, so a second init call after this point
        // skips the whole block.
        if (!NujLaunchHelper.registered && !isNujEnd) {
            NujLaunchHelper.registered = true;
            EventBus.LIZLLL().LJIJJ(nujLaunchHelper);
            ConfigManager configManager = ConfigManager.getInstance();
            TabFcpConfig tabFcpConfig = NujLaunchHelper.tabFcpConfig;
            // Reuse the config already held on NujLaunchHelper if there is one, so ConfigManager
            // receives the same object each time.
            if (tabFcpConfig == null) {
                tabFcpConfig = new TabFcpConfig();
                NujLaunchHelper.tabFcpConfig = tabFcpConfig;
            }
            configManager.registerConfig("tab_fcp_config_v2", tabFcpConfig);
            ConfigManager configManager2 = ConfigManager.getInstance();
            TabFcpListener tabFcpListener = NujLaunchHelper.tabFcpListener;
            if (tabFcpListener == null) {
                tabFcpListener = new TabFcpListener();
                NujLaunchHelper.tabFcpListener = tabFcpListener;
            }
            HashSet hashSet = (HashSet) configManager2.listeners;
            // The set belongs to ConfigManager, so the add takes its lock; adding a listener that
            // is already present leaves the set unchanged.
            synchronized (hashSet) {
                hashSet.add(tabFcpListener);
            }
            NujLaunchHelper.initTime = System.currentTimeMillis();
            Logger4.log("HomeTabNujLaunchHelper", "init finished");
        }
    }

    @Override // com.ss.android.ugc.aweme.spi.HomeTabNUJService
    public final void launch(HostActivity hostActivity) {
        // With the extra filter off the runner always starts; with it on, the call starts it only
        // when NujRunner.ready is true and otherwise does nothing.
        if (!ExtraFilterFlag.isEnabled()) {
            NujRunner nujRunner = NujRunner.INSTANCE;
            NujRunner.run(hostActivity);
        } else if (NujRunner.ready) {
            NujRunner nujRunner2 = NujRunner.INSTANCE;
            NujRunner.run(hostActivity);
        }
    }

    @Override // com.ss.android.ugc.aweme.spi.HomeTabNUJService
    public final void registerOperationTarget() {
        // If the feature flag is off, added stays false, so a later call can still register the
        // target once the flag turns on.
        if (!TabFlag.added) {
            if ((Boolean) FeatureFlag.enabled.getValue()) {
                ConfigManager configManager = ConfigManager.getInstance();
                OperationTarget operationTarget = new OperationTarget();
                configManager.operationTargets.add(operationTarget);
                TabFlag.added = true;
            }
        }
    }
}
