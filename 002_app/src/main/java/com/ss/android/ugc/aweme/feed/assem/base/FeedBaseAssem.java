/*
 * Base for feed slot assems bound to VideoItemParams. It supplies no-op default hooks and blocks
 * by default. Every payload bind becomes a full onBind, so subclasses implement onBind and only
 * the hooks they need.
 */
package com.ss.android.ugc.aweme.feed.assem.base;

import app.ui.ActualReceiver;
import app.ui.AssemBindable;
import app.ui.ViewHolder2;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.assem.desc.FeedModeBaseProtocol;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.List;

public abstract class FeedBaseAssem<RECEIVER extends ActualReceiver> extends ReusedUISlotAssem<RECEIVER> implements AssemBindable<VideoItemParams>, FeedModeBaseProtocol {
    @Override
    public void unBind() {
    }

    /**
     * Returns true for every params value; a subclass overrides this to stop blocking.
     */
    @Override
    public boolean shouldBlock(VideoItemParams videoItemParams) {
        return true;
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onParamsUpdate(VideoItemParams videoItemParams) {
    }

    /**
     * Payloads in the list are ignored, so each partial bind redoes the full onBind.
     */
    @Override
    public final void bindPayloads(ViewHolder2 viewHolder2, List list) {
        onBind(viewHolder2);
    }

    @Override
    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }
}
