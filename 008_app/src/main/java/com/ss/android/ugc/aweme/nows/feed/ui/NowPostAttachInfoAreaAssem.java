/*
 * Provides a slot assem whose created view, together with the assem, is handed to an
 * AttachInfoAction run through AssemUtils.runOnView.
 */
package com.ss.android.ugc.aweme.nows.feed.ui;

import app.ui.AssemUtils;
import app.AttachInfoAction;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

public final class NowPostAttachInfoAreaAssem extends ReusedUISlotAssem<NowPostAttachInfoAreaAssem> {
    
    public final int getLayoutId() {
        return 1678180484;
    }
    
    public final void onViewCreated(View view) {
        AssemUtils.runOnView(this, null, new AttachInfoAction(this, view));
    }
}
