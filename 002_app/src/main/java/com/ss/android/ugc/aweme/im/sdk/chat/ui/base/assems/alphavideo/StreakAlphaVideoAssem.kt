/*
 * Plays a streak alpha-video animation inside a chat room, wiring three scoped view models and a
 * chat context that are all resolved lazily. The streak view model is told about resume and pause,
 * and on each resume it is asked to check the streak extension. Once the view exists, and only if
 * streaks are enabled and a streak animation implementation is present, a frame layout is created
 * when a streak state arrives. The player and layout are torn down when that state becomes null.
 * The common view model's playing flag is forwarded to the visibility listener. releaseResources
 * serves both the null-state path and onDestroy.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo

import app.ui.AbilityHost
import app.ui.AbilityHostDelegate
import app.ui.ActivityAttachedChecker
import app.ui.AlphaPlayerView
import app.ui.AlphaRenderCallback
import app.ui.AssemVMFactory
import app.ui.AssemVMOwners
import app.ui.AssemVMScope
import app.ui.ChatContext
import app.ui.IsPlayingPropertyRef
import app.ui.LazyValue3
import app.ui.ScopeChecker
import app.ui.StreakEnabledGate
import app.ui.StreakStateEvent
import app.ui.SubscribeHelper
import app.ui.TaskHandle
import app.ui.ViewModelFactory
import app.ui.ViewModelFactoryCache

import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.lightinteract.api.assem.ChatRoomAlphaVideoCommonVM
import com.ss.android.ugc.aweme.im.saas.host.api.feature.streak.StreakAnimFeature
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel

/**
 * Must sit inside a chat room scope, since both getParentScopes and checkParentScope name
 * ChatRoomScope.
 */
class StreakAlphaVideoAssem : UIContentAssem(), AbilityHost {

    companion object

    var alphaPlayerView: AlphaPlayerView? = null
    var frameLayout: FrameLayout? = null
    var alphaRenderCallback: AlphaRenderCallback? = null
    var visibilityListener: ((Boolean) -> Unit)? = null
    var viewModelFactory: ViewModelFactoryCache? = null
    var pendingTask: TaskHandle? = null
    var hostDelegate: AbilityHostDelegate? = null

    val streakVmLazy: AssemVMLazy
    val panelStateVmLazy: AssemVMLazy
    val commonVmLazy: AssemVMLazy
    val chatContextLazy: LazyValue3<ChatContext?>

    init {
        val vmScope = AssemVMScope
        val streakVmClass = ChatRoomStreakViewModel::class
        val vmOwner = AssemVMOwners.DEFAULT
        streakVmLazy = AssemVMFactory.create(this, AssemVMFactory.ownerFor(this, streakVmClass), vmScope, vmOwner, { streakVmClass.java.name }, { it }, null, true)
        val panelStateVmClass = PanelStateViewModel::class
        panelStateVmLazy = AssemVMFactory.create(this, AssemVMFactory.ownerFor(this, panelStateVmClass), vmScope, vmOwner, { panelStateVmClass.java.name }, { it }, null, true)
        val commonVmClass = ChatRoomAlphaVideoCommonVM::class
        commonVmLazy = AssemVMFactory.create(this, AssemVMFactory.ownerFor(this, commonVmClass), vmScope, vmOwner, { commonVmClass.java.name }, { it }, null, true)
        chatContextLazy = LazyValue3(checkSupervisorPrepared(), ViewModelFactory(this, ChatContext::class.java, null))
    }

    val streakVm: ChatRoomStreakViewModel
        get() = streakVmLazy.getValue() as ChatRoomStreakViewModel

    private val chatRoomAlphaVideoCommonVM: ChatRoomAlphaVideoCommonVM
        get() = commonVmLazy.getValue() as ChatRoomAlphaVideoCommonVM

    override fun getParentScopes(): List<Class<*>> = mutableListOf<Class<*>>().also { it.add(ChatRoomScope::class.java) }

    override fun checkParentScope() {
        ScopeChecker.check(this, ChatRoomScope::class.java)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // The factory is built once; it supplies the streak view model and falls back to the default factory.
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        // The check is repeated inside the lock so that a caller that waited does not build a
        // second factory. The streak view model it creates receives the chat context value
        // resolved at creation time.
        return viewModelFactory ?: synchronized(this) {
            viewModelFactory ?: ViewModelFactoryCache(
                arrayOf<Any>(ChatRoomStreakViewModel::class.java, { ChatRoomStreakViewModel(chatContextLazy.getValue()) }),
                defaultFactory
            ).also { viewModelFactory = it }
        }
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    /**
     * Resources are released before the player itself, so the player view is detached and stopped
     * before release is called on it.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
        alphaPlayerView?.release()
    }

    override fun onPause() {
        super.onPause()
        streakVm.isResumed.set(false)
    }

    /**
     * The resumed flag is set before checkStreakExt, so the check runs with the view model already
     * marked as resumed.
     */
    override fun onResume() {
        super.onResume()
        streakVm.isResumed.set(true)
        streakVm.checkStreakExt(null)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // If either gate fails, no subscriptions are made, so the frame layout is never created
        // and the visibility listener never fires from this assem.
        if (!StreakEnabledGate.isStreakEnabled()) return
        if (StreakAnimFeature.Companion.getImpl() == null) return

        SubscribeHelper.subscribe(this, streakVm, StreakStateEvent.INSTANCE) { streakState ->
            if (streakState == null) {
                releaseResources()
            } else if (frameLayout == null) {
                frameLayout = FrameLayout(view.context)
            }
        }
        SubscribeHelper.subscribe(this, commonVmLazy.getValue(), IsPlayingPropertyRef.INSTANCE) { isPlaying: Boolean ->
            visibilityListener?.invoke(isPlaying)
        }
    }

    /**
     * Each step is null-safe, so this can run before anything has been created or run more than
     * once. If one step throws, the remaining steps in the try are skipped. The fields keep their
     * references after release, so a later non-null state reuses the same frame layout.
     */
    fun releaseResources() {
        try {
            alphaPlayerView?.let {
                ActivityAttachedChecker.removeFromParent(it)
                it.stop()
            }
            frameLayout?.let { ActivityAttachedChecker.removeFromParent(it) }
            alphaRenderCallback?.onFrameEnd()
            chatRoomAlphaVideoCommonVM.setPlaying(false)
        } catch (e: Exception) {
            // Best-effort cleanup; failures are ignored.
        }
    }
}
