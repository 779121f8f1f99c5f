/*
 * Supplies a fixed layout for the detail icon slot of a music cell and binds nothing per item.
 * Every lifecycle and bind method is empty and shouldBind always returns true, so the slot's look
 * comes only from its layout.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import app.ui.AssemBindable;
import app.ui.ViewHolder2;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.List;

import online.lihon.tiktok.R;

public class DefaultDetailIconAssem extends ReusedUISlotAssem<DefaultDetailIconAssem> implements AssemBindable {
    @Override
    public final void onRecycled() {}

    @Override
    public final void onPrepare(Object o) {}

    @Override
    public final boolean shouldBind(Object o) {
        return true;
    }

    @Override
    public final void onBindWithPayloads(ViewHolder2 item, List list) {}

    @Override
    public final int getLayoutId() {
        return R.layout.en4;
    }

    @Override
    public final void onBind(Object o) {}

    @Override
    public final void onViewCreated(View view) {}

    @Override
    public final void unBind() {}
}
