/*
 * Supplies the message list's fake-message settings for the plus-panel album row: a page size of
 * 12 and a page limit of 60, a content object that serves as the message handler and an extra
 * object that serves as the view provider, with null body, avatar and status providers.
 */
package com.ss.android.ugc.aweme.im.pluspanel.impl.album;

import app.ui.ChatMessageHandler;
import app.ui.FakeMsgAvatarProvider;
import app.ui.FakeMsgBodyProvider;
import app.ui.FakeMsgStatusProvider;
import app.ui.FakeMsgViewProvider;
import app.ui.PlusPanelAlbumFakeMsgContent;
import app.ui.PlusPanelAlbumFakeMsgExtra;

import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol;

public final class PlusPanelAlbumRowFakeMsgProtocol implements FakeMsgProtocol {
    public final int pageLimit = 60;
    public final int pageSize = 12;
    public final PlusPanelAlbumFakeMsgContent stateHolder = new PlusPanelAlbumFakeMsgContent();
    public final PlusPanelAlbumFakeMsgExtra sessionHolder = new PlusPanelAlbumFakeMsgExtra();

    @Override
    public final FakeMsgBodyProvider getBodyProvider() {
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

    @Override
    public final int getPageSize() {
        return this.pageSize;
    }

    /**
     * The same instance is returned on every call, so any state held in the handler lasts as long
     * as this protocol object.
     */
    @Override
    public final ChatMessageHandler getMessageHandler() {
        return this.stateHolder;
    }

    @Override
    public final int getPageLimit() {
        return this.pageLimit;
    }

    @Override
    public final FakeMsgViewProvider getViewProvider() {
        return this.sessionHolder;
    }
}
