/*
 * Passes each new string to the panel's updateText along with the holder's input view, and all
 * handling happens there.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangeHandler extends LambdaBase implements Function1<String, Unit> {
	public final EditPanel model;
	public final PanelViewHolder holder;

	public TextChangeHandler(EditPanel panel, PanelViewHolder viewHolder) {
		super(1);
		this.model = panel;
		this.holder = viewHolder;
	}

	@Override
	public final Object invoke(Object o) {
		String text = (String) o;
		model.updateText(holder.inputView, text);
		return Unit.INSTANCE;
	}
}
