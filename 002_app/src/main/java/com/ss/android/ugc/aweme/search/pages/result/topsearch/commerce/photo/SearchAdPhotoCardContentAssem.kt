/*
 * Renders a search-result ad card as either a product photo or a carousel ad, with a presenter
 * chosen on each bind from the ad in the payload. onViewCreated finds the views and rounds the
 * corners. It forwards attach and detach events to whichever presenters exist, registers an
 * auto-play ability that drives play and pause, and posts a fragment lifecycle update. onBind
 * resets the type icons, creates a reporter and the matching presenter, and binds them. unBind
 * releases the presenters, and onBeforeDestroy unregisters auto-play and destroys whatever
 * presenters remain. The presenter fields and the playing and attached flags are shared by the
 * bind, attach and auto-play paths.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.photo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.ui.AbilityLocator
import app.ui.AdPhotoCardInfo
import app.ui.AdPhotoCardReporter
import app.ui.AdPhotoCardType
import app.ui.AdPhotoReportType
import app.ui.AssemBindable
import app.ui.AssemContextSettings
import app.ui.AssemUtils
import app.ui.AutoPlayTrigger
import app.ui.AwemeAdChecker
import app.ui.CarouselAdPresenter
import app.ui.CarouselAdPresenterParams
import app.ui.ContextUtils
import app.ui.CornerRadiusProvider
import app.ui.FlatCardStyle
import app.ui.HandleSingleBannerOuterViewHelper
import app.ui.LazyInitConfig
import app.ui.PhotoCardLayoutSettings
import app.ui.PlayerEvent
import app.ui.PlayerHolder
import app.ui.ProductPhotoPresenter
import app.ui.ProductPhotoPresenterParams
import app.ui.SearchAdMainServiceDelegate
import app.ui.SearchAdPhotoCardData
import app.ui.TextStyler
import app.ui.ViewHolder2
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.scope.SearchPlayerScope
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.AutoPlayAbility
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.CardCommonAbility
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import online.lihon.tiktok.R

/**
 * 搜索页广告图文商品卡卡片内容容器
 */
class SearchAdPhotoCardContentAssem : ReusedUISlotAssem<SearchAdPhotoCardContentAssem>(),
    AssemBindable {

    // A negative level switches radius and fragment manager lookup to lazy initialization
    val lazyInitLevel = LazyInitConfig.value

    /**
     * Assigned in onBind for product-photo ads and cleared in unBind; every call on it is
     * null-safe, so it is a no-op while unset.
     */
    var primaryPresenter: ProductPhotoPresenter? = null

    /**
     * Assigned in onBind for carousel ads and cleared in unBind, with the same null-safe use as
     * primaryPresenter.
     */
    var secondaryPresenter: CarouselAdPresenter? = null

    var productIcon: TuxIconView? = null

    var carouselIcon: TuxIconView? = null

    var bottomLayout: ViewGroup? = null

    var tuxMaskContainer: RadiusLayout? = null

    var viewPagerContainer: ViewGroup? = null

    /**
     * Set to true by the auto-play ability's play and to false by its pause; isPlaying reports it.
     */
    var playing = false

    // attach state of the root view
    var attached = false

    /**
     * Holds the last payload passed to onBind.
     */
    var data: SearchAdPhotoCardData? = null

    /**
     * Defaults to PRODUCT_PHOTO until the first bind picks the type from the ad.
     */
    var cardType: AdPhotoCardType = AdPhotoCardType.PRODUCT_PHOTO

    /**
     * The layout resource is picked by a global setting.
     */
    override fun getLayoutId(): Int {
        return if (PhotoCardLayoutSettings.useNewLayout()) R.layout.ezy else R.layout.ezx
    }

    /**
     * When the setting is on, the assem uses the root view's context instead of the one passed in.
     */
    override fun wrapContext(context: Context): Context {
        return if (AssemContextSettings.useViewContext()) view.context else context
    }

    override fun onViewCreated(contentView: View) {
        productIcon = contentView.findViewById(R.id.syr)
        carouselIcon = contentView.findViewById(R.id.r6u)
        bottomLayout = contentView.findViewById(R.id.ttsa_product_bottom_layout)
        tuxMaskContainer = contentView.findViewById(R.id.ttsa_product_tux_mask_container)
        viewPagerContainer = contentView.findViewById(R.id.ttsa_photo_viewPager_container)

        // Flat style forces both containers to square corners; otherwise both get the radius from
        // getCornerRadius.
        if (FlatCardStyle.isEnabled()) {
            tuxMaskContainer?.setRadius(0f)
            TextStyler.setCornerRadius(viewPagerContainer, 0f, null, null, null, null)
        } else {
            tuxMaskContainer?.let {
                TextStyler.setCornerRadius(it, getCornerRadius(), null, null, null, null)
            }
            TextStyler.setCornerRadius(viewPagerContainer, getCornerRadius(), null, null, null, null)
        }

        // Keeps attached current so onBind can replay an attach that happened before a presenter
        // was created.
        AbilityLocator.findAbility(AbilityLocator.getAbilityOwner(this), CardCommonAbility::class.java)
            .observeAttachState { isAttached ->
                attached = isAttached
                if (isAttached) {
                    primaryPresenter?.onViewAttachedToWindow()
                    secondaryPresenter?.onViewAttachedToWindow()
                } else {
                    primaryPresenter?.onViewDetachedFromWindow()
                    secondaryPresenter?.onViewDetachedFromWindow()
                }
            }
        // Most callbacks are empty; only play, pause, isPlaying and getDetectView carry state.
        val autoPlayAbility = object : AutoPlayAbility {
            override fun onPlayerEvent(event: PlayerEvent) {
            }

            override fun onReset() {
            }

            override fun getAnchorView(): View? {
                return null
            }

            override fun onPositionChanged(position: Int) {
            }

            override fun onPlayerStateEvent(event: PlayerEvent) {
            }

            // Readiness is reported at once, and canPlay always returns true, so auto-play never
            // waits on this card.
            override fun awaitReady(trigger: AutoPlayTrigger, callback: () -> Unit) {
                callback()
            }

            // Visibility detection uses the product presenter's player view and falls back to the
            // card's root view, for example when only a carousel presenter exists.
            override fun getDetectView(): View {
                return primaryPresenter?.getPlayerView() ?: view
            }

            // Both presenters are called, and each call is skipped when its field is null.
            override fun play() {
                primaryPresenter?.play()
                secondaryPresenter?.play()
                playing = true
            }

            override fun canPlay() = true

            override fun isPlaying(): Boolean {
                return playing
            }

            override fun pause() {
                primaryPresenter?.pause()
                secondaryPresenter?.pause()
                playing = false
            }

            override fun isLooping() = false
        }
        // A failed registration is swallowed, so the card still binds, just without auto-play.
        kotlin.runCatching {
            AbilityLocator.registerAbility(
                this,
                SearchPlayerScope::class.java,
                autoPlayAbility,
                AutoPlayAbility::class.java,
                null,
                null
            )
        }

        // Deferred through the content view, so the lifecycle update runs after onViewCreated
        // returns.
        HandlerHook.viewPost(contentView, Runnable {
            updateContainerState(Lifecycle.State.RESUMED)
        })
    }

    var extraPresenter: AdPhotoCardReporter? = null

    override fun onBind(payload: Any) {
        data = payload as SearchAdPhotoCardData
        productIcon?.let { ViewUtils.setVisibility(it, View.GONE) }
        carouselIcon?.let { ViewUtils.setVisibility(it, View.GONE) }
        // A carousel ad yields CAROUSEL_ADS, the carousel icon and the CAROUSEL_ADS report type;
        // any other ad falls through to the product-photo path.
        cardType =
            if (AwemeAdChecker.isCarouselAd(payload.aweme)) AdPhotoCardType.CAROUSEL_ADS else AdPhotoCardType.PRODUCT_PHOTO
        val reportType = if (cardType == AdPhotoCardType.CAROUSEL_ADS)
            AdPhotoReportType.CAROUSEL_ADS
        else
            AdPhotoReportType.PRODUCT_PHOTO
        // If the ad service or its reporter provider is missing, no reporter exists, and bindData
        // and onBindFinished are skipped.
        extraPresenter = PlayerHolder.instance.getAdService()?.getReporterProvider()
            ?.createReporter(payload.aweme, null)
        extraPresenter?.bindData(payload.aweme, reportType, null)
        when (cardType) {
            AdPhotoCardType.PRODUCT_PHOTO -> {
                productIcon?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            }
            AdPhotoCardType.CAROUSEL_ADS -> {
                carouselIcon?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            }
        }
        // Only the field for the chosen card type is assigned here; the other keeps whatever value
        // it had.
        val information = AdPhotoCardInfo(this, payload)

        when (cardType) {
            AdPhotoCardType.PRODUCT_PHOTO -> {
                primaryPresenter = SearchAdMainServiceDelegate.instance
                    .createProductPhotoPresenter(ProductPhotoPresenterParams(information))
            }
            AdPhotoCardType.CAROUSEL_ADS -> {
                secondaryPresenter = SearchAdMainServiceDelegate.instance
                    .createCarouselAdPresenter(CarouselAdPresenterParams(information, this))
            }
        }
        primaryPresenter?.bind()
        secondaryPresenter?.bind()
        // A presenter created while the view is already attached missed the attach callback, so
        // the attach is replayed here.
        if (attached) {
            primaryPresenter?.onViewAttachedToWindow()
            secondaryPresenter?.onViewAttachedToWindow()
        }
        extraPresenter?.onBindFinished()
        // The root view is passed only when it is a ViewGroup, together with the raw ad object.
        HandleSingleBannerOuterViewHelper.handleOuterView(
            context,
            view as? ViewGroup,
            payload.aweme.awemeRawAd,
            false
        )
    }

    /**
     * Reruns the full bind path with the holder as the payload.
     */
    override fun onBindPayloads(itemHolder: ViewHolder2, payloads: List<Any?>) {
        onBind(itemHolder)
    }

    override fun isBindable(payload: Any): Boolean {
        return true
    }

    override fun onUnbindPayload(payload: Any) {
        // empty
    }

    /**
     * Clearing the fields turns later attach, play and destroy calls into no-ops until the next
     * bind.
     */
    override fun unBind() {
        primaryPresenter?.unBind()
        secondaryPresenter?.unBind()
        primaryPresenter = null
        secondaryPresenter = null
    }

    override fun onRecycle33() {
        // empty
    }

    var fragmentManager: FragmentManager? = null

    /**
     * Sets the maximum lifecycle state of the fragment tagged "container", as found through the
     * host fragment manager.
     */
    fun updateContainerState(state: Lifecycle.State) {
        val activity = AssemUtils.getActivity(this) ?: return
        // Nothing changes while the host fragment is paused or hidden, or when there is no
        // activity or fragment, or the fragment is not added.
        val isShouldPause = SAFHelper.isFragmentPaused(AssemUtils.getFragment(this), activity) ||
                SAFHelper.isFragmentHidden(AssemUtils.getFragment(this), activity)
        if (!isShouldPause) {
            val fragment = AssemUtils.getFragment(this) ?: return
            if (!fragment.isAdded) {
                return
            }
            // With a negative level, the lazy lookup runs once and keeps its result, even a null
            // one. Otherwise the field cache is used, and a null result is looked up again on the
            // next call.
            val fragmentManager = if (lazyInitLevel < 0) {
                lazyFragmentManager!!.value
            } else {
                this.fragmentManager ?: SAFHelper.findFragmentManager(
                    view,
                    context?.let { ContextUtils.getActivity(it) }
                ).also { this.fragmentManager = it }
            } ?: return
            // The method returns quietly when no fragment carries the "container" tag.
            val information = fragmentManager.findFragmentByTag("container") ?: return
            fragmentManager.beginTransaction().apply {
                setMaxLifecycle(information, state)
            }.LJIIJJI()
        }
    }

    /**
     * Auto-play is unregistered before the presenters are destroyed; failures in unregistering are
     * swallowed.
     */
    override fun onBeforeDestroy() {
        kotlin.runCatching {
            AbilityLocator.unregisterAbility(
                this,
                SearchPlayerScope::class.java,
                AutoPlayAbility::class.java,
                null
            )
        }
        primaryPresenter?.onDestroy()
        secondaryPresenter?.onDestroy()
    }

    /**
     * Exists only when the level is negative, which is why getCornerRadius can dereference it
     * under the same check.
     */
    val lazyRadius: Lazy<Float?>? = if (lazyInitLevel < 0) {
        lazy { CornerRadiusProvider.getRadius() }
    } else {
        null
    }

    /**
     * Cache for the non-lazy path. A null radius is never stored, so a null provider result is
     * fetched again on each call.
     */
    var cachedRadius: Float? = null

    /**
     * With a level of -1, the first lazy value is returned on every call. With a level of 0, the
     * provider is called until it returns a non-null radius, which is then cached.
     */
    fun getCornerRadius(): Float? {
        if (lazyInitLevel < 0) {
            return lazyRadius!!.value
        }
        return cachedRadius ?: CornerRadiusProvider.getRadius().also {
            cachedRadius = it
        }
    }

    /**
     * Set up like lazyRadius and read only by updateContainerState when the level is negative.
     */
    val lazyFragmentManager: Lazy<FragmentManager?>? = if (lazyInitLevel < 0) {
        lazy { SAFHelper.findFragmentManager(view, context?.let { ContextUtils.getActivity(it) }) }
    } else {
        null
    }

}
