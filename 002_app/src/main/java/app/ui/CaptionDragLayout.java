/*
 * ConstraintLayout the user drags around its parent by touch. It moves itself by changing
 * translation and reports gesture state through an optional DataChannel. On down it records the
 * touch point and the current translation. Each move turns finger travel into a new translation,
 * kept inside the parent's side margins and bottom, and reports when the top edge crosses above
 * the parent. On release it raises CaptionDeleteEvent if the view is far enough above the top;
 * otherwise it snaps back inside. Fields written on one event are read on later ones, so the
 * gesture state lives in the view between events.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.dataChannel.CaptionDeleteEvent;
import com.bytedance.android.livesdk.dataChannel.CaptionStateEvent;
import com.bytedance.android.livesdk.dataChannel.CaptionTextTouchEvent;
import com.bytedance.android.livesdk.dataChannel.CaptionTextTouchMoveEvent;
import com.bytedance.android.livesdk.dataChannel.CaptionTopInvadeEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CaptionDragLayout extends ConstraintLayout {
    /**
     * Minimum gap, 12dp converted by dp2px, kept between the view and the parent's left and right
     * edges while dragging.
     */
    public final float edgeMargin;
    /**
     * Small pixel gap, 1.5dp, kept when pulling the view back from the parent's bottom edge or
     * back below its top.
     */
    public final int bottomMargin;
    /**
     * On release the view's top must be more than this far above the parent's top, 30dp in pixels,
     * to trigger a delete.
     */
    public final float deleteThreshold;
    /**
     * Raw screen coordinates and translation captured on ACTION_DOWN; each move measures from
     * these, not from the previous move.
     */
    public float downRawX;
    public float downRawY;
    public float downTranslationX;
    public float downTranslationY;
    /**
     * Translation from the latest move after clamping; ACTION_UP may overwrite deltaY to snap the
     * view back.
     */
    public float deltaX;
    public float deltaY;
    /**
     * Top edge in parent coordinates, translation included, as of the last move; on release it is
     * compared with 0 and with -deleteThreshold.
     */
    public float topPosition;
    /**
     * Refreshed from the parent on every touch event, so clamping uses the parent's current size.
     */
    public int parentHeight;
    public int parentWidth;
    /**
     * Optional; every post is skipped while it is null, but dragging still works.
     */
    public DataChannel dataChannel;
    /**
     * Last state reported for the top edge; a CaptionTopInvadeEvent is posted only when this
     * flips.
     */
    public boolean topInvaded;
    /**
     * Set by any move and cleared on release; decides whether CaptionTextTouchMoveEvent is posted.
     */
    public boolean dragging;

    public CaptionDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        edgeMargin = ResourceUtils.dp2px(12);
        bottomMargin = DimenUtils.toPx(DpConverter.dpToPx(1.5));
        deleteThreshold = ResourceUtils.dp2px(30);
    }

    public final DataChannel getDataChannel() {
        return this.dataChannel;
    }

    public final void setDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view still consumes every event, so views beneath it get no touches, but it
        // does not move.
        if (!this.isEnabled()) {
            return true;
        }
        // Parent size is read before the null check and cast straight to View, so the parent must
        // be a View.
        View parent = (View) this.getParent();
        this.parentHeight = parent.getMeasuredHeight();
        this.parentWidth = parent.getMeasuredWidth();
        if (event == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.downRawX = event.getRawX();
                this.downRawY = event.getRawY();
                this.downTranslationX = this.getTranslationX();
                this.downTranslationY = this.getTranslationY();
                // Stops the parent from intercepting the rest of this gesture, so a scrolling
                // ancestor cannot take over the drag.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                DataChannel dc = this.dataChannel;
                if (dc != null) {

                    Boolean isTouch = true;

                    // Posts true for CaptionTextTouchEvent through wI0 while the finger is down;
                    // the release branch posts false.
                    dc.wI0(CaptionTextTouchEvent.class, isTouch);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Translation is finger travel since down plus translation at down. Example: down
                // at raw x 100 with translation 20 and the finger now at 150 gives deltaX 70.
                this.deltaX = event.getRawX() - this.downRawX + this.downTranslationX;
                this.deltaY = event.getRawY() - this.downRawY + this.downTranslationY;
                // The new position is applied only when both offsets are nonzero; topPosition
                // below is recomputed either way.
                if (this.deltaX != 0.0f && this.deltaY != 0.0f) {
                    // Keep the view inside the parent's horizontal margins and above its bottom
                    if (this.getLeft() + this.deltaX < this.edgeMargin) {
                        // getLeft is the layout position without translation, so getLeft plus
                        // deltaX is the on-screen left. Example: left 5, edgeMargin 36, deltaX -20
                        // gives -15, which is below 36, so deltaX becomes 31.
                        this.deltaX = this.edgeMargin - this.getLeft();
                    }
                    if (this.getRight() + this.deltaX > (float) this.parentWidth - this.edgeMargin) {
                        // Mirror of the left clamp, applied against the right margin.
                        this.deltaX = (float) this.parentWidth - this.edgeMargin - this.getRight();
                    }
                    if (this.getBottom() + this.deltaY > (float) this.parentHeight) {
                        // An overshoot past the bottom is pulled up to bottomMargin inside the
                        // parent. Example: height 1000, bottom 900, deltaY 150 gives 1050, so
                        // deltaY becomes 100 minus bottomMargin.
                        this.deltaY = (float) this.parentHeight - this.bottomMargin - this.getBottom();
                    }
                    ViewUtils2.beforeViewUpdate(this);
                    this.setTranslationX(this.deltaX);
                    ViewUtils2.beforeViewUpdate(this);
                    this.setTranslationY(this.deltaY);
                }
                // There is no top clamp, so the view may move above the parent; this value
                // measures how far.
                this.topPosition = this.getTop() + this.deltaY;
                boolean invaded = this.topPosition < 0.0f;
                // Posts only when the top crosses to the other side, so a long drag above the top
                // sends one event.
                if (invaded != this.topInvaded) {
                    this.topInvaded = !this.topInvaded;
                    DataChannel dc = this.dataChannel;
                    if (dc != null) {
                        dc.wI0(CaptionTopInvadeEvent.class, Boolean.valueOf(this.topInvaded));
                    }
                }
                this.dragging = true;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Released far enough above the top edge: delete the caption
                if (this.topPosition < -this.deleteThreshold) {
                    DataChannel dc = this.dataChannel;
                    if (dc != null) {
                        // Posts CaptionDeleteEvent through y53, then false for CaptionStateEvent
                        // through wI0; translation is left unchanged in this branch.
                        dc.y53(CaptionDeleteEvent.class);
                    }
                    DataChannel dc2 = this.dataChannel;
                    if (dc2 != null) {
                        dc2.wI0(CaptionStateEvent.class, Boolean.FALSE);
                    }
                } else {
                    // Released above the top but within the threshold: move the view back so its
                    // top sits bottomMargin below the parent's top. Example: top 40 and
                    // bottomMargin 4 give deltaY -36, so the top lands at 4.
                    if (this.topPosition < 0.0f) {
                        this.deltaY = (float) this.bottomMargin - this.getTop();
                        // The view is back inside, so the flag resets and false is posted to
                        // match.
                        this.topInvaded = false;
                        DataChannel dc = this.dataChannel;
                        if (dc != null) {
                            dc.wI0(CaptionTopInvadeEvent.class, Boolean.FALSE);
                        }
                        ViewUtils2.beforeViewUpdate(this);
                        this.setTranslationY(this.deltaY);
                    }

                    // A tap with no move posts no CaptionTextTouchMoveEvent; the delete branch
                    // never posts it.
                    if (this.dragging) {
                        DataChannel dc = this.dataChannel;
                        if (dc != null) {
                            dc.y53(CaptionTextTouchMoveEvent.class);
                        }
                    }
                }
                // The touch-ended post comes in both branches, after any delete or snap-back
                // posts.
                DataChannel dc = this.dataChannel;
                if (dc != null) {

                    Boolean isTouch = false;

                    dc.wI0(CaptionTextTouchEvent.class, isTouch);
                }
                this.dragging = false;
                return true;
            }
            // Other actions, such as extra pointers going down, are consumed with no effect.
            default:
                return true;
        }
    }
}
