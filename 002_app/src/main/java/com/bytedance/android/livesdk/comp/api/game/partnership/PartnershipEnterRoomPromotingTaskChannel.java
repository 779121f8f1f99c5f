/*
 * Defines a DataChannel key whose values are GameTextInfo, with no default value supplied.
 */
package com.bytedance.android.livesdk.comp.api.game.partnership;

import app.ui.GameTextInfo;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class PartnershipEnterRoomPromotingTaskChannel extends Channel<GameTextInfo> {
}
