/*
 * Fills in the component spec for the title bar. invoke casts the ComponentScope to UIAssemSpec,
 * writes a fixed container id and sets the assem class to ChatCustomizeTitleBar. A scope of any
 * other type makes the cast throw.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.preview.ChatCustomizeTitleBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatCustomizeTitleBarBinder extends LambdaBase implements Function1<ComponentScope, Unit> {
    public ChatCustomizeTitleBarBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ComponentScope componentScope) {
        UIAssemSpec componentScope2 = (UIAssemSpec) componentScope;
        componentScope2.containerId = 2131383488;
        ((AssemSpec) componentScope2).assemClass = (AssemClass) ReflectionHelper.classReference(ChatCustomizeTitleBar.class);
        return Unit.INSTANCE;
    }
}
