/*
 * Passes the controller's edit preview API and a TextQuery built from a fixed string to LLILZIL,
 * and returns the CharSequence it yields.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import X._02pH;
import X._02zi;
import kotlin.jvm.functions.Function0;

public final class VoiceInputTextProvider extends _02pH implements Function0<CharSequence> {
    public final VoiceInputController controller;

    public VoiceInputTextProvider(VoiceInputController voiceInputController) {
        super(0);
        this.controller = voiceInputController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CharSequence invoke() {
        CharSequence text = _02zi.LLILZIL(this.controller.editPreviewApi, new TextQuery("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhlc/EjolTH/Xx1K2lfgilNBYhbsREDOcBcOvl0L7okW+1hftwYZHnn+5qYVncXH648/2in1+7PRuEb1lxT8SDSx+85L4+R/c=", null));
        // A null result becomes an empty string, so callers can use the text without checking for
        // null.
        return text == null ? "" : text;
    }
}
