/*
 * Runs a photo-mode ad carousel inside a feed cell. When its view is created it finds the pager
 * and background views, registers itself with the protocol registry for four photo protocols, and
 * subscribes to the video and photo view models. Pager callbacks run through onPageScrolled,
 * onPageScrollStateChanged and onPageSelected, which hand work to photo view model actions and to
 * the commerce ad session's slide listener. The flags isPendingModeSwitch and modeSwitchDone, and
 * the field lastSelectedPage, are state shared across these callbacks. A page position equal to
 * the photo count lies one past the last photo index and gets its own handling.
 */
package com.ss.android.ugc.aweme.ui.feed.commerce

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.Ability
import app.ui.AbilityHost
import app.ui.AbilityLazy
import app.ui.AbilityLazyFactory
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AdCarouselPageSelectedAction
import app.ui.AdTranslationAbility
import app.ui.AssemViewModelFactory
import app.ui.CarouselPlaybackAction
import app.ui.CommerceAdSession
import app.ui.DispatcherProvider
import app.ui.FeatureFlags
import app.ui.IndicatorUtils
import app.ui.JsonEvent
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.PageChangeListener
import app.ui.PhotoAdLifecycleBinder
import app.ui.PhotoAdSessionFactory
import app.ui.PhotoAdUtils
import app.ui.PhotoCarouselHelper
import app.ui.PhotoCommerceInitializer
import app.ui.PhotoModeAbilityFactory
import app.ui.PhotoSlideAbility
import app.ui.PhotoSlideAction
import app.ui.PhotoSlideAdapter
import app.ui.PhotoSlideComponentContextFactory
import app.ui.PhotoSlideHandler
import app.ui.PhotoSlideProperty
import app.ui.PhotoViewModelOwner
import app.ui.PhotoViewPager
import app.ui.PlaybackAction
import app.ui.ProtocolRegistry
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedAbilityHost
import app.ui.ScopedComponent
import app.ui.SlidesEventDispatchFactory
import app.ui.SlidesEventHandler
import app.ui.SubscribeHelper
import app.ui.VideoCurrentHandler
import app.ui.VideoCurrentProperty
import app.ui.VideoViewModelOwner
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoModeAbility
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData
import com.ss.android.ugc.aweme.feed.model.IAdTranslationData
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.scope.PhotoSlideScope
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2
import com.ss.android.ugc.aweme.ui.feed.protocol.PhotoGetInitPositionProtocol
import com.ss.android.ugc.aweme.ui.feed.protocol.PhotoOnIndexSetProtocol
import com.ss.android.ugc.aweme.ui.feed.protocol.PhotoOnPageSelectedInterceptProtocol
import com.ss.android.ugc.aweme.ui.feed.protocol.PhotoTouchInterceptorProtocol
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Acts as the pager's page listener and as the receiver of several photo protocols; bindAbilities
 * also exposes this same object to the VideoCellScope host under two ability interfaces.
 */
class PhotoAdCarouselComponent : BaseCellContentComponent(), PageChangeListener, ICarouselComponentTranslationAbility, ICommercePhotoSlideAbility, PhotoOnPageSelectedInterceptProtocol, PhotoGetInitPositionProtocol, PhotoOnIndexSetProtocol, PhotoTouchInterceptorProtocol, AbilityProvider, ScopedComponent, ScopeProvider {
    var slidesEventDispatchAbility: IPhotoSlidesEventDispatchAbility? = null
    var adTranslationAbility: AdTranslationAbility? = null
    var viewPager: PhotoViewPager? = null
    var backgroundView: ViewGroup? = null
    /**
     * Cleared by onPageScrolled whenever the pager is on neither the last photo nor the page after
     * it. While it is true, handleCarouselPlayback reports the carousel end to the photo mode
     * ability and sets modeSwitchDone.
     */
    var isPendingModeSwitch: Boolean = false
    /**
     * Set true by handleCarouselPlayback and reset by onPageSelected on the last photo. While it
     * is true, isLastPhoto can return true and a state-2 scroll change skips PhotoSlideAction.
     */
    var modeSwitchDone: Boolean = false
    @Volatile
    var photoSlideAbilityCache: PhotoSlideAbility? = null
    var abilityHost: AbilityHost? = null
    var scopeHost: ScopedAbilityHost? = null
    /**
     * Read once at construction. A negative value makes the three nullable lazies below non-null
     * and makes onViewCreated take the dispatch ability from slidesEventDispatchLazy.
     */
    val lazyInitFlag: Int = FeatureFlags.lazyInitMode
    /**
     * Both this field and slideComponent point to this instance, so bindAbilities registers one
     * object under two interfaces.
     */
    val translationComponent: PhotoAdCarouselComponent = this
    val slideComponent: PhotoAdCarouselComponent = this
    val videoViewModelLazy: LazyValue = ViewModelLazyFactory.lazyViewModel(this, VideoViewModel::class, VideoViewModelOwner)
    val photoViewModelLazy: LazyValue = ViewModelLazyFactory.lazyViewModel(this, PhotoViewModelV2::class, PhotoViewModelOwner)
    init {
        PhotoCommerceInitializer(this)
        PhotoSharedViewModel::class
        PhotoCarouselHelper()
        PhotoAdLifecycleBinder(this)
        AssemViewModelFactory.bindAssemViewModel(this)
        ViewModelOwnerProvider.bindOwner(this)
    }
    // The following lazies are only created when the lazy init mode is negative
    val photoSlideComponentContextLazy: LazyValue? = if (lazyInitFlag < 0) LazyFactory.createLazy(PhotoSlideComponentContextFactory(this)) else null
    val slidesEventDispatchLazy: LazyValue? = if (lazyInitFlag < 0) LazyFactory.createLazy(SlidesEventDispatchFactory(this)) else null
    val photoModeAbilityLazy: AbilityLazy = AbilityLazyFactory.create(PhotoModeAbilityFactory(this))
    val sessionLazy: LazyValue? = if (lazyInitFlag < 0) LazyFactory.createLazy(LazyMode.NONE, PhotoAdSessionFactory(this)) else null
    /**
     * A value of -1 means no page has been selected yet, so onPageSelected sends no
     * onPageUnselected until a real page has been recorded.
     */
    var lastSelectedPage = -1
    /**
     * Only the value 1 lets handleCarouselPlayback post PlaybackAction, and no code here changes
     * it.
     */
    var playbackMode = 1
    override fun isMainFeedCommercePhotoListener(params: VideoItemParams): Boolean = true

    /**
     * Scans only the pager's direct children and returns the first view holder tag whose container
     * holds the r6z icon. It returns null when there is no pager, no match, or any exception.
     */
    fun findPhotosViewHolder(): PhotosViewHolderV3? {
        return try {
            val vp = viewPager ?: return null
            var i = 0
            val count = vp.childCount
            while (i < count) {
                val view = viewPager?.getChildAt(i)
                val tag = view?.getTag(R.id.ev7)
                if (tag is PhotosViewHolderV3) {
                    val icon = tag.containerView?.findViewById<TuxIconView>(R.id.r6z)
                    if (icon != null) {
                        return tag
                    }
                }
                i++
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns null when the commerce service or its feed service is missing. It calls
     * createSession on every invocation, using the cell params' aweme and event type, and keeps no
     * result.
     */
    fun getCommerceSession(): CommerceAdSession? {
        val svc = pluggableSpi(ICommerceService::class.java) ?: return null
        val feedSvc = svc.feedService ?: return null
        val eventType = (contentHolder?.params as VideoItemParams).mEventType
        return feedSvc.createSession(context, (contentHolder?.params as VideoItemParams).aweme, eventType, true)
    }

    /**
     * Sets the carousel's boundaries: count-1 is the last photo and count is the page after it.
     */
    fun getPhotoCount(): Int {
        return getPhotoViewModel().count
    }

    fun getPhotoViewModel(): PhotoViewModelV2 {
        return photoViewModelLazy.getValue() as PhotoViewModelV2
    }

    /**
     * Detaches the ability from the adapter as well as the field, so the adapter stops routing
     * translation work to the cleared instance.
     */
    override fun releaseAdComponent() {
        adTranslationAbility?.clear()
        val adapter = viewPager?.adapter as? PhotoSlideAdapter
        if (adapter != null) {
            adapter.adTranslationAbility = null
        }
        adTranslationAbility = null
    }

    override fun onPlayerPrepared() {
        getPhotoViewModel().onPlayerPrepared()
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.bindHost(this)
    }

    /**
     * Creates abilityHost on first need, then resolves the PhotoSlideScope host and caches it, so
     * later calls skip resolution. It returns null only when that scope host cannot be resolved.
     */
    fun getPhotoSlideAbility(): PhotoSlideAbility? {
        var sh = scopeHost
        if (sh == null) {
            var host = abilityHost
            if (host == null) {
                host = ScopeChecker.createAbilityHost(this)
                abilityHost = host
            }
            sh = ScopeChecker.resolveScopeHost(host, PhotoSlideScope::class.java)
            scopeHost = sh
            if (sh == null) {
                return null
            }
        }
        val ability = sh.getAbility(PhotoSlideAbility::class.java) as PhotoSlideAbility?
        ScopeChecker.checkAbility(ability, PhotoSlideAbility::class.java)
        return ability
    }

    /**
     * The mode-switch notice runs before the playbackMode check, so it happens even when playback
     * is skipped. With a count of 5 and currentItem 5, PlaybackAction is posted through the
     * handler.
     */
    fun handleCarouselPlayback() {
        if (isPendingModeSwitch) {
            (photoModeAbilityLazy.getValue() as ICommercePhotoModeAbility?)?.onCarouselEndReached()
            modeSwitchDone = true
        }
        if (playbackMode != 1) return
        if (viewPager?.currentItem == getPhotoCount()) {
            ViewUtils.postOnHandler(BPEAHandler(), PlaybackAction(this))
        }
    }

    override fun setBackgroundDrawable(drawable: Drawable?) {
        backgroundView?.background = drawable
    }

    override fun onAdTranslationChanged(data: IAdTranslationData?) {
        adTranslationAbility?.onAdTranslationChanged(data)
    }

    override fun onAdTranslatableChanged(data: IAdTranslatableData?) {
        adTranslationAbility?.onAdTranslatableChanged(data)
    }

    /**
     * Creates its own session and sends a single JSON event. For example, index 2 sends
     * {"photo_position_for_product_tiles":2}. No event is sent when createSession returns null.
     */
    override fun reportPhotoPosition(index: Int) {
        val holder = contentHolder
        val feedService = ServiceManager.get().getService(ICommerceService::class.java).feedService
        val context = context
        val eventType = (contentHolder?.params as VideoItemParams).mEventType
        val session = feedService.createSession(context, (contentHolder?.params as VideoItemParams).aweme, eventType, true)
        if (session != null) {
            val json = JSONObject()
            json.put("photo_position_for_product_tiles", index)
            session.sendEvent(JsonEvent(json))
        }
    }

    /**
     * Sends index changes through onPageSelected, so they follow the same unselect, record and
     * select path as user swipes.
     */
    override fun onIndexSet(index: Int) {
        onPageSelected(index)
    }

    /**
     * Both abilities are bound on the VideoCellScope host found from the given host, and
     * unbindAbilities undoes exactly these two bindings.
     */
    override fun bindAbilities(host: AbilityHost) {
        val aHost = ScopeChecker.findScopeHost(host, VideoCellScope::class.java)
        aHost.bindAbility(slideComponent, ICommercePhotoSlideAbility::class.java)
        aHost.bindAbility(translationComponent, ICarouselComponentTranslationAbility::class.java)
    }

    override fun unbindAbilities(host: AbilityHost) {
        val aHost = ScopeChecker.findScopeHost(host, VideoCellScope::class.java)
        aHost.unbindAbility(slideComponent, ICommercePhotoSlideAbility::class.java)
        aHost.unbindAbility(translationComponent, ICarouselComponentTranslationAbility::class.java)
    }

    /**
     * Clears the previous translation ability before replacing it, so each bound aweme gets its
     * own instance. If the pager's adapter is not a PhotoSlideAdapter, only the field is updated.
     */
    override fun onBind(params: VideoItemParams) {
        adTranslationAbility?.clear()
        val aweme = params.aweme
        adTranslationAbility = ServiceManager.get().getService(IFeedAdService::class.java).createAdTranslationAbility(getView().context, aweme)
        val adapter = viewPager?.adapter as? PhotoSlideAdapter
        if (adapter != null) {
            adapter.adTranslationAbility = adTranslationAbility
        }
    }

    /**
     * Null events are dropped. Other events go to the photo mode ability, if it resolves.
     */
    override fun onTouchEvent(event: MotionEvent?) {
        if (event == null) {
            return
        }
        val holder = contentHolder
        (photoModeAbilityLazy.getValue() as ICommercePhotoModeAbility?)?.dispatchTouchEvent(event)
    }

    /**
     * Each of the four protocol registrations is paired with a lifecycle observer that unregisters
     * it on ON_DESTROY, so the registry entries live as long as the component's lifecycle.
     */
    override fun onViewCreated(view: View) {
        viewPager = view.findViewById(R.id.r99)
        viewPager?.addPageChangeListener(this)
        backgroundView = view.findViewById(R.id.r8q)
        val _host = AbilityLocator.abilityHostOf(this)
        ProtocolRegistry.register(_host, PhotoGetInitPositionProtocol::class.java, ListUtils.toList(arrayOf<PhotoGetInitPositionProtocol>(this)))
        (this as LifecycleOwner).lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(_host, PhotoGetInitPositionProtocol::class.java, this@PhotoAdCarouselComponent)
                }
            }
        })
        val _host1 = AbilityLocator.abilityHostOf(this)
        ProtocolRegistry.register(_host1, PhotoOnPageSelectedInterceptProtocol::class.java, ListUtils.toList(arrayOf<PhotoOnPageSelectedInterceptProtocol>(this)))
        (this as LifecycleOwner).lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(_host1, PhotoOnPageSelectedInterceptProtocol::class.java, this@PhotoAdCarouselComponent)
                }
            }
        })
        val _host2 = AbilityLocator.abilityHostOf(this)
        ProtocolRegistry.register(_host2, PhotoOnIndexSetProtocol::class.java, ListUtils.toList(arrayOf<PhotoOnIndexSetProtocol>(this)))
        (this as LifecycleOwner).lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(_host2, PhotoOnIndexSetProtocol::class.java, this@PhotoAdCarouselComponent)
                }
            }
        })
        val _host3 = AbilityLocator.abilityHostOf(this)
        ProtocolRegistry.register(_host3, PhotoTouchInterceptorProtocol::class.java, ListUtils.toList(arrayOf<PhotoTouchInterceptorProtocol>(this)))
        (this as LifecycleOwner).lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(_host3, PhotoTouchInterceptorProtocol::class.java, this@PhotoAdCarouselComponent)
                }
            }
        })
        // When lazyInitFlag is negative, slidesEventDispatchLazy was created at construction, so
        // the non-null assertion holds. Otherwise the ability is located once and cached in
        // slidesEventDispatchAbility.
        val session = if (lazyInitFlag < 0) slidesEventDispatchLazy!!.getValue() as IPhotoSlidesEventDispatchAbility? else (slidesEventDispatchAbility ?: AbilityLocator.locateAbility(AbilityLocator.abilityHostOf(this), IPhotoSlidesEventDispatchAbility::class.java, null).also { slidesEventDispatchAbility = it })
        session?.registerITimorSlidesListener(SlidesEventHandler(this))
        SubscribeHelper.subscribe(this, videoViewModelLazy.getValue() as AssemViewModel<*>, VideoCurrentProperty, null, VideoCurrentHandler(), 6)
        SubscribeHelper.subscribe(this, getPhotoViewModel(), PhotoSlideProperty, DispatcherProvider.defaultScope(), PhotoSlideHandler(), 4)
    }

    /**
     * Checks the same two scopes that getParentScopes reports.
     */
    override fun checkParentScope() {
        ScopeChecker.checkScopes(this, arrayOf(PhotoSlideScope::class.java, VideoCellScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        return ArrayList<Class<*>>().also { parentScopes ->
        parentScopes.add(PhotoSlideScope::class.java)
        parentScopes.add(VideoCellScope::class.java) }
    }

    // Hash codes of the ability names this component provides itself for
    override fun provideAbility(name: String): Ability? {
        // Any name other than these two yields null.
        return when (name.hashCode()) {
            1568720375, -405340695 -> this
            else -> null
        }
    }

    override fun onHostDetached() {
    }

    /**
     * Only state 2 acts. The translation position is updated before the session lookup, so it
     * still moves when no session exists.
     */
    override fun onCarouselScrolled(state: Int, position: Int) {
        val holder = contentHolder
        if (state == 2) {
            adTranslationAbility?.updatePosition(position)
            val session = getCommerceSession() ?: return
            session.slideListener?.onPageSelected(position)
        }
    }

    /**
     * In state 2, a restricted ad whose mode switch is not done runs PhotoSlideAction on the photo
     * view model. In state 0, a restricted ad resting on the page after the last photo
     * (currentItem 4 with 4 photos) runs handleCarouselPlayback and swaps the icon on the first
     * matching holder.
     */
    override fun onPageScrollStateChanged(state: Int) {
        val holder = contentHolder
        when (state) {
            2 -> {
                if (PhotoAdUtils.isRestrictedPhotoAd(holder?.params as VideoItemParams?) && !modeSwitchDone) {
                    SubscribeHelper.withState(getPhotoViewModel(), PhotoSlideAction(this))
                }
            }
            0 -> {
                if (PhotoAdUtils.isRestrictedPhotoAd(holder?.params as VideoItemParams?)) {
                    if (viewPager?.currentItem == getPhotoCount()) {
                        handleCarouselPlayback()
                        findPhotosViewHolder()?.containerView?.findViewById<TuxIconView>(R.id.r6z)?.setIconRes(R.raw.icon_arrow_left_circle_ltr)
                    }
                }
            }
        }
    }

    /**
     * Tells the session the previous page was unselected and then records the new one. With 3
     * photos, position 3 returns right after recording. Position 2 with modeSwitchDone true clears
     * the flag and returns. Any other position runs AdCarouselPageSelectedAction.
     */
    override fun onPageSelected(position: Int) {
        val holder = contentHolder
        if (lastSelectedPage >= 0) {
            val session = getCommerceSession()
            if (session != null) {
                session.slideListener?.onPageUnselected(lastSelectedPage)
            }
        }
        lastSelectedPage = position
        if (position == getPhotoCount()) return
        if (isLastPhoto(position)) {
            modeSwitchDone = false
            return
        }
        SubscribeHelper.withState(getPhotoViewModel(), AdCarouselPageSelectedAction(this, position))
    }

    /**
     * True only on index count-1 after a mode switch has completed. With 4 photos, position 3
     * qualifies only while modeSwitchDone is set.
     */
    override fun isLastPhoto(position: Int): Boolean {
        return position == getPhotoCount() - 1 && modeSwitchDone
    }

    /**
     * Outside carousel playback the indicator is forced to 0 whatever index is passed.
     */
    override fun setIndicatorIndex(index: Int, isCarouselPlayback: Boolean) {
        val vp = viewPager ?: return
        if (!isCarouselPlayback) {
            IndicatorUtils.applyIndicatorIndex(0, vp)
        } else {
            IndicatorUtils.applyIndicatorIndex(index, vp)
        }
    }

    /**
     * Acts only for restricted ads with at least one photo. With 4 photos, positions 3 and 4 run
     * CarouselPlaybackAction with the pixel offset and the icon, which may be null. Any other
     * position, such as 1, clears isPendingModeSwitch.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val holder = contentHolder
        if (PhotoAdUtils.isRestrictedPhotoAd(holder?.params as VideoItemParams?) && getPhotoCount() != 0) {
            if (position != getPhotoCount() - 1 && position != getPhotoCount()) {
                isPendingModeSwitch = false
                return
            }
            val icon = findPhotosViewHolder()?.containerView?.findViewById<TuxIconView>(R.id.r6z)
            SubscribeHelper.withState(getPhotoViewModel(), CarouselPlaybackAction(positionOffsetPixels, this, icon, position))
        }
    }
}
