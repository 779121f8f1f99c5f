/*
 * Declares a service with an init hook, a clearable scene-type string and a boolean
 * match-on-violation state with no-argument set and reset methods.
 */
package com.bytedance.android.live.liveinteract.api;

import app.ui.IBaseService;

public interface IMatchViolationEventHelper extends IBaseService {
    void clearSceneType();

    String getSceneType();

    boolean isMatchOnViolation();

    void onInit();

    void resetMatchOnViolation();

    void setMatchOnViolation();
}
