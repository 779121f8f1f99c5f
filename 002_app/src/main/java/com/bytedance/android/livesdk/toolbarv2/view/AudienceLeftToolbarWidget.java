/*
 * Left-side audience toolbar that binds LEFT-scene buttons into the root container. It sets the
 * container's margins from ToolbarButtonLayout offsets after init and again after load. Unloading
 * releases the LEFT scene.
 */
package com.bytedance.android.livesdk.toolbarv2.view;

import app.ui.RtlUtils;
import app.ui.ResourceUtils;
import app.ui.ScreenOrientation;
import app.ui.FragmentSpec;
import app.ui.ToolbarButtonLayout;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import online.lihon.tiktok.R;

/**
 * 观众左侧工具栏 Widget
 */
public final class AudienceLeftToolbarWidget extends AbsToolbarWidget {

    @Override
    public final void bindToolbarButtons() {
        // The container is set in AbsToolbarWidget.onInit; without a ViewGroup root nothing is
        // attached.
        ViewGroup llRight = container;
        if (llRight != null) {
            attachButtons(llRight, FragmentSpec.LEFT);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.i76;
    }

    @Override
    public final void onInit(Object[] objects) {
        super.onInit(objects);
        updateMargins();
    }

    @Override
    public final void onLoad(Object[] objects) {
        super.onLoad(objects);
        // Reapplied after super.onLoad has bound the buttons.
        updateMargins();
    }

    @Override
    public final void onUnload() {
        FragmentSpec.LEFT.release(dataChannel);
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    public final void updateMargins() {
        ViewGroup llRight = container;
        if (llRight != null) {
            // The theme is fixed to PORTRAIT whatever the real orientation. The offset requested
            // with the third flag true goes in the first margin slot and the one with false goes
            // in the third; the second and fourth slots are 0.
            ScreenOrientation themeType = ScreenOrientation.PORTRAIT;
            RtlUtils.setMarginsRelative(llRight,
                    (int) ResourceUtils.dpToPx(
                            ToolbarButtonLayout.getButtonOffset(themeType, FragmentSpec.LEFT, true, false)),
                    0,
                    (int) ResourceUtils.dpToPx(
                            ToolbarButtonLayout.getButtonOffset(themeType, FragmentSpec.LEFT, false, false)),
                    0
                    , 16
            );
        }
    }

}
