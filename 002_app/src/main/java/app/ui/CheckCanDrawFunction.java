/*
 * Bound function reference that exposes VideoAnimFragment.checkCanDrawEnable as a one-argument
 * Kotlin function on a fixed fragment receiver.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.capabilities.effects.videoanim.ui.VideoAnimFragment;

import kotlin.jvm.functions.Function1;

public final class CheckCanDrawFunction extends FunctionReferenceBase implements Function1 {
    public CheckCanDrawFunction(Object obj) {
        super(1, obj, VideoAnimFragment.class, "checkCanDrawEnable", "checkCanDrawEnable(Lcom/ss/android/ugc/gamora/editorpro/common/views/AnimationTimelineSeekBar$AnimationType;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to AnimationType, and the boolean result comes back boxed as the
        // Object return value.
        return ((VideoAnimFragment) this.receiver).checkCanDrawEnable((AnimationType) obj);
    }
}
