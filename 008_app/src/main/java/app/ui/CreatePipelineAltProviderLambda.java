/*
 * Supplies a GreenScreenAltConfig from the static GreenScreenConfigHost.createAltConfig; owner is
 * touched only by getClass, which throws NullPointerException when owner is null.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class CreatePipelineAltProviderLambda extends _02pH implements Function0<GreenScreenAltConfig> {
    public final GreenScreenConfigHost owner;

    @Override
    public final Object invoke() {
        this.owner.getClass();
        return GreenScreenConfigHost.createAltConfig();
    }

    public CreatePipelineAltProviderLambda(GreenScreenConfigHost owner) {
        super(0);
        this.owner = owner;
    }
}
