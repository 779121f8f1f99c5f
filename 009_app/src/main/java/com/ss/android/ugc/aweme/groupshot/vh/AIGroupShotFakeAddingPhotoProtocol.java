/*
 * Describes the fake message of type 16. A FakeAddingPhotoContentProvider supplies content and a
 * FakeAddingPhotoSender serves as sender, both created once per protocol instance and returned on
 * every call. No receiver, view holder factory or status checker is given; those getters return
 * null. The display limit is 12, as in the type 17 and 18 protocols.
 */
package com.ss.android.ugc.aweme.groupshot.vh;

import app.ui.ChatMessageHandler;
import common.FakeAddingPhotoContentProvider;
import common.FakeAddingPhotoSender;
import app.ui.FakeMsgAvatarProvider;
import app.ui.FakeMsgBodyProvider;
import app.ui.FakeMsgStatusProvider;
import app.ui.FakeMsgViewProvider;

import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol;

public final class AIGroupShotFakeAddingPhotoProtocol implements FakeMsgProtocol {
    public final int msgType = 16;
    public final int displayLimit = 12;
    public final ChatMessageHandler contentProvider = new FakeAddingPhotoContentProvider();
    public final FakeMsgViewProvider sender = new FakeAddingPhotoSender();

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
        return this.displayLimit;
    }

    public final ChatMessageHandler getContentProvider() {
        return this.contentProvider;
    }

    public final int getMsgType() {
        return this.msgType;
    }

    public final FakeMsgViewProvider getSender() {
        return this.sender;
    }
}
