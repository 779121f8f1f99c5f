/*
 * Portrait feature contract: start, stop and dismiss hooks, plus awaitConfirm, a suspending call
 * that completes with Unit.
 */
package app.ui;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface PortraitActions extends MessageFeatureBase {
    void dismiss();
    void onStart();

    Object awaitConfirm(@NotNull ResultContinuation<? super Unit> continuation);

    void onStop();

}
