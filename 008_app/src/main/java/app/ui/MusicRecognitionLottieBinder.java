/*
 * Maps each recognition status to an animation index on the captured MusicRecognitionLottieAssem.
 * LISTENING plays 0, RECOGNIZING plays 1 and FAILED plays 2. The UIAssem argument is never read.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.search.pages.voice.musicsearch.ui.assem.MusicRecognitionLottieAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MusicRecognitionLottieBinder extends Lambda implements Function2<UIAssem, RecognitionStatus, Unit> {
    public final MusicRecognitionLottieAssem lottieAssem;

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(UIAssem uiAssem, RecognitionStatus status) {
        switch (status) {
            case LISTENING:
                this.lottieAssem.playAnimation(0);
                break;
            case RECOGNIZING:
                this.lottieAssem.playAnimation(1);
                break;
            case FAILED:
                this.lottieAssem.playAnimation(2);
                break;
            // Any other status makes no playAnimation call, so the binder has no effect for it.
            default:
                break;
        }
        return Unit.LIZ;
    }

    public MusicRecognitionLottieBinder(MusicRecognitionLottieAssem musicRecognitionLottieAssem) {
        super(2);
        this.lottieAssem = musicRecognitionLottieAssem;
    }
}
