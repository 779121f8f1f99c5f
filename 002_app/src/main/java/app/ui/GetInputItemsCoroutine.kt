/*
 * Loads the address input items for the edit page and applies them to the view model. It resolves
 * the map dependency service, calls AddressApi.getInputItems with view-model fields, and branches
 * on the outcome. A failed response and any thrown exception both invoke onStart, set pageStatus 3
 * and report the error. Success invokes onStart, sets pageStatus -1, caches and stores the body,
 * then passes it to applyData.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemOption
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddressParam
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressEditSetting
import com.ss.android.ugc.aweme.ecommerce.dependency.map.PoiMapDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.map.IPoiMapDependencyService
import kotlinx.coroutines.delay

/**
 * getInputItems协程体
 * 请求地址输入项接口并处理响应
 */
internal suspend fun AddressEditViewModel.getInputItems(
    cnfg: Int,
    onStart: (() -> Unit)?,
    onComplete: (() -> Unit)?,
    flag: Boolean?
) {
    try {
        // 获取地图依赖服务
        val poiMapService: IECommerceHostService?
        if (ServiceLoaderSwitch.useMonsterPlugin()) {
            ServiceRegistry.ensureInit()
            val createStart = SystemClock.elapsedRealtime()
            poiMapService = PoiMapDependencyService.createIPoiMapDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.onServiceCreated(
                createStart,
                1,
                IPoiMapDependencyService::class.java.name,
                poiMapService?.javaClass?.name,
                poiMapService != null
            )
        } else {
            ServiceRegistry.ensureInit()
            poiMapService = ServiceRegistry.serviceProvider.getService(IPoiMapDependencyService::class.java)
        }

        // 调用地址API获取输入项
        val response = AddressApi.getInputItems(
            region,
            cnfg,
            1.takeIf { addressType == 1 },
            sceneId,
            "shipping_address",
            address,
            InputItemOption(
                !(poiMapService as IPoiMapDependencyService).googleServiceEnable(),
                showItemError,
                extraKey,
                if (AddressEditSetting.getConfig().locationAuthorized == true) {
                    AddressAuthState.isLocationAllowed()
                } else {
                    null
                },
                if (AddressEditSetting.getConfig().locationAuthorized == true) {
                    LocationAccuracyUtils.getAccuracyLevel()
                } else {
                    null
                }
            ),
            if (isPudoAddress()) {
                PudoAddressParam(
                    address?.id,
                    address?.addressId,
                    addressKey
                )
            } else {
                null
            },
            appendBizItems
        )
        
        val body: InputItemData? = response.data
        
        // 判断API响应是否成功
        if (!response.isCodeOK || body == null) {
            onStart?.invoke()
            val errorMsg = response.message
            setState { copy(pageStatus = 3) }
            AddressInputTracker.reportRankedEvent(tracker, errorMsg, pageType)
            return
        }
        
        // The configured delay applies only while loading is set and the value is positive.
        // loading is cleared afterwards in either case.
        if (loading) {
            val delayTime = (AddressConfig2.inputItemsDelayMillis.value as Number).toLong()
            if (delayTime > 0L) {
                delay(delayTime)
            }
        }
        
        loading = false
        onStart?.invoke()
        setState { copy(pageStatus = -1) }
        
        // 缓存region数据
        body.regionInfo?.code?.let { regionCode ->
            RegionCache.put(regionCode, body)
        }
        
        lastData = body
        
        // Carries the time elapsed since loadStartMillis and since lastRequestMillis.
        val entry = EventParams10(
            SystemClock.elapsedRealtime() - loadStartMillis,
            pageType,
            SystemClock.elapsedRealtime() - lastRequestMillis,
            null,
            true
        )
        
        val fragment = AddressEditFragment.currentFragment
        // The event is sent only when a current fragment exists.
        if (fragment != null) {
            LaneSelectionHandler().send(fragment, entry)
        }
        
        dirty = false
        
        // 更新经纬度
        val addressLoc = body.addressLocation
        val lat = addressLoc?.latitude?.let { FloatParser.parseDouble(it) }
        val lng = addressLoc?.longitude?.let { FloatParser.parseDouble(it) }
        
        // The position is updated only when both coordinates are present and parse to non-null
        // values.
        if (lat != null && lng != null) {
            updateLatLng(LatLngPoint(lat, lng), false)
        }
        
        // 应用获取到的数据到AddressEditViewModel
        applyData(body, onComplete, flag, false)
        
        // 清除extraKey
        extraKey = null
    } catch (ex: Exception) {
        // 异常处理
        onStart?.invoke()
        // This also catches failures after success was signalled, such as in applyData, so onStart
        // can run a second time. The exception is reported separately under ERR54.
        val errorMsg = ex.message
        setState { copy(pageStatus = 3) }
        AddressInputTracker.reportRankedEvent(tracker, errorMsg, pageType)
        
        // 上报错误
        ErrorReporter11.report(ErrorCode.ERR54, ex, null)
    }
}
