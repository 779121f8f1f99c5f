/*
 * Shared dismiss listener: each time a dialog closes, it posts a CloseRoomEvent built with code 8
 * to the event bus.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
        EventBus7.get().post(new CloseRoomEvent(8));
    }
}
