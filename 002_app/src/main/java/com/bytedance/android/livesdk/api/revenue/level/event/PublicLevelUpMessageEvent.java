/*
 * Data channel event type whose payload is a LevelUpMessage.
 */
package com.bytedance.android.livesdk.api.revenue.level.event;

import helpers.LevelUpMessage;

import com.bytedance.ies.sdk.datachannel.Event;

public final class PublicLevelUpMessageEvent extends Event<LevelUpMessage> {
}
