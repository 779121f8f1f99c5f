/*
 * Styles the ButtonView passed in with text colour from attribute f4u, the styled flag on, and a
 * 99 dp corner background from attribute f3t. Colours are resolved through the ContextThemeWrapper
 * captured at construction, so the wrapper's theme, not the button's, decides them.
 */
package app.ui;

import android.view.ContextThemeWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class ThemedButtonStyle extends Lambda implements Function1 {
    public final ContextThemeWrapper themedContext;

    public ThemedButtonStyle(ContextThemeWrapper contextThemeWrapper) {
        super(1);
        this.themedContext = contextThemeWrapper;
    }

    @Override
    public final Object invoke(Object o) {
        ButtonView button = (ButtonView) o;
        button.setTextColor(ColorUtils3.getColor(R.attr.f4u, this.themedContext));
        button.setStyled(true);
        BackgroundBuilder builder = new BackgroundBuilder();
        builder.colorAttr = R.attr.f3t;
        builder.radius = (float) ((int) ResourceUtils.dip2px(99.0f));
        button.setBackground(builder.build(this.themedContext));
        return Unit.INSTANCE;
    }
}
