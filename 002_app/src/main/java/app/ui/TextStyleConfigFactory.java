/*
 * One-argument function that builds a TextStyleConfig for a context. It takes the
 * headingThreeStyle integer, 1.5dp in pixels and the tableStyleFactory integer, and passes fixed
 * values for the remaining arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class TextStyleConfigFactory extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object context) {
        return new TextStyleConfig(
            ((Number) MarkdownStyleProvider.headingThreeStyle.invoke(context)).intValue(),
            DensityUtils.toPixels(DimensionUtils.dpToFloat(1.5d)),
            ((Number) MarkdownStyleProvider.tableStyleFactory.invoke(context)).intValue(),
            0, null, null, false, 0xFF0
        );
    }

    public TextStyleConfigFactory() {
        super(1);
    }
}
