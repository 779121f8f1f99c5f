/*
 * Subclasses must supply showing a message dialog with a Kotlin callback, checking whether one is
 * showing and dismissing by tag; every instance passes true to BackCallback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog UI operations delegation.
 */
public abstract class BaseActionHandler extends BackCallback {

    public BaseActionHandler() {
        super(true);
    }

    public abstract void showDialog(String message, Function0<Unit> callback);

    public abstract boolean isDialogShowing();

    public abstract void dismissDialog(String tag);
}
