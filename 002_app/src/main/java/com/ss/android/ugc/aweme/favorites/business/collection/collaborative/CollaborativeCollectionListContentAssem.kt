package com.ss.android.ugc.aweme.favorites.business.collection.collaborative

import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.favorites.business.aweme.ability.IAwemeCollectionStateNotifier
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest
import com.ss.android.ugc.aweme.favorites.business.collection.vm.VideoCollectionListViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS134S0400000_26_I1
import kotlin.jvm.internal.AwS217S0300000_26_I1
import kotlin.jvm.internal.AwS26S0001000_26_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS621S0100000_26_I1
import lambdas.KClassCapturingLambda
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import shared.AbilityFinder
import shared.AbilityLazy
import app.ui.AssemVMFactory
import shared.AwemeCollectionStateSubscriber
import shared.BreadcrumbLogger
import shared.CollaborativeListParams
import shared.CollectionCreator
import shared.CollectionEvent
import shared.CollectionListCallback
import shared.CollectionLogger
import shared.CollectionOperationEvent
import shared.CollectionStateFeature
import app.ui.ContextUtils
import shared.DefaultVMScope
import shared.DisposableBag
import app.ui.DpConverter
import shared.EventSubscriber
import shared.HostActivity
import shared.InitialListState
import shared.LazyFactory
import shared.LazyInitConfig
import shared.LazyValue
import app.ui.LifecycleBinder
import shared.ListStateProperty
import shared.LoggerProvider
import shared.SceneProvider
import shared.SettingsManager
import shared.StateChangeListener
import shared.StateChangeType
import shared.StateSource
import shared.StateSubscriber
import shared.StatusView
import shared.ToastBuilder
import shared.VMStateFactories

class CollaborativeCollectionListContentAssem : UISlotAssem(), StateSubscriber, CollectionListCallback, AwemeCollectionStateSubscriber, SceneProvider {

    @JvmField
    var disposablesField: DisposableBag? = null

    @JvmField
    var loggerField: CollectionLogger? = null

    var sceneType: Int = 0
    var initMode: Int = LazyInitConfig.MODE
    val contentVM: VideoCollectionListViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.resolveOwner(this, VideoCollectionListViewModel::class),
        DefaultVMScope,
        VMStateFactories.DEFAULT,
        KClassCapturingLambda(VideoCollectionListViewModel::class, 54),
        InitialListState,
        null,
        true
    )
    val pageStateLazy = AbilityLazy(checkSupervisorPrepared(), AbilityFinder(this, CollaborativeListParams::class.java, null))

    @JvmField
    var loggerLazy: LazyValue<CollectionLogger>? =
        if (initMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(204)) else null

    @JvmField
    var disposablesLazy: LazyValue<DisposableBag>? =
        if (initMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(203)) else null

    val stateChangeHandler: StateChangeListener<String, Any, StateSource, Unit> = AwS621S0100000_26_I1(this, 3)

    private val pageState: CollaborativeListParams?
        get() = pageStateLazy.value as CollaborativeListParams?

    var pendingRequest: CollectionManageRequest? = null

    override fun getSceneName(): String? {
        return null
    }

    override fun onAwemeCollectionStateChange(collectionId: String, isInCollection: Boolean, type: StateChangeType) {
        if (type == StateChangeType.MUTATION) {
            getLogger().info("CollaborativeCollectionListContentAssem onAwemeCollectionStateChange id: $collectionId, newState: $isInCollection")
            contentVM.refreshCollections(null, true, false, false, false)
        }
    }

    override fun onStateChange(key: String, value: Any?, type: StateChangeType) {
        onCollectionStateChange(key, value as Boolean, type)
    }

    fun onCollectionStateChange(key: String, value: Boolean, type: StateChangeType) {
        onAwemeCollectionStateChange(key, value, type)
    }

    override fun onStateCleared(key: String) {}

    fun getDisposables(): DisposableBag {
        if (initMode < 0) {
            return disposablesLazy!!.value
        }
        var bag = disposablesField
        if (bag == null) {
            bag = DisposableBag()
            disposablesField = bag
        }
        return bag
    }

    fun getLogger(): CollectionLogger {
        if (initMode < 0) {
            return loggerLazy!!.value
        }
        var logger = loggerField
        if (logger == null) {
            logger = LoggerProvider.create()
            loggerField = logger
        }
        return logger
    }

    override fun onCreate() {
        super.onCreate()
        if (CollectionStateFeature.isEnabled()) {
            pluggableSpiForReal(IAwemeCollectionStateNotifier::class.java)?.addSubscriber(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getDisposables().dispose()
        EventBus.getDefault().unregister(this)
        if (CollectionStateFeature.isEnabled()) {
            pluggableSpiForReal(IAwemeCollectionStateNotifier::class.java)?.removeSubscriber(this)
        }
    }

    override fun onResume() {
        super.onResume()
        val current = getContainer().context
        pendingRequest?.let {
            getLogger().info("CollaborativeCollectionListContentAssem onResume cost event collectionId: ${it.collectionId}, collectionName: ${it.collectionName}, operation: ${it.operation}")
            if (it.operation == 2) {
                ToastBuilder(getContainer()).apply {
                    setText(2131835287)
                    show()
                }
                VideoCollectionListViewModel.collectionDetailCache.remove(it.collectionId)
            }
            if (it.operation == 1) {
                ToastBuilder(getContainer()).apply {
                    setText(2131835279)
                    setIcon(R.raw.icon_tick_fill_small)
                    setIconTint(R.attr.a16)
                    show()
                }
            }
            if (it.operation == 10) {
                VideoCollectionListViewModel.collectionDetailCache[it.collectionId]?.let { detail ->
                    detail.statistic = CollectionDetail.Statistic(it.addIds?.size?.toLong() ?: 0, true)
                }
                withState(contentVM, AwS217S0300000_26_I1(current, this, it, 10))
            }
            pendingRequest = null
        }
    }

    override fun onListRefreshRequested() {
        contentVM.refreshCollections(null, true, false, false, false)
    }

    override fun onViewCreated(view: View) {
        getLogger().info("CollaborativeCollectionListContentAssem onViewCreated")
        pageState?.let {
            contentVM.scene = it.scene
            contentVM.enterFrom = it.enterFrom
            contentVM.enterMethod = it.enterMethod
            contentVM.chatId = it.chatId
            contentVM.chatType = it.chatType
        }
        LifecycleBinder.bind(this, AwS391S0200000_26_I1(this, view, 32))

        // 设置自定义Top Margin
        pageState?.topMarginDp?.let { topMargin ->
            view.findViewById<View>(R.id.x73)?.let {
                (it as? StatusView)?.setTopMargin(DpConverter.toPx(topMargin))
            }
        }

        pageState?.onListViewReady?.let {
            it.invoke(view.findViewById<View>(R.id.x73))
        }

        EventBus.getDefault().register(this)
        contentVM.refreshCollections(null, true, false, false, false)
        contentVM.asyncSubscribe(ListStateProperty, onSuccess = AwS560S0100000_26_I1(this, 73))
    }

    fun updateStateImmediately() {
        contentVM.setStateImmediate(AwS26S0001000_26_I1(2))
    }

    override fun getLayoutResId(): Int = R.layout.ad7


    @EventSubscriber
    fun handleOnOperationEvent(onOperationEvent: CollectionOperationEvent) {
        contentVM.refreshCollections(null, true, false, false, false)
        if (onOperationEvent.request.operation == 10 && onOperationEvent.source != "create_collection") {
            return
        }
        if (onOperationEvent.request.operation == 1 && onOperationEvent.source != "create_collection") {
            return
        }
        pendingRequest = onOperationEvent.request
    }

    /**
     * 点击创建收藏
     */
    override fun onClickViewHolderToCreateCollection() {
        getLogger().info("CollaborativeCollectionListContentAssem onClickViewHolderToCreateCollection")
        BreadcrumbLogger.record("click create new collection in collection list")
        CollectionEvent().apply {
            enterFrom = "chat_settings"
            enterMethod = "click_chat_setting"
            clickMethod = "click_chat_setting"
            post()
        }
        val context = getContainer().context
        val activity: HostActivity?
        if (context is HostActivity) {
            activity = context
        } else {
            var unwrapEnabled = true
            try {
                unwrapEnabled = SettingsManager.getInstance()
                    .getBoolean(31744, "enable_favorite_saf_context_unwrap", true, true)
            } catch (e: Throwable) {
            }
            if (!unwrapEnabled) {
                return
            }
            activity = ContextUtils.resolveHostActivity(context)
        }
        if (activity != null) {
            val creator = CollectionCreator(activity, this)
            AwS134S0400000_26_I1(this, activity, context, creator, 0).invoke()
        }
    }

}
