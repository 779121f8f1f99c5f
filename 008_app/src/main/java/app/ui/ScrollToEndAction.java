/*
 * Asks the controller's scroll helper to scroll to the end. VoiceInputBubbleFactory passes a new
 * instance to each GestureHost it builds.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollToEndAction extends _02pH implements Function0<Unit> {
    public final VoiceInputController controller;

    public ScrollToEndAction(VoiceInputController voiceInputController) {
        super(0);
        this.controller = voiceInputController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // scrollHelper is read at call time, so the action uses whatever helper the controller
        // holds at that moment.
        this.controller.scrollHelper.scrollToEnd();
        return Unit.INSTANCE;
    }
}
