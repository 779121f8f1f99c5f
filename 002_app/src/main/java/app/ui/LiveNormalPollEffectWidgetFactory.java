/*
 * Creates a new LiveNormalPollEffectWidget on every invoke, passing the effect type that the
 * constructor fixes at 257.
 */
package app.ui;

import com.bytedance.android.livesdk.interaction.poll.ui.progresseffect.widget.LiveNormalPollEffectWidget;

import kotlin.jvm.functions.Function0;

public final class LiveNormalPollEffectWidgetFactory implements Function0 {
    /**
     * Set once in the only constructor, so every widget this factory builds gets the same type.
     */
    public final int effectType;

    public LiveNormalPollEffectWidgetFactory() {
        effectType = 257;
    }

    @Override
    public final Object invoke() {
        return new LiveNormalPollEffectWidget(effectType);
    }
}
