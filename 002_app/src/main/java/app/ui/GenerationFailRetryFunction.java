/*
 * Zero-argument function reference bound to an EditorSession2. Invoking it runs the session's
 * generationFailCallback, the same target that GenerationFailFunction calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenerationFailRetryFunction extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        ((EditorSession2) this.receiver).generationFailCallback();
        return Unit.INSTANCE;
    }

    public GenerationFailRetryFunction(EditorSession2 editorSession2) {
        super(0, editorSession2, EditorSession2.class, "generationFailCallback", "generationFailCallback()V", 0);
    }
}
