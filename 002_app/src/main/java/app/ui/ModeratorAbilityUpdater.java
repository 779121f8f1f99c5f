/*
 * Kotlin function reference bound to a LinkListChannel; invoking it recomputes the moderator
 * ability and applies the new value to that same channel, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ModeratorAbilityUpdater extends FunctionReferenceImpl implements Function0 {
	public ModeratorAbilityUpdater(LinkListChannel linkListChannel) {
		super(0, linkListChannel, LinkListChannel.class, "updateModeratorAbility", "updateModeratorAbility()V", 0);
	}

	@Override
	public final Object invoke() {
		LinkListChannel linkListChannel = (LinkListChannel) this.receiver;
		// Computing first means apply always receives a value freshly derived from the channel's
		// current state.
		linkListChannel.applyModeratorAbility(linkListChannel.computeModeratorAbility());
		return Unit.INSTANCE;
	}
}
