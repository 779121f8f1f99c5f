/*
 * Compose form of the gift page center. It draws the page items through GiftPageCenterList, wires
 * refresh and load-more to the panel-center view model, and scrolls whenever that model's
 * scrollTarget changes. It hosts a Spark view in a container that is built once. Events from
 * onEvent are re-emitted on eventFlow in a launched coroutine and are consumed by GiftPageBody.
 * Both scope methods name GiftAnchorPanelGiftPageScope as the only parent scope.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center

import common.AbilityBinder
import common.AssemStateChecker
import common.ContainerLayout
import common.EventListener
import common.GiftAnchorPanelStateDataVM
import common.GiftPageBody
import common.GiftPageCenterList
import common.GiftPageCenterState
import common.GiftPageContainer
import common.JsEvent
import app.ui.ScopeChecker
import common.SparkViewBuilder
import common.SupervisorLazy
import common.SupervisorValueProvider
import common.assemLaunch
import common.assemViewModel
import common.collectAssemState
import common.rememberContainerState

import android.view.ViewGroup

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.GiftAnchorPanelGiftPageScope
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.GiftAnchorPanelCenterViewModel
import com.bytedance.hybrid.spark.SparkContext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import kotlinx.coroutines.flow.MutableSharedFlow

import tiktok.compose.assem.UiComposableAssem

class GiftAnchorPanelGiftPageCenterAssemCompose : UiComposableAssem<GiftPageCenterState>(), EventListener,
    AbilityBinder {

    private val panelStateLazy = SupervisorLazy<GiftAnchorPanelStateDataVM>(
        checkSupervisorPrepared(),
        SupervisorValueProvider(this, GiftAnchorPanelStateDataVM::class.java, null)
    )

    /**
     * 主播礼物面板状态数据
     */
    private val panelStateVM: GiftAnchorPanelStateDataVM
        get() = panelStateLazy.value

    /**
     * 主播礼物面板状态管理
     */
    private val panelCenterVM: GiftAnchorPanelCenterViewModel by assemViewModel()

    /**
     * Created with default settings, so there is no replay or buffer: an event emitted while
     * nothing is collecting is lost, and emit suspends until the collectors take it.
     */
    val eventFlow = MutableSharedFlow<JsEvent>()

    override fun onEvent(jsEvent: JsEvent) {
        // Unlike the view-based assem, this does not require a context and does not try item
        // matching; every accepted event goes to the flow.
        if (isViewCreated && AssemStateChecker.isActive(this)) {
            assemLaunch {
                eventFlow.emit(jsEvent)
            }
        }
    }

    /**
     * Keep this array in step with getParentScopes, which returns the same single scope.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(GiftAnchorPanelGiftPageScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(GiftAnchorPanelGiftPageScope::class.java)
        return scopes
    }

    @Composable
    override fun renderContent(state: GiftPageCenterState) {
        val centerState = panelCenterVM.collectAssemState()
        val context = LocalContext.current
        val scrollTarget = centerState.value.scrollTarget
        // The effect restarts only when scrollTarget changes, and it reads the current state value
        // at launch.
        LaunchedEffect(scrollTarget) {
            state.scrollTo(centerState.value.scrollTarget)
        }
        // The first two callbacks call refresh and loadMore on the panel-center model; the third
        // stamps lastScrollTime, as scrollToPositionThen does in the view-based page.
        GiftPageCenterList(
            { panelCenterVM.refresh() },
            { panelCenterVM.loadMore() },
            { panelStateVM.recordTracker.lastScrollTime = System.currentTimeMillis() },
            state.items,
            context,
            state.pageConfig
        )
        // The Spark view container is created once and kept across recompositions.
        val container = remember {
            GiftPageContainer(context).apply {
                // The Spark view fills the container and is stored in sparkView, so later code can
                // reach it after it has been added.
                val view = SparkViewBuilder.of(this.context, SparkContext()).build(true)
                sparkView = view
                addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        // The body receives the page state, the retained container and eventFlow, which carries
        // the events forwarded by onEvent.
        ContainerLayout(rememberContainerState()) {
            GiftPageBody(state, container, eventFlow)
        }
    }
}
