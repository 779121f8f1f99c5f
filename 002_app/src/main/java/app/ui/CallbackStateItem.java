/*
 * A state item that carries one no-argument Kotlin callback, fixed at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackStateItem extends StateItem {
  public final Function0<Unit> callback;

    public CallbackStateItem(Function0<Unit> callback) {
        this.callback = callback;
    }
}
