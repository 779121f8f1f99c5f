/*
 * Styles a ButtonView with a new rounded background and 14sp text. When the color resolves, the
 * same color is used for both the text and the icon tint.
 */
package app.ui;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTintStyler extends LambdaBase implements Function1<ButtonView, Unit> {
	public final EditPanel model;

	public IconTintStyler(EditPanel panel) {
		super(1);
		this.model = panel;
	}

	@Override
	public final Object invoke(Object o) {
		ButtonView toggle = (ButtonView) o;
		BackgroundBuilder newBuilder = new BackgroundBuilder();
		newBuilder.fillColor = 2131100567;
		newBuilder.cornerRadius = DimensionUtils.dp(200);
		toggle.setBackground(newBuilder.build(model.getContext()));
		((TextView) toggle).setTextSize(14.0f);
		Integer colorOnPrimary = AttrResolver.resolveColor(2131100616, model.getContext());
		// When resolution returns null, the text color and the icon tint both stay as they were.
		if (colorOnPrimary != null) {
			int color = colorOnPrimary;
			((TextView) toggle).setTextColor(color);
			toggle.setIconTintColor(color);
		}
		return Unit.INSTANCE;
	}
}
