/*
 * Styles an ActionButton2 when invoked. It gives the button a solid background whose color is
 * resolved from the button's own context and enables tinting. It then resolves text and icon
 * colors against a context wrapped in a fixed theme, and sets the button size to 1.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonStyler2 extends LambdaBase implements Function1<ActionButton2, Unit> {
  public ButtonStyler2() { super(1); }
  @Override public final Object invoke(Object p1) {
  ActionButton2 button = (ActionButton2) p1;
	GradientDrawableBuilder background = new GradientDrawableBuilder();
	background.color = AttrResolver.resolveColor(2131100591, button.getContext());
    button.setBackground(background.build(button.getContext()));
    button.setTintEnabled(true);
	ThemedContext ctx = new ThemedContext(button.getContext(), 2131886954);
	// Text and icon colors are read from the same attribute in the themed context, and each is
	// applied only when it resolves to non-null, so the button keeps its existing color otherwise.
	Integer textColor = AttrResolver.resolveColor(2131100558, ctx);
	if (textColor != null) button.setTextColor(textColor);
	Integer iconColor = AttrResolver.resolveColor(2131100558, ctx);
	if (iconColor != null) button.setIconTintColor(iconColor);
    button.setButtonSize(1);
    return Unit.INSTANCE;
  }
}
