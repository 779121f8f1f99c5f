/*
 * Contract for avatar creation status per string: a _03Fw of CreationStatus to read, events to
 * push updates, a continuation-based count fetch, and a LaunchTask.
 */
package com.ss.android.ugc.ur.socialavatar;

import X._03Fw;
import X._03X3;
import app.CreationStatus;
import app.CreationStatusEvent;
import app.ui.LaunchTask;

public interface ISocialAvatarCreationStatusService {
    Object fetchCreationCount(String str, _03X3<? super Integer> continuation);

    _03Fw<CreationStatus> getCreationStatus(String str);

    LaunchTask getSocialAvatarLegoTask();

    void updateCreationStatus(String str, CreationStatusEvent CreationStatusEvent);
}
