/*
 * Consumer for a total balance sync result that only opens and closes a trace section and ignores
 * the value; one INSTANCE is shared.
 */
package app.ui;

public final class TotalBalanceSyncConsumer<T> implements Consumer2 {
    public static final TotalBalanceSyncConsumer INSTANCE = new TotalBalanceSyncConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.beginSection("WalletCenterKt@2001.syncTotalBalance$2");
        TraceLogger.endSection("WalletCenterKt@2001.syncTotalBalance$2");
    }
}
