/*
 * Footer cell with no bind logic; it only supplies its layout resource.
 */
package com.ss.android.ugc.aweme.inbox.search.view.cell;

import app.ui.FooterItem;

import com.bytedance.ies.powerlist.PowerCell;

public final class InboxSearchFooterCell extends PowerCell<FooterItem> {
    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.a_i;
    }
}
