/*
 * Copies the given ComponentState6 with an EmptyContentStatus of PROMPT_ENHANCE_LOADING in the
 * eighth copy$default argument. ClearTagsStateUpdate sets this same slot to PresetMode, so
 * whichever runs last wins.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PromptLoadingStateUpdate extends LambdaBase implements Function1<ComponentState6, ComponentState6> {
    @Override
    public Object invoke(Object obj) {
        return ComponentState6.copy$default((ComponentState6) obj, null, null, null, null, null, null, null, new EmptyContentStatus(EmptyContentType.PROMPT_ENHANCE_LOADING), 1023);
    }

    public PromptLoadingStateUpdate() {
        super(1);
    }
}
