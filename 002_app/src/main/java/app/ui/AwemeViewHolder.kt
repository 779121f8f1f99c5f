/*
 * Binds one feed item (an Aweme) into a grid cell: the cover image, a bottom line that shows play
 * count, schedule date or mute status, corner badges (pinned, top, new, collab, lock, geo-fencing,
 * mute, dark post, sub-only) and an optional card view. bindData is the entry point. It stores the
 * item in featureEnabledCache, resets per-bind state, and sets the badges in a fixed order,
 * because later badges check whether earlier ones are visible. It then calls loadCover when
 * preloading or recording. loadCover and bindVideoCover choose a cover source and report each
 * empty case through EventReporter13. Optional views may be null stubs until
 * ExperimentViewStub.inflateIfNeeded inflates them on first show.
 */
package app.ui

import app.lambda.PendingCoverRunnable
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.commercialize.tcm.service.ITcmService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeStatus
import com.ss.android.ugc.aweme.feed.model.CollabInfo
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getStatusSafety
import com.ss.android.ugc.aweme.feed.model.isCommentPostInvisible
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.isScheduleVideo
import com.ss.android.ugc.aweme.feed.model.isSharedStoryVisible
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.tuc.service.ITUCBizService
import online.lihon.tiktok.R
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holder for one grid cell. pageName is kept for tracking as enterFrom, and feedEventListener is
 * handed to the click and long-click listeners built in init.
 */
class AwemeViewHolder(
    view: View,
    pageName: String,
    @JvmField val feedEventListener: FeedEventListener
) : BaseViewHolder3(view) {
    companion object {
        const val DEFAULT_STATE: Int = 0

        /**
         * Returns true when at least one collaborator has collabStatus 2 and a user whose uid
         * differs from the item's author uid; null collaborators and null users are skipped. The
         * info argument is dereferenced with !!, so callers must pass a non-null value. Example:
         * author uid "a" with collaborators (status 2, uid "a") and (status 1, uid "b") gives
         * false; adding (status 2, uid "c") gives true.
         */
        @JvmStatic
        fun hasOtherCollaborator(aweme: Aweme, info: CollabInfo?): Boolean {
            val authorUid: String? = getAuthorUid(aweme)
            for (collaborator in info!!.collaborators) {
                if (collaborator != null && collaborator.user != null && collaborator.collabStatus == 2
                    && !TextUtils.equals(collaborator.user.uid, authorUid)
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * Puts the drawable in the text's start slot (left in LTR, right in RTL) and sets the
         * other three slots to null. A null drawable clears the start slot, and a null text view
         * makes the call do nothing.
         */
        @JvmStatic
        fun setStartDrawable(textView: TuxTextView?, drawable: Drawable?) {
            if (textView == null) {
                return
            }
            // Bounds must be set here because setCompoundDrawablesRelative draws with the
            // drawable's current bounds, not its intrinsic size. Every start icon in this class
            // therefore ends up 16 dp square.
            drawable?.setBounds(
                0,
                0,
                DensityUtils.dpToPx(16.0),
                DensityUtils.dpToPx(16.0)
            )
            textView.setCompoundDrawablesRelative(drawable, null, null, null)
        }
    }

    /**
     * 封面动画监听器
     */
    @JvmField
    val animationListener: CoverAnimationListener = CoverAnimationListener(this)

    /**
     * Taken from the item view in init and used for strings, drawables and theme colours during
     * every bind.
     */
    val context: Context

    val pageName: String
    /**
     * Root click target. It receives the click listener plus either the long-click or the touch
     * listener, and it is the view whose queue pendingCoverRunnable is removed from.
     */
    val videoContainer: ViewGroup

    /**
     * Looked up by aid in loadCover. A cached UrlModel whose first URL is non-empty is loaded
     * before the video's own cover is considered.
     */
    @JvmField
    val coverUrlCache = CoverUrlCache()
    /**
     * Stamped with the current time in milliseconds just before a video or photo cover URL load
     * starts. updateCollectState copies it into viewTimestamp when that is still 0.
     */
    @JvmField
    var coverStartTime: Long = 0

    /**
     * Last non-null video passed to bindVideoCover. Its aid is attached to every cover error
     * report, and a later bind that has no video does not clear it.
     */
    @JvmField
    var currentVideo: Video? = null

    /**
     * 封面播放量icon
     */
    @JvmField
    var playCountIcon: Drawable? = null
    /**
     * Shared bottom text line. Depending on the item it shows the play count, a schedule date, a
     * mute or processing status with a spinner, or nothing.
     */
    val playCountText: TuxTextView

    /**
     * Created in init for videoContainer with the top text, new tag and bottom frame added.
     * bindData passes it the current item on every bind.
     */
    @JvmField
    val visibilityHelper: CellBinder2

    /**
     * Copied from bindData's isPreload. It decides which runnable a bind posts and whether the
     * privacy, geo-fencing and mute status paths run, and it is sent with every cover error
     * report.
     */
    @JvmField
    var isPreloadMode: Boolean = false
    /**
     * Built lazily from lazyStub only when a bind ends without an overlay, and reset at each bind
     * when it exists.
     */
    @JvmField
    var stubVisibilityController: StubVisibilityController? = null

    @JvmField
    var position: Int = 0

    @JvmField
    var isFromCache: Boolean = false
    @JvmField
    var isHandled: Boolean = false
    /**
     * Copied from bindData's type. Value 0 enables the pinned and top badges and, combined with
     * preload, the play-count and privacy paths. isAllowedPlayback accepts 0, 1, 4 and 14, and
     * reportJsBridgeLog runs only for 0 and 14.
     */
    @JvmField
    var pageType: Int = 0

    /**
     * Pinned-item tag container. It stays null until first inflated; its text and icon children
     * are looked up after inflation if those fields are still null.
     */
    @JvmField
    var topTagContainer: View? = null
    @JvmField
    var topTagText: TuxTextView? = null
    @JvmField
    var topTagIcon: TuxIconView? = null

    /**
     * 合作标签icon
     */
    val collabIcon: TuxIconView


    /**
     * top标签
     */
    @JvmField
    val topText: TuxTextView


    /**
     * new 标签
     */
    val newTagText: TuxTextView



    /**
     * 视频信息容器
     */
    @JvmField
    val videoInfoContainer: ViewGroup

    /**
     * Hidden at the start of every bind.
     */
    val darkPostTagText: TextView

    /**
     * Inflated only when the tcm review status maps to a non-zero string resource.
     */
    @JvmField
    var darkPostText: TextView? = null

    @JvmField
    var darkPostContainer: FrameLayout? = null

    /**
     * 上锁标记
     */
    @JvmField
    var lockIcon: TuxIconView? = null

    /**
     * 地理限制图标
     */
    @JvmField
    var geoFencingIcon: TuxIconView? = null


    /**
     * 被静音保护图标
     */
    @JvmField
    var audioViolationIcon: TuxIconView? = null

    @JvmField
    var pendingAlpha: Float = 0f
    /**
     * Cleared at the start of every bind.
     */
    @JvmField
    var hasPendingBind: Boolean = false
    /**
     * Set to true by the lock, mute, processing, schedule and sub-only paths. When it is true at
     * the end of bindData, the lazy stub controller is skipped. This class never assigns it false.
     */
    @JvmField
    var hasOverlay: Boolean = false
    /**
     * Host for the card built through ITUCBizService. When a card exists it is shown and
     * videoInfoContainer is hidden.
     */
    @JvmField
    var extraView: View? = null
    val dividerView: View
    @JvmField
    var bottomDarkPostText: TextView? = null
    /**
     * Hidden on every bind and shown again only for sub-only items while SubOnlyFlag is enabled.
     */
    var subOnlyView: View? = null


    var scaleValue: Float = 0f

    @JvmField
    var lastVisibilityState = -1

    /**
     * Author uid of the bound item, passed to FavoriteCache when the item is marked uncollected.
     */
    @JvmField
    var authorUid: String? = ""

    /**
     * Reset to false on every bind. It becomes true when the muted icon or the muted status text
     * is shown.
     */
    @JvmField
    var isMuteDisplayed = false

    /**
     * Stub handed to StubVisibilityController the first time a bind ends without an overlay.
     */
    @JvmField
    val lazyStub: ViewStub

    /**
     * Reset to 0 on every bind. The first collect or uncollect call after that fills it from
     * coverStartTime.
     */
    @JvmField
    var viewTimestamp: Long = 0

    /**
     * Holds the seen set from the latest bindData call.
     */
    @JvmField
    var seenAwemeIds: Set<String>? = null

    /**
     * Removed from videoContainer's queue and nulled by cancelPendingRunnable.
     */
    var pendingCoverRunnable: PendingCoverRunnable? = null

    /**
     * Passed as the load callback by every URL load in bindVideoCover. The cached-URL path in
     * loadCover passes null instead.
     */
    @JvmField
    val imageLoadListener: ImageLoadCallback2

    /**
     * Looks up every child view once. Stub-backed optional views may come back null here and are
     * inflated later on demand.
     */
    init {
        this.context = view.context
        this.pageName = pageName
        videoContainer = view.findViewById<ViewGroup>(R.id.f16)
        // coverImage belongs to BaseViewHolder3. It is asserted non-null below when the animation
        // listener is attached.
        coverImage = view.findViewById<SmartImageView?>(R.id.cover)
        playCountText = view.findViewById<TuxTextView>(R.id.tv_play_count)
        collabIcon = view.findViewById<TuxIconView>(R.id.m0h)
        topText = view.findViewById<TuxTextView>(R.id.tv_top)
        newTagText = view.findViewById<TuxTextView>(R.id.tv_new_tag)
        val bottomFrame: View = view.findViewById<View>(R.id.ode)
        videoInfoContainer = view.findViewById<ViewGroup>(R.id.video_info_container)
        darkPostTagText = view.findViewById<TextView>(R.id.y7k)
        darkPostText = view.findViewById<TextView?>(R.id.tv_dark_post)
        darkPostContainer = view.findViewById<FrameLayout?>(R.id.iko)
        lockIcon = view.findViewById<TuxIconView?>(R.id.video_locked)
        geoFencingIcon = view.findViewById<TuxIconView?>(R.id.video_geo_fencing_locked)
        audioViolationIcon = view.findViewById<TuxIconView?>(R.id.video_audio_violation)
        extraView = view.findViewById<View?>(R.id.zba)
        dividerView = view.findViewById<View>(R.id.x27)
        view.findViewById<View?>(R.id.x25)
        topTagContainer = view.findViewById<View?>(R.id.mpf)
        topTagText = view.findViewById<TuxTextView?>(R.id.mpi)
        topTagIcon = view.findViewById<TuxIconView?>(R.id.mph)
        bottomDarkPostText = view.findViewById<TextView?>(R.id.tv_bottom_dark_post)

        // The live service is fetched and preloaded here, once per holder, and again on every
        // bind.
        val liveOuterService: ILiveOuterService? =
            ServiceManager.get().getService(ILiveOuterService::class.java)
        liveOuterService!!.preload()

        subOnlyView = view.findViewById<View?>(R.id.xls)
        // The cell binder is given the top text, new tag and bottom frame. These are the views it
        // manages for each item later passed to bind.
        visibilityHelper = ComponentProvider.instance.createCellBinder(videoContainer)!!.apply {
            addView(topText)
            addView(newTagText)
            addView(bottomFrame)
        }

        // 设置点击事件
        ViewUtils.setOnClickListener(
            videoContainer,
            ItemClickListener2(this, feedEventListener)
        )
        // Exactly one gesture path is installed besides the click: a long-click listener when
        // FeatureFlags49.useTouchListener is false, otherwise a touch listener.
        if (!FeatureFlags49.useTouchListener()) {
            videoContainer.setOnLongClickListener(ItemLongClickListener(this, feedEventListener))
        } else {
            videoContainer.setOnTouchListener(ItemTouchListener(this))
        }
        coverImage!!.setAnimationListener(animationListener)

        lazyStub = view.findViewById<ViewStub>(2131402399)

        // Notifies the prefetch manager once for each holder created.
        FeedPrefetchManager.get().onHolderCreated()

        attachStateListener = AttachStateListener2(this)

        imageLoadListener = ImageLoadCallback2(this)
    }

    /**
     * Chooses the cover source for the bound item and stops at the first rule that applies. The
     * rules are, in order: no item, hidden shared story, invisible comment post, video flagged
     * isCallback, a usable cached URL, and finally the video's own cover through bindVideoCover.
     * The first three report a reason, and the two visibility cases also hide the cover view.
     */
    fun loadCover() {
        val currentAweme: Aweme? = featureEnabledCache
        if (currentAweme == null) {
            EventReporter13.reportCoverError(
                "post_data_is_empty",
                null,
                null,
                null,
                null,
                this.isPreloadMode,
                if (currentVideo != null) currentVideo!!.aid else null
            )
            return
        }

        if (!isSharedStoryVisible(currentAweme)) {
            ViewHider4.hide(coverImage)
            EventReporter13.reportCoverError(
                "is_shared_story_unvisible",
                null,
                null,
                null,
                null,
                this.isPreloadMode,
                if (currentVideo != null) currentVideo!!.aid else null
            )
            return
        }

        // Reads featureEnabledCache directly; it is the same non-null item checked above.
        if (isCommentPostInvisible(featureEnabledCache)) {
            ViewHider4.hide(coverImage)
            EventReporter13.reportCoverError(
                "comment_post_is_invisible",
                null,
                null,
                null,
                null,
                this.isPreloadMode,
                if (currentVideo != null) currentVideo!!.aid else null
            )
            return
        }

        // A video with isCallback skips the URL cache and goes straight to bindVideoCover.
        if (currentAweme.video != null && currentAweme.video.isCallback) {
            bindVideoCover(currentAweme.video)
            return
        }

        val cachedCover: UrlModel? = coverUrlCache.get(currentAweme.aid)
        // The cached entry is used only if its URL list is non-empty and its first URL is not
        // empty. Otherwise control falls through to the video cover.
        if (cachedCover != null && cachedCover.urlList.size != 0 && !TextUtils.isEmpty(
                ListProtector.get(cachedCover.urlList, 0)
            )
        ) {
            // This path passes null as the callback, so imageLoadListener is not notified for
            // cached covers. The bitmap config here also ignores the awemeType 160 rule that
            // getBitmapConfig applies.
            loadCoverImage(
                cachedCover,
                "AwemeViewHolder",
                if (BitmapPreference.useArgb8888()) Bitmap.Config.ARGB_8888 else null,
                null
            )
            return
        }

        bindVideoCover(currentAweme.video)
    }

    /**
     * Every show reloads the cover through the same rules a bind uses.
     */
    override fun onShow() {
        loadCover()
    }

    override fun getPreloadSizes(): IntArray? {
        return ImageSizeUtils.getSizes(200)
    }

    /**
     * Returns ARGB_8888 when BitmapPreference asks for it or when the item's awemeType is 160,
     * which buildTrackInfo tracks as text_mode. Otherwise it returns null.
     */
    fun getBitmapConfig(): Bitmap.Config? {
        return if (BitmapPreference.useArgb8888() || (featureEnabledCache != null && featureEnabledCache.awemeType == 160)) Bitmap.Config.ARGB_8888 else null
    }

    /**
     * Sets the cover's foreground drawable and applies a strong mask at 0.0 to videoContainer.
     * coverImage must be non-null. bindData calls this unless FlagHolder4.skipForegroundMask is
     * set.
     */
    fun applyForegroundMask() {
        coverImage!!.setForeground(
            this.itemView.context.getDrawable(R.drawable.d2b)
        )
        ViewMaskHelper.applyMask(videoContainer, MaskType.STRONG_MASK, 0.0f)
    }

    /**
     * Scheduled items always return false. Otherwise the result is true only when
     * FeatureFlags49.supportsPlayback accepts the item (which may be null) and pageType is 0, 1, 4
     * or 14. Example: a supported item on pageType 4 gives true; the same item on pageType 2 gives
     * false.
     */
    fun isAllowedPlayback(): Boolean {
        val aweme: Aweme? = featureEnabledCache
        if (aweme != null && isScheduleVideo(
                aweme
            )
        ) {
            return false
        }
        val bp: Boolean = FeatureFlags49.supportsPlayback(aweme)
        if (bp) {
            val pt: Int = pageType
            return pt == 0 || pt == 14 || pt == 4 || pt == 1
        }
        return false
    }

    /**
     * Loads the cover for a video and records the video in currentVideo. When playback is enabled,
     * or pageType is not 0, 1 or 14, the player cover is tried first; if it succeeds,
     * isPlayerHandled is set and no image loads. Otherwise the first cover URL must be non-empty,
     * or a placeholder is set and video_cover_data_is_null is reported. Photo-mode items load the
     * watermark-free post image instead of the video cover. A null video only reports
     * video_is_null.
     */
    fun bindVideoCover(video: Video?) {
        if (video != null) {
            currentVideo = video
            // Example: with playback disabled, pageType 4 still takes this branch, while pageType
            // 1 goes to the plain URL branch below.
            if (PlaybackMode.isPlaybackEnabled() || (this.pageType != 0 && this.pageType != 1 && this.pageType != 14)) {
                // The fourth argument is true when bit 0 of FlagRegistry.flags is set.
                if (tryBindPlayerCover(
                        video,
                        "AwemeViewHolder",
                        getBitmapConfig(),
                        (FlagRegistry.flags and 1) == 1,
                        true
                    )
                ) {
                    this.isPlayerHandled = true
                } else if (video.cover == null || video.cover.urlList == null || video.cover.urlList.size == 0 || TextUtils.isEmpty(
                        ListProtector.get(video.cover.urlList, 0)
                    )
                ) {
                    // The placeholder is set before reporting, so the cover view never keeps the
                    // previous item's image in this case.
                    coverImage!!.setImageResource(R.color.al)
                    EventReporter13.reportCoverError(
                        "video_cover_data_is_null",
                        video.cover,
                        null,
                        null,
                        null,
                        this.isPreloadMode,
                        if (currentVideo != null) currentVideo!!.aid else null
                    )
                } else {
                    // coverStartTime is stamped only when a URL load actually starts, and
                    // updateCollectState may read it later.
                    coverStartTime = System.currentTimeMillis()
                    // A photo-mode item loads nothing if any link in the image-post cover chain is
                    // null, even though the video cover URL was valid.
                    if (isPhotoMode(featureEnabledCache)) {
                        if (featureEnabledCache != null && featureEnabledCache.photoModeImageInfo != null && featureEnabledCache.photoModeImageInfo.imagePostCover != null && featureEnabledCache.photoModeImageInfo.imagePostCover.displayImageNoWatermark != null) {
                            loadCoverImage(
                                featureEnabledCache.photoModeImageInfo.imagePostCover.displayImageNoWatermark,
                                "AwemeViewHolder",
                                getBitmapConfig(),
                                imageLoadListener
                            )
                        }
                    } else {
                        loadCoverImage(
                            video.cover,
                            "AwemeViewHolder",
                            getBitmapConfig(),
                            imageLoadListener
                        )
                    }
                }
            } else {
                // Without player covers, the same URL check and photo-mode choice apply, but the
                // player cover is never tried and an empty cover returns early.
                if (video.cover == null || video.cover.urlList == null || video.cover.urlList.size == 0 || TextUtils.isEmpty(
                        ListProtector.get(video.cover.urlList, 0)
                    )
                ) {
                    coverImage!!.setImageResource(R.attr.bv)
                    EventReporter13.reportCoverError(
                        "video_cover_data_is_null",
                        video.cover,
                        null,
                        null,
                        null,
                        this.isPreloadMode,
                        if (currentVideo != null) currentVideo!!.aid else null
                    )
                    return
                }
                coverStartTime = System.currentTimeMillis()

                if (isPhotoMode(featureEnabledCache)) {
                    if (featureEnabledCache != null && featureEnabledCache.photoModeImageInfo != null && featureEnabledCache.photoModeImageInfo.imagePostCover != null && featureEnabledCache.photoModeImageInfo.imagePostCover.displayImageNoWatermark != null) {
                        loadCoverImage(
                            featureEnabledCache.photoModeImageInfo.imagePostCover.displayImageNoWatermark,
                            "AwemeViewHolder",
                            getBitmapConfig(),
                            imageLoadListener
                        )
                    }
                } else {
                    loadCoverImage(
                        video.cover,
                        "AwemeViewHolder",
                        getBitmapConfig(),
                        imageLoadListener
                    )
                }
            }
        } else {
            // currentVideo still holds the previous video here, so the report carries that video's
            // aid, or null on a fresh holder.
            EventReporter13.reportCoverError(
                "video_is_null",
                null,
                null,
                null,
                null,
                this.isPreloadMode,
                if (currentVideo != null) currentVideo!!.aid else null
            )
        }
    }

    /**
     * Builds tracking parameters from the bound item. enterFrom is pageName, and the entrance is
     * "post" only on pageType 4. The media type is the first match among ad, live, photo_model,
     * text_mode (awemeType 160), story (awemeType 40) and video, otherwise empty. With no item,
     * the ids are null, paid is false and the type is empty. Example: a non-ad photo-mode item
     * that also has a video is tracked as "photo_model".
     */
    fun buildTrackInfo(): TrackParams5 {
        val aweme = featureEnabledCache
        val enterFrom: String? = pageName
        val entranceInfo = if (this.pageType == 4) "post" else null
        FeedPrefetchManager.get().getPlaySource()
        val isPaidContent = aweme != null && (aweme.isPaidContent)
        var resolvedCollectionId: String? = null
        if (aweme?.mPaidContentInfo != null) {
            // The paid collection id becomes a string only when paid-content info exists;
            // otherwise it stays null.
            resolvedCollectionId = aweme.mPaidContentInfo.paidCollectionId.toString()
        }
        val paidCollectionId = resolvedCollectionId
        val groupId = aweme?.getGroupId()
        val authorId = if (aweme == null) null else getAuthorUid(aweme)
        val mediaType = when {
            aweme == null -> ""
            aweme.isAd -> "ad"
            isLive(aweme) -> "live"
            isPhotoMode(aweme) -> "photo_model"
            aweme.awemeType == 160 -> "text_mode"
            aweme.awemeType == 40 -> "story"
            aweme.video != null -> "video"
            else -> ""
        }

        return TrackParams5(
            enterFrom,
            null,
            entranceInfo,
            isPaidContent,
            paidCollectionId,
            groupId,
            authorId,
            mediaType,
            0x100
        )
    }

    /**
     * Removes the pending cover runnable from videoContainer's queue and forgets it. With nothing
     * pending it does nothing. bindData calls it first, so a runnable from an earlier bind is
     * dropped before the new item is stored.
     */
    fun cancelPendingRunnable() {
        val runnable = pendingCoverRunnable
        if (runnable != null) {
            HandlerHook.viewRemoveCallbacks(videoContainer, runnable)
            pendingCoverRunnable = null
        }
    }

    /**
     * Marks the item as collected or uncollected in FavoriteCache, keyed by viewTimestamp. The
     * first call after a bind copies coverStartTime into viewTimestamp. Later calls reuse that key
     * until the next bind resets it to 0, even if a newer cover load changes coverStartTime.
     */
    fun updateCollectState(collected: Boolean) {
        if (viewTimestamp == 0L) {
            viewTimestamp = coverStartTime
        }
        if (collected) {
            FavoriteCache.markCollected(viewTimestamp, false)
        } else {
            FavoriteCache.markUncollected(viewTimestamp, authorUid, false)
        }
    }

    /**
     * Runs only for pageType 0 or 14. It hands a possibly filtered payload to a ReportRunnable on
     * the background executor, so the report is built within this call but sent on another thread.
     */
    fun reportJsBridgeLog(params: JSONObject?) {
        if (this.pageType == 0 || this.pageType == 14) {
            BackgroundExecutor.getExecutor()
                .submit(
                    ReportRunnable(
                        this,
                        runCatching<JSONObject?> {
                            // The payload is built inside runCatching, so any failure while
                            // filtering sends null instead of throwing. A null params also sends
                            // null.
                            if (params == null) {
                                null
                            } else if (ErrMsgFilterFlag.enabled.value) {
                                // err_msg 只保留 statusCode、traceCode、url
                                JSONObject().apply {
                                    // With the filter flag on, every key is copied into a new
                                    // object except err_msg. err_msg is replaced by whichever of
                                    // statusCode, traceCode and url EventReporter13.getJsonValue
                                    // finds in it, and fields that come back null are left out.
                                    // Example: keys "a" and "err_msg" become "a" plus only the
                                    // found fields.
                                    params.keys().forEach { key ->
                                        when (key) {
                                            "err_msg" -> {
                                                val errMsg = params.optString(key)
                                                // A missing or blank err_msg contributes no fields
                                                // at all.
                                                if (errMsg != null && errMsg.isNotBlank()) {
                                                    EventReporter13.getJsonValue(errMsg, "statusCode")?.let {
                                                        put("statusCode", it)
                                                    }
                                                    EventReporter13.getJsonValue(errMsg, "traceCode")?.let {
                                                        put("traceCode", it)
                                                    }
                                                    EventReporter13.getJsonValue(errMsg, "url")?.let {
                                                        put("url", it)
                                                    }
                                                }
                                            }

                                            else -> put(key, params.opt(key))
                                        }
                                    }
                                }
                            } else {
                                // With the flag off, the original object is passed on as is.
                                params
                            }
                        }.getOrNull()
                    )
                )
        }
    }

    /**
     * Inflates the bottom dark-post text only when it is to be shown. Hiding never inflates, so a
     * call to hide a stub that was never shown does nothing.
     */
    fun bindBottomDarkPost(visibility: Int) {
        if (visibility == View.VISIBLE) {
            bottomDarkPostText = ExperimentViewStub.inflateIfNeeded(
                this.itemView,
                bottomDarkPostText,
                R.id.tv_bottom_dark_post,
                2131402393
            )
        }
        if (bottomDarkPostText != null) {
            ViewUtils.setTextViewVisibility(visibility, bottomDarkPostText!!)
        }
    }

    /**
     * Uses the same inflate-on-show pattern for the lock icon. The caller sets the icon image
     * afterwards, which is why the caller asserts lockIcon non-null after asking for VISIBLE.
     */
    fun bindLockedIcon(visibility: Int) {
        if (visibility == View.VISIBLE) {
            lockIcon = ExperimentViewStub.inflateIfNeeded(
                this.itemView,
                lockIcon,
                R.id.video_locked,
                2131402402
            )
        }
        if (lockIcon != null) {
            ViewUtils.setIconVisibility(lockIcon!!, visibility)
        }
        // Checks the view's resulting visibility rather than the argument, so hasOverlay follows
        // what is actually shown.
        if (lockIcon != null && lockIcon!!.visibility == View.VISIBLE) {
            hasOverlay = true
        }
    }

    /**
     * Uses the same pattern for the mute icon, which gets the speaker-with-x icon each time it is
     * shown. isAudioViolationVisible later reads this icon's visibility.
     */
    fun bindAudioViolation(visibility: Int) {
        if (visibility == View.VISIBLE) {
            audioViolationIcon = ExperimentViewStub.inflateIfNeeded(
                this.itemView,
                audioViolationIcon,
                R.id.video_audio_violation,
                2131402400
            )
            audioViolationIcon!!.setIconRes(R.raw.icon_speaker_x_mark_ltr)
        }
        if (audioViolationIcon != null) {
            ViewUtils.setIconVisibility(audioViolationIcon!!, visibility)
        }
        if (audioViolationIcon != null && audioViolationIcon!!.visibility == View.VISIBLE) {
            hasOverlay = true
        }
    }

    /**
     * Hands a ViewPostJsonRunnable carrying coverWeight, json and flag to HandlerHook.viewPost for
     * the item view. A null itemView is only logged.
     */
    fun postWithJson(json: JSONObject?, coverWeight: Long, flag: Boolean) {
        if (this.itemView == null) {
            LogHelper.log("AwemeViewHolder", "itemView is null")
            return
        }else {
            HandlerHook.viewPost(this.itemView, ViewPostJsonRunnable(this, coverWeight, json, flag))
        }
    }

    /**
     * Works like postWithJson, but also carries the two nullable readiness flags into
     * ViewPostCallbackRunnable.
     */
    fun postWithCallbacks(
        coverWeight: Long,
        coverAvailable: Boolean?,
        playerReady: Boolean?,
        json: JSONObject?, flag: Boolean
    ) {
        if (this.itemView == null) {
            LogHelper.log("AwemeViewHolder", "itemView is null")
            return
        }else {
            HandlerHook.viewPost(this.itemView, ViewPostCallbackRunnable(this, coverWeight, json, flag, coverAvailable, playerReady))
        }
    }

    /**
     * Binds one item into the cell. A null item or a missing cover view ends the call before any
     * state changes. Otherwise it resets per-bind state and posts a seen or load runnable. It then
     * sets the pinned tag, top badge, dark post, bottom line, lock, geo-fencing, mute, collab and
     * new tag in that order. It loads the cover when preloading or recording, adds any card view,
     * and finally lets the stub controller run unless an overlay was shown.
     */
    fun bindData(
        item: Aweme?,
        position: Int,
        shouldRecord: Boolean,
        isPreload: Boolean,
        type: Int,
        selectedAid: String?,
        currentUserId: String?,
        fromCache: Boolean,
        checkSeen: Boolean,
        seenIds: Set<String>,
        featuredIds: Set<String>,
    ) {
        var aweme = item
        seenAwemeIds = seenIds
        // When the item carries a non-empty user story, its first story is bound instead, so
        // featureEnabledCache and every later step see that story.
        if (AwemeUtils.hasUserStory(aweme) && aweme!!.userStory != null && !aweme.userStory.stories.isEmpty()) {
            aweme = ListProtector.get(aweme.userStory.stories, 0)
        }
        if (aweme == null || this.coverImage == null) {
            return
        }
        cancelPendingRunnable()
        this.hasPendingBind = false
        featureEnabledCache = aweme
        this.isPreloadMode = isPreload
        this.position = position
        this.isFromCache = fromCache
        viewTimestamp = 0
        this.pageType = type
        authorUid = getAuthorUid(aweme)
        // Exactly one of the two runnables is posted: seen tracking outside preload mode, or
        // loading in preload mode.
        if (!this.isPreloadMode) {
            HandlerHook.viewPost(this.itemView, ViewPostSeenRunnable(this))
        }
        if (this.isPreloadMode) {
            HandlerHook.viewPost(this.itemView, ViewPostLoadRunnable(this))
        }

        if (darkPostTagText != null) {
            ViewUtils.setTextViewVisibility(View.GONE, darkPostTagText)
        }
        ViewUtils.setGroupVisibility(View.VISIBLE, videoInfoContainer)

        val statistics = aweme.statistics
        // 初始化顶置角标
        if (TextUtils.equals(aweme.aid, selectedAid) && !this.isPreloadMode && type == 0) {
            // The pinned tag shows only for the item whose aid equals selectedAid, outside preload
            // mode and on pageType 0. The stub is inflated on first use, and its children are
            // looked up once.
            topTagContainer = ExperimentViewStub.inflateIfNeeded(
                this.itemView,
                topTagContainer,
                R.id.mpf,
                2131402362
            )
            if (topTagText == null) {
                topTagText = topTagContainer!!
                    .findViewById<TuxTextView?>(R.id.mpi)
            }
            if (topTagIcon == null) {
                topTagIcon = topTagContainer!!
                    .findViewById<TuxIconView?>(R.id.mph)
            }

            ViewUtils.setViewVisibility(View.VISIBLE, topTagContainer!!)

            // The background is set only when the theme attribute resolves to a colour.
            val containerColor: Int? = AttrResolver.getColor(R.attr.ox, context)
            if (containerColor != null) topTagContainer!!.setBackgroundColor(
                containerColor
            )
            topTagText!!.setTuxFont(62)

            // Resizes the icon to 8 dp wide by 10 dp high. The cast requires the icon's layout
            // params to be LinearLayout params.
            val params = topTagIcon!!.layoutParams as LinearLayout.LayoutParams
            params.height = DensityUtils.dpToPx(10.0)
            params.width = DensityUtils.dpToPx(8.0)
            ViewUtils.setLayoutParams(topTagIcon!!, params)


            HandlerHook.viewPost(topTagText!!, TopTagRunnable(this, topTagText!!))
        } else {
            if (topTagContainer != null) ViewUtils.setViewVisibility(View.GONE, topTagContainer!!)
        }

        // The top badge needs isTop equal to 1 and pageType 0. While it is visible, it blocks both
        // the collab icon and the new tag further down.
        if (aweme.isTop == 1 && type == 0) {
            ViewUtils.setTuxTextVisibility(topText, View.VISIBLE)
            topText.text = (context.getString(2131841230))
            topText.setBackgroundColor(DarkModeChecker.resolveColor(R.attr.a0r, context))
        } else {
            ViewUtils.setTuxTextVisibility(topText, View.GONE)
        }

        // 初始化黑标签
        aweme.tcmInfo?.takeIf { it.reviewStatus != 0 }?.let { tcmInfo ->
            val tcmService = ServiceManager.get().getService(ITcmService::class.java)
            // The review status is mapped to a string resource id. When the result is 0, the
            // dark-post views are neither shown nor hidden, so they keep their visibility from the
            // previous bind.
            val text = tcmService!!.mapStatus(tcmInfo.reviewStatus)
            if (text != 0) {
                darkPostText = ExperimentViewStub.inflateIfNeeded(
                    this.itemView,
                    darkPostText,
                    R.id.tv_dark_post,
                    2131402394
                )
                darkPostText?.let { ViewUtils.setTextViewVisibility(View.VISIBLE, it) }

                darkPostText!!.setText(text)

                darkPostContainer = ExperimentViewStub.inflateIfNeeded(
                    this.itemView,
                    darkPostContainer,
                    R.id.iko,
                    2131402349
                )
                darkPostContainer?.let { ViewUtils.setFrameVisibility(View.VISIBLE, it) }
            }
        } ?: run {
            // This hide branch runs only when tcmInfo is null or its reviewStatus is 0.
            darkPostText?.let { ViewUtils.setTextViewVisibility(View.GONE, it) }
            darkPostContainer?.let { ViewUtils.setFrameVisibility(View.GONE, it) }
        }

        visibilityHelper.bind(featureEnabledCache)
        if (subOnlyView != null) {
            ViewUtils.setViewVisibility(View.GONE, subOnlyView!!)
        }
        if (stubVisibilityController != null) stubVisibilityController!!.reset()
        val liveOuterServiceNew = ServiceManager.get()
            .getService(ILiveOuterService::class.java)
        liveOuterServiceNew!!.preload()
        // Dark post counts as enabled only when commerce auth info exists and its darkPostStatus
        // is 1.
        val isDarkPostEnabled =
            !(aweme.commerceVideoAuthInfo == null || aweme.commerceVideoAuthInfo.darkPostStatus != 1)
        // Exactly one branch sets up the bottom line, checked in order: dark post when preloading,
        // sub-only tag, schedule date, preload play count with a themed colour, or the plain play
        // count.
        if (isPreload && isDarkPostEnabled) {
            bindBottomDarkPost(View.VISIBLE)
            ViewUtils.setTuxTextVisibility(playCountText, View.GONE)
        } else if (SubOnlyFlag.isEnabled() && aweme.isSubOnlyVideo) {
            SubOnlyManager.get()!!.onBindSubOnly()
            bindBottomDarkPost(View.GONE)
            val params: ViewGroup.MarginLayoutParams
            // Layout params are copied from the view with the stub's literal id when it already
            // has FrameLayout params. Otherwise wrap-content params at start-bottom with 4 dp
            // margins on every side are built.
            val originView =
                this.itemView.findViewById<View?>(2131402386)
            if (originView != null && originView.layoutParams is FrameLayout.LayoutParams) {
                params =
                    FrameLayout.LayoutParams(originView.layoutParams as FrameLayout.LayoutParams)
            } else {
                val margin = DensityUtils.dpToPx(4.0)
                params = FrameLayout.LayoutParams(-2, -2, Gravity.START or Gravity.BOTTOM)
                params.setMargins(margin, margin, margin, margin)
            }

            subOnlyView = ExperimentViewStub.inflateIfNeeded(
                this.itemView,
                subOnlyView,
                R.id.xls,
                2131402386
            )
            // The params are applied only when the inflated view has no gravity (-1) or is not in
            // a FrameLayout, so a gravity already present is kept.
            subOnlyView?.let {
                val lp = it.layoutParams
                if (lp is FrameLayout.LayoutParams) {
                    if (lp.gravity == -1) {
                        ViewUtils.applyLayoutParams(it, params)
                    }
                } else {
                    ViewUtils.applyLayoutParams(it, params)
                }
            }

            val bgView: View? = subOnlyView!!.findViewById<View?>(R.id.xkx)
            val tv: TextView? = subOnlyView!!.findViewById<TextView?>(R.id.xlr)

            // Background and text colours switch between two theme attribute pairs depending on
            // dark mode, and the !! calls require each attribute to resolve.
            if (DarkModeChecker.isDarkMode(context)) {
                bgView?.setBackgroundColor(AttrResolver.getColor(R.attr.ox, context)!!)
                tv?.setTextColor(AttrResolver.getColor(R.attr.a2a, context)!!.toInt())
            } else {
                bgView?.setBackgroundColor(AttrResolver.getColor(R.attr.et, context)!!)
                tv?.setTextColor(AttrResolver.getColor(R.attr.ed, context)!!.toInt())
            }
            ViewUtils.setViewVisibility(View.VISIBLE, subOnlyView!!)

            ViewUtils.setTuxTextVisibility(playCountText, View.GONE)

            hasOverlay = true
        } else if (isScheduleVideo(
                aweme
            )
        ) {
            bindBottomDarkPost(View.GONE)
            ViewUtils.setTuxTextVisibility(playCountText, View.VISIBLE)
            val drawable: Drawable? =
                context.getDrawable(R.drawable.bcs)
            setStartDrawable(playCountText, drawable)
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // scheduleTime is in seconds, so it is multiplied by 1000 for the formatter. Example:
            // 86400 becomes 86,400,000 ms, which is 1970-01-02 in UTC and is then formatted in the
            // device time zone.
            playCountText.setText(simpleDateFormat.format(aweme.scheduleTime * 1000L))
            playCountText.setTuxFont(72)

            hasOverlay = true
        } else if (isPreload && type == 0) {
            bindBottomDarkPost(View.GONE)
            ViewUtils.setTuxTextVisibility(playCountText, View.VISIBLE)
            // Missing statistics are formatted as a play count of 0.
            val playCount = NumberFormatter2.format(
                1,
                (if (statistics == null) 0 else statistics.getPlayCount()).toLong(),
                "0"
            ) as String
            playCount.toString()
            // The preload play-count icon is loaded once and kept in playCountIcon, while the
            // non-preload branch below loads a new drawable on every bind.
            if (playCountIcon == null) {
                playCountIcon = context.getDrawable(R.drawable.d3j)
            }
            setStartDrawable(playCountText, playCountIcon)
            playCountText.setText(playCount)
            playCountText.setTextColor(DarkModeChecker.resolveColor(R.attr.er, context))
            playCountText.setTuxFont(72)
        } else {
            bindBottomDarkPost(View.GONE)
            val playCount = NumberFormatter2.format(
                1,
                (if (statistics == null) 0 else statistics.getPlayCount()).toLong(),
                "0"
            ) as String
            playCount.toString()
            ViewUtils.setTuxTextVisibility(playCountText, View.VISIBLE)
            val drawable = context.getDrawable(R.drawable.d3j)
            setStartDrawable(playCountText, drawable)
            playCountText.setText(playCount)
            playCountText.setTuxFont(72)
        }

        // Sub-only items show a star-ring lock only while SubOnlyFlag is off. Other items show the
        // lock when privateStatus is non-zero and the bind is a preload on pageType 0 or the item
        // is the viewer's own. Status 1 shows a small lock and 2 a two-person icon.
        if (aweme.isSubOnlyVideo) {
            if (SubOnlyFlag.isEnabled()) {
                bindLockedIcon(View.GONE)
            } else {
                bindLockedIcon(View.VISIBLE)
                lockIcon!!.setIconRes(R.raw.icon_star_ring)
            }
        } else if (getStatusSafety(aweme) == null) {
            bindLockedIcon(View.GONE)
        } else {
            // Example: privateStatus 2 on another author's item in a non-preload bind hides the
            // lock.
            if ((isPreload && type == 0 || AwemeAuthorCheck.isSelf(
                    aweme
                )) && getStatusSafety(
                    aweme
                )!!.privateStatus != 0
            ) {
                bindLockedIcon(View.VISIBLE)
                if (getStatusSafety(aweme)!!.privateStatus == 1) {
                    lockIcon!!.setIconRes(R.raw.icon_lock_small)
                } else if (getStatusSafety(aweme)!!.privateStatus == 2) {
                    lockIcon!!.setIconRes(R.raw.icon_two_person)
                }
            } else {
                bindLockedIcon(View.GONE)
            }
        }

        // The geo-fencing icon is considered only for the viewer's own items in preload binds on
        // pageType 0. In every other case its visibility is left as the previous bind set it.
        if (isPreload && type == 0) {
            if (AwemeAuthorCheck.isSelf(aweme)) {
                if (!CollectionUtils2.isEmpty(aweme.geofencingRegions)) {
                    geoFencingIcon = ExperimentViewStub.inflateIfNeeded(
                        this.itemView,
                        geoFencingIcon,
                        R.id.video_geo_fencing_locked,
                        2131402401
                    )
                    if (geoFencingIcon != null) {
                        geoFencingIcon!!.setIconRes(R.raw.icon_scope)
                        ViewUtils.setIconVisibility(geoFencingIcon!!, View.VISIBLE)
                    }
                } else if (geoFencingIcon != null) {
                    ViewUtils.setIconVisibility(geoFencingIcon!!, View.GONE)
                }
            }
        }

        // 被静音保护标记
        isMuteDisplayed = false
        // A visible lock takes priority: the mute icon is hidden and no mute status text is
        // written.
        if (lockIcon != null && lockIcon!!.visibility == View.VISIBLE) {
            bindAudioViolation(View.GONE)
        } else {
            val muteStripStatus: AwemeStatus.MappedMuteStripStatus? =
                getStatusSafety(aweme)?.mappedMuteStripStatus

            // While the mute strip is updating or removing, preload binds show a spinning icon
            // with status text on the bottom line. The mute icon is hidden in either mode.
            if (muteStripStatus == AwemeStatus.MappedMuteStripStatus.MUTE_STRIP_STATUS_UPDATING || muteStripStatus == AwemeStatus.MappedMuteStripStatus.MUTE_STRIP_STATUS_REMOVING) {

                if (isPreloadMode) {

                    var drawable: Drawable = createSpinnerDrawable()
                    val rotateDrawable = RotateDrawable()
                    rotateDrawable.setDrawable(drawable)
                    drawable = rotateDrawable

                    // Animating the RotateDrawable's level from 0 to its maximum of 10000 over
                    // 1000 ms, repeating forever (-1), turns the spinner one full circle each
                    // second.
                    val animator: ObjectAnimator =
                        ObjectAnimator.ofInt(drawable, "level", 0, 10000)
                    animator.setDuration(1000)
                    animator.setRepeatCount(-1)
                    setStartDrawable(playCountText, drawable)
                    ViewUtils.startAnimator(animator)

                    playCountText.text = (context.getString(2131827211))
                    playCountText.compoundDrawablePadding = DensityUtils.dpToPx(2.0)
                    playCountText.setTextColor(DarkModeChecker.resolveColor(R.attr.er, context))
                    playCountText.setTuxFont(72)
                    playCountText.backgroundTintList =
                        ColorStateList.valueOf(StringResolver3.getColor(R.attr.er))

                    hasOverlay = true
                }
                bindAudioViolation(View.GONE)
            } else if (AwemeDisplayUtils.isAudioMuted(aweme)) {
                // For muted audio, a preload bind with editable music takes over the bottom line.
                // Music edit status 2 shows a spinner with processing text, and any other status
                // shows a muted icon with text and sets isMuteDisplayed. Every other muted case
                // shows the mute icon itself.
                if (AwemeDisplayUtils.isMusicEditable(aweme) && isPreloadMode) {
                    val drawable: Drawable?
                    val btnText: String?
                    if (2 == getStatusSafety(aweme)!!.musicEditStatus) {
                        drawable = createSpinnerDrawable()
                        btnText = context.getString(2131850241)
                        val rotateDrawable = RotateDrawable()
                        rotateDrawable.setDrawable(drawable)
                        val animator: ObjectAnimator =
                            ObjectAnimator.ofInt(
                                rotateDrawable,
                                "level",
                                0,
                                10000
                            )
                        animator.setDuration(1000)
                        animator.setRepeatCount(-1)
                        setStartDrawable(playCountText, rotateDrawable)
                        ViewUtils.startAnimator(animator)
                    } else {
                        isMuteDisplayed = true
                        val vectorBuilder =
                            TuxIconParams()
                        vectorBuilder.iconRes = R.raw.icon_speaker_x_mark_ltr
                        vectorBuilder.height = DensityUtils.dpToPx(16.0)
                        vectorBuilder.width = DensityUtils.dpToPx(16.0)
                        vectorBuilder.tintColor = DarkModeChecker.resolveColor(R.attr.er, context)
                        drawable = vectorBuilder.build(context)
                        btnText = context.getString(2131830150)
                        setStartDrawable(playCountText, drawable)
                    }

                    playCountText.text = (btnText)
                    playCountText.compoundDrawablePadding = DensityUtils.dpToPx(2.0)
                    playCountText.setTextColor(DarkModeChecker.resolveColor(R.attr.er, context))
                    playCountText.setTuxFont(72)
                    playCountText.backgroundTintList =
                        ColorStateList.valueOf(StringResolver3.getColor(R.attr.er))

                    hasOverlay = true
                    bindAudioViolation(View.GONE)
                } else {
                    bindAudioViolation(View.VISIBLE)
                    isMuteDisplayed = true
                }
            } else {
                bindAudioViolation(View.GONE)
            }
        }

        // 展示合作标签
        if (topText.visibility != View.GONE || isAudioViolationVisible()) {
            // The collab icon yields to a visible top badge or mute icon.
            ViewUtils.setIconVisibility(collabIcon, View.GONE)
        } else {
            val collabInfo: CollabInfo? = aweme.collabInfo
            val hasCollab = collabInfo != null
            val shouldDisplayTag = collabInfo?.shouldDisplayTag?: false
            // With CollabFlag off, only shouldDisplayTag decides. With it on and collabInfo
            // present, the icon shows if the tag flag is set or another accepted collaborator
            // exists, and showing also launches a collab fetch for a non-empty aid. Without
            // collabInfo, the icon is hidden and CollabCallback gets null at once for an empty
            // aid, or the result of CollabFetchTask otherwise.
            if (!CollabFlag.enabled.value) {
                ViewUtils.setIconVisibility(collabIcon, if (shouldDisplayTag) View.VISIBLE else View.GONE)
            } else if (hasCollab) {
                var isShow = shouldDisplayTag || hasOtherCollaborator(aweme, collabInfo)
                if (isShow) {
                    val aid = aweme.aid
                    if (!aid.isNullOrEmpty() && collabInfo != null) {
                        CoroutineLauncher.launch(
                            (CollabScope.scope.value) as TaskScope?,
                            null,
                            null,
                            CollabFetchRunnable(aid, collabInfo, null),
                            3
                        )
                    }
                } else {
                    isShow = false
                }
                ViewUtils.setIconVisibility(collabIcon, if (isShow) View.VISIBLE else View.GONE)
            } else {
                val aid = aweme.aid
                ViewUtils.setIconVisibility(collabIcon, View.GONE)
                val callback = CollabCallback(this, aid)
                if (aid.isNullOrEmpty()) {
                    callback.onResult(null)
                } else {
                    CoroutineLauncher.launch(
                        (CollabScope.scope.value) as TaskScope?,
                        null,
                        null,
                        CollabFetchTask(aid, callback, null),
                        3
                    )
                }
            }
        }

        // 展示new标签
        if (newTagText != null) {
            // The new tag shows only when checkSeen is on, the item is in featuredIds but not in
            // seenIds, and no top badge, collab icon or mute icon is visible. Example: a featured,
            // unseen item that shows the collab icon gets no new tag.
            if (checkSeen && (aweme != null && featuredIds.contains(aweme.aid))) {
                //如果不在已看集中，则展示new标签
                if (!seenIds.contains(aweme.aid) && topText.visibility == View.GONE && collabIcon.visibility == View.GONE && !isAudioViolationVisible()) {
                    ViewUtils.setTuxTextVisibility(newTagText, View.VISIBLE)
                } else {
                    ViewUtils.setTuxTextVisibility(newTagText, View.GONE)
                }
            } else {
                ViewUtils.setTuxTextVisibility(newTagText, View.GONE)
            }
        }

        // This runs after every bottom-line branch and overrides it. INVISIBLE rather than GONE
        // keeps the text's space in the layout.
        if (CoverVisibilityHelper.shouldHidePlayCount(aweme)) {
            ViewUtils.setTuxTextVisibility(playCountText, View.INVISIBLE)
        }

        // Cover loading and seen tracking happen only for preload or recording binds. The aid is
        // added to the shared SeenAwemeSet only if it is not already there.
        if (isPreload || shouldRecord) {
            // 加载封面
            loadCover()
            // 记录浏览集合
            if (!SeenAwemeSet.get().ids.contains(aweme.aid)) {
                SeenAwemeSet.get().ids.add(aweme.aid)
                SeenAwemeSet.get()
            }
        }

        if (!FlagHolder4.skipForegroundMask.value) {
            applyForegroundMask()
        }

        // When the card factory returns a builder, the built card is bound into the inflated extra
        // view and the regular info container is hidden. Otherwise any existing extra view is
        // hidden.
        val cardBuilder = ServiceManager.get()
            .getService(ITUCBizService::class.java)!!.getCardFactory().create(0, aweme)
                as CardBuilder?
        if (cardBuilder != null) {
            extraView =
                ExperimentViewStub.inflateIfNeeded(this.itemView, extraView, R.id.zba, 2131402392)
            ViewUtils.setViewVisibility(View.VISIBLE, extraView!!)
            ViewUtils.setGroupVisibility(View.GONE, videoInfoContainer)
            CardBinder2.bind(
                cardBuilder.build(
                    context,
                    aweme,
                    currentUserId,
                    ViewRenderConfig()
                ),
                extraView,
                null
            )
        } else {
            if (extraView != null) ViewUtils.setViewVisibility(View.GONE, extraView!!)
        }

        // A visible mute icon also counts as an overlay.
        if (isAudioViolationVisible()) hasOverlay = true

        // The lazy stub controller runs only when no overlay is set. If its bind returns true, the
        // play-count text is hidden.
        if (hasOverlay) {
            return
        } else {
            if (stubVisibilityController == null) {
                stubVisibilityController = StubVisibilityController(lazyStub)
            }
            if (stubVisibilityController!!.bind(aweme)) {
                ViewUtils.setTuxTextVisibility(playCountText, View.GONE)
            }

        }
    }

    /**
     * The mute icon's visibility is what the collab, new-tag and overlay checks in bindData read.
     */
    fun isAudioViolationVisible(): Boolean {
        return audioViolationIcon != null && audioViolationIcon!!.visibility == View.VISIBLE
    }

    /**
     * Builds a 16 dp spinner icon tinted with the theme colour. Callers wrap it in a
     * RotateDrawable and animate its level to make it spin.
     */
    fun createSpinnerDrawable(): TuxIconDrawable {
        val params = TuxIconParams()
        params.iconRes = R.raw.icon_spinner_normal
        params.height = DensityUtils.dpToPx(16.0)
        params.width = DensityUtils.dpToPx(16.0)
        params.tintColor = DarkModeChecker.resolveColor(R.attr.er, context)
        return params.build(context)
    }

}
