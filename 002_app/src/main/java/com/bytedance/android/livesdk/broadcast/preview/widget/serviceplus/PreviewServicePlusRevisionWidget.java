/*
 * Preview entry widget built on the service-plus widget. It sets the title and subtitle keys for
 * type 20, the type number, and a layout chosen by the FPS optimisation flag. It also logs every
 * click on the data channel. The icon is not overridden, so the parent's icon stays in effect.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.serviceplus;

import app.ui.BottomContainerProvider;
import app.ui.ChannelLogger;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.livesetting.broadcast.PreviewEnterFpsOptSetting;

import online.lihon.tiktok.R;

public final class PreviewServicePlusRevisionWidget extends PreviewServicePlusWidget {
    @Override
    public final String getTitleKey() {
        // Looked up with 20, matching getWidgetType; changing only one of them would pair this
        // text with another type.
        return BottomContainerProvider.getTitleKey(20);
    }

    @Override
    public final String getSubtitleKey() {
        return BottomContainerProvider.getSubtitleKey(20);
    }

    @Override
    public final Integer getWidgetType() {
        return 20;
    }

    @Override
    public final int getLayoutId() {
        // With the flag on the layout is ib0, otherwise iaz; the flag is read on each call.
        if (PreviewEnterFpsOptSetting.INSTANCE.enable()) {
            return R.layout.ib0;
        }
        return R.layout.iaz;
    }

    @Override
    public final void onClick(View view) {
        // The parent's click handling runs first, and the click is logged under the fixed label
        // service_plus only after it returns.
        super.onClick(view);
        ChannelLogger.logClick(this.dataChannel, "service_plus");
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }
}
