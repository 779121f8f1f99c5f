/*
 * Fixes the protocol's type arguments to BannerContext and any base cell content component.
 */
package com.ss.android.ugc.feed.platform.cell;

import app.ui.ActualReceiver;
import app.ui.BannerContext;

public interface ICellConfigurationProtocol extends CellConfigurationProtocol<BannerContext, BaseCellContentComponent<? extends ActualReceiver>> {
}
