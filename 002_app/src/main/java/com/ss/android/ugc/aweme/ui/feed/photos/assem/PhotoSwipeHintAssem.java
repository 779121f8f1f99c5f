/*
 * Manages the swipe hint on a photo pager. When the view is created it installs a custom scroller
 * and a touch-dispatch listener on the pager and registers itself as a page-change listener. It
 * also subscribes to the visibility, state and dismiss properties of the photo view model. During
 * a hint, dragging the pager or detaching the cell calls LIZ(null) on hintJob, and a detach also
 * scrolls the pager back to the origin. Whenever the pager goes idle, the scroller's final X is
 * reset to zero.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem;

import app.ClassResolver;
import app.ui.ContainerLayout;
import app.ui.CoroutineJob;
import app.LazyValue;
import app.ui.PageChangeListener;
import app.PhotoSlideViewPager;
import app.PhotoSwipeDismissProperty;
import app.PhotoSwipeDismissSubscriber;
import app.PhotoSwipeScroller;
import app.PhotoSwipeStateProperty;
import app.PhotoSwipeStateSubscriber;
import app.PhotoSwipeViewModelProperty;
import app.PhotoSwipeVisibilityProperty;
import app.PhotoSwipeVisibilitySubscriber;
import app.PhotoTouchDispatchListener;
import app.ui.SubscribeHelper;
import app.ui.ViewModelLazyFactory;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;

import kotlinx.coroutines.JobSupport;

import online.lihon.tiktok.R;

public final class PhotoSwipeHintAssem extends BaseCellContentComponent implements
        PageChangeListener {

    public static final int INITIAL_SCROLL_OFFSET = 0;

    public final LazyValue photoViewModelLazy = ViewModelLazyFactory.create(
            this, ClassResolver.resolve(PhotoViewModelV2.class), PhotoSwipeViewModelProperty.INSTANCE);

    public PhotoSlideViewPager viewPager;

    /**
     * Created in onViewCreated from the container's context and installed on the pager.
     */
    public PhotoSwipeScroller scroller;

    /**
     * Checked in onDetachState and on drag start; a null value skips both checks.
     */
    public CoroutineJob hintJob;

    public final PhotoViewModelV2 getPhotoViewModel() {
        return (PhotoViewModelV2) photoViewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View contentView) {
        viewPager = contentView.findViewById(R.id.r99);
        Context ctx = getContainerView().getContext();
        scroller = new PhotoSwipeScroller(ctx);
        if (viewPager != null) {
            viewPager.setOnDispatchTouchEventListener(new PhotoTouchDispatchListener(this));
            if (scroller != null) {
                viewPager.setScroller(scroller);
            }
            // Registers this component, so onPageScrollStateChanged below receives the pager's
            // scroll states.
            viewPager.addPageChangeListener(this);
        }
        SubscribeHelper.subscribe(this,
                getPhotoViewModel(),
                PhotoSwipeVisibilityProperty.INSTANCE,
                null,
                new PhotoSwipeVisibilitySubscriber(),
                6);
        SubscribeHelper.subscribe(this,
                getPhotoViewModel(),
                PhotoSwipeStateProperty.INSTANCE,
                null,
                new PhotoSwipeStateSubscriber(),
                6);
        SubscribeHelper.subscribe(this,
                getPhotoViewModel(),
                PhotoSwipeDismissProperty.INSTANCE,
                null,
                new PhotoSwipeDismissSubscriber(),
                6);
    }

    @Override
    public void onDetachState() {
        JobSupport job = hintJob;
        // Only an active job triggers work: LIZ(null) is called and the pager scrolls back to
        // offset 0. An inactive or null job leaves the pager where it is.
        if (job != null && job.isActive()) {
            JobSupport job2 = hintJob;
            if (job2 != null) {
                job2.LIZ(null);
            }
            ContainerLayout containerLayout = viewPager;
            if (containerLayout != null) {
                containerLayout.smoothScrollTo(0, 0, 0);
            }
        }
    }

    @Override
    public void onBind(Object data) {

    }

    @Override
    public boolean isAvailable(Object data) {
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // These are ViewPager scroll states: 0 is idle and 1 is dragging. State 2 (settling) does
        // nothing. Example: a drag start (1) calls LIZ(null) on hintJob, and the later idle (0)
        // resets mFinalX.
        if (state != 0) {
            if (state == 1) {
                JobSupport job = hintJob;
                if (job != null) {
                    job.LIZ(null);
                }
            }
        } else {
            PhotoSwipeScroller hintScroller = scroller;
            if (hintScroller != null) {
                // Resets the scroller target's final X to 0 once scrolling has stopped.
                hintScroller.scrollTarget.mFinalX = 0;
            }
        }
    }

    @Override
    public void onReset() {

    }

    /**
     * Returns true for any item, like the Object overload above.
     */
    @Override
    public boolean isAvailable(VideoItemParams data) {
        return true;
    }
}
