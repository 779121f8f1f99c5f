package app.ui;

import com.bytedance.ies.sdk.widgets.LiveWidget;

/**
 * 直播间 Widget 的槽位接口，提供 Widget 的标题和实例。
 */
public interface WidgetSlot {
    /**
     * 获取当前组件的标题
     *
     * @return 组件的标题
     */
    CharSequence getTitle();

    /**
     * 获取当前槽位关联的直播间组件实例
     *
     * @return 直播间组件实例
     */
    LiveWidget getWidget();
}
