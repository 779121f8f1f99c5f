/*
 * Sets the first copy$default argument of the given ComponentState6 to the stored value as is,
 * null included. SetPromptOrEmptyUpdate differs here: it swaps null for an empty string.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetStringStateUpdate extends LambdaBase implements Function1<ComponentState6, ComponentState6> {
    public final String value;

    public SetStringStateUpdate(String str) {
        super(1);
        this.value = str;
    }

    @Override
    public Object invoke(Object obj) {
        return ComponentState6.copy$default((ComponentState6) obj, this.value, null, null, null, null, null, null, null, 2046);
    }
}
