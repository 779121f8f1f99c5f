/*
 * Preview entry widget that inherits the playbook widget's behaviour and changes only its
 * presentation. It sets the icon attribute, the title and subtitle keys fetched for type 18, the
 * type number, and a layout chosen by the FPS optimisation flag. Lifecycle callbacks are passed to
 * the parent unchanged.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.playbook;

import app.ui.BottomContainerProvider;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.livesetting.broadcast.PreviewEnterFpsOptSetting;

import online.lihon.tiktok.R;

public final class PreviewPlaybookRevisionWidget extends PreviewPlaybookWidget {
    @Override
    public final Integer getIconAttr() {
        return Integer.valueOf(R.attr.e_e);
    }

    @Override
    public final String getTitleKey() {
        // Keys are fetched with 18, the same value getWidgetType returns; keep both in step when
        // changing the type.
        return BottomContainerProvider.getTitleKey(18);
    }

    @Override
    public final String getSubtitleKey() {
        return BottomContainerProvider.getSubtitleKey(18);
    }

    @Override
    public final Integer getWidgetType() {
        return 18;
    }

    @Override
    public final int getLayoutId() {
        // The flag is checked each time the layout id is requested, giving ib2 when it is on and
        // ib1 when it is off.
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
