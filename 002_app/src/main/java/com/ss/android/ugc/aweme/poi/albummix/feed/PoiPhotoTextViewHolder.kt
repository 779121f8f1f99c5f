/*
 * Binds one picture item of a place gallery feed: it shows the picture, an optional author row and
 * a one-time swipe-up hint, and reports view events for analytics. Most feed and player callbacks
 * required by FeedItemHolder do nothing or return fixed values, because the item has no video. The
 * real work happens in bindAweme, which fills the shared PoiPhotoTextRootAssem with views and
 * data. The analytics pair onItemShown and onItemHidden shares exposureStartTime: the first stamps
 * it and the second reads it and resets it. bindAwemeAt and onBindItem instead hand item
 * parameters to the inherited bindItem.
 */
package com.ss.android.ugc.aweme.poi.albummix.feed

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.PagerAdapter
import app.listeners.ViewLambda
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AnimatorConfig
import app.ui.AssemFragments
import app.ui.AttrResolver
import app.ui.AutoScrollBinder
import app.ui.BufferInfo
import app.ui.ContainerParams
import app.ui.ContainerUtils
import app.ui.DecoderInfo
import app.ui.DimenUtils
import app.ui.EventCallback
import app.ui.EventParamUtils
import app.ui.EventReporter
import app.ui.EventTracker
import app.ui.FeedItemHolder
import app.ui.FragmentHolder
import app.ui.HolderState
import app.ui.HostActivity
import app.ui.ImageLoadCallback
import app.ui.ImageRequestFactory
import app.ui.ItemParams
import app.ui.LongClickDispatcher
import app.ui.ParamBuilder
import app.ui.PlayCompletedInfo
import app.ui.PlayListener
import app.ui.PlayPrepareInfo
import app.ui.PlayerConfig
import app.ui.PlayerController
import app.ui.PlayerHost
import app.ui.PlayerInfo
import app.ui.PlayerManager
import app.ui.PlayerStatus
import app.ui.PlayerSurface
import app.ui.PlayerWidget
import app.ui.PoiKevaHolder
import app.ui.ScreenUtils
import app.ui.SeekInfo
import app.ui.TextChecks
import app.ui.UrlListUtils
import app.ui.UrlModelConverter
import app.ui.VideoSizeInfo
import app.ui.ViewUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.ext_power_list.AssemReusedContainer
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.poi.experiment.PoiGalleryPicOptExperiment
import online.lihon.tiktok.R

/**
 * One holder owns exactly one PoiPhotoTextRootAssem. All per-picture state (cached views, the last
 * picture key, the guide animator) lives on that assem, so it carries over from one bind to the
 * next.
 */
class PoiPhotoTextViewHolder(@JvmField val holderParams: FragmentHolder, itemParams: ContainerParams) :
    AssemReusedContainer(itemParams), FeedItemHolder, ViewModelStoreOwner {

    /**
     * The item that was last bound. Only a non-null argument to bindAweme or bindAwemeAt sets it,
     * and unBind clears it. The event methods read the picture info from it.
     */
    @JvmField
    var aweme: Aweme? = null

    /**
     * Time in epoch milliseconds when the item was last shown. The value 0 means there is no
     * exposure to measure, and onItemHidden then reports a duration of 0.
     */
    @JvmField
    var exposureStartTime: Long = 0

    /**
     * Resolved once, when the holder is built, from the holder's scoped cell. It stays null if
     * there is no scoped cell. getAbilityHost returns this cached value and never looks it up
     * again.
     */
    @JvmField
    val pageContext: AbilityHost? = holderParams.scopedCell?.let {
        ContainerUtils.resolveHost(it)
    }

    @JvmField
    val fragment: Fragment = holderParams.fragment

    /**
     * The same instance is returned by every call to createRootAssem and is changed in place by
     * bindAweme.
     */
    @JvmField
    val rootAssem = PoiPhotoTextRootAssem()

    override fun onPreparePlay(info: PlayPrepareInfo?) {}
    override fun onPlayCompleted(info: PlayCompletedInfo?) {}
    override fun onHolderAttached() {}
    override fun onProgressChanged(progress: Int, fromUser: Boolean) {}
    override fun onHolderDetached() {}
    override fun getCoverView(): View? = null
    override fun isPlaying(): Boolean = false
    override fun onAwemeUpdated(aweme: Aweme?) {}
    override fun getPlayerController(): PlayerController? = null
    override fun onEnterFullScreen() {}
    override fun onExitFullScreen() {}
    override fun setPlayListener(listener: PlayListener?) {}
    override fun onPlayResume() {}
    override fun setMute(mute: Boolean) {}
    /**
     * Returns the host that was cached at construction. It is not looked up again on each call.
     */
    override fun getAbilityHost(): AbilityHost? = pageContext
    override fun onPlayFailed(code: Int, message: String?) {}
    override fun onBufferingStart() {}
    override fun isAdItem(): Boolean = throw NullPointerException()
    override fun onPreloadFailed(code: Int, message: String?) {}
    override fun onPlayTimeUpdate(time: Long) {}
    override fun setUserVisible(isActive: Boolean): Unit = throw NullPointerException()
    override fun onSeekCompleted(position: Int, time: Long) {}
    override fun getPlayerSurface(): PlayerSurface? = null
    override fun getCurrentAweme(): Aweme? = getAweme()
    override fun getPlayerManager(): PlayerManager? = null
    override fun stopPlay(): Unit = throw NullPointerException()
    override fun onBufferingEnd() {}

    /**
     * Fills the root assem in three stages: it caches the views once, decides on the swipe guide,
     * and then binds the picture and the author row. mobData is assigned at the end even when the
     * picture stage exits early, because return@let only leaves the let block.
     */
    override fun bindAweme(aweme: Aweme?) {
        // A null item leaves the earlier item and all its views unchanged.
        aweme ?: return
        this.aweme = aweme
        rootAssem.aweme = aweme

        // dragLayout works as the "views already cached" marker. If the layout lookup finds
        // nothing, every view lookup and listener setup runs again on the next bind.
        if (rootAssem.dragLayout == null) {
            rootAssem.dragLayout = rootAssem.getContainerView().findViewById(R.id.ry7)
            rootAssem.statusView = rootAssem.getContainerView().findViewById(R.id.ryi)
            rootAssem.authorContainer = rootAssem.getContainerView().findViewById(R.id.ry9)
            rootAssem.authorName = rootAssem.getContainerView().findViewById(R.id.ry_)
            rootAssem.authorAvatar = rootAssem.getContainerView().findViewById(R.id.rya)
            rootAssem.authorVerifiedIcon = rootAssem.getContainerView().findViewById(R.id.ry8)
            rootAssem.swipeGuideView = rootAssem.getContainerView().findViewById(R.id.s2m)
            rootAssem.swipeArrowView = rootAssem.getContainerView().findViewById(R.id.s2n)
            // The drag layout is set so that a drag never exits the page. It keeps the parent from
            // intercepting touches, but still lets the parent scroll vertically when the zoomed
            // image reaches its edge.
            rootAssem.dragLayout?.setEnableDragExit(false)
            rootAssem.dragLayout?.setParentDisallowInterceptTouchEvent(true)
            rootAssem.dragLayout?.setAllowParentVerticalScrollWhenScaledAtEdge(true)
            rootAssem.dragLayout?.setOnDragOuterWidgetsChangeListener(rootAssem)
            rootAssem.dragLayout?.setDragListener(rootAssem)
            // The long-click and click handlers both take rootAssem together with a fixed integer
            // code, and those handlers pick the action by that code.
            rootAssem.dragLayout?.setOnLongClickListener(LongClickDispatcher(rootAssem, 29))
            rootAssem.authorContainer?.let { container ->
                ViewUtils.bindClickListener(ViewLambda(rootAssem, 66), container)
            }
        }

        // The flag is read from a lazily created store, and the same store is used for both the
        // read and the write below.
        val kevaLazy = PoiKevaHolder.kevaLazy
        // If the flag was never stored, the default of false means the guide has not been shown
        // yet.
        val shouldShowGuide = !(kevaLazy.value as Keva).getBoolean("poi_photo_text_swipe_up_guide_shown", false)
        if (shouldShowGuide) {
            // The swipe-up guide is only shown once, and only when the panel has more than one page
            val resolvedFragment = AssemFragments.findFragment(rootAssem)
            // The panel config is reached through a chain: fragment, then ability host, then panel
            // ability, then pager adapter. Each link depends on the one before it.
            val resolvedHost = resolvedFragment?.let { AutoScrollBinder.bindAbilityHost(it) }
            val panelAbility = resolvedHost?.let {
                AbilityLocator.locate(it, IFeedPanelPlatformAbility::class.java, null)
            }
            val panelVp: PagerAdapter? = panelAbility?.getPanelConfig()
            // If any link is missing, or the pager has one page or none, the guide stays hidden
            // and the flag is not written. The guide can therefore still appear on a later bind.
            if (resolvedFragment != null && resolvedHost != null && panelAbility != null && panelVp != null && panelVp.count > 1) {
                // 0 is View.VISIBLE's value. The flag is stored right away, so later binds, and
                // any other item that reads the same store, take the hidden branch.
                rootAssem.swipeGuideView?.let { ViewUtils.setViewVisibility(0, it) }
                (kevaLazy.value as Keva).storeBoolean("poi_photo_text_swipe_up_guide_shown", true)
                // Any earlier animator is cancelled before a new one is created, so two loops
                // never drive the arrow at the same time.
                rootAssem.swipeAnimator?.cancel()
                val arrow = rootAssem.swipeArrowView
                if (arrow != null) {
                    // A negative translation moves the arrow upward. For example, on a density of
                    // 3 this is about -6 px, if dpToPx scales by density.
                    val distance = DimenUtils.dpToPx(-2f)
                    // Over the 2000 ms cycle, the arrow rises to the offset by 500 ms, holds until
                    // 1000 ms, returns to 0 by 1500 ms and rests until 2000 ms.
                    rootAssem.swipeAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        arrow,
                        PropertyValuesHolder.ofKeyframe(
                            View.TRANSLATION_Y,
                            Keyframe.ofFloat(0f, 0f),
                            Keyframe.ofFloat(0.25f, distance),
                            Keyframe.ofFloat(0.5f, distance),
                            Keyframe.ofFloat(0.75f, 0f),
                            Keyframe.ofFloat(1f, 0f)
                        )
                    ).apply {
                        // Because the animator repeats forever, it only stops when onItemHidden or
                        // a later guide setup cancels it.
                        duration = 2000L
                        repeatCount = ValueAnimator.INFINITE
                        interpolator = LinearInterpolator()
                        ViewUtils.startAnimator(this)
                    }
                }
            } else {
                // 8 is View.GONE's value. The guide is also hidden when a recycled holder is
                // rebound to an item that does not qualify.
                rootAssem.swipeGuideView?.let { ViewUtils.setViewVisibility(8, it) }
            }
        } else {
            // Once the flag has been stored, every later bind hides the guide, including a bind
            // into a holder that showed it before.
            rootAssem.swipeGuideView?.let { ViewUtils.setViewVisibility(8, it) }
        }

        // If there is no POI data or no picture info, the picture and author views keep whatever
        // the previous bind left in them.
        aweme.poiDataStruct?.let { poiData ->
            val pictureInfo = poiData.poiAwemePictureInfo ?: return@let
            // The experiment decides which URL kind is tried first. When it is enabled, the order
            // is original, then regular, then compressed; otherwise it is regular, then original,
            // then compressed.
            val optimized = PoiGalleryPicOptExperiment.isOptimized()
            // The first list that is non-null and yields a first URL wins. If all three fail, the
            // picture stage ends before anything is cleared.
            val url = if (optimized) {
                pictureInfo.originUrlInfo?.urlList?.let { UrlListUtils.firstUrl(it) }
                    ?: pictureInfo.urlInfo?.urlList?.let { UrlListUtils.firstUrl(it) }
                    ?: pictureInfo.compressedUrlInfo?.urlList?.let { UrlListUtils.firstUrl(it) }
            } else {
                pictureInfo.urlInfo?.urlList?.let { UrlListUtils.firstUrl(it) }
                    ?: pictureInfo.originUrlInfo?.urlList?.let { UrlListUtils.firstUrl(it) }
                    ?: pictureInfo.compressedUrlInfo?.urlList?.let { UrlListUtils.firstUrl(it) }
            } ?: return@let
            val picId = pictureInfo.picId
            val source = pictureInfo.source
            // The key is built from item id, picture id and URL, with null ids turned into empty
            // strings. For example, aid "12", picId null and URL "u" give "12||u".
            val picKey = aweme.aid.orEmpty() + "|" + picId.orEmpty() + "|" + url
            // The image is cleared and loading is reset only when the key changes. Rebinding the
            // same picture therefore keeps the image that is already displayed.
            if (rootAssem.lastPicKey != picKey) {
                rootAssem.dragLayout?.clearImage()
                rootAssem.resetLoading(true)
            }
            rootAssem.lastPicKey = picKey
            // The chosen URL is parsed into a Uri for the full image, while the thumbnail below
            // stays a plain string.
            val parsedUri = UriProtector.parse(url)
            // A compressed thumbnail is sent only when either experiment is enabled and a
            // compressed URL list exists. Otherwise the thumbnail is null.
            val thumb = if ((optimized || PoiGalleryPicOptExperiment.isCompressed()) &&
                pictureInfo.compressedUrlInfo?.urlList != null
            ) {
                pictureInfo.compressedUrlInfo?.urlList?.let { UrlListUtils.firstUrl(it) }
            } else null
            // Both flags are cleared before bindPicture, so that method sees a picture bind that
            // is neither a first pending load nor a placeholder.
            rootAssem.pendingFirstLoad = false
            rootAssem.showPlaceholder = false
            // The POI id and the picture source go along with the URLs, for use by the assem.
            rootAssem.bindPicture(thumb, poiData.poiId, source, parsedUri)
            val author = pictureInfo.author
            // If there is no author, or the author keyword is empty, the whole author row is
            // hidden and the rest of the author setup is skipped.
            if (author == null) {
                rootAssem.authorContainer?.let { ViewUtils.setViewVisibility(8, it) }
                return@let
            }
            val keyword = author.keyword
            if (keyword.isNullOrEmpty()) {
                rootAssem.authorContainer?.let { ViewUtils.setViewVisibility(8, it) }
                return@let
            }
            rootAssem.authorName?.text = author.keyword
            // The name's maximum width is the screen width minus 28 dp of padding, minus 20 dp
            // when the icon has a URL with text, minus 12 dp when the author link does. For
            // example, at 1080 px and density 3 that gives 1080 - 84 - 60 - 36 = 900 px.
            rootAssem.authorName?.let { nameView ->
                val leftPaddingPx = DimenUtils.intDpToPx(28)
                val avatarPx = if (author.icon?.urlList?.let { UrlListUtils.firstUrl(it) }?.let { TextChecks.hasText(it) } == true) {
                    DimenUtils.intDpToPx(20).toInt()
                } else 0
                val verifiedPx = if (author.authorLink?.urlList?.let { UrlListUtils.firstUrl(it) }?.let { TextChecks.hasText(it) } == true) {
                    DimenUtils.intDpToPx(12).toInt()
                } else 0
                // The 12 dp reserved for the verified icon follows the same link-text test that
                // later sets that icon's visibility.
                nameView.maxWidth = (ScreenUtils.getScreenWidth(nameView.context) - leftPaddingPx - avatarPx - verifiedPx).toInt()
            }
            // When an icon model is present, the avatar is made visible and loaded. The two
            // strings name the page and the scene of the request.
            author.icon?.let { icon ->
                rootAssem.authorAvatar?.let { ViewUtils.setImageVisibility(0, it) }
                val request = ImageRequestFactory("poi_post_inner_page", "poi_gallery_info_icon", null)
                    .withUrl(UrlModelConverter.convert(icon))
                // The placeholder uses a color taken from the theme attribute, or white if that
                // attribute does not resolve.
                request.options.placeholder = ColorDrawable(
                    AttrResolver.resolveColor(R.attr.c7, rootAssem.getContainerView().context) ?: Color.WHITE
                )
                request.into(rootAssem.authorAvatar)
                request.listener(ImageLoadCallback(rootAssem))
            } ?: rootAssem.authorAvatar?.let { ViewUtils.setImageVisibility(8, it) }
            // The verified icon is shown only when the author link's first URL exists and has
            // text. In every other case it is hidden, so a recycled holder never keeps an old
            // badge.
            val linkUrl = author.authorLink?.urlList?.let { UrlListUtils.firstUrl(it) }
            if (linkUrl != null && TextChecks.hasText(linkUrl)) {
                rootAssem.authorVerifiedIcon?.let { ViewUtils.setIconVisibility(it, 0) }
            } else {
                rootAssem.authorVerifiedIcon?.let { ViewUtils.setIconVisibility(it, 8) }
            }
        }
        // The mob data is read from the feed's POI extras on every bind that has a non-null item,
        // even if the picture stage returned early.
        rootAssem.mobData = holderParams.feedParams.param.poiExtras?.get("mob_data")
    }

    override fun findChildHolder(ownerId: String?): FeedItemHolder? = null
    override fun getRootView(): View = holderParams.rootView
    override fun onViewRecycled() {}

    /**
     * The page info is set on the shared assem before it is handed to the container, so the assem
     * has it from the first use.
     */
    override fun createRootAssem(): ReusedUIAssem<*> {
        rootAssem.pageInfo = PageFinder.via(holderParams.fragment)
        return rootAssem
    }

    override fun getAssemLifecycleOwner(): LifecycleOwner = fragment
    /**
     * Passes the item parameters straight to the inherited bindItem, with no listener.
     */
    override fun onBindItem(position: Int, item: ItemParams?) = bindItem(position, item, null)
    override fun onPlayPause() {}
    override fun onPlayStop() {}
    override fun getParentHolder(): FeedItemHolder? = null
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onVisibilityChanged(visibility: Int) {}
    override fun onVideoSizeChanged(info: VideoSizeInfo?) {}
    override fun onResolutionChanged(resolution: String?) {}
    override fun canPlay(): Boolean = true
    override fun isFullScreen(): Boolean = false
    override fun attachPlayerHost(host: PlayerHost?): Unit = throw NullPointerException()
    override fun onDecoderInfo(info: DecoderInfo?) {}
    override fun onPlayError(what: Int, extra: Int, code: Int, message: String?, detail: String?) {}
    override fun setCommentShowing(showing: Boolean) {}
    override fun onPreRenderReady() {}
    override fun isLoading(): Boolean = false
    override fun getHolderState(): HolderState = HolderState.INITIALIZED
    override fun getPlayerContainer(): View? = null
    override fun onPlayPaused(byUser: Boolean, fromLifecycle: Boolean) {}
    override fun isPhotoItem(): Boolean = true

    /**
     * Stores the item, then builds VideoItemParams from the holder's feed parameters and the item,
     * and binds them through bindItem. The position is passed along unchanged.
     */
    override fun bindAwemeAt(position: Int, aweme: Aweme?) {
        aweme ?: return
        this.aweme = aweme
        val feedParams = holderParams.feedParams
        val params = VideoItemParams.newBuilder()
        params.setEventType(feedParams.eventType)
        params.setMyProfile(feedParams.isMyProfile)
        params.setPageType(feedParams.pageType)
        params.setFromPostList(feedParams.isFromPostList)
        params.setFragment(holderParams.fragment)
        params.setBaseFeedParams(feedParams)
        params.setFrom(feedParams.param.from)
        params.setAwemeFromPage(feedParams.awemeFromPage)
        // The tracker data is copied from the feed parameters, just like the other feed fields
        // above.
        params.trackerData = feedParams.param.tracker
        params.setAweme(aweme)
        bindItem(position, params, null)
    }

    override fun getTouchListener(): View.OnTouchListener? = null
    override fun onPageScrolled(offset: Float, position: Int, offsetPixels: Int, state: Int): Unit = throw NullPointerException()
    override fun isPrepared(): Boolean = false
    override fun isPaused(): Boolean = false
    override fun onPlayerInfo(info: PlayerInfo?) {}
    override fun setAutoPlay(autoPlay: Boolean) {}
    override fun onExtraParams(map: Map<*, *>?) {}
    override fun onPlayStatistics(what: Int, extra: Int, l: Long, l1: Long, l2: Long, l3: Long, l4: Long) {}
    override fun getPlayerConfig(): PlayerConfig? = null
    override fun onEvent(event: Any?) {}
    override fun getPlayerWidget(): PlayerWidget? = null
    override fun getFeedPlayerView(): BaseFeedPlayerView? = null
    override fun onLongPressChanged(pressed: Boolean) {}
    override fun onPlayUrlChanged(url: String?) {}
    override fun onPlayFirstFrame() {}
    override fun setCanScroll(canScroll: Boolean) {}
    override fun onItemRemoved() {}
    override fun isActive(): Boolean = false

    /**
     * Stamps the exposure start, then reports an image-show event built from the bound picture and
     * the POI extras. Values that are null are passed to EventParamUtils.put as they are.
     */
    override fun onItemShown(position: Int) {
        // onItemHidden reads this value to compute the stay time.
        exposureStartTime = System.currentTimeMillis()
        val poiExtras = holderParams.feedParams.param.poiExtras
        val pictureInfo = aweme?.poiDataStruct?.poiAwemePictureInfo
        val pageFinder = PageFinder.via(holderParams.fragment)
        val enterMethod = poiExtras?.get("enter_method")
        val source = pictureInfo?.source
        val entityType = pictureInfo?.entityType?.toString()
        // Only review pictures (entity type 5) carry a review id
        val reviewId = if (pictureInfo?.entityType == 5) pictureInfo.entityId else null
        val pictureId = pictureInfo?.picId
        val currentPage = poiExtras?.get("current_page")
        val picSize = poiExtras?.get("poi_inner_page_pic_size")
        // Both event methods put the same keys in the same order. The stay-time event adds only
        // "duration".
        val builder = ParamBuilder()
        EventParamUtils.put(builder, "enter_method", enterMethod)
        EventParamUtils.put(builder, "pic_source", source)
        EventParamUtils.put(builder, "entity_type", entityType)
        EventParamUtils.put(builder, "review_id", reviewId)
        EventParamUtils.put(builder, "picture_id", pictureId)
        EventParamUtils.put(builder, "current_page", currentPage)
        EventParamUtils.put(builder, "poi_inner_page_pic_size", picSize)
        // Page information is attached only when a page could be resolved for the fragment. The
        // report itself is sent either way.
        if (pageFinder != null) {
            EventTracker.attachPage(pageFinder, builder, "ttls_poi_inner_page_image_show")
        }
        EventReporter.report("ttls_poi_inner_page_image_show", builder.params, EventCallback(pageFinder))
    }

    override fun onPlayRetry() {}
    override fun isMuted(): Boolean = false
    override fun isValidItem(): Boolean = true
    override fun onPlayCountChanged(count: Int) {}
    override fun getCoverImageView(): ImageView? = null
    override fun onLabelUpdated(label: String?, visible: Boolean) {}
    override fun onScreenOrientationChanged(landscape: Boolean) {}
    override fun onAwemeChanged(aweme: Aweme?) {}
    override fun onPlayerRelease() {}
    override fun onAnimationEvent(startLazy: Boolean, config: AnimatorConfig?) {}
    override fun onSelected(position: Int, isScrolled: Boolean) {}
    override fun onUnselected() {}
    override fun onHostVisibilityChanged(visible: Boolean) {}
    override fun isCleanMode(): Boolean = false
    override fun findWidgetView(tag: String?, create: Boolean): View? = null
    /**
     * Ignores the position and runs the full bindAweme path, so the view cache and the guide check
     * follow the same rules.
     */
    override fun rebindAweme(position: Int, aweme: Aweme?) = bindAweme(aweme)
    override fun isLandscape(): Boolean = false
    override fun hasVideo(): Boolean = false
    override fun getActivity(): HostActivity? = holderParams.fragment.activity
    override fun getAweme(): Aweme? = aweme
    /**
     * With no item bound, the result is 0.
     */
    override fun getAwemeType(): Int = aweme?.awemeType ?: 0
    override fun getViewModelStore(): ViewModelStore = ViewModelStore()
    override fun onPlayModeChanged(mode: Int) {}
    override fun onPlayEnd() {}
    override fun findViewByTag(tag: String?): View? = null
    override fun getHolderLifecycleOwner(): LifecycleOwner = holderParams.fragment
    override fun onPlaySourceChanged(source: String?) {}
    override fun tryPlay(): Unit = throw NullPointerException()
    override fun onDetach() {}
    override fun bindView(cell: View?) = attachToView(cell, this)
    override fun setShowCover(show: Boolean) {}
    override fun isLive(): Boolean = false

    /**
     * First stops the swipe guide: it hides the view, cancels and drops the animator, and puts the
     * arrow back at translation 0. Then it reports how long the picture stayed on screen.
     */
    override fun onItemHidden(isScrolled: Boolean) {
        rootAssem.swipeGuideView?.let { ViewUtils.setViewVisibility(8, it) }
        rootAssem.swipeAnimator?.cancel()
        rootAssem.swipeAnimator = null
        rootAssem.swipeArrowView?.let { ViewUtils.setTranslationY(it, 0f) }
        // If the item was never stamped as shown, the duration is 0. For example, shown at 10000
        // and hidden at 12500 gives "2500".
        val duration = if (exposureStartTime > 0L) System.currentTimeMillis() - exposureStartTime else 0L
        val poiExtras = holderParams.feedParams.param.poiExtras
        val pictureInfo = aweme?.poiDataStruct?.poiAwemePictureInfo
        val pageFinder = PageFinder.via(holderParams.fragment)
        val enterMethod = poiExtras?.get("enter_method")
        val source = pictureInfo?.source
        val entityType = pictureInfo?.entityType?.toString()
        val reviewId = if (pictureInfo?.entityType == 5) pictureInfo.entityId else null
        val pictureId = pictureInfo?.picId
        val currentPage = poiExtras?.get("current_page")
        val picSize = poiExtras?.get("poi_inner_page_pic_size")
        val builder = ParamBuilder()
        EventParamUtils.put(builder, "enter_method", enterMethod)
        EventParamUtils.put(builder, "pic_source", source)
        EventParamUtils.put(builder, "entity_type", entityType)
        EventParamUtils.put(builder, "review_id", reviewId)
        EventParamUtils.put(builder, "picture_id", pictureId)
        EventParamUtils.put(builder, "current_page", currentPage)
        EventParamUtils.put(builder, "duration", duration.toString())
        EventParamUtils.put(builder, "poi_inner_page_pic_size", picSize)
        if (pageFinder != null) {
            EventTracker.attachPage(pageFinder, builder, "ttls_poi_inner_page_image_stay_time")
        }
        EventReporter.report("ttls_poi_inner_page_image_stay_time", builder.params, EventCallback(pageFinder))
        // The reset makes a second hide without a show in between report a duration of 0.
        exposureStartTime = 0L
    }

    override fun getBoundAweme(): Aweme? = getAweme()
    override fun onDestroyView() {}
    override fun onPageSelected(position: Int) {}
    override fun onPause() {}
    override fun onResume() {}
    override fun onScrollEnd(): Unit = throw NullPointerException()
    override fun onPlayPrepare(autoPlay: Boolean, preload: Boolean) {}
    override fun shouldReleaseOnDetach(): Boolean = true
    override fun onScrollStateChanged(state: Int) {}
    override fun onPlayStateChanged(playing: Boolean, byUser: Boolean) {}
    override fun onPlayDuration(tab: Long?) {}
    override fun setPanelVisible(visible: Boolean) {}
    override fun onPlayerBuffer(info: BufferInfo?) {}
    override fun onEventReported(event: String?, extra: String?) {}

    /**
     * Detaches the assem before the item is cleared. After this, the event methods find no picture
     * info.
     */
    override fun unBind() {
        detachAssem()
        aweme = null
    }

    override fun onRenderError(code: Int, message: String?, detail: String?) {}
    override fun onSurfaceDestroyed() {}
    override fun onPlayProgressStats(l: Long, l1: Long, l2: Long, l3: Long, i: Int, l4: Long, offset: Int) {}
    override fun setLoopPlay(loop: Boolean) {}
    override fun onSurfaceCreated() {}
    override fun onSeekEvent(info: SeekInfo?) {}
    override fun setTouchListener(listener: View.OnTouchListener?) {}
    override fun onPlayLoop() {}
    override fun onPreloadEvent(position: Int, networkState: String?, adReplayEvent: String?) {}
    override fun onPlayerStatus(status: PlayerStatus?) {}
}
