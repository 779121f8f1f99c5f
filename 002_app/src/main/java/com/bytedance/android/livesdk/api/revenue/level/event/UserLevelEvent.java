/*
 * Data channel event type whose payload is UserLevelData.
 */
package com.bytedance.android.livesdk.api.revenue.level.event;

import helpers.UserLevelData;

import com.bytedance.ies.sdk.datachannel.Event;

public final class UserLevelEvent extends Event<UserLevelData> {
}
