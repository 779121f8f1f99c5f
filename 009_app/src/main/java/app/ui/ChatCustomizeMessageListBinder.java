/*
 * Fills in the component spec for the message list. invoke casts the ComponentScope to
 * UIAssemSpec, writes a fixed container id and sets the assem class to ChatCustomizeMessageList. A
 * scope of any other type makes the cast throw ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.preview.ChatCustomizeMessageList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatCustomizeMessageListBinder extends LambdaBase implements Function1<ComponentScope, Unit> {
    public ChatCustomizeMessageListBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ComponentScope componentScope) {
        UIAssemSpec componentScope2 = (UIAssemSpec) componentScope;
        componentScope2.containerId = 2131382406;
        ((AssemSpec) componentScope2).assemClass = (AssemClass) ReflectionHelper.classReference(ChatCustomizeMessageList.class);
        return Unit.INSTANCE;
    }
}
