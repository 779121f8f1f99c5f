/*
 * Styles a ButtonView with text colour from attribute f3t and a background from attribute f35 with
 * 99 dp corners, turning on the styled flag and resolving through the context captured at
 * construction.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class RoundButtonStyleAlt extends Lambda implements Function1 {
	public final Context context;

	public RoundButtonStyleAlt(Context context) {
		super(1);
		this.context = context;
	}

	@Override
	public final Object invoke(Object o) {
		ButtonView button = (ButtonView) o;
		button.setTextColor(ColorUtils3.getColor(R.attr.f3t, this.context));
		button.setStyled(true);
		BackgroundBuilder builder = new BackgroundBuilder();
		builder.colorAttr = R.attr.f35;
		builder.radius = (float) ((int) ResourceUtils.dip2px(99.0f));
		button.setBackground(builder.build(this.context));
		return Unit.INSTANCE;
	}
}
