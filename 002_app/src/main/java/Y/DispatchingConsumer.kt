package Y

import android.app.Activity
import app.ui.AccountProvider
import app.ui.ActionDispatcher5
import app.ui.BleLogLevel
import app.ui.BleLogger
import app.ui.BleSettings
import app.ui.Consumer2
import app.ui.ContentCheckTags
import app.ui.Continuation
import app.ui.CredentialPrepareHandler
import app.ui.CursorResult
import app.ui.DebugReporter
import app.ui.Disposable2
import app.ui.EcpCompleteHandler
import app.ui.EditorEffect
import app.ui.ItemKeyHolder
import app.ui.JsonRpcRequest
import app.ui.JsonRpcResponse2
import app.ui.ListHolder4
import app.ui.ListOperation
import app.ui.ListUtils2
import app.ui.ListUtils3
import app.ui.LoadingDialog3
import app.ui.LockedKeySet
import app.ui.LogConfig
import app.ui.Logger11
import app.ui.Logger4
import app.ui.ManualContentCheckStore
import app.ui.MapUtils
import app.ui.MixListLoader
import app.ui.NearbyBleManager
import app.ui.NoticeItem
import app.ui.ObjectRef
import app.ui.PaymentResponse
import app.ui.Result2
import app.ui.ResultFactory2
import app.ui.SuccessResult2
import app.ui.TitleCheckParams
import app.ui.ToastBuilder
import app.ui.TraceLogger
import app.ui.User2
import app.ui.ViewUtils
import app.ui.checkerAdapterC
import com.bytedance.router.SmartRoute
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.mix.addfeed.viewmodel.GetMixListViewModel
import com.ss.android.ugc.aweme.mix.api.response.MixDetailResponse
import com.ss.android.ugc.aweme.mix.model.MixListResponse
import com.ss.android.ugc.aweme.mix.viewallplaylist.ViewAllPlaylistFragment
import com.ss.android.ugc.aweme.notice.repo.list.bean.WorkBenchNoticeMissionUpdateResponse
import com.ss.android.ugc.aweme.notification.sysnotice.vm.SystemNotificationListViewModel
import com.ss.android.ugc.aweme.setting.ContentCheckPermissionResponse
import com.ss.android.ugc.aweme.setting.model.DoBStatus
import com.ss.android.ugc.aweme.setting.ui.vm.VideoAuthorizationViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.viewmodel.PaPromptViewModel
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.Pair
import kotlin.Unit

class DispatchingConsumer(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val kind: Int,
) : Consumer2 {
    // Kind 11 stores the view model first, every other kind stores the item first.
    constructor(item: NoticeItem, model: SystemNotificationListViewModel, i: Int) : this(
        if (i != 11) item else model,
        if (i != 11) model else item,
        i,
    )

    constructor(model: GetMixListViewModel, continuation: Continuation, i: Int) : this(
        if (i != 0) continuation else model,
        if (i != 0) model else continuation,
        i,
    )

    override fun accept(value: Any?) {
        when (kind) {
            0 -> accept0(this, value)
            1 -> accept1(this, value)
            2 -> accept2(this, value)
            3 -> accept3(this, value)
            4 -> accept4(this, value)
            5 -> accept5(this, value)
            6 -> accept6(this, value)
            7 -> accept7(this, value)
            8 -> accept8(this, value)
            9 -> accept9(this, value)
            10 -> accept10(this, value)
            11 -> accept11(this, value)
            12 -> accept12(this, value)
            13 -> accept13(this, value)
            14 -> accept14(this, value)
            15 -> accept15(this, value)
            16 -> accept16(this, value)
            17 -> accept17(this, value)
            18 -> accept18(this, value)
            19 -> accept19(this, value)
            20 -> accept20(this, value)
            21 -> accept21(this, value)
            22 -> accept22(this, value)
            23 -> accept23(this, value)
            else -> {}
        }
    }
}

private fun accept0(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("GetMixListViewModel@864a.config\$2\$1\$onLoadMore\$result\$1")
    val response = value as MixListResponse?
    if (response != null) {
        val model = consumer.first as GetMixListViewModel
        val continuation = consumer.second as Continuation
        val list = model.toMixItems(response.mixList, true)
        val allData = ArrayList<Any?>()
        model.mixItems?.let { allData.addAll(it) }
        allData.addAll(list)
        if (response.hasMore) {
            continuation.resumeWith(
                Result2.constructor_impl(
                    ResultFactory2.ResultFactory.javaClass.let {
                        CursorResult(null, response, model.toMixItems(response.mixList, true))
                    },
                ),
            )
        } else {
            continuation.resumeWith(
                Result2.constructor_impl(
                    ResultFactory2.ResultFactory.javaClass.let {
                        SuccessResult2(model.toMixItems(response.mixList, true))
                    },
                ),
            )
        }
    }
    TraceLogger.end("GetMixListViewModel@864a.config\$2\$1\$onLoadMore\$result\$1")
}

private fun accept1(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("GetMixListViewModel@864a.config\$2\$1\$onRefresh\$result\$1")
    val response = value as MixListResponse?
    if (response != null) {
        val continuation = consumer.first as Continuation
        val model = consumer.second as GetMixListViewModel
        if (response.mixList?.isEmpty() == true) {
            continuation.resumeWith(
                Result2.constructor_impl(
                    ResultFactory2.ResultFactory.javaClass.let {
                        SuccessResult2(model.toMixItems(response.mixList, false))
                    },
                ),
            )
        } else if (response.hasMore) {
            continuation.resumeWith(
                Result2.constructor_impl(
                    ResultFactory2.ResultFactory.javaClass.let {
                        CursorResult(null, response, model.toMixItems(response.mixList, false))
                    },
                ),
            )
        } else {
            continuation.resumeWith(
                Result2.constructor_impl(
                    ResultFactory2.ResultFactory.javaClass.let {
                        SuccessResult2(model.toMixItems(response.mixList, false))
                    },
                ),
            )
        }
    }
    TraceLogger.end("GetMixListViewModel@864a.config\$2\$1\$onRefresh\$result\$1")
}

private fun accept10(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("SearchAidSurveyApiManager@cf3.uploadSurveyData\$1")
    if ((value as BaseResponse).status_code == 0) {
        (consumer.first as Function0<*>).invoke()
    } else {
        (consumer.second as Function0<*>).invoke()
    }
    TraceLogger.end("SearchAidSurveyApiManager@cf3.uploadSurveyData\$1")
}

private fun accept11(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("SystemNotificationListViewModel@79a3.onDeleteItem\$1")
    val response = value as BaseResponse?
    val model = consumer.first as SystemNotificationListViewModel
    val item = consumer.second as NoticeItem
    val list = (model.state as ListHolder4).listState.items
    if (list != null) {
        val list2 = list.toMutableList()
        list2.remove(item)
        if (DebugReporter.isEnabled()) {
            ListUtils2.filterInPlace(list2, true, AFwS177S0000000_15_I1.`get$arr$`(577))
            model.onListChanged(list2, ListOperation.DELETE)
        }
        model.listSetItems(list2)
    }
    EditorEffect.reportDeleteResult((consumer.second as NoticeItem).noticeId, response, null)
    TraceLogger.end("SystemNotificationListViewModel@79a3.onDeleteItem\$1")
}

private fun accept12(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("SystemNotificationListViewModel@79a3.onDeleteItem\$2")
    val e = value as Throwable
    val level = LogConfig.level
    Logger4.error("SystemNotificationListViewModel", "deleteData error", e)
    EditorEffect.reportDeleteResult((consumer.first as NoticeItem).noticeId, null, e)
    (consumer.second as SystemNotificationListViewModel).setState(AFwS177S0000000_15_I1.`get$arr$`(576))
    TraceLogger.end("SystemNotificationListViewModel@79a3.onDeleteItem\$2")
}

private fun accept13(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("BulletinBoardProfileRepository@428d._operator\$1\$setShowOnProfileRx\$1")
    if ((value as BaseResponse).status_code == 0) {
        (consumer.first as Function0<*>).invoke()
    } else {
        (consumer.second as Function0<*>).invoke()
    }
    TraceLogger.end("BulletinBoardProfileRepository@428d._operator\$1\$setShowOnProfileRx\$1")
}

private fun accept14(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("VideoAuthorizationViewModel@114.fetchPageInfo\$2")
    val e = value as Throwable
    val toast = ToastBuilder(consumer.first as Activity)
    toast.setText(e.message)
    toast.show()
    (consumer.second as VideoAuthorizationViewModel).isLoading.value = false
    TraceLogger.end("VideoAuthorizationViewModel@114.fetchPageInfo\$2")
}

private fun accept15(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("VideoAuthorizationViewModel@114.updatePageInfo\$2")
    val e = value as Throwable
    val toast = ToastBuilder(consumer.first as Activity)
    toast.setText(e.message)
    toast.show()
    (consumer.second as VideoAuthorizationViewModel).isLoading.value = false
    TraceLogger.end("VideoAuthorizationViewModel@114.updatePageInfo\$2")
}

private fun accept16(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("PlaylistManageCacheRepo@3757.commitPlaylistReorder\$2")
    (consumer.first as MixListLoader).reorderCommitted = true
    (consumer.second as Function1<Any?, Unit>?)?.invoke(value)
    TraceLogger.end("PlaylistManageCacheRepo@3757.commitPlaylistReorder\$2")
}

private fun accept17(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("NearbyBleManager@47fb.init\$5")
    val pair = value as Pair<*, *>
    ((consumer.first as NearbyBleManager).connectedDevices as ConcurrentHashMap<Any?, Any?>)[(pair.first as ItemKeyHolder).key] = pair.second
    BleLogger.instance.withLevel(BleLogLevel.CONNECT_NOW).log("NearbyBleManager", "[Connect] current map item count: ${(consumer.first as NearbyBleManager).connectedDevices.size}, ${(consumer.first as NearbyBleManager).connectedDevices}")
    (consumer.second as Function1<Any?, Unit>?)?.invoke(MapUtils.toMap((consumer.first as NearbyBleManager).connectedDevices))
    TraceLogger.end("NearbyBleManager@47fb.init\$5")
}

private fun accept18(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("NearbyBleManager@47fb.startBleScan\$3")
    val deviceList = value as List<*>
    val hashSet = HashSet<Any?>()
    val uniqueList = ArrayList<ItemKeyHolder>()

    for (obj in deviceList) {
        val device = obj as ItemKeyHolder
        // 默认已加入列表的设备key如果包含在默认记录中，会添加失败，说明重复
        if (hashSet.add(device.key)) {
            uniqueList.add(device)
        }
    }

    val mgr = consumer.first as NearbyBleManager
    val onScanInfoUpdate = consumer.second as Function1<Any?, Unit>?

    uniqueList.map {
        val key = it.key
        BleLogger.instance.withLevel(BleLogLevel.CONNECT_NOW).log("NearbyBleManager", "BLE scan result: $key, rssi: ${it.rssi}")
        // 已连接中的设备和已加入待连接队列中的设备是不需要再加入队列再次处理
        synchronized(mgr.scannedQueue) {
            val pendingKeys = mgr.scannedQueue.map { it.key }
            if (!mgr.connectedDevices.containsKey(key) && !pendingKeys.contains(key)) {
                mgr.scannedQueue.add(it)
                BleLogger.instance.withLevel(BleLogLevel.CONNECT_NOW).log("NearbyBleManager", "Add to scanned queue: $key, current queue size: ${mgr.scannedQueue.size}")
            }
        }
    }

    if (onScanInfoUpdate != null) {
        val disconnectedList = mgr.disconnectedDevices.map {
            it.key to ((it.value as Number).toLong() + BleSettings.disconnectTimeoutMillis() - System.currentTimeMillis())
        }
        onScanInfoUpdate.invoke(ListUtils3.fromPairs(disconnectedList))
    }
    TraceLogger.end("NearbyBleManager@47fb.startBleScan\$3")
}

private fun accept19(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("EcCompleteHandler@aa35.handle\$1")
    (consumer.first as EcpCompleteHandler).javaClass
    val request = consumer.second as JsonRpcRequest
    val fragment = request.container?.fragment
    if (fragment != null) {
        fragment.activity?.runOnUiThread(
            DispatchingRunnable(fragment, request, 58),
        )
    }
    TraceLogger.end("EcCompleteHandler@aa35.handle\$1")
}

private fun accept2(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("ViewAllPlaylistFragment@d44b.config\$2\$1\$onLoadMore\$1\$1")
    val response = value as MixListResponse
    val mixStructs = (consumer.first as ViewAllPlaylistFragment).toPlaylistItems(response)
    if (!mixStructs.isEmpty() && response.hasMore) {
        (consumer.second as Continuation).resumeWith(
            Result2.constructor_impl(
                ResultFactory2.ResultFactory.javaClass.let {
                    CursorResult(null, response, mixStructs)
                },
            ),
        )
    } else {
        (consumer.second as Continuation).resumeWith(
            Result2.constructor_impl(
                ResultFactory2.ResultFactory.javaClass.let {
                    SuccessResult2(mixStructs)
                },
            ),
        )
    }
    (consumer.first as ViewAllPlaylistFragment).loadMoreState = 0
    TraceLogger.end("ViewAllPlaylistFragment@d44b.config\$2\$1\$onLoadMore\$1\$1")
}

private fun accept20(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("EcPaymentCredentialRequestHandler@ba16.handle\$1")
    val request = consumer.first as JsonRpcRequest
    val prepareHandler = consumer.second as CredentialPrepareHandler
    prepareHandler.javaClass
    val credentialParams = LockedKeySet.instance
    val credentialId = request.id
    val isAdded = synchronized(credentialParams) {
        LockedKeySet.keys.add(credentialId)
    }
    if (isAdded) {
        val dispatcher = ActionDispatcher5.instance
        dispatcher.javaClass
        val hostActivity: Activity? = request.container?.fragment?.activity
        val requestId = request.id
        if (hostActivity != null) {
            hostActivity.runOnUiThread(
                StringDispatchingRunnable(dispatcher, hostActivity, request, requestId, 4),
            )
        }
        ActionDispatcher5.handleRequest(request)
    }
    TraceLogger.end("EcPaymentCredentialRequestHandler@ba16.handle\$1")
}

private fun accept21(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("EcPaymentCredentialRequestHandler@ba16.handle\$2")
    val result = value as PaymentResponse?
    if (result is JsonRpcResponse2 && !result.success) {
        val request = consumer.first as JsonRpcRequest
        val prepareHandler = consumer.second as CredentialPrepareHandler
        prepareHandler.javaClass
        ActionDispatcher5.notifyFailure(request)
    }
    TraceLogger.end("EcPaymentCredentialRequestHandler@ba16.handle\$2")
}

private fun accept22(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("EcPaymentCredentialRequestHandler@ba16.handle\$3")
    val request = consumer.first as JsonRpcRequest
    val prepareHandler = consumer.second as CredentialPrepareHandler
    prepareHandler.javaClass
    ActionDispatcher5.notifyFailure(request)
    TraceLogger.end("EcPaymentCredentialRequestHandler@ba16.handle\$3")
}

private fun accept23(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("TitleSensitivityChecker\$SensitiveTitleCheck@eb5b.check\$2")
    Logger11.error("TitleSensitivity  sync data failed")
    (consumer.first as checkerAdapterC).onSyncFailed.invoke()
    (consumer.first as checkerAdapterC).complete(consumer.second as TitleCheckParams)
    TraceLogger.end("TitleSensitivityChecker\$SensitiveTitleCheck@eb5b.check\$2")
}

private fun accept3(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("ViewAllPlaylistFragment@d44b.config\$2\$1\$onRefresh\$1\$1")
    val response = value as MixListResponse
    val mixStructs = (consumer.first as ViewAllPlaylistFragment).toPlaylistItems(response)
    if (!mixStructs.isEmpty() && response.hasMore) {
        (consumer.second as Continuation).resumeWith(
            Result2.constructor_impl(
                ResultFactory2.ResultFactory.javaClass.let {
                    CursorResult(null, response, mixStructs)
                },
            ),
        )
    } else {
        (consumer.second as Continuation).resumeWith(
            Result2.constructor_impl(
                ResultFactory2.ResultFactory.javaClass.let {
                    SuccessResult2(mixStructs)
                },
            ),
        )
    }
    TraceLogger.end("ViewAllPlaylistFragment@d44b.config\$2\$1\$onRefresh\$1\$1")
}

private fun accept4(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("SettingManageMyAccountRouter@934e.open\$3")
    val status = value as DoBStatus
    val route = consumer.first as SmartRoute
    route.withParam("dob_status", status)
    route.open()
    ViewUtils.dismissSafely(consumer.second as LoadingDialog3)
    TraceLogger.end("SettingManageMyAccountRouter@934e.open\$3")
}

private fun accept5(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("SettingManageMyAccountRouter@934e.open\$4")
    (consumer.first as SmartRoute).open()
    ViewUtils.dismissSafely(consumer.second as LoadingDialog3)
    TraceLogger.end("SettingManageMyAccountRouter@934e.open\$4")
}

private fun accept6(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("PaPromptViewModel@f269.submitChoice\$2")
    (consumer.first as PaPromptViewModel).isSubmitting.postValue(false)
    (consumer.second as Function1<Any?, Unit>).invoke(value)
    TraceLogger.end("PaPromptViewModel@f269.submitChoice\$2")
}

private fun accept7(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("PlaylistManageRepo@fa57.getPlaylistDetail\$1")
    val response = value as MixDetailResponse
    (consumer.first as Function1<Any?, Unit>?)?.invoke(response.mixDetail)
    ((consumer.second as ObjectRef).element as Disposable2?)?.dispose()
    TraceLogger.end("PlaylistManageRepo@fa57.getPlaylistDetail\$1")
}

private fun accept8(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("WorkBenchRepository@a4d7._operator\$1\$postUnsubscribeRequest\$1")
    if ((value as WorkBenchNoticeMissionUpdateResponse).statusCode == 0) {
        (consumer.first as Function0<*>).invoke()
    } else {
        (consumer.second as Function0<*>).invoke()
    }
    TraceLogger.end("WorkBenchRepository@a4d7._operator\$1\$postUnsubscribeRequest\$1")
}

private fun accept9(consumer: DispatchingConsumer, value: Any?) {
    TraceLogger.begin("ContentCheckHelper@fb13.updateUsageCountTodayData\$1\$1")
    val response = value as ContentCheckPermissionResponse
    if (response.status_code == 0) {
        Logger11.info(
            ContentCheckTags.TAG,
            " isEligible:${ response.isEligible }, usageCountToday:${response.usageCountToday}",
        )
        response.usageCountToday?.let {
            (consumer.first as VideoPublishEditModel?)?.creativeModel?.privacySettingModel?.contentCheckInfo?.usageCountToday = it
        }
        (consumer.first as VideoPublishEditModel?)?.creativeModel?.privacySettingModel?.contentCheckInfo?.isEligible =
            response.isEligible == true
        val uid = (AccountProvider.currentUser() as User2?)?.getUid()
        (consumer.first as VideoPublishEditModel?)?.creativeModel?.privacySettingModel?.contentCheckInfo?.manualChangeSwitch =
            ManualContentCheckStore.readSwitch(uid)
        (consumer.second as Function0<*>?)?.invoke()
    }
    TraceLogger.end("ContentCheckHelper@fb13.updateUsageCountTodayData\$1\$1")
}
