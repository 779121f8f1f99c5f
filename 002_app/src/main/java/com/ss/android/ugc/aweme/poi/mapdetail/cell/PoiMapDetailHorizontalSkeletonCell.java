/*
 * Placeholder cell for horizontal skeleton items. It overrides only view creation, inflating one
 * fixed layout with the parent's context, so nothing item-specific is bound here.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.cell;

import app.ui.SkeletonItem;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;

public final class PoiMapDetailHorizontalSkeletonCell extends PowerCell<SkeletonItem> {
    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        return ViewUtils.inflate(ViewUtils.getInflater(viewGroup.getContext()), online.lihon.tiktok.R.layout.ea8, viewGroup, false);
    }
}
