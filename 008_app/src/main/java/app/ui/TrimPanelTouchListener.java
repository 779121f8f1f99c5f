/*
 * Watches only the first press of each touch gesture on the music trim panel and compares its
 * screen position with the fragment's root view. Presses inside the panel, and every later event
 * of the gesture, are left to other handlers.
 */
package app.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.creatortiktok.music.trim.IMusicTrimPanelCallback;
import com.bytedance.effectcreatormobile.creatortiktok.music.trim.MusicTrimPanelFragment;

public final class TrimPanelTouchListener implements View.OnTouchListener {
    public final MusicTrimPanelFragment fragment;

    public TrimPanelTouchListener(MusicTrimPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MusicTrimPanelFragment ins = this.fragment;
            View root = ((Fragment) ins).getView();
            // A fragment with no view yet gets no handling, and the event passes on unconsumed.
            if (root == null) {
                return false;
            }

            Rect clickRect = new Rect();
            // getGlobalVisibleRect gives screen coordinates, matching getRawX and getRawY. For
            // example, a root visible from 0,400 to 1080,1920 rejects a press at y 300 as outside.
            root.getGlobalVisibleRect(clickRect);
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            // A touch outside the panel's visible area notifies the callback and consumes the event
            if (!clickRect.contains(x, y)) {
                IMusicTrimPanelCallback callback = ins.callback;
                if (callback != null) {
                    callback.onTouchOutside();
                }
                return true;
            }
        }
        // Moves, releases and presses inside the panel are left unconsumed.
        return false;
    }
}
