package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import kotlin.Pair
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1

class AdVideoPresenter(cell: AdVideoCell) : AdVideoCardPresenter, PlayerEventListener, LogExtraAppender {

    @JvmField
    val host: AdVideoCell = cell
    @JvmField
    val playerController: AdPlayerController? = AdPlayerControllerRegistry.shared.currentController()
    @JvmField
    val eventLogger = SearchAdEventLogger(cell.aweme)
    @JvmField
    var currentView: AdVideoPlayerWidget? = null
    override val shareInfo: ShareInfo = ShareInfo(0)
    @JvmField
    var currentPosition = 0L

    @JvmField
    val feedTracker = AdFeedTracker()

    override var pageIndex: Int? = null
        set(value) {
            field = null
        }

    override fun getCurrentView(): AdPlayerWidget? {
        return currentView
    }

    override fun bindData(did: PlayerWidgetSpec) {
        val view = createView(did)
        attachView(view)
    }

    override fun initialize() {}

    override fun createDataSource(): AdDataSource? {
        return null
    }

    override fun bind() {
        playerController?.register(this)
    }

    override fun getOwner(): Any {
        return host
    }

    override fun attachView(k: AdPlayerWidget) {
        val view = k.getPlayerView().view
        val activity = host.context?.let { ContextUtils.findActivity(it) }
        val owner = SAFHelper.findLifecycleOwner(view, activity)
        PlayerEventBinder.bind(
            k, owner, MultiMaps.of(
                Pair(PlayerStateEvent.INSTANCE, AwS536S0100000_33_I1(this, 79)),
                Pair(PlayerViewEvent.INSTANCE, AFwS158S0000000_33_I1.`get$arr$`(96))
            )
        )
        eventLogger.withContext(k)
    }

    override fun createView(did: PlayerWidgetSpec): AdPlayerWidget {
        val widget = AdPlayerWidgetFactory.create(did)
        val properties: Map<PlayerFeature, Boolean> = SingleMaps.of(
            Pair(PlayerFeature.BREAK, false)
        )
        val config = PlayerConfig(true, properties, this, this)
        widget.setup(PlayerRenderParams(null, config))
        currentView = widget
        return widget
    }

    override fun onViewAttachedToWindow() {
        currentView?.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow() {
        currentView?.onViewDetachedFromWindow()
        ShareInfoUtils.reset(shareInfo)
        feedTracker.report(host.aweme)
    }

    override fun appendLogExtra(builder: LogExtraBuilder) {
        builder.withParam(ParamKeys.slotDuration, currentPosition)
        val message = "appendToAdLogExtra currentPosition=$currentPosition, vid=${host.aweme?.video?.playAddr?.uri}"
    }

    override fun onVideoPause() {
        currentPosition = currentView?.currentPosition ?: 0L
        val message = "onVideoPause called, currentPosition=$currentPosition, vid=${host.aweme?.video?.playAddr?.uri}"
    }

    override fun onDestroy() {
    }

    override fun fillShareInfo() {
        val info = shareInfo
        info.features = currentView?.getFeatures() ?: LinkedHashSet()
        info.position = currentView?.lastPosition ?: 0
    }

    override fun applyShareInfo(shareId: String?) {
        AdPlayerControllerRegistry.shared.currentController()?.findByAweme(host.aweme)?.shareInfo?.let { shareInfo ->
            ShareInfoUtils.copy(this.shareInfo, shareInfo)
            currentView?.getFeatures()?.addAll(this.shareInfo.features)
            currentView?.restorePosition(shareInfo.position)
        }
    }
}
