/*
 * Declares a camera gesture component: paired add and remove methods for focus, touch and zoom
 * listeners, and observable zoom state, zoom events and scale-detector data. It also has calls
 * that select a zoom item fetched by type, move it and set its level, plus separate switches for
 * pinch and zoom.
 */
package app.ui;

import android.view.ScaleGestureDetector;

import com.bytedance.als.LiveEvent;

public interface IdedAssemType extends ApiComponent {
    void addFocusListener(FocusListener listener);

    void addTouchListener(TouchListener listener);

    void addZoomListener(ZoomListener listener);

    LiveEvent<ZoomEvent> getZoomEvents();

    MultiTouchHandler getZoomItem(int type);

    void moveZoomItem(MultiTouchHandler zoomItem, int x, int y);

    CaptionUtterancesLiveData<ScaleGestureDetector> observeScaleDetector();

    CaptionUtterancesLiveData<ZoomState> observeZoomState();

    void removeFocusListener(FocusListener listener);

    void removeTouchListener(TouchListener listener);

    void selectZoomItem(MultiTouchHandler zoomItem);

    void setPinchEnabled(boolean enabled);

    void setZoomEnabled(boolean enabled);

    void setZoomItemLevel(MultiTouchHandler zoomItem, int value);
}
