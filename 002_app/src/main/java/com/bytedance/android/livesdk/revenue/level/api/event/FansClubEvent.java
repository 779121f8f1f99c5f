/*
 * A typed data-channel Event carrying a FansClubEventData payload; it declares no members.
 */
package com.bytedance.android.livesdk.revenue.level.api.event;

import app.FansClubEventData;

import com.bytedance.ies.sdk.datachannel.Event;

public final class FansClubEvent extends Event<FansClubEventData> {

}
