/*
 * Right-side audience toolbar that can hold two button areas. When HangoutMatchRoomToolBarSetting
 * is enabled, the layout has a normal right row and a custom frame, and each gets buttons for its
 * own scene (RIGHT and CUSTOM_TOOLBAR). Otherwise the root container takes the RIGHT buttons
 * alone. onLoad forces left-to-right order, shows the normal row, hides the custom one and
 * registers observers for the duty gift and visibility channel keys. onUnload releases both scenes
 * and restores the normal row if it is hidden.
 */
package com.bytedance.android.livesdk.toolbarv2.view;

import app.ui.RtlUtils;
import app.ui.ResourceUtils;
import app.ui.ViewUtils4;
import app.ui.ScreenOrientation;
import app.ui.FragmentSpec;
import app.ui.ToolbarButtonLayout;
import app.ui.DutyGiftChangedObserver;
import app.ui.CustomToolbarVisibleObserver;
import app.ui.NormalToolbarVisibleObserver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.gift.DutyGiftChangedEvent;
import com.bytedance.android.live.publicscreen.api.event.BottomMaskShowAfterLayoutVisibleEvent;
import com.bytedance.android.livesdk.dataChannel.CustomToolbarVisible;
import com.bytedance.android.livesdk.dataChannel.NormalToolbarVisible;
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutMatchRoomToolBarSetting;

import online.lihon.tiktok.R;

/**
 * 观众右侧工具栏 Widget
 */
public final class AudienceRightToolbarWidget extends AbsToolbarWidget {

    /**
     * Both stay null unless the setting is enabled at init; they are found by id inside the root
     * view.
     */
    public LinearLayout rightToolbarLayout;
    public FrameLayout customToolbarLayout;

    @Override
    public final void bindToolbarButtons() {
        // Falls back to the root container when the separate row is absent.
        ViewGroup llRight = rightToolbarLayout != null ? rightToolbarLayout : container;
        if (llRight != null) {
            attachButtons(llRight, FragmentSpec.RIGHT);
        }
        // 初始化自定义工具栏
        if (customToolbarLayout != null) {
            attachButtons(customToolbarLayout, FragmentSpec.CUSTOM_TOOLBAR);
        }
    }

    @Override
    public final int getLayoutId() {
        // onInit checks the same setting to decide whether to look up the two child views, so both
        // checks must agree.
        return HangoutMatchRoomToolBarSetting.INSTANCE.enable() ? R.layout.i77 : R.layout.i78;
    }

    @Override
    public final void onInit(Object[] objects) {
        super.onInit(objects);
        if (HangoutMatchRoomToolBarSetting.INSTANCE.enable()) {
            rightToolbarLayout = getView() != null ? (LinearLayout) getView().findViewById(R.id.upp) : null;
            customToolbarLayout = getView() != null ? (FrameLayout) getView().findViewById(R.id.upr) : null;
        }
        // Margins go on the root container, not on the inner row.
        updateMargins();
    }

    @Override
    public final void onLoad(Object[] objects) {
        super.onLoad(objects);
        if (rightToolbarLayout != null) {
            // Forcing LTR keeps the button order the same in RTL locales.
            rightToolbarLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            ViewUtils4.showView(rightToolbarLayout);
        } else if (container != null) {
            container.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        if (customToolbarLayout != null) {
            // The custom area starts hidden while the normal row is shown.
            ViewUtils4.hideView(customToolbarLayout);
        }
        dataChannel.observe(this, DutyGiftChangedEvent.class, new DutyGiftChangedObserver(this));
        dataChannel.observe(this, CustomToolbarVisible.class, new CustomToolbarVisibleObserver(this));
        dataChannel.observe(this, NormalToolbarVisible.class, new NormalToolbarVisibleObserver(this));
        updateMargins();
    }

    @Override
    public final void onUnload() {
        FragmentSpec.RIGHT.release(dataChannel);
        FragmentSpec.CUSTOM_TOOLBAR.release(dataChannel);
        // If the normal row is hidden at unload, the two areas are swapped back: the custom area
        // is hidden and the row is shown.
        if (rightToolbarLayout != null && !ViewUtils4.isViewVisible(rightToolbarLayout)) {
            if (customToolbarLayout != null) {
                ViewUtils4.hideView(customToolbarLayout);
            }
            if (rightToolbarLayout != null) {
                ViewUtils4.showView(rightToolbarLayout);
            }
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    @Override
    public final void show() {
        // The true value is published on the channel before super.show runs, so it is set before
        // the view is shown.
        dataChannel.put(BottomMaskShowAfterLayoutVisibleEvent.class, true);
        super.show();
    }

    public final void updateMargins() {
        ViewGroup llRight = container;
        if (llRight != null) {
            ScreenOrientation themeType = ScreenOrientation.PORTRAIT;
            // Same fixed PORTRAIT theme and slot layout as the left widget, but with RIGHT-scene
            // offsets.
            RtlUtils.setMarginsRelative(llRight,
                    (int) ResourceUtils.dpToPx(
                            ToolbarButtonLayout.getButtonOffset(themeType, FragmentSpec.RIGHT, true, false)),
                    0,
                    (int) ResourceUtils.dpToPx(
                            ToolbarButtonLayout.getButtonOffset(themeType, FragmentSpec.RIGHT, false, false)),
                    0
                    , 16
            );
        }
    }

}
