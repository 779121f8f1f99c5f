/*
 * Supplies the data source for the collection invite-friend tab, identified by
 * TAB_KEY_COLLECTION_INVITE_FRIEND, building it from the panel context and a
 * CollectionInviteParams config.
 */
package com.ss.android.ugc.aweme.favorites.business.collection.collaborative.invitepanel;

import app.ui.CollectionInviteDataSource;
import app.ui.CollectionInviteParams;
import app.ui.ContentTabDataSource;
import app.ui.PanelContext3;
import app.ui.ProtocolConfig;
import app.ui.TabKey;

import com.ss.android.ugc.aweme.feature.newselector.IContentTabDataSourceFactory;

public final class CollectionInviteFriendCTDSProtocolFactory implements IContentTabDataSourceFactory {

    @Override
    public final ContentTabDataSource createDataSource(PanelContext3 panelContext3, ProtocolConfig protocolConfig) {
        CollectionInviteParams collectionInviteParams;
        // A config of any other type, or null, makes this factory return null instead of a data
        // source, so callers must handle that case.
        boolean condition = protocolConfig instanceof CollectionInviteParams;
        if (condition) {
            collectionInviteParams = (CollectionInviteParams) protocolConfig;
        } else {
            collectionInviteParams = null;
        }
        if (collectionInviteParams != null) {
            return new CollectionInviteDataSource(panelContext3, collectionInviteParams);
        }
        return null;
    }

    @Override
    public final TabKey getTabKey() {
        return TabKey.TAB_KEY_COLLECTION_INVITE_FRIEND;
    }
}
