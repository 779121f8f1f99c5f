/*
 * Base cell configuration with a fixed binding sequence. It marks the component's view with a tag,
 * binds the component with a CellBindListener that holds the banner context, the component, this
 * config and the view, and then calls the subclass hook onBindCell.
 */
package com.ss.android.ugc.feed.platform.cell;

import app.ui.ActualReceiver;
import app.ui.AssemUtils;
import app.ui.BannerContext;
import app.CellBindListener;

import android.view.View;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;

import online.lihon.tiktok.R;

public abstract class CellConfig implements ICellConfigurationProtocol {
    public InteractAreaComponent interactArea;

    @Override
    public void bindCell(BaseCellContentComponent<? extends ActualReceiver> baseCellContentComponent, BannerContext bannerContext) {
        // The tag is written before AssemUtils.bind, so it is already on the view when binding
        // starts.
        baseCellContentComponent.getView().setTag(R.id.ev4, Boolean.TRUE);
        View view = baseCellContentComponent.getView();
        AssemUtils.bind(baseCellContentComponent, null, new CellBindListener(bannerContext, baseCellContentComponent, this, view));
        // Runs after AssemUtils.bind, so subclasses see a component that has already been bound.
        onBindCell(baseCellContentComponent, bannerContext);
    }

    public abstract void onBindCell(BaseCellContentComponent<? extends ActualReceiver> baseCellContentComponent, BannerContext bannerContext);
}
