/*
 * Holds the anchor-side state for a text header play and sends its network calls. The LiveData
 * fields feed the UI. The methods create and delete records and start, update or end a play. Every
 * request follows the same chain: logRequest, wrap, a scheduler transformer, then bindRequest with
 * the view model's composite disposable. Play responses are mapped through the lazily created
 * state holder returned by getPlayModel. At init a prefetch starts and the running record's header
 * status is published to the data channel. Memory info from the channel is applied to the state
 * holder only while nothing is running and no content is set.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor

import app.ui.helpers.ApiFactory
import app.ui.helpers.CreateRecordMapper
import app.ui.helpers.DeleteRecordMapper
import app.ui.GuestInfo
import app.ui.HeaderStatus
import app.ui.helpers.JsonUtils
import app.ui.helpers.LazyFactory
import app.ui.helpers.LiveLogger
import app.ui.helpers.LiveRoomUtils
import app.ui.NetworkRequestWrapper
import app.ui.helpers.PrefetchTask
import app.ui.RightRequestHelper
import app.ui.helpers.RxSingle
import app.ui.helpers.SchedulerTransformer
import app.ui.helpers.ServiceLocator
import app.ui.helpers.StringBuilderUtils
import app.ui.TextHeaderStateHolder
import app.ui.helpers.TextHeaderUtils
import app.ui.helpers.TextStyleItem

import app.ui.callbacks.BiConsumerAction
import app.ui.callbacks.ConsumerAction
import app.ui.callbacks.LiveDataObserver
import app.ui.callbacks.RecordConsumerAction

import androidx.lifecycle.MutableLiveData

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestMemoryInfoChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.TextHeaderUsingRichTextChangeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.api.ITextHeaderApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.bean.TextHeaderBoardTextFontStyleData
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.viewmodel.BaseTextHeaderViewModel
import com.bytedance.android.live.liveinteract.multilive.model.GetMemoryInfoResponse
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderCreateParams
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderEndParams
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderRecordCreateParams
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderRecordCreateResponse
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderRecordDeleteParams
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderUpdateParams
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1

import webcast.data.multi_guest_play.TextHeaderMaterialInfo
import webcast.data.multi_guest_play.TextHeaderPlayContent

public open class AnchorTextHeaderViewModel(channel: DataChannel?) : BaseTextHeaderViewModel(channel) {

    val boardListLiveData: MutableLiveData<List<GuestInfo>> = MutableLiveData(emptyList())
    val styleListLiveData: MutableLiveData<List<TextStyleItem>> = MutableLiveData(emptyList())
    /**
     * Unlike the other lists, this one starts as null rather than an empty list.
     */
    val fontStyleListLiveData: MutableLiveData<List<TextHeaderBoardTextFontStyleData>> = MutableLiveData(null)
    val contentLiveData: MutableLiveData<HeaderStatus> = MutableLiveData(HeaderStatus(null, null, 0, false, 0.0f, false, 255))
    /**
     * This is the same instance as contentLiveData, so a value set through either name is seen
     * through both.
     */
    val currentContentLiveData: MutableLiveData<HeaderStatus> = contentLiveData
    /**
     * The holder is created on the first getPlayModel call. createRecord and deleteRecord call
     * getPlayModel only to make sure it exists before their requests go out.
     */
    val playModelLazy = LazyFactory.create(AwS515S0100000_12_I1(channel, 41))

    init {
        // The prefetch runs only if the host creative tool service is found and reports the VE
        // plugin as installed. Otherwise an error Single is bound, so the error consumer handles
        // that case instead.
        val tool = ServiceLocator.getService(IHostCreativeTool::class.java)
        RightRequestHelper.bindRequest(
            if (tool != null && tool.isVEPluginInstalled()) RxSingle.fromCallable(PrefetchTask.INSTANCE).compose(SchedulerTransformer())
            else RxSingle.error(Throwable("prefetchV2 return as isVEPluginInstalled is false")),
            getCompositeDisposable(),
            ConsumerAction(this, 48),
            ConsumerAction(this, 49),
            24
        )
        // Without a channel nothing is published. With one, the running record's header status is
        // published, or HeaderStatus.DEFAULT when no record is running.
        if (channel != null) {
            val value = runningRecordLiveData.value as GuestInfo?
            channel.put(TextHeaderUsingRichTextChangeChannel::class.java, value?.headerStatus ?: HeaderStatus.DEFAULT)
        }
    }

    /**
     * The branch depends on the running record, not on guestInfo. If the running record's recordId
     * is above 0 (null counts as 0), the play is updated; otherwise a new play is started. In both
     * branches the request carries guestInfo's recordId.
     */
    fun startOrUpdatePlay(
        guestInfo: GuestInfo,
        onSuccess: (Boolean) -> Unit,
        onError: (Boolean) -> Unit
    ) {
        val value = runningRecordLiveData.value as GuestInfo?
        if ((value?.recordId ?: 0L) > 0L) {
            val recordId = guestInfo.recordId
            val successCallback = AwS515S0100000_12_I1(onSuccess, 37)
            val errorCallback = AwS515S0100000_12_I1(onError, 38)
            // An update needs a positive text header id. With id 0, or no id in the LiveData, it
            // logs and calls the error callback without any network call.
            if (getTextHeaderId() > 0L) {
                val playModel = getPlayModel()
                val params = TextHeaderUpdateParams()
                params.roomId = LiveRoomUtils.getRoomId()
                params.textHeaderId = getTextHeaderId()
                params.updateType = 1
                params.recordId = recordId
                ApiFactory.getInstance()
                RightRequestHelper.bindRequest(
                    NetworkRequestWrapper.wrap(
                        NetworkRequestWrapper.logRequest(ApiFactory.create(ITextHeaderApi::class.java).updatePlay(params), "AnchorTextHeaderModel", "updatePlay")
                            .map(ConsumerAction(playModel, 59))
                    ).compose(SchedulerTransformer()),
                    getCompositeDisposable(),
                    BiConsumerAction(successCallback, errorCallback, 10),
                    ConsumerAction(errorCallback, 55),
                    24
                )
                return
            }
            logInfo("updatePlay return as textHeaderId is valid")
            errorCallback.invoke()
            return
        }
        // The start path sends the room id and guestInfo's recordId, and explicitly sets no trace
        // info.
        val recordId = guestInfo.recordId
        val successCallback = AwS515S0100000_12_I1(onSuccess, 39)
        val errorCallback = AwS515S0100000_12_I1(onError, 40)
        val playModel = getPlayModel()
        val params = TextHeaderCreateParams()
        params.roomId = LiveRoomUtils.getRoomId()
        params.recordId = recordId
        params.mgTraceInfo = null
        ApiFactory.getInstance()
        RightRequestHelper.bindRequest(
            NetworkRequestWrapper.wrap(
                NetworkRequestWrapper.logRequest(ApiFactory.create(ITextHeaderApi::class.java).startPlay(params), "AnchorTextHeaderModel", "startPlay")
                    .map(ConsumerAction(playModel, 58))
            ).compose(SchedulerTransformer()),
            getCompositeDisposable(),
            BiConsumerAction(successCallback, errorCallback, 9),
            ConsumerAction(errorCallback, 54),
            24
        )
    }

    /**
     * The lazy value is cast to TextHeaderStateHolder, so the factory must build that type.
     */
    final override fun getPlayModel(): TextHeaderStateHolder {
        return playModelLazy.getValue() as TextHeaderStateHolder
    }

    fun createRecord(
        headerStatus: HeaderStatus,
        sourceFrom: Int?,
        onSuccess: (TextHeaderRecordCreateResponse.ResponseData) -> Unit,
        onError: () -> Unit,
        fromMediaNodeId: String?,
        autoStartMode: Int
    ) {
        // creates the play model if it does not exist yet
        getPlayModel()
        // The request is built from the room id, the optional media node id and material info
        // copied from headerStatus.
        val params = TextHeaderRecordCreateParams()
        params.roomId = LiveRoomUtils.getRoomId()
        params.fromMediaNodeId = fromMediaNodeId
        val info = TextHeaderMaterialInfo()
        info.text = headerStatus.text
        info.fontName = headerStatus.fontName
        // The boolean stroke is sent as an Int: true gives 1 and false gives 0.
        info.stroke = if (headerStatus.stroke) 1 else 0
        info.color = headerStatus.color
        params.textHeaderMaterialInfo = info
        params.autoStartMode = autoStartMode
        // When sourceFrom is null the field is not set, so the params keep their default value.
        if (sourceFrom != null) {
            params.sourceFrom = sourceFrom
        }
        ApiFactory.getInstance()
        RightRequestHelper.bindRequest(
            NetworkRequestWrapper.wrap(
                NetworkRequestWrapper.logRequest(ApiFactory.create(ITextHeaderApi::class.java).createRecord(params), "AnchorTextHeaderModel", "createRecord")
                    .map(CreateRecordMapper.INSTANCE)
            ).compose(SchedulerTransformer()),
            getCompositeDisposable(),
            BiConsumerAction(onSuccess, onError, 7),
            ConsumerAction(onError, 50),
            24
        )
    }

    /**
     * A recordId of 0 or below makes no request and only calls onError if one was given. For
     * example, deleteRecord(0, e, s) calls e and never s. A positive id sends the request, and
     * success goes through RecordConsumerAction together with the recordId.
     */
    fun deleteRecord(recordId: Long, onError: Function0<*>?, onSuccess: Function1<*, *>?) {
        if (recordId > 0L) {
            // creates the play model if it does not exist yet
            getPlayModel()
            val params = TextHeaderRecordDeleteParams()
            params.roomId = LiveRoomUtils.getRoomId()
            params.recordId = recordId
            ApiFactory.getInstance()
            RightRequestHelper.bindRequest(
                NetworkRequestWrapper.wrap(
                    NetworkRequestWrapper.logRequest(ApiFactory.create(ITextHeaderApi::class.java).deleteRecord(params), "AnchorTextHeaderModel", "deleteRecord")
                        .map(DeleteRecordMapper.INSTANCE)
                ).compose(SchedulerTransformer()),
                getCompositeDisposable(),
                RecordConsumerAction(this, onSuccess, onError, recordId, 1),
                ConsumerAction(onError, 52),
                24
            )
            return
        }
        if (onError != null) {
            onError.invoke()
        }
    }

    /**
     * Like an update, ending needs a positive text header id. Otherwise it logs and calls onError
     * with no request.
     */
    fun endPlay(onSuccess: () -> Unit, onError: () -> Unit) {
        if (getTextHeaderId() > 0L) {
            val playModel = getPlayModel()
            val params = TextHeaderEndParams()
            params.roomId = LiveRoomUtils.getRoomId()
            params.textHeaderId = getTextHeaderId()
            ApiFactory.getInstance()
            RightRequestHelper.bindRequest(
                NetworkRequestWrapper.wrap(
                    NetworkRequestWrapper.logRequest(ApiFactory.create(ITextHeaderApi::class.java).endPlay(params), "AnchorTextHeaderModel", "endPlay")
                        .map(ConsumerAction(playModel, 57))
                ).compose(SchedulerTransformer()),
                getCompositeDisposable(),
                BiConsumerAction(onSuccess, onError, 8),
                ConsumerAction(onError, 51),
                24
            )
            return
        }
        logInfo("endPlay return as textHeaderId is valid")
        onError.invoke()
    }

    /**
     * A null LiveData value gives 0, and the callers above treat that as no active text header.
     */
    fun getTextHeaderId(): Long {
        val value = textHeaderIdLiveData.value
        if (value != null) {
            return value
        }
        return 0L
    }

    fun logInfo(msg: String) {
        LiveLogger.info("AnchorTextHeaderViewModel", msg)
    }

    /**
     * After the base init, this observes the running record and subscribes to memory info changes.
     * It then applies the channel's current memory value at once, so the first value and later
     * updates both go through consumeMemoryTextHeader.
     */
    final override fun onInit() {
        super.onInit()
        runningRecordLiveData.observeForever(LiveDataObserver(this, 31))
        val channel = dataChannel
        if (channel != null) {
            channel.observe(MultiGuestMemoryInfoChannel::class.java, this, AwS546S0100000_12_I1(this, 42))
        }
        val channel2 = dataChannel
        val memoryInfo = channel2?.get(MultiGuestMemoryInfoChannel::class.java) as GetMemoryInfoResponse.ResponseData.MemoryInfo?
        consumeMemoryTextHeader(memoryInfo?.textHeader, "TextHeaderMemoryInfoChannelInit")
    }

    /**
     * This logs the hash codes of the incoming, current and running content, then applies memory
     * only when all three checks pass. The memory must be non-null, the state holder must have no
     * current content, and no record may be running. For example, a memory value that arrives
     * while a record is running is only logged, so memory never replaces state that is already
     * live.
     */
    fun consumeMemoryTextHeader(memory: TextHeaderPlayContent?, source: String) {
        val stringBuilder: StringBuilder = StringBuilderUtils.obtain()
        stringBuilder.append("consumeMemoryTextHeader source:").append(source).append(" playContent:")
            .append(memory?.hashCode()).append(" current:")
            .append(getPlayModel().currentContent?.hashCode()).append(" running:")
        val running = runningRecordLiveData.value as GuestInfo?
        stringBuilder.append(running?.hashCode())
        TextHeaderUtils.logInfo(StringBuilderUtils.build(stringBuilder), "AnchorTextHeaderViewModel", 2)
        if (memory != null && getPlayModel().currentContent == null && runningRecordLiveData.value == null) {
            val stringBuilder2: StringBuilder = StringBuilderUtils.obtain()
            stringBuilder2.append("consumeMemoryTextHeader playContent:").append(JsonUtils.toJson(memory))
            TextHeaderUtils.logInfo(StringBuilderUtils.build(stringBuilder2), "AnchorTextHeaderViewModel", 2)
            val playModel = getPlayModel()
            TextHeaderUtils.logInfo(
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("updateContentFromResume source:").append("memory")),
                "AnchorTextHeaderModel",
                2
            )
            // The source label "memory" is passed to updateContent to match the log line written
            // just above.
            playModel.updateContent(memory, "memory")
        } else {
            TextHeaderUtils.logInfo("consumeMemoryTextHeader return as shouldApplyMemoryTextHeader is false", "AnchorTextHeaderViewModel", 2)
        }
    }

    final override fun getLogTag(): String {
        return "AnchorTextHeaderViewModel"
    }

    public companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
