/*
 * Footer cell that keeps its assem so it can refresh the footer state on each attach, and records
 * attach and detach times in ViewTimeTracker. Times go to a record keyed by the hashCode of the
 * request's pageInfo when there is one; otherwise they go to the tracker's current record, and
 * attach also sets lastAttachTime.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.mix;

import X.MixStateKey;
import X.SearchParams;
import X.ViewTimeRecord;
import X.ViewTimeTracker;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.ecommerce.arch.MixAssemPowerCell;

public final class MixLoadingFooterCell extends MixAssemPowerCell {
    /**
     * Null until createAssem runs, which is why the attach handler checks it first.
     */
    public MixLoadingFooterAssem assem;

    @Override
    public final ReusedUISlotAssem createAssem() {
        MixLoadingFooterAssem assem2 = new MixLoadingFooterAssem();
        this.assem = assem2;
        return assem2;
    }

    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // The current record gets an attach time on every attach, whether or not pageInfo is
        // present.
        ViewTimeRecord rd = ViewTimeTracker.currentRecord;
        if (rd != null) {
            rd.attachedAt = System.currentTimeMillis();
        }
        MixLoadingFooterAssem assem2 = this.assem;
        if (assem2 != null) {
            // Refreshing on each attach lets a recycled footer show the loadState as it is now.
            assem2.updateFooterState();
        }
        SearchParams searchParams = getSearchViewModel().searchParams;
        MixStateKey pageInfo = searchParams.requestInfo.pageInfo;
        // The key is pageInfo's hashCode, so pageInfo objects with equal hash codes share one
        // record.
        Integer pageInfoId = pageInfo != null ? Integer.valueOf(pageInfo.hashCode()) : null;
        if (pageInfoId != null) {
            ViewTimeRecord record = ViewTimeTracker.recordFor(pageInfoId);
            if (record != null) {
                record.attachedAt = System.currentTimeMillis();
            }
            // With a pageInfo key, lastAttachTime is not updated.
            return;
        }
        ViewTimeTracker.lastAttachTime = System.currentTimeMillis();
        ViewTimeRecord rd2 = ViewTimeTracker.currentRecord;
        if (rd2 != null) {
            rd2.attachedAt = ViewTimeTracker.lastAttachTime;
        }
    }

    @Override
    public final void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        SearchParams searchParams = getSearchViewModel().searchParams;
        MixStateKey pageInfo = searchParams.requestInfo.pageInfo;
        Integer pageInfoId = pageInfo != null ? Integer.valueOf(pageInfo.hashCode()) : null;
        if (pageInfoId != null) {
            ViewTimeRecord record = ViewTimeTracker.recordFor(pageInfoId);
            if (record != null) {
                record.detachedAt = System.currentTimeMillis();
            }
            // On detach, the keyed entry is also marked FALSE through setTracked.
            ViewTimeTracker.setTracked(pageInfoId, Boolean.FALSE);
            return;
        }
        // Without pageInfo, only the current record's detach time is stamped.
        ViewTimeRecord rd = ViewTimeTracker.currentRecord;
        if (rd != null) {
            rd.detachedAt = System.currentTimeMillis();
        }
    }
}
