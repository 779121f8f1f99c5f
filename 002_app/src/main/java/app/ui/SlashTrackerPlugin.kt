package app.ui

import android.view.View
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueSlotAssemComponent
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import com.ss.android.ugc.aweme.tracker.PrfTrackerSettingsModel
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS390S0200000_25_I1
import kotlin.jvm.internal.AwS421S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1

class SlashTrackerPlugin : SlashBaseDelegate(), SlashLifecycleListener, SlashRequestListener, SlashViewListener {

    val settingsSource = FeatureFlags52.SETTINGS_SOURCE

    val reportedKeys = ArrayList<String>()

    val settingsLazy: LazyValue<PrfTrackerSettingsModel>? = if (settingsSource < 0) {
        LazyFactory.create(AFwS147S0000000_25_I1.`get$arr$`(733))
    } else {
        null
    }

    var cachedSettings: PrfTrackerSettingsModel? = null

    override fun onPageResult(pageResult: PageResult2, method: String) {}

    override fun onResponseError(throwable: Throwable, loadType: LoadTrigger, method: String) {
        pageHost?.let {
            AssemEventLogger.track(it, AFwS194S0000000_25_I1.`get$arr$`(839))
        }
    }

    override fun onResponseSuccess(response: SlashApiResponse, method: String) {}

    override fun onResponse(response: SlashApiResponse, method: String) {
        pageHost?.let {
            AssemEventLogger.track(it, AwS390S0200000_25_I1(response, this, 237))
        }
    }

    override fun onRequest(param: SlashRequestParam, method: String) {
        pageHost?.let {
            AssemEventLogger.track(it, AFwS194S0000000_25_I1.`get$arr$`(840))
        }
    }

    override fun onPageLoaded(pageResult: PageResult2, loadType: LoadTrigger, isSuccess: Boolean, method: String) {}

    override fun onComponentAttached(component: SlashComponent<*>) {}

    override fun onComponentCreated(component: SlashComponent<*>, data: BaseComponentData) {
        val manager = ComponentManager.instance()
        manager.post(AwS528S0100000_25_I1(component, 2118))

        if (component is BaseSlashGlueSlotAssemComponent) {
            manager.post(AwS528S0100000_25_I1(component, 2119))
        } else {
            AssemEventLogger.track(component, AFwS194S0000000_25_I1.`get$arr$`(838))
        }
    }

    override fun onComponentDetached(component: SlashComponent<*>) {}

    override fun onComponentRemoved(component: SlashComponent<*>) {}

    override fun onComponentUpdated(component: SlashComponent<*>, data: BaseComponentData) {}

    override fun onSlotsReady() {}

    override fun onFinish() {}

    override fun onAttach() {}

    override fun onCreate() {
        pageHost?.let { host ->
            val options = host.pageController.requestOptions
            val path = options?.key
            
            val hasPath = path != null && StringUtils2.hasContent(path)
            
            val pageType = if (hasPath) {
                options?.key.orEmpty()
            } else {
                host.pageController.pageType.orEmpty()
            }
            
            val sourceId = options?.sourceId
            AssemEventLogger.report(host, pageType, null, false, sourceId, null)
            
            AssemEventLogger.track(host, AwS559S0100000_25_I1(host, 914))
        }
    }

    override fun onDestroy() {}

    override fun onDestroyView() {}

    override fun onDetach() {}

    override fun onHiddenChanged(hidden: Boolean) {}

    override fun onPause() {}
    
    override fun onResume() {}

    override fun onSuccess(method: String) {
        pageHost?.let {
            AssemEventLogger.track(it, AFwS194S0000000_25_I1.`get$arr$`(841))
        }
    }

    override fun onStart() {}

    override fun onStop() {}

    override fun onViewCreated(component: View) {}

    override fun onComponentViewCreated(component: SlashComponent<*>, view: View) {
        val keys = resolveTrackingKey(component.slotName, component.instanceId)
        
        if (keys == null) {
            val manager = ComponentManager.instance()
            val msg = AwS528S0100000_25_I1(component, 2120)
            manager.log("PrfTrackerPlugin", msg)
            return
        }

        val manager = ComponentManager.instance()
        manager.post(AwS421S0200000_25_I1(keys, component, 107))

        if (component is BaseSlashGlueSlotAssemComponent) {
            manager.post(AwS528S0100000_25_I1(component, 2121))
        } else {
            val page = keys.first
            val key = keys.second
            val option = component.host
            val requestId = option?.pageController?.requestOptions?.sourceId
            
            AssemEventLogger.report(component, page, key, false, requestId, view)
            
            AssemEventLogger.track(component, AwS559S0100000_25_I1(view, 913))
        }
    }

    fun resolveTrackingKey(slotName: String?, instanceId: String?): Pair<String, String?>? {
        if (slotName.isNullOrEmpty() && instanceId.isNullOrEmpty()) {
            ComponentManager.instance().post(AFwS147S0000000_25_I1.`get$arr$`(730))
            return null
        }

        val resolvedSlotName = slotName ?: "${pageHost?.pageController?.pageType}_${instanceId}"

        val version = AccountGate.settingsVersion()
        if (version >= 1) {
            val config = if (settingsSource < 0) {
                settingsLazy?.value as PrfTrackerSettingsModel
            } else {
                cachedSettings ?: LcpConfig.load().also { cachedSettings = it }
            }

            if (ListUtils2.contains(instanceId, config.blockList)) {
                ComponentManager.instance().post(AFwS147S0000000_25_I1.`get$arr$`(731))
                return null
            }
        } else {
            val config = LcpConfig.load()
            if (ListUtils2.contains(instanceId, config.blockList)) {
                ComponentManager.instance().post(AFwS147S0000000_25_I1.`get$arr$`(732))
                return null
            }
        }

        return Pair(resolvedSlotName, instanceId)
    }
}
