/*
 * Builds a ComponentHolder8 from six callback references that all point at the same
 * AIEffectPromptPanelComponent. Each invoke creates a fresh holder and fresh references, and
 * nothing is cached, so repeated calls return distinct objects.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentFactoryProvider2 extends LambdaBase implements Function0<ComponentHolder8> {
    public final AIEffectPromptPanelComponent presenter;

    public ComponentFactoryProvider2(AIEffectPromptPanelComponent presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        return new ComponentHolder8(new GenerateBtnClickRef(this.presenter), new AiModelSelectClickRef(this.presenter), new CancelBtnClickRef(this.presenter), new SelectorPresetItemClickRef(this.presenter), new SelectorPromptEditRef(this.presenter), new SelectorPromptEnhanceLoadingRef(this.presenter));
    }
}
