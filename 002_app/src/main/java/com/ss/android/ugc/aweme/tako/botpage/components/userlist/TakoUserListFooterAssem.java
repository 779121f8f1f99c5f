/*
 * Shows a fixed footer layout at the end of the user list. It accepts any data and does nothing on
 * bind, payload bind, pre-bind, unbind or recycle, so its look depends only on the fz6 layout.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.userlist;

import app.ui.AssemBindable;
import app.ui.ViewHolder2;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.List;

import online.lihon.tiktok.R;

public final class TakoUserListFooterAssem extends ReusedUISlotAssem<TakoUserListFooterAssem> implements AssemBindable {
    @Override
    public int getLayoutId() {
        return R.layout.fz6;
    }

    @Override
    public void onViewCreated(@NonNull final View view) {

    }

    @Override
    public void onBindWithPayloads(@NonNull ViewHolder2 holder, @NonNull List data) {

    }

    @Override
    public void onRecycled() {

    }

    @Override
    public void onBind(@NonNull Object data) {
    }

    @Override
    public boolean canBind(Object o) {
        // Every item is accepted because binding ignores the data.
        return true;
    }

    @Override
    public void onPreBind(@NonNull Object o) {

    }

    @Override
    public void unBind() {

    }
}
