/*
 * Sets up a page that tells the user the bulletin board is not supported. Once the view exists, it
 * builds a nav bar with one back chevron, fills the status view with an icon, a title and a
 * description, and hides the content layout in favour of the status view. It then logs an
 * unavailable-feature event when the board parameter is present. When a feature gate is off, it
 * also sets the root's top margin to the status-bar height. Each view is looked up once and cached
 * in its field.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import common.AbilityBinder
import common.AbilityLocator
import common.AssemLazyMode
import common.AssemLazyValue
import common.AttrResolver
import common.BoardParamKey
import common.BulletinBoardParam
import common.BulletinCreatorGate
import common.DensityUtils
import common.DimensionUtils
import common.EventLogger
import common.EventParams
import common.ExperimentManager
import common.FeatureGate
import common.IconDrawableBuilder
import common.LazyFactory
import common.LazyValue
import common.NavActions
import common.NavBarIconConfig
import common.SceneUtils
import common.StatusModel
import common.StatusView
import common.ViewUtils
import app.ui.ViewVisibility
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class BulletinPageNoSupportAssem : UIContentAssem(), AbilityBinder {
    var commonAbility: BulletinCommonAbility? = null
    var statusView: StatusView? = null
    var contentLayout: LinearLayout? = null
    var navBar: TuxNavBar? = null
    val lazyMode: Int = AssemLazyMode.MODE
    /**
     * Only built when lazyMode is negative; any other mode leaves this null.
     */
    val lazyHolder: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS518S0100000_15_I1(this, 326)) else null
    val bulletinParamLazy = AssemLazyValue(
        checkSupervisorPrepared(),
        BoardParamKey(this, BulletinBoardParam::class.java, "bulletin_board_param")
    )

    /**
     * BulletinFragmentScope is the only parent scope checked for, matching the single entry
     * returned by getParentScopes.
     */
    override fun checkParentScope() {
        AbilityLocator.checkParentScope(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        // A new list is built on each call, so callers can't change a shared one.
        val list = ArrayList<Class<*>>()
        list.add(BulletinFragmentScope::class.java)
        return list
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val navActions = NavActions()
        val actionList = ArrayList<NavBarIconConfig>()
        // The action list holds just this one icon, whose click handler is the only action the nav
        // bar gets.
        actionList.add(NavBarIconConfig().apply {
            applyDefaults()
            iconRes = R.raw.icon_chevron_left_offset_ltr
            visible = true
            setOnClick(AwS518S0100000_15_I1(this@BulletinPageNoSupportAssem, 1452))
        })
        navActions.enabled = true
        navActions.setActions(actionList)
        (navBar ?: LJJIZ()?.findViewById<TuxNavBar>(R.id.d9e).also {
            navBar = it
        })?.setNavActions(navActions)
        (navBar ?: LJJIZ()?.findViewById<TuxNavBar>(R.id.d9e).also {
            navBar = it
        })?.setNavBackground(AttrResolver.resolve(R.attr.a06))

        (statusView ?: LJJIZ()?.findViewById<StatusView>(R.id.dbp).also {
            statusView = it
        })?.let {
            val status = StatusModel()
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.resId = R.drawable.ns
            val drawable = iconBuilder.build(it.context)
            status.type = 2
            status.icon = drawable
            // Width and height are first taken as dp (130 and 96) and then turned into pixels for
            // the current display density.
            val width = DensityUtils.toPx(DimensionUtils.dp(130))
            val height = DensityUtils.toPx(DimensionUtils.dp(96))
            status.width = width
            status.height = height
            status.title = R.string.bb_not_support_title
            status.description = R.string.bb_not_support_description
            it.setStatus(status)
        }

        (contentLayout ?: LJJIZ()?.findViewById<LinearLayout>(R.id.d6h).also {
            contentLayout = it
        })?.let { ViewVisibility.hide(it) }

        (statusView ?: LJJIZ()?.findViewById<StatusView>(R.id.dbp).also {
            statusView = it
        })?.let { ViewUtils.setVisibility(0, it) }

        // send bb feature unavaliable tracker
        val param = bulletinParamLazy.value as BulletinBoardParam?
        if (param != null) {
            val channelId = param.channelId
            // A missing enterFrom is logged as an empty string, while channelId is passed on as it
            // is.
            val enterFrom = param.enterFrom ?: ""
            // The flag is 1 only when the experiment value equals 1; every other value gives 0.
            val isConsumer = if (ExperimentManager.getInstance()
                    .getIntValue(31744, 1, "consumer_bulletin_board_exp_v2", true) != 1
            ) 0 else 1
            val isCreator = if (BulletinCreatorGate.isCreator()) 1 else 0
            val params = EventParams()
            params.putString("enter_from", enterFrom)
            params.putString("channel_id", channelId)
            params.putInt(isConsumer, "is_bb_consumer")
            params.putInt(isCreator, "is_bb_creator")
            EventLogger.sendEvent("bb_feature_unavaliable", params.values)
        }

        // The margin is set only when the gate is off and a context is available.
        if (!FeatureGate.isEnabled()) {
            // Push the page below the status bar
            getContext_2()?.let { ctx ->
                LJJIZ().updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = SceneUtils.getStatusBarHeight(ctx)
                }
            }
        }
    }
}
