/*
 * Declares no members of its own; it only binds CellConfigurationProtocol to BannerContext and
 * BaseCellContentComponent over any ActualReceiver subtype.
 */
package com.ss.android.ugc.aweme.feed.collection.common.protocol;

import app.ui.ActualReceiver;
import app.ui.BannerContext;

import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol;

public interface StoryCollectionConfigurationProtocol extends CellConfigurationProtocol<BannerContext, BaseCellContentComponent<? extends ActualReceiver>> {
}
