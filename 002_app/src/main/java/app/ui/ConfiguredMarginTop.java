/*
 * Top-margin provider whose pixel value is computed once in the constructor and returned on every
 * call.
 */
package app.ui;

public final class ConfiguredMarginTop extends MarginTopBase {

    public final int marginTop;

    public ConfiguredMarginTop() {
        this.marginTop = DensityUtils.dp2px(DimensionUtils.getDimen(3));
    }

    @Override
    public final int getMarginTop() {
        return this.marginTop;
    }
}
