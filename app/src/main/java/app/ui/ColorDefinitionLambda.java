/*
 * Builds a color definition on each call by passing ColorResources2.resources and the same
 * resource id twice to ColorDefinitions.of.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColorDefinitionLambda extends LambdaBase implements Function0<AvatarView> {
    @Override
    public final AvatarView invoke() {
        return ColorDefinitions.of(ColorResources2.resources, 2131099781, 2131099781);
    }

    public ColorDefinitionLambda() {
        super(0);
    }
}
