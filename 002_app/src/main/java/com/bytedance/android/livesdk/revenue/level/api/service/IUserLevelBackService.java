/*
 * A two-method IBaseService contract with a boolean check on an int and a String, plus a void
 * handler.
 */
package com.bytedance.android.livesdk.revenue.level.api.service;

import app.ui.IBaseService;

public interface IUserLevelBackService extends IBaseService {
    boolean isLevelBackAvailable(int reqCode, String callingPkg);
    void handleLevelBack(int resultCode, String data);
}
