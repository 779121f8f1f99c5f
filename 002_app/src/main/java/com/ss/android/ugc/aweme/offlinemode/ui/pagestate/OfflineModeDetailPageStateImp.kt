package com.ss.android.ugc.aweme.offlinemode.ui.pagestate

import common.AbilityUtils
import common.AssemContext
import common.AssemScopeOwner
import common.AssemSubscriber
import common.AssemVMProviders
import app.ui.DimenUtils
import common.Dimens
import app.ui.DrawableBuilder
import common.FeedFragmentAbilityHelper
import common.FragmentHelper
import common.HostActivity
import common.InitStatus
import common.OfflineModeExperiments
import common.PanelAbility
import common.PanelAbilityConfig
import common.PanelView
import common.ScopedVMLazy
import common.ScrollSwitchStateManagerProvider
import common.StatusIcon
import common.StatusModel
import common.TagLogger
import common.VMArgs
import common.VMFactory
import common.VMHostBinder
import common.VMLifecycleConfig
import common.VMScope
import common.VMStoreProviders
import common.ViewUtils
import common._0tog
import common._0toh
import common._0tol

import Y.AObjectS89S0100000_24_I1

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.detail.ability.DetailLegacyAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM
import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeManagerVM
import com.ss.android.ugc.feed.platform.fragment.IFeedFragmentAbility
import com.ss.android.ugc.feed.platform.panel.pagestate.IPageStateAbility
import com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.detail.DetailPageStateImp
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility

import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS120S1100000_24_I1
import kotlin.jvm.internal.AwS21S1101000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1

import online.lihon.tiktok.R

class OfflineModeDetailPageStateImp : DetailPageStateImp() {

    @JvmField
    var panelPlatformAbility: IFeedPanelPlatformAbility? = null

    @JvmField
    var pageStateAbility: IPageStateAbility? = null

    @JvmField
    var playerComponentAbility: IPlayerComponentAbility? = null

    @JvmField
    var detailLegacyAbility: DetailLegacyAbility? = null

    @JvmField
    var titleTextView: TuxTextView? = null

    @JvmField
    var messageTextView: TuxTextView? = null

    @JvmField
    var hasItems = false

    // Negative: abilities are resolved through the lazies below; otherwise they are looked up and cached on demand.
    @JvmField
    val abilityLookupMode: Int = PanelAbilityConfig.lookupMode

    @JvmField
    val lazyPanelAbility: Lazy<Any?>? =
        if (abilityLookupMode < 0) lazy(AwS527S0100000_24_I1(this, 506)) else null

    @JvmField
    val lazyPageStateAbility: Lazy<Any?>? =
        if (abilityLookupMode < 0) lazy(AwS527S0100000_24_I1(this, 507)) else null

    @JvmField
    val lazyPlayerAbility: Lazy<Any?>? =
        if (abilityLookupMode < 0) lazy(AwS527S0100000_24_I1(this, 509)) else null

    @JvmField
    val feedViewModelLazy = ScopedVMLazy(
        OfflineModeListVM::class,
        AFwS146S0000000_24_I1.`get$arr$`(207),
        VMFactory(),
        AssemVMProviders.ownerProvider(this),
        VMStoreProviders.storeProvider(this),
        AFwS192S0000000_24_I1.`get$arr$`(194),
        AwS527S0100000_24_I1(this as AssemScopeOwner, 510),
        VMLifecycleConfig(this, true, true),
        VMHostBinder(this)
    )

    val managerVM: OfflineModeManagerVM by OfflineModeManagerVM::class.let { vmClass ->
        AssemVMProviders.createLazy(
            this,
            AssemVMProviders.keyProvider(this, vmClass),
            VMScope.DEFAULT,
            VMArgs.DEFAULT,
            AObjectS89S0100000_24_I1(vmClass, 405),
            _0tol.LL,
            null,
            true
        )
    }

    @JvmField
    val lazyDetailAbility: Lazy<Any?>? =
        if (abilityLookupMode < 0) lazy(AwS527S0100000_24_I1(this, 508)) else null

    fun getScrollSwitchManager(): ScrollSwitchStateManager? {
        val fragment: Fragment? = getPanelContext().fragment
        val activity: HostActivity = AssemContext.getActivity(this) ?: return null
        if (fragment != null) {
            val rootFragment = FragmentHelper.getRootFragment(fragment)
            if (rootFragment != null) {
                return ScrollSwitchStateManagerProvider.fromFragment(rootFragment)
            }
        }
        return ScrollSwitchStateManagerProvider.fromActivity(activity)
    }

    fun showPageState() {
        val noItems = managerVM.getCurrentState().downloadedItems == null
        if (managerVM.getCurrentState().itemCount > 0 || !noItems) {
            val ability: IPageStateAbility?
            if (abilityLookupMode < 0) {
                ability = lazyPageStateAbility!!.value as IPageStateAbility?
            } else {
                val cached = pageStateAbility
                if (cached != null) {
                    cached.restorePageState()
                    return
                }
                val fragmentAbility: IFeedFragmentAbility? =
                    FeedFragmentAbilityHelper.find(AbilityUtils.getAbilityContext(this))
                ability = fragmentAbility?.getPageStateAbility()
                pageStateAbility = ability
            }
            ability?.restorePageState()
            return
        }
        showEmptyPageState()
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        hasItems = managerVM.getCurrentState().itemCount > 0
        AssemSubscriber.selectSubscribe(this, managerVM, _0toh.LL, null, AwS589S0100000_24_I1(this, 81), 6)
        AssemSubscriber.selectSubscribe(this, managerVM, _0tog.LL, null, AwS589S0100000_24_I1(this, 82), 6)
    }

    override fun showErrorStatus(exception: Exception) {
        if (OfflineModeExperiments.useIllustrationStatus()) {
            val pageStatusView = statusView
            if (pageStatusView != null) {
                val title = AssemContext.getActivity(this)?.getString(R.string.jr5) ?: ""
                val message = AssemContext.getActivity(this)?.getString(R.string.jr4) ?: ""
                val current = managerVM.getCurrentState().initStatus
                val uninitialized = InitStatus.UNINITIALIZED
                val buttonText = if (current == uninitialized) {
                    AssemContext.getActivity(this)?.getString(R.string.jr3) ?: ""
                } else {
                    AssemContext.getActivity(this)?.getString(R.string.jr2) ?: ""
                }
                val retryMode = if (managerVM.getCurrentState().initStatus == uninitialized) 0 else 2
                val drawableBuilder = DrawableBuilder()
                drawableBuilder.resId = R.drawable.nj
                val context: Context = requireNotNull(pageStatusView.context)
                val drawable: Drawable = drawableBuilder.build(context)
                val retryAction = AwS21S1101000_24_I1(buttonText, retryMode, this, 1)
                val model = StatusModel()
                model.imageMode = 0
                model.drawable = drawable
                val imageWidth = DimenUtils.toPx(Dimens.dp(130))
                val imageHeight = DimenUtils.toPx(Dimens.dp(96))
                model.imageWidth = imageWidth
                model.imageHeight = imageHeight
                model.title = title
                model.message = message
                model.buttonAction = retryAction
                pageStatusView.setStatus(model)
                ViewUtils.setVisibility(pageStatusView, 0)
            }
            return
        }
        val pageStatusView = statusView
        if (pageStatusView != null) {
            val title = AssemContext.getActivity(this)?.getString(R.string.jqv) ?: ""
            val message = AssemContext.getActivity(this)?.getString(R.string.jqu) ?: ""
            val buttonText = AssemContext.getActivity(this)?.getString(R.string.jqt) ?: ""
            val icon = StatusIcon()
            icon.iconRes = R.raw.icon_large_cloud_arrow_down
            icon.tintAttr = R.attr.eu
            icon.width = DimenUtils.toPx(Dimens.dp(72))
            icon.height = DimenUtils.toPx(Dimens.dp(72))
            val retryAction = AwS120S1100000_24_I1(buttonText, this, 1)
            val model = StatusModel()
            model.setIcon(icon)
            model.title = title
            model.message = message
            model.buttonAction = retryAction
            pageStatusView.setStatus(model)
            if (titleTextView == null) {
                val container: View? = getContainerView()
                titleTextView = container?.findViewById<TuxTextView>(R.id.za1)
            }
            titleTextView!!.setTextColorRes(R.attr.es)
            if (messageTextView == null) {
                val container: View? = getContainerView()
                messageTextView = container?.findViewById<TuxTextView>(R.id.message_tv)
            }
            messageTextView!!.setTextColorRes(R.attr.et)
            ViewUtils.setVisibility(pageStatusView, 0)
        }
        logger.info("showNewStatusView, localTuxStatusView", null)
    }

    override fun provideAbility(key: String): PanelAbility? = when {
        key.hashCode() != -721105229 -> null
        else -> this
    }

    override fun createPanelView(): PanelView? = null

    companion object {
        @JvmField
        val logger = TagLogger("OfflineModeDetailPageStateImp")
    }
}
