/*
 * A typed data-channel Event whose payload is SchemaParams; it declares no members.
 */
package com.bytedance.android.livesdk.revenue.level.api.event;

import app.ui.SchemaParams;

import com.bytedance.ies.sdk.datachannel.Event;

public final class OpenFansClubPageEvent extends Event<SchemaParams> {

}
