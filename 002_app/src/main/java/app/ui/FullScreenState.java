/*
 * Component interface exposing an observable full-screen flag and a payload-free dismiss event
 * stream.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.bytedance.als.ui.state.LiveState;

import kotlin.Unit;

public interface FullScreenState extends ApiComponent {
    LiveState<Boolean> isFullScreen();

    LiveEvent<Unit> dismissEvent();
}
