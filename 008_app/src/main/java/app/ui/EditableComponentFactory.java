/*
 * Zero-argument supplier that creates a new EditableComponent on each call to invoke, so no
 * instance is shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EditableComponentFactory extends LambdaBase implements Function0<EditableComponent> {
    public EditableComponentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new EditableComponent();
    }
}
