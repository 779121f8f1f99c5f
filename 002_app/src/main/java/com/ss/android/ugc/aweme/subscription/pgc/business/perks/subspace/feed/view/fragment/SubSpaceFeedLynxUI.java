/*
 * Adapts SubSpaceFeedView to the Lynx UI framework: createView builds the view, and the base_info
 * property setter forwards its ReadableMap to that view.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.fragment;

import X._0Glu;
import app.ui.SubSpaceFeedView;

import android.content.Context;
import android.view.View;

import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.ui.LynxUI;

import xb7.s;

public final class SubSpaceFeedLynxUI extends LynxUI {
    @Override
    public final View createView(Context context) {
        return new SubSpaceFeedView(context);
    }

    protected SubSpaceFeedLynxUI() {
        super((s) null);
    }

    /**
     * The cast relies on mView being the SubSpaceFeedView returned by createView.
     */
    @_0Glu(name = "base_info")
    public final void setInitDataMap(ReadableMap readableMap) {
        ((SubSpaceFeedView) this.mView).setInitDataMap(readableMap);
    }
}
