/*
 * Catch-all configuration that applies to every banner context and adds nothing beyond the base
 * binding in CellConfig.
 */
package com.ss.android.ugc.feed.platform.cell;

import app.ui.ActualReceiver;
import app.ui.BannerContext;

public class DefaultCellConfig extends CellConfig {
    @Override // com.ss.android.ugc.feed.platform.cell.CellConfig
    public void onBindCell(BaseCellContentComponent<? extends ActualReceiver> baseCellContentComponent, BannerContext bannerContext) {
    }

    @Override
    public boolean isApplicable(BannerContext bannerContext) {
        // Returning true unconditionally means this config accepts any context it is checked
        // against.
        return true;
    }
}
