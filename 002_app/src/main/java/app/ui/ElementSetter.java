/*
 * One-argument callback that stores whatever it receives into the shared ObjectRef's element, so a
 * later reader of that ref sees the last value passed in.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ElementSetter extends LambdaBase implements Function1 {

	public final ObjectRef target;

	public ElementSetter(ObjectRef ref) {
		super(1);
		this.target = ref;
	}

	@Override
	public final Object invoke(Object value) {
		this.target.element = value;
		return Unit.INSTANCE;

	}
}
