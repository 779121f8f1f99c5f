/*
 * Holder for optional callbacks, each starting as null. onShow and onHide are final and always
 * stay null; the other callbacks can be assigned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchCallbackConfig implements AddYoursDetailParams {

    public Function0<PairTarget> onDismiss = null;
    public Function0<Unit> onCancel = null;
    public final Function0<Unit> onShow = null;
    public final Function0<Unit> onHide = null;
    public Function0<Unit> onRetry = null;

    public SearchCallbackConfig() {
        this(null);
    }

    public SearchCallbackConfig(Object unused) {
    }

}
