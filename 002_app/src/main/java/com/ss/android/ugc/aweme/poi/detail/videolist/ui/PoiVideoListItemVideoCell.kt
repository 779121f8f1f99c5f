/*
 * Renders one video card in a POI detail video list and plays its inline preview.
 * onItemViewCreated finds the child views, creates a VideoViewComponent on the video container and
 * registers surface and video listeners. onBindItemView clears playback state and fills the cover,
 * description, time, author and like views from the item's Aweme. Playback runs through the
 * PoiVideoCellListener methods: startPlay begins only when the item can play and the surface is
 * ready, and stopPlayback stops the player, reports a play_time event and restores the cover.
 * Detach, destroy and the view callback all end in release, and EventBus registration follows
 * attach and detach.
 */
package com.ss.android.ugc.aweme.poi.detail.videolist.ui

import X.AuthorUtils
import X.AvatarView
import X.CustomVMScope
import X.DefaultVMScope
import X.DefaultVmInitializer
import X.DiggCountFormatter
import X.DpConverter
import X.EnterParams
import X.IconState
import X.ImageLoader
import X.ImageRequestBuilder
import X.ImageRequestOptions
import X.ImageSizeUtils
import X.LabelView
import X.PlayerCallbackHolder
import X.PoiAnchorHelper
import X.PoiAnchorMobData
import X.PoiCellLookupConfig
import X.PoiClickTracker
import X.PoiDetailPageData
import X.PoiDetailType
import X.PoiEventReporter
import X.PoiInfo
import X.PoiMobHelper
import X.PoiVideoCellListener
import X.PoiVideoListItemData
import X.PoiVideoSurfaceListener
import X.PoiVideoView
import X.PowerCellServices
import X.ReceiverVMScope
import X.ReportPageContext
import X.SettingsManager
import X.SharedVMScope
import X.Subscribe
import X.TextUtilsCompat
import X.TimeFormatter
import X.TuxIconParams
import X.UrlModelConverter
import X.VerifyBadgeBinder
import X.VideoEvent
import X.VideoPlaybackSettings
import X.VideoPlayerCallback
import X.VideoStateListener
import X.ViewCallbacks
import X.ViewInflater
import X.ViewLayoutHook
import X.ViewTextHelper
import X.ViewUtils

import Y.TextClickListener
import Y.ScopedVmProvider
import Y.VmAccessor
import Y.PostRunnable
import Y.CoverPostRunnable

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import com.ss.android.ugc.aweme.utils.UserVerify
import com.ss.android.ugc.playerkit.videoview.VideoViewComponent
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

import app.ui.click.ItemClickListener
import app.ui.click.SoundClickListener

import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlin.math.roundToInt

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

class PoiVideoListItemVideoCell() : PowerCell<PoiVideoListItemData>(), PoiVideoCellListener {
    /**
     * Cached entry params, used only when lookupMode is not negative; filled on first non-null
     * lookup in poiHeaderInfo.
     */
    private var enterParams: EnterParams? = null
    /**
     * Cached anchor mob data, used only when lookupMode is not negative; filled on first non-null
     * lookup in poiDetailVm.
     */
    private var poiAnchorMobData: PoiAnchorMobData? = null
    private var coverView: SmartImageView? = null
    private var verifiedBadgeView: ImageView? = null
    private var timeLabelView: TuxTextView? = null
    private lateinit var descView: TextView
    private var avatarView: AvatarView? = null
    private lateinit var authorNameView: TuxTextView
    private var authorContainer: ViewGroup? = null
    private var diggIconView: TuxIconView? = null
    private var diggCountView: TuxTextView? = null
    private var videoContainer: PoiVideoView? = null
    private var coverMaskView: View? = null
    private var soundIconView: LabelView? = null
    private var detectView: ViewGroup? = null
    private var playing = false
    /**
     * Holds the video requested while the surface was not ready; cleared when playback starts,
     * stops, is released or the cell is rebound.
     */
    private var currentVideo: Video? = null
    private var playerListener: VideoPlayerCallback? = null
    /**
     * Zero means no start time is recorded, and reportPlayTime then sends a duration of 0;
     * onBindItemView resets it to 0.
     */
    private var startTime: Long = 0
    private var videoViewComponent: VideoViewComponent? = null
    private var photoModeIconView: TuxIconView? = null
    private var poiInfo: PoiInfo? = null
    /**
     * Chooses the lookup strategy: a negative value uses the two lazies below, any other value has
     * the getters look up on demand and cache in fields.
     */
    private val lookupMode = PoiCellLookupConfig.MODE
    private val recordedIds: MutableSet<String> = LinkedHashSet()

    // Picks the view model lazy that matches the scope the view model is shared in
    private val poiDetailHeaderVm: PoiDetailInfoViewModel by run {
        // The scope is DefaultVMScope.INSTANCE, so the DefaultVMScope branch builds the lazy; a
        // scope matching no branch throws IllegalArgumentException.
        val scope: Any = DefaultVMScope.INSTANCE
        val viewModelClass = PoiDetailInfoViewModel::class
        when {
            scope == SharedVMScope.INSTANCE -> AssemVMLazy<PoiDetailInfoViewModel>(
                { viewModelClass.java.name }, { viewModelClass }, { it },
                { this }, { this }, VmAccessor(this, 193), { it }, { this }, null, { this }
            )
            // The owner comes from a lazily built ScopedVmProvider, shared by every accessor in
            // this branch so they all resolve the same owner.
            scope is CustomVMScope -> {
                val ownerProvider = { this }
                val stateAccessor = VmAccessor(this, 192)
                val ownerLazy = lazy(ScopedVmProvider(scope, ownerProvider, 9))
                AssemVMLazy<PoiDetailInfoViewModel>(
                    { viewModelClass.java.name }, { viewModelClass }, DefaultVmInitializer(),
                    VmAccessor(ownerLazy, 194), VmAccessor(ownerLazy, 195), stateAccessor, { it },
                    VmAccessor(ownerLazy, 196), VmAccessor(ownerLazy, 197), VmAccessor(ownerLazy, 198)
                )
            }
            scope == DefaultVMScope.INSTANCE -> AssemVMLazy<PoiDetailInfoViewModel>(
                { viewModelClass.java.name }, { viewModelClass }, { it },
                { this }, { this }, VmAccessor(this, 199), { it }, { this }, null, { this }
            )
            scope == ReceiverVMScope.INSTANCE -> AssemVMLazy<PoiDetailInfoViewModel>(
                { viewModelClass.java.name }, { viewModelClass }, { it },
                { this }, { this }, { this }, { it }, null, null, { this }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Built only when lookupMode is negative and null otherwise; the getter checks lookupMode
     * first, so its !! only runs when this lazy exists.
     */
    private val poiHeaderInfoLazy: Lazy<EnterParams?>? =
        if (lookupMode < 0) lazy { PowerCellServices.findOrNull(this, PoiClickTracker::class)?.getEnterParams() } else null
    private val poiDetailVmLazy: Lazy<PoiAnchorMobData?>? =
        if (lookupMode < 0) lazy { PowerCellServices.findOrNull(this, PoiClickTracker::class)?.getAnchorMobData() } else null
    /**
     * One listener instance for the cell's lifetime, so the removals in stopPlayback and release
     * detach the same object that was added.
     */
    private val videoListener = VideoStateListener(this)

    /**
     * False for awemeType 150 or when the Aweme or its video is missing; startPlay returns early
     * on false.
     */
    override fun canPlay(): Boolean {
        val aweme = item?.aweme
        if (aweme?.awemeType == 150) {
            return false
        }
        return aweme?.video != null
    }

    override fun tryPlay() {
        startPlay()
    }

    override fun getAweme(): Aweme? {
        return item?.aweme
    }

    /**
     * Does nothing unless playing, so a second call is harmless. After the player is stopped and
     * released, play time is reported and the cover, mask and time label are restored.
     */
    override fun stopPlayback() {
        synchronized(this) {
            if (playing) {
                updateSoundState()
                videoViewComponent?.stop()
                videoViewComponent?.release()
                videoViewComponent?.removeVideoListener(videoListener)
                playing = false
                currentVideo = null
                reportPlayTime()
                resetCoverViews()
            }
        }
    }

    /**
     * The holder is stored as the player callback until clearPlayerCallback sets it to null.
     */
    override fun setPlayerCallback(holder: PlayerCallbackHolder) {
        this.playerListener = holder
    }

    override fun clearPlayerCallback() {
        this.playerListener = null
    }

    /**
     * Takes height before width; the callers pass (view.height, view.width). It scales the video
     * to fill the container while keeping its aspect ratio. For a 720x1280 video in a 300x400
     * container, 1280/400 = 3.2 is not below 720/300 = 2.4, so height becomes 300/720*1280 ≈ 533
     * and width stays 300. For a 1280x720 video, 720/400 = 1.8 < 4.27, so width becomes
     * 1280*(400/720) ≈ 711 and height stays 400.
     */
    fun updateCoverSize(height: Int, width: Int) {
        var height = height
        var width = width
        item?.aweme?.video?.let { video ->
            if (video.width != 0 && video.height != 0) {
                val videoWidth = video.width.toFloat()
                val videoHeight = video.height.toFloat()
                val containerWidth = width.toFloat()
                val containerHeight = height.toFloat()
                if (videoHeight / containerHeight < videoWidth / containerWidth) {
                    width = (videoWidth * (containerHeight / videoHeight)).roundToInt()
                } else {
                    height = (containerWidth / videoWidth * videoHeight).roundToInt()
                }
            }
        }
        // The cover and the video container get the same size, so the playing video lines up with
        // the cover it replaces.
        coverView?.let {cover->
            val lp = cover.layoutParams
            if (lp != null) {
                lp.width = width
                lp.height = height
                coverView?.let { ViewUtils.setImageLayoutParams(it, lp) }
            }
        }
        // Sizing is skipped for either view whose layout params are still null.
        videoContainer?.let {container->
            val lp = container.layoutParams
            if (lp != null) {
                lp.width = width
                lp.height = height
                videoContainer?.let {
                    ViewLayoutHook.beforeSetLayoutParams(it)
                    it.layoutParams = lp
                }
            }
        }
    }

    /**
     * With a negative lookupMode this returns the lazy's value. Otherwise a null result is not
     * cached, so the PoiClickTracker lookup repeats on later calls until it returns data.
     */
    val poiDetailVm: PoiAnchorMobData?
        get() {
            if (lookupMode < 0) {
                return poiDetailVmLazy!!.value
            }
            var data = poiAnchorMobData
            if (data == null) {
                data = PowerCellServices.findOrNull(this, PoiClickTracker::class)?.getAnchorMobData()
                poiAnchorMobData = data
            }
            return data
        }

    /**
     * Same lookup and caching rule as poiDetailVm, but for the tracker's enter params.
     */
    val poiHeaderInfo: EnterParams?
        get() {
            if (lookupMode < 0) {
                return poiHeaderInfoLazy!!.value
            }
            var params = enterParams
            if (params == null) {
                params = PowerCellServices.findOrNull(this, PoiClickTracker::class)?.getEnterParams()
                enterParams = params
            }
            return params
        }

    /**
     * Builds the play_time event in insertion order. Item-level POI fields come from poiInfo and
     * page-level fields from the fragment's detail response, so the two can be compared, and every
     * missing value is sent as an empty string.
     */
    fun reportPlayTime() {
        val service = ServiceManager.get().getService(ILocationBaseServiceForMT::class.java)
        val fragment = PoiMobHelper.getFragment(this)
        val response = PoiDetailPageData.getDetailResponse(fragment)
        val str = ""
        val groupId = item?.aweme?.aid ?: str
        val authorId = item?.aweme?.let { AwemeExtKt.getAuthorUid(it) } ?: str
        val previousPage = PoiDetailPageData.getPreviousPage(fragment)
        val poiId = poiInfo?.poiId ?: str
        val poiCity = poiInfo?.poiCityCode ?: str
        // The detail type is resolved only for a non-empty typeLevel; an unclaimed POI is assumed
        // when isClaimed is null.
        val poiDetailType = if (TextUtilsCompat.isNotEmpty(poiInfo?.typeLevel)) {
            PoiDetailType.resolve(poiInfo?.typeLevel, poiInfo?.isClaimed ?: false).typeName
        } else {
            str
        }
        val poiRegionCode = poiInfo?.poiRegionCode ?: str
        val isClaimed = poiInfo?.isClaimed
        // Location is reported as enabled when the coarse location permission is held.
        val enableLocation = ServiceManager.get().getService(ILocationService::class.java).hasPermission("android.permission.ACCESS_COARSE_LOCATION")
        val isSystemPrecise = service.isSystemPreciseLocationEnabled(itemView.context)
        val isInAppPrecise = service.isInAppPreciseLocationEnabled()
        val pagePoiId = PoiDetailPageData.getPagePoiId(fragment)
        val pagePoiCity = response?.cityCode ?: str
        val pagePoiDetailType = response?.poiTypeName() ?: str
        val pagePoiRegionCode = response?.regionCode ?: str
        // For example, startTime 1000 and a current time of 4500 give a duration of 3500 ms.
        val duration = if (startTime == 0L) 0L else System.currentTimeMillis() - startTime
        val collectInfo = poiInfo?.collectInfo
        val pageCollectInfo = response?.collectInfo
        val isMute = VideoPlaybackSettings.isMuted()
        val pageFinder = PageFinder.via(PoiMobHelper.getFragment(this))
        val map = LinkedHashMap<String, String>()
        PoiMobHelper.putParam("group_id", groupId, map)
        PoiMobHelper.putParam("author_id", authorId, map)
        PoiMobHelper.putParam("is_fullscreen", "0", map)
        PoiMobHelper.putParam("enter_from", "poi_detail", map)
        PoiMobHelper.putParam("previous_page", previousPage, map)
        PoiMobHelper.putParam("poi_id", poiId, map)
        PoiMobHelper.putParam("poi_city", poiCity, map)
        PoiMobHelper.putParam("poi_detail_type", poiDetailType, map)
        PoiMobHelper.putParam("poi_region_code", poiRegionCode, map)
        PoiMobHelper.putParam("is_claimed", PoiMobHelper.toMobValue(isClaimed) ?: str, map)
        PoiMobHelper.putParam("enable_location", PoiMobHelper.toMobValue(enableLocation) ?: str, map)
        PoiMobHelper.putParam("system_is_precise", PoiMobHelper.toMobValue(isSystemPrecise) ?: str, map)
        PoiMobHelper.putParam("inapp_is_precise", PoiMobHelper.toMobValue(isInAppPrecise) ?: str, map)
        PoiMobHelper.putParam("page_poi_id", pagePoiId, map)
        PoiMobHelper.putParam("page_poi_city", pagePoiCity, map)
        PoiMobHelper.putParam("page_poi_detail_type", pagePoiDetailType, map)
        PoiMobHelper.putParam("page_poi_region_code", pagePoiRegionCode, map)
        PoiMobHelper.putParam("is_mute", PoiMobHelper.toMobValue(isMute) ?: str, map)
        PoiMobHelper.putParam("duration", duration.toString(), map)
        // Collect info from the item and from the page is appended after the fixed keys.
        PoiMobHelper.appendCollectInfo(collectInfo, map)
        PoiMobHelper.appendPageCollectInfo(pageCollectInfo, map)
        PoiEventReporter.report("play_time", map, ReportPageContext(pageFinder))
    }

    /**
     * Shows the cover fully opaque again and hides the sound icon and mask. Judging by the View
     * constants, 0 is VISIBLE and 4 is INVISIBLE.
     */
    fun resetCoverViews() {
        coverView?.let { ViewUtils.setImageAlpha(it, 1.0f) }
        coverView?.let { ViewUtils.setImageVisibility(0, it) }
        soundIconView?.let { ViewUtils.setLabelVisibility(it, 4) }
        coverMaskView?.let { ViewUtils.setViewVisibility(4, it) }
        timeLabelView?.let { ViewUtils.setTuxTextVisibility(it, 0) }
    }

    /**
     * Holds the same monitor as stopPlayback, so starting and stopping cannot overlap.
     */
    @Synchronized
    fun startPlay() {
        // A repeated call while playing is ignored.
        if (playing) return
        if (!canPlay()) return
        var surfaceReady = false
        videoViewComponent?.let {component->
            if (component.surfaceHolder?.isSurfaceReady() == true) {
                surfaceReady = true
            }
        }
        // Without a ready surface the video is kept until playback can start
        if (!surfaceReady) {
            currentVideo = item?.aweme?.video
            return
        }
        // The mute state is applied and the listener attached before play, so this playback is
        // covered by both.
        updateSoundState()
        videoViewComponent?.addVideoListener(videoListener)
        // The decoder type is read from settings and falls back to 0.
        videoViewComponent?.play(item?.aweme?.video, SettingsManager.getInstance().getIntValue(31744, 0, "decoder_type", true))
        currentVideo = null
        playing = true
    }

    override fun getDetectView(): View? {
        return detectView
    }

    /**
     * Without a context the author and like row is hidden (8, View.GONE), and no like views are
     * set.
     */
    fun bindDiggView() {
        if (context == null) {
            authorContainer?.let { ViewUtils.setGroupVisibility(8, it) }
            return
        }

        authorContainer?.let { ViewUtils.setGroupVisibility(0, it) }

        // Only userDigg equal to 1 gives the filled heart and its tint; any other value, including
        // a missing Aweme, gives the outline.
        val digged = item?.aweme?.userDigg ?: 0
        val tuxIconParams = TuxIconParams().apply {
            iconRes = (if (digged == 1) R.raw.icon_3pt_heart_filled else R.raw.icon_3pt_heart)
            tintColorAttr = if (digged == 1) R.attr.a0r else R.attr.a2d
            // The heart icon is 14dp square, converted to rounded pixels.
            iconHeight = DpConverter.dpToPx(14).roundToInt()
            iconWidth = DpConverter.dpToPx(14).roundToInt()
        }
        diggIconView?.setTuxIcon(tuxIconParams)
        // Missing statistics show a count of 0.
        val count = item?.aweme?.statistics?.diggCount ?: 0L
        diggCountView?.text = DiggCountFormatter.format(count)
    }

    override fun isPlaying(): Boolean {
        return playing
    }

    /**
     * The player's mute state and the sound icon both follow VideoPlaybackSettings.
     */
    fun updateSoundState() {
        if (VideoPlaybackSettings.isMuted()) {
            videoViewComponent?.mute()
        } else {
            videoViewComponent?.unmute()
        }
        val iconState = IconState.fromValue(if (VideoPlaybackSettings.isMuted()) IconState.OFF.value else IconState.ON.value)
        if (iconState != null) {
            soundIconView?.setIconState(iconState, false)
        }
    }

    /**
     * Playback flags and cover views are reset first, so state left by a previously bound item
     * does not carry into this one.
     */
    override fun onBindItemView(data: PoiVideoListItemData) {
        startTime = 0
        playing = false
        currentVideo = null
        resetCoverViews()

        val aweme = data.aweme
        // Rebuilt on every bind; reportPlayTime reads it for the item-level POI fields.
        poiInfo = PoiAnchorHelper.buildPoiInfo(data.aweme, "detail_item_show", null)

        // 卡片
        ViewUtils.setClickListener(ItemClickListener(data, this, 18, 42), itemView)

        // The description goes onto the item view together with a text click listener tied to this
        // item.
        ViewTextHelper.bind(itemView, 3, data.aweme.desc ?: "", TextClickListener(this, data, 44), 4)
        soundIconView?.let { ViewUtils.setClickListener(SoundClickListener(this, 51, 42), it) }

        // If the detect view is not laid out yet (height 0 or less), sizing is posted to run after
        // layout; otherwise its current size is used at once.
        detectView?.let { view ->
            if (view.height <= 0) {
                HandlerHook.viewPost(view, CoverPostRunnable(view, this, 56))
            } else {
                updateCoverSize(view.height, view.width)
            }
        }

        // The cover loads only when the Aweme has a video, and the request carries the POI id from
        // the tracker's enter params.
        coverView?.let {view->
            (item?.aweme?.video)?.let {video->
                val poiId = PowerCellServices.find(this, PoiClickTracker::class).getEnterParams()?.poiId
                val request = ImageRequestBuilder("poi_detail", "video_two_col", null).apply {
                    options = ImageRequestOptions(poiId)
                }.load(UrlModelConverter.convert(video.originCover))
                request.into(view)
                request.display()
            }
        }

        // Photo-mode items and awemeType 160 show a 16dp corner icon; all other items hide it.
        if (AwemeExtKt.isPhotoMode(aweme) || aweme.awemeType == 160) {
            context?.let {context->
                val drawable = TuxIconParams().apply {
                    iconWidth = DpConverter.dpToPx(16).roundToInt()
                    iconHeight = DpConverter.dpToPx(16).roundToInt()
                    iconRes = R.raw.icon_square_corner_border_fill
                    tintColorAttr = R.attr.a00
                }.build(context)
                photoModeIconView?.setImageDrawable(drawable)
                photoModeIconView?.let { ViewUtils.setIconVisibility(it, 0) }
            }

        } else {
            photoModeIconView?.let { ViewUtils.setIconVisibility(it, 8) }
        }

        timeLabelView?.let { time ->
            val ctx = time.context
            // createTime is in seconds and is multiplied by 1000 to give the milliseconds the
            // formatter receives.
            val text = TimeFormatter.formatCreateTime(aweme.createTime * 1000L, ctx)
            time.text = text
            // Ads hide the time label.
            ViewUtils.setTuxTextVisibility(time, if (aweme.isAd()) View.GONE else View.VISIBLE)
        }

        item?.aweme?.let { itemAweme ->
            if (itemAweme.desc.isNullOrEmpty()) {
                descView.text = ""
                ViewUtils.setTextVisibility(View.GONE, descView)
            } else {
                ViewUtils.setTextVisibility(View.VISIBLE, descView)
                descView.text = itemAweme.desc
            }
        }

        val author = aweme.author
        if (author != null) {
            // AuthorUtils decides whether the unique id or the nickname is shown.
            val name = if (AuthorUtils.preferUniqueId(author)) author.uniqueId else author.nickname
            authorNameView.text = name
            // The badge is shown only when VerifyBadgeBinder accepts the author's custom and
            // enterprise verification values.
            if (VerifyBadgeBinder.shouldShowBadge(UserVerify(null, author.customVerify, author.enterpriseVerifyReason, -1))) {
                verifiedBadgeView?.let { ViewUtils.setImageViewVisibility(View.VISIBLE, it) }
            } else {
                verifiedBadgeView?.let { ViewUtils.setImageViewVisibility(View.GONE, it) }
            }

            // The avatar thumbnail is resized before display.
            ImageLoader.load(UrlModelConverter.convert(author.avatarThumb)).apply {
                resize(ImageSizeUtils.of(100))
                into(avatarView)
            }.display()

        }
        bindDiggView()
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // The preload inflater is used when the parent has a context and poi_merged_list is
        // enabled, or when poi_video_list is enabled; otherwise the layout is inflated without
        // attaching it to the parent.
        return if (parent.context != null && SlashComponentUIPreloadExp.isEnabled("poi_merged_list") || SlashComponentUIPreloadExp.isEnabled("poi_video_list")) {
            ViewInflater.inflate(parent.context, R.layout.e73, parent)
        } else {
            ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.e73, parent, false)
        }
    }

    /**
     * Releases the player after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    /**
     * descView and authorNameView are lateinit and assigned here, so this must run before
     * onBindItemView or bindDiggView reads them.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        coverView = itemView.findViewById(R.id.cover)
        descView = itemView.findViewById(R.id.desc)
        timeLabelView = itemView.findViewById(R.id.video_holder_time_label)
        verifiedBadgeView = itemView.findViewById(R.id.video_holder_author_verified_badge)
        authorNameView = itemView.findViewById(R.id.bfz)
        authorNameView.textDirection = View.TEXT_DIRECTION_LOCALE
        authorContainer = itemView.findViewById(R.id.nbl)
        diggIconView = itemView.findViewById(R.id.ncf)
        diggCountView = itemView.findViewById(R.id.rg9)
        avatarView = itemView.findViewById(R.id.bfr)
        videoContainer = itemView.findViewById(R.id.yz3)
        coverMaskView = itemView.findViewById(R.id.video_holder_tux_mask)

        soundIconView = itemView.findViewById(R.id.video_holder_sound_icon)
        detectView = itemView.findViewById(R.id.uuq)
        photoModeIconView = itemView.findViewById(R.id.video_photo_mode_iv)
        playing = false
        currentVideo = null
        // One player component is created per item view, and its mute state is set before the
        // video container is attached.
        videoViewComponent = VideoViewComponent(0)
        updateSoundState()
        videoViewComponent?.attachVideoView(videoContainer)
        // The surface listener is given this cell; startPlay depends on the surface being ready.
        videoViewComponent?.surfaceHolder?.addSurfaceListener(PoiVideoSurfaceListener(this))
        videoViewComponent?.addVideoListener(videoListener)
        // Releases the player when the item view callback fires.
        ViewCallbacks.register(itemView) { release() }
    }


    @Subscribe
    fun onVideoEvent(event: VideoEvent) {
        // The work is posted to the item view's queue instead of running inside the event
        // callback. Events arrive only while the view is attached.
        HandlerHook.viewPost(itemView, PostRunnable(this, 67))
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        coverView?.setAttached(true)
        // Registered on attach and unregistered on detach, so each registration has a matching
        // unregistration.
        EventBus.getDefault().register(this)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        coverView?.setAttached(false)
        EventBus.getDefault().unregister(this)
        // Leaving the window releases the player, so a view that attaches again must be able to
        // play from a stopped state.
        release()
    }


    /**
     * Runs whether or not playback is active. Unlike stopPlayback, it takes no lock, sends no
     * play_time event and does not restore the cover views.
     */
    fun release() {
        videoViewComponent?.stop()
        videoViewComponent?.release()
        videoViewComponent?.removeVideoListener(videoListener)
        playing = false
        currentVideo = null
    }
}
