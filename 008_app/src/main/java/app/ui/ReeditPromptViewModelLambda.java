/*
 * Builds an AIEffectReeditPreviewScene from the fragment and its preview view model; the view
 * model is pulled from viewModelLazy when this runs, not when the lambda is built, and each call
 * makes a new scene.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.reedit.AIEffectReeditPromptFragment;

import kotlin.jvm.functions.Function0;

public final class ReeditPromptViewModelLambda extends LambdaBase implements Function0<AIEffectReeditPreviewScene> {
    public final AIEffectReeditPromptFragment fragment;

    public ReeditPromptViewModelLambda(AIEffectReeditPromptFragment aIEffectReeditPromptFragment) {
        super(0);
        this.fragment = aIEffectReeditPromptFragment;
    }

    @Override
    public final Object invoke() {
        return new AIEffectReeditPreviewScene((AIEffectPreviewViewModel) this.fragment.viewModelLazy.getValue(), this.fragment);
    }
}
