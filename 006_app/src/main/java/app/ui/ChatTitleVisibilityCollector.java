/*
 * Writes each emitted Boolean into the title view model's titleState and then dispatches a
 * ChatTitleVisibilityChangedEvent carrying the same value.
 */
package app.ui;

import com.ss.android.ugc.airemix.impl.chatpage.title.component.AIRemixChatTitleComponent;

import kotlin.Unit;

public final class ChatTitleVisibilityCollector<T> implements FlowCollector {
    public final AIRemixChatTitleComponent component;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A null emission throws NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The state is set before the event goes out, so handlers read the updated value; the
        // BaseEditPresenter cast that follows fails if the component is not one.
        component.getTitleViewModel().titleState.setValue(Boolean.valueOf(booleanValue));
        ((BaseEditPresenter) component).dispatchEvent(new ChatTitleVisibilityChangedEvent(booleanValue));
        return Unit.INSTANCE;
    }

    public ChatTitleVisibilityCollector(AIRemixChatTitleComponent aIRemixChatTitleComponent) {
        this.component = aIRemixChatTitleComponent;
    }
}
