/*
 * Zero-argument Kotlin function returning a boxed boolean: while RoomIdProvider is active, true
 * when the moderator ability is nonzero; otherwise the CrashReporter flag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagSupplier extends Lambda implements Function0 {
	public FlagSupplier() {
		super(0);
	}

	@Override
	public final Object invoke() {
		boolean flag;
		if (RoomIdProvider.isActive()) {
			flag = ModeratorAbilityHelper.getModeratorAbility() != 0;
		} else {
			flag = CrashReporter.isFlagSet();
		}
		return Boolean.valueOf(flag);
	}
}
