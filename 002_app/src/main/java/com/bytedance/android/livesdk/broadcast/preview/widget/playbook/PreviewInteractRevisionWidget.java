/*
 * Preview entry widget that keeps the interact widget's behaviour and changes only how it looks.
 * It sets the icon attribute, the title and subtitle keys looked up under type 10, the type number
 * itself, and a layout picked by the FPS optimisation setting. Lifecycle events go straight to the
 * parent.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.playbook;

import app.ui.BottomContainerProvider;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.livesetting.broadcast.PreviewEnterFpsOptSetting;

import online.lihon.tiktok.R;

public final class PreviewInteractRevisionWidget extends PreviewInteractWidget {
    @Override
    public final Integer getIconAttr() {
        return Integer.valueOf(R.attr.e4g);
    }

    @Override
    public final String getTitleKey() {
        // The key lookup uses the same number that getWidgetType returns, so the two must change
        // together or the text will not match the type.
        return BottomContainerProvider.getTitleKey(10);
    }

    @Override
    public final String getSubtitleKey() {
        return BottomContainerProvider.getSubtitleKey(10);
    }

    @Override
    public final Integer getWidgetType() {
        return 10;
    }

    @Override
    public final int getLayoutId() {
        // The setting is read on every call, so the layout follows the current flag: ib2 when
        // enabled, ib1 otherwise.
        if (PreviewEnterFpsOptSetting.INSTANCE.enable()) {
            return R.layout.ib2;
        }
        return R.layout.ib1;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }
}
