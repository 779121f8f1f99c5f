/*
 * Shows a card page's content in views found under the container view, driven by a shared
 * StellarViewModel. Once the view exists, onViewCreated subscribes to the model's state properties
 * and routes them to StellarStateHandler. It also sends the refreshing flag to setLoading and
 * wires pull-to-refresh to vm.refresh(). setError and bindCard render error and card states, and
 * showTooltip builds a popup anchored to a tagged view, which any scroll dismisses. The fragment
 * view ability is looked up through AbilityLocator, either cached in a field or held in a lazy,
 * depending on the lookup mode.
 */
package com.bytedance.pipo.stellar.base.fragment

import shared.AbilityLocator
import shared.AbilityLookupConfig
import shared.AssemHelper
import shared.AssemVMLazyFactory
import shared.AttrResolver
import app.ui.BindContext
import app.ui.CardStyleUtils
import app.ui.CustomFrameView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FloatCardPropertyRef
import shared.IconDrawableBuilder
import app.ui.ListenerRegistry
import shared.MapUtils
import app.ui.ModuleRegistry
import shared.PopupBuilder
import app.ui.PopupBuilderImpl
import app.ui.PopupDialog
import app.ui.PopupPosition
import app.ui.RefreshLayout
import app.ui.RefreshingPropertyRef
import app.ui.RenderTreePropertyRef
import app.ui.SetCardHeightHandlerBase
import shared.StatusModel
import shared.StatusView
import app.ui.StellarStateHandler
import shared.StellarThemeHelper
import shared.StellarVmArgumentsAcceptor
import app.ui.StylePropertyRef
import shared.SubscribeExtensions
import app.ui.SubscribeHelper
import app.ui.TooltipPropertyRef
import shared.VMCreators
import shared.VMScopeProvider
import app.ui.VerifyInfoPropertyRef
import shared.ViewUtils

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.pipo.stellar.base.model.CardDO
import com.bytedance.pipo.stellar.base.model.StellarTooltipDO
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class StellarViewAssem : UIContentAssem() {

    /**
     * Copied once at construction; a negative value makes fragmentAbility use
     * editStickerSceneLazy, and any other value makes it use the cached editStickerScene field.
     */
    val showChallengeDetailsTime: Int = AbilityLookupConfig.MODE

    /**
     * Built by the factory and keyed by the view model class name; vm reads through this holder,
     * so every call here uses the one resolved instance.
     */
    val apiComponent: AssemVMLazy<StellarViewModel> = run {
        val viewModelClass = StellarViewModel::class
        AssemVMLazyFactory.create(
            this,
            AssemVMLazyFactory.ownerProvider(this, viewModelClass),
            VMScopeProvider,
            VMCreators.DEFAULT,
            { viewModelClass.java.name },
            StellarVmArgumentsAcceptor,
            null,
            true,
        )
    }

    /**
     * Uses a non-synchronized lazy, and every view lookup below reads it, so none of them may be
     * touched before the container view exists.
     */
    val contentViewLazy: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) {
        getContainerView()
    }
    val creationVmLazy: Lazy<View> = lazy {
        contentViewLazy.value.findViewById<View>(R.id.stellar_refresh_layout)
    }
    val debugMatcherView: Lazy<FrameLayout> = lazy {
        contentViewLazy.value.findViewById<FrameLayout>(R.id.stellar_loading_container)
    }
    val debugMatchByView: Lazy<FrameLayout> = lazy {
        contentViewLazy.value.findViewById<FrameLayout>(R.id.stellar_card_container)
    }
    val debugScoreView: Lazy<StatusView> = lazy {
        contentViewLazy.value.findViewById<StatusView>(R.id.stellar_status_view)
    }
    /**
     * One listener instance shared by every tooltip; it dismisses whatever popup darkCardColors
     * holds when the scroll happens.
     */
    val FLAG_BITS: Lazy<ViewTreeObserver.OnScrollChangedListener> = lazy {
        ViewTreeObserver.OnScrollChangedListener { darkCardColors?.dismiss() }
    }
    /**
     * Non-null only when the mode is negative, the same condition under which fragmentAbility
     * dereferences it with !!.
     */
    val editStickerSceneLazy: Lazy<StellarFragmentViewAbility?>? =
        if (showChallengeDetailsTime < 0) {
            lazy {
                AbilityLocator.find(
                    AbilityLocator.scopeOf(this),
                    StellarFragmentViewAbility::class.java,
                    null
                )
            }
        } else {
            null
        }

    /**
     * Holds the result of the non-lazy lookup in fragmentAbility.
     */
    var editStickerScene: StellarFragmentViewAbility? = null
    /**
     * Anchor of the last tooltip request; it is set even when null, so a failed lookup clears the
     * previous anchor.
     */
    var darkTextColors: View? = null
    /**
     * Last popup shown; the close button and the scroll listener dismiss it.
     */
    var darkCardColors: PopupDialog? = null

    val vm: StellarViewModel
        get() = apiComponent.value

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The model's usedInReusedScene flag selects the subscription config, and
        // StellarStateHandler receives changes of the five property refs.
        val model = vm
        selectSubscribe(
            model,
            VerifyInfoPropertyRef,
            RenderTreePropertyRef,
            StylePropertyRef,
            TooltipPropertyRef,
            FloatCardPropertyRef,
            SubscribeHelper.configOf(model.usedInReusedScene),
            null,
            StellarStateHandler(this)
        )
        SubscribeExtensions.subscribe(this, vm, RefreshingPropertyRef, null, { refreshing -> setLoading(refreshing) }, 6)
        (creationVmLazy.value as RefreshLayout).setOnRefreshListener { vm.refresh() }
    }

    override fun onCreate() {
        super.onCreate()
        ModuleRegistry.getService(SetCardHeightHandlerBase::class.java, null, 6)
    }

    /**
     * Values 0 and 8 are View.VISIBLE and View.GONE, so the loading container and the refresh
     * layout always show opposite states; only the start of loading notifies the ability, and only
     * if one is found.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            fragmentAbility()?.onLoadingStart()
            ViewUtils.setFrameVisibility(0, debugMatcherView.value)
            ViewUtils.setRefreshLayoutVisibility(creationVmLazy.value as CustomFrameView, 8)
        } else {
            ViewUtils.setFrameVisibility(8, debugMatcherView.value)
            ViewUtils.setRefreshLayoutVisibility(creationVmLazy.value as CustomFrameView, 0)
        }
    }

    /**
     * Shows the status view with an error icon, title and a retry button that calls vm.refresh();
     * false only hides the status view.
     */
    fun setError(error: Boolean) {
        if (error) {
            debugScoreView.value.apply {
                ViewUtils.setStatusViewVisibility(this, 0)
                val status = StatusModel()
                val icon = IconDrawableBuilder()
                icon.rawResId = R.raw.icon_large_error_robot
                icon.tintColorAttr = R.attr.ur
                status.statusType = 0
                status.icon = icon
                status.titleRes = 2131829791
                status.onButtonClick = { vm.refresh() }
                setStatus(status)
                // The 20dp margin is converted to pixels and rounded, e.g. at density 2.0 it
                // becomes 40px.
                setButtonTopMargin(DimenUtils.roundToInt(DpConverter.dp2px(20f)))
            }
        } else {
            ViewUtils.setStatusViewVisibility(debugScoreView.value, 8)
        }
    }

    fun bindCard(cdo: CardDO) {
        // Binds the card into the card container, passing the model's action handler and this
        // assem's owner.
        BindContext.bind(debugMatchByView.value, cdo, vm.getCardActionHandler(), AssemHelper.ownerOf(this))
    }

    fun showTooltip(anchorFieldName: String, stdo: StellarTooltipDO) {
        val ability = fragmentAbility()
        // The anchor is the view whose tag equals anchorFieldName inside the ability's power list;
        // it is null when the ability, the list or the tagged view is missing.
        val anchorView = if (ability != null) ability.getPowerList()?.findViewWithTag<View>(anchorFieldName) else null
        darkTextColors = anchorView

        // A missing anchor is reported to the monitor and ends the call before anything is
        // inflated.
        if (anchorView == null) {
            vm.reporter.monitor(
                "rd_pipo_stellar_render",
                MapUtils.mapOf(Pair("step", "tooltip_exception"), Pair("error_name", "anchor_view_not_found"))
            )
            return
        }
        val context = getContainerView().context ?: return

        val themedContext = StellarThemeHelper.themedContext(context, stdo.theme)
        val popupView = ViewUtils.inflate(R.layout.fh0, ViewUtils.layoutInflaterOf(themedContext), null)
        // The close button shows only when showClose converts to exactly 1; null or any other
        // value hides it.
        if (stdo.showClose?.toInt() == 1) {
            popupView.findViewById<View>(R.id.x84).apply {
                ViewUtils.setViewVisibility(0, this)
                ViewUtils.setClickListener({ darkCardColors?.dismiss() }, this)
            }
            val kv = mutableMapOf<String, Any?>()
            // Tooltip params go in first and close icon params after, so on duplicate keys the
            // close icon's value wins.
            stdo.trackingParams?.let { kv.putAll(it) }
            stdo.closeIcon?.trackingParams?.let { kv.putAll(it) }
            vm.reporter.track(null, "close", kv)
        } else {
            popupView.findViewById<View>(R.id.x84).apply {
                ViewUtils.setViewVisibility(8, this)
            }
        }

        popupView.findViewById<TuxTextView>(R.id.x86).apply {
            CardStyleUtils.bindText(null, stdo.text, this)
        }
        val parsedIcon = popupView.findViewById<ImageView>(R.id.x85)
        CardStyleUtils.bindImage(parsedIcon, stdo.leadIcon, null, true)

        // -1001 is the duration used when the tooltip must not dismiss itself
        val stayTime = if (stdo.autoDismiss?.toInt() == 0 || stdo.stayTime <= 0L) {
            -1001L
        } else {
            // Reached only when autoDismiss is not 0 and stayTime is positive; e.g. autoDismiss
            // null with stayTime 3000 keeps 3000, while autoDismiss 0 gives -1001 whatever
            // stayTime is.
            stdo.stayTime
        }

        darkTextColors?.let {
            val builder: PopupBuilder = PopupBuilderImpl(themedContext)
            builder.config.anchorView = it
            // The config assignments below run after applyDefaults, so they take precedence over
            // any value it sets.
            builder.applyDefaults()
            builder.config.anchorGravity = PopupPosition.BOTTOM
            builder.config.autoDismiss = false
            builder.config.dismissWhenTouchOutside = true
            builder.config.horizontalMargin = DimenUtils.roundToInt(DpConverter.dp2px(8f))
            builder.setDismissCallback(null, false)
            AttrResolver.resolveColor(R.attr.oc, themedContext)?.let { color -> builder.setBackgroundColor(color) }
            // Both offsets are given in dp and rounded to whole pixels; when an offset is null,
            // the builder keeps its own value.
            stdo.bodyOffset?.let { offset -> builder.config.paddingSize = DimenUtils.roundToInt(DpConverter.dp2px(offset)) }
            stdo.pointOffset?.let { offset -> builder.config.anchorOffset = DimenUtils.roundToInt(DpConverter.dp2px(offset)) }
            builder.config.visibleDuration = stayTime
            builder.config.customView = popupView
            val popup = builder.build()
            // Stored before show so the close button and the scroll listener can dismiss this
            // popup.
            darkCardColors = popup
            popup.show()
            // Registers the shared listener on the anchor's tree observer and records it, with its
            // type, in ListenerRegistry.
            darkTextColors?.viewTreeObserver?.let { observer ->
                val listener = FLAG_BITS.value
                observer.addOnScrollChangedListener(listener)
                ListenerRegistry.register(observer, listener, ViewTreeObserver.OnScrollChangedListener::class.java)
            }
            // Sends the exposure event only after the popup has been shown.
            vm.reporter.track(null, "act_badge", stdo.trackingParams)
        }
    }

    /**
     * Returns the fragment view ability, found through whichever of the two lookup paths the mode
     * selects.
     */
    fun fragmentAbility(): StellarFragmentViewAbility? {
        // A negative mode resolves the ability through its lazy holder instead of the cached lookup
        if (showChallengeDetailsTime < 0) {
            return editStickerSceneLazy!!.value
        }
        var ability = editStickerScene
        if (ability == null) {
            ability = AbilityLocator.find(
                AbilityLocator.scopeOf(this),
                StellarFragmentViewAbility::class.java,
                null
            )
            // A null result is stored too, so the lookup runs again on the next call until one is
            // found.
            editStickerScene = ability
        }
        return ability
    }
}
