/*
 * Declares two operations: building a popup presenter from a fragment, an activity and two flags,
 * and publishing with rotation, size, session, params and upload settings, reporting through a
 * callback.
 */
package com.ss.android.ugc.aweme.live;

import app.ui.HostActivity;
import app.ui.PopupPresenter;
import app.ui.PublishCallback;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

public interface ILiveHighLighteningPublisherService {
    PopupPresenter createPresenter(Fragment fragment, HostActivity publishActivity, boolean hasLetter, boolean hasDiscount);
    void publish(Object plugin, String eventName, String wsScene, List liveExtra, int realRotationDegree, int width, int height, Map params, String sessionId, String wsUploadEvent, String wsType, PublishCallback callback);
}
