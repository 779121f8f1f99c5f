/*
 * Styles the ButtonView passed in: text colour from attribute f4u, styled flag on, and a
 * background filled from attribute f38 with a 99 dp corner radius, all resolved through the
 * context captured at construction rather than the button's own.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class RoundButtonStyle extends Lambda implements Function1 {

    public final Context context;

    public RoundButtonStyle(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        ButtonView button = (ButtonView) o;
        button.setTextColor(ColorUtils3.getColor(R.attr.f4u, this.context));
        button.setStyled(true);
        BackgroundBuilder builder = new BackgroundBuilder();
        builder.colorAttr = R.attr.f38;
        builder.radius = (float) ((int) ResourceUtils.dip2px(99.0f));
        button.setBackground(builder.build(this.context));
        return Unit.INSTANCE;
    }
}
