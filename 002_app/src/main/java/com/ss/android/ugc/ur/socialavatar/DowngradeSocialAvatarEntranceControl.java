/*
 * Implements SocialAvatarEntranceControl with everything switched off. All fifteen boolean queries
 * return false regardless of state. getDynamicSettingTask supplies a setting task whose run and
 * onSettingChanged do nothing, so a settings change cannot turn any entrance on here.
 */
package com.ss.android.ugc.ur.socialavatar;

import android.content.Context;

import app.DynamicSettingTask;
import app.SettingTaskDefaults;
import app.TaskType;
import app.TriggerType;

import java.util.List;

public final class DowngradeSocialAvatarEntranceControl implements SocialAvatarEntranceControl {
    @Override
    public final boolean isStickerEnabled() {
        return false;
    }

    @Override
    public final boolean isPreviewEnabled() {
        return false;
    }

    @Override
    public final boolean isCaptureEnabled() {
        return false;
    }

    @Override
    public final boolean isPublishEnabled() {
        return false;
    }

    @Override
    public final boolean isShareEnabled() {
        return false;
    }

    @Override
    public final boolean isDebugEnabled() {
        return false;
    }

    @Override
    public final boolean isLoggingEnabled() {
        return false;
    }

    @Override
    public final boolean isEntranceEnabled() {
        return false;
    }

    @Override
    public final boolean isLiveEntryEnabled() {
        return false;
    }

    @Override
    public final boolean isRedDotShown() {
        return false;
    }

    @Override
    public final boolean isSettingEnabled() {
        return false;
    }

    @Override
    public final boolean isFeedEntryEnabled() {
        return false;
    }

    @Override
    public final boolean isProfileEntryEnabled() {
        return false;
    }

    @Override
    public final boolean isAvatarEditable() {
        return false;
    }

    @Override
    public final boolean isTabVisible() {
        return false;
    }

    @Override
    public final DynamicSettingTask getDynamicSettingTask() {
        // Builds a new anonymous DynamicSettingTask per call with a fixed key string, type
        // TaskType.IDLE and meetTrigger true. targetProcess and triggerType come from
        // SettingTaskDefaults, and triggerTypeFor receives this task itself.
        return new DynamicSettingTask() {
            @Override
            public final TaskType type() {
                return TaskType.IDLE;
            }

            @Override
            public final String key() {
                return "DowngradeSocialAvatarEntranceControl$getSocialAvatarEntranceDynamicSettingLegoTask$1";
            }

            @Override
            public final int targetProcess() {
                return SettingTaskDefaults.defaultProcess();
            }

            @Override
            public final TriggerType triggerType() {
                return SettingTaskDefaults.triggerTypeFor(this);
            }

            // Ignores both the context and the boolean flag, so after any setting change every
            // query above still returns false.
            @Override
            public final void onSettingChanged(Context context, boolean z) {}

            // run ignores its context and performs no work.
            @Override
            public final void run(android.content.Context context) {}

            @Override
            public final List finalizedBy() {
                // Returns null rather than an empty list, so anything iterating finalizedBy must
                // check for null first.
                return null;
            }

            @Override
            public final boolean meetTrigger() {
                return true;
            }
        };
    }
}
