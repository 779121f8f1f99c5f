package app.ui

import anim.CoverAnimatorAdapter
import anim.CoverUpdateListener
import android.animation.ValueAnimator
import kotlin.jvm.internal.AFwS179S0000000_16_I1

class HeaderPageSelectListener(
    @JvmField val headerPager: HeaderPagerLayout,
    @JvmField val commerceHeaderPager: CommerceHeaderPager,
    @JvmField val imageData: ProductMediaBundle
) : PageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        // 智能裁剪
        headerPager.pdpViewModel.productPack?.extra?.get("smart_cropping_algo")?.let { algo ->
            val algoInt = LongParser.toIntOrNull(algo)
            if (algoInt == 2) {
                val nextRadio = 1 / (ListUtils.getOrNull(position, imageData.images)?.getRadio() ?: 1F)
                val curRadio = headerPager.aspectRatioInverse
                if (nextRadio != curRadio) {
                    if (headerPager.hasPendingCover.not()) {
                        headerPager.hasPendingCover = true
                        ValueAnimator.ofInt((curRadio * headerPager.coverScale).toInt(), (nextRadio * headerPager.coverScale).toInt()).apply {
                            duration = 300
                            interpolator = EaseOutInterpolator()
                            addUpdateListener(CoverUpdateListener(headerPager, 2))
                            addListener(CoverAnimatorAdapter(headerPager, null, 1))
                        }.start()
                    }
                    headerPager.aspectRatioInverse = nextRadio
                }
            }
        }
        headerPager.pdpViewModel.headerPageState.select(position)
        val pageScene = if (headerPager.pdpViewModel.isRefine) "viewer" else "main"
        if (SlideEntranceHelper.isEnabled(headerPager.pdpViewModel.productPack?.headerSlideEntrance) && headerPager.loadedFlag == true) {
            if (position == headerPager.mediaCount) {
                commerceHeaderPager.setMoreVisible(true)
                headerPager.pdpViewModel.tracker?.getTrackContext()?.let {
                    GuideEvent().send(it, AFwS179S0000000_16_I1.`get$arr$`(47))
                }
                headerPager.pdpViewModel.tracker?.logHeaderSlide(
                    enterFrom = pageScene,
                    whetherFullPdp = headerPager.pdpViewModel.isFullPdp,
                    imageId = "",
                    guideType = "similar_items_page",
                    isVideo = position == headerPager.videoIndex,
                    videoId = ListUtils.getOrNull(position, imageData.mediaItems)?.video?.id
                )
            } else {
                commerceHeaderPager.setMoreVisible(false)
            }
        } else {
            commerceHeaderPager.setMoreVisible(false)
        }
        if (headerPager.numVideos > 0) {
            if (position == headerPager.videoIndex) {
                if (headerPager.videoIndex == 0) {
                    headerPager.headerPagerAdapter?.onFirstVideoSelected()
                }
            } else {
                headerPager.videoPlayer.pause()
            }
        }
        headerPager.coverIndex = position
        headerPager.eventCallback?.onPageSelected(position)
        headerPager.pdpViewModel.eventHolder = position
        headerPager.pdpViewModel.headerRecorder.recorder.recordPosition(position)
        ListUtils.getOrNull(position, imageData.mediaItems)?.let { mediaItem ->
            headerPager.trackMediaItem(mediaItem, position)
            if (mediaItem.type != 3) {
                val headerPagerFromXml = commerceHeaderPager.commerceHeaderPagerFromXml
                headerPager.pdpViewModel.onPagerPageShown(
                    headerPagerFromXml,
                    imageData.images,
                    position,
                    headerPager.headerPagerAdapter?.getPageWidth(position)
                )
            }
        }
        val image = ListUtils.getOrNull(position, imageData.images) ?: return
        headerPager.pdpViewModel.editBubbleView = image
        headerPager.pdpViewModel.headerRecorder.recorder.recordImage(image.uri)
        headerPager.pdpViewModel.tracker?.addImageUri(image.uri)

        headerPager.pdpViewModel.setPageScene("picture")
        headerPager.pdpViewModel.tracker?.logHeaderSlide(
            enterFrom = pageScene,
            whetherFullPdp = headerPager.pdpViewModel.isFullPdp,
            imageId = image.uri ?: "",
            isVideo = position == headerPager.videoIndex,
            videoId = ListUtils.getOrNull(position, imageData.mediaItems)?.video?.id,
            source = "head_pic",
            rollDepth = headerPager.mediaCount.toString(),
            guideCard = headerPager.pdpViewModel.trackExtra(null)
        )
    }
}
