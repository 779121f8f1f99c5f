/*
 * Callback that writes each message it receives into the shared ref, so the last one delivered is
 * the one kept.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ElementCapture extends LambdaBase implements Function1<ChatMessage2, Unit> {

    public final ElementRef<ChatMessage2> ref;

    @Override
    public final Object invoke(Object obj) {
        this.ref.element = (ChatMessage2) obj;
        return Unit.INSTANCE;
    }

    public ElementCapture(ElementRef<ChatMessage2> ref) {
        super(1);
        this.ref = ref;
    }
}
