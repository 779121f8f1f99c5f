/*
 * Releases the player, dispatches SetSavingStateMapper on the component and then asks the
 * component to capture a frame, in that order.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectVideoPlayer;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPlayerAction extends _02pH implements Function0<Unit> {
    public final AIEffectVideoPlayer player;
    /**
     * Cast to BaseEditPresenter when dispatching, so it must also be one, or a ClassCastException
     * is thrown.
     */
    public final AIEffectVideoPreviewComponent component;

    public ShowPlayerAction(AIEffectVideoPlayer player, AIEffectVideoPreviewComponent component) {
        super(0);
        this.player = player;
        this.component = component;
    }

    @Override
    public final Unit invoke() {
        player.release();
        ((BaseEditPresenter) component).dispatch(new SetSavingStateMapper());
        component.captureFrame();
        return Unit.INSTANCE;
    }
}
