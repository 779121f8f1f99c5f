package com.ss.android.ugc.aweme.feed.collection.common.component

import android.text.TextUtils
import android.view.View
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.ActualReceiver
import app.ui.AdBinder
import app.ui.AidState
import app.ui.AssemUtils
import app.ui.BannerContext
import app.ui.CellBinder
import app.ui.CellHost
import app.ui.CellUpdate
import app.ui.CellVideoListener
import app.ui.ClassReferences
import app.ui.CollectionHelper
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.PrimaryStateSelector
import app.ui.ReceiverRegistry
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SecondaryStateSelector
import app.ui.SubscribeConfigs
import app.ui.SupervisorLocator
import app.ui.VideoEventDefaults
import app.ui.VideoEventListener
import app.ui.ViewModelKeyFactory
import app.ui.ViewModelLazyFactory
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol
import com.ss.android.ugc.feed.platform.cell.RootCellScope
import kotlin.jvm.internal.AFwS280S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

open class SimpleRootCellComponent(val adBinder: AdBinder, val configProvider: (CellHost) -> List<CellConfigurationProtocol<BannerContext, BaseCellContentComponent<out ActualReceiver>>>?) : BaseCellContentComponent<SimpleRootCellComponent>(), VideoEventListener, AbilityHost, ScopeProvider {
    private var cachedBinder: CellBinder? = null

    private val viewModel = ViewModelLazyFactory.create(this, ClassReferences.of(VideoViewModel::class.java), ViewModelKeyFactory.INSTANCE)

    // A negative mode resolves the configuration and the binder lazily.
    private val featureMode = FeatureFlags52.mode

    private val configLazy = if (featureMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 290)) else null

    private val binderLazy = if (featureMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 289)) else null

    private var cellConfiguration: CellConfigurationProtocol<BannerContext, BaseCellContentComponent<out ActualReceiver>>? = null

    final override fun onCellResume() {
        SupervisorLocator.find(this)?.childAssems?.filterIsInstance<CellVideoListener>()?.forEach { it.onCellResume() }
    }

    final override fun onCellStop() {
        SupervisorLocator.find(this)?.childAssems?.filterIsInstance<CellVideoListener>()?.forEach { VideoEventDefaults.onCellStop(it) }
    }

    final override fun onCellPause() {
        SupervisorLocator.find(this)?.childAssems?.filterIsInstance<CellVideoListener>()?.forEach { it.onCellPause() }
    }

    final override fun onCellSelected(position: Int) {
        SupervisorLocator.find(this)?.childAssems?.filterIsInstance<CellVideoListener>()?.forEach { it.onCellSelected(position) }
    }

    final override fun onCellUnselected(position: Int) {
        SupervisorLocator.find(this)?.childAssems?.filterIsInstance<CellVideoListener>()?.forEach { it.onCellUnselected(position) }
    }

    final override fun bindAbility(ability: Any, clazz: Class<*>) {
        AbilityBinder.bind(this, ability, clazz)
    }

    final override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(RootCellScope::class.java))
    }

    final override fun onCellDetached(position: Int, aweme: Aweme) {
        SupervisorLocator.find(this)?.childAssems?.filterIsInstance<CellVideoListener>()?.forEach { VideoEventDefaults.onCellDetached(it, position, aweme) }
    }

    final override fun getAbility(clazz: Class<*>): Any? = null

    final override fun getParentScopes(): List<Class<*>> = arrayListOf<Class<*>>(RootCellScope::class.java)

    final override fun getScopes(): List<Class<*>> = arrayListOf<Class<*>>(RootCellScope::class.java)

    final override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    final override fun onCellAttached(position: Int, aweme: Aweme) {
        SupervisorLocator.find(this)?.childAssems?.filterIsInstance<CellVideoListener>()?.forEach { it.onCellAttached(position, aweme) }
    }

    final override fun onAwemeChanged(aid: String) {
        val panelContext = getHierarchyData().getPanelContext()
        if (panelContext != null && !panelContext.ready) {
            return
        }
        if (TextUtils.equals((paramsHolder?.params as VideoItemParams).aweme.aid, aid)) {
            viewModel.value.setState(AidState(aid))
        }
    }

    final override fun onDestroyView() {
        SupervisorLocator.find(this)?.childAssems?.filterIsInstance<CellVideoListener>()?.forEach { it.onDestroyView() }
    }

    final override fun onParentSet() {
        super.onParentSet()
        AssemUtils.dispatchParentSet(this)
    }

    override fun onBind(params: VideoItemParams) {
        val binder = if (featureMode < 0) binderLazy!!.value as CellBinder else cachedBinder ?: CellBinder(this).also { cachedBinder = it }
        binder.submit(CellUpdate(0, params.aweme.aid))
    }

    override fun onViewCreated(view: View) {
        ReceiverRegistry.register(this, null, AwS560S0100000_26_I1(this, 116))
        val l = if (featureMode >= 0) {
            cellConfiguration ?: configProvider.invoke(AssemUtils.cellHostOf(this))?.filter { it.isApplicable(adBinder.bannerContext) }?.let { CollectionHelper.toList(it) }.let {
                val single = when (it?.size) {
                    1  -> CollectionHelper.single(it) as CellConfigurationProtocol<BannerContext, BaseCellContentComponent<out ActualReceiver>>
                    0  -> null
                    else -> throw IllegalStateException("Only one configuration per cell type is allowed!!!")
                }
                cellConfiguration = single
                single
            }
        } else {
            configLazy!!.value as CellConfigurationProtocol<BannerContext, BaseCellContentComponent<out ActualReceiver>>?
        }
        l?.bindCell(this, adBinder.bannerContext)
        val value = viewModel.value
        selectSubscribe(value, PrimaryStateSelector.INSTANCE, SecondaryStateSelector.INSTANCE, SubscribeConfigs.of(value.usedInReusedScene), null, AFwS280S0000000_26_I1.`get$arr$`(0))
    }

    final override fun onScrollStateChanged(state: Int) {
        SupervisorLocator.find(this)?.childAssems?.filterIsInstance<CellVideoListener>()?.forEach { it.onScrollStateChanged(state) }
    }

    final override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    final override fun unbindAbility(ability: Any, clazz: Class<*>) {
        AbilityBinder.unbind(this, ability, clazz)
    }

    final override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}

}
