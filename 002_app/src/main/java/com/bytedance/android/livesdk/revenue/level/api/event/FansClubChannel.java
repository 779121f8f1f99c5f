/*
 * A typed data-channel Channel whose value is FansClubInfo; it declares no members.
 */
package com.bytedance.android.livesdk.revenue.level.api.event;

import app.ui.FansClubInfo;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class FansClubChannel extends Channel<FansClubInfo> {

}
