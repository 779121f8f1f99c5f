/*
 * Maps any IconState to a copy made by copy$default from the input, false, the UiState5 captured
 * at construction and mask 7. ClearIconStateMapper uses the same call shape with
 * FooterSection.INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IconStateMapper extends LambdaBase implements Function1<IconState, IconState> {
    public final UiState5 mapper;

    public IconStateMapper(UiState5 uiState5) {
        super(1);
        this.mapper = uiState5;
    }

    @Override
    public final IconState invoke(IconState iconState) {
        return IconState.copy$default(iconState, false, this.mapper, 7);
    }
}
