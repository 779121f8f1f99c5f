/*
 * Controls a video preview: reports preview and video rectangles and moves the playback position
 * in milliseconds.
 */
package app.ui;

import android.graphics.Rect;

public interface VideoPreviewController extends ApiComponent {
    Rect getPreviewRect(boolean state, float ratio);
    Rect getVideoRect();
    void seekTo(long ms, boolean immediate);
    void setProgress(long ms, boolean animate);
}
