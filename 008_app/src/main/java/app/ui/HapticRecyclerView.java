/*
 * Horizontal RecyclerView that mirrors itself for right-to-left locales and snaps items through
 * one HapticSnapHelper shared with its placeholder adapter and scroll listener. Touch handling
 * notes whether a down or an up event has been seen before normal RecyclerView processing. Public
 * setters store a scroll offset, a haptic flag and a scrolling listener for other code to read.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class HapticRecyclerView extends RecyclerView {
    public HapticSnapHelper snapHelper;
    public float scrollDx;
    public boolean hapticEnabled;
    public boolean downTouched;
    public boolean upTouched;
    public BaseListAdapter<?> adapter;
    public ScrollingListener scrollingListener;

    public final float getScrollDx() {
        return scrollDx;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Only flags are set here; every event still goes to RecyclerView, so scrolling and
        // flinging keep working.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            upTouched = true;
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downTouched = true;
        } else {
            ev.getAction();
        }
        return super.onTouchEvent(ev);
    }

    public void setOnScrollingListener(ScrollingListener listener) {
        scrollingListener = listener;
    }
    public void setCutMusicTouchListener(final CutMusicTouchListener listener) {
    }
    public final void setScrollDx(float scrollDx) {
        this.scrollDx = scrollDx;
    }
    public void setHaptic(boolean isHaptic) {
        hapticEnabled = isHaptic;
    }

    public HapticRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HapticRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipToPadding(false);
        this.snapHelper = new HapticSnapHelper(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Both reverse layout and the -1 horizontal scale come from the same isRtl check. In RTL
        // the item order is reversed and the view is mirrored; in LTR neither applies.
        manager.setReverseLayout(RtlUtils.isRtl(context));
        float scaleX = RtlUtils.isRtl(context) ? -1.0f : 1.0f;
        ViewUtils2.configure(this);
        setScaleX(scaleX);
        setLayoutManager(manager);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter and the scroll listener receive the same snapHelper instance, so both work
        // with one snap helper.
        this.adapter = new PlaceholderAdapter(this.snapHelper);
        addOnScrollListener(new PartScrollListener(this, this.snapHelper));
        addOnAttachStateChangeListener(new AttachStateListener());
    }
}
