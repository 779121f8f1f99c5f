/*
 * Binds one video item in a POI video list. The cell inflates its layout, using the preloading
 * inflater when either experiment key is on. It then finds the cover and info container once in
 * onItemViewCreated. On each bind it wires clicks, the description text and the card binder, then
 * loads the cover. The cover goes to the animated loader first, and a static image request tagged
 * with the POI id is used only when that loader declines. Whether the cover may animate is decided
 * on the first bind and reused by the attach and detach callbacks, which toggle the cover's
 * attached state.
 */
package com.ss.android.ugc.aweme.poi.detail.videolist.ui

import common.AbilityCacheSetting
import common.AvatarUrlMapper
import common.CellBinder
import common.CellHost
import app.ui.ComponentProvider
import common.ListItem
import app.ui.PoiClickTracker
import app.ui.PoiDetailResolver
import common.PoiHeaderInfo
import common.PoiImageLoader
import common.PoiImageOptions
import common.PoiInfo
import common.PoiVideoListClickHandler
import app.ui.PoiVideoListItemData
import common.PreloadInflater
import common.ServiceLocator
import app.ui.VideoCoverLoader
import app.ui.ViewListenerUtils
import app.ui.ViewTextHelper
import common.ViewUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import com.ss.android.ugc.aweme.poi.experiment.PoiServerConfigSettings
import online.lihon.tiktok.R

class PoiVideoListItemCell : PowerCell() {
    var cachedPoiInfo: PoiInfo? = null
    var cachedPoiHeaderInfo: PoiHeaderInfo? = null
    var coverImage: SmartImageView? = null
    var poiCardPresenter: CellBinder? = null

    // True when the cover may play its animation (no region discovery on this POI)
    var coverAnimationEnabled: Boolean? = null

    // A negative mode resolves the POI abilities lazily instead of caching them on first access
    val abilityCacheMode: Int = AbilityCacheSetting.value

    /**
     * Built only when abilityCacheMode is negative and null otherwise, so getPoiInfo and
     * getPoiHeaderInfo check the mode before reading it.
     */
    val poiInfoLazy: Lazy<PoiInfo?>? = if (abilityCacheMode < 0) lazy {
        ServiceLocator.getOrNull(this, PoiClickTracker::class)?.getPoiInfo()
    } else null

    val poiHeaderInfoLazy: Lazy<PoiHeaderInfo?>? = if (abilityCacheMode < 0) lazy {
        ServiceLocator.getOrNull(this, PoiClickTracker::class)?.getPoiHeaderInfo()
    } else null

    private val poiDetailHeaderVm: PoiDetailInfoViewModel by assemViewModel(PoiDetailInfoViewModel::class)

    fun getPoiHeaderInfo(): PoiHeaderInfo? {
        if (abilityCacheMode < 0) {
            return poiHeaderInfoLazy!!.value
        }
        // In cached mode a null lookup is stored as null, so the lookup repeats on later calls
        // until it returns a value; the lazy path keeps its first result, null included.
        var headerInfo = cachedPoiHeaderInfo
        if (headerInfo == null) {
            headerInfo = ServiceLocator.getOrNull(this, PoiClickTracker::class)?.getPoiHeaderInfo()
            cachedPoiHeaderInfo = headerInfo
        }
        return headerInfo
    }

    fun getPoiInfo(): PoiInfo? {
        if (abilityCacheMode < 0) {
            return poiInfoLazy!!.value
        }
        // Same caching rule as getPoiHeaderInfo: a null result is retried on the next call.
        var poiInfo = cachedPoiInfo
        if (poiInfo == null) {
            poiInfo = ServiceLocator.getOrNull(this, PoiClickTracker::class)?.getPoiInfo()
            cachedPoiInfo = poiInfo
        }
        return poiInfo
    }

    override fun onBindItemView(item: ListItem) {
        val model = item as PoiVideoListItemData
        // Decided on the first bind only and never reset here. Animation is off only when the
        // video response reports region discovery and the server config shows the anchor
        // container; a null response leaves it on.
        if (coverAnimationEnabled == null) {
            val videoResponse = PoiDetailResolver.getVideoResponse(CellHost.getFragment(this))
            coverAnimationEnabled = if (
                videoResponse?.haveRegionDiscovery == true &&
                PoiServerConfigSettings.isShowAnchorContainer()
            ) {
                false
            } else {
                true
            }
        }
        // The whole item and the description text both route to the same item click handler.
        ViewUtils.setOnClick({
            PoiVideoListClickHandler.onItemClick(this, model)
        }, itemView)

        ViewTextHelper.setup(
            itemView,
            3,
            model.aweme.desc ?: "",
            {
                PoiVideoListClickHandler.onItemClick(this, model)
            },
            4
        )

        poiCardPresenter?.bind(model.aweme)

        // Reads the cell's current item, not the parameter. Without a video or a cover view, the
        // bind ends after the text and card are set.
        val current = this.item as PoiVideoListItemData?
        val video = current?.aweme?.video ?: return
        val cover = coverImage ?: return

        // When the animated loader returns false, a static cover is loaded instead.
        // PoiClickTracker is looked up directly here rather than through getPoiInfo, its possibly
        // null poi id goes into the image options, and the cover URL passes through
        // AvatarUrlMapper.
        if (!VideoCoverLoader.tryLoadAnimatedCover(cover, video,
                "PoiVideoListItem", coverAnimationEnabled == true, false)
        ) {
            val poiInfo = ServiceLocator
                .get(this, PoiClickTracker::class)
                .getPoiInfo()
            val poiId = poiInfo?.poiId
            val imageLoader = PoiImageLoader("poi_detail", "video_three_col", null)
            imageLoader.options = PoiImageOptions(poiId)
            val request = imageLoader.load(AvatarUrlMapper.map(video.cover))
            request.into(cover)
            request.display()
            return
        }
        // Animated path: the cover is marked attached at once, and LJI runs only when animation is
        // enabled, the same steps as onViewAttachedToWindow.
        cover.setAttached(true)
        if (coverAnimationEnabled == true) {
            cover.LJI()
        }
    }

    override fun onCreateItemView(container: ViewGroup): View {
        // The preloading inflater is used if either key is enabled; plain inflation happens only
        // when both are off.
        if (!SlashComponentUIPreloadExp.isEnabled("poi_merged_list") && !SlashComponentUIPreloadExp.isEnabled("poi_video_list")) {
            return ViewUtils.inflate(ViewUtils.getLayoutInflater(container.context), R.layout.e_i, container, false)
        }
        return PreloadInflater.inflate(container.context, R.layout.e_i, container)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // onBindItemView relies on coverImage and poiCardPresenter set here, and skips them
        // through safe calls while they are null.
        coverImage = itemView.findViewById(R.id.cover)
        val infoContainer = itemView.findViewById<ViewGroup>(R.id.z26)
        poiCardPresenter = ComponentProvider.instance.createBinder(infoContainer)

        // A long press expands the header info in the shared view model and consumes the event.
        ViewListenerUtils.setOnLongClick(itemView) {
            poiDetailHeaderVm.expandInfo()
            true
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        coverImage?.setAttached(true)
        // coverAnimationEnabled stays null until the first bind, so no LJI or LJII call happens
        // before it.
        if (coverAnimationEnabled == true) {
            coverImage?.LJI()
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        coverImage?.setAttached(false)
        if (coverAnimationEnabled == true) {
            coverImage?.LJII()
        }
    }
}
