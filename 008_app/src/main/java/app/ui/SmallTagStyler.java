/*
 * Styles a ButtonView as a small tag with a rounded background and 12sp text, and sets the text
 * color when it resolves. The steps and constants are identical to CompactTagStyler.
 */
package app.ui;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SmallTagStyler extends LambdaBase implements Function1<ButtonView, Unit> {
	public final EditPanel model;

	public SmallTagStyler(EditPanel panel) {
		super(1);
		this.model = panel;
	}

	@Override
	public final Object invoke(Object o) {
		ButtonView button2 = (ButtonView) o;
		BackgroundBuilder newBuilder = new BackgroundBuilder();
		newBuilder.fillColor = 2131100624;
		newBuilder.cornerRadius = DimensionUtils.dp(200);
		button2.setBackground(newBuilder.build(model.getContext()));
		((TextView) button2).setTextSize(12.0f);
		Integer colorOnSurface = AttrResolver.resolveColor(2131100617, model.getContext());
		// A null lookup leaves the text color as it was.
		if (colorOnSurface != null) {
			((TextView) button2).setTextColor(colorOnSurface.intValue());
		}
		return Unit.INSTANCE;
	}
}
