/*
 * Data channel key whose stored value is a UserLevelInfo.
 */
package com.bytedance.android.livesdk.api.revenue.level.event;

import app.ui.UserLevelInfo;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class UserLevelChannel extends Channel<UserLevelInfo> {
}
