/*
 * Creates a new album-row notice handler for the given card host on each call and keeps no
 * reference to it.
 */
package com.ss.android.ugc.aweme.im.pluspanel.impl.serviceimpl;

import app.ui.CardHost;
import app.ui.PlusPanelAlbumRowNoticeHandler;

import com.ss.android.ugc.aweme.im.pluspanel.api.service.IPlusPanelAlbumRowNoticeHandlerProvider;

public final class PlusPanelAlbumRowNoticeHandlerProvider implements IPlusPanelAlbumRowNoticeHandlerProvider {
    @Override
    public final PlusPanelAlbumRowNoticeHandler createHandler(CardHost cardHost) {
        return new PlusPanelAlbumRowNoticeHandler(cardHost);
    }
}
