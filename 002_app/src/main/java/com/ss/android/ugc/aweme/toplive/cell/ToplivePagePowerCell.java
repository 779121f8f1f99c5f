/*
 * Base for cells on the top-live page. It stores whether a cell spans the full row and applies
 * that flag to the item view's layout params on every bind. On each window attach it records a
 * start time once, reports page stats, and then calls reportShow, an empty hook that subclasses
 * override to log their own show events.
 */
package com.ss.android.ugc.aweme.toplive.cell;

import app.ui.FeedSectionItem;
import app.ui.FullSpanLayoutParams;
import common.TopLiveApiStats;
import app.ui.TopLiveTracker;

import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;

public abstract class ToplivePagePowerCell<T extends FeedSectionItem> extends PowerCell<T> {
    public final boolean fullSpan;

    public ToplivePagePowerCell() {
        this(true);
    }

    public ToplivePagePowerCell(boolean fullSpan) {
        this.fullSpan = fullSpan;
    }

    @Override
    public void onBindItemView(T item) {
        super.onBindItemView(item);
        boolean fullSpan = this.fullSpan;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Only FullSpanLayoutParams carry the flag; any other layout params are left untouched.
        if (params instanceof FullSpanLayoutParams) {
            FullSpanLayoutParams fullSpanLp = (FullSpanLayoutParams) params;
            if (fullSpanLp != null) {
                fullSpanLp.fullSpan = fullSpan;
            }
        }
    }

    public void reportShow() {
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        TopLiveApiStats stats = TopLiveTracker.stats;
        // Stamp the start time only once.
        if (stats.startTime <= 0L) {
            stats.startTime = System.currentTimeMillis();
        }
        stats.report();
        reportShow();
    }
}
