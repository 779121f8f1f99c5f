/*
 * Generic contract for configurations that bind a cell component under a banner context and report
 * whether they apply.
 */
package com.ss.android.ugc.feed.platform.cell;

import app.ui.ActualReceiver;
import app.ui.BannerContext;
import app.ui.ButtonProtocol;

public interface CellConfigurationProtocol<T extends BannerContext, C extends BaseCellContentComponent<? extends ActualReceiver>> extends ButtonProtocol {
    void bindCell(C c, T t);

    boolean isApplicable(T t);
}
