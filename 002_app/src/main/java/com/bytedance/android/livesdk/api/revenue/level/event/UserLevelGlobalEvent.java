/*
 * Global event type carrying the same UserLevelData payload as UserLevelEvent.
 */
package com.bytedance.android.livesdk.api.revenue.level.event;

import helpers.UserLevelData;

import com.bytedance.ies.sdk.datachannel.GlobalEvent;

public final class UserLevelGlobalEvent extends GlobalEvent<UserLevelData> {
}
