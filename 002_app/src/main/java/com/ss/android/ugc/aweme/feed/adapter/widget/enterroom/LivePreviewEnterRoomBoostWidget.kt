/*
 * Turns off fast start, live preload and room prefetch on the shared room state while a live
 * preview is active, and winds the boost down when the preview ends. Lifecycle callbacks and the
 * player view model's room data decide when applyBoost and abortBoost run. boostApplied makes each
 * of them act only once until the other one runs. abortBoost disposes two subscription handles
 * and, when boostEntered is set, binds the room observer to a shared enter-room scene. It then
 * asks the host watch service to abort the boost unless the room is matched.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.enterroom

import app.ui.BooleanUtils
import app.ui.BoostScene
import app.ui.EnterRoomBoostScene
import app.ui.LazyValue
import app.ui.LiveAudioScene
import app.ui.LiveCardScene
import app.ui.LiveCommerceScene
import app.ui.LiveFeedScene
import app.ui.LiveInteractScene
import app.ui.LivePlayerScene
import app.ui.LivePreviewScene
import app.ui.LiveRoomScene
import app.ui.ProviderRegistry
import app.ui.RoomObserver
import app.ui.SceneRegistry
import app.ui.ServiceLocator
import app.ui.SubscriptionHandle
import app.ui.WidgetScope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.livesdkapi.host.IHostWatch
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM
import com.ss.android.ugc.aweme.hangout.component.interact.model.MultiTopLiveRoomMatchScene

import kotlin.reflect.KClass

class LivePreviewEnterRoomBoostWidget: LiveWatchPreviewWidget() {

    @JvmField
    val playerVm: LazyValue

    @JvmField
    val feedVm: LazyValue

    /**
     * Both view models come from widget-scoped delegates, each keyed by its class name and built
     * with the default factory producer.
     */
    init {
        val playerVmClass = LivePreviewPlayerVM::class
        val playerInitVmWithoutSync = WidgetWithoutSyncConfig.initVmWithoutSync
        playerVm = provideViewModelDelegate(
            this,
            playerVmClass,
            WidgetScope.WIDGET,
            { playerVmClass.java.name },
            getDefaultViewModelProviderFactoryProducer(this),
            playerInitVmWithoutSync
        )
        val feedVmClass = FeedLiveViewHolderVM::class
        val feedInitVmWithoutSync = WidgetWithoutSyncConfig.initVmWithoutSync
        feedVm = provideViewModelDelegate(
            this,
            feedVmClass,
            WidgetScope.WIDGET,
            { feedVmClass.java.name },
            getDefaultViewModelProviderFactoryProducer(this),
            feedInitVmWithoutSync
        )
    }

    /**
     * Checked in abortBoost, which binds the room observer to the scene and then clears this flag.
     */
    @JvmField
    var boostEntered = false

    override fun onInit(dataList: Array<Any?>) {

    }

    override fun onLoad(dataList: Array<Any?>) {
        // A non-null room applies the boost and a null room aborts it; the observer is tied to
        // this widget's lifecycle.
        super.onLoad(dataList)
        (playerVm.value as LivePreviewPlayerVM?)?.roomLiveData?.observe(this) { roomStruct ->
            if (roomStruct != null) {
                applyBoost()
            } else {
                abortBoost()
            }
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun onShow(position: Int) {
        super.onShow(position)
        applyBoost()
    }

    override fun onResume() {
        // Resume sets editExitApi and applies the boost; onHide clears it and aborts.
        editExitApi = true
        applyBoost()
    }

    override fun onHide(position: Int) {
        editExitApi = false
        abortBoost()
    }

    override fun onUnload() {
        abortBoost()
    }

    /**
     * Pausing applies rather than aborts; because applyBoost returns early when the boost is
     * already applied, this changes state only if the boost was aborted earlier.
     */
    override fun onPause() {
        applyBoost()
    }

    override fun onRelease() {
        super.onRelease()
        // Clears enterRoomBoost and pendingAbort before the final abort, which does nothing unless
        // a boost is still applied.
        roomState?.enterRoomBoost = false
        pendingAbort = false
        abortBoost()
    }

    /**
     * Volatile so a write from one thread is visible to the others; it is the only guard against
     * applying or aborting twice.
     */
    @Volatile
    @JvmField
    var boostApplied = false

    @JvmField
    var pendingAbort: Boolean = false

    @JvmField
    var disposableB: SubscriptionHandle? = null

    @JvmField
    var disposableA: SubscriptionHandle? = null

    fun applyBoost() {
        // Only the first call after an abort, or after construction, changes the room flags.
        if (boostApplied) return
        boostApplied = true

        roomState?.fastStart = false
        roomState?.preloadLive = false
        roomState?.prefetchRoom = false
    }

    @JvmField
    val roomObserver = RoomObserver(this)

    fun abortBoost() {
        if (!boostApplied) return
        boostApplied = false
        // Handles are disposed and then nulled, so a later abort does not dispose them a second
        // time.
        disposableA?.dispose()
        disposableB?.dispose()
        disposableB = null
        disposableA = null
        if (boostEntered) {
            // Look up the shared scene, creating and registering it on first use
            val registry = SceneRegistry.shared
            val scenes = SceneRegistry.scenes
            // Double-checked lookup: an unlocked read, then a second read under the registry lock,
            // so two threads cannot both create and register the scene.
            var scene = scenes[EnterRoomBoostScene::class]
            if (scene == null) {
                synchronized(registry) {
                    scene = scenes[EnterRoomBoostScene::class]
                    if (scene == null) {
                        val sceneClass: KClass<*> = EnterRoomBoostScene::class
                        // sceneClass is fixed to EnterRoomBoostScene, so the when always takes the
                        // EnterRoomBoostScene branch; only a non-null result is registered with
                        // the provider registry.
                        val created: BoostScene? = when (sceneClass) {
                            LiveRoomScene::class -> LiveRoomScene()
                            LivePreviewScene::class -> LivePreviewScene()
                            LivePlayerScene::class -> LivePlayerScene()
                            LiveFeedScene::class -> LiveFeedScene()
                            LiveCardScene::class -> LiveCardScene()
                            EnterRoomBoostScene::class -> EnterRoomBoostScene()
                            LiveAudioScene::class -> LiveAudioScene()
                            LiveCommerceScene::class -> LiveCommerceScene()
                            LiveInteractScene::class -> LiveInteractScene()
                            MultiTopLiveRoomMatchScene::class -> MultiTopLiveRoomMatchScene()
                            else -> null
                        }
                        scene = created
                        scenes[EnterRoomBoostScene::class] = created
                        if (created != null) {
                            ProviderRegistry.instance.register(created)
                        }
                    }
                }
            }
            (scene as? EnterRoomBoostScene)?.bind(roomObserver)
            boostEntered = false
        }
        // The host watch service is asked to abort unless the room state reports a match.
        if (!BooleanUtils.isTrue(roomState?.matched)) {
            ServiceLocator.get(IHostWatch::class.java).abortEnterRoomBoost()
        }
    }
}
