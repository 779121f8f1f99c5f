/*
 * Tracks in-flight transactions in a ConcurrentHashMap keyed by transaction id, so threads can add
 * and remove them concurrently.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRequestRegistry implements RequestRegistry {

    public final ConcurrentHashMap<String, NetworkTransaction> requests = new ConcurrentHashMap<>();

    @Override
    public void register(NetworkTransaction context) {
        // A repeated id replaces the earlier transaction.
        requests.put(context.ref.transactionId, context);
    }

    @Override
    public NetworkTransaction unregister(TransactionRef ref) {
        // Returns null when nothing is registered under the id.
        return requests.remove(ref.transactionId);
    }
}
