/*
 * Supplies the controller's length as an int by reading the value of its lengthLazy holder on each
 * call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import kotlin.jvm.functions.Function0;

public final class VoiceInputLengthGetter extends Lambda implements Function0 {
    public final VoiceInputController controller;

    @Override
    public final Object invoke() {
        // Any Number is accepted and narrowed by intValue; for example, a value of 3.9 becomes 3.
        return ((Number) this.controller.lengthLazy.getValue()).intValue();
    }

    public VoiceInputLengthGetter(VoiceInputController voiceInputController) {
        super(0);
        this.controller = voiceInputController;
    }
}
