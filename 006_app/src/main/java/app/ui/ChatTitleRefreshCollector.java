/*
 * Flow collector that ignores the emitted value and, on each emission, redraws the title view from
 * the component's titleData.
 */
package app.ui;

import com.ss.android.ugc.airemix.impl.chatpage.title.component.AIRemixChatTitleComponent;

import kotlin.Unit;

public final class ChatTitleRefreshCollector<T> implements FlowCollector {
    public final AIRemixChatTitleComponent component;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // titleData is read at emission time, so the view shows whatever the component holds at
        // that moment.
        component.getTitleView().refresh(component.titleData);
        return Unit.INSTANCE;
    }

    public ChatTitleRefreshCollector(AIRemixChatTitleComponent aIRemixChatTitleComponent) {
        this.component = aIRemixChatTitleComponent;
    }
}
