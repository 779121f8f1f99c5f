package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header.SeaPdpHeadViewHolder
import kotlin.jvm.internal.AFwS179S0000000_16_I1

class HeadPageSelectListener(
    @JvmField val holder: SeaPdpHeadViewHolder,
) : PageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        val direction = if (position > holder.currentPosition) "left" else "right"
        val pageScene = if (holder.getViewModel().isRefine) "viewer" else "main"

        if (holder.isSelectionEnabled == true && holder.fullScreen == true && position == holder.bannerData.mediaItems.size) {
            holder.moreView.setMoreVisible(true)
            holder.getViewModel().analytics?.getTrackContext()?.let {
                GuideEvent().send(it, AFwS179S0000000_16_I1.`get$arr$`(404))
            }
            holder.getViewModel().analytics?.logPictureSlide(
                pageScene = pageScene,
                whetherFullPdp = holder.getViewModel().isFullPdp,
                imageId = "",
                guideType = "similar_items_page",
                direction = direction
            )
        } else {
            holder.moreView.setMoreVisible(false)
        }
        if (holder.countVideoItems() > 0) {
            if (position != holder.findVideoIndex()) {
                if (holder.getPlayer().isPlaying) holder.getPlayer().pause()
                ViewUtils.setVisibility(View.GONE, holder.getBannerContainer())
                if(holder.sellingPointsAttached && holder.hasSellingPoints) {
                    if(holder.currentPosition == holder.findVideoIndex() && holder.getPlayer().playerState == PlayerState.PLAYER_PAUSE && holder.getPlayer().pendingSceneTag) {
                        holder.playbackController?.pausePlayParam()
                    }
                }
            } else {
                if (holder.getPlayer().playerState == PlayerState.PLAYER_PAUSE && !holder.getPlayer().pendingSceneTag) {
                    holder.getPlayer().resume()
                    ViewUtils.setVisibility(View.VISIBLE, holder.getBannerContainer())
                }
                if (holder.getPlayer().playerState == PlayerState.PLAYER_PAUSE && holder.getPlayer().pendingSceneTag) {
                    holder.playbackController?.resumePlayParam(isFromOnStart = true)
                }
            }
        }

        ListUtils.getOrNull(position, holder.bannerData.mediaItems)?.let { mediaItem ->
            holder.onMediaItemSelected(mediaItem, position)

            if (mediaItem.type != 3) {
                holder.getViewModel().onHeaderPageShown(holder.getBannerPager(), holder.bannerData.images, position)
            }
        }

        val image = ListUtils.getOrNull(position, holder.bannerData.images) ?: return

        holder.getViewModel().editBubbleView = image
        holder.currentPosition = position
        val isImage = position < holder.fullCount

        ViewUtils.setVisibility(View.GONE, holder.headerTipView)

        // -1 for product images, otherwise the SKU index of this page
        val waistIndex: Int = if (isImage) {
            -1
        } else {
            val customProductPropertyBase = (position - holder.bannerData.images.size) + holder.bannerData.dynamicSellingPointsBase + (if (holder.bannerData.hasSizeChart) 1 else 0)
            customProductPropertyBase
        }

        if (holder.lastWaistIndex != waistIndex) {
            val imageSelectSource = if (isImage) ImageSelectTarget.PRODUCT else ImageSelectTarget.SKU

            holder.getViewModel().imageSelectChannel
                .postSelection(
                    ImageSelectData(
                        image,
                        ImageSelectSource.HEAD_PAGER,
                        imageSelectSource,
                        waistIndex
                    )
                )
            holder.lastWaistIndex = waistIndex
        }

        holder.getViewModel().analytics?.let { analytics ->
            val uri = image.uri
            if (uri == null) {
                analytics.imageUriState = 0
            } else {
                analytics.imageUriState = 1
                analytics.imageUris.add(uri)
            }
        }
        holder.getViewModel().setPageScene("picture")
        holder.getViewModel().analytics?.logPictureSlide(
            pageScene,
            holder.getViewModel().isFullPdp,
            image.uri ?: "",
            direction,
            isVideo = position == holder.findVideoIndex(),
            videoId = ListUtils.getOrNull(position, holder.bannerData.mediaItems)?.video?.id,
        )
        holder.currentTabState?.let { if (it.shouldShow()) it.tabController.setTabPosition(position) }
    }

    override fun onPageScrollStateChanged(p0: Int) {
    }
}
