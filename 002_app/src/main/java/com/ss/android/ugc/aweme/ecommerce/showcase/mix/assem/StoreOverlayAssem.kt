package com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem

import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.lynx.tasm.TemplateData
import com.ss.android.ugc.aweme.ecommerce.mix.view.MixUIContentAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.StoreCollapseHeaderEvent
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.StoreMixAddCartEvent
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.StoreMixCloseLynxEvent
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.StoreMixJumpLynxEvent
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.view.StoreMixActivity
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlin.jvm.internal.AwS453S0200000_27_I1
import kotlin.jvm.internal.AwS530S0100000_27_I1
import shared.ContainerInfo
import shared.CoroutineLauncher
import app.ui.DebugConfig7
import app.ui.Dispatchers2
import app.ui.FeatureFlags52
import shared.KitView
import shared.KitViewFactory
import shared.LazyFactory
import shared.LazyValue
import app.ui.ListSorter
import app.ui.LiteLynxConfig
import shared.ObjectRef
import app.ui.SchemaUrlResolver
import shared.SparkContextFactory
import app.ui.StoreOverlayAddCartCoroutine
import app.ui.StoreOverlayAttacher
import shared.TemplateHelper
import shared.ViewUtils
import support.EventOrderComparator

class StoreOverlayAssem : MixUIContentAssem<ContainerInfo>() {

    override fun getEventTypes(): Map<String, Class<*>> {
        if (featureFlag < 0) {
            return lazyEventClassMap!!.value as ConcurrentHashMap<String, Class<*>>
        }
        return eventClassMap ?: (ConcurrentHashMap<String, Class<*>>().apply {
            put("ecMixShopHeaderIconDetail", StoreMixAddCartEvent::class.java)
            put("ecMixTabJumpLynxPage", StoreMixJumpLynxEvent::class.java)
            put("ecMixTabUpdateLynxPage", StoreMixCloseLynxEvent::class.java)
            put("setFoldViewCollapse", StoreCollapseHeaderEvent::class.java)
        }).also {
            eventClassMap = it
        }
    }

    override fun handleEvent(
        event: Any?,
        type: String
    ) {
        super.handleEvent(event, type)
        when (type) {
            "ecMixTabJumpLynxPage" -> {
                val data = getContainerInfo()
                val resultData = JumpLynxPageResult(data?.pageName, null, null, null, null)
                val eventValue = event as? StoreMixJumpLynxEvent
                if (eventValue == null) {
                    resultData.isSuccess = 0
                    resultData.errorMessage = "parse event fail"
                    getEventBridge().sendEvent(resultData, "ecMixTabJumpLynxPageRes")
                    return
                }
                resultData.id = eventValue.id
                resultData.originTimestamp = eventValue.timestamp
                val callback = AwS453S0200000_27_I1(resultData, this, 8)
                if (eventValue.schema == null) {
                    callback.invoke(false, "schema is null")
                    return
                }
                if (eventValue.id == null) {
                    callback.invoke(false, "id is null")
                    return
                }
                val layout = containerLayout
                if (layout == null) {
                    callback.invoke(false, "container is null")
                    return
                }
                val identifier = eventValue.id
                val containerInfo = layoutById[identifier]
                if (containerInfo != null) {
                    addOverlay(layout, eventValue, containerInfo)
                    callback.invoke(true, null)
                    return
                }
                val kitView = ObjectRef<KitView>()
                val schema2 = getContainerInfo()?.let {
                    SchemaUrlResolver.resolve(it, eventValue.schema ?: "", false)
                } ?: eventValue.schema
                val liteConfig = LiteLynxConfig().apply {
                    isCacheEnabled = false
                    isPreload = false
                    isGeckoEnabled = false
                    isLoadDisabled = true
                    isAsync = true
                }
                val sparkContext = SparkContextFactory.createContext(schema2 ?: "", liteConfig)
                bindSparkContext(sparkContext)
                val templateJson = eventValue.data
                if (templateJson != null) {
                    templateJson.LJJII(StoreMixActivity.bottomNavigationBarHeight, "bottomNavigationBarHeight")
                    val instance = TemplateData.fromString(templateJson.toString())
                    TemplateHelper.setTemplateData(sparkContext, instance)
                }

                val pageName = getContainerInfo()?.pageName ?: "store_mix"
                TemplateHelper.setPageName(sparkContext, pageName)
                sparkContext.putExtra(getContainerInfo()?.isPopup ?: false, "isPopup")
                sparkContext.addLifecycleListener(
                    StoreOverlayAttacher(
                        kitView,
                        layout,
                        this,
                        eventValue,
                        callback
                    )
                )
                val hybridSchemaParam = sparkContext.hybridParams?.getSchemaParam()

                if (hybridSchemaParam == null) {
                    callback.invoke(false, "getHybridSchemaParam is null")
                    return
                }
                val context = getContext()
                if (context == null) {
                    callback.invoke(false, "getHybridSchemaParam is null")
                    return
                }
                val view =
                    KitViewFactory.createKitView(hybridSchemaParam, sparkContext, context, null)
                if (view == null) {
                    callback.invoke(false, "createLiteKitView is null")
                    return
                }
                view.load()
                kitView.element = view
            }

            "ecMixTabUpdateLynxPage" -> {
                val closeEvent = event as? StoreMixCloseLynxEvent ?: return
                val containerId = closeEvent.id ?: return
                when (closeEvent.type ?: return) {
                    "destroy" -> {
                        val kitView = kitById.remove(containerId)
                        kitView?.release(true)
                        val remove = layoutById.remove(containerId)
                        if (remove != null) {
                            containerLayout?.let {
                                ViewUtils.detachFrom(remove, it)
                            }
                            ViewUtils.removeAllChildren(remove)
                        }
                        val removeArray = pendingEvents
                        removeArray.firstOrNull {
                            containerId == it.id
                        }?.let {
                            pendingEvents.remove(it)
                        }
                    }

                    "show" -> {
                        val targetLayout = layoutById[containerId]
                        if (targetLayout == null) {
                            return
                        }
                        val layout = containerLayout
                        if (layout == null) {
                            return
                        }
                        val pendingEvent =
                            pendingEvents.firstOrNull { containerId == it.id }
                        if (pendingEvent == null) {
                            return
                        }
                        addOverlay(layout, pendingEvent, targetLayout)
                    }

                    "hide" -> {
                        val overlayView = layoutById[containerId] ?: return
                        if (containerLayout == null) {
                            return
                        }
                        containerLayout?.let { ViewUtils.detachFrom(overlayView, it) }
                    }

                    "updateLayout" -> {
                        val kitView = layoutById[containerId] ?: return
                        closeEvent.applyTo(kitView, false)
                    }
                }

            }

            "ecMixShopHeaderIconDetail" -> {
                val event = event as? StoreMixAddCartEvent ?: return
                getActualLifecycleOwner()
                CoroutineLauncher.launch(
                    this.lifecycleScope,
                    Dispatchers2.dispatcher,
                    null,
                    StoreOverlayAddCartCoroutine(
                        event,
                        this,
                        null
                    ),
                    2
                )
            }

            "setFoldViewCollapse" -> {
                val event = event as? StoreCollapseHeaderEvent ?: return
                DebugConfig7.postDelayed(
                    this.handler,
                    AwS530S0100000_27_I1(
                        this,
                        880
                    ), ((event.delayTime ?: 0.0f) * 1000).toLong()
                )
            }

        }
    }

    fun addOverlay(
        container: FrameLayout,
        event: StoreMixJumpLynxEvent?,
        targetLayout: FrameLayout
    ) {
        event ?: return
        val id = event.id
        id ?: return
        val events = pendingEvents
        if (!events.contains(event)) {
            pendingEvents.add(event)
        }
        layoutById[id] = targetLayout
        pendingEvents
            .also {
                if (it.size > 1) {
                    ListSorter.sortWith(it, EventOrderComparator(5))
                }
            }
        ViewUtils.removeAllChildren(container)
        pendingEvents.forEach {
            val targetChildLayout = layoutById[it.id]
            if (targetChildLayout != null && container.indexOfChild(targetChildLayout) == -1) {
                container.addView(targetChildLayout)
            }
        }
    }

    val containerLayout: FrameLayout?
        get() = getContentView() as? FrameLayout

    override fun onDestroy() {
        super.onDestroy()
        this.handler.removeCallbacksAndMessages(null)
        this.layoutById.clear()
        kitById.forEach {
            it.value.release(true)
        }
        this.kitById.clear()
    }

    @JvmField
    var eventClassMap: ConcurrentHashMap<String, Class<*>>? = null

    @JvmField
    val featureFlag: Int = FeatureFlags52.flag

    @JvmField
    val layoutById: MutableMap<String, FrameLayout> = LinkedHashMap()

    @JvmField
    val kitById: MutableMap<String, KitView> = LinkedHashMap()

    @JvmField
    val pendingEvents = arrayListOf<StoreMixJumpLynxEvent>()

    @JvmField
    val handler = BPEAHandler(Looper.getMainLooper())

    @JvmField
    val lazyEventClassMap: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(131)) else null
}
