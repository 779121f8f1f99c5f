package app.ui

import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import kotlin.Pair
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1

/**
 * 搜索广告卡片的基础 presenter
 *
 * 创建播放组件，并把视图的生命周期转发给各个子组件
 */
open class SearchAdPresenter : AdCardPresenter {
    @JvmField
    val playerController: AdPlayerController?
    @JvmField
    val items: MutableList<AdComponent>
    @JvmField
    var currentWidget: AdPlayerWidget? = null
    final override val shareInfo = ShareInfo(0)

    @JvmField
    val feedTracker = AdFeedTracker()

    final override var pageIndex: Int? = null
        set(value) {
            field = value
            value?.let {
                PageIndexHolder.current = it
            }
        }

    final override fun getCurrentView(): AdPlayerWidget? {
        return currentWidget
    }

    final override fun bindData(did: PlayerWidgetSpec) {
        val view = createView(did)
        attachView(view)
    }

    final override fun initialize() {}

    override fun createDataSource(): AdDataSource? {
        throw NullPointerException()
    }

    open fun ensureReady() {
        throw NullPointerException()
    }

    open fun bindItems(items: List<AdComponent>) {
        ensureReady()
        val mode = AdPresenterConfig.mode
    }

    constructor(f: AdCardHost) {
        host = f
        playerController = AdPlayerControllerRegistry.shared.currentController()
        items = ArrayList()
    }

    override fun bind() {
        bindItems(items)
        ensureReady()
        val mode = AdPresenterConfig.mode
        playerController?.register(this)
        for (item in items) {
            item.bind()
        }
    }

    @JvmField
    val host: AdCardHost

    open fun createRenderParams(): PlayerRenderParams {
        val dataSource = createDataSource()
        val properties: Map<PlayerFeature, Boolean> = SingleMaps.of(
            Pair(PlayerFeature.BREAK, false)
        )
        val config = PlayerConfig(true, properties, null, null)
        return PlayerRenderParams(dataSource, config)
    }

    override fun attachView(k: AdPlayerWidget) {
        for (item in items) {
            for (widget in item.widgets) {
                widget.onPlayerWidgetCreated(k)
            }
        }
        val view = k.getPlayerView().view
        val activity = getHost().context?.let {
            ContextUtils.findActivity(it)
        }
        val owner = SAFHelper.findLifecycleOwner(view, activity)

        PlayerEventBinder.bind(
            k, owner, MultiMaps.of(
                Pair(PlayerStateEvent.INSTANCE, AwS536S0100000_33_I1(this, 1512)),
                Pair(PlayerViewEvent.INSTANCE, AFwS158S0000000_33_I1.`get$arr$`(718))
            )
        )
    }

    final override fun createView(did: PlayerWidgetSpec): AdPlayerWidget {
        ensureReady()
        val mode = AdPresenterConfig.mode
        val widget = AdPlayerWidgetFactory.create(did)
        this.currentWidget = widget
        val bindData = this.createRenderParams()
        widget.setup(bindData)
        attachView(widget)
        return widget
    }

    override fun onViewAttachedToWindow() {
        ensureReady()
        val mode = AdPresenterConfig.mode
        for (i in items) {
            i.onViewAttachedToWindow()
        }
        currentWidget?.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow() {
        ensureReady()
        val mode = AdPresenterConfig.mode
        for (i in items) {
            i.onViewDetachedFromWindow()
        }
        currentWidget?.onViewDetachedFromWindow()
        ShareInfoUtils.reset(shareInfo)
        feedTracker.report(getHost().aweme)
    }

    override fun onDestroy() {
    }

    open fun getHost(): AdCardHost {
        throw NullPointerException()
    }

    override fun fillShareInfo() {

    }

    override fun applyShareInfo(shareId: String?) {

    }
}
