/*
 * Empty final Event subtype typed to ResultEvent4, with no members.
 */
package com.bytedance.android.live.liveinteract.api;

import app.ui.ResultEvent4;

import com.bytedance.ies.sdk.datachannel.Event;

public final class LinkInRoomGuestReplySucceedEvent extends Event<ResultEvent4> {
}
