/*
 * Registers the AI theater profile pieces through static registry and notice-service accessors: a
 * quota entry on the profile settings, a profile push listener, and, only when the profile record
 * gate reports the feature enabled, a cameo push listener. The configRegistry argument is never
 * read.
 */
package com.ss.android.ugc.aweme.theater.common;

import app.ui.AIGCConfigRegistry;
import app.ui.AITheaterProfileRecordGate;
import app.ui.CameoLogger;
import app.ui.CameoPushListener;
import app.ui.NoticeServiceHolder;
import app.ui.ProfilePushListener;
import app.ui.QuotaType;

import com.ss.android.ugc.aweme.aigc.NoticeService;
import com.ss.android.ugc.aweme.aikit.api.config.IAIGCConfigDfProfileRegistrar;

public final class AITheaterProfileConfigRegistrar implements IAIGCConfigDfProfileRegistrar {
    
    public final void register(AIGCConfigRegistry configRegistry) {
        CameoLogger.INSTANCE.log("AITheaterProfileConfigRegistrar", "register");
        AIGCConfigRegistry.getProfileSettings().addQuota(QuotaType.INSTANCE);
        NoticeService aigcNoticeService = NoticeServiceHolder.getService();
        if (aigcNoticeService != null) {
            aigcNoticeService.register(new ProfilePushListener());
        }
        // The quota and profile push listener are registered before this check, so they are added
        // even when the feature is disabled; only the cameo listener depends on the gate.
        boolean profileFeatureEnabled = new AITheaterProfileRecordGate().isFeatureEnabled();
        if (!profileFeatureEnabled) {
            CameoLogger.INSTANCE.log("AITheaterProfileConfigRegistrar", "skip cameo push registration: profile feature disabled");
            return;
        }
        // The notice service is fetched again here; if it is null, neither listener is registered
        // and nothing is logged about it.
        NoticeService aigcNoticeService2 = NoticeServiceHolder.getService();
        if (aigcNoticeService2 != null) {
            aigcNoticeService2.register(new CameoPushListener());
        }
    }
}
