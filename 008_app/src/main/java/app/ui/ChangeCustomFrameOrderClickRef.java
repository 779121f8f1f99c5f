/*
 * Bound one-argument function reference that passes an AIEffectCustomFrameOrder to
 * onChangeCustomFrameOrderClick of an AIEffectDualFramePreviewComponent.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChangeCustomFrameOrderClickRef extends FunctionReferenceImpl implements Function1<AIEffectCustomFrameOrder, Unit> {
    public ChangeCustomFrameOrderClickRef(Object obj) {
        super(1, obj, AIEffectDualFramePreviewComponent.class, "onChangeCustomFrameOrderClick", "onChangeCustomFrameOrderClick(Lcom/bytedance/effectcreatormobile/creatortiktok/aieffect/api/preset/AIEffectCustomFrameOrder;)V", 0);
    }

    /**
     * The generic invoke takes Object, so the argument is cast to AIEffectCustomFrameOrder, and a
     * value of another type throws ClassCastException before the component is reached.
     */
    @Override
    public final Object invoke(Object obj) {
        ((AIEffectDualFramePreviewComponent) this.receiver).onChangeCustomFrameOrderClick((AIEffectCustomFrameOrder) obj);
        return Unit.INSTANCE;
    }
}
