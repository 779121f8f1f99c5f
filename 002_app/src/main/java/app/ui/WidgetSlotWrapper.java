package app.ui;

import com.bytedance.ies.sdk.widgets.LiveWidget;

/**
 * 直播间组件插槽的包装类，记录槽位标识与组件池，标题与组件均委托给原插槽。
 */
public final class WidgetSlotWrapper implements WidgetSlot {
    // 原始的组件插槽
    public final WidgetSlot source;
    // 插槽标识符
    public final int slotId;
    // 组件池
    public final LiveWidgetPool pool;
    // 状态标记
    public boolean isDirty;
    // 组件实例，可能为 null
    public LiveWidget widget;

    /**
     * 构造函数
     *
     * @param source 原始的组件插槽
     * @param slotId 插槽标识符
     * @param pool 组件池
     */
    public WidgetSlotWrapper(WidgetSlot source, int slotId, LiveWidgetPool pool) {
        // isDirty and widget keep their defaults, false and null, here. slotId and pool are stored
        // but not read by these methods.
        this.source = source;
        this.slotId = slotId;
        this.pool = pool;
    }

    /**
     * 获取组件的标题，委托给原始插槽
     *
     * @return 组件标题
     */
    @Override
    public final CharSequence getTitle() {
        return source.getTitle();
    }

    /**
     * 获取组件实例，委托给原始插槽
     *
     * @return 直播间组件实例
     */
    @Override
    public final LiveWidget getWidget() {
        // The widget comes from source, not from the widget field.
        return source.getWidget();
    }
}
