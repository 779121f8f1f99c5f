/*
 * State item whose callback is always null; its int argument is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullCallbackItem extends StateItem {
    public final Function0<Unit> callback = null;

    public NullCallbackItem(int i) {
    }
}
