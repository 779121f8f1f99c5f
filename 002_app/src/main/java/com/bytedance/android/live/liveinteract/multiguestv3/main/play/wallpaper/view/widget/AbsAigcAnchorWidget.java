/*
 * Anchor-side base widget that requires subclasses to implement refresh and passes lifecycle
 * events unchanged to BaseAigcWidget.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.widget;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public abstract class AbsAigcAnchorWidget extends BaseAigcWidget {
    public AbsAigcAnchorWidget() {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }

    public abstract void refresh();
}
