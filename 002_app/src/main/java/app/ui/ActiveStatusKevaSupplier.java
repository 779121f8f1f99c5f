/*
 * Supplies the per-user Keva repo for the active-status notice store, named from a fixed prefix
 * plus the owner's userId, and is invoked through a lazy holder.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class ActiveStatusKevaSupplier extends LambdaBase implements Function0 {
	public final ActiveStatusNoticeStoreImpl owner;

	@Override
	public final Object invoke() {
		return Keva.getRepo(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("im_remind_active_status_").append(this.owner.userId)));
	}

	public ActiveStatusKevaSupplier(ActiveStatusNoticeStoreImpl owner) {
		super(0);
		this.owner = owner;
	}
}
