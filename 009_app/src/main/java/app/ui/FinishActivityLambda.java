/*
 * Callback that finishes the activity hosting the captured video trim root scene and returns Unit.
 * The activity is looked up through the scene at call time and not captured in advance.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.ui.VideoTrimRootScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityLambda extends Lambda implements Function0<Unit> {
    public final VideoTrimRootScene scene;

    public FinishActivityLambda(VideoTrimRootScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Unit invoke() {
        ((Scene) scene).requireActivity().finish();
        return Unit.INSTANCE;
    }
}
