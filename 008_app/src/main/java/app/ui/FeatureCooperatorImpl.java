/*
 * Supplies the cooperator's two companion objects, each built around the inherited feature: an
 * updatable delegate and an owner returned as the operator extra.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.operator.FeatureCooperator;

public final class FeatureCooperatorImpl extends FeatureCooperator {
    @Override
    public final EffectUpdatable createUpdatable() {
        return new FeatureOperatorDelegate(super.feature);
    }

    @Override
    public final FeatureOperatorExtra createExtra() {
        return new FeatureOperatorOwner(super.feature);
    }
}
