/*
 * Data channel event type whose payload is a StarCommentType.
 */
package com.bytedance.android.livesdk.api.revenue.starcomment;

import app.ui.StarCommentType;

import com.bytedance.ies.sdk.datachannel.Event;

public final class DeleteStarCommentEvent extends Event<StarCommentType> {
}
