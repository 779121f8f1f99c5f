/*
 * Adapts the feed photo slide component for use inside a collection. Photo-mode and slide-open
 * flags are read from the host's scene params. They pick the layout, decide whether slide loading
 * waits on an experiment observation, and decide whether item switches are broadcast. Once the
 * view is created, the component registers itself for its host under
 * PhotoAfterViewPagerItemSetProtocol and drops that entry on ON_DESTROY. It then disables slides
 * on the action bar view and listens on the photo-slides event dispatch ability. The two
 * subscriptions made in onCreateHook are disposed before being replaced and again in
 * releasePhotoSlide.
 */
package com.ss.android.ugc.aweme.ui.feed.collection

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.CollectionSlideEvent
import app.ui.DispatcherProvider
import app.ui.EventBus4
import app.ui.ExperimentManager
import app.ui.FeatureFlags52
import app.ui.FragmentUtils5
import app.ui.LazyFactory
import app.ui.LazyFactory3
import app.ui.ListUtils
import app.ui.PageChangeListener
import app.ui.PhotoEventKeyA
import app.ui.PhotoEventKeyB
import app.ui.ProtocolRegistry
import app.ui.Reflection
import app.ui.SubscribeHelper
import app.ui.Subscription2
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.collection.collection.ability.CollectionEventAbility
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailTransitionAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.ui.feed.config.FeedPhotoSlideInCollectionConfig
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideComponent
import com.ss.android.ugc.aweme.ui.feed.protocol.FeedPhotoSlideConfigurationProtocol
import com.ss.android.ugc.aweme.ui.feed.protocol.PhotoAfterViewPagerItemSetProtocol
import online.lihon.tiktok.R

class PhotoSlideComponentInCollection :
    FeedPhotoSlideComponent(),
    PageChangeListener,
    PhotoAfterViewPagerItemSetProtocol {

    // A negative mode reads the flags and the config through lazily created delegates instead of cached fields
    private val lazyInitMode = FeatureFlags52.lazyInitMode

    private val friendsTransitionAbility by LazyFactory3.lazy {
        AbilityLocator.get(AbilityLocator.hostOf(this), FriendsDetailTransitionAbility::class.java, null)
    }

    private var cachedPhotoMode: Boolean? = null
    private val photoModeDelegate =
        if (lazyInitMode < 0) LazyFactory.lazy { FragmentUtils5.photoModeOn(getHostContext().getSceneParams()) } else null

    /**
     * With a non-negative mode, the first call reads photoModeOn from the scene params and stores
     * it in cachedPhotoMode, and later calls return the stored value. With a negative mode,
     * photoModeDelegate was built at construction, so the !! finds it non-null.
     */
    override fun isPhotoModeEnabled(): Boolean {
        if (lazyInitMode < 0) {
            return photoModeDelegate!!.value
        }
        return cachedPhotoMode
            ?: FragmentUtils5.photoModeOn(getHostContext().getSceneParams()).also { cachedPhotoMode = it }
    }

    private var cachedSlideEnabled: Boolean? = null
    private val slideOpenDelegate =
        if (lazyInitMode < 0) LazyFactory.lazy { FragmentUtils5.slideOpenOn(getHostContext().getSceneParams()) } else null

    /**
     * Uses the same two paths as isPhotoModeEnabled, for the slide-open flag; onItemSwitched
     * returns early when this is false.
     */
    override fun isSlideOpenEnabled(): Boolean {
        if (lazyInitMode < 0) {
            return slideOpenDelegate!!.value
        }
        return cachedSlideEnabled
            ?: FragmentUtils5.slideOpenOn(getHostContext().getSceneParams()).also { cachedSlideEnabled = it }
    }

    private val photoSlidesLazy by LazyFactory3.lazy {
        AbilityLocator.get(AbilityLocator.hostOf(this), IPhotoSlidesAbility::class.java, null)
    }

    /**
     * In photo mode, the parent's loading is not run here but handed as a callback to the
     * experiment service's observe call, with this component as owner; otherwise the parent loads
     * at once.
     */
    override fun loadPhotoSlides() {
        if (isPhotoModeEnabled()) {
            ExperimentManager.services().observe(
                this,
                "post_mode_feed_item_slide_photos_in_collection",
                true,
                { super.loadPhotoSlides() }
            )
        } else {
            super.loadPhotoSlides()
        }
    }

    override fun shouldUsePhotoLayout(): Boolean = isPhotoModeEnabled()

    private var cachedConfig: FeedPhotoSlideInCollectionConfig? = null
    private val configDelegate =
        if (lazyInitMode < 0) LazyFactory.lazy { FeedPhotoSlideInCollectionConfig() } else null
    /**
     * On the cache path the config is created on the first call and the same instance is returned
     * afterwards; with a negative mode the delegate supplies it instead.
     */
    override fun getConfigProtocol(): FeedPhotoSlideConfigurationProtocol =
        if (lazyInitMode < 0) configDelegate!!.value else (cachedConfig ?: FeedPhotoSlideInCollectionConfig().also { cachedConfig = it })

    override fun getLayoutId(): Int {
        // The layout choice follows the same photo-mode flag that shouldUsePhotoLayout returns, so
        // the two stay consistent.
        return if (isPhotoModeEnabled()) R.layout.egv else R.layout.egw
    }

    private val collectionEventLazy by LazyFactory3.lazy {
        AbilityLocator.get(AbilityLocator.hostOf(this), CollectionEventAbility::class.java, null)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The host is captured once so that the ON_DESTROY observer unregisters from the same host
        // this call registered with.
        val host = AbilityLocator.hostOf(this)
        ProtocolRegistry.register(
            host,
            PhotoAfterViewPagerItemSetProtocol::class.java,
            ListUtils.fromArray(arrayOf(this as PhotoAfterViewPagerItemSetProtocol))
        )
        (this as LifecycleOwner).lifecycle?.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        ProtocolRegistry.unregister(
                            host,
                            PhotoAfterViewPagerItemSetProtocol::class.java,
                            this@PhotoSlideComponentInCollection
                        )
                    }
                }
            }
        )

        actionBarView.value?.setSlidesEnabled(false)

        // The listener is registered only if the host provides the event dispatch ability;
        // otherwise the safe call skips it.
        AbilityLocator.get(
            AbilityLocator.hostOf(this),
            IPhotoSlidesEventDispatchAbility::class.java,
            null
        )?.registerListener(this)
    }

    private var firstSubscription: Subscription2? = null
    private var secondSubscription: Subscription2? = null

    /**
     * Disposing before subscribing keeps repeated calls from stacking subscriptions. Both handlers
     * are empty, and only the second one is given the main dispatcher.
     */
    override fun onCreateHook() {
        firstSubscription?.dispose()
        secondSubscription?.dispose()
        firstSubscription = SubscribeHelper.subscribe(
            this, getPhotoViewModel(), PhotoEventKeyA, null,
            { _, _ -> }, 6
        )
        secondSubscription = SubscribeHelper.subscribe(
            this, getPhotoViewModel(), PhotoEventKeyB,
            DispatcherProvider.main(),
            { _, _ -> }, 4
        )
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.bind(this)
    }

    /**
     * Returns this component for exactly two key hash codes and null for every other key; any
     * other string with one of those hash codes also matches.
     */
    override fun provideAbility(key: String): Ability2? {
        val hashCode = key.hashCode()
        if (hashCode != 1493204508 && hashCode != 1649553494) {
            return null
        }
        return this
    }

    /**
     * The three PageChangeListener callbacks do nothing; item changes are handled in
     * onItemSwitched.
     */
    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

    override fun onPageSelected(selected: Int) {}

    override fun onPageScrollStateChanged(p0: Int) {}

    /**
     * A page-scroll switch gets past the first check only at index 0, while a non-scroll switch
     * passes at any index; for example, isPageScroll true with index 2 returns at once. The cast
     * below requires itemParams to be a non-null VideoItemParams.
     */
    override fun onItemSwitched(index: Int, isPageScroll: Boolean) {
        if (isPageScroll && index > 0) return
        if (!isSlideOpenEnabled()) return
        friendsTransitionAbility?.prepareTransition()
        EventBus4.post(
            CollectionSlideEvent(
                (apiComponent?.itemParams as VideoItemParams).aweme.aid,
                index
            )
        )
    }

    override fun notifyCollectionEvent() {
        super.notifyCollectionEvent()
        // Dispatch happens only when the host provides a CollectionEventAbility, and it runs after
        // the parent's notification.
        collectionEventLazy?.let { ability ->
            Reflection.of(VideoPlayViewModel::class.java)
            ability.dispatchCollectionEvent()
        }
    }

    /**
     * After the parent releases, both subscriptions from onCreateHook are disposed; the fields
     * keep the disposed handles until onCreateHook replaces them.
     */
    override fun releasePhotoSlide() {
        super.releasePhotoSlide()
        firstSubscription?.dispose()
        secondSubscription?.dispose()
    }
}
