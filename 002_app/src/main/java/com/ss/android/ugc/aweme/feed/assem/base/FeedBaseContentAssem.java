/*
 * Base for reusable content assems with untyped params. Its final overrides fix blocking to true
 * and make params updates and resets no-ops. They also turn every payload bind into a full onBind,
 * which leaves onBind and unBind to subclasses.
 */
package com.ss.android.ugc.aweme.feed.assem.base;

import app.ui.ActualReceiver;
import app.ui.AssemBindable;
import app.ui.ViewHolder2;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

import java.util.List;

public abstract class FeedBaseContentAssem<RECEIVER extends ActualReceiver> extends ReusedUIContentAssem<RECEIVER> implements AssemBindable<Object> {
    @Override
    public final boolean shouldBlock(Object obj) {
        return true;
    }

    @Override
    public final void onParamsUpdate(Object obj) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public void unBind() {
    }

    @Override
    public final void bindPayloads(ViewHolder2 viewHolder2, List list) {
        onBind(viewHolder2);
    }
}
