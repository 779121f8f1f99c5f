/*
 * Mirrors each emitted Boolean into the title view model's titleState, then announces the same
 * value with a ChatTitleStateChangedEvent.
 */
package app.ui;

import com.ss.android.ugc.airemix.impl.chatpage.title.component.AIRemixChatTitleComponent;

import kotlin.Unit;

public final class ChatTitleStateCollector<T> implements FlowCollector {
    public final AIRemixChatTitleComponent component;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A null emission throws NullPointerException while unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The view model is written before the event is dispatched, so handlers already see the
        // new state; the component must also be a BaseEditPresenter or the cast that follows
        // fails.
        component.getTitleViewModel().titleState.setValue(Boolean.valueOf(booleanValue));
        ((BaseEditPresenter) component).dispatchEvent(new ChatTitleStateChangedEvent(booleanValue));
        return Unit.INSTANCE;
    }

    public ChatTitleStateCollector(AIRemixChatTitleComponent aIRemixChatTitleComponent) {
        this.component = aIRemixChatTitleComponent;
    }
}
