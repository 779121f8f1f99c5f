/*
 * Operations for the paywall call lifecycle: prepare, enqueue, deliver a result, complete.
 */
package app.ui;

public interface PaywallDispatcher {
    <T> void complete(PaywallCall<T> call);

    <T> void prepare(PaywallCall<T> call);

    <T> void deliver(PaywallCall<T> call, T result, String source);

    <T> void enqueue(PaywallCall<T> call);
}
