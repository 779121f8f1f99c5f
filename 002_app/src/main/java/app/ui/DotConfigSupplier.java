/*
 * Each invoke reads the dotH setting again and returns it after DimensionUtils.convert and then
 * DensityUtils.convert.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DotConfigSupplier extends ArityLambda implements Function0<Object> {
    public DotConfigSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DensityUtils.convert(DimensionUtils.convert(ColorConstants.getSettings().dotH));
    }
}
