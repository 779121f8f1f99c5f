/*
 * Supplier exposing the container's composerSettings field; the field is read when invoked, so it
 * returns whatever value the field holds at that moment.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentStateGetter extends LambdaBase implements Function0<ComposerSettings> {
    public final ComponentContainer component;

    public ComponentStateGetter(ComponentContainer component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return component.composerSettings;
    }
}
