/*
 * A one-argument style function that restyles the ButtonView it receives: text colour from
 * attribute f4u, styled flag on, and a background filled from attribute f3t with a 99 dp corner
 * radius.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class ButtonViewStyle extends Lambda implements Function1 {
    public final ButtonView button;

    public ButtonViewStyle(ButtonView buttonView) {
        super(1);
        this.button = buttonView;
    }

    @Override
    public final Object invoke(Object o) {
        ButtonView target = (ButtonView) o;
        // Colours are resolved through the captured button's context rather than the target's, so
        // the target's own theme plays no part in them.
        target.setTextColor(ColorUtils3.getColor(R.attr.f4u, this.button.getContext()));
        target.setStyled(true);
        BackgroundBuilder builder = new BackgroundBuilder();
        builder.colorAttr = R.attr.f3t;
        builder.radius = (float) ((int) ResourceUtils.dip2px(99.0f));
        target.setBackground(builder.build(this.button.getContext()));
        return Unit.INSTANCE;
    }
}
