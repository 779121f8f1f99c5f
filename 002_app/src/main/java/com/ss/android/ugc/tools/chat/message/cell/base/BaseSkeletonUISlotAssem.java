/*
 * Renders one component of a message cell from the SkeletonItem2 that the message context holds
 * under this assem's componentKey. Binds that arrive before onBindView are replayed with null
 * payloads, and only after initView has run. updateSkeleton hides the view and calls onNoData when
 * no item is found. Otherwise it shows the view, starts the skeleton and calls renderContent,
 * unless the skeleton switch is on and a SkeletonPayload already names this component. Subclasses
 * supply initView and renderContent and may override startSkeleton and onNoData.
 */
package com.ss.android.ugc.tools.chat.message.cell.base;

import app.ui.ActualReceiver;
import app.ui.AssemBindable;
import app.ui.AssemClass;
import app.ui.AssemHolder2;
import app.ui.AttachListener5;
import app.ui.KClassRef;
import app.ui.MessageContext4;
import app.ui.ParamsHolder;
import app.ui.SkeletonItem2;
import app.ui.SkeletonPayload;
import app.ui.SkeletonSwitch;
import app.ui.ViewHolder2;
import app.ui.ViewUtils;
import app.ui.MainThreadCheck;

import app.lambda.SkeletonRunnable;

import android.os.Looper;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 带骨架屏能力的消息内容 Assem 基类。
 *
 * <p>View 创建前收到的绑定会先记下，在 {@link #onBindView(View)} 时补做。
 */
public abstract class BaseSkeletonUISlotAssem<RECEIVER extends ActualReceiver, ITEM extends SkeletonItem2> extends ReusedUISlotAssem<RECEIVER> implements AssemBindable {

    /**
     * Key into MessageContext4.skeletonItems, and also the value compared with each
     * SkeletonPayload's componentKeys.
     */
    public final AssemClass<? extends Object> componentKey;

    /**
     * Set only by onViewCreated; until then every bind is deferred.
     */
    public boolean viewCreated = false;

    public boolean bindPending = false;

    public final BPEAHandler handler;

    public BaseSkeletonUISlotAssem(
            KClassRef componentKey) {
        this.componentKey = componentKey;
        this.handler = new BPEAHandler(Looper.getMainLooper());
    }

    /** 子类在此处初始化 View。 */
    public abstract void initView(View content);

    /** 使用取到的数据渲染内容。 */
    public abstract void renderContent(SkeletonItem2 skeleton);

    /** 启动骨架屏。 */
    public void startSkeleton() {}

    /** 没有数据。 */
    public void onNoData() {}

    @Override
    public final void onBindPayloads(ViewHolder2 holder, List payloads) {
        // A deferred payload list is not stored, so the replay renders as if no payloads came.
        if (viewCreated) {
            updateSkeleton(payloads);
        } else {
            this.bindPending = true;
        }
    }

    @Override
    public final void onBind(Object data) {
        if (viewCreated) {
            updateSkeleton(null);
        } else {
            this.bindPending = true;
        }
    }

    @Override
    public void unBind() {}

    @Override
    public final void onViewCreated(View view) {
        this.viewCreated = true;
    }

    @Override
    public final void onBindView(View view) {
        // initView runs before any replayed update so subclass views exist when renderContent is
        // called.
        initView(view);
        getView().addOnAttachStateChangeListener(new AttachListener5(this));
        if (this.bindPending) {
            ParamsHolder holder = contentHolder;
            if (!viewCreated) {
                this.bindPending = true;
                return;
            }
            updateSkeleton(null);
        }
    }

    /** 不在主线程时，post 到主线程 handler 上执行。 */
    @Override
    public final void onBeforeResume() {
        if (!MainThreadCheck.isMainThread()) {
            ViewUtils.runOnHandler(handler, new SkeletonRunnable(this, 79));
        }
    }

    @Override
    public final void onPreload(Object payload) {}

    @Override
    public final void onRecycled() {}

    @Override
    public final boolean accepts(Object payload) {
        // Every payload is accepted.
        return true;
    }

    /** 更新骨架屏。 */
    public final void updateSkeleton(List payloads) {
        AssemHolder2 holder = contentHolder;
        // contentHolder.data must be a MessageContext4 whose skeletonItems map is a LinkedHashMap
        // for these casts to hold.
        Map skeletonItems = ((MessageContext4) (holder != null ? holder.data : null)).skeletonItems;
        Object item = ((LinkedHashMap) skeletonItems).get(componentKey);
        // A missing key and a value of another type both count as no data.
        if (!(item instanceof SkeletonItem2)) {
            // 8 is View.GONE; the 0 below is View.VISIBLE.
            ViewUtils.setVisibility(8, getView());
            onNoData();
        } else {
            SkeletonItem2 skeleton = (SkeletonItem2) item;
            ViewUtils.setVisibility(0, getView());
            startSkeleton();
            boolean excludeFromDiffEnabled = (Boolean) SkeletonSwitch.enabled.getValue();
            // Example: with the switch on and payloads holding a SkeletonPayload whose
            // componentKeys include this key, the skeleton starts but renderContent is skipped.
            // With the switch off, or with null payloads as from onBind, it renders.
            if (excludeFromDiffEnabled && payloads != null) {
                // 负载中已包含本组件时跳过渲染
                for (Object payload : payloads) {
                    if (payload instanceof SkeletonPayload
                            && ((SkeletonPayload) payload).componentKeys.contains(componentKey)) {
                        return;
                    }
                }
            }
            renderContent(skeleton);
        }
    }
}
