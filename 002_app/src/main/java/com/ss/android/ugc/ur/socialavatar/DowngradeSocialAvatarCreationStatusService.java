/*
 * Implements ISocialAvatarCreationStatusService with fixed results: a status built from null and
 * 1023, updates that are ignored, a null count, and a launch task whose run does nothing.
 */
package com.ss.android.ugc.ur.socialavatar;

import X._03Fd;
import X._03Fw;
import X._03X3;
import app.CreationStatus;
import app.CreationStatusEvent;
import app.ui.LaunchTask;
import app.LaunchTaskType;
import app.ui.TaskDefaults;
import app.TriggerType;

import java.util.List;

public final class DowngradeSocialAvatarCreationStatusService implements ISocialAvatarCreationStatusService {
    @Override
    public final _03Fw<CreationStatus> getCreationStatus(String str) {
        // Builds a new CreationStatus from null and 1023 on each call and wraps it with _03Fd.LIZ.
        // Because str is never read, every key gets a status with the same fields.
        return _03Fd.LIZ(new CreationStatus(null, 1023));
    }

    @Override
    public final void updateCreationStatus(String str, CreationStatusEvent event) {}

    @Override
    public final Object fetchCreationCount(String str, _03X3<? super Integer> continuation) {
        // Returns null directly instead of a count, so callers must not unbox the result into an
        // int.
        return null;
    }

    @Override
    public final LaunchTask getSocialAvatarLegoTask() {
        // Each call creates a new anonymous task with a fixed key string, type IDLE, serialExecute
        // false and meetTrigger true. Its trigger type and target process come from TaskDefaults,
        // with this task passed in for the trigger type.
        return new LaunchTask() {
            @Override
            public final void run(android.content.Context context) {}

            @Override
            public final String key() {
                return "DowngradeSocialAvatarCreationStatusService$getSocialAvatarLegoTask$1";
            }

            @Override
            public final LaunchTaskType type() {
                return LaunchTaskType.IDLE;
            }

            @Override
            public final TriggerType triggerType() {
                return TaskDefaults.triggerTypeFor(this);
            }

            @Override
            public final int targetProcess() {
                return TaskDefaults.defaultProcess();
            }

            @Override
            public final boolean serialExecute() {
                return false;
            }

            @Override
            public final List finalizedBy() {
                return null;
            }

            @Override
            public final boolean meetTrigger() {
                return true;
            }
        };
    }
}
