/*
 * Describes the fake message of type 18, pairing a GroupShotBannerMessageHandler as content
 * provider with a NoOpMessageHandler as sender. Both are created once with the protocol, and every
 * getter call returns the same object. Unlike the type 17 protocol it supplies a sender but no
 * receiver. Like that protocol, it returns null for the view holder factory and status checker and
 * has a display limit of 12.
 */
package com.ss.android.ugc.aweme.groupshot.notice;

import app.ui.ChatMessageHandler;
import app.ui.FakeMsgAvatarProvider;
import app.ui.FakeMsgBodyProvider;
import app.ui.FakeMsgStatusProvider;
import app.ui.FakeMsgViewProvider;
import app.ui.GroupShotBannerMessageHandler;
import app.ui.NoOpMessageHandler;

import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol;

public final class AIGroupShotBannerFakeMsgProtocol implements FakeMsgProtocol {
    public final int msgType = 18;
    public final int displayLimit = 12;
    public final ChatMessageHandler contentProvider = new GroupShotBannerMessageHandler();
    public final FakeMsgViewProvider sender = new NoOpMessageHandler();

    public final FakeMsgAvatarProvider getViewHolderFactory() {
        return null;
    }

    public final FakeMsgBodyProvider getReceiver() {
        return null;
    }

    public final FakeMsgStatusProvider getStatusChecker() {
        return null;
    }

    public final int getDisplayLimit() {
        return displayLimit;
    }

    public final ChatMessageHandler getContentProvider() {
        return contentProvider;
    }

    public final int getMsgType() {
        return msgType;
    }

    public final FakeMsgViewProvider getSender() {
        return sender;
    }
}
