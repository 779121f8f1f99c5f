/*
 * Sets the first copy$default argument of the given ComponentState6 to the stored prompt, turning
 * null into an empty string.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetPromptOrEmptyUpdate extends LambdaBase implements Function1<ComponentState6, ComponentState6> {
    public final String prompt;

    public SetPromptOrEmptyUpdate(String str) {
        super(1);
        this.prompt = str;
    }

    @Override
    public Object invoke(Object obj) {
        ComponentState6 state = (ComponentState6) obj;
        String str = this.prompt;
        // For example, null becomes "" while "cat" passes through unchanged; SetStringStateUpdate
        // does not make this swap.
        if (str == null) {
            str = "";
        }
        return ComponentState6.copy$default(state, str, null, null, null, null, null, null, null, 2046);
    }
}
