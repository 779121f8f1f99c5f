/*
 * Turns a seek position from the player into a state update. The unboxed float, together with the
 * view and the player, goes into SetProgressStateMapper, which is dispatched on the view.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectVideoPlayer;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeekCallback3 extends _02pH implements Function1<Float, Unit> {
    public final AIEffectVideoPreviewComponent view;
    public final AIEffectVideoPlayer player;

    public SeekCallback3(AIEffectVideoPlayer player, AIEffectVideoPreviewComponent view) {
        super(1);
        this.view = view;
        this.player = player;
    }

    /**
     * f must be non-null, because unboxing a null Float throws NullPointerException.
     */
    @Override
    public final Unit invoke(Float f) {
        ((BaseEditPresenter) view).dispatch(new SetProgressStateMapper(view, player, f.floatValue()));
        return Unit.INSTANCE;
    }
}
