/*
 * Fills in the component spec for the bottom sheet. invoke casts the incoming ComponentScope to
 * UIAssemSpec, writes a fixed container id and sets the assem class to ChatCustomizeBottomSheet.
 * If the scope is not a UIAssemSpec, the cast throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.sheet.ChatCustomizeBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatCustomizeBottomSheetBinder extends LambdaBase implements Function1<ComponentScope, Unit> {
    public ChatCustomizeBottomSheetBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ComponentScope componentScope) {
        UIAssemSpec componentScope2 = (UIAssemSpec) componentScope;
        componentScope2.containerId = 2131365516;
        ((AssemSpec) componentScope2).assemClass = (AssemClass) ReflectionHelper.classReference(ChatCustomizeBottomSheet.class);
        return Unit.INSTANCE;
    }
}
