/*
 * Kotlin function reference bound to a voice edit fragment. Invoking it calls that fragment's
 * cancelButtonClick and returns Unit, so it can serve as a no-argument callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelClickAction
extends FunctionReferenceBase
implements Function0 {
    public CancelClickAction(VoiceEditFragment voiceEditFragment) {
        super(0, voiceEditFragment, VoiceEditFragment.class, "cancelButtonClick", "cancelButtonClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((VoiceEditFragment)this.receiver).cancelButtonClick();
        return Unit.INSTANCE;
    }
}
