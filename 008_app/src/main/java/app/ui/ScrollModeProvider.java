/*
 * Picks the scroll mode from the controller's AI live photo API: RANGE when its isRangeMode
 * function returns true, and ALL otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class ScrollModeProvider extends _02pH implements Function0<ScrollMode5> {
    public final VoiceInputController controller;

    public ScrollModeProvider(VoiceInputController voiceInputController) {
        super(0);
        this.controller = voiceInputController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ScrollMode5 invoke() {
        // The flag is read fresh on every call, and a null result from isRangeMode would throw on
        // unboxing.
        return ((Boolean) this.controller.aiLivePhotoApi.isRangeMode.invoke()).booleanValue() ? ScrollMode5.RANGE : ScrollMode5.ALL;
    }
}
