/*
 * Marker interface that fixes CellConfigurationProtocol's type arguments to BannerContext and a
 * BaseCellContentComponent of any ActualReceiver subtype, adding no members.
 */
package com.ss.android.ugc.aweme.feed.collection.common.protocol;

import app.ui.ActualReceiver;
import app.ui.BannerContext;

import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol;

public interface FriendsV3DetailCellConfigurationProtocol extends CellConfigurationProtocol<BannerContext, BaseCellContentComponent<? extends ActualReceiver>> {
}
