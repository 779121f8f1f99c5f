package app.ui;

import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.bytedance.ies.sdk.widgets.LiveWidget;

/**
 * 直播间组件池接口，负责创建、复用与管理直播间组件。
 */
public interface LiveWidgetPool {
    /**
     * 暂停组件池
     */
    void pausePool();

    /**
     * 创建一个新的组件
     *
     * @param priority 优先级
     * @param container 容器视图
     * @param type 组件类型
     * @param params 构造参数
     * @return 创建的直播间可回收组件
     */
    LiveRecyclableWidget createWidget(int priority, PreviewContainerView container,
        Class type, Object[] params);

    /**
     * 恢复组件池
     */
    void resumePool();

    /**
     * 释放组件池
     */
    void releasePool();

    /**
     * 回收组件实例
     *
     * @param widget 需要回收的组件实例
     */
    void recycleWidget(LiveWidget widget);

    /**
     * 获取指定类型的组件
     *
     * @param priority 优先级
     * @param type 组件类型
     * @return 组件实例
     */
    LiveRecyclableWidget obtain(int priority, Class type);

    /**
     * 清理组件池
     */
    void clearPool();

    /**
     * 分离组件
     *
     * @param widget 需要分离的组件
     */
    void detachWidget(LiveWidget widget);

    /**
     * 修剪组件池
     */
    void trimPool();
}
