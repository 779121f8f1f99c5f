/*
 * Adds nothing beyond CellConfigurationProtocol typed with BannerContext and
 * BaseCellContentComponent<? extends ActualReceiver>, giving a separate type of identical shape.
 */
package com.ss.android.ugc.aweme.feed.collection.common.protocol;

import app.ui.ActualReceiver;
import app.ui.BannerContext;

import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol;

public interface StoryImmersiveGuideUploadCardProtocol extends CellConfigurationProtocol<BannerContext, BaseCellContentComponent<? extends ActualReceiver>> {
}
