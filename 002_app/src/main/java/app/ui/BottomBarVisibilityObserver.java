/*
 * Androidx Observer that hides the widget's bottom bar block whenever any value is emitted. The
 * emitted value is ignored, so this observer never makes the block visible.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.adapter.widget.videobottomblock.VideoBottomBarBlockWidget;

public final class BottomBarVisibilityObserver<T> implements Observer {
    public final VideoBottomBarBlockWidget widget;

    public BottomBarVisibilityObserver(VideoBottomBarBlockWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onChanged(Object obj) {
        // hide the bottom bar block (8 == View.GONE)
        View view = (View) widget.bottomBarBlockView.getValue();
        if (view != null) {
            ViewUtils.setVisibility(8, view);
        }
    }
}
