/*
 * Refreshes the pending-purchase cache from a query result on a coroutine. It keeps only purchases
 * whose status is PENDING and serializes their ids as a JSON list with Gson. It then wraps that
 * JSON in a snapshot, stores the snapshot in the static PendingPurchasesCache.snapshot and
 * persists its JSON to LiveSettings5.pendingPurchases. A null list or a list with no pending
 * entries clears the snapshot and persists null. For example, purchases A (pending) and B (not
 * pending) produce the id list ["A"].
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.bytedance.android.live.wallet.service.payment.impl.PendingPurchasesTask$updatePendingPurchasesCache$1", f = "PendingPurchasesCache.kt", l = {}, m = "invokeSuspend")
public final class PendingPurchasesCacheUpdater extends SuspendLambda implements Function2 {
	public final List<PendingPurchase> purchases;

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("PendingPurchasesTask@cea7.updatePendingPurchasesCache$1");

		CoroutineSingletons.getCoroutineSuspended();
		ResultUtils.throwOnFailure(result);
		List<PendingPurchase> list = this.purchases;
		ArrayList<PendingPurchase> pending;
		// A null input stays null instead of becoming an empty list, and both lead to the same
		// cleared snapshot.
		if (list != null) {
			pending = new ArrayList<>();
			for (PendingPurchase next : list) {
				if (next.status == PurchaseState.PENDING) {
					pending.add(next);
				}
			}
		} else {
			pending = null;
		}
		boolean isEnabled = PendingPurchasesCache.enabled;
		PendingPurchasesSnapshot snapshot;
		if (pending != null && !pending.isEmpty()) {
			ArrayList<String> ids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(pending, 10));
			for (PendingPurchase pendingPurchase : pending) {
				ids.add(pendingPurchase.id);
			}
			String json;
			try {
				json = GsonHolder3.gson.toJson(ids);
			} catch (Exception e) {
				json = "";
			}
			snapshot = new PendingPurchasesSnapshot(json);
		} else {
			snapshot = null;
		}
		PendingPurchasesCache.snapshot = snapshot;
		PersistentValue<String> persistentValue = LiveSettings5.pendingPurchases;
		// The shared static field is read back after it is assigned, so the persisted value
		// matches the snapshot just stored.
		PendingPurchasesSnapshot pendingPurchasesSnapshot = PendingPurchasesCache.snapshot;
		persistentValue.set(pendingPurchasesSnapshot != null ? pendingPurchasesSnapshot.json : null);
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("PendingPurchasesTask@cea7.updatePendingPurchasesCache$1");

		return unit;
	}

	// The list is held as given; create passes the same list to each new block.
	public PendingPurchasesCacheUpdater(List<PendingPurchase> list, Continuation<? super PendingPurchasesCacheUpdater> continuation) {
		super(2, (Continuation) continuation);
		this.purchases = list;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new PendingPurchasesCacheUpdater(this.purchases, (Continuation) continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((PendingPurchasesCacheUpdater) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
