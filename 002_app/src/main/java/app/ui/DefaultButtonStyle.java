/*
 * Styles the ButtonView passed in, using that button's own context: text colour from attribute
 * f4u, then a background filled from attribute f2h with a 36 dp corner radius rounded to whole
 * pixels, then the styled flag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class DefaultButtonStyle extends Lambda implements Function1 {
    public DefaultButtonStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ButtonView button = (ButtonView) o;
        button.setTextColor(ColorUtils3.getColor(R.attr.f4u, button.getContext()));
        BackgroundBuilder builder = new BackgroundBuilder();
        builder.colorAttr = R.attr.f2h;
        builder.radius = (float) DensityUtils.roundToInt(DimensionUtils.dpToPx(36));
        button.setBackground(builder.build(button.getContext()));
        button.setStyled(true);
        return Unit.INSTANCE;
    }
}
