/*
 * Suspend-style conversion of a PollingContext into a value of type OUT, delivered through the
 * continuation.
 */
package app.ui;

public interface StateTransform<OUT> {
   Object transform(PollingContext context, Continuation<? super OUT> continuation);
}
