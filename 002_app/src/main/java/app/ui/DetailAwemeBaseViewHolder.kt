/*
 * List cell for a detail page's aweme grid that binds an aweme's cover, author avatar, cover mask
 * and story ring state, and sends cover clicks to a FeedEventListener. Construction wires cover
 * listeners, configures the avatar view, and registers a DetailMusicEffectListener so a newly
 * published story updates the ring. bind routes through the overridable bindAwemeData, and
 * bindCover picks a cached, panel or plain cover load. The story state comes from a lazily built
 * StoryCellState when pageType is negative, and from the presenter otherwise.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.challenge.ui.DetailAwemeListFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.getStatusSafety
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicDetailService
import com.ss.android.ugc.aweme.service.ISocPubStatusRepoService
import online.lihon.tiktok.R

abstract class DetailAwemeBaseViewHolder(
    view: View?,
    enterFrom: String?,
    listener: FeedEventListener?,
    ownFragment: DetailAwemeListFragment?
) : BaseAwemeViewHolder(view) {

    /**
     * Read once per holder; a negative value makes lazyPresenter non-null and selects it in
     * getStoryCellState.
     */
    val pageType: Int = FeatureFlags52.pageType

    val enterFromPage: String? = enterFrom
    val actionListener: FeedEventListener? = listener
    val lifecycleOwner: LifecycleOwner? = ownFragment

    /**
     * Uses the root view when it is an AvatarComponentView, else looks up the author_view child;
     * null when neither exists.
     */
    val avatarViewLazy: LazyValue<AvatarComponentView?> = cLazy {
        (view as? AvatarComponentView) ?: view?.findViewById<AvatarComponentView>(R.id.author_view)
    }

    val lazyPresenter: LazyValue<StoryCellState>? =
        if (pageType < 0) {
            cLazy { StoryCellState() }
        } else null

    val statusRepoService: ISocPubStatusRepoService? =
        pluggableSpi<ISocPubStatusRepoService>(ISocPubStatusRepoService::class.java)

    val socPubObserverLazy: LazyValue<SocPubObserver> = cLazy {
        DetailMusicEffectListener(this)
    }

    val musicDetailService: IMusicDetailService? =
        pluggableSpi<IMusicDetailService>(IMusicDetailService::class.java)

    init {
        coverView = view?.findViewById(R.id.cover)
    }

    val videoCoverMask: View? = view?.findViewById(R.id.video_cover_mask)

    var presenter: CellState? = null

    var cachedPresenter: StoryCellState? = null

    abstract val enterFrom: String

    init {
        coverView?.let { cover ->
            ViewClickHelper.setClickListener(cover, View.OnClickListener { handleItemClick(it) })
        }
        coverView?.setAnimationListener(animationListener)
        val ownActivity = itemView.context?.getActivitySafely() as? HostActivity
        avatarViewLazy.value?.let { avatarView ->
            val config = avatarView.config
            config.baseConfig.bindActivity(ownActivity)
            // The providers are lambdas, so currentAweme and the subclass's enterFrom are read
            // each time they are invoked, not captured here; the event type is always empty.
            config.setActionConfig(
                AvatarActionWrapper(
                    AvatarActionConfig(
                        getAvatarType(),
                        AvatarActionProviders(
                            bindAwemeProvider = { currentAweme },
                            bindEnterFromProvider = { this@DetailAwemeBaseViewHolder.enterFrom },
                            bindEventTypeProvider = { "" },
                            avatarClickEventPropFunc = {
                                mapOf(
                                    "enter_from_merge" to this@DetailAwemeBaseViewHolder.enterFrom
                                )
                            }
                        )
                    )
                )
            )
            config.pluginConfig.autoUpdateAvatarData = true
            avatarView.applyConfig(avatarView.config)
        }
        val keyboardOwner: ActivityKeyboardOwner? = itemView.context?.getActivitySafely() as? HostActivity
        // The fragment is the observer's owner when given, else the host activity; reading
        // socPubObserverLazy here builds the listener bound to this holder.
        statusRepoService?.registerObserver(ownFragment ?: keyboardOwner, socPubObserverLazy.value)
    }

    final override fun isPreloadEnabled() = false

    /**
     * bindPosition and the content description run even for a null aweme; after the null check, a
     * story aweme is replaced by its user's first story, which may be null.
     */
    @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    open fun bindAwemeData(user: Aweme?, index: Int, isVisibleScroll: Boolean, payloads: Bundle?) {
        bindPosition(index, user)
        coverView?.contentDescription = itemView.context?.getString(2131850779)
        if (user == null) return


        currentAweme = if (AwemeUtils.isStoryAweme(user)) {
            user.userStory?.stories?.let { ListUtils3.firstOrNull(it) }
        } else {
            user
        }

        // Cover, avatar and story status are bound only for a visible scroll; the cover mask and
        // cell-show step below run either way.
        if (isVisibleScroll) {
            bindCover()
            avatarViewLazy.value?.avatar?.display(
                LightenLoader.load(UrlListModel(currentAweme?.author?.avatarThumb?.urlList)).build()
            )
            currentAweme?.aid?.let {
                val hasStory = currentAweme?.story?.viewed == true || statusRepoService?.hasPublishedStory(it) == true

                // 2 when the story was viewed or published, else 1
                getStoryCellState()?.updateStoryStatus(
                    if (hasStory) 2 else 1,
                    it, 
                    "music_effect_detail_page"
                )

            }
        }
        if (AwemeDisplayUtils.shouldShowCoverMask(currentAweme)) {
            ViewVisibility2.show(videoCoverMask)
        } else {
            ViewVisibility2.hide(videoCoverMask)
        }
        // onCellShow fires only when the music service exists and does not handle the show itself
        // for the key story_show plus the aid, e.g. story_show123.
        if (musicDetailService != null &&
            !musicDetailService.handleStoryShow(itemView, "story_show${currentAweme?.aid}")
        ) {
            presenter?.onCellShow()

        }
    }

    final override fun bind(aweme: Aweme?, index: Int, isVisibleScroll: Boolean, payloads: Bundle?) {
        bindAwemeData(aweme, index, isVisibleScroll, payloads)
    }

    /**
     * A cache hit marks coverLoaded; a miss loads with the default bitmap config and leaves
     * coverLoaded as is.
     */
    final override fun reloadCover() {
        currentAweme?.video?.let {
            if (!loadCachedCover(it, "DetailAwemeViewHolder")) {
                val video = currentAweme?.video
                loadCover(video?.cover, "DetailAwemeViewHolder", null, null)
            } else {
                coverLoaded = true
            }
        }
    }

    /**
     * Once presenter is found to be a StoryCellState it stays cached, even if presenter is
     * reassigned later; otherwise null is returned and the cast is retried next call.
     */
    fun getStoryCellState(): StoryCellState? {
        return if (pageType < 0) { 
            lazyPresenter?.value
        } else {
            cachedPresenter ?: (presenter as? StoryCellState)?.also { cachedPresenter = it }
        }
    }

    /**
     * A deleted aweme only gets a toast, so neither the listener nor onCellClick is called.
     */
    open fun handleItemClick(v: View) {
        if (currentAweme?.getStatusSafety()?.isDelete == true){
            ToastBuilder(v).apply {
                setMessage(2131860663)
                show()
            }
            return
        } else {
            actionListener?.onAwemeClick(v, currentAweme, enterFromPage, itemViewType)
        }
        presenter?.onCellClick()
    }

    /**
     * Both branches follow the same steps, differing in bitmap config: ARGB_8888 for a
     * HighQualityCoverHolder with the setting on, default otherwise. A cache hit sets coverLoaded;
     * a miss with the creation-entrance setting on and a single-song or sticker_prop_detail page
     * goes to loadCoverWithPanel; anything else loads the plain cover. Example: single_song_fresh
     * on a miss gives music_detail_page_panel.
     */
    final override fun bindCover() {
        val video = (currentAweme?.video) ?: return
        if (HighQualityCoverSetting.isEnabled() && this is HighQualityCoverHolder) {
            if (loadCachedCoverWithConfig(video, "DetailAwemeViewHolder", Bitmap.Config.ARGB_8888)) {
                coverLoaded = true
            } else if (CreationEntranceCoverSetting.isEnabled()) {
                if (isSingleSong() || TextUtils.equals(enterFromPage, "sticker_prop_detail")) {
                    if (isSingleSong()) {
                        loadCoverWithPanel(video, "music_detail_page_panel")
                    } else if (TextUtils.equals(enterFromPage, "sticker_prop_detail")) {
                        loadCoverWithPanel(video, "effects_detail_page_panel")
                    }
                    return
                }
                loadCover(video.cover, "DetailAwemeViewHolder", Bitmap.Config.ARGB_8888, null)
            } else {
                loadCover(video.cover, "DetailAwemeViewHolder", Bitmap.Config.ARGB_8888, null)
            }
        } else if (loadCachedCover(video, "DetailAwemeViewHolder")) {
            coverLoaded = true
        } else if (CreationEntranceCoverSetting.isEnabled()) {
            if (isSingleSong() || TextUtils.equals(enterFromPage, "sticker_prop_detail")) {
                if (isSingleSong()) {
                    loadCoverWithPanel(video, "music_detail_page_panel")
                } else if (TextUtils.equals(enterFromPage, "sticker_prop_detail")) {
                    loadCoverWithPanel(video, "effects_detail_page_panel")
                }
                return
            }
            loadCover(video.cover, "DetailAwemeViewHolder", null, null)
        } else {
            loadCover(video.cover, "DetailAwemeViewHolder", null, null)
        }

    }

    fun loadCoverWithPanel(aweme: Video, fromPage: String) {
        val coverUrl = aweme.cover

        val imageType : Bitmap.Config = Bitmap.Config.ARGB_8888
        val config: IntArray? = getCoverSize()
        val width: Int = config?.get(0) ?: -1
        val height: Int = config?.get(1) ?: -1
        var factor: Float = CoverScaleHelper.getScale()
        val imageWidth = (width * factor).toInt()
        val imageHeight = (height * factor).toInt()
        var type : ImageSceneType ?= null 
        var fromWhere: String? = null
        if ( "AwemeViewHolder" == "DetailAwemeViewHolder" && ProfileCoverSetting.isEnabled()) {
            type = ImageSceneType.CUSTOM 
            fromWhere = "profile_post_img" 
        }
        ImageLoader4.loadImage(coverView, coverUrl, imageWidth, imageHeight, imageType, "$fromPage@@creation-entrance", type, fromWhere)
        // The cache fields go on currentAweme's video, which bindCover also passes in, and are
        // skipped when OuterCoverCacheSetting is disabled.
        val currentVideo = currentAweme?.video
        if (currentVideo != null && !OuterCoverCacheSetting.isDisabled()) {
            currentVideo.cachedOuterCoverUrl = coverUrl
            currentVideo.cachedOuterCoverSize = config
        }
    }

    fun isSingleSong(): Boolean = TextUtils.equals(enterFromPage, "single_song") || TextUtils.equals(enterFromPage, "single_song_fresh")

    abstract fun getAvatarType(): AvatarType
}
