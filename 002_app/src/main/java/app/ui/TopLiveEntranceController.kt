/*
 * Controls the top live entrance of a live room page. It swaps the room fragment into the j03
 * container and drives a SkylightController for the skylight panel. Fragments come from the player
 * controller through createFragment, which also passes the companion value to the listener.
 * setupTopLive either resets the player or installs a fragment, then applies the given config to
 * the skylight and may post a preload event. showTopLive replaces the fragment when allowed, opens
 * the room through the skylight cache, and then applies the shared enter-room config.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.feed.api.TopLiveSkylightEntranceEvent
import com.bytedance.android.livesdk.livesetting.feed.LiveForuTopLivesEnterOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutOnIntentBugfixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutRoomFeedEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.live.root.tab.room.skylight.SkylightController
import online.lihon.tiktok.R

class TopLiveEntranceController(
    lifecycleOwner: LifecycleOwner,
    dataProvider: LiveRoomPage<*>?,
    playerController: LivePlayerController?,
    topLiveEnabled: Boolean,
    pageHost: PageHost,
    enterGate: () -> Boolean,
) {

    val owner: LifecycleOwner = lifecycleOwner
    val dataProvider: LiveRoomPage<*>? = dataProvider
    val playerController: LivePlayerController? = playerController
    val topLiveEnabled: Boolean = topLiveEnabled
    val enterGate: () -> Boolean = enterGate
    /**
     * Built with the page's own lifecycle owner, which is null when dataProvider is null, rather
     * than the owner passed to this controller.
     */
    val skylightController: SkylightController = SkylightController(
        dataProvider,
        dataProvider?.lifecycleOwner,
        playerController,
        pageHost,
    )
    var listener: TopLiveListener? = null

    init {
        skylightController.skylightEnabled = topLiveEnabled
        skylightController.skylightCallback = SkylightStateCallback(this)
    }

    var view: View? = null

    fun createFragment(config: EnterRoomConfig): Fragment? {
        val pair = playerController?.resolveFragment(config)
        // The listener is called even when the second value is null, for example when there is no
        // player controller.
        listener?.onFragmentChanged(pair?.second)
        return pair?.first
    }

    fun setupTopLive(config: EnterRoomConfig, transaction: FragmentOps?, dragLayout: DragLayout?) {
        // With top live on and the player neither in state 0 nor ready, only reset the player
        if (topLiveEnabled && playerController?.state(config) != 0 && playerController?.isReady() != true) {
            playerController?.reset()
        } else if (playerController?.isBusy() != true) {
            val fragment = createFragment(config)
            if (fragment != null && transaction != null) {
                transaction.replace(R.id.j03, fragment)
                transaction.commit()
            }
        }

        skylightController.aiLivePhotoApi = dragLayout
        skylightController.applyConfig(config)

        // Exact complement of the first condition, so the skylight layout is cleared and closing
        // is marked exactly when the player was not reset.
        if (!topLiveEnabled || playerController?.state(config) == 0 || playerController?.isReady() == true) {
            val cache = skylightController.featureEnabledCache
            if (cache != null) {
                ViewUtils4.clearLayout(cache.contentLayout)
            }
            skylightController.pendingClose = true
        }

        if (topLiveEnabled) {
            val stateReady = playerController?.state(config) == 0
            // The preload event is skipped only when alignOnline is on and the resolver returns 0;
            // stateReady is true only when the player reports state 0.
            if (!TiktokLiveTopLiveArchitectureOptSetting.value.alignOnline ||
                RoomEnterResolver().resolve(null) != 0
            ) {
                val event = TopTabPreloadEvent(true, "topTabPreLoad", "topTabPreLoad", stateReady)
                DataChannelGlobal.instance.post(TopLiveSkylightEntranceEvent::class.java, event)
            }
        }
    }

    fun showTopLive(
        config: EnterRoomConfig,
        tabData: TabDataEvent<*>,
        transaction: FragmentOps?,
        dragLayout: DragLayout?,
    ) {
        // With top live and alignOnline on, the fragment is replaced without consulting enterGate;
        // otherwise enterGate must allow it.
        if (topLiveEnabled && TiktokLiveTopLiveArchitectureOptSetting.value.alignOnline) {
            val fragment = createFragment(config)
            // The player is detached after its fragment is resolved and before the transaction
            // commits.
            playerController?.detach()
            if (fragment != null && transaction != null) {
                transaction.replace(R.id.j03, fragment, null)
                // commitAllowingStateLoss lets the replacement go through even after the host's
                // state has been saved.
                transaction.commitAllowingStateLoss()
            }
        } else if (enterGate.invoke()) {
            // Entry with a "hangout" landing tab is skipped only while both hangout settings are
            // on.
            val shouldSkip = HangoutRoomFeedEnableSetting.isEnable() &&
                HangoutOnIntentBugfixSetting.isFix() &&
                config.mLogData?.landingTab == "hangout"
            if (!shouldSkip) {
                val fragment = createFragment(config)
                playerController?.detach()
                if (fragment != null && transaction != null) {
                    transaction.replace(R.id.j03, fragment, null)
                    transaction.commitAllowingStateLoss()
                }
            }
        }

        // Read from the shared event center; the translation distance computed below is written
        // into it.
        val enterRoomConfig = EventCenterShared.instance.get().mEnterRoomConfig
        val cache = skylightController.featureEnabledCache
        if (cache != null) {
            val roomId = skylightController.changeAvatarApi.roomId
            // The cache's own distance is used only when it can open immediately, is not loading,
            // and the setting allows it for this room; for example, a cache that is still loading
            // gives 0f.
            val distance = if (cache.canOpenImmediately &&
                !cache.isLoading &&
                LiveForuTopLivesEnterOptSetting.enableOpenTopLiveImmediately(roomId)
            ) {
                cache.translationDistance()
            } else {
                0f
            }
            enterRoomConfig.mRoomsData.translationRoomFragment = distance
        }

        if (skylightController.featureEnabledCache != null) {
            val flag = tabData.getBooleanValue("from_toplive_click")
            // The same room id is passed as both room arguments, and a SkylightRoomOpenTask for
            // that room is then posted to editExitApi.
            skylightController.featureEnabledCache?.openRoom(
                skylightController.changeAvatarApi.roomId,
                skylightController.changeAvatarApi.roomId,
                "jumpRoom_newIntent",
                flag,
            )
            val roomId = skylightController.changeAvatarApi.roomId
            TaskDispatcher.post(skylightController.editExitApi, SkylightRoomOpenTask(skylightController, roomId))
        }

        skylightController.aiLivePhotoApi = dragLayout
        // Applies the shared enter-room config rather than the config passed in, unlike
        // setupTopLive.
        skylightController.applyConfig(enterRoomConfig)
    }
}
