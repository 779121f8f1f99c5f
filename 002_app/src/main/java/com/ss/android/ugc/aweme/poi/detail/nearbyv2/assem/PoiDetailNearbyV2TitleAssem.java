/*
 * Shows the nearby v2 section title. onViewCreated caches the title view. Each bind casts the
 * model to PoiNearbyV2Model and writes its title into that view. The payload variant forwards its
 * holder argument to onBind, and the other lifecycle hooks do nothing.
 */
package com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem;

import app.ui.AssemBindable;
import app.ui.ViewHolder2;

import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.model.PoiNearbyV2Model;

import java.util.List;

import online.lihon.tiktok.R;

public final class PoiDetailNearbyV2TitleAssem extends ReusedUIContentAssem<PoiDetailNearbyV2TitleAssem> implements AssemBindable {
    public TuxTextView titleView;

    @Override
    public final void onPreBind() {
    }

    @Override
    public final void onInit(Object model) {
    }

    @Override
    public final boolean isBindable(Object model) {
        return true;
    }

    @Override
    public final void onBindWithPayload(ViewHolder2 holder, List list) {
        onBind(holder);
    }

    @Override
    public final void onBind(Object model) {
        PoiNearbyV2Model it = (PoiNearbyV2Model) model;
        TextView textView = this.titleView;
        // Skipped when onViewCreated has not found the title view, so a bind before view creation
        // changes nothing.
        if (textView != null) {
            textView.setText(it.getTitle());
        }
    }

    @Override
    public final void onViewCreated(View view) {
        this.titleView = (TuxTextView) view.findViewById(R.id.rwb);
    }

    @Override
    public final void unBind() {
    }
}
