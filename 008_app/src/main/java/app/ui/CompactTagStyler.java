/*
 * Styles a ButtonView as a compact tag with a new rounded background and 12sp text. It also sets a
 * text color when that color resolves against the panel's context.
 */
package app.ui;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompactTagStyler extends LambdaBase implements Function1<ButtonView, Unit> {
	public final EditPanel model;

	public CompactTagStyler(EditPanel panel) {
		super(1);
		this.model = panel;
	}

	@Override
	public final Object invoke(Object o) {
		ButtonView toggle = (ButtonView) o;
		BackgroundBuilder newBuilder = new BackgroundBuilder();
		newBuilder.fillColor = 2131100624;
		newBuilder.cornerRadius = DimensionUtils.dp(200);
		toggle.setBackground(newBuilder.build(model.getContext()));
		((TextView) toggle).setTextSize(12.0f);
		Integer colorOnSurface = AttrResolver.resolveColor(2131100617, model.getContext());
		// A null lookup leaves the text with the color it already had.
		if (colorOnSurface != null) {
			((TextView) toggle).setTextColor(colorOnSurface.intValue());
		}
		return Unit.INSTANCE;
	}
}
