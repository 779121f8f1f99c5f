/*
 * Builds a new ChatMessageBinding from the captured tracker and sheet scope on every call. The
 * BindingHost argument is ignored, so each invocation yields a distinct disposer instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class MessageBindingFactory extends LambdaBase implements Function1<BindingHost, EffectDisposer> {
    public final EffectTracker3 tracker;
    public final AutoPickSheetScope sheetScope;

    public MessageBindingFactory(EffectTracker3 effectTracker3, AutoPickSheetScope autoPickSheetScope) {
        super(1);
        this.tracker = effectTracker3;
        this.sheetScope = autoPickSheetScope;
    }

    @Override
    public final Object invoke(Object obj) {
        return new ChatMessageBinding(this.tracker, this.sheetScope);
    }
}
