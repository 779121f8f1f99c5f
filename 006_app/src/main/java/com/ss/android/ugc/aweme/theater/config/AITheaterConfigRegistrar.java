/*
 * Wires the AI theater config into the AIGC registry, but only when the creative tools biz plugin
 * service exists and reports itself installed; otherwise it logs the result and returns with
 * nothing registered. When installed, it adds a profile quota, two config entries and the default
 * source alias map, then one listener each for save, restore and reconcile, the entry lists for
 * those three sync phases, and finally the shared sync handler. The configRegistry argument is not
 * read; everything goes through static accessors.
 */
package com.ss.android.ugc.aweme.theater.config;

import app.ui.AIGCConfigRegistry;
import app.ui.AIGCSource;
import app.ui.AITheaterLogger;
import app.ui.AigcEvent;
import app.ui.CreativeToolsBizPluginHolder;
import app.ui.CastAliasMapHolder;
import app.ui.DefaultSyncHandler;
import app.ui.EntryRegistry;
import app.ui.PrimaryConfigEntry;
import app.ui.ProfileConfigEntry;
import app.ui.ReconcileEntries;
import app.ui.ReconcileListener;
import app.ui.ReconcileListeners;
import app.ui.RestoreListener;
import app.ui.RestoreListeners;
import app.ui.SaveEntries;
import app.ui.SaveListener;
import app.ui.SaveListeners;
import app.ui.SecondaryConfigEntry;
import app.ui.StringBuilderUtils;
import app.ui.SyncPhase;

import com.ss.android.ugc.aweme.aikit.api.config.IAIGCConfigDfAiTheaterRegistrar;
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsBizPluginService;

import java.util.Map;

public final class AITheaterConfigRegistrar implements IAIGCConfigDfAiTheaterRegistrar {
    
    public final void register(AIGCConfigRegistry configRegistry) {
        CreativeToolsBizPluginService creativeToolsBizService = CreativeToolsBizPluginHolder.getService();
        // A missing plugin service counts the same as an uninstalled plugin, so the log shows
        // pluginInstalled=false in both cases.
        boolean isPluginInstalled = creativeToolsBizService != null && creativeToolsBizService.isInstalled();
        AITheaterLogger.INSTANCE.log("AITheaterConfigRegistrar",
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("register: pluginInstalled=").append(isPluginInstalled)));
        if (!isPluginInstalled) {
            return;
        }
        AIGCConfigRegistry.getProfileSettings().addQuota(ProfileConfigEntry.INSTANCE);
        AIGCConfigRegistry.getEntries().add(PrimaryConfigEntry.INSTANCE);
        AIGCConfigRegistry.getEntries().add(SecondaryConfigEntry.INSTANCE);
        // The alias map from CastAliasMapHolder is stored under the AIGCSource.DEFAULT key after a
        // raw Map cast.
        AIGCConfigRegistry.getSources().put(AIGCSource.DEFAULT, (Map) CastAliasMapHolder.INSTANCE.getValue());
        SaveListeners.INSTANCE.add(SaveListener.INSTANCE);
        RestoreListeners.INSTANCE.add(RestoreListener.INSTANCE);
        ReconcileListeners.INSTANCE.add(ReconcileListener.INSTANCE);
        EntryRegistry.register(SyncPhase.SAVE, SaveEntries.getEntries());
        EntryRegistry.register(SyncPhase.RESTORE, AigcEvent.getEntries());
        EntryRegistry.register(SyncPhase.RECONCILE, ReconcileEntries.getEntries());
        // The static handler is set last, after all three phases have their entries; each call to
        // register assigns DefaultSyncHandler again.
        EntryRegistry.syncHandler = DefaultSyncHandler.INSTANCE;
    }
}
