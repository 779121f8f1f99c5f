/*
 * Builds LightInteractionMetaData for a conversation using a builder from the light-interaction
 * platform service. A bit mask lets callers ask for defaults: each flagged argument is replaced by
 * null, false, 0 or a current time. Then each non-null object argument is copied into the builder
 * and the scalar fields are assigned. If the service or its builder is missing, or build returns
 * null, the method instead returns a fallback metadata object stamped with the current epoch
 * seconds, the server time and the default time-zone id.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.strategybridge.LightInteractionMetaData;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.TimeZone;

public final class LightInteractionMetaDataFactory {
    // Each set bit of mask replaces the matching argument with its default value.
    public static LightInteractionMetaData createMetaData(String source, Conversation conversation, IMUser user,
            User bindUser, Long followBackTime, ChatMessage lastMessage, long expireTime, Integer status,
            boolean allowed, boolean repliedAndPendingGreeting, int level, long analyticsTime, int mask) {
        LightInteractionMetaDataBuilder builder = null;
        if ((mask & 2) != 0) {
            conversation = null;
        }
        if ((mask & 4) != 0) {
            user = null;
        }
        if ((mask & 8) != 0) {
            bindUser = null;
        }
        if ((mask & 0x10) != 0) {
            followBackTime = null;
        }
        if ((mask & 0x20) != 0) {
            lastMessage = null;
        }
        if ((mask & 0x80) != 0) {
            // Default expiry is the current time in whole epoch seconds; for example, 4500 ms
            // becomes 4.
            expireTime = System.currentTimeMillis() / 1000;
        }
        if ((mask & 0x100) != 0) {
            status = null;
        }
        if ((mask & 0x200) != 0) {
            allowed = false;
        }
        if ((mask & 0x800) != 0) {
            repliedAndPendingGreeting = false;
        }
        if ((mask & 0x1000) != 0) {
            level = 0;
        }
        if ((mask & 0x4000) != 0) {
            // Default analytics time comes from the server clock in AnalyticsParams, not the
            // device clock.
            analyticsTime = AnalyticsParams.getInstance().getServerTime();
        }
        LightInteractionBuilderFactory lightInteractionPlatformService = PluggableExtentionKt.pluggableSpiForReal(ILightInteractionPlatformService.class);
        // Without the service, builder stays null, every setter below is skipped and control ends
        // in the fallback object.
        if (lightInteractionPlatformService != null) {
            builder = lightInteractionPlatformService.newBuilder();
        }
        if (conversation != null && builder != null) {
            builder.setConversation(conversation);
        }
        if (user != null && builder != null) {
            builder.setUser(user);
        }
        if (bindUser != null && builder != null) {
            builder.bindUser(bindUser);
        }
        if (lastMessage != null && builder != null) {
            builder.setLastMessage(lastMessage);
        }
        // Both null-builder paths break out of this block straight to the fallback; status is set
        // only when it is non-null, and the scalar fields are assigned only when a builder exists.
        build: {
            if (status != null) {
                int intValue = status;
                if (builder == null) {
                    break build;
                }
                builder.setStatus(intValue);
            } else if (builder == null) {
                break build;
            }
            builder.source = source;
            builder.followBackTime = followBackTime;
            builder.expireTime = expireTime;
            builder.analyticsTime = analyticsTime;
            builder.allowed = allowed;
            // Priority is always 0, whatever the arguments.
            builder.priority = 0;
            builder.pending = repliedAndPendingGreeting;
            builder.level = level;
            LightInteractionMetaData data = builder.build();
            if (data != null) {
                return data;
            }
        }
        // Fallback used when no builder exists or build returns null. Most fields are null or
        // false; only the timestamps and the time zone come from the current clock and settings.
        return new LightInteractionMetaData(false, null, "", null, Boolean.FALSE, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 0, false, 0, null, null,
                System.currentTimeMillis() / 1000, AnalyticsParams.getInstance().getServerTime(), TimeZone.getDefault().getID(), null,
                null, null, Boolean.FALSE);
    }
}
