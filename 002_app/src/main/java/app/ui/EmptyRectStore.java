/*
 * No-op state provider: stored rectangles are discarded, lookups always return null and no view
 * holder ever counts as attached.
 */
package app.ui;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyRectStore implements ChatroomStateProvider {
    public static final EmptyRectStore INSTANCE = new EmptyRectStore();

    @Override
    public final void putRect(String str, Rect rect) {
    }

    @Override
    public final Rect getRect(String str) {
        return null;
    }

    @Override
    public final boolean isAttached(RecyclerView.ViewHolder viewHolder) {
        return false;
    }
}
