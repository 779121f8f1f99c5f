package app.ui

import androidx.lifecycle.Lifecycle
import be.BaseComponent
import callbacks.ItemCallback
import callbacks.ItemCallback2
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1

class TemplateTabPanel(
    hostView: SceneHost,
    override val diContainer: DiContainer,
    private val fallbackContainer: DiContainer,
    private val templateRepository: RequestFields,
    private val previewRepository: TemplateSearchNetComponent
) : BaseComponent<TemplateStateContract, TemplateTabModel, HeaderState, FooterState>(hostView), TemplateStateContract, DiContainerOwner {

    private var mixController: MixController? = null
    private var templateStore: TemplateSearchView? = null

    // Negative: resolve the holders through lazy providers instead of the containers
    private var initState: Int = FeatureFlags52.initMode

    // 状态持有者（两种实现：惰性容器提供者与即时获取实现）
    private var lazyMixController: LazyValue<MixController?>? =
        if (initState < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 790)) else null
    private var lazyTemplateStore: LazyValue<TemplateSearchView?>? =
        if (initState < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 791)) else null

    // 外部依赖组件
    private val templateTabSearchApi: TemplateSearchHost? by DiProvider.inject(
        this.diContainer, TemplateSearchHost::class.java, null
    )
    val coreApi: TemplateTabState? by DiProvider.inject(
        this.diContainer, TemplateTabState::class.java, null
    )
    val previewApi: TemplatePlayerView? by DiProvider.inject(
        this.diContainer, TemplatePlayerView::class.java, null
    )

    private val listViewAction = TemplateListViewAction(
        this.coreApi,
        this.previewApi,
        this.getMixController(),
        AwS537S0100000_34_I1(this, 794)
    )

    // 分类 - 最后一次展示时间
    private val lastShowTimes: MutableMap<TemplateCategoryData?, Long> = mutableMapOf()
    private val headerStateProvider: () -> HeaderState = AwS537S0100000_34_I1(this, 789)
    private val footerStateProvider: () -> FooterState = AwS537S0100000_34_I1(this, 793)
    private val visibilityCallback: () -> Boolean = AwS537S0100000_34_I1(this, 792)



    private fun loadCategory(index: Int, isRefresh: Boolean) {
        val tab = templateTabSearchApi?.getTabSelection()?.selectedTab?.currentValue() ?: return
        coreApi?.loadTab(tab.first, index, isRefresh)
    }

    private fun getTemplateStore(): TemplateSearchView? {
        return if (this.initState < 0) {
            this.lazyTemplateStore!!.value
        } else {
            this.templateStore ?: this.fallbackContainer.resolve(null, TemplateSearchView::class.java)
                .also { this.templateStore = it }
        }
    }

    fun getMixController(): MixController? {
        return if (this.initState < 0) {
            this.lazyMixController!!.value
        } else {
            this.mixController ?: (this.diContainer.resolve(null, TemplatePlayListener::class.java) as? MixController)
                .also { this.mixController = it }
        }
    }

    fun updateTemplateSlots(list: List<TemplateAssetSlot>, position: Int) {
        getMixController()?.submitSlots(list, position)
    }

    private fun bindObservers() {
        templateTabSearchApi?.getSearchStore()?.let { store ->
            store.state.observe(this, ItemCallback2(store, this, 4))
        }
        coreApi?.let { template ->
            template.getTemplateAssetMap().observe(this, ItemCallback2(template, this, 5))
            template.getToastEvent().LJII(
                this,
                Lifecycle.State.RESUMED,
                ItemCallback(this, 19)
            )
            template.getProgressEvent().LJII(
                this,
                Lifecycle.State.RESUMED,
                ItemCallback(this, 20)
            )
        }
        previewApi?.let { player ->
            player.getFrameState()?.observe(this, ItemCallback(this, 21))
        }
    }

    override fun getHeaderState(): () -> HeaderState {
        return this.headerStateProvider
    }

    override fun getFooterState(): () -> FooterState {
        return this.footerStateProvider
    }

    override fun show() {
        super.show()
        this.setState(AwS568S0100000_34_I1(this, 210))
        coreApi?.reset()
        getMixController()?.onPanelShown()
        lastShowTimes[null] = System.currentTimeMillis()
        getTemplateStore()?.addVisibilityCallback(visibilityCallback)
        this.loadCategory(20, false)
    }

    override fun hide() {
        super.hide()
        getTemplateStore()?.removeVisibilityCallback(visibilityCallback)
    }

    override fun onCreate() {
        super.onCreate()
        bindObservers()
    }

    fun reload() {
        this.setState(AFwS209S0000000_34_I1.`get$arr$`(181))
    }

    override fun onResume() {
        super.onResume()
        this.setState(AFwS209S0000000_34_I1.`get$arr$`(183))
    }

    override fun onPause() {
        super.onPause()
        this.setState(AFwS209S0000000_34_I1.`get$arr$`(182))
    }
}
