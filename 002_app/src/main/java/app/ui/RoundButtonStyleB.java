/*
 * Styles the ButtonView passed in with text colour from attribute f4u, the styled flag on, and a
 * 99 dp corner background filled from attribute eyz, resolving both colours through the context
 * captured at construction.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class RoundButtonStyleB extends Lambda implements Function1 {
	public final Context context;

	public RoundButtonStyleB(Context context) {
		super(1);
		this.context = context;
	}

	@Override
	public final Object invoke(Object o) {
		ButtonView button = (ButtonView) o;
		button.setTextColor(ColorUtils3.getColor(R.attr.f4u, this.context));
		button.setStyled(true);
		BackgroundBuilder builder = new BackgroundBuilder();
		builder.colorAttr = R.attr.eyz;
		builder.radius = (float) ((int) ResourceUtils.dip2px(99.0f));
		button.setBackground(builder.build(this.context));
		return Unit.INSTANCE;
	}
}
