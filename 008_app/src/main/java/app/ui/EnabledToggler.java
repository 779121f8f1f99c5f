/*
 * Copies a boolean into the enabled state of the holder's toggle view. Unboxing throws if the
 * argument is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnabledToggler extends LambdaBase implements Function1<Boolean, Unit> {
	public final ImageViewHolder holder;

	public EnabledToggler(ImageViewHolder holder) {
		super(1);
		this.holder = holder;
	}

	@Override
	public final Object invoke(Object o) {
		boolean enabled = (Boolean) o;
		this.holder.toggleView.setEnabled(enabled);
		return Unit.INSTANCE;
	}
}
