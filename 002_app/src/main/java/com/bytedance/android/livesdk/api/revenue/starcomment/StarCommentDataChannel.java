/*
 * Data channel key whose stored value is a StarCommentEntry.
 */
package com.bytedance.android.livesdk.api.revenue.starcomment;

import app.ui.StarCommentEntry;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class StarCommentDataChannel extends Channel<StarCommentEntry> {
}
