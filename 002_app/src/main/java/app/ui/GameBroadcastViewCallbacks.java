/*
 * Declares the hooks a game broadcast view answers: size, widget state and visibility changes,
 * pause, resume, stop and detach, remind messages and touch events, plus access to its touch layer
 * and its hosting fragment.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.android.livesdk.model.message.RemindMessage;
import com.bytedance.android.livesdk.ui.BaseFragment;

public interface GameBroadcastViewCallbacks {
    void onSizeChanged(int width, int height);

    void setWidgetState(int state);

    GestureLayout2 getTouchLayer();

    void onPause2();

    BaseFragment getFragment();

    void onResume2();

    void onDetach();

    void onStop2();

    void onRemindMessage(RemindMessage message);

    boolean onTouchEvent(MotionEvent event);

    void setVisibility(int visibility);
}
