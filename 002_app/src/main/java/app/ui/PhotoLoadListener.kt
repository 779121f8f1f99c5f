/*
 * Forwards photo load callbacks from a PostModePhotosComponent to its pendingListener and to its
 * listeners. While no listeners are registered, each event is wrapped in a lambda and added to
 * pendingActions, and that lambda notifies whatever listeners exist when it runs. Failure and
 * success events for the current image, or for index 0 before an index is known, also report an
 * exposure event and update the host page view model. Success additionally records the load in the
 * full-page view model and posts a PhotoModeFirstImageEvent.
 */
package app.ui

import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent
import org.json.JSONObject

class PhotoLoadListener(
    val photosComponent: PostModePhotosComponent
) : PhotoLoadCallback {
    override fun onPhotoEvent(eventType: Int, data: JSONObject?) {
        photosComponent.pendingListener?.onPhotoEvent(eventType, data)
        // pendingListener has already been called at this point. An empty list means the event is
        // deferred rather than dropped, so listeners registered later still receive it.
        if (photosComponent.listeners.isEmpty()) {
            photosComponent.pendingActions.add {
                photosComponent.listeners.forEach { listener ->
                    listener?.onPhotoEvent(eventType, data)
                }
            }
            return
        }
        photosComponent.listeners.forEach { listener ->
            listener?.onPhotoEvent(eventType, data)
        }
    }

    override fun onImageLoadFailed(event: SlidesImageLoadParams) {
        val fullPageViewModel = photosComponent.fullPageViewModel
        if (fullPageViewModel != null) {
            // The failure goes to the full-page view model before pendingListener or any listener
            // sees it.
            fullPageViewModel.withState(ImageLoadFailedStateHandler(fullPageViewModel, event))
        }
        photosComponent.pendingListener?.onImageLoadFailed(event)
        if (photosComponent.listeners.isEmpty()) {
            photosComponent.pendingActions.add {
                photosComponent.listeners.forEach { listener ->
                    listener?.onImageLoadFailed(event)
                }
            }
        } else {
            photosComponent.listeners.forEach { listener ->
                listener?.onImageLoadFailed(event)
            }
        }
        // -1 covers both a missing full-page view model and an unset index. Example: currentIndex
        // -1 with event.index 0 matches the second branch, so the first image counts as current;
        // event.index 2 with currentIndex 1 matches neither branch and nothing is reported.
        val currentIndex = photosComponent.fullPageViewModel?.currentIndex ?: -1
        if (event.index == currentIndex ||
            (event.index == 0 && currentIndex < 0)
        ) {
            photosComponent.reportImageExposure("first_image_load", "image_failed", event)
            // Only with the swipe-hint config on and the explore-card entrance does a failed
            // current image still set firstImageReady and report a fallback exposure.
            if (PhotoSwipeHintConfigHolder.CONFIG.value as Boolean == true &&
                photosComponent.hostParams.params?.postModeEntranceMechanism == PostModeEntranceMechanism.EXPLORE_CARD
            ) {
                photosComponent.hostParams.pageViewModel.firstImageReady.value = true
                photosComponent.reportImageExposure("first_image_ready_fallback", "image_failed", event)
            }
            // quickShowHoldCover is checked separately, so a failed current image makes the hold
            // cover visible whether or not the fallback above ran.
            if (photosComponent.hostParams.params?.quickShowHoldCover == true) {
                photosComponent.hostParams.pageViewModel.holdCoverVisible.value = true
            }
        }
    }

    override fun onImageLoadSuccess(event: SlidesImageLoadParams) {
        // The load is recorded before any listener is notified.
        photosComponent.fullPageViewModel?.recordImageLoad(event)
        photosComponent.pendingListener?.onImageLoadSuccess(event)
        if (photosComponent.listeners.isEmpty()) {
            photosComponent.pendingActions.add {
                photosComponent.listeners.forEach { listener ->
                    listener?.onImageLoadSuccess(event)
                }
            }
        } else {
            photosComponent.listeners.forEach { listener ->
                listener?.onImageLoadSuccess(event)
            }
        }
        val currentIndex = photosComponent.fullPageViewModel?.currentIndex ?: -1
        if (event.index == currentIndex ||
            (event.index == 0 && currentIndex < 0)
        ) {
            photosComponent.reportImageExposure("first_image_load", "image_success", event)
            // Unlike the failure path, success sets firstImageReady for the current image with no
            // config check.
            photosComponent.hostParams.pageViewModel.firstImageReady.value = true
            photosComponent.hostParams.aweme?.aid
            // The event carries the item's aid, which is null when hostParams has no aweme.
            EventDispatcher.post(
                PhotoModeFirstImageEvent(photosComponent.hostParams.aweme?.aid)
            )
        }
    }
}
