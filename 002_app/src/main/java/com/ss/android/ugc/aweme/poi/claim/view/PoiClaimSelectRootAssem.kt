package com.ss.android.ugc.aweme.poi.claim.view

import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemVMFactory
import app.ui.EventKeys
import app.ui.LifecycleBinder
import app.ui.MonitorHub2
import app.ui.NewListFactory
import app.ui.Reflection
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.claim.vm.PoiClaimPoiListViewModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AFwS240S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS90S1200000_25_I1
import online.lihon.tiktok.R

/**
 * 根 Assembly：调整列表高度
 */
class PoiClaimSelectRootAssem : UIContentAssem(), IPoiClaimSelectRootAssemAbility, app.ui.AbilityProvider {

    @JvmField
    val viewModelDelegate = run {
        val keyFactory = AFwS147S0000000_25_I1.`get$arr$`(104)
        val viewModelClass = Reflection.classOf(PoiClaimPoiListViewModel::class.java)
        val argumentsAcceptor = AFwS194S0000000_25_I1.`get$arr$`(152)
        val hostProvider = AwS528S0100000_25_I1(this, 231)
        val ownerProvider = ViewModelOwnerProvider(this, true, true)
        val config = AssemConfig(this)
        ViewModelLazy2(
            viewModelClass,
            keyFactory,
            NewListFactory(),
            AssemArgsProvider.from(this),
            AssemVMFactory.from(this),
            argumentsAcceptor,
            hostProvider,
            ownerProvider,
            config
        )
    }

    @JvmField
    var rootLayout: ConstraintLayout? = null
    @JvmField
    var listContainer: ConstraintLayout? = null

    @JvmField
    var loadStartTime: Long = 0L
    @JvmField
    var expanded: Boolean = false

    override fun provideAbility(key: String): Ability2? {
        if (key.hashCode() != 438452235) return null
        return this
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onStart() {
        super.onStart()
        loadStartTime = System.currentTimeMillis()
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onViewCreated(view: View) {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("PoiClaimSelectRootAssem onViewCreated, containerView hashCode=")
                .append(containerView.hashCode())
        )
        rootLayout = containerView.findViewById(R.id.ru1)
        listContainer = containerView.findViewById(R.id.rua)

        MonitorHub2.instance.track(
            "load_content_success",
            AwS90S1200000_25_I1((System.currentTimeMillis() - loadStartTime).toInt(), -1, "poi_list_page", 2)
        )

        context?.let { ctx ->
            val params = rootLayout?.layoutParams
            val screenHeight = ScreenUtils.getFullScreenHeight(ctx) - ScreenUtils.getStatusBarHeight(ctx) - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(ctx)
            params?.height = (screenHeight * 0.42).toInt()
            rootLayout?.let { ViewUtils.setLayoutParams(it, params) }
        }
        // 列表默认 60% 高度
        resizeContainer(0.6)

        LifecycleBinder.bind(this, AwS559S0100000_25_I1(this, 650))
        SubscribeHelper.subscribe(
            this,
            viewModelDelegate.value,
            EventKeys.PAGE_CONTENT,
            null,
            AFwS240S0000000_25_I1.`get$arr$`(14),
            6
        )
    }

    fun resizeContainer(ratio: Double) {
        val ctx = context ?: return
        val params = listContainer?.layoutParams
        val screenHeight = ScreenUtils.getFullScreenHeight(ctx) - ScreenUtils.getStatusBarHeight(ctx) - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(ctx)
        params?.height = (screenHeight * ratio).toInt()
        listContainer?.let { ViewUtils.setLayoutParams(it, params) }
        listContainer?.bringToFront()
        listContainer?.requestLayout()
        expanded = ratio != 0.6
        AbilityLocator.get(AbilityLocator.getHost(this), IPoiClaimListAssemAbility::class.java, null)
            ?.onExpandedChanged(expanded)
    }

    override fun isExpanded(): Boolean = expanded
    override fun setExpanded(expanded: Boolean) {
        if (expanded == this.expanded) return
        if (expanded) resizeContainer(0.8) else resizeContainer(0.6)
    }
}
