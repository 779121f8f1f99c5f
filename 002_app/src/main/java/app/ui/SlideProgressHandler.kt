/*
 * Receives a PhotoSlideViewPagerComponent and a numeric progress and, when the progress is
 * positive, asks ImageSlideVideoManager to start the next video using the view model's image list,
 * current index and the component's reuse key.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent

class SlideProgressHandler : Function2<Any?, Any?, Unit> {
    override fun invoke(component: Any?, progress: Any?) {
        val photosComponent = component as PhotoSlideViewPagerComponent
        // Progress is truncated to a Long, so 0.7 becomes 0 and is ignored along with negative
        // values. Either cast throws if an argument has another type.
        val progressValue = (progress as Number).toLong()
        if (progressValue <= 0L) {
            return
        }
        SubscribeHelper.withState(photosComponent.getPhotoViewModel()) { state ->
            ImageSlideVideoManager.startNextVideo(
                state.imageInfos,
                state.currentIndex,
                photosComponent.reuseKey(),
                progressValue
            )
        }
    }
}
