/*
 * Renders the store identity card in the product page body list: a title, an optional subtitle, a
 * round avatar with a store-icon placeholder, an optional live ring and a trailing icon. Whether
 * the card shows depends on two inputs. bindData sets contentState, which is NO_DATA when the
 * title is null. The page view model's boolean subscription, set up in onViewCreated, sets
 * contentVisible. updateVisibility merges the two into one PdpContentState and shows or hides the
 * card, with or without a fade, through showLiveEntry and hideLiveEntry. Clicks and exposure
 * events go to UsPdpTopStoreIdentityVM, and the PdpAbility is resolved once from PdpFragmentScope
 * and cached.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.topstoreidentity

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.BtmCodeResolver
import app.ui.CircleOptions
import app.ui.ConstraintLayoutParams
import app.ui.ContentHolder2
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableUtils
import app.ui.EventParams11
import app.ui.FeatureFlags6
import app.ui.GradientDrawableBuilder
import app.ui.IconResolver
import app.ui.ImageDisplayOptions
import app.ui.ImageLoader18
import app.ui.PdpAbility
import app.ui.PdpContentState
import app.ui.RichTextBinder2
import app.ui.ScopeChecker
import app.ui.ServiceLoadReporter
import app.ui.ServiceLocator6
import app.ui.SubscriptionConfig
import app.ui.TuxIconParams
import app.ui.ViewBinder8
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelFactoryHelper
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOptions
import app.ui.ViewModelScopes
import app.ui.ViewUtils
import com.bytedance.goda.v2.model.dto.GodaV2Style
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBodyListCardReusedAssem
import com.ss.android.ugc.aweme.ecommerce.dependency.live.LiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.jedi.ECJediViewModel
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.live.ILiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import online.lihon.tiktok.R

class UsPdpTopStoreIdentityReusedAssem : PdpBodyListCardReusedAssem() {
    /**
     * Holds the last boolean the page view model sent to the subscription. It gates exposure
     * reporting, the super visibility callbacks and the VISIBLE state, and onBeforeDestroy resets
     * it to false.
     */
    @JvmField
    var contentVisible = false

    /**
     * The live ring view is built once, on the first bind whose liveInfo is non-null, and added to
     * the zll container. Later binds reuse it. It stays null if the container is not a
     * ConstraintLayout or the service returns no view.
     */
    @JvmField
    var liveView: View? = null

    /**
     * Volatile because onViewCreated reads it once without the lock and again inside
     * synchronized(this).
     */
    @Volatile
    @JvmField
    var stateAbility: PdpAbility? = null

    @JvmField
    var viewModelFactory: ViewModelFactoryCache? = null

    /**
     * These two fields cache the lookups done by getFragmentScope.
     */
    @JvmField
    var parentScopeHolder: AbilityHost? = null

    @JvmField
    var parentScope: AbilityHost2? = null

    /**
     * The view model is created lazily and keyed by this assem and the VM class. Its factory comes
     * from getDefaultViewModelProviderFactory.
     */
    val viewModel: UsPdpTopStoreIdentityVM by UsPdpTopStoreIdentityVM::class.let { vmClass ->
        ViewModelFactoryHelper.lazyViewModel(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            ViewModelLazyFactory.INSTANCE,
            ViewModelScopes.DEFAULT,
            { vmClass.java.name },
            null,
            ViewModelOptions.NONE
        )
    }

    /**
     * Only bindData moves this out of NO_DATA. updateVisibility keeps NO_DATA as it is and
     * otherwise chooses between HIDDEN_HALF_SCREEN and VISIBLE.
     */
    @JvmField
    var contentState = PdpContentState.NO_DATA

    override fun getLayoutId(): Int {
        return R.layout.b48
    }

    /**
     * The factory is created under double-checked locking. It maps UsPdpTopStoreIdentityVM to its
     * no-arg constructor and hands any other class to the super factory. The super factory is
     * still fetched on every call.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        if (factory == null) {
            synchronized(this) {
                factory = viewModelFactory
                if (factory == null) {
                    val vmCreators = arrayOf<Any>(UsPdpTopStoreIdentityVM::class.java, { UsPdpTopStoreIdentityVM() })
                    return ViewModelFactoryCache(vmCreators, defaultFactory).also { viewModelFactory = it }
                }
            }
        }
        return factory!!
    }

    override fun getParentScopes(): List<Class<*>> {
        // The list is copied so that adding PdpFragmentScope leaves the parent's list unchanged.
        val scopes = ArrayList(super.getParentScopes())
        scopes.add(PdpFragmentScope::class.java)
        return scopes
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(PdpFragmentScope::class.java))
    }

    override fun onViewCreated(view: View) {
        // contentVisible is still false here, so the card is hidden without a fade before any
        // state arrives.
        updateVisibility(false)
        var ability = stateAbility
        if (ability == null) {
            synchronized(this) {
                ability = stateAbility
                if (ability == null) {
                    val scope = getFragmentScope()
                    if (scope != null) {
                        ability = scope.getAbility(PdpAbility::class.java) as PdpAbility?
                        ScopeChecker.requireAbility(ability, PdpAbility::class.java)
                    } else {
                        ability = null
                    }
                    stateAbility = ability
                }
            }
        }
        // Every emission stores the flag and then runs an animated update. Entering full screen
        // fades the card in, and leaving it fades the card out, once bindData has given it data.
        val pageViewModel: ECJediViewModel = ability!!.getPageViewModel()
        // The card is only shown while the page is in full-screen mode
        pageViewModel.subscribeState({ fullScreen: Boolean ->
            contentVisible = fullScreen
            updateVisibility(true)
        }, SubscriptionConfig.DEFAULT)
    }

    override fun onBeforeDestroy() {
        // The ring is hidden and both flags are reset, so a later bind starts again from NO_DATA
        // and hidden.
        liveView?.let { ViewUtils.setVisibility(8, it) }
        contentState = PdpContentState.NO_DATA
        contentVisible = false
    }

    override fun onVisibilityChanged(payload: Any?) {
        // While the card is not visible, the callback is not passed on and the detail style is
        // cleared.
        if (contentVisible) {
            super.onVisibilityChanged(payload)
        } else {
            (contentView as? ContentHolder2)?.setDetail(null)
        }
    }

    override fun onHiddenChanged(payload: Any?) {
        // Hidden changes are passed to the parent only while the card is visible.
        if (contentVisible) {
            super.onHiddenChanged(payload)
        }
    }

    override fun bindData(data: Any?) {
        // The cast fails for data of any other type. With no title the card has nothing to show,
        // so it is hidden and marked NO_DATA.
        val vo = data as UsPdpTopStoreIdentityModuleVO
        if (vo.title == null) {
            contentState = PdpContentState.NO_DATA
            hideLiveEntry()
            return
        }
        // Starting at HIDDEN_HALF_SCREEN makes the recompute below leave NO_DATA. For example, if
        // contentVisible is already true, the state becomes VISIBLE and the card appears at once,
        // without a fade.
        contentState = PdpContentState.HIDDEN_HALF_SCREEN
        updateVisibility(false)
        val vm = viewModel
        // A null or blank btm produces no report parameters. Parameters are also null when the
        // view model has no tracking reporter. The same value is passed to the store-show event
        // and to the click.
        val parsedCode = vo.btm?.takeIf { !it.isBlank() }?.let {
            BtmCodeResolver.resolve(it, "d0")
        }
        val reportParams: Map<String, Any>? = if (parsedCode != null) {
            val reporter = vm.trackingReporter
            if (reporter != null) reporter.buildParams(EventParams11(parsedCode, null)) else null
        } else {
            null
        }
        // The condition is a lambda, so it reads the current contentVisible each time it is
        // checked, not the value at bind time.
        ViewBinder8.bindExposure(
            contentView,
            { contentVisible && vo.title != null },
            { viewModel.reportStoreShow(vo, reportParams) }
        )
        RichTextBinder2.bindText(
            contentView.findViewById<TextView>(R.id.zln),
            vo.title,
            "ProductSellerInfoView",
            null
        )
        val subtitleView = contentView.findViewById<TextView>(R.id.zlm)
        if (vo.subtitle != null) {
            ViewUtils.setVisibility(0, subtitleView)
            RichTextBinder2.bindText(subtitleView, vo.subtitle, "ProductSellerInfoView", null)
        } else {
            ViewUtils.setVisibility(8, subtitleView)
            // The text is cleared as well as hidden so a reused view keeps no earlier subtitle.
            subtitleView.text = null
        }
        (getAvatarView().layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The avatar's start margin is 1dp when live info is present and 0 otherwise. The
            // layout params are written back only when the value changes, which avoids a layout
            // pass on unchanged binds.
            var start = 0
            if (vo.liveInfo != null) {
                start = DimenUtils.roundToPx(DpConverter.dpToPx(1))
            }
            if (it.marginStart != start) {
                it.marginStart = start
                ViewUtils.updateLayoutParams(getAvatarView(), it)
            }
        }
        val avatarView = getAvatarView()
        val avatarImage: Image? = vo.avatarImage
        val context: Context = getAssemHost().context
        // The placeholder shown while the avatar loads combines two layers. One is a 20dp store
        // icon tinted by attr a2a, with tint 0 if the attr does not resolve. The other is a 32dp
        // shape with a 16dp corner radius and a 1dp stroke coloured by attr nt.
        val iconParams = TuxIconParams()
        iconParams.iconRes = R.raw.icon_store
        val iconSize = 20
        iconParams.iconWidth = DimenUtils.roundToPx(DpConverter.dpToPx(iconSize))
        iconParams.iconHeight = DimenUtils.roundToPx(DpConverter.dpToPx(iconSize))
        val tintColor = AttrResolver.resolveColor(R.attr.a2a, context)
        iconParams.tintColor = tintColor ?: 0
        iconParams.tintColorAttr = R.attr.a2a
        val storeIcon: TuxIconDrawable = iconParams.build(context)
        val fallbackBg = GradientDrawableBuilder()
        fallbackBg.cornerRadius = DpConverter.dpToPx(16)
        fallbackBg.width = DimenUtils.roundToPx(DpConverter.dpToPx(32))
        fallbackBg.height = DimenUtils.roundToPx(DpConverter.dpToPx(32))
        fallbackBg.strokeWidth = DimenUtils.roundToPx(DpConverter.dpToPx(1))
        fallbackBg.strokeColorAttr = R.attr.nt
        val placeholder: LayerDrawable = DrawableUtils.layered(storeIcon, fallbackBg.build(context))
        val imageRequest = ImageLoader18.load(avatarImage)
        // A 16dp corner radius is half of the 32dp placeholder size, so the loaded image is drawn
        // as a circle with a 1dp nt border.
        val circleOptions = CircleOptions()
        val borderColor = AttrResolver.resolveColor(R.attr.nt, context)
        val borderColorValue = borderColor ?: 0
        val borderWidth = DimenUtils.roundToPx(DpConverter.dpToPx(1)).toFloat()
        circleOptions.borderColor = borderColorValue
        circleOptions.borderWidth = borderWidth
        circleOptions.cornerRadius = DimenUtils.roundToPx(DpConverter.dpToPx(16))
        imageRequest.displayOptions = ImageDisplayOptions(circleOptions)
        imageRequest.placeholder(placeholder)
        imageRequest.into(avatarView)
        ViewUtils.loadImage(imageRequest)
        if (vo.liveInfo == null) {
            // Without live info the ring is hidden, and bindLiveInfo removes the avatar's click
            // handling.
            liveView?.let { ViewUtils.setVisibility(8, it) }
            bindLiveInfo(vo)
        } else {
            if (liveView == null) {
                val liveContainer = contentView.findViewById<View>(R.id.zll)
                // The container must be a ConstraintLayout because the ring is positioned by
                // constraints on the avatar, zlk.
                if (liveContainer is ConstraintLayout) {
                    val liveDependencyService: IECommerceHostService?
                    if (FeatureFlags6.useMonsterPlugin()) {
                        ServiceLocator6.INSTANCE.ensureInitialized()
                        val startTime = SystemClock.elapsedRealtime()
                        liveDependencyService = LiveDependencyService.createILiveDependencyServicebyMonsterPlugin(false)
                        ServiceLoadReporter.reportLoad(
                            startTime,
                            1,
                            ILiveDependencyService::class.java.name,
                            liveDependencyService?.javaClass?.name,
                            liveDependencyService != null
                        )
                    } else {
                        ServiceLocator6.INSTANCE.ensureInitialized()
                        liveDependencyService = ServiceLocator6.registry.getService(ILiveDependencyService::class.java)
                    }
                    val liveCircleView = (liveDependencyService as ILiveDependencyService).createLiveCircleView(
                        getAssemHost().context,
                        DimenUtils.roundToPx(DpConverter.dpToPx(1.5f))
                    )
                    if (liveCircleView != null) {
                        val circlePadding = DimenUtils.roundToPx(DpConverter.dpToPx(0.75f))
                        liveCircleView.setPadding(circlePadding, circlePadding, circlePadding, circlePadding)
                        // The ring is 34dp square, padded by 0.75dp and pinned on all four sides
                        // to the avatar so that it sits centred over it. It is added hidden and
                        // non-clickable, so taps reach the avatar.
                        val circleLayoutParams = ConstraintLayoutParams(
                            DimenUtils.roundToPx(DpConverter.dpToPx(34)),
                            DimenUtils.roundToPx(DpConverter.dpToPx(34))
                        )
                        circleLayoutParams.topToTop = R.id.zlk
                        circleLayoutParams.bottomToBottom = R.id.zlk
                        circleLayoutParams.startToStart = R.id.zlk
                        circleLayoutParams.endToEnd = R.id.zlk
                        ViewUtils.setLayoutParams(liveCircleView, circleLayoutParams)
                        ViewUtils.setVisibility(8, liveCircleView)
                        liveCircleView.isClickable = false
                        liveCircleView.isFocusable = false
                    }
                    // If the service returned null, the field stays null and the next bind with
                    // live info tries again.
                    liveView = liveCircleView
                    if (liveCircleView != null) {
                        liveContainer.addView(liveCircleView)
                    }
                }
            }
            liveView?.let { ViewUtils.setVisibility(0, it) }
            // This second exposure binding reports a live show only while the card is visible and
            // the live info still exists.
            ViewBinder8.bindExposure(
                contentView,
                { contentVisible && vo.liveInfo != null },
                { viewModel.reportLiveShow(vo) }
            )
            bindLiveInfo(vo)
        }
        val trailingIcon = vo.trailingIcon
        if (trailingIcon != null) {
            // Any failure to resolve the icon is caught and yields null. In that case the icon
            // view keeps whatever it showed before.
            val icon = runCatching {
                IconResolver.resolve(getAssemHost().context, trailingIcon)
            }.getOrNull()
            if (icon != null) {
                val iconView = contentView.findViewById<TuxIconView>(R.id.zlo)
                iconView.setIconRes(icon.iconRes)
                val iconTint = icon.tintColor
                // The tint is cleared when the icon has none, so an earlier tint does not carry
                // over.
                if (iconTint != null) {
                    iconView.setTintColor(iconTint)
                } else {
                    iconView.clearTintColor()
                }
                iconView.setIconWidth(DimenUtils.roundToPx(DpConverter.dpToPx(8)))
                iconView.setIconHeight(DimenUtils.roundToPx(DpConverter.dpToPx(16)))
            }
        }
        // A tap anywhere on the card goes to the store click, using the same report parameters as
        // the exposure event.
        ViewUtils.attachClickListener(
            View.OnClickListener { viewModel.onStoreClick(it, vo, reportParams) },
            contentView
        )
    }

    fun bindLiveInfo(data: UsPdpTopStoreIdentityModuleVO) {
        // The avatar becomes clickable only when live info exists. Otherwise its listener is
        // removed and it cannot take focus, which undoes any earlier bind.
        if (data.liveInfo == null) {
            val avatarView = getAvatarView()
            ViewUtils.setOnClickListener(avatarView, null)
            avatarView.isClickable = false
            avatarView.isFocusable = false
            return
        }
        val avatarView = getAvatarView()
        avatarView.isClickable = true
        avatarView.isFocusable = true
        ViewUtils.setOnClickListener(
            avatarView,
            View.OnClickListener { viewModel.onLiveAvatarClick(it, data) }
        )
    }

    /**
     * Both the host and the found scope are cached. A null scope is not remembered, so the next
     * call searches again.
     */
    fun getFragmentScope(): AbilityHost2? {
        var scope = parentScope
        if (scope == null) {
            var holder = parentScopeHolder
            if (holder == null) {
                holder = ScopeChecker.hostOf(this)
                parentScopeHolder = holder
            }
            scope = ScopeChecker.findScope(holder, arrayOf<Class<*>>(PdpFragmentScope::class.java))
            parentScope = scope
        }
        return scope
    }

    fun getAvatarView(): SmartImageView {
        // The avatar is looked up on every call and not cached.
        return contentView.findViewById<View>(R.id.zlk) as SmartImageView
    }

    fun hideLiveEntry() {
        (contentView as? ContentHolder2)?.setDetail(null)
        ViewUtils.setVisibility(8, contentView.findViewById<View>(R.id.zll))
        ViewUtils.setVisibility(8, contentView)
    }

    fun showLiveEntry() {
        // The goda style is read from the bound item's card style before the card is shown. The
        // cast assumes boundItem holds a UsPdpTopStoreIdentityModuleVO.
        val styledView = contentView as? ContentHolder2
        if (styledView != null) {
            val item = boundItem
            val cardStyle = (item?.data as UsPdpTopStoreIdentityModuleVO).getCardStyle()
            val style: GodaV2Style? = cardStyle?.godaStyle
            styledView.setDetail(style)
        }
        ViewUtils.setVisibility(0, contentView)
        ViewUtils.setVisibility(0, contentView.findViewById<View>(R.id.zll))
    }

    fun updateVisibility(animate: Boolean) {
        // The new state is NO_DATA if the old one was, otherwise VISIBLE when contentVisible is
        // true and HIDDEN_HALF_SCREEN when it is false. For example, moving from VISIBLE with
        // contentVisible false gives HIDDEN_HALF_SCREEN.
        val oldState = contentState
        var newState = PdpContentState.NO_DATA
        if (oldState != PdpContentState.NO_DATA) {
            newState = if (!contentVisible) PdpContentState.HIDDEN_HALF_SCREEN else PdpContentState.VISIBLE
        }
        contentState = newState
        val visible = newState == PdpContentState.VISIBLE
        val wasVisible = oldState == PdpContentState.VISIBLE
        // Any running fade is stopped before the new transition so that two fades do not overlap.
        contentView.animate().cancel()
        // The fade runs only when requested and the view is attached to a window. Otherwise the
        // state is applied at once below.
        if (animate && contentView.isAttachedToWindow) {
            if (visible) {
                if (!wasVisible) {
                    // The card is made visible at alpha 0 and then faded to 1 over 180ms. The end
                    // action shows it again to reapply the style and visibility.
                    ViewUtils.setAlpha(contentView, 0.0f)
                    showLiveEntry()
                    contentView.animate().alpha(1.0f).setDuration(180L)
                        .withEndAction { showLiveEntry() }.start()
                }
            } else if (wasVisible) {
                // The card fades out over 180ms and is hidden only at the end, so it keeps its
                // space during the fade.
                contentView.animate().alpha(0.0f).setDuration(180L)
                    .withEndAction { hideLiveEntry() }.start()
            }
            // The animated path returns here. If the card was already in the target state, for
            // example VISIBLE to VISIBLE, nothing changes.
            return
        }
        // Alpha is reset to 1 so that a cancelled fade cannot leave the card partly transparent
        // when it is shown without animation.
        ViewUtils.setAlpha(contentView, 1.0f)
        if (visible) {
            showLiveEntry()
        } else {
            hideLiveEntry()
        }
    }
}
