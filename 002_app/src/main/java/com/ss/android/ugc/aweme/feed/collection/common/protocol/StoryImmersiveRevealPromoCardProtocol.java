/*
 * Member-free interface over CellConfigurationProtocol, with BannerContext as context and a
 * BaseCellContentComponent of any ActualReceiver subtype as component.
 */
package com.ss.android.ugc.aweme.feed.collection.common.protocol;

import app.ui.ActualReceiver;
import app.ui.BannerContext;

import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol;

public interface StoryImmersiveRevealPromoCardProtocol extends CellConfigurationProtocol<BannerContext, BaseCellContentComponent<? extends ActualReceiver>> {
}
