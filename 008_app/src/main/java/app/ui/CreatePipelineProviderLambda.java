/*
 * Supplies a GreenScreenTutorialConfig from the static GreenScreenConfigHost.createTutorialConfig;
 * owner is touched only by getClass, which throws NullPointerException when owner is null.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class CreatePipelineProviderLambda extends _02pH implements Function0<GreenScreenTutorialConfig> {
    public final GreenScreenConfigHost owner;

    @Override
    public final Object invoke() {
        this.owner.getClass();
        return GreenScreenConfigHost.createTutorialConfig();
    }

    public CreatePipelineProviderLambda(GreenScreenConfigHost owner) {
        super(0);
        this.owner = owner;
    }
}
