package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntranceWidgetContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 实现 Function2：(a, b) -> Unit
 * 忽略两个入参，只做副作用：向 container 派发 WidgetRefreshEvent.INSTANCE。
 */
public final class WidgetRefreshAction extends LambdaBase implements Function2 {
    public final InboxEntranceWidgetContainer container;

    public WidgetRefreshAction(InboxEntranceWidgetContainer container) {
        super(2);              // 参数个数为 2（对应 Function2）
        this.container = container;  // 捕获容器
    }

    /**
     * Both arguments are ignored, so any two-argument callback can trigger a refresh. The event
     * goes to the container captured at construction.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        // 触发一次“小组件刷新”事件到容器侧
        container.dispatchEvent(WidgetRefreshEvent.INSTANCE);
        // 与 Kotlin 语义一致：返回 Unit
        return Unit.INSTANCE;
    }
}
