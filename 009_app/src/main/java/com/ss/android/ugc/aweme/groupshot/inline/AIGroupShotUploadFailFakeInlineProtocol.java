/*
 * Describes the fake message of type 17 with fixed components. A GroupShotFakeMessageProvider
 * serves as the content provider and a GroupShotHandlerFactory as the receiver. Both are created
 * once per protocol instance, and every getter call returns the same object. The view holder
 * factory, status checker and sender getters return null. The display limit of 12 matches the type
 * 16 and 18 fake protocols in this package.
 */
package com.ss.android.ugc.aweme.groupshot.inline;

import app.ui.ChatMessageHandler;
import app.ui.FakeMsgAvatarProvider;
import app.ui.FakeMsgBodyProvider;
import app.ui.FakeMsgStatusProvider;
import app.ui.FakeMsgViewProvider;
import app.ui.GroupShotFakeMessageProvider;
import app.ui.GroupShotHandlerFactory;

import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol;

public final class AIGroupShotUploadFailFakeInlineProtocol implements FakeMsgProtocol {
    public final int msgType = 17;
    public final int displayLimit = 12;
    public final ChatMessageHandler contentProvider = new GroupShotFakeMessageProvider();
    public final FakeMsgBodyProvider receiver = new GroupShotHandlerFactory();

    public final FakeMsgAvatarProvider getViewHolderFactory() {
        // Null here means no view holder factory is supplied for this message type.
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
        return null;
    }

    public final FakeMsgBodyProvider getReceiver() {
        return receiver;
    }
}
