/*
 * Turns carousel drag callbacks into StageCarousel state changes. onPageChanged starts a drag: it
 * cancels pending settle and playback work, resets every page view, marks the card unsettled,
 * stops the parent from intercepting touches and stores a fresh DraggingState. onDrag damps the
 * offset, stores it and posts one playback check; onProgress picks a target card from fling
 * velocity or drag distance and animates to it, while onDragCancel animates back to the starting
 * card. These last three change carousel state only while scrollState is a DraggingState.
 */
package app.ui;

import android.util.SparseArray;
import android.view.ViewParent;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragCallback3 implements StageCarouselListener {
    public final StageCarousel carousel;

    public DragCallback3(StageCarousel stageCarousel) {
        this.carousel = stageCarousel;
    }

    @Override
    public final void onDragCancel() {
        StageCarousel stageCarousel = this.carousel;
        ViewParent parent = stageCarousel.rootView.getParent();
        if (parent != null) {
            // Letting the parent intercept again hands the gesture back once the drag is
            // cancelled.
            parent.requestDisallowInterceptTouchEvent(false);
        }
        StageMode stageMode = stageCarousel.scrollState;
        DraggingState draggingState = stageMode instanceof DraggingState ? (DraggingState) stageMode : null;
        if (draggingState != null) {
            // A playback check posted by onDrag is removed and its flag cleared before the pages
            // refresh, so the check does not run after the drag has ended.
            if (stageCarousel.playbackCallbackPosted) {
                HandlerHook.viewRemoveCallbacks(stageCarousel.rootView, stageCarousel.playbackCheckRunnable);
                stageCarousel.playbackCallbackPosted = false;
                stageCarousel.updatePages();
            }
            // Target and origin are both the active index, so the card springs back from its
            // current offset.
            stageCarousel.animateToIndex(draggingState.dragX, draggingState.activeIndex, draggingState.activeIndex);
        }
    }

    @Override
    public final void onPageChanged(float f, int i) {
        StageCarousel stageCarousel = this.carousel;
        stageCarousel.pendingIndex = null;
        stageCarousel.cancelSettleAnimation();
        stageCarousel.cancelPlaybackCallback();
        stageCarousel.tooltipEligible = false;
        stageCarousel.clearPageAlphas();
        stageCarousel.updatePages();
        SparseArray<CardView6> sparseArray = stageCarousel.pageViews;
        int size = sparseArray.size();
        for (int i2 = 0; i2 < size; i2++) {
            sparseArray.keyAt(i2);
            // Every page view is reset before a new drag begins; the key read on the previous line
            // does not affect the loop.
            sparseArray.valueAt(i2).resetState();
        }
        stageCarousel.onCardUnsettled(FrameInfo2.DRAG);
        ViewParent parent = stageCarousel.rootView.getParent();
        if (parent != null) {
            // Disallowing interception keeps the parent from taking over the gesture while the
            // card is dragged.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // Constructor order is (dragX, startX, activeIndex, pointerId): the drag starts at offset
        // zero from position f, on the card the previous mode reports as its id, tracking pointer
        // i.
        stageCarousel.scrollState = new DraggingState(0.0f, f, stageCarousel.scrollState.getModeId(), i);
    }

    @Override
    public final void onProgress(float f) {
        StageCarousel stageCarousel = this.carousel;
        ViewParent parent = stageCarousel.rootView.getParent();
        if (parent != null) {
            // Interception is re-enabled before the state check, so this happens even when no drag
            // is active.
            parent.requestDisallowInterceptTouchEvent(false);
        }
        StageMode stageMode = stageCarousel.scrollState;
        DraggingState draggingState = stageMode instanceof DraggingState ? (DraggingState) stageMode : null;
        if (draggingState != null) {
            StageCarouselDimensions stageCarouselDimensions = stageCarousel.layoutMetrics;
            if (stageCarouselDimensions == null) {
                // Without layout metrics there is no card width to measure against, so no target
                // is chosen and no animation starts.
                return;
            }
            if (stageCarousel.playbackCallbackPosted) {
                HandlerHook.viewRemoveCallbacks(stageCarousel.rootView, stageCarousel.playbackCheckRunnable);
                stageCarousel.playbackCallbackPosted = false;
                stageCarousel.updatePages();
            }
            int i = draggingState.activeIndex;
            int lastIndex = ListUtils.getLastIndex(stageCarousel.cards);
            if (lastIndex < 0) {
                // An empty card list gives a last index of -1, which is clamped to 0 so the target
                // index stays at or above zero.
                lastIndex = 0;
            }
            float f2 = draggingState.dragX;
            // The distance threshold is 19% of the card width; with a 500 px card, a drag of more
            // than 95 px either way changes the card.
            float f3 = stageCarouselDimensions.cardWidthPx * 0.19f;
            // A fast fling moves one card in its direction; otherwise the drag distance decides.
            if (Math.abs(f) >= 800.0f) {
                // Example: from index 2 of five cards, a velocity of -1000 targets index 3 and
                // +1000 targets index 1; at either end the index is clamped in place.
                if (f < 0.0f) {
                    i++;
                    if (i > lastIndex) {
                        i = lastIndex;
                    }
                } else if (f > 0.0f) {
                    i--;
                    if (i < 0) {
                        i = 0;
                    }
                }
            } else if (f2 < (-f3)) {
                i++;
                if (i > lastIndex) {
                    i = lastIndex;
                }
            } else if (f2 > f3) {
                i--;
                if (i < 0) {
                    i = 0;
                }
            }
            StageCarouselItem stageCarouselItem = (StageCarouselItem) ListUtils3.getOrNull(i, stageCarousel.cards);
            // A MORE_TRENDS card never becomes active: the target reverts to the starting card and
            // the optional more-trends click callback runs instead.
            if ((stageCarouselItem != null ? stageCarouselItem.pageType : null) == PageType16.MORE_TRENDS) {
                i = draggingState.activeIndex;
                Function0<Unit> onMoreTrendsClick = stageCarousel.listeners.config.getOnMoreTrendsClick();
                if (onMoreTrendsClick != null) {
                    onMoreTrendsClick.invoke();
                }
            }
            // The animation starts from the current offset and records the drag's starting index
            // as its origin.
            stageCarousel.animateToIndex(draggingState.dragX, i, draggingState.activeIndex);
        }
    }

    @Override
    public final void onDrag(float f) {
        StageCarousel stageCarousel = this.carousel;
        StageMode stageMode = stageCarousel.scrollState;
        DraggingState draggingState = stageMode instanceof DraggingState ? (DraggingState) stageMode : null;
        if (draggingState != null) {
            StageCarouselDimensions stageCarouselDimensions = stageCarousel.layoutMetrics;
            if (stageCarouselDimensions == null) {
                return;
            }
            int i = draggingState.activeIndex;
            int lastIndex = ListUtils.getLastIndex(stageCarousel.cards);
            if (lastIndex < 0) {
                lastIndex = 0;
            }
            float computeOverlapPx = stageCarouselDimensions.computeOverlapPx();
            // True on the last card when dragging left, the direction that would pass the end.
            boolean z = i >= lastIndex && f < 0.0f;
            // Dragging past either end is damped strongly; beyond the overlap it is damped lightly.
            if ((i == 0 && f > 0.0f) || z) {
                // Edge drags keep 34% of their distance, so 50 px at the first card becomes 17 px.
                f *= 0.34f;
            } else if (Math.abs(f) > computeOverlapPx) {
                // Only the part beyond the overlap is scaled by 0.72 and the sign is kept; with an
                // overlap of 100, -200 becomes -(100 + 72) = -172.
                f = (f < 0.0f ? -1.0f : 1.0f) * (computeOverlapPx + (Math.abs(f) - computeOverlapPx) * 0.72f);
            }
            StageCarouselItem stageCarouselItem = (StageCarouselItem) ListUtils3.getOrNull(draggingState.activeIndex + 1, stageCarousel.cards);
            // When the next card is MORE_TRENDS, leftward drags stop at 45% of the overlap; with
            // an overlap of 100, -80 is clamped to -45.
            if ((stageCarouselItem != null ? stageCarouselItem.pageType : null) == PageType16.MORE_TRENDS && f < 0.0f) {
                float f2 = -stageCarouselDimensions.computeOverlapPx() * 0.45f;
                if (f < f2) {
                    f = f2;
                }
            }
            // Only the offset changes; start position, active index and pointer are carried over
            // from the previous state.
            stageCarousel.scrollState = new DraggingState(f, draggingState.startX, draggingState.activeIndex, draggingState.pointerId);
            // While the flag is set, further drag events post no extra playback check, so at most
            // one is pending from this method.
            if (stageCarousel.playbackCallbackPosted) {
                return;
            }
            stageCarousel.playbackCallbackPosted = true;
            stageCarousel.rootView.postOnAnimation(stageCarousel.playbackCheckRunnable);
        }
    }
}
