/*
 * Callback for a purchase query that sends its result to PendingPurchasesCacheUpdater on the io
 * dispatcher. Only a PurchaseQuerySuccess supplies a list. Any other result passes null, which
 * clears the cached snapshot. The callback returns before the update runs.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PendingPurchasesCallback extends Lambda implements Function1 {
	@Override
	public final Object invoke(Object obj) {
		PurchaseQueryResult purchaseQueryResult = (PurchaseQueryResult) obj;
		List purchases;
		boolean enabled = PendingPurchasesCache.enabled;
		if (purchaseQueryResult instanceof PurchaseQuerySuccess) {
			purchases = (List) ((PurchaseQuerySuccess) purchaseQueryResult).value;
		} else {
			purchases = null;
		}
		CoroutineLauncher.launch(CoroutineScopeFactory.createScope(Dispatchers2.io), null, null, new PendingPurchasesCacheUpdater(purchases, null), 3);
		return Unit.INSTANCE;
	}

	public PendingPurchasesCallback() {
		super(1);
	}
}
