/*
 * Lazily finds the undo button inside the host view. The host must be a View or the cast throws,
 * and a missing id gives null.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class UndoButtonLookup extends LambdaBase implements Function0<View> {
    public final ViewHost host;

    public UndoButtonLookup(ViewHost viewHost) {
        super(0);
        this.host = viewHost;
    }

    @Override
    public final View invoke() {
        return ((View) host).findViewById(R.id.undo_button);
    }
}
