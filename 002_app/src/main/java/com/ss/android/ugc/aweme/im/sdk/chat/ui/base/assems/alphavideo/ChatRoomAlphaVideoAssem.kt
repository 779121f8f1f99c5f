/*
 * Shows a full-size alpha-channel video player in the chat room and keeps its height in step with
 * the input and panel area. When the alpha video experiment or the light interaction service is
 * enabled, play requests and hide flags from ChatRoomAlphaVideoViewModel's state start and stop
 * playback. The player view is inflated from a view stub on the first play and reused after that.
 * Before playback starts, the playing flag is set on an ability looked up in the chat-room scope
 * and cached. The player is stopped on pause and released on destroy.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo

import common.AbilityHost
import common.AbilityStore
import app.ui.AlphaPlayerView
import app.ui.AlphaVideoActionAdapter
import common.AlphaVideoExperiment
import common.AppContextHolder
import app.ui.AssemVMFactory
import app.ui.ChatContext
import common.ChatRoomAlphaVideoAbility
import common.DefaultVMScope
import app.ui.EmojiNotAllowed
import common.InputLayoutMetrics
import common.InputPanelSizeState
import common.LayoutUtils
import common.MainThread
import common.PanelState
import app.ui.PlayStateListener
import app.ui.QuickReplyOpenEvent
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SubscribeHelper
import common.SupervisorState
import common.SupervisorStateSource
import common.VMStores
import app.ui.ViewModelFactoryCache
import common.ViewStubInflater
import app.ui.ViewVisibility
import common.hide
import common.show

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.chatroom.api.animation.IAnimationQueueManager
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource
import com.ss.android.ugc.aweme.live.alphaplayer.model.MaskSrc

import kotlinx.coroutines.launch

class ChatRoomAlphaVideoAssem : UIContentAssem(), ScopeProvider {

    companion object

    private var abilityHost: AbilityHost? = null
    private var abilityStore: AbilityStore? = null
    /**
     * Volatile so that the unlocked first read in ability() sees a value written inside the lock
     * by another thread.
     */
    @Volatile
    private var cachedAbility: ChatRoomAlphaVideoAbility? = null
    private var viewModelFactory: ViewModelFactoryCache? = null

    private var animationQueueManager: IAnimationQueueManager? = null
    private var alphaPlayerView: AlphaPlayerView? = null
    private var currentDataSource: DataSource? = null

    /**
     * Its playRequest and hidePlayer state fields drive the subscriptions made in onViewCreated;
     * getDefaultViewModelProviderFactory supplies the factory that builds it with this assem.
     */
    private val vm by ChatRoomAlphaVideoViewModel::class.let { vmClass ->
        AssemVMFactory.lazyViewModel(
            this, AssemVMFactory.keyOf(this, vmClass), DefaultVMScope, VMStores.DEFAULT,
            { vmClass.java.name }, { it }, null, true
        )
    }
    private val panelStateVM by PanelStateViewModel::class.let { vmClass ->
        AssemVMFactory.lazyViewModel(
            this, AssemVMFactory.keyOf(this, vmClass), DefaultVMScope, VMStores.DEFAULT,
            { vmClass.java.name }, { it }, null, true
        )
    }
    private val inputSizeVM by InputPanelSizeViewModel::class.let { vmClass ->
        AssemVMFactory.lazyViewModel(
            this, AssemVMFactory.keyOf(this, vmClass), DefaultVMScope, VMStores.DEFAULT,
            { vmClass.java.name }, { it }, null, true
        )
    }
    /**
     * Chat context of the supervising host; computeHeight returns MATCH_PARENT while its value is
     * still null.
     */
    private val dmSessionState = SupervisorState<ChatContext>(
        checkSupervisorPrepared(),
        SupervisorStateSource(this, ChatContext::class.java, null)
    )

    /**
     * Precondition: ability() must resolve, because the !! throws before anything is shown. Each
     * call runs setup again and re-applies the masks on the same reused view.
     */
    private fun playAlpha(
        dataSource: DataSource,
        playStateListener: PlayStateListener,
        dataBitmapMap: Map<String, Bitmap>?,
        loopPlay: Boolean
    ) {
        ability()!!.setPlaying(true)
        if (alphaPlayerView == null) {
            // If LJJIZ() is not a ViewStub, or inflation yields another view type, alphaPlayerView
            // stays null, the rest of this method does nothing, and the next call tries again.
            val stub = LJJIZ() as? ViewStub
            alphaPlayerView = stub?.let { ViewStubInflater.inflate(it) } as? AlphaPlayerView
        }
        alphaPlayerView?.let { playerView ->
            val playerContext = playerView.context
            actualLifecycleOwner
            playerView.setup(
                playerContext,
                this,
                AlphaVideoActionAdapter(playStateListener, this),
                loopPlay
            )
            // Each bitmap becomes one mask named by its map key; a null map adds no masks.
            dataBitmapMap?.forEach { (name, image) ->
                playerView.playerController?.setMask(MaskSrc().apply {
                    setName(name)
                    setType(1)
                    setBitmap(image)
                })
            }
            playerView.playerController?.attachAlphaView(playerView)
        }
        alphaPlayerView?.show()
        // Height is applied before playback is queued, so the first frame uses the current layout.
        setPlayerHeight(computeHeight(panelStateVM.isHidden))
        // Deferred through MainThread.post so that play runs after the show and height change
        // above have been queued.
        MainThread.post {
            alphaPlayerView?.play(dataSource)
        }
    }

    /**
     * Every exception is swallowed, including a null ability. If hide or stop throws,
     * setPlaying(false) is skipped and the flag stays true.
     */
    private fun stopAlpha() {
        try {
            alphaPlayerView?.apply {
                hide()
                stop()
            }
            ability()!!.setPlaying(false)
        } catch (e: Exception) {
            // 停止播放失败时忽略
        }
    }

    /**
     * Returns early when the height is unchanged, so no layout pass runs. Does nothing when the
     * view is not inflated or has no layout params. Reassigning layoutParams is what requests the
     * relayout.
     */
    private fun setPlayerHeight(height: Int) {
        alphaPlayerView?.layoutParams?.let {
            if (it.height == height) return
            it.height = height
            alphaPlayerView?.apply {
                LayoutUtils.beforeLayoutChange(this)
                this.layoutParams = it
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is stopped, not paused, so it does not carry on after the screen resumes.
        stopAlpha()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // When both gates are off, no play requests reach this assem, but the height collector
        // below still runs.
        if (AlphaVideoExperiment.isEnabled() || ILightInteractionPlatformService.get()?.isEnabled() == true) {
            // 订阅 abilityState
            SubscribeHelper.selectSubscribe(this, vm, AlphaVideoAbilityState::playRequest) {
                this@ChatRoomAlphaVideoAssem.playAlpha(it.dataSource, it.playStateListener,
                    it.dataBitmapMap, it.loopPlay)
            }
            SubscribeHelper.selectSubscribe(this, vm, AlphaVideoAbilityState::hidePlayer) {
                // Only true stops playback; false is ignored.
                if (it)
                    stopAlpha()
            }
        }

        lifecycleScope.launch {
            // The emitted height is not used directly; each emission recomputes everything from
            // the current view model values.
            panelStateVM.panelHeightFlow.collect {
                setPlayerHeight(computeHeight(panelStateVM.isHidden))
            }
        }
    }

    /**
     * Returns MATCH_PARENT when there is no chat context yet or the panel is not hidden. Example:
     * screen 2000, status bar 80, PanelState (0), input height 120, default input height 150: 120
     * ≤ 150 gives 270, so the result is 80 + 2000 − 270 = 1810.
     */
    private fun computeHeight(panelStateIsHidden: Boolean): Int {
        val dmSessionState = dmSessionState.value ?: return ViewGroup.LayoutParams.MATCH_PARENT
        if (!panelStateIsHidden) return ViewGroup.LayoutParams.MATCH_PARENT
        val defaultHeight =
            ViewVisibility.getScreenHeight(AppContextHolder.get().applicationContext)
        val defaultStatusBarHeight =
            ViewVisibility.getStatusBarHeight(AppContextHolder.get().applicationContext)
        // PanelState adds no height; the other two panel types add the current panel height.
        val panelHeight = when (panelStateVM.panelTypeFlow.value) {
            PanelState -> 0
            is EmojiNotAllowed -> panelStateVM.panelHeightFlow.value
            is QuickReplyOpenEvent -> panelStateVM.panelHeightFlow.value
        }
        var inputPanelHeight = panelHeight + (inputSizeVM.getState_2() as InputPanelSizeState).height
        // 全屏视频
        if (dmSessionState.isFullScreen) {
            val parentHeight = (alphaPlayerView?.parent as? View)?.height
            return parentHeight?.takeIf { it > 0 } ?: defaultHeight
        }

        val inputLayoutHeightDefault = InputLayoutMetrics.getDefaultHeight(0)
        // Heights that do not exceed the default input layout height get the default added on top.
        if (inputPanelHeight <= inputLayoutHeightDefault) {
            inputPanelHeight += inputLayoutHeightDefault
        }
        return defaultStatusBarHeight + defaultHeight - inputPanelHeight
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view reference is kept after release; only the player's resources are freed here.
        alphaPlayerView?.release()
    }

    /**
     * A null result is written to the cache as null, so the lookup is retried on every call until
     * an ability is found.
     */
    private fun ability(): ChatRoomAlphaVideoAbility? {
        // 双重检查 + 锁, 保证多线程下只获取一次
        val ability = cachedAbility ?: run {
            synchronized(this) {
                cachedAbility ?: loadAbility()
                    .also { cachedAbility = it }
            }
        }
        return ability
    }

    /**
     * Resolves the host and store once and caches both. When no store is found in ChatRoomScope it
     * returns null without calling getAbility.
     */
    private fun loadAbility(): ChatRoomAlphaVideoAbility? {
        val store = abilityStore ?: run {
            val host = abilityHost ?: ScopeChecker.abilityHostOf(this).also { abilityHost = it }
            ScopeChecker.findAbilityStore(host, arrayOf<Class<*>>(ChatRoomScope::class.java))
                .also { abilityStore = it }
        } ?: return null
        val ability = store.getAbility(ChatRoomAlphaVideoAbility::class.java) as ChatRoomAlphaVideoAbility?
        ScopeChecker.checkAbility(ability, ChatRoomAlphaVideoAbility::class.java)
        return ability
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override val parentScopes: List<Class<*>>
        get() = arrayListOf(ChatRoomScope::class.java)

    /**
     * The superclass factory is fetched on every call, but the cache wrapping it is built only
     * once under the lock. It maps ChatRoomAlphaVideoViewModel to a constructor that receives this
     * assem.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        viewModelFactory?.let { return it }
        synchronized(this) {
            viewModelFactory?.let { return it }
            return ViewModelFactoryCache(
                arrayOf<Any>(ChatRoomAlphaVideoViewModel::class.java, { ChatRoomAlphaVideoViewModel(this) }),
                defaultFactory
            ).also { viewModelFactory = it }
        }
    }
}
