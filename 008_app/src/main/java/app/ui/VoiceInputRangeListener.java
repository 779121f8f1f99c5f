/*
 * Stores each edit range it receives as the controller's last range.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceInputRangeListener extends Lambda implements Function1<EditRange, Unit> {
    public final VoiceInputController $controller;

    @Override
    public final Object invoke(Object range) {
        EditRange editRange = (EditRange) range;
        // A cross-boundary range is only logged under the "DriftWatcher" tag; it is still stored
        // afterwards like any other range.
        if (editRange.isCrossBoundary()) {
            DebugLog.log("DriftWatcher", "range invalidated by cross-boundary edit");
        }
        this.$controller.rangeState.lastRange = editRange;
        return Unit.INSTANCE;
    }

    public VoiceInputRangeListener(VoiceInputController voiceInputController) {
        super(1);
        this.$controller = voiceInputController;
    }
}
