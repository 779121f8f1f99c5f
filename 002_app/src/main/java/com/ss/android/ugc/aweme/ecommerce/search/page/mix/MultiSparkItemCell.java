/*
 * Cell that holds a MultiSparkItemAssem inside a FrameLayout container it builds itself. On
 * attach, an empty container with a bound item schedules a posted runnable. On detach, the assem
 * reports the detach and its event bridge is unregistered from the view model's event bus. When
 * the Spark feature gate is on, the assem's Spark config is also cleared.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.mix;

import X.DimenUtils;
import X.DpConverter;
import X.LynxEventBridge;
import X.SparkFeatureGate;
import X.SparkViewConfig;
import X.ViewUtils;

import Y.ViewPostRunnable2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.arch.MixAssemPowerCell;

public final class MultiSparkItemCell extends MixAssemPowerCell {
    /**
     * Null until createAssem runs; the detach handler checks it before use.
     */
    public MultiSparkItemAssem assem;

    @Override
    public final ReusedUISlotAssem createAssem() {
        MultiSparkItemAssem assem2 = new MultiSparkItemAssem();
        this.assem = assem2;
        return assem2;
    }

    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        View view = getCellView();
        ViewGroup itemContainer = view instanceof ViewGroup ? (ViewGroup) view : null;
        // The post is scheduled only if the container has no children and an item is bound; a
        // container that already has children is left as it is.
        if (itemContainer != null && itemContainer.getChildCount() == 0 && getItem() != null) {
            HandlerHook.viewPost(getCellView(), new ViewPostRunnable2(this, 21));
        }
    }

    @Override
    public final void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        MultiSparkItemAssem assem2 = this.assem;
        if (assem2 != null) {
            // The detach is reported with the reason "container_detached".
            assem2.reportDetached("container_detached");
            LynxEventBridge eventBridge = assem2.eventBridge;
            if (eventBridge != null) {
                assem2.getViewModel().getEventBus().unregister(eventBridge);
            }
            // While the gate is off, sparkConfig keeps its callback and host after detach.
            if (SparkFeatureGate.isEnabled()) {
                SparkViewConfig sparkViewConfig = assem2.sparkConfig;
                if (sparkViewConfig != null) {
                    // The config's callback and host are cleared before the assem drops its
                    // reference to the config.
                    sparkViewConfig.callback = null;
                    sparkViewConfig.host = null;
                }
                assem2.sparkConfig = null;
            }
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        FrameLayout lyt = new FrameLayout(parent.getContext());
        // -1 and -2 give the container full width and a height that wraps its content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        ViewUtils.setLayoutParams(lyt, params);
        // The minimum height comes from 10 dp, passed through DpConverter and then DimenUtils.
        lyt.setMinimumHeight(DimenUtils.toPixels(DpConverter.toPx(10)));
        // The new container becomes the cell view before the assem is bound to it and returned.
        cellView = lyt;
        bindAssem(getCellView(), this);
        return getCellView();
    }
}
