/*
 * Returns a copy of a SkylightPolicyHolder with the stored index and offset in its first and third
 * slots; for example, index 3 and offset 10 place those two values there.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SkylightCardUpdater extends LambdaBase implements Function1 {
	public final int index;
	public final int offset;

	public SkylightCardUpdater(int index, int offset) {
		super(1);
		this.index = index;
		this.offset = offset;
	}

	@Override
	public final Object invoke(Object skylights) {
		return SkylightPolicyHolder.copy$default((SkylightPolicyHolder) skylights, this.index, 0, this.offset, 0, 0, 0, 58);
	}
}
