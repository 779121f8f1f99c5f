/*
 * Binder whose bind method ignores both the controller and the listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.alphaplayer.controller.IPlayerController;

public final class PlayerControllerBinder {

    public static void bindController(IPlayerController controller, ElementClickListener2 listener){
    }
}
