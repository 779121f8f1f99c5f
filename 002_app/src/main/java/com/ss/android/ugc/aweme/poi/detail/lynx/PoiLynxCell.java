/*
 * List cell that hosts the Lynx reused assem. At creation, item-view inflation and binding, it
 * builds a diagnostic message holding the cell's own string form from a pooled builder, then
 * releases that builder.
 */
package com.ss.android.ugc.aweme.poi.detail.lynx;

import app.ui.ListItem2;
import ui.StringBuilderUtils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class PoiLynxCell extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new PoiLynxReusedAssem();
    }

    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        super.onBindItemView(listItem2);
        // The message is built after the parent bind, so it describes a cell that already holds
        // its item.
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("PoiLynxCell onBindItemView this:").append(this));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("PoiLynxCell 创建 this:").append(this));
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        // Unlike the other two hooks, here the message is built before the parent inflates the
        // view.
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("PoiLynxCell onCreateItemView this:").append(this));
        return super.onCreateItemView(viewGroup);
    }
}
