/*
 * Contract for tracking transactions: register stores one, and unregister removes and returns it
 * by its ref.
 */
package app.ui;

public interface RequestRegistry {
    void register(NetworkTransaction context);

    NetworkTransaction unregister(TransactionRef ref);
}
