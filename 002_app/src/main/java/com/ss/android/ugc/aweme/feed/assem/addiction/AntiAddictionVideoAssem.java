/*
 * Slot view for the anti-addiction video cell: it inflates a fixed layout, tags its root view as
 * no-click, and binds a shared click action to the action button inside it, while binding data
 * does nothing.
 */
package com.ss.android.ugc.aweme.feed.assem.addiction;

import android.view.View;

import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import java.util.Set;

import app.ui.ActionButton2;
import helpers.ClickAction;
import app.ui.ViewTagKeys;
import helpers.ViewUtils;

import online.lihon.tiktok.R;

public final class AntiAddictionVideoAssem extends BaseCellSlotComponent {

    @Override
    public final int getLayoutRes() {
        return R.layout.b69;
    }

    @Override
    public final void onBind(final Object o) {
    }

    @Override
    public final void onViewCreated(final View view) {
        Set<String> tagValues = ViewTagKeys.tagValues;
        view.setTag(ViewTagKeys.noClickTag, "no_click");
        ViewUtils.bindButtonAction((ActionButton2) view.findViewById(R.id.x36), ClickAction.INSTANCE);
    }
}
