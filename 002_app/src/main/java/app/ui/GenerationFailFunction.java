/*
 * Zero-argument function reference bound to an EditorSession2. Invoking it calls the session's
 * generationFailCallback and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenerationFailFunction extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        ((EditorSession2) this.receiver).generationFailCallback();
        return Unit.INSTANCE;
    }

    public GenerationFailFunction(EditorSession2 editorSession2) {
        super(0, editorSession2, EditorSession2.class, "generationFailCallback", "generationFailCallback()V", 0);
    }
}
