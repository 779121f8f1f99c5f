/*
 * Reacts to offset and image callbacks for a photo view holder by writing its target translation,
 * pinch state and load job. onOffsetChanged snaps small moves, applies them, records first-image
 * timing once, and may replace the holder's load coroutine. Outside the photo feed, both callbacks
 * also forward the page index or image request to the holder's slides controller when there is
 * one.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.services.IMainSAFLifecycleKt;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2;

public final class PhotoGestureHandler implements PhotoGestureListener {
    public final SmartImagePhotoViewHolderV2 viewHolder;
    public final FeedContext feedContext;

    public PhotoGestureHandler(SmartImagePhotoViewHolderV2 viewHolder,
                               FeedContext feedContext) {
        this.viewHolder = viewHolder;
        this.feedContext = feedContext;
    }

    @Override
    public void onOffsetChanged(int newX, int newY) {
        // Keep the current values when the new ones differ by less than 3.
        if (viewHolder.currentX == 0 || viewHolder.currentY == 0 ||
                Math.abs(viewHolder.currentX - newX) >= 3 || Math.abs(viewHolder.currentY - newY) >= 3) {
            viewHolder.targetX = newX;
            viewHolder.targetY = newY;
        } else {
            viewHolder.targetX = viewHolder.currentX;
            viewHolder.targetY = viewHolder.currentY;
        }

        viewHolder.applyTranslation(viewHolder.targetX, viewHolder.targetY, null);

        // Pinching stays enabled only while the holder allows it and there is either no lifecycle
        // listener or that listener asks to intercept.
        viewHolder.coverImageView.setPinchEnabled(
                viewHolder.canPinch() &&
                        (viewHolder.lifecycleListener == null || viewHolder.lifecycleListener.shouldIntercept()));

        if (viewHolder.imageIndex == 0 && feedContext.isPhotoFeed()) {
            PerfTransitionMonitor monitor = PerfTransitionMonitor.INSTANCE;
            // The static cost is set only while still null, so it is measured once;
            // reportFirstImage still runs on every first-image offset in the photo feed.
            if (PerfTransitionMonitor.firstImageCostTime == null) {
                PerfTransitionMonitor.firstImageCostTime =
                        System.currentTimeMillis() - PerfTransitionMonitor.startTime;
            }
            monitor.reportFirstImage();
        }

        boolean relaunchLoad = FeatureSwitch.isEnabledFlag();
        // When the flag is off, a reload is still launched if the slides controller reports
        // needsReload or the holder's own photoContext is a photo feed.
        if (!relaunchLoad) {
            IPhotoSlidesAbility photoAb = viewHolder.getSlidesAbility();
            PhotoSlidesController info = photoAb != null ? photoAb.getInfo() : null;
            boolean needsReload = info != null && info.needsReload();
            relaunchLoad = needsReload || viewHolder.photoContext.isPhotoFeed();
        }

        if (relaunchLoad) {
            // The previous job is passed to LIZ(null) before the reference is overwritten below.
            if (viewHolder.loadJob != null) {
                viewHolder.loadJob.LIZ(null);
            }
            LifecycleOwner owner = IMainSAFLifecycleKt.findSAFExpLifecycleOwner(viewHolder.hostView, null);
            TaskScope scope;
            // Without a lifecycle owner or scope, a fresh scope on the IO dispatcher runs the
            // load.
            if (owner == null || (scope = LifecycleOwnerKt.getLifecycleScope(owner)) == null) {
                TaskDispatcher dispatcher = TaskDispatchers.main;
                scope = CoroutineScopeFactory.create(IoDispatcher.INSTANCE);
            }
            viewHolder.loadJob = CoroutineLauncher.launch(
                    scope, null, null, new PhotoLoadCoroutine(viewHolder, null), 3);
        }

        if (!feedContext.isPhotoFeed()) {
            IPhotoSlidesAbility ability = viewHolder.getSlidesAbility();
            if (ability != null) {
                PhotoSlidesController info = ability.getInfo();
                if (info != null) {
                    info.notifyPageChanged(viewHolder.slideIndex);
                }
            }
        }
    }

    @Override
    public void onImageChanged(ImageRequest imageRequest) {
        // A missing slides ability or controller makes this a no-op.
        if (!feedContext.isPhotoFeed()) {
            IPhotoSlidesAbility ability = viewHolder.getSlidesAbility();
            if (ability != null) {
                PhotoSlidesController info = ability.getInfo();
                if (info != null) {
                    info.bindImage(imageRequest);
                }
            }
        }
    }
}
