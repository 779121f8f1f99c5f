/*
 * Each invoke reads the repostH setting again and returns it after DimensionUtils.convert and then
 * DensityUtils.convert.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RepostConfigSupplier extends ArityLambda implements Function0<Object> {
    public RepostConfigSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DensityUtils.convert(DimensionUtils.convert(ColorConstants.getSettings().repostH));
    }
}
