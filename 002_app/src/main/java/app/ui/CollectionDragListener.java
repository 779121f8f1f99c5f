/*
 * Touch contract for dragging collections: it receives the collection list, switches dragging on
 * or off, and handles touches.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;

import java.util.List;

public interface CollectionDragListener extends View.OnTouchListener {
    boolean handleTouch(MotionEvent motionEvent, View view);

    void setCollections(List<CollectionDetail> list);

    void setDragEnabled(boolean z);
}
