/*
 * Feeds touch events to an Android GestureDetector and posts each confirmed single tap to the data
 * channel as a BaseSingleTapEvent. A tap is not posted if a double tap came within the last
 * second. The time of the last double tap is the only state, and onDoubleTap and
 * onSingleTapConfirmed share it.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.livesdk.dataChannel.BaseSingleTapEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class SingleTapGestureListener extends GestureHandler {
    /**
     * Wall-clock milliseconds. It starts at 0, so before any double tap the one-second check below
     * lets taps through.
     */
    public long lastDoubleTapTime;
    public final DataChannel channel;
    public final GestureDetector gestureDetector;

    public SingleTapGestureListener(Context context, DataChannel channel) {
        this.channel = channel;
        this.gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public final int getPriority() {
        return 3;
    }

    @Override
    public final boolean onTouch(MotionEvent event, TouchPoint2 touchPoint, View view) {
        // The detector calls back into this object's onDoubleTap and onSingleTapConfirmed because
        // the constructor passed it this.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        lastDoubleTapTime = System.currentTimeMillis();
        // Returning true reports the double tap as handled.
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // Ignore single taps that come within a second of a double tap
        if (Math.abs(System.currentTimeMillis() - lastDoubleTapTime) <= 1000) {
            return false;
        }
        channel.wI0(BaseSingleTapEvent.class, event);
        // Returns false even after posting, so the tap is reported as not consumed.
        return false;
    }
}
