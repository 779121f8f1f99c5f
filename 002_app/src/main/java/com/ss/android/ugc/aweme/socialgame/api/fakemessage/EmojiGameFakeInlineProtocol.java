/*
 * Fake-message protocol for message type 43, subtype 12. It supplies an EmojiGameContent as the
 * message handler and an EmojiGameViewHolder as the body provider.
 */
package com.ss.android.ugc.aweme.socialgame.api.fakemessage;

import app.ui.EmojiGameContent;
import app.ui.EmojiGameViewHolder;
import app.ui.FakeMsgBodyProvider;
import app.ui.ChatMessageHandler;
import app.ui.FakeMsgViewProvider;
import app.ui.FakeMsgAvatarProvider;
import app.ui.FakeMsgStatusProvider;

import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol;

public final class EmojiGameFakeInlineProtocol implements FakeMsgProtocol {
    public final int msgType;
    public final int subType;

    @Override
    public final int getMsgType() {
        return msgType;
    }

    @Override
    public final int getSubType() {
        return subType;
    }

    public final EmojiGameContent messageHandler;
    public final EmojiGameViewHolder bodyProvider;

    /**
     * The handler and body provider are created once per protocol instance, so every getter call
     * returns the same objects.
     */
    public EmojiGameFakeInlineProtocol() {
        msgType = 43;
        subType = 12;
        messageHandler = new EmojiGameContent();
        bodyProvider = new EmojiGameViewHolder();
    }

    @Override
    public final ChatMessageHandler getMessageHandler() { return messageHandler; }

    @Override
    public final FakeMsgBodyProvider getBodyProvider() {
        return bodyProvider;
    }

    /**
     * The view, avatar and status providers are always null here, so callers of these three
     * getters must handle null.
     */
    @Override
    public final FakeMsgViewProvider getViewProvider() {
        return null;
    }

    @Override
    public final FakeMsgAvatarProvider getAvatarProvider() {
        return null;
    }

    @Override
    public final FakeMsgStatusProvider getStatusProvider() {
        return null;
    }
}
