package app.ui

import com.bytedance.android.livesdk.api.LivePlayBookApi
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS200S0000000_28_I1
import kotlin.jvm.internal.AwS393S0200000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import alrelin.api.anchor.GetGoLIVEAnchorPlaybookEffectParams
import alrelin.api.anchor.GetGoLIVEAnchorPlaybookReq
import alrelin.api.anchor.GetGoLIVEAnchorPlaybookResp
import webcast.data.multi_guest_play.Playbook

class PlaybookViewModel {
    var job: CoroutineJob? = null

    var fetchHandle: FetchHandle? = null

    var viewPlaybooksHandler: LambdaBase? = null

    var playbook: Playbook? = null

    var effectId: String = ""

    var requestDisposable: DisposableBag? = null

    var isPreloading: Boolean = false

    var liveStateListener: PlaybookReporter? = null

    var preloadStartTime: Long = 0

    var preloadEndTime: Long = 0

    var fetchStartTime: Long = 0

    var fetchEndTime: Long = 0

    var lastFetchTime: Long = 0

    // Duration of the last playbook fetch in milliseconds
    var fetchDurationMs: Long = 0

    fun cancelRequest() {
        Logger13.i("PlayBookViewModel", "cancelRequest")
        job?.cancel(null)
        job = null
        this.requestDisposable?.dispose()
        this.requestDisposable = null
        this.fetchHandle = null
        this.viewPlaybooksHandler = null
    }

    fun buildBannerRequest(liveContext: FypLiveContext, channel: DataChannel): BannerRequest3 {
        return BannerRequest3(
            popupStyle = "normal",
            playbook = playbook,
            anchorIntroVisible = true,
            dismissOnJumpGoLiveBtn = false,
            params = liveContext.params,
            footerViewFactory = PlaybookFooterViewFactory(liveContext, this, channel),
            titleHolder = TitleHolder(liveContext.texts?.title ?: ""),
            beforeShow = AwS562S0100000_28_I1(this, 842),
            finishShow = AwS393S0200000_28_I1(this, liveContext, 143),
            doNotShowAgainTypeList =
                AFwS200S0000000_28_I1.`get$arr$`(371),
            usedBannerActionHandler = PlaybookActionHandler(this),
        )
    }

    suspend fun fetchPlaybookData(
        roomId: String?,
        preGenerateTaskId: String?,
        featureName: String?,
    ): GetGoLIVEAnchorPlaybookResp.Data? =
        suspendCoroutine { continuation ->
            val api = ApiProvider.instance.getService(LivePlayBookApi::class.java)
            api.fetchPlayBookNew(
                GetGoLIVEAnchorPlaybookReq()
                    .also { req ->
                        req.roomId = LongParser.parseOrNull(roomId) ?: 0L
                        req.effectParams =
                            GetGoLIVEAnchorPlaybookEffectParams().also { req2 ->
                                req2.effectSourceId =
                                    LongParser.parseOrNull(effectId) ?: 0L
                            }
                        req.preGenerateTaskId = preGenerateTaskId
                        req.featureName = featureName
                    },
            ).withConfig(
                RequestConfig.create(
                    "playbook_view_model",
                    0,
                    RequestPriority.NORMAL,
                    true,
                ),
            ).subscribeOn(IoScheduler.io())
                .subscribe(PlaybookFetchCallback(continuation))
        }

    fun goLiveWithPlaybook(channel: DataChannel, effectId: String) {
        Logger13.i(
            "PlayBookViewModel",
            "goLiveWithPlaybook, effectId: $effectId",
        )
        this.liveStateListener?.report(playbook?.playbookId.toString(), "golive")
        AssetDownloader.getInstance().getSession(channel)?.sendRequest(
            InteractRequest(
                playbook = playbook,
                buttonAction = "fyp_go_live_button",
                tag = "recommend",
                requestId = RequestIdGenerator.generate(),
                sendPreview = true,
                callback = PlaybookGoLiveCallback(this, channel),
            ),
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun viewPlaybooks(channel: DataChannel) {
        CoroutineLauncher3.launch(
            AppCoroutineScope.scope,
            "playbook_view_model",
            PlaybookCoroutine(
                this,
                channel,
                null,
            ),
        )
        val roomIdStr = AssetDownloader.getInstance().getSession(channel)?.getRoomId() ?: ""
        if (roomIdStr.isNotBlank()) {
            (viewPlaybooksHandler as Function1<String, Any?>?)?.invoke(roomIdStr)
        }
        AssetDownloader.getInstance().getSession(channel)?.openPanel(InteractPanel.DETAIL, "fyp_go_live_button", null)
        ToastUtils.showToast(2131853128, 1, ResourceUtils.getResources())
    }
}
