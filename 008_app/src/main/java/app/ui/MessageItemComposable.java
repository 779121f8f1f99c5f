/*
 * Captures a ComposerUiState, its text, panel-state, action, send, stop and retry callbacks, and a
 * change mask. On invocation it calls BubbleRenderer.MessageItem again with them and the supplied
 * composer. The unchecked casts only narrow wildcard generic types that Java erases, so the
 * callbacks are stored as received.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageItemComposable extends LambdaBase implements Function2<ComposerContext, Integer, Unit> {
    public final ComposerUiState uiState;
    public final Function1<String, Unit> onTextChange;
    public final Function1<ComposerPanelState, Unit> onPanelStateChange;
    public final Function2<String, String, Unit> onAction;
    public final Function0<Unit> onSend;
    public final Function0<Unit> onStop;
    public final Function0<Unit> onRetry;
    public final int changed;

    @SuppressWarnings("unchecked")
    public MessageItemComposable(ComposerUiState composerUiState, Function1<? super String, Unit> function1, Function1<? super ComposerPanelState, Unit> function12, Function2<? super String, ? super String, Unit> function2, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, int i) {
        super(2);
        this.uiState = composerUiState;
        this.onTextChange = (Function1<String, Unit>) function1;
        this.onPanelStateChange = (Function1<ComposerPanelState, Unit>) function12;
        this.onAction = (Function2<String, String, Unit>) function2;
        this.onSend = function0;
        this.onStop = function02;
        this.onRetry = function03;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerContext composer = (ComposerContext) obj;
        ((Number) obj2).intValue();
        // The caller's integer is unboxed and discarded. Only the stored mask reaches MessageItem,
        // with its low bit set and passed through FlagUtils.updateFlags; no default mask is
        // involved.
        BubbleRenderer.MessageItem(this.uiState, this.onTextChange, this.onPanelStateChange, this.onAction, this.onSend, this.onStop, this.onRetry, composer, FlagUtils.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
