/*
 * Two-argument function that assembles a HeadingStyleConfig for a context and an optional text
 * size. Text metrics come from MarkdownStyleProvider's heading styles, bullet geometry from fixed
 * dp values converted to pixels, and typefaces from the provider's shared title and body fonts.
 */
package app.ui;

import android.graphics.Typeface;

import kotlin.jvm.functions.Function2;

public final class HeadingStyleFactory extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object context, Object styleArg) {
        OptionalInt style = (OptionalInt) styleArg;
        StyleBuilder omBuilder = new StyleBuilder();
        // Uses the caller's size when the OptionalInt holds a value; for example value 20 gives
        // 20, while a null OptionalInt or empty value falls back to headingTwoStyle, making it
        // equal to lineSpacing.
        omBuilder.textSize = style != null && style.value != null ? style.value.intValue() : ((Number) MarkdownStyleProvider.headingTwoStyle.invoke(context)).intValue();
        // Line spacing always comes from headingTwoStyle for this context, whatever size was
        // passed in.
        omBuilder.lineSpacing = ((Number) MarkdownStyleProvider.headingTwoStyle.invoke(context)).intValue();
        // Indent and the local padding share MarkdownStyleProvider.bulletPadding, and
        // bulletPadding below adds a further 8dp to that same base.
        int padding = omBuilder.indent = MarkdownStyleProvider.bulletPadding;
        int bulletColor = ColorState.INSTANCE.get();
        // A fixed 180dp converted to pixels; the 8dp, 12dp and 15dp values below are likewise
        // density-scaled, but only the integer ones are rounded to pixels.
        int bulletSize = DensityUtils.toPixels(DimensionUtils.dpToFloat(180));
        int bulletPadding = padding + DensityUtils.toPixels(DimensionUtils.dpToFloat(8));
        int bulletExtra = DensityUtils.toPixels(DimensionUtils.dpToFloat(8));
        float bulletArc = DimensionUtils.dpToFloat(12);
        float lineHeight = DimensionUtils.dpToFloat(15);
        // The number color is the integer produced by headingOneStyle for the same context.
        int numberColor = ((Number) MarkdownStyleProvider.headingOneStyle.invoke(context)).intValue();
        BulletStyle bullet = new BulletStyle();
        Typeface boldFont = MarkdownStyleProvider.titleTypeface;
        Typeface linkColor = MarkdownStyleProvider.bodyTypeface;
        // the last argument is the bitmask of arguments left at their defaults
        return new HeadingStyleConfig(omBuilder, bulletColor, bulletSize, bulletPadding, bulletExtra, 0, 0, lineHeight, bulletArc, 0.0f, 0.0f, numberColor, bullet, 1, true, false, boldFont, linkColor, 1, 0, 0x2219C0);
    }

    public HeadingStyleFactory() {
        super(2);
    }
}
