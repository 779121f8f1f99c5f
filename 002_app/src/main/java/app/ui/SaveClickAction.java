/*
 * Kotlin function reference bound to a voice edit fragment. Invoking it calls the fragment's
 * saveButtonClick and returns Unit, for use as a no-argument callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveClickAction
extends FunctionReferenceBase
implements Function0 {
    public SaveClickAction(VoiceEditFragment voiceEditFragment) {
        super(0, voiceEditFragment, VoiceEditFragment.class, "saveButtonClick", "saveButtonClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((VoiceEditFragment)this.receiver).saveButtonClick();
        return Unit.INSTANCE;
    }
}
