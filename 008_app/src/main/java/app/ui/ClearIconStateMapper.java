/*
 * Maps any IconState to a new one built by IconState.copy$default from the input, false,
 * FooterSection.INSTANCE and mask 7, the same call shape IconStateMapper uses with its own second
 * value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearIconStateMapper extends LambdaBase implements Function1<IconState, IconState> {
    public ClearIconStateMapper() {
        super(1);
    }

    @Override
    public final IconState invoke(IconState iconState) {
        return IconState.copy$default(iconState, false, FooterSection.INSTANCE, 7);
    }
}
