/*
 * Handles confirmation of a chosen effect. It logs the effect's name, hides the preview view,
 * stops its video and then restarts the I2I loading through the view's loading API. The string
 * argument is ignored.
 */
package app.ui;

import be.BaseComponent;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmEffectCallback extends _02pH implements Function2<String, Effect, Unit> {
    public final AIEffectVideoPreviewComponent view;

    public ConfirmEffectCallback(AIEffectVideoPreviewComponent view) {
        super(2);
        this.view = view;
    }

    @Override
    public final Unit invoke(String str, Effect effect) {
        // effect must be non-null, because getName is called on it directly.
        Logger41.info("AIEffectVideoPreviewComponent", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("onConfirm, name ").append(effect.getName())));
        ((BaseComponent) this.view).hide();
        this.view.stopVideo();
        this.view.getLoadingApi5().restartI2ILoading();
        return Unit.INSTANCE;
    }
}
