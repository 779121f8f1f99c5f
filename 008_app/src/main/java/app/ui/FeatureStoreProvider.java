/*
 * Supplies a CameraConfig2 by asking the component's preset component to create one. Each invoke
 * calls createConfig again.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeatureStoreProvider extends LambdaBase implements Function0<CameraConfig2> {
    public final EffectFeatureComponent component;

    public FeatureStoreProvider(EffectFeatureComponent effectFeatureComponent) {
        super(0);
        this.component = effectFeatureComponent;
    }

    @Override
    public Object invoke() {
        return this.component.getPresetComponent().createConfig();
    }
}
